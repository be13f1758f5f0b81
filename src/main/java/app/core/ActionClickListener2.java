/*
 * Turns one click into one of many screen actions, picked by the integer code fixed at
 * construction and switched on in onClick. Each branch reaches its screen through static fields
 * such as MainActivity.activity or BankDetailsFragment.activity, so the screen a code belongs to
 * must have set those fields before the click arrives. Branches fall into a few groups: DialogPlus
 * dialogs for logout and service outages, copying a bank or payment value to the clipboard with a
 * toast, finishing screens or moving the main ViewPager, opening data-usage settings with a
 * fallback, switching language, starting login-related activities, and recording the terms
 * decision.
 */
package app.core;

import com.bramelia.app.R;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.bramelia.app.ActivateAccountActivity;
import com.bramelia.app.DocumentsActivity;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.LoginActivity;
import com.bramelia.app.MainActivity;
import com.bramelia.app.ResetPasswordActivity;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.objects.AssetObject;
import com.bramelia.app.objects.ServiceDownObject;

import app.net.ClickHandler;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import app.ui.BankDetailsFragment;
import app.ui.BankDetailsFragment2;
import app.ui.ChatFragment;
import app.ui.FaqsFragment;
import app.ui.HomeFragment;
import app.ui.LanguageFragment;
import app.ui.LoansFragment;
import app.ui.LoginFragment;
import app.ui.NotificationsFragment;
import app.ui.PermissionsFragment;
import app.ui.RestartAppDialogListener;
import app.ui.SignInFragment;
import app.ui.StoreDetailsFragment;
import app.ui.TermsFragment;
import app.ui.TransactionsFragment;

import org.json.JSONException;
import org.json.JSONObject;


