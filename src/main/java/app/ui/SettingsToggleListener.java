/*
 * Shared switch listener whose mode picks both the owning screen and the action. Modes 0 to 3
 * serve a PermissionsFragment (location, Bluetooth, Bluetooth permissions and fingerprint), and
 * any other mode styles a PreviewFragment's button. Each branch casts the owner, so a mode that
 * does not match the fragment type throws ClassCastException. The permission branches log on and
 * off events and read PermissionsFragment's static activity and context, which must already be
 * set. Turning a switch off only logs, except for the fingerprint switch, which is forced back on.
 */
package app.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.core.Color2;
import app.core.FingerprintToggleCallback;
import app.core.ResourceIds;
import app.core.StringIds;
import com.bramelia.app.GeneralCommands;

import java.util.concurrent.Executor;

import static android.provider.Settings.ACTION_BIOMETRIC_ENROLL;
import static android.provider.Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED;
import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Fragment owner;

    public final int mode;

    public SettingsToggleListener(Fragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch(mode){

            case 0:
                PermissionsFragment permissionsFragment = (PermissionsFragment) owner;
                if (isChecked) {
                    GeneralCommands.logEvent(PermissionsFragment.activity, "click_turn_on_location", "click_turn_on_location");

                    // checkLocationSettings2 runs only when the static permission check returns
                    // true.
                    boolean checkLocation = PermissionsFragment.checkLocationPermission();

                    if (checkLocation) {
                        permissionsFragment.checkLocationSettings2();
                    }
                } else {
                    GeneralCommands.logEvent(PermissionsFragment.activity, "click_turn_off_location", "click_turn_off_location");
                }
                break;

            case 1:

                PermissionsFragment permissionsFragmentBluetooth = (PermissionsFragment) owner;
                if (isChecked) {
                    GeneralCommands.logEvent(PermissionsFragment.activity, "click_turn_on_bluetooth", "click_turn_on_bluetooth");

                    boolean result = false;
                    // From Android 12 (API 31) Bluetooth access is split into runtime permissions
                    // for scanning, advertising and connecting, so the set checked depends on the
                    // SDK level; every listed permission must be granted before result becomes
                    // true.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                        if (ContextCompat.checkSelfPermission(PermissionsFragment.activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(PermissionsFragment.activity, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(PermissionsFragment.activity, Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(PermissionsFragment.activity, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(PermissionsFragment.activity, Manifest.permission.FOREGROUND_SERVICE) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(PermissionsFragment.activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                            result = true;
                        }
                    } else {

                        // Below Android 12 the legacy BLUETOOTH and BLUETOOTH_ADMIN permissions
                        // take the place of the three newer ones; location and foreground service
                        // are checked at both levels.
                        if (ContextCompat.checkSelfPermission(PermissionsFragment.activity, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(PermissionsFragment.activity, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(PermissionsFragment.activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(PermissionsFragment.activity, Manifest.permission.FOREGROUND_SERVICE) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(PermissionsFragment.activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                            result = true;
                        }
                    }

                    if (result) {
                        // getDefaultAdapter returns null on devices without Bluetooth; the adapter
                        // is stored even when null, and then the enable request is skipped.
                        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                        permissionsFragmentBluetooth.bluetoothAdapter = defaultAdapter;
                        // Ask the user to switch Bluetooth on if it is off
                        if (defaultAdapter != null && !defaultAdapter.isEnabled()) {
                            // Started from the fragment so that the reply, tagged with request
                            // code 1, is delivered to the fragment's onActivityResult.
                            permissionsFragmentBluetooth.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                        }
                    } else {
                        // If any permission is missing, the Bluetooth permissions are requested
                        // instead of Bluetooth being turned on.
                        PermissionsFragment.requestBluetoothPermissions(permissionsFragmentBluetooth);
                    }
                } else {
                    GeneralCommands.logEvent(PermissionsFragment.activity, "click_turn_off_bluetooth", "click_turn_off_bluetooth");
                }
                break;

            case 2:

                PermissionsFragment permissionsFragmentBluetoothRequest = (PermissionsFragment) owner;
                if (isChecked) {
                    GeneralCommands.logEvent(PermissionsFragment.activity, "click_turn_on_bluetooth_permission", "click_turn_on_bluetooth_permission");
                    // Unlike mode 1, this requests permissions every time, without checking which
                    // ones are already granted.
                    PermissionsFragment.requestBluetoothPermissions(permissionsFragmentBluetoothRequest);
                } else {
                    GeneralCommands.logEvent(PermissionsFragment.activity, "click_turn_off_bluetooth_permission", "click_turn_off_bluetooth_permission");
                }
                break;

            case 3:

                PermissionsFragment permissionsFragmentFingerprint = (PermissionsFragment) owner;
                if(isChecked){
                    GeneralCommands.logEvent(PermissionsFragment.activity, "click_drawer_fingerprint_enable", "click_drawer_fingerprint_enable");

                    // Uses the same strong-biometric check as the setup screen; only
                    // BIOMETRIC_SUCCESS opens a prompt.
                    switch (BiometricManager.from(PermissionsFragment.activity).canAuthenticate(BIOMETRIC_STRONG)) {
                        case BiometricManager.BIOMETRIC_SUCCESS:

                            Executor executor = ContextCompat.getMainExecutor(PermissionsFragment.activity);
                            SwitchCompat fingerprintSwitch = permissionsFragmentFingerprint.fingerprintSwitch;
                            // FingerprintToggleCallback receives the switch itself, with mode 1,
                            // so it can act on the prompt's result.
                            androidx.biometric.BiometricPrompt wrapper = new androidx.biometric.BiometricPrompt(permissionsFragmentFingerprint, executor, new FingerprintToggleCallback(fingerprintSwitch, 1));

                            androidx.biometric.BiometricPrompt.PromptInfo.Builder builder = new androidx.biometric.BiometricPrompt.PromptInfo.Builder();
                            builder.setTitle(PermissionsFragment.appContext.getResources().getString(StringIds.loginwithfingerprint));
                            builder.setSubtitle(PermissionsFragment.appContext.getResources().getString(StringIds.touchfingerprinttoauthenticate));
                            builder.setNegativeButtonText(PermissionsFragment.appContext.getResources().getString(StringIds.cancel));

                            wrapper.authenticate(builder.build());

                            break;
                        case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:

                            Toast.makeText(PermissionsFragment.activity, PermissionsFragment.appContext.getResources().getString(StringIds.fingeprintnotsetup), Toast.LENGTH_LONG).show();

                            // ACTION_BIOMETRIC_ENROLL exists only from Android 11 (API 30), so
                            // older devices get the toast alone.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                Intent enrollIntent = new Intent(ACTION_BIOMETRIC_ENROLL);
                                enrollIntent.putExtra(EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BIOMETRIC_STRONG);
                                permissionsFragmentFingerprint.startActivity(enrollIntent);
                            }
                            break;
                        default:
                            // Any other status, such as missing hardware or an unavailable sensor,
                            // only shows the not-supported toast.
                            Toast.makeText(PermissionsFragment.activity, PermissionsFragment.appContext.getResources().getString(StringIds.fingeprintnotsupported), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }else{
                    GeneralCommands.logEvent(PermissionsFragment.activity, "click_drawer_fingerprint_disable", "click_drawer_fingerprint_disable");
                    // The listener is detached while the switch is set back to checked, so
                    // setChecked does not call this method again, which would log an enable and
                    // open a prompt; it is then reattached so later toggles are handled. As a
                    // result the switch cannot be turned off from here.
                    permissionsFragmentFingerprint.fingerprintSwitch.setOnCheckedChangeListener(null);
                    permissionsFragmentFingerprint.fingerprintSwitch.setChecked(true);
                    permissionsFragmentFingerprint.fingerprintSwitch.setOnCheckedChangeListener(this);
                }
                break;

            default:

                // Serves a PreviewFragment through its static context: checked gives a white
                // button background with theme-colored text, and unchecked gives a transparent
                // outlined button with white text.
                PreviewFragment previewFragment = (PreviewFragment) owner;
                if (isChecked) {
                    // The toggle is enabled
                    previewFragment.getStartedButton.setBackgroundResource(ResourceIds.rounded_list_button_white);

                    previewFragment.acceptText.setTextColor(PreviewFragment.context.getResources().getColor(Color2.theme_color));

                } else {
                    // The toggle is disabled
                    previewFragment.getStartedButton.setBackgroundResource(ResourceIds.rounded_list_transparent_white_stroke);

                    previewFragment.acceptText.setTextColor(PreviewFragment.context.getResources().getColor(Color2.white));
                }
                break;
        }
    }
}
