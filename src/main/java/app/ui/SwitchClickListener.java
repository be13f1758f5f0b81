/*
 * Dispatches clicks for many screens through one listener. kind picks a branch, and owner is cast
 * to the type that branch expects, so a listener built with a mismatched owner throws
 * ClassCastException on click. Several kinds only pop the host activity's back stack. Others
 * validate input and send a request through a fresh AccountController, start another activity with
 * a start_from extra, or forward the click to a country picker or tab layout. Many branches read
 * static activity, context and preference fields of the screen classes, which must be set before
 * the click.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.hbb20.CountryCodePicker;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.bramelia.app.ChooseOTPActivity;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.LanguageActivity;
import com.bramelia.app.MainActivity;
import com.bramelia.app.ResetPasswordActivity;
import com.bramelia.app.SignInActivity;
import com.bramelia.app.prefs.AppPreferences;

import app.activation.AccountController;
import app.activation.ApiCallback;
import app.activation.ApiClient;
import app.core.Anim;
import app.core.StringIds;
import app.dialogs.CountryPickerDialog;
import app.multi.MultiTypeDispatcher;

import app.api.ApiService;

import app.listeners.DefaultPhoneValidityListener;

import zc.g_2;



import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click listener shared by several screens; {@code kind} selects the action and {@code owner}
 * is the object it works on.
 */
public final class SwitchClickListener implements View.OnClickListener {

    /**
     * Values 0 to 17 pick a screen-specific branch; any other value is handled as a tab click.
     */
    public final int kind;
    /**
     * Typed as Object because the expected type depends on kind: kind 15 expects a String, and the
     * other kinds expect a fragment, a dialog, or picker or tab-layout state.
     */
    public final Object owner;