public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is final, so one instance always performs the same action.
     */
    public final int action;

    public ActionClickListener2(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Although default is listed first, Java still runs it only for codes that match no case,
        // i.e. anything outside 0–28; it logs the statement-download click and opens
        // DocumentsActivity from the transactions screen with false as the transition flag.
        switch (action) {
            default:
                GeneralCommands.logEvent(TransactionsFragment.activity, "click_download_statement_on_transactions_page", "click_download_statement_on_transactions_page");
                Intent i = new Intent(TransactionsFragment.activity, DocumentsActivity.class);
                i.putExtra("start_from", "user_accounts");
                GeneralCommands.startActivityWithTransition(TransactionsFragment.activity, i, false);
                break;
        case 0:
                // The GeneralCommands instance is built from MainActivity.activity and later
                // handed to the yes button, while the dialog itself is inflated and built from the
                // static GeneralCommands.activity.
                GeneralCommands generalCommands = new GeneralCommands(MainActivity.activity);

                String confirmText = MainActivity.appContext.getResources().getString(R.string.confirmlogout);
                View confirm_dialog = GeneralCommands.activity.getLayoutInflater().inflate(R.layout.dialog_content_confirm, null);
                DialogPlusBuilder builder = DialogPlus.newDialog(GeneralCommands.activity);
                builder.setContentHolder(new ViewHolder(confirm_dialog));
                builder.setGravity(android.view.Gravity.CENTER);
                builder.setContentBackgroundResource(R.color.transparent);
                final DialogPlus moreDialog = builder.create();

                // The text and buttons are looked up in the created dialog's holder view, so
                // create() must come before these lookups.
                View confirmView = moreDialog.getHolderView();

                FirmaTextView confirmDescription = confirmView.findViewById(R.id.confirmText);
                confirmDescription.setText(confirmText);
                RelativeLayout loadingLayout = confirmView.findViewById(R.id.loadingItems);

                RelativeLayout yesBtn = confirmView.findViewById(R.id.btnYes);
                RelativeLayout noBtn = confirmView.findViewById(R.id.btnNo);

                // Both buttons hold the same dialog instance; what confirming does is decided by
                // ActionClickListener code 0, and ClickHandler code 1 handles the no button.
                yesBtn.setOnClickListener(new ActionClickListener(0, generalCommands, moreDialog));
                noBtn.setOnClickListener(new ClickHandler(1, moreDialog));
                moreDialog.show();
                break;
            case 1:
                // Service down dialog
                View moreDialogView = MainActivity.activity.getLayoutInflater().inflate(R.layout.dialog_content_service_down, null);
                DialogPlusBuilder b = DialogPlus.newDialog(MainActivity.activity);
                b.setContentHolder(new ViewHolder(moreDialogView));
                b.setGravity(android.view.Gravity.CENTER);
                b.setContentBackgroundResource(R.color.transparent);
                final DialogPlus moreDialog2 = b.create();

                View retryDialogView = moreDialog2.getHolderView();
                RelativeLayout loadingItems = retryDialogView.findViewById(R.id.loadingItems);
                RelativeLayout close = retryDialogView.findViewById(R.id.btnClose);
                RelativeLayout back = retryDialogView.findViewById(R.id.btnBack);

                FirmaTextView title_text = retryDialogView.findViewById(R.id.titleText);
                FirmaTextView title_description = retryDialogView.findViewById(R.id.titleDescription);

                // The resource strings are fallbacks; they are replaced below only when the
                // session supplies both a title and a description.
                String ti = MainActivity.appContext.getResources().getString(R.string.serviceinterruption);
                String de = MainActivity.appContext.getResources().getString(R.string.servicedowndescription);
                ImageView servicedown_image = retryDialogView.findViewById(R.id.titleImage);

                MainActivity.sessionManager.getServiceDownObject();
                ServiceDownObject serviceDownObject = MainActivity.sessionManager.getServiceDownObject();

                // Matching is a case-insensitive substring search checked in order, so the first
                // hit wins: a category "Server_Down_Payment" lowercases to contain "server_down"
                // and gets the service-down icon, not the payment one. "timestamp" reuses the
                // intermittent icon, and a null or unmatched category leaves the image as
                // inflated.
                if(serviceDownObject.getCategory()!=null) {
                    if (serviceDownObject.getCategory().toLowerCase().contains("server_down")) {
                        servicedown_image.setImageResource(R.drawable.ics_icon_service_down);
                    } else if (serviceDownObject.getCategory().toLowerCase().contains("intermittent")) {
                        servicedown_image.setImageResource(R.drawable.ics_icon_service_intermittent);
                    } else if (serviceDownObject.getCategory().toLowerCase().contains("payment")) {
                        servicedown_image.setImageResource(R.drawable.ics_icon_service_payment);
                    } else if (serviceDownObject.getCategory().toLowerCase().contains("timestamp")) {
                        servicedown_image.setImageResource(R.drawable.ics_icon_service_intermittent);
                    }
                }

                // Both values must be non-null; if only one is present, both defaults are kept so
                // title and description always come from the same source.
                if(serviceDownObject.getTitle()!=null && serviceDownObject.getTitle_description()!=null) {
                    ti = serviceDownObject.getTitle();
                    de = serviceDownObject.getTitle_description();
                }

                MainActivity.setHtmlText(title_description,de);
                MainActivity.setHtmlText(title_text,ti);

                // One payload object is filled here and shared by both dialog buttons, which send
                // it with their analytics event.
                final JSONObject servicedowndata = new JSONObject();

                AssetObject assetObject = MainActivity.sessionManager.getCurrentAssetObject();
                try {
                    Gson gson = new Gson();

                    // If a put throws JSONException, the catch below keeps whatever keys were
                    // already added and the dialog still opens with that partial payload.
                    servicedowndata.put("assetLoanNumber", assetObject.getLoanNumber());
                    servicedowndata.put("assetName", assetObject.getAssetTypeName());
                    servicedowndata.put("assetTypeId", assetObject.getAssetTypeId());

                    // Device fields are added only when an upgrade object with a non-null upgrade
                    // list exists; Gson turns both into JSON text, so they sit in the payload as
                    // string values rather than nested objects.
                    if(assetObject.getDeviceUpgradeObject()!=null && assetObject.getDeviceUpgradeObject().getUpgradeDevices()!=null) {

                        servicedowndata.put("currentDevice", gson.toJson(assetObject.getDeviceUpgradeObject().getCurrentDevice()));
                        servicedowndata.put("upgradeOptions", gson.toJson(assetObject.getDeviceUpgradeObject().getUpgradeDevices()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Back and close differ only in the action code passed to
                // ServiceDownClickListener.
                back.setOnClickListener(new ServiceDownClickListener(servicedowndata, moreDialog2, 0));
                close.setOnClickListener(new ServiceDownClickListener(servicedowndata,moreDialog2, 1));

                moreDialog2.show();
                break;
            case 2:
                // Cases 2–4 copy the clabe, payment reference and agreement number from
                // BankDetailsFragment's activity; cases 5–7 do the same from BankDetailsFragment2.
                // The value serves as both clip label and clip text, and the toast shows the
                // copied string formatted with the value followed by the value again, e.g. for
                // "123" the formatted text plus " 123".
                ClipboardManager clipboardM = (ClipboardManager) BankDetailsFragment.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                String account = BankDetailsFragment.activity.clabe;
                String elsewhere = BankDetailsFragment.appContext.getResources().getString(R.string.copied,account);

                ClipData clip = ClipData.newPlainText(account,account);
                clipboardM.setPrimaryClip(clip);

                Toast.makeText(BankDetailsFragment.activity, elsewhere+" "+account, Toast.LENGTH_SHORT).show();
                break;
            case 3:
                ClipboardManager clipboardM2 = (ClipboardManager) BankDetailsFragment.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                String name = BankDetailsFragment.activity.paymentRef;
                String elsewhere2 = BankDetailsFragment.appContext.getResources().getString(R.string.copied,name);

                ClipData clip2 = ClipData.newPlainText(name,name);
                clipboardM2.setPrimaryClip(clip2);

                Toast.makeText(BankDetailsFragment.activity, elsewhere2+" "+name, Toast.LENGTH_SHORT).show();
                break;
            case 4:
                ClipboardManager clipboardM3 = (ClipboardManager) BankDetailsFragment.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                String branch = BankDetailsFragment.activity.agreementNumber;
                String elsewhere3 = BankDetailsFragment.appContext.getResources().getString(R.string.copied,branch);

                ClipData clip3 = ClipData.newPlainText(branch,branch);
                clipboardM3.setPrimaryClip(clip3);

                Toast.makeText(BankDetailsFragment.activity, elsewhere3+" "+branch, Toast.LENGTH_SHORT).show();
                break;
            case 5:
                ClipboardManager clipboardManager = (ClipboardManager) BankDetailsFragment2.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                String accountNumber = BankDetailsFragment2.activity.clabe;
                String copied = BankDetailsFragment2.context.getResources().getString(R.string.copied,accountNumber);

                ClipData stringClip = ClipData.newPlainText(accountNumber,accountNumber);
                clipboardManager.setPrimaryClip(stringClip);

                Toast.makeText(BankDetailsFragment2.activity, copied+" "+accountNumber, Toast.LENGTH_SHORT).show();
                break;
            case 6:
                ClipboardManager clipboardManager2 = (ClipboardManager) BankDetailsFragment2.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                String accountName = BankDetailsFragment2.activity.paymentRef;
                String copied2 = BankDetailsFragment2.context.getResources().getString(R.string.copied,accountName);

                ClipData stringClip2 = ClipData.newPlainText(accountName,accountName);
                clipboardManager2.setPrimaryClip(stringClip2);

                Toast.makeText(BankDetailsFragment2.activity, copied2+" "+accountName, Toast.LENGTH_SHORT).show();
                break;
            case 7:
                ClipboardManager clipboardManager3 = (ClipboardManager) BankDetailsFragment2.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                String branchCode = BankDetailsFragment2.activity.agreementNumber;
                String copied3 = BankDetailsFragment2.context.getResources().getString(R.string.copied,branchCode);

                ClipData stringClip3 = ClipData.newPlainText(branchCode,branchCode);
                clipboardManager3.setPrimaryClip(stringClip3);

                Toast.makeText(BankDetailsFragment2.activity, copied3+" "+branchCode, Toast.LENGTH_SHORT).show();
                break;
            case 8:
                // Only finishes the chat screen; case 9 also moves MainActivity's pager to page 3
                // with smooth scrolling.
                ChatFragment.activity.finish();
                break;
            case 9:
                ChatFragment.activity.finish();
                try {
                    // Any exception from the pager is printed and swallowed; the chat screen has
                    // been finished either way.
                    MainActivity.viewPager.setCurrentItem(3,true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                FaqsFragment.activity.finish();
                break;
            case 11:
                // Cases 11, 12 and 19 share one pattern from the loans, home and login screens:
                // resolveActivity returns null when no installed activity handles the data-usage
                // settings action, and both that case and any exception while starting it fall
                // back to that screen's openNetworkSettings.
                GeneralCommands.logEvent(LoansFragment.activity, "click_turn_on_data", "click_turn_on_data");

                MainActivity activity = LoansFragment.activity;

                Intent intent = new Intent();
                intent.setAction("android.settings.DATA_USAGE_SETTINGS");

                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                try {
                    // NEW_TASK starts the settings screen in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Log.e("Error", "Failed to open Data Usage settings: " + e.getMessage());
                    LoansFragment.openNetworkSettings(activity);
                }
                } else {
                    Log.e("Error", "No Activity found to handle Data Usage settings intent");
                    LoansFragment.openNetworkSettings(activity);
                }
                break;
            case 12:
                GeneralCommands.logEvent(HomeFragment.activity, "click_turn_on_data", "click_turn_on_data");

                MainActivity activity2 = HomeFragment.activity;

                Intent intent2 = new Intent();
                intent2.setAction("android.settings.DATA_USAGE_SETTINGS");

                if (intent2.resolveActivity(activity2.getPackageManager()) != null) {
                try {
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity2.startActivity(intent2);
                } catch (Exception e) {
                    Log.e("Error", "Failed to open Data Usage settings: " + e.getMessage());
                    HomeFragment.openNetworkSettings(activity2);
                }
                } else {
                    Log.e("Error", "No Activity found to handle Data Usage settings intent");
                    HomeFragment.openNetworkSettings(activity2);
                }
                break;
            case 13:
                HomeFragment.activity.closeDrawer();
                break;
            case 14:
                GeneralCommands.logEvent(HomeFragment.activity, "click_go_to_notifications", "click_go_to_notifications");
                // Page 3 is also the page the drawer's notifications entry selects; this uses the
                // one-argument form, unlike case 9.
                MainActivity.viewPager.setCurrentItem(3);
                break;
            case 15:
                GeneralCommands.logEvent(LanguageFragment.languageActivity, "click_language_english", "click_language_english");
                // The locale is applied, the "Language" preference is written, and if getLanguage
                // still does not return "en" afterwards the locale is applied a second time.
                locale.LocaleHelper.setLocale(LanguageFragment.languageActivity, "en");

                LanguageFragment.preferences.prefs.putString("Language", "en");

                if (!LanguageFragment.preferences.getLanguage().equals("en")) {
                    locale.LocaleHelper.setLocale(LanguageFragment.languageActivity, "en");
                }

                String title = LanguageFragment.getLocalizedString(LanguageFragment.appContext, R.string.languagechanged);
                String btn_positive = LanguageFragment.getLocalizedString(LanguageFragment.appContext, R.string.done);
                String message = LanguageFragment.appContext.getResources().getString(R.string.english);

                // Title and button text come from getLocalizedString while the message uses plain
                // resources; because the dialog is not cancelable, the positive button with
                // RestartAppDialogListener is the only way to close it.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(LanguageFragment.languageActivity);
                builder2.setTitle(title);
                builder2.setMessage(message);

                DialogInterface.OnClickListener restart_activity = new RestartAppDialogListener(title, message);

                builder2.setPositiveButton(btn_positive, restart_activity);

                builder2.setCancelable(false);
                builder2.create().show();
                break;
            case 16:
                GeneralCommands.logEvent(LanguageFragment.languageActivity, "click_language_kiswahili", "click_language_kiswahili");
                break;
            case 17:
                GeneralCommands.logEvent(LoginFragment.activity, "click_forgot_pin", "click_forgot_pin");
                Intent idd = new Intent(LoginFragment.activity, ResetPasswordActivity.class);
                idd.putExtra("start_from", "splash");
                // Cases 17, 23, 24 and 25 start their activity through ContextCompat with a
                // slide-in-from-right, slide-out-to-left animation bundle, whereas case 18 goes
                // through GeneralCommands.startActivityWithTransition with true; all pass
                // start_from "splash".
                androidx.core.content.ContextCompat.startActivity(LoginFragment.activity, idd, androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(LoginFragment.activity, Anim.slide_in_from_right, Anim.slide_out_to_left).toBundle());
                break;
            case 18:
                Intent idt = new Intent(LoginFragment.activity, ActivateAccountActivity.class);
                idt.putExtra("start_from", "splash");
                GeneralCommands.startActivityWithTransition(LoginFragment.activity, idt, true);
                break;
            case 19:
                GeneralCommands.logEvent(LoginFragment.activity, "click_turn_on_data", "click_turn_on_data");

                LoginActivity activity3 = LoginFragment.activity;

                Intent intent3 = new Intent();
                intent3.setAction("android.settings.DATA_USAGE_SETTINGS");

                if (intent3.resolveActivity(activity3.getPackageManager()) != null) {
                try {
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity3.startActivity(intent3);
                } catch (Exception e) {
                    Log.e("Error", "Failed to open Data Usage settings: " + e.getMessage());
                    LoginFragment.openNetworkSettings(activity3);
                }
                } else {
                    Log.e("Error", "No Activity found to handle Data Usage settings intent");
                    LoginFragment.openNetworkSettings(activity3);
                }
                break;
            case 20:
                NotificationsFragment.mainActivity.onBackPressed();
                break;
            case 21:
                MainActivity.viewPager.setCurrentItem(1);
                break;
            case 22:
                GeneralCommands.logEvent(PermissionsFragment.activity, "click_language", "click_language");
                // Shows the Spanish label as a toast; no locale or preference is changed here.
                String copied4 = PermissionsFragment.appContext.getResources().getString(R.string.spanish);
                Toast.makeText(PermissionsFragment.appContext, copied4, Toast.LENGTH_SHORT).show();
                break;
            case 23:
                Intent a = new Intent(SignInFragment.signInActivity, LoginActivity.class);
                a.putExtra("start_from", "splash");
                androidx.core.content.ContextCompat.startActivity(SignInFragment.signInActivity, a, androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(SignInFragment.signInActivity, Anim.slide_in_from_right, Anim.slide_out_to_left).toBundle());
                break;
            case 24:
                Intent id = new Intent(SignInFragment.signInActivity, ActivateAccountActivity.class);
                id.putExtra("start_from", "splash");
                androidx.core.content.ContextCompat.startActivity(SignInFragment.signInActivity, id, androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(SignInFragment.signInActivity, Anim.slide_in_from_right, Anim.slide_out_to_left).toBundle());
                break;
            case 25:
                Intent intent4 = new Intent(SignInFragment.signInActivity, LoginActivity.class);
                intent4.putExtra("start_from", "splash");
                androidx.core.content.ContextCompat.startActivity(SignInFragment.signInActivity, intent4, androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(SignInFragment.signInActivity, Anim.slide_in_from_right, Anim.slide_out_to_left).toBundle());
                break;
            case 26:
                // Same copy step as the bank cases, but the toast shows only the formatted copied
                // string, without appending the value.
                ClipboardManager clipboardM4 = (ClipboardManager) StoreDetailsFragment.paymentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                String paybill = StoreDetailsFragment.paymentActivity.paymentRef;
                String copied5 = StoreDetailsFragment.appContext.getResources().getString(R.string.copied,paybill);

                ClipData clip4 = ClipData.newPlainText(paybill,paybill);
                clipboardM4.setPrimaryClip(clip4);

                Toast.makeText(StoreDetailsFragment.paymentActivity, copied5, Toast.LENGTH_SHORT).show();
                break;
            case 27:
                // Cases 27 and 28 both write IsAgreedToTerms, show a toast and finish the terms
                // screen; 27 writes before logging, 28 logs first.
                TermsFragment.prefs.prefs.putBoolean("IsAgreedToTerms", true);
                GeneralCommands.logEvent(TermsFragment.activity, "click_accept_terms", "click_accept_terms");
                String accepted = TermsFragment.appContext.getResources().getString(R.string.accepted);
                Toast.makeText(TermsFragment.appContext, accepted, Toast.LENGTH_SHORT).show();
                TermsFragment.activity.finish();
                break;
            case 28:
                GeneralCommands.logEvent(TermsFragment.activity, "click_decline_terms", "click_decline_terms");
                TermsFragment.prefs.prefs.putBoolean("IsAgreedToTerms", false);
                String declined = TermsFragment.appContext.getResources().getString(R.string.declined);
                Toast.makeText(TermsFragment.appContext, declined, Toast.LENGTH_SHORT).show();
                TermsFragment.activity.finish();
                break;
        }
    }

    public ActionClickListener2(Object target, int action) {
        this.action = action;
    }
}
