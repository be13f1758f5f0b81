/*
 * Static helpers shared by the app's screens: amount formatting, current date and time strings,
 * initials, activity transitions with animation, a fixed demo-login check, Firebase Analytics
 * event logging, and the start of account activation. The static activity and prefs fields are set
 * by the constructor and shared by all callers. The two event-logging methods create prefs
 * themselves when it is still null. The class is also an activity that shows a plain layout.
 */
package com.bramelia.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.pm.PackageInfoCompat;

import com.google.firebase.database.FirebaseDatabase;

import app.activation.AccountController;
import app.core.Anim;
import app.core.Layout;
import app.core.ViewIds;
import app.lists.EndlessListListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bramelia.app.prefs.AppPreferences;

import util.Formatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneralCommands extends BaseActivity {

    /**
     * Static, so each new GeneralCommands replaces the activity and preferences for every caller.
     */
    public static Activity activity;
    public static AppPreferences prefs;

    public GeneralCommands(Activity act) {
        activity = act;
        prefs = new AppPreferences(activity);
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        db.getReference().child("users");
    }

    /**
     * Inserts a comma every three integer digits counted from the right and keeps the decimal
     * digits unchanged, so "1234567.5" becomes "1,234,567.5". null, "0" and "0.0" give "0"; other
     * zero forms such as "0.00" are formatted as usual, and "" gives "".
     */
    public static String formatAmount(String amount) {
        if (amount == null || amount.equals("0") || amount.equals("0.0")) {
            return "0";
        }
        String[] parts = amount.split("\\.");
        String integerPart = parts[0];
        String decimalPart = parts.length > 1 ? parts[1] : "";

        // Add commas to the integer part
        StringBuilder formattedInteger = new StringBuilder();
        int count = 0;
        for (int i = integerPart.length() - 1; i >= 0; i--) {
            formattedInteger.insert(0, integerPart.charAt(i));
            count++;
            // No comma is placed between a leading minus sign and the first group: "-123456" gives
            // "-123,456", not "-,123,456".
            if (count % 3 == 0 && i > 0 && integerPart.charAt(i - 1) != '-') {
                formattedInteger.insert(0, ',');
            }
        }

        // Combine the integer part and the decimal part
        if (!decimalPart.isEmpty()) {
            formattedInteger.append('.')
                    .append(decimalPart);
        }

        return formattedInteger.toString();

    }

    public static String getCurrentDate() {

        String date = (String) android.text.format.DateFormat.format("hh:mm aaa", Calendar.getInstance().getTime());

        // Two-digit day, abbreviated month name and four-digit year, in the device's default
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy");
        return sdf.format(Calendar.getInstance().getTime());

    }

    /**
     * Returns the current time as 12-hour "hh:mm" followed by the AM/PM marker, such as "03:07
     * PM".
     */
    public static String getCurrentTime() {

        String date = (String) android.text.format.DateFormat.format("hh:mm aaa", Calendar.getInstance().getTime());

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM, yyyy");
        String currentDateTimeString = sdf.format(Calendar.getInstance().getTime());

        return  date;

    }

    /**
     * Splits the trimmed name on runs of whitespace and uppercases the first letter of the first
     * and last words. "alpha beta gamma" gives "AG", "alpha" gives "A", and null or blank input
     * gives "".
     */
    public static String getInitials(String fullName) {
        if (fullName == null) return "";
        fullName = fullName.trim();
        if (fullName.isEmpty()) return "";
        String[] parts = fullName.split("\\s+");
        char first = parts[0].charAt(0);
        if (parts.length == 1)
            return String.valueOf(Character.toUpperCase(first));
        char last = parts[parts.length - 1].charAt(0);
        return "" + Character.toUpperCase(first) + Character.toUpperCase(last);
    }

    /**
     * With finishCurrent, the target is brought forward through CLEAR_TOP and SINGLE_TOP and the
     * caller is finished after the start; without it, the caller stays on the back stack.
     */
    public static void startActivityWithTransition(Activity activity, Intent intent, boolean finishCurrent) {
        if (finishCurrent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        activity.startActivity(intent);
        // Placed right after startActivity so the enter and exit animations apply to this
        // transition.
        activity.overridePendingTransition(Anim.enter, Anim.exit);
        if (finishCurrent) {
            activity.finish();
        }
    }

    /**
     * True only when the phone equals one of three fixed numbers and the pin equals one fixed
     * value; a null phone or pin throws NullPointerException.
     */
    public static boolean isDemoLogin(String phone, String pin) {
        boolean validDemoPhone = phone.equals("538123456789") ||
                phone.equals("0123456789") ||
                phone.equals("123456789");
        boolean validDemoPin = pin.equals("1234");
        return validDemoPhone && validDemoPin;
    }

    /**
     * Logs an analytics event named by value. It carries key mapped to value, plus the stored
     * hash, phone number, both user-type flags, app version, current date, current time and epoch
     * milliseconds.
     */
    public static void logEvent(Context context, String key, String value) {
        // Get app version from package manager
        String appVersion = "";
        String versionName = "";
        String versionCode = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = "" + PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The version reads as name, dot, code, so name "2.1" with code 45 gives "2.1.45"; if the
        // package lookup fails, both parts stay empty.
        appVersion = Formatter.concat("", versionName, ".", versionCode);

        // Lazily create the preferences
        if (prefs == null) {
            prefs = new AppPreferences(context);
        }

        // Create bundle with event data
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        bundle.putString("hash", prefs.prefs.getString("Hash"));
        bundle.putString("phone_number", prefs.getUserPhoneNumber());
        bundle.putString("app_version", appVersion);
        bundle.putString("event_date", getCurrentDate());
        bundle.putString("event_time", getCurrentTime());
        bundle.putBoolean("is_boda_user", prefs.prefs.getBoolean("IsBodaUser"));
        bundle.putBoolean("is_simu_user", prefs.prefs.getBoolean("IsSimuUser"));
        bundle.putLong("event_timestamp", System.currentTimeMillis());
        
        // Log to Firebase Analytics
        FirebaseAnalytics.getInstance(context).logEvent(value, bundle);
        Log.d("ZeEvent", "ZeEvent" + key + ":" + value);
    }

    /**
     * Sends the same event as logEvent plus every entry of data. The data is copied after the
     * fixed fields, so a data key such as "event_date" replaces the fixed value.
     */
    public static void logEventWithData(Context context, String key, String value, JSONObject data) {
        // Get app version from package manager
        String appVersion = "";
        String versionName = "";
        String versionCode = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = "" + PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appVersion = Formatter.concat("", versionName, ".", versionCode);

        // Lazily create the preferences
        if (prefs == null) {
            prefs = new AppPreferences(context);
        }

        // Create bundle with event data
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        bundle.putString("hash", prefs.prefs.getString("Hash"));
        bundle.putString("phone_number", prefs.getUserPhoneNumber());
        bundle.putString("app_version", appVersion);
        bundle.putString("event_date", getCurrentDate());
        bundle.putBoolean("is_boda_user", prefs.prefs.getBoolean("IsBodaUser"));
        bundle.putBoolean("is_simu_user", prefs.prefs.getBoolean("IsSimuUser"));
        bundle.putString("event_time", getCurrentTime());
        bundle.putLong("event_timestamp", System.currentTimeMillis());
        
        // Add all values from the JSONObject to the bundle
        Iterator<String> keys = data.keys();
        // Each key is read with getString first, which turns numbers and booleans into text.
        while (keys.hasNext()) {
            String k = keys.next();
            try {
                String v = data.getString(k);
                // Only the "value" key is stored as a double. If it isn't numeric, getDouble
                // throws, the exception is printed, that key is left out of the bundle, and the
                // loop goes on.
                if(k.equals("value")){
                    bundle.putDouble(k, data.getDouble(k));
                }else {
                    bundle.putString(k, v);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        // Log to Firebase Analytics
        FirebaseAnalytics.getInstance(context).logEvent(value, bundle);
        Log.d("ZeEvent", "ZeEvent" + key + ":" + value + ":" + bundle.toString());
    }

    /**
     * Activation with phone and ID number (the activation screen's submit): both are stored, then
     * the account's OTP channels are fetched and the channel choice opens.
     */
    public static void activateAccountCheck1(Activity activity, String countryPrefix, String phoneNumber,
                                             String idNumber) {
        // The ID number is stored before the shared phone-only path runs.
        new AppPreferences(activity).prefs.putString("UserIDNumber", idNumber);
        activateAccountCheck2(activity, countryPrefix, phoneNumber);
    }

    /**
     * Activation with the phone number alone. The number is stored as typed (AccountController adds
     * the country code when it registers), the channels request runs behind the screen's loading
     * overlay, and its listener opens ChooseOTPActivity.
     */
    public static void activateAccountCheck2(Activity activity, String countryPrefix, String phoneNumber) {
        new AppPreferences(activity).setUserPhoneNumber(phoneNumber);
        AccountController accountController = new AccountController();
        // The controller receives the activity and its loadingItems view before addUserAction
        // starts the request.
        accountController.bindViews(activity, activity.findViewById(ViewIds.loadingItems));
        accountController.channelListener = new EndlessListListener(10);
        accountController.addUserAction();
    }

    /**
     * Shows a plain layout when this class is launched as an activity rather than used for its
     * static helpers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_plain);
    }
}
