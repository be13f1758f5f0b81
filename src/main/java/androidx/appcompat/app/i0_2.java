/*
 * Picks one of five behaviours by the kind given at construction and casts the target to that
 * screen's fragment on each broadcast, so a mismatched kind/target pair throws ClassCastException
 * on the first broadcast. Kinds 1 to 3 read the active network on every broadcast and toggle that
 * screen's no-network view. Kind 4 pulls a five-digit code from the SMS extra and spreads it one
 * digit per box. Any other kind reads the GPS provider and mirrors it on both location switches.
 */
package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.HomeFragment;
import app.ui.LoansFragment;
import app.ui.LoginFragment;
import app.ui.OtpConfirmFragment;
import app.ui.PermissionsFragment;

/**
 * The app's broadcast receivers. Kinds 1 to 3 show or hide the no-network view of the loans, home
 * and login screens; kind 4 fills the OTP boxes from a retrieved SMS; kind 5 follows the GPS
 * provider on the permissions screen.
 */
public final class i0_2 extends BroadcastReceiver {
    /**
     * Values 1 to 4 have their own branches; every other value falls to the permissions branch.
     */
    public final int kind;
    public final Object target;

    public i0_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 1:
                showNetworkView(context, ((LoansFragment) this.target).networkView);
                return;
            case 2:
                showNetworkView(context, ((HomeFragment) this.target).networkView);
                return;
            case 3:
                showNetworkView(context, ((LoginFragment) this.target).networkView);
                return;
            case 4: {
                String message = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                // A missing extra yields no matcher, so the boxes are left as they were. find()
                // takes the first run of five digits: in "Code 123456" it matches "12345".
                Matcher matcher = message == null ? null : Pattern.compile("\\d{5}").matcher(message);
                if (matcher == null || !matcher.find()) {
                    return;
                }
                String code = matcher.group();
                OtpConfirmFragment fragment = (OtpConfirmFragment) this.target;
                // group() is always exactly five characters, so indexes 0 to 4 are in range; for
                // example, "48213" puts 4, 8, 2, 1 and 3 into boxes one to five.
                fragment.codeInput1.setText(code.substring(0, 1));
                fragment.codeInput2.setText(code.substring(1, 2));
                fragment.codeInput3.setText(code.substring(2, 3));
                fragment.codeInput4.setText(code.substring(3, 4));
                fragment.codeInput5.setText(code.substring(4, 5));
                return;
            }
            default: {
                PermissionsFragment fragment = (PermissionsFragment) this.target;
                // A null location manager counts as GPS off, so both switches are unchecked rather
                // than left unchanged.
                boolean enabled = fragment.locationManager != null
                        && fragment.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (fragment.locationSwitch != null) fragment.locationSwitch.setChecked(enabled);
                if (fragment.locationPermissionSwitch != null) fragment.locationPermissionSwitch.setChecked(enabled);
                return;
            }
        }
    }

    /**
     * Hides the view only when an active network reports connected; a missing ConnectivityManager
     * or no active network shows it. A null view is skipped.
     */
    private static void showNetworkView(Context context, RelativeLayout networkView) {
        if (networkView == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        networkView.setVisibility(info != null && info.isConnected() ? View.GONE : View.VISIBLE);
    }
}
