/*
 * Receives Retrofit results for the requests AccountController starts, and routes each one by the
 * kind index given at construction to a matching handler on that controller. For any kind, a 401
 * reply first logs the user out through the static AccountController.logout. A success reply's
 * body is read once, wrapped in an ApiResponse with the pending list, checked to be a JSON object,
 * logged as an analytics event together with the request body, and passed to the controller's
 * handle method for that kind. Another status, a bad body or a transport failure notifies the
 * listener tied to that request where there is one. Kinds 0 to 3, 10, 11 and the default also show
 * a localized message through showError. An error body is parsed with Gson into
 * ErrorResponseObject, and its code changes the message only for payment initiation and unlock,
 * where a code containing "maximum" selects a limit message.
 */
package app.activation;

import android.os.Bundle;
import android.util.Log;

import app.core.StringIds;

import app.lists.EndlessListListener;

import app.multi.ApiResponse;
import app.multi.StringUtils;

import app.refresh.ResultDispatcher;

import handlers.CompleteHandler;

import settings.DefaultSettingsTransform;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.objects.ErrorResponseObject;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiCallback implements Callback<ResponseBody> {
    // Selects which API request this callback handles.
    public final int kind;
    /**
     * Controller that started the request; it receives parsed results and owns the listeners and
     * the error display used on failure.
     */
    public final AccountController host;
    /**
     * Passed through unchanged onto every ApiResponse built from a successful reply.
     */
    public final ArrayList pending;
    /**
     * Sent to analytics only after a successful reply has passed the JSON check; failures never
     * log it.
     */
    public final JSONObject requestBody;

    /**
     * kind picks the branch in both onResponse and onFailure; 11 is payment initiation, and values
     * outside 0 to 11 fall to the feedback branch.
     */
    public ApiCallback(AccountController accountController, ArrayList arrayList, JSONObject jSONObject, int i7) {
        this.kind = i7;
        this.host = accountController;
        this.pending = arrayList;
        this.requestBody = jSONObject;
    }

    // Handles the response to a payment initiation request.
    private final void handleInitiatePaymentResponse(Call call, Response response) {
        // A 401 only logs out; neither paymentFailureListener nor showError is called.
        if (response.code() == 401) {
            AccountController.logout();
            return;
        }
        int code = response.code();
        AccountController accountController = this.host;
        if (code == 200) {
            try {
                // The body string can be read only once, so it is stored on the wrapper and every
                // later step uses that stored text.
                ApiResponse responseWrapper = new ApiResponse(response.code());
                responseWrapper.pending = this.pending;
                responseWrapper.body = ((ResponseBody) response.body()).string();
                // The JSONObject is built and dropped: it throws for text that is not a JSON
                // object, such as "[]" or an empty body, which sends control to the catch below.
                new JSONObject((String) responseWrapper.body);
                // Analytics sees the request body only after the reply passed that check, so a
                // malformed reply logs no event.
                GeneralCommands.logEventWithData(DefaultSettingsTransform.appContext, "api_call", "api_request_body", this.requestBody);
                accountController.handleInitiatePaymentResponse(responseWrapper);
                return;
            } catch (Exception e) {
                // Reached when the body cannot be read, is not a JSON object, or the controller's
                // handler throws; all three count as a failed payment.
                PaymentFailureListener paymentFailureListener = accountController.paymentFailureListener;
                if (paymentFailureListener != null) {
                    paymentFailureListener.onPaymentFailed();
                }
                String string = AccountController.context.getResources().getString(StringIds.initiatepaymenterror);
                // showError here gets the success status, e.g. 200, with the generic initiation
                // message.
                accountController.showError(response.code(), string);
                e.printStackTrace();
                return;
            }
        }
        // On an error status the failure listener fires before the message is chosen, so it runs
        // even when the error body cannot be read.
        PaymentFailureListener paymentFailureListener = accountController.paymentFailureListener;
        if (paymentFailureListener != null) {
            paymentFailureListener.onPaymentFailed();
        }
        String string = AccountController.context.getResources().getString(StringIds.initiatepaymenterror);
        try {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                // Gson returns null for an empty body, and any null along this chain or malformed
                // JSON throws into the catch below, which leaves the generic message in place.
                String errorCode = new Gson().fromJson(errorBody.string(), ErrorResponseObject.class).getError().getCode();
                if (!StringUtils.isBlank(string) && string.toLowerCase().contains("server error")) {
                    string = AccountController.context.getResources().getString(StringIds.initiatepaymenterror);
                }
                // This check is case-sensitive, so only a code containing "Maximum" with a capital
                // M switches to the maxpayforanother message; "MAXIMUM" keeps the generic one.
                if (errorCode.contains("Maximum")) {
                    string = AccountController.context.getResources().getString(StringIds.maxpayforanother);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Runs whether or not the error body parsed, with the server's own status code.
        accountController.showError(response.code(), string);
    }

    /**
     * Called for transport failures, which carry no HTTP status, so no branch logs out; the
     * branches that show a message pass the fixed code 101, except kind 2, which passes 400.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        AccountController accountController;
        String string;
        // In each kind the listener for that request, when set, is notified before the message is
        // logged and shown, matching what the same kind does on an error reply.
        switch (this.kind) {
            case 0:
                StringUtils.logError(th.getMessage());
                string = AccountController.context.getResources().getString(StringIds.getloanserror);
                this.host.showError(101, string);
                return;
            case 1:
                ResultDispatcher resultDispatcher = this.host.resendListener;
                if (resultDispatcher != null) {
                    // Passes 0 to startCountdown, the same value the kind 1 error paths in
                    // onResponse use.
                    resultDispatcher.startCountdown(0);
                }
                StringUtils.logError(th.getMessage());
                this.host.showError(101, AccountController.context.getResources().getString(StringIds.requestingotperror));
                return;
            case 2:
                string = AccountController.context.getResources().getString(StringIds.requestingotperror);
                accountController = this.host;
                ResultDispatcher resultDispatcher2 = accountController.resendMessageListener;
                if (resultDispatcher2 != null) {
                    // resendMessageListener receives 0 and the same text that showError then shows
                    // with 400.
                    resultDispatcher2.showOtpOrError(0, string);
                }
                StringUtils.logError(th.getMessage());
                accountController.showError(400, string);
                return;
            case 3:
                accountController = this.host;
                CompleteHandler completeHandler = accountController.sessionListener;
                if (completeHandler != null) {
                    // onComplete is called on this transport failure just as on the confirmation
                    // error paths in onResponse.
                    completeHandler.onComplete();
                }
                StringUtils.logError(th.getMessage());
                accountController.showError(101, AccountController.context.getResources().getString(StringIds.confirmingotperror));
                return;
            case 4:
                LoanDetailsListener loanDetailsListener = this.host.loanDetailsListener;
                if (loanDetailsListener != null) {
                    // null tells the details listener that no data arrived; no message is shown
                    // for kind 4.
                    loanDetailsListener.onDataLoaded(null);
                }
                StringUtils.logError(th.getMessage());
                AccountController.context.getResources().getString(StringIds.getloandetailsserror);
                return;
            case 5:
                StringUtils.logError(th.getMessage());
                AccountController.context.getResources().getString(StringIds.adduseractionerror);
                return;
            case 6:
                StringUtils.logError(th.getMessage());
                AccountController.context.getResources().getString(StringIds.updatetokenerror);
                return;
            case 7:
                // Kind 7 writes the failure to the debug log under the tag "API error:" instead of
                // StringUtils.logError.
                Log.d("API error:", th.getMessage());
                AccountController.context.getResources().getString(StringIds.updateinformationerror);
                return;
            case 8:
                EndlessListListener endlessListListener = this.host.channelListener;
                if (endlessListListener != null) {
                    endlessListListener.onChannelsLoaded();
                }
                StringUtils.logError(th.getMessage());
                AccountController.context.getResources().getString(StringIds.adduseractionerror);
                return;
            case 9:
                // Kind 9 neither logs nor notifies a listener on a transport failure.
                AccountController.context.getResources().getString(StringIds.getpaymentserror);
                return;
            case 10:
                accountController = this.host;
                UnlockListener unlockListener = accountController.unlockListener;
                if (unlockListener != null) {
                    // 0L is the general-failure value; the -1L limit value can only come from an
                    // error reply in onResponse.
                    unlockListener.onDataLoaded(0L);
                }
                StringUtils.logError(th.getMessage());
                accountController.showError(101, AccountController.context.getResources().getString(StringIds.requestingunlockerror));
                return;
            case 11:
                accountController = this.host;
                PaymentFailureListener paymentFailureListener = accountController.paymentFailureListener;
                if (paymentFailureListener != null) {
                    // Payment initiation failures always notify paymentFailureListener first, here
                    // and in every error path of handleInitiatePaymentResponse.
                    paymentFailureListener.onPaymentFailed();
                }
                StringUtils.logError(th.getMessage());
                accountController.showError(101, AccountController.context.getResources().getString(StringIds.initiatepaymenterror));
                return;
            default:
                StringUtils.logError(th.getMessage());
                string = AccountController.context.getResources().getString(StringIds.submitfeedbackserror);
                this.host.showError(101, string);
                return;
        }
    }

    /**
     * A 401 from any kind calls the static logout and returns without touching listeners or
     * showError. Success is 200 for kinds 0 to 11 and 201 for the default; any other status runs
     * the kind's error path. Kinds 4 to 7 and 9 show no message on either failure path.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        AccountController accountController;
        switch (this.kind) {
            case 0:
                if (response.code() == 401) {
                    AccountController.logout();
                } else {
                    int code = response.code();
                    accountController = this.host;
                    if (code == 200) {
                        try {
                            ApiResponse responseWrapper = new ApiResponse(response.code());
                            responseWrapper.pending = this.pending;
                            responseWrapper.body = ((ResponseBody) response.body()).string();
                            new JSONObject((String) responseWrapper.body);
                            GeneralCommands.logEventWithData(DefaultSettingsTransform.appContext, "api_call", "api_request_body", this.requestBody);
                            // After the body passes the JSON check, kind 0 alone also logs a
                            // Firebase Analytics "login" event with method "login" before calling
                            // handleLoginResponse.
                            Bundle bundle = new Bundle();
                            bundle.putString("method", "login");
                            FirebaseAnalytics.getInstance(AccountController.context).logEvent("login", bundle);
                            accountController.handleLoginResponse(responseWrapper);
                        } catch (Exception e) {
                            // Kind 0 passes 101 rather than the reply's status, so a 200 with body
                            // "[]" shows the loans error with 101, while other kinds pass
                            // response.code().
                            accountController.showError(101, AccountController.context.getResources().getString(StringIds.getloanserror));
                            e.printStackTrace();
                        }
                    } else {
                        // The message stays getloanserror for every error status whatever the
                        // error body holds; only the status code varies.
                        String string = AccountController.context.getResources().getString(StringIds.getloanserror);
                        try {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                new Gson().fromJson(errorBody.string(), ErrorResponseObject.class).getError().getCode();
                            }
                        } catch (Exception e13) {
                            e13.printStackTrace();
                        }
                        accountController.showError(response.code(), string);
                    }
                }
                return;
            case 1:
                if (response.code() == 401) {
                    AccountController.logout();
                } else {
                    int code = response.code();
                    accountController = this.host;
                    if (code == 200) {
                        try {
                            ApiResponse responseWrapper = new ApiResponse(response.code());
                            responseWrapper.pending = this.pending;
                            responseWrapper.body = ((ResponseBody) response.body()).string();
                            new JSONObject((String) responseWrapper.body);
                            GeneralCommands.logEventWithData(DefaultSettingsTransform.appContext, "api_call", "api_request_body", this.requestBody);
                            // handleOtpResendResponse is the success target for kind 1; any
                            // exception it throws is handled like a bad body.
                            accountController.handleOtpResendResponse(responseWrapper);
                        } catch (Exception e2) {
                            // Both failure paths of kind 1 pass 0 to resendListener.startCountdown
                            // before showError, as onFailure does.
                            ResultDispatcher resultDispatcher2 = accountController.resendListener;
                            if (resultDispatcher2 != null) {
                                resultDispatcher2.startCountdown(0);
                            }
                            String string = AccountController.context.getResources().getString(StringIds.requestingotperror);
                            accountController.showError(response.code(), string);
                            e2.printStackTrace();
                        }
                    } else {
                        ResultDispatcher resultDispatcher2 = accountController.resendListener;
                        if (resultDispatcher2 != null) {
                            resultDispatcher2.startCountdown(0);
                        }
                        String string = AccountController.context.getResources().getString(StringIds.requestingotperror);
                        try {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                String errorText = errorBody.string();
                                // Only text that starts with "{" after trimming goes to Gson, so a
                                // plain-text error body is skipped without an exception; a JSON
                                // body with no error object is logged under the "API" tag.
                                if (errorText.trim().startsWith("{")) {
                                    ErrorResponseObject errorResponseObject2 = new Gson().fromJson(errorText, ErrorResponseObject.class);
                                    if (errorResponseObject2 != null && errorResponseObject2.getError() != null) {
                                        errorResponseObject2.getError().getCode();
                                    } else {
                                        Log.e("API", "Error object was null");
                                    }
                                }
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        // The message stays requestingotperror whatever the body held; only the
                        // status code comes from the reply.
                        accountController.showError(response.code(), string);
                    }
                }
                return;
            case 2:
                if (response.code() == 401) {
                    AccountController.logout();
                } else {
                    int code = response.code();
                    accountController = this.host;
                    if (code == 200) {
                        try {
                            ApiResponse responseWrapper2 = new ApiResponse(response.code());
                            responseWrapper2.pending = this.pending;
                            responseWrapper2.body = ((ResponseBody) response.body()).string();
                            new JSONObject((String) responseWrapper2.body);
                            GeneralCommands.logEventWithData(DefaultSettingsTransform.appContext, "api_call", "api_request_body", this.requestBody);
                            // handleOtpResendMessageResponse is the success target for kind 2; any
                            // exception it throws is handled like a bad body.
                            accountController.handleOtpResendMessageResponse(responseWrapper2);
                        } catch (Exception e4) {
                            String string = AccountController.context.getResources().getString(StringIds.requestingotperror);
                            // resendMessageListener gets 0 and the same text that showError shows
                            // with the reply's status.
                            ResultDispatcher resultDispatcher4 = accountController.resendMessageListener;
                            if (resultDispatcher4 != null) {
                                resultDispatcher4.showOtpOrError(0, string);
                            }
                            accountController.showError(response.code(), string);
                            e4.printStackTrace();
                        }
                    } else {
                        String string = AccountController.context.getResources().getString(StringIds.requestingotperror);
                        try {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                String errorText = errorBody.string();
                                if (errorText.trim().startsWith("{")) {
                                    ErrorResponseObject errorResponseObject3 = new Gson().fromJson(errorText, ErrorResponseObject.class);
                                    if (errorResponseObject3 != null && errorResponseObject3.getError() != null) {
                                        errorResponseObject3.getError().getCode();
                                    } else {
                                        Log.e("API", "Error object was null");
                                    }
                                }
                            }
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                        // On an error reply kind 2 notifies its listener after the body has been
                        // inspected, whereas kind 1 resets its listener first; in both the
                        // listener is called before showError.
                        ResultDispatcher resultDispatcher5 = accountController.resendMessageListener;
                        if (resultDispatcher5 != null) {
                            resultDispatcher5.showOtpOrError(0, string);
                        }
                        accountController.showError(response.code(), string);
                    }
                }
                return;
            case 3:
                if (response.code() == 401) {
                    AccountController.logout();
                } else {
                    int code = response.code();
                    accountController = this.host;
                    if (code == 200) {
                        try {
                            ApiResponse responseWrapper3 = new ApiResponse(response.code());
                            responseWrapper3.pending = this.pending;
                            responseWrapper3.body = ((ResponseBody) response.body()).string();
                            new JSONObject((String) responseWrapper3.body);
                            GeneralCommands.logEventWithData(DefaultSettingsTransform.appContext, "api_call", "api_request_body", this.requestBody);
                            // handleOtpConfirmResponse receives the parsed confirmation reply; any
                            // exception it throws is treated as a confirmation failure.
                            accountController.handleOtpConfirmResponse(responseWrapper3);
                        } catch (Exception e6) {
                            CompleteHandler completeHandler = accountController.sessionListener;
                            if (completeHandler != null) {
                                completeHandler.onComplete();
                            }
                            String string = AccountController.context.getResources().getString(StringIds.confirmingotperror);
                            accountController.showError(response.code(), string);
                            e6.printStackTrace();
                        }
                    } else {
                        // sessionListener.onComplete is called on every confirmation failure,
                        // here, in the catch above and in onFailure, always before the error is
                        // shown.
                        CompleteHandler completeHandler = accountController.sessionListener;
                        if (completeHandler != null) {
                            completeHandler.onComplete();
                        }
                        String string = AccountController.context.getResources().getString(StringIds.confirmingotperror);
                        try {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                // Unlike kinds 1 and 2 there is no "{" check, so non-JSON text or
                                // a missing error object simply throws into the catch.
                                new Gson().fromJson(errorBody.string(), ErrorResponseObject.class).getError().getCode();
                            }
                        } catch (Exception e7) {
                            e7.printStackTrace();
                        }
                        accountController.showError(response.code(), string);
                    }
                }
                return;
            case 4:
                // Kind 4 reads the body before building the wrapper; on failure
                // loanDetailsListener gets null and no message is shown.
                accountController = this.host;
                if (response.code() == 401) {
                    AccountController.logout();
                } else if (response.code() == 200) {
                    try {
                        String string3 = ((ResponseBody) response.body()).string();
                        ApiResponse responseWrapper4 = new ApiResponse(response.code());
                        responseWrapper4.pending = this.pending;
                        responseWrapper4.body = string3;
                        new JSONObject((String) responseWrapper4.body);
                        GeneralCommands.logEventWithData(DefaultSettingsTransform.appContext, "api_call", "api_request_body", this.requestBody);
                        accountController.handleProfileResponse(responseWrapper4);
                    } catch (Exception e8) {
                        LoanDetailsListener loanDetailsListener = accountController.loanDetailsListener;
                        if (loanDetailsListener != null) {
                            loanDetailsListener.onDataLoaded(null);
                        }
                        AccountController.context.getResources().getString(StringIds.getloandetailsserror);
                        e8.printStackTrace();
                    }
                } else {
                    // An error status gives the details listener null before the error body is
                    // inspected, so the listener is called even if that inspection throws.
                    LoanDetailsListener loanDetailsListener = accountController.loanDetailsListener;
                    if (loanDetailsListener != null) {
                        loanDetailsListener.onDataLoaded(null);
                    }
                    AccountController.context.getResources().getString(StringIds.getloandetailsserror);
                    try {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            new Gson().fromJson(errorBody.string(), ErrorResponseObject.class).getError().getCode();
                        }
                    } catch (Exception e9) {
                        e9.printStackTrace();
                    }
                }
                return;
            case 5:
                // Kinds 5, 6 and 9 call no listener and show nothing on failure; their error
                // branches only touch errorBody and print any exception thrown.
                accountController = this.host;
                if (response.code() == 401) {
                    AccountController.logout();
                } else if (response.code() == 200) {
                    try {
                        String string4 = ((ResponseBody) response.body()).string();
                        ApiResponse responseWrapper5 = new ApiResponse(response.code());
                        responseWrapper5.pending = this.pending;
                        responseWrapper5.body = string4;
                        new JSONObject((String) responseWrapper5.body);
                        GeneralCommands.logEventWithData(DefaultSettingsTransform.appContext, "api_call", "api_request_body", this.requestBody);
                        accountController.handleStatusResponse(responseWrapper5);
                    } catch (Exception e10) {
                        AccountController.context.getResources().getString(StringIds.adduseractionerror);
                        e10.printStackTrace();
                    }
                } else {
                    AccountController.context.getResources().getString(StringIds.adduseractionerror);
                    try {
                        response.errorBody();
                    } catch (Exception e11) {
                        e11.printStackTrace();
                    }
                }
                return;
            case 6:
                // Kind 6 passes a successful reply to handleResultCodeResponse; failures are
                // silent apart from a printed stack trace.
                accountController = this.host;
                if (response.code() == 401) {
                    AccountController.logout();
                } else if (response.code() == 200) {
                    try {
                        String string5 = ((ResponseBody) response.body()).string();
                        ApiResponse responseWrapper6 = new ApiResponse(response.code());
                        responseWrapper6.pending = this.pending;
                        responseWrapper6.body = string5;
                        new JSONObject((String) responseWrapper6.body);
                        GeneralCommands.logEventWithData(DefaultSettingsTransform.appContext, "api_call", "api_request_body", this.requestBody);
                        accountController.handleResultCodeResponse(responseWrapper6);
                    } catch (Exception e12) {
                        AccountController.context.getResources().getString(StringIds.updatetokenerror);
                        e12.printStackTrace();
                    }
                } else {
                    AccountController.context.getResources().getString(StringIds.updatetokenerror);
                    try {
                        response.errorBody();
                    } catch (Exception e13) {
                        e13.printStackTrace();
                    }
                }
                return;
            case 7:
                // Kind 7 inspects the error body the same way kind 3 does, but shows no message
                // and calls no listener.
                accountController = this.host;
                if (response.code() == 401) {
                    AccountController.logout();
                } else if (response.code() == 200) {
                    try {
                        ApiResponse responseWrapper7 = new ApiResponse(response.code());
                        responseWrapper7.pending = this.pending;
                        responseWrapper7.body = ((ResponseBody) response.body()).string();
                        new JSONObject((String) responseWrapper7.body);
                        GeneralCommands.logEventWithData(DefaultSettingsTransform.appContext, "api_call", "api_request_body", this.requestBody);
                        accountController.handleUpdateInfoResponse(responseWrapper7);
                    } catch (Exception e14) {
                        AccountController.context.getResources().getString(StringIds.updateinformationerror);
                        e14.printStackTrace();
                    }
                } else {
                    AccountController.context.getResources().getString(StringIds.updateinformationerror);
                    try {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            new Gson().fromJson(errorBody.string(), ErrorResponseObject.class).getError().getCode();
                        }
                    } catch (Exception e15) {
                        e15.printStackTrace();
                    }
                }
                return;
            case 8:
                if (response.code() == 401) {
                    AccountController.logout();
                } else {
                    int code = response.code();
                    accountController = this.host;
                    // channelListener.onChannelsLoaded runs on both failure paths, as in
                    // onFailure, and no message is shown.
                    if (code == 200) {
                        try {
                            String string8 = ((ResponseBody) response.body()).string();
                            ApiResponse responseWrapper8 = new ApiResponse(response.code());
                            responseWrapper8.pending = this.pending;
                            responseWrapper8.body = string8;
                            new JSONObject((String) responseWrapper8.body);
                            GeneralCommands.logEventWithData(DefaultSettingsTransform.appContext, "api_call", "api_request_body", this.requestBody);
                            accountController.handleChannelsResponse(responseWrapper8);
                        } catch (Exception e16) {
                            EndlessListListener endlessListListener = accountController.channelListener;
                            if (endlessListListener != null) {
                                endlessListListener.onChannelsLoaded();
                            }
                            AccountController.context.getResources().getString(StringIds.adduseractionerror);
                            e16.printStackTrace();
                        }
                    } else {
                        EndlessListListener endlessListListener = accountController.channelListener;
                        if (endlessListListener != null) {
                            endlessListListener.onChannelsLoaded();
                        }
                        AccountController.context.getResources().getString(StringIds.adduseractionerror);
                        try {
                            response.errorBody();
                        } catch (Exception e17) {
                            e17.printStackTrace();
                        }
                    }
                }
                return;
            case 9:
                // Kind 9 forwards a successful reply to handleProvidersResponse; its failures show
                // nothing.
                accountController = this.host;
                if (response.code() == 401) {
                    AccountController.logout();
                } else if (response.code() == 200) {
                    try {
                        String string7 = ((ResponseBody) response.body()).string();
                        ApiResponse responseWrapper9 = new ApiResponse(response.code());
                        responseWrapper9.pending = this.pending;
                        responseWrapper9.body = string7;
                        new JSONObject((String) responseWrapper9.body);
                        GeneralCommands.logEventWithData(DefaultSettingsTransform.appContext, "api_call", "api_request_body", this.requestBody);
                        accountController.handleProvidersResponse(responseWrapper9);
                    } catch (Exception e18) {
                        AccountController.context.getResources().getString(StringIds.getpaymentserror);
                        e18.printStackTrace();
                    }
                } else {
                    AccountController.context.getResources().getString(StringIds.getpaymentserror);
                    try {
                        response.errorBody();
                    } catch (Exception e19) {
                        e19.printStackTrace();
                    }
                }
                return;
            case 10:
                if (response.code() == 401) {
                    AccountController.logout();
                } else {
                    int code = response.code();
                    accountController = this.host;
                    if (code == 200) {
                        try {
                            ApiResponse responseWrapper10 = new ApiResponse(response.code());
                            responseWrapper10.pending = this.pending;
                            responseWrapper10.body = ((ResponseBody) response.body()).string();
                            new JSONObject((String) responseWrapper10.body);
                            GeneralCommands.logEventWithData(DefaultSettingsTransform.appContext, "api_call", "api_request_body", this.requestBody);
                            accountController.handleUnlockResponse(responseWrapper10);
                        } catch (Exception e20) {
                            // A bad 200 body gives the unlock listener 0L and shows the unlock
                            // error with the reply's status.
                            UnlockListener unlockListener = accountController.unlockListener;
                            if (unlockListener != null) {
                                unlockListener.onDataLoaded(0L);
                            }
                            String string = AccountController.context.getResources().getString(StringIds.requestingunlockerror);
                            accountController.showError(response.code(), string);
                            e20.printStackTrace();
                        }
                    } else {
                        // Every non-200, non-401 unlock reply resets AccountController.prefs
                        // before the error body is read, then reads TemporaryUnlockCount,
                        // defaulting to 0.
                        AccountController.prefs.reset();
                        AccountController.prefs.prefs.sharedPreferences.getInt("TemporaryUnlockCount", 0);
                        String string = AccountController.context.getResources().getString(StringIds.requestingunlockerror);
                        // unlockListener receives -1L when the maximum is reached, and 0L for any
                        // other error, including an error body that is null or fails to parse.
                        // showError below still runs.
                        long unlockResult = 0L;
                        try {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                String errorCode = new Gson().fromJson(errorBody.string(), ErrorResponseObject.class).getError().getCode();
                                // The code is lower-cased first, so "Maximum" and "MAXIMUM" both
                                // match, unlike the case-sensitive payment check; e.g. a 429 reply
                                // with code "MAXIMUM_REACHED" gives -1L and the maxunlockattempts
                                // text with 429.
                                if (errorCode.toLowerCase().contains("maximum")) {
                                    string = AccountController.context.getResources().getString(StringIds.maxunlockattempts);
                                    unlockResult = -1L;
                                }
                            }
                        } catch (Exception e21) {
                            e21.printStackTrace();
                        }
                        UnlockListener unlockListener = accountController.unlockListener;
                        if (unlockListener != null) {
                            // The listener is told after the message has been chosen, so it
                            // receives the value matching the text that showError displays.
                            unlockListener.onDataLoaded(unlockResult);
                        }
                        accountController.showError(response.code(), string);
                    }
                }
                return;
            case 11:
                // Kind 11 is handled in handleInitiatePaymentResponse, which follows the same
                // order: 401 first, then success, then the error path.
                handleInitiatePaymentResponse(call, response);
                return;
            default:
                if (response.code() == 401) {
                    AccountController.logout();
                } else {
                    int code = response.code();
                    accountController = this.host;
                    // Feedback submission answers 201 with no body to parse.
                    if (code == 201) {
                        try {
                            ApiResponse responseWrapper11 = new ApiResponse(response.code());
                            responseWrapper11.pending = this.pending;
                            // No body is read for a 201; the wrapper gets the fixed text "{}", so
                            // the JSON check passes and the feedback handler sees an empty object.
                            responseWrapper11.body = "{}";
                            new JSONObject((String) responseWrapper11.body);
                            GeneralCommands.logEventWithData(DefaultSettingsTransform.appContext, "api_call", "api_request_body", this.requestBody);
                            accountController.handleFeedbackResponse(responseWrapper11);
                        } catch (Exception e22) {
                            String string = AccountController.context.getResources().getString(StringIds.submitfeedbackserror);
                            // Reached when logging or handleFeedbackResponse throws; showError
                            // then receives 201.
                            accountController.showError(response.code(), string);
                            e22.printStackTrace();
                        }
                    } else {
                        // Any status other than 201, including 200, takes this error path with the
                        // feedback error message.
                        String string = AccountController.context.getResources().getString(StringIds.submitfeedbackserror);
                        try {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                new Gson().fromJson(errorBody.string(), ErrorResponseObject.class).getError().getCode();
                            }
                        } catch (Exception e23) {
                            e23.printStackTrace();
                        }
                        accountController.showError(response.code(), string);
                    }
                }
                return;
        }
    }
}
