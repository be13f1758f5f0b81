/*
 * Turns the backend's answer to a key registration into either a hand-off to the controller or an
 * error. A 401 logs the user out and ends there, a usable answer goes to handleRegisterResponse
 * with pending as its params, and anything else goes through fail.
 */
package app.multi;

import app.activation.AccountController;
import app.core.StringIds;

import java.security.KeyPair;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answers the registration of this device's key pair and hands the answer to
 * AccountController.handleRegisterResponse.
 */
public final class AuthCallback implements Callback {
    public final AccountController host;
    public final ArrayList pending;
    /** The key pair whose public half was registered. */
    public final KeyPair keyPair;
    public final JSONObject requestBody;

    public AuthCallback(AccountController host, ArrayList pending, KeyPair keyPair, JSONObject requestBody) {
        this.host = host;
        this.pending = pending;
        this.keyPair = keyPair;
        this.requestBody = requestBody;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.code() == 401) {
            AccountController.logout();
            return;
        }
        // ofJson gives null for a non-200 code or a body that is not JSON, so a 200 with
        // unreadable text reaches fail(200).
        ApiResponse apiResponse = ApiResponse.ofJson(response, pending, requestBody);
        if (apiResponse == null) {
            fail(response.code());
        } else {
            host.handleRegisterResponse(apiResponse);
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        th.printStackTrace();
        fail(101);
    }

    /**
     * Any registerListener is told through requestOtp with an empty string before the
     * registererror text is shown with the given code.
     */
    private void fail(int code) {
        if (host.registerListener != null) {
            host.registerListener.requestOtp("");
        }
        host.showError(code, AccountController.context.getResources().getString(StringIds.registererror));
    }
}