    public SwitchClickListener(Object owner, int renamedConst) {
        this.kind = renamedConst;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Kinds 0, 6, 7, 8, 10 and 12 each pop the top back-stack entry of the host activity,
            // returning from a screen opened with addToBackStack; requireActivity throws if the
            // fragment is detached.
            case 0: {
                ((DeviceStolenFragment) owner).requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            case 1: {
                // The loan number comes from the stored current asset; the controller is bound to
                // the fragment's overlay before the agreement download starts.
                String loanNumber = DocumentsFragment.sharedPrefs.getCurrentAssetObject().getLoanNumber();
                AccountController accountController = new AccountController();
                accountController.bindViews(DocumentsFragment.activity, ((DocumentsFragment) owner).loadingOverlay);
                accountController.downloadLoanAgreement(loanNumber, true, false);
                return;
            }
            case 2: {
                FeedbackFragment fragment = (FeedbackFragment) owner;
                // An empty comment stops here with a toast and an inline error, and nothing is
                // logged or sent.
                if (fragment.commentEditText.getText().length() < 1) {
                    String errMsg = FeedbackFragment.appContext.getResources().getString(StringIds.pleasetype);
                    Toast.makeText(FeedbackFragment.appContext, errMsg, Toast.LENGTH_SHORT).show();
                    fragment.commentEditText.setError(errMsg);
                } else {
                    // This object only feeds the analytics event; the request body built below
                    // uses the keys category and feedback instead.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("selectedOption", fragment.category);
                        jsonObject.put("comment", fragment.commentEditText.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    GeneralCommands.logEventWithData(FeedbackFragment.feedbackActivity, "click_submit_feedback", "click_submit_feedback", jsonObject);
                    fragment.commentEditText.setError(null);
                    AccountController accountController = new AccountController();
                    accountController.bindViews(FeedbackFragment.feedbackActivity, fragment.loadingLayout);
                    String category = fragment.category;
                    String feedback = fragment.commentEditText.getText().toString();
                    accountController.showProgress(AccountController.context.getResources().getString(StringIds.submittingfeedback));
                    // The callback gets only the category, together with the payload and the code
                    // 12.
                    ArrayList feedbackFields = new ArrayList();
                    feedbackFields.add(category);
                    JSONObject payload = new JSONObject();
                    try {
                        payload.put("category", category);
                        payload.put("feedback", feedback);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiService service = ApiClient.getClient().create(ApiService.class);
                    RequestBody requestBody = RequestBody.create(MediaType.get("application/json; charset=utf-8"), payload.toString());
                    String authHeader = "Bearer " + AccountController.prefs.getToken();
                    service.submitFeedback(AccountController.prefs.getApiSecret(), authHeader, requestBody)
                            .enqueue(new ApiCallback(accountController, feedbackFields, payload, 12));
                    accountController.walletListener = new DefaultPhoneValidityListener(11);
                }
                return;
            }
            case 3: {
                // Reopens the main screen from the loan-complete screen; the settings and
                // store-details branches pass the same start_from value "user_accounts".
                Intent intent = new Intent(LoanCompleteFragment.activity, MainActivity.class);
                intent.putExtra("start_from", "user_accounts");
                GeneralCommands.startActivityWithTransition(LoanCompleteFragment.activity, intent, true);
                return;
            }
            case 4: {
                LoginFragment loginFragment = (LoginFragment) owner;
                EditText[] editTexts = loginFragment.codeEditTexts;
                // The capacity of 4 is only an initial size and the builder grows, so every box is
                // appended in array order; for example, boxes "1", "2", "3", "4" give "1234".
                StringBuilder otp = new StringBuilder(4);
                for (EditText editText : editTexts) {
                    otp.append(editText.getText().toString());
                }
                loginFragment.attemptLogin(otp.toString());
                return;
            }
            case 5: {
                // Two events are logged for the same tap before logging in with the phone number
                // and password saved in preferences.
                GeneralCommands.logEvent(PermissionsFragment.activity, "click_complete_button", "click_complete_button");
                PermissionsFragment permissionsFragment = (PermissionsFragment) owner;
                GeneralCommands.logEvent(PermissionsFragment.activity, "click_button_done_permissions", "click_button_done_permissions");
                AccountController accountController = new AccountController();
                accountController.bindViews(PermissionsFragment.activity, permissionsFragment.loadingItems);
                accountController.login(PermissionsFragment.prefs.getUserPhoneNumber(), PermissionsFragment.prefs.getUserPassword());
                return;
            }
            case 6: {
                ((PhoneUnlockFragment) owner).requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            case 7: {
                ((RecoveryProcessFragment) owner).requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            case 8: {
                ((ReplacementProcessFragment) owner).requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            case 9: {
                ResetPasswordFragment fragment = (ResetPasswordFragment) owner;
                // Only an empty phone field blocks the request; the ID field is not checked.
                if (fragment.phoneField.getText().toString().length() < 1) {
                    fragment.phoneField.setError(null);
                    String errMsg = ResetPasswordFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                    fragment.phoneField.setError(errMsg);
                    Toast.makeText(ResetPasswordFragment.appContext, errMsg, Toast.LENGTH_SHORT).show();
                } else {
                    GeneralCommands.logEvent(ResetPasswordFragment.appContext, "click_reset_password", "click_reset_password");
                    // Whitespace is stripped before saving, so "55 1234 5678" is stored as
                    // "5512345678"; the ID number is stored as typed.
                    ResetPasswordFragment.prefs.setUserPhoneNumber(fragment.phoneField.getText().toString().replaceAll("\\s+", ""));
                    AppPreferences prefs = ResetPasswordFragment.prefs;
                    String idNumber = fragment.idField.getText().toString();
                    // Writes straight to the wrapped prefs object under the key UserIDNumber.
                    prefs.prefs.putString("UserIDNumber", idNumber);
                    ResetPasswordActivity activity = ResetPasswordFragment.activity;
                    // getCurrentFocus returns null when no view has focus, which would throw here;
                    // the catch keeps that from stopping the navigation below.
                    try {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(ResetPasswordFragment.activity, ChooseOTPActivity.class);
                    intent.putExtra("start_from", "splash");
                    GeneralCommands.startActivityWithTransition(ResetPasswordFragment.activity, intent, true);
                }
                return;
            }
            case 10: {
                ((ReturnsFragment) owner).requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            case 11: {
                // The tap is refused with a toast until selectOnLoad is true.
                if (!((SelectCountryFragment) owner).selectOnLoad) {
                    String selectMsg = SelectCountryFragment.appContext.getResources().getString(StringIds.selectcountry);
                    Toast.makeText(SelectCountryFragment.appContext, selectMsg, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(SelectCountryFragment.activity, SignInActivity.class);
                    intent.putExtra("start_from", "signin");
                    // ActivityCompat applies the slide-in-from-right and slide-out-to-left
                    // animation pair when opening the sign-in screen.
                    androidx.core.app.ActivityCompat.startActivity(SelectCountryFragment.activity, intent, androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(SelectCountryFragment.activity, Anim.slide_in_from_right, Anim.slide_out_to_left).toBundle());
                }
                return;
            }
            case 12: {
                ((ServiceCenterFragment) owner).requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            case 13: {
                Intent intent = new Intent(SettingsFragment.settingsActivity, LanguageActivity.class);
                intent.putExtra("start_from", "user_accounts");
                GeneralCommands.startActivityWithTransition(SettingsFragment.settingsActivity, intent, true);
                return;
            }
            case 14: {
                try {
                    // Moving the main pager to its first page is attempted inside a try, so a
                    // failure there, such as an unset static pager, does not block starting the
                    // main screen.
                    MainActivity.viewPager.setCurrentItem(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(StoreDetailsFragment.paymentActivity, MainActivity.class);
                intent.putExtra("start_from", "user_accounts");
                GeneralCommands.startActivityWithTransition(StoreDetailsFragment.paymentActivity, intent, true);
                return;
            }
            case 15: {
                // Here owner holds the error detail. With detail "timeout", the message is the
                // localized app-error label, a colon and a space, then "timeout".
                String statsSnapshot = AccountController.context.getResources().getString(StringIds.apperror) + ": " + (String) owner;
                GeneralCommands.logEvent(AccountController.activity, "click_error_page_whatsapp_button", "click_error_page_whatsapp_button");
                AccountController.openWhatsApp(statsSnapshot);
                return;
            }
            case 16: {
                ((CountryPickerDialog) owner).searchField.setText("");
                return;
            }
            // Acts only when o0 is set: f then receives the selected country name code if R is
            // set, or null otherwise.
            case 17: {
                // Only the picker's own click handler reaches this; its private state is a stand-in.
                ccp.PickerState picker = (ccp.PickerState) owner;
                int i = ccp.PickerState.M0;
                if (picker.o0) {
                    if (picker.R) {
                        picker.f(picker.getSelectedCountryNameCode());
                    } else {
                        picker.f(null);
                    }
                }
                return;
            }
            // Finds the index of the tapped view among the children of a; a view that is not a
            // child leaves everything unchanged.
            default: {
                // Only the tab layout's own click handler reaches this; its private state is a stand-in.
                smarttab.TabLayoutState smartTabLayout = (smarttab.TabLayoutState) owner;
                for (int i = 0; i < smartTabLayout.a.getChildCount(); i++) {
                    if (v != smartTabLayout.a.getChildAt(i)) continue;
                    // If s is set, it must be a MultiTypeDispatcher whose target is a
                    // MainActivity, or the casts throw; the main pager and tab icons then move to
                    // the same index before o does.
                    g_2 tabClicked = smartTabLayout.s;
                    if (tabClicked != null) {
                        MultiTypeDispatcher dispatcher = (MultiTypeDispatcher) tabClicked;
                        MainActivity.viewPager.setCurrentItem(i);
                        ((MainActivity) dispatcher.target).updateTabIcons(i);
                    }
                    // o is updated even when s is null, and the return ends the scan at the first
                    // matching child.
                    smartTabLayout.o.setCurrentItem(i);
                    return;
                }
                return;
            }
        }
    }
}
