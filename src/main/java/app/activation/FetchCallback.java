/*
 * Routes the Retrofit answers of two fetches to AccountController: kind 0 goes to
 * handleLoanDetailsResponse, and any other kind goes to handlePaymentsResponse, each with the
 * silently flag. A 401 logs out and stops. Both a null from ApiResponse.ofJson and a transport
 * failure go through fail(), the first with the HTTP status as its code and the second with 101.
 */
package app.activation;

import app.core.StringIds;
import app.multi.ApiResponse;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answers the fetches that may run silently: kind 0 the loan details, kind 1 the payments of a
 * loan. silently keeps the progress and error modals away.
 */
public final class FetchCallback implements Callback {
    public final AccountController host;
    public final ArrayList pending;
    public final JSONObject requestBody;
    public final boolean silently;
    public final int kind;

    public FetchCallback(AccountController host, ArrayList pending, JSONObject requestBody, boolean silently, int kind) {
        this.host = host;
        this.pending = pending;
        this.requestBody = requestBody;
        this.silently = silently;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.code() == 401) {
            AccountController.logout();
            return;
        }
        // A null result is treated as failure and reported with the HTTP status, for example 500.
        ApiResponse apiResponse = ApiResponse.ofJson(response, pending, requestBody);
        if (apiResponse == null) {
            fail(response.code());
        } else if (kind == 0) {
            host.handleLoanDetailsResponse(apiResponse, silently);
        } else {
            host.handlePaymentsResponse(apiResponse, silently);
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        th.printStackTrace();
        fail(101);
    }

    /**
     * For loan details the listener always gets null, even when silent. Payments have no listener
     * call, only the optional error, so a silent failure on kind 1 changes nothing visible.
     */
    private void fail(int code) {
        if (kind == 0) {
            if (host.loanDetailsListener != null) {
                host.loanDetailsListener.onDataLoaded(null);
            }
            if (!silently) {
                host.showError(code, AccountController.context.getResources().getString(StringIds.getloandetailsserror));
            }
        } else if (!silently) {
            host.showError(code, AccountController.context.getResources().getString(StringIds.getpaymentserror));
        }
    }
}
