/*
 * Turns the loan agreement download's Retrofit answer into a call to
 * AccountController.handleDownloadAgreementResponse, passing toOpen and silently along. A 401 logs
 * out and stops. Any other status becomes an ApiResponse that carries the pending list; its body
 * is kept only for a 200 and blanked otherwise. A transport failure clears the stored
 * has-agreement flag and shows error 101 unless silently is set.
 */
package app.activation;

import app.core.StringIds;
import app.multi.ApiResponse;

import com.bramelia.app.GeneralCommands;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answers the loan agreement download; toOpen shows the document, silently keeps the modals away.
 */
public final class AgreementCallback implements Callback {
    public final AccountController host;
    public final ArrayList pending;
    public final JSONObject requestBody;
    public final boolean toOpen;
    public final boolean silently;

    public AgreementCallback(AccountController host, ArrayList pending, JSONObject requestBody,
                             boolean toOpen, boolean silently) {
        this.host = host;
        this.pending = pending;
        this.requestBody = requestBody;
        this.toOpen = toOpen;
        this.silently = silently;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.code() == 401) {
            AccountController.logout();
            return;
        }
        ApiResponse apiResponse = new ApiResponse(response.code());
        apiResponse.pending = this.pending;
        try {
            // A 200 reads body() and other statuses read errorBody(); a null body or a read
            // exception leaves an empty string.
            ResponseBody body = response.code() == 200 ? (ResponseBody) response.body() : response.errorBody();
            apiResponse.body = body == null ? "" : body.string();
        } catch (Exception e) {
            apiResponse.body = "";
            e.printStackTrace();
        }
        if (response.code() == 200) {
            // Only successful downloads log an api_call event with the request body.
            GeneralCommands.logEventWithData(AccountController.context, "api_call", "api_request_body", this.requestBody);
        } else {
            // An error body must not pass as a document.
            apiResponse.body = "";
        }
        host.handleDownloadAgreementResponse(apiResponse, toOpen, silently);
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        th.printStackTrace();
        // The flag is cleared even on a silent failure; only the error modal depends on silently.
        AccountController.prefs.setHasLoanAgreement(false);
        if (!silently) {
            host.showError(101, AccountController.context.getResources().getString(StringIds.downloadloanagreementerror));
        }
    }
}
