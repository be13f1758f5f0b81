/*
 * Click handler whose behaviour depends on mode. Mode 0 deletes a notification and closes its
 * dialog. Mode 1 clears the code boxes and requests a new code by SMS. Any other mode applies a
 * country from a picker dialog. Target is cast to a DialogPlus, OtpConfirmFragment or
 * CountryPickerDialog by mode, so mode and target must be passed as a matching pair. Modes 0 and 1
 * read static fields on NotificationsFragment, OtpConfirmFragment and AccountController, which
 * must already be set when the click arrives.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.activation.AccountController;
import app.activation.ApiCallback;
import app.activation.ApiClient;
import app.api.ApiService;
import app.core.StringIds;
import app.dialogs.CountryItem;
import app.dialogs.CountryPickerDialog;
import com.orhanobut.dialogplus.DialogPlus;
import app.refresh.ResultDispatcher;

import com.hbb20.CountryCodePicker;
import com.bramelia.app.GeneralCommands;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiClickListener implements View.OnClickListener {
    public MultiClickListener(int position, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    /**
     * Fixes mode 0, so position is an index into NotificationsFragment.notifications and the
     * holder is the dialog dismissed after the removal.
     */
    public MultiClickListener(int position, DialogPlus dialogHolder) {
        this.mode = 0;
        this.position = position;
        this.target = dialogHolder;
    }

    public final int mode;

    public final Object target;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                GeneralCommands.logEvent(NotificationsFragment.mainActivity, "click_clear_notification",
                        "click_clear_notification");
                // Removing at position shifts every later notification down one index; the
                // shortened list is then persisted and the adapter redrawn.
                NotificationsFragment.notifications.remove(this.position);
                NotificationsFragment.prefs.setNotificationObjectObjects(NotificationsFragment.notifications);
                NotificationsFragment.adapter.notifyDataSetChanged();
                NotificationsFragment.showNotifications("all");
                ((DialogPlus) this.target).dismiss();
                return;
            }
            case 1: {
                OtpConfirmFragment fragment = (OtpConfirmFragment) this.target;
                // The error text and resend control are hidden and the count container is shown
                // before any network work starts.
                fragment.wrongView.setVisibility(View.GONE);
                fragment.resendRipple.setVisibility(View.GONE);
                Context context = OtpConfirmFragment.appContext;
                Toast.makeText(context, context.getResources().getString(StringIds.requestingotp), 0).show();
                OtpConfirmFragment.activity.hideKeyboard();
                fragment.countContainer.setVisibility(View.VISIBLE);
                fragment.codeInput1.setText("");
                fragment.codeInput2.setText("");
                fragment.codeInput3.setText("");
                fragment.codeInput4.setText("");
                fragment.codeInput5.setText("");
                AccountController accountController = new AccountController();
                accountController.bindViews(OtpConfirmFragment.activity, fragment.loadingOverlay);
                String phoneNumber = OtpConfirmFragment.sharedPrefs.getUserPhoneNumber();
                AccountController.context.getResources().getString(StringIds.requestingotp);
                // The phone number goes into a one-element list that is handed to ApiCallback with
                // the JSON body and code 1 when the request is enqueued.
                ArrayList list = new ArrayList<>();
                list.add(phoneNumber);
                JSONObject object = new JSONObject();
                // A JSONException is only logged, so the request still goes out with whatever keys
                // were put before the failure.
                try {
                    object.put("lang", AccountController.prefs.getLanguage());
                    object.put("deliveryType", "sms");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                accountController.showProgress(AccountController.context.getResources().getString(StringIds.requestingotp));
                ApiService apiService = ApiClient.getClient().create(ApiService.class);
                // The body is the JSON text sent as UTF-8 application/json, and the device id and
                // a Bearer token from AccountController.prefs go with it to requestOtp.
                RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"),
                        object.toString());
                String authorization = "Bearer " + AccountController.prefs.getToken();
                apiService.requestOtp(AccountController.prefs.getDeviceId(), authorization, body)
                        .enqueue(new ApiCallback(accountController, list, object, 1));
                // enqueue returns without waiting for the response; resendListener is set right
                // after, pairing this listener with code 27.
                accountController.resendListener = new ResultDispatcher(this, 27);
                return;
            }
            default: {
                // In the default mode, position indexes pickerDialog.countries, and an index at or
                // past the end leaves the selection unchanged. For example, position 5 with 5
                // countries does nothing because 5 > 5 is false.
                CountryPickerDialog pickerDialog = (CountryPickerDialog) this.target;
                ArrayList countries = pickerDialog.countries;
                int position = this.position;
                if (countries != null && countries.size() > position) {
                    ccp.PickerState picker = pickerDialog.picker;
                    CountryItem country = (CountryItem) pickerDialog.countries.get(position);
                    ccp.PickerState x = picker.x;
                    // remember the chosen country when the picker is set to do so
                    if (x.O) {
                        String nameCode = country.nameCode;
                        SharedPreferences.Editor editor = x.e.getSharedPreferences(x.b, 0).edit();
                        editor.putString(x.W, nameCode);
                        editor.apply();
                    }
                    picker.setSelectedCountry(country);
                }
                // The keyboard is hidden and the dialog closed only when a view was passed and the
                // same index still holds a non-null item; a null view leaves the dialog open.
                if (view != null) {
                    ArrayList items = pickerDialog.countries;
                    if (items != null && items.size() > position && pickerDialog.countries.get(position) != null) {
                        ((InputMethodManager) pickerDialog.context.getSystemService("input_method"))
                                .hideSoftInputFromWindow(view.getWindowToken(), 0);
                        pickerDialog.dialog.dismiss();
                    }
                }
                return;
            }
        }
    }
}
