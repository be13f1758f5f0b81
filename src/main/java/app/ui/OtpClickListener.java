/*
 * Handles taps on the code-confirmation screen. Kind 0 checks the five single-character code boxes
 * in order. Once all are filled, it joins them and sends the code to the verify endpoint with the
 * stored API secret and bearer token. It then registers a completion handler on the controller
 * that owns the request. Any other kind logs an event and opens the screen for choosing how to get
 * a new code.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bramelia.app.ChooseOTPActivity;
import com.bramelia.app.GeneralCommands;

import app.activation.AccountController;
import app.activation.ApiCallback;
import app.activation.ApiClient;
import app.core.StringIds;

import app.api.ApiService;

import handlers.CompleteHandler;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click listener of {@link OtpConfirmFragment}: confirms the entered code or asks for a new one.
 */
public final class OtpClickListener implements View.OnClickListener {

    /**
     * 0 confirms the entered code; every other value asks for a new one.
     */
    public final int kind;
    public final OtpConfirmFragment owner;

    public OtpClickListener(OtpConfirmFragment owner, int renamedConst) {
        this.kind = renamedConst;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                OtpConfirmFragment fragment = owner;
                // Only the first empty box is reported, and each later branch also clears the
                // error on the box before it. For example, with boxes 1 to 3 filled and box 4
                // empty, box 3's error is cleared, the warning view is shown and a toast asks for
                // the code.
                if (fragment.codeInput1.length() < 1) {
                    String errMsg = OtpConfirmFragment.appContext.getResources().getString(StringIds.enterthecodereceived);
                    fragment.wrongView.setVisibility(View.VISIBLE);
                    Toast.makeText(OtpConfirmFragment.appContext, errMsg, Toast.LENGTH_SHORT).show();
                } else if (fragment.codeInput2.length() < 1) {
                    fragment.codeInput1.setError(null);
                    String errMsg = OtpConfirmFragment.appContext.getResources().getString(StringIds.enterthecodereceived);
                    fragment.wrongView.setVisibility(View.VISIBLE);
                    Toast.makeText(OtpConfirmFragment.appContext, errMsg, Toast.LENGTH_SHORT).show();
                } else if (fragment.codeInput3.length() < 1) {
                    fragment.codeInput2.setError(null);
                    String errMsg = OtpConfirmFragment.appContext.getResources().getString(StringIds.enterthecodereceived);
                    fragment.wrongView.setVisibility(View.VISIBLE);
                    Toast.makeText(OtpConfirmFragment.appContext, errMsg, Toast.LENGTH_SHORT).show();
                } else if (fragment.codeInput4.length() < 1) {
                    fragment.codeInput3.setError(null);
                    String errMsg = OtpConfirmFragment.appContext.getResources().getString(StringIds.enterthecodereceived);
                    fragment.wrongView.setVisibility(View.VISIBLE);
                    Toast.makeText(OtpConfirmFragment.appContext, errMsg, Toast.LENGTH_SHORT).show();
                } else if (fragment.codeInput5.length() < 1) {
                    fragment.codeInput4.setError(null);
                    String errMsg = OtpConfirmFragment.appContext.getResources().getString(StringIds.enterthecodereceived);
                    fragment.wrongView.setVisibility(View.VISIBLE);
                    Toast.makeText(OtpConfirmFragment.appContext, errMsg, Toast.LENGTH_SHORT).show();
                } else {
                    // All five boxes have text, so the warning is hidden and the loading overlay
                    // shown before the request starts.
                    fragment.wrongView.setVisibility(View.GONE);
                    fragment.loadingOverlay.setVisibility(View.VISIBLE);
                    String code = fragment.codeInput1.getText().toString()
                            + fragment.codeInput2.getText().toString()
                            + fragment.codeInput3.getText().toString()
                            + fragment.codeInput4.getText().toString()
                            + fragment.codeInput5.getText().toString();
                    // Boxes holding "a", "b", "1", "c", "2" give "AB1C2", so the case the user
                    // typed in does not matter.
                    code = code.toUpperCase();
                    AccountController accountController = new AccountController();
                    // This controller is bound to the fragment's overlay and is handed to the
                    // callback below.
                    accountController.bindViews(OtpConfirmFragment.activity, fragment.loadingOverlay);
                    String phone = OtpConfirmFragment.sharedPrefs.getUserPhoneNumber();
                    accountController.showProgress(AccountController.context.getResources().getString(StringIds.confirmingotp));
                    // The callback receives the phone and the code in this order, together with
                    // the JSON body and the code 3.
                    ArrayList otpFields = new ArrayList();
                    otpFields.add(phone);
                    otpFields.add(code);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("otp", code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiService service = ApiClient.getClient().create(ApiService.class);
                    RequestBody requestBody = RequestBody.create(MediaType.get("application/json; charset=utf-8"), jsonObject.toString());
                    // The token and the API secret are read from the controller's static prefs, so
                    // both must already be stored.
                    String authHeader = "Bearer " + AccountController.prefs.getToken();
                    service.verifyOtp(AccountController.prefs.getApiSecret(), authHeader, requestBody)
                            .enqueue(new ApiCallback(accountController, otpFields, jsonObject, 3));
                    // Set after the request is queued; the handler gets this listener and the code
                    // 27.
                    accountController.sessionListener = new CompleteHandler(this, 27);
                }
                return;
            }
            default: {
                // The start_from value "splash" matches what the reset-password branch passes when
                // it opens the same screen.
                GeneralCommands.logEvent(OtpConfirmFragment.activity, "click_request_knox_otp_dialog", "click_request_knox_otp_dialog");
                Intent intent = new Intent(OtpConfirmFragment.activity, ChooseOTPActivity.class);
                intent.putExtra("start_from", "splash");
                GeneralCommands.startActivityWithTransition(OtpConfirmFragment.activity, intent, true);
                return;
            }
        }
    }
}
