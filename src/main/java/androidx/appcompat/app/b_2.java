package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.SetFingerPrintActivity;

import app.core.DrawerToggle;
import app.ui.BankDetailsFragment2;
import app.ui.ChangePasswordFragment;

/**
 * The app's click listener for toolbar and back buttons. Kind 0 toggles the drawer, 28 is the bank
 * details done button, 29 submits the chosen PIN; any other kind is an activity's back button.
 */
public final class b_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public b_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((DrawerToggle) this.target).toggleDrawer();
                return;
            case 28:
                BankDetailsFragment2.activity.onBackPressed();
                return;
            case 29: {
                ChangePasswordFragment fragment = (ChangePasswordFragment) this.target;
                String code = ChangePasswordFragment.concatTexts(fragment.codeEditTexts);
                // Both rows must be full and equal before the PIN is stored.
                if (code.length() < fragment.codeEditTexts.length
                        || !code.equals(ChangePasswordFragment.concatTexts(fragment.codeConfirmEditTexts))) {
                    fragment.wrongLayout.setVisibility(View.VISIBLE);
                    return;
                }
                fragment.wrongLayout.setVisibility(View.GONE);
                ChangePasswordFragment.prefs.prefs.putString("UserPassword", code);
                Intent intent = new Intent(ChangePasswordFragment.activity, SetFingerPrintActivity.class);
                GeneralCommands.startActivityWithTransition(ChangePasswordFragment.activity, intent, true);
                return;
            }
            default:
                ((Activity) this.target).onBackPressed();
                return;
        }
    }
}
