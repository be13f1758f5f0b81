/*
 * Handles taps on the activation screen, with kind choosing among three actions: 0 opens the login
 * screen, 1 checks the phone number, saves the phone and ID numbers, hides the keyboard and starts
 * an AccountController request, and any other value reveals the guidance layout and carousel and
 * hides the challenge button. Every branch reads static state kept on ActivateAccountFragment
 * (activity, appContext, preferences) as well as the owner fragment's views.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bramelia.app.ActivateAccountActivity;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.LoginActivity;

import app.activation.AccountController;
import app.lists.EndlessListListener;
import app.core.StringIds;

public final class AccountClickListener implements View.OnClickListener {
    // Selects which button of the activation screen this listener serves
    public final int kind;
    public final ActivateAccountFragment owner;

    /**
     * kind is fixed when the listener is built; any value other than 0 and 1 falls to the default
     * branch of onClick.
     */
    public AccountClickListener(ActivateAccountFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                owner.getClass();
                Intent i = new Intent(ActivateAccountFragment.activity, LoginActivity.class);
                i.putExtra("start_from", "splash");
                GeneralCommands.startActivityWithTransition(ActivateAccountFragment.activity, i, true);
                return;
            case 1:
                ActivateAccountFragment fragment = owner;
                // Only an empty field is rejected; the message is shown both as the field's error
                // and as a toast, and nothing is saved or sent.
                if (fragment.phoneNumberInput.getText().toString().length() < 1) {
                    String enterphone = ActivateAccountFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                    fragment.phoneNumberInput.setError(enterphone);
                    Toast.makeText(ActivateAccountFragment.appContext, enterphone, Toast.LENGTH_SHORT).show();
                } else {
                    GeneralCommands.isDemoLogin(fragment.phoneNumberInput.getText().toString().replaceAll("\\s+", ""), "1234");
                    // The ID field is never validated; any earlier error on it is cleared and its
                    // text is saved as typed under UserIDNumber.
                    fragment.idNumberInput.setError(null);
                    // Whitespace is stripped before saving, so "12 34 56" is stored as "123456"; a
                    // field holding only spaces passes the empty check above and is stored as an
                    // empty string.
                    ActivateAccountFragment.preferences.setUserPhoneNumber(fragment.phoneNumberInput.getText().toString().replaceAll("\\s+", ""));
                    ActivateAccountFragment.preferences.prefs.putString("UserIDNumber", fragment.idNumberInput.getText().toString());
                    ActivateAccountActivity activity = ActivateAccountFragment.activity;
                    activity.getClass();
                    // getCurrentFocus() returns null when no view has focus, and the resulting
                    // exception is caught here so the account request below still runs.
                    try {
                        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A new AccountController is built on every valid tap; bindViews gives it the
                    // activity and loading layout before addUserAction is called, and
                    // channelListener is assigned only after that call.
                    AccountController accountController = new AccountController();
                    accountController.bindViews(ActivateAccountFragment.activity, fragment.loadingLayout);
                    accountController.addUserAction();
                    accountController.channelListener = new EndlessListListener(this, 10);
                }
                return;
            default:
                // The tap is logged before the guidance views are shown, and nothing in this class
                // hides them again.
                GeneralCommands.logEvent(ActivateAccountFragment.activity, "click_sign_up_page_issues_signing_up", "click_sign_up_page_issues_signing_up");
                ActivateAccountFragment fragment2 = owner;
                fragment2.guidanceLayout.setVisibility(View.VISIBLE);
                fragment2.carousel.setVisibility(View.VISIBLE);
                fragment2.challengeButton.setVisibility(View.GONE);
        }
    }
}
