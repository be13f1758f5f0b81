package app.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.hbb20.CountryCodePicker;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MakePaymentActivity;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.objects.AssetObject;
import com.bramelia.app.objects.ProvidersItem;
import com.bramelia.app.prefs.AppPreferences;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bramelia.app.view.TextInputWatcher;

import app.ui2.MultiCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.net.ClickHandler;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.DialogPlus;
import app.lists.EndlessListListener;
import app.activation.AccountController;
import app.core.Color2;
import app.core.Drawable2;
import app.core.Layout;
import app.core.ResourceIds;
import app.core.StringIds;
import app.core.ViewIds;
import app.maps.TextHelper;
import app.multi.StringUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static fields are overwritten by every onCreateView, so they always refer to the most
 * recently created instance. updateSwitchView uses them without an instance.
 */
public class MakePaymentFragment extends Fragment {
    public static AppPreferences prefs;
    public static MakePaymentActivity activity;
    public static Context appContext;
    public static LinearLayout switchView;
    public static boolean switchShown;

    public View rootView;
    public RelativeLayout btnPayOpen;
    public RelativeLayout btnPayAirtel;
    public RelativeLayout btnPayTigo;
    public RelativeLayout paybillView, directPayView;
    public AssetObject asset;
    public String dialNumber = "";
    public ImageView dailyCheck, weeklyCheck, monthlyCheck;
    public EditText phoneNumberEditText, amountEditText;
    public FirmaTextView phoneNumberText, defaultNumber;
    public CountryCodePicker countryPicker, defaultCountryPicker;
    public RelativeLayout btnDaily, btnWeekly, btnMonthly;
    public RelativeLayout btnOpen, btnAirtel, btnTigo;
    public LinearLayout paymentButtons;
    public EditText defaultPhoneNumberEditText;
    public RelativeLayout changeNumberView, defaultNumberView, defaultNumberEditView, btnChangeNumber;
    public FirmaTextView choosePlan;

    public RelativeLayout btnMyNumber, btnOtherNumber, btnPay30Days;
    public ImageView myNumberDiv, otherNumberDiv;
    public RelativeLayout otherNumberView;
    public FirmaTextView myNumberText, otherNumberText;
    public boolean showDirectPay;

    public MaterialRippleLayout openRips, airtelRips, tigoRips, ussdOpenRips, ussdAirtelRips, ussdTigoRips;

    public boolean openEnabled, tigoEnabled, airtelEnabled, ussdOpenEnabled, ussdTigoEnabled, ussdAirtelEnabled;
    public FirmaTextView dailyH, weeklyH, monthlyH, dailyAmount, weeklyAmount, monthlyAmount, dailyPaid, weeklyPaid, monthlyPaid;
    public FirmaTextView dailyAmountCurrency, weeklyAmountCurrency, monthlyAmountCurrency;
    public FirmaTextView paymentProvidersH, paymentOptionH;
    public boolean paymentInitialized = false;
    public String paymentDays = "daily";
    public int paymentAmount = 0, paymentTotal, pendingTotal, selectedCount;

    public SeekBar planSeekBar;
    public RelativeLayout sliderMarker;
    public LinearLayout sliderView, buttonRipView;

    public String fromNumber = "", loanNumber = "", paymentProvider = "open", providerId = "", providerName = "";
    public String currencyCode = "MXN";

    public FirebaseRemoteConfig paymentConfig;
    public String hasSlider = "";
    public TextView valueText;
    public SeekBarListener sliderListener;
    /**
     * Starts as the raw value 20 and is replaced by a pixel value when the bar reaches its max.
     */
    public int markerOffsetDp = 20;
    public String planName = "";

    /**
     * selectedDays starts equal to sliderDefault and is overwritten whenever the slider is shown.
     */
    public int minDays = 3, sliderMax = 7, sliderDefault = 3, selectedDays = 3;
    public boolean sliderEnabled = false, sliderTouched = false;

    /**
     * Does nothing until onCreateView has set prefs and switchView. A "PayOtherConfig" of 0 hides
     * the switch. Any other value shows it only while switchShown is false, and otherwise leaves
     * its visibility as it is.
     */
    public static void updateSwitchView() {

        if ((prefs != null) && (switchView != null)) {
            if (prefs.prefs.sharedPreferences.getInt("PayOtherConfig", 0) == 0) {
                switchView.setVisibility(View.GONE);
            } else {
                if (!switchShown) {
                    switchView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(Layout.fragment_make_payment, container, false);
        // The hosting activity must be a MakePaymentActivity, or this cast throws
        // ClassCastException.
        activity = (MakePaymentActivity) getActivity();
        appContext = activity.getApplicationContext();
        prefs = new AppPreferences(appContext);

        RelativeLayout loadingItems = (RelativeLayout) rootView.findViewById(ViewIds.loadingItems);

        btnDaily = (RelativeLayout) rootView.findViewById(ViewIds.btnDaily);
        btnWeekly = (RelativeLayout) rootView.findViewById(ViewIds.btnWeekly);
        btnMonthly = (RelativeLayout) rootView.findViewById(ViewIds.btnMonthly);
        dailyCheck = (ImageView) rootView.findViewById(ViewIds.dailyCheck);
        weeklyCheck = (ImageView) rootView.findViewById(ViewIds.weeklyCheck);
        monthlyCheck = (ImageView) rootView.findViewById(ViewIds.monthlyCheck);
        countryPicker = (CountryCodePicker) rootView.findViewById(ViewIds.ccp);
        phoneNumberEditText = (EditText) rootView.findViewById(ViewIds.phoneNumberEditText);
        switchView = (LinearLayout) rootView.findViewById(ViewIds.switchView);
        FirmaTextView headerTitle = (FirmaTextView) rootView.findViewById(ViewIds.headerTitle);
        ImageView loadingGif = (ImageView) rootView.findViewById(ViewIds.loadingGif);
        btnOpen = (RelativeLayout) rootView.findViewById(ViewIds.btnOpen);
        btnAirtel = (RelativeLayout) rootView.findViewById(ViewIds.btnAirtel);
        btnTigo = (RelativeLayout) rootView.findViewById(ViewIds.btnTigo);
        phoneNumberText = (FirmaTextView) rootView.findViewById(ViewIds.phoneNumberText);
        phoneNumberText.setText(prefs.getUserPhoneNumber());
        TextHelper.setPhoneText(phoneNumberText, prefs.getUserPhoneNumber());
        paymentButtons = (LinearLayout) rootView.findViewById(ViewIds.paymentButtons);
        paybillView = (RelativeLayout) rootView.findViewById(ViewIds.paybillView);
        directPayView = (RelativeLayout) rootView.findViewById(ViewIds.directPayView);
        openRips = (MaterialRippleLayout) rootView.findViewById(ViewIds.openRips);
        airtelRips = (MaterialRippleLayout) rootView.findViewById(ViewIds.airtelRips);
        tigoRips = (MaterialRippleLayout) rootView.findViewById(ViewIds.tigoRips);
        ussdOpenRips = (MaterialRippleLayout) rootView.findViewById(ViewIds.ussdOpenRips);
        ussdAirtelRips = (MaterialRippleLayout) rootView.findViewById(ViewIds.ussdAirtelRips);
        ussdTigoRips = (MaterialRippleLayout) rootView.findViewById(ViewIds.ussdTigoRips);

        phoneNumberText = (FirmaTextView) rootView.findViewById(ViewIds.phoneNumberText);
        // This text replaces the one set a few lines above, so the view shows the number with a
        // leading "+".
        phoneNumberText.setText("+" + prefs.getUserPhoneNumber());
        paymentProvidersH = (FirmaTextView) rootView.findViewById(ViewIds.paymentProvidersH);
        paymentOptionH = (FirmaTextView) rootView.findViewById(ViewIds.paymentOptionH);

        btnOpen = (RelativeLayout) rootView.findViewById(ViewIds.btnOpen);
        btnAirtel = (RelativeLayout) rootView.findViewById(ViewIds.btnAirtel);
        btnTigo = (RelativeLayout) rootView.findViewById(ViewIds.btnTigo);
        btnPayOpen = (RelativeLayout) rootView.findViewById(ViewIds.btnPayOpen);
        btnPayAirtel = (RelativeLayout) rootView.findViewById(ViewIds.btnPayAirtel);
        btnPayTigo = (RelativeLayout) rootView.findViewById(ViewIds.btnPayTigo);

        btnOpen.setOnClickListener(new PaymentClickListener2(this, 7));
        btnAirtel.setOnClickListener(new PaymentClickListener2(this, 10));
        btnTigo.setOnClickListener(new PaymentClickListener2(this, 12));

        planSeekBar = (SeekBar) rootView.findViewById(ViewIds.seekBar);
        sliderMarker = (RelativeLayout) rootView.findViewById(ViewIds.rlMarker);
        btnPay30Days = (RelativeLayout) rootView.findViewById(ViewIds.btnPay30Days);
        choosePlan = (FirmaTextView) rootView.findViewById(ViewIds.choosePlan);
        sliderView = (LinearLayout) rootView.findViewById(ViewIds.sliderView);
        buttonRipView = (LinearLayout) rootView.findViewById(ViewIds.buttonRipView);

        countryPicker.registerCarrierNumberEditText(phoneNumberEditText);
        // "KE" is only the starting country. setFullNumber below splits the stored number into
        // country and local part.
        countryPicker.setDefaultCountryUsingNameCode("KE");
        countryPicker.setPhoneNumberValidityChangeListener(new EndlessListListener(this, 11));

        fromNumber = prefs.getUserPhoneNumber();

        asset = prefs.getCurrentAssetObject();
        // The asset comes from preferences and may be null. Loan number and currency are taken
        // from it at creation time when it exists.
        if (asset != null) {
            loanNumber = asset.getLoanNumber();
            currencyCode = asset.getCurrencyCode();
        }

        dailyH = (FirmaTextView) rootView.findViewById(ViewIds.dailyH);
        weeklyH = (FirmaTextView) rootView.findViewById(ViewIds.weeklyH);
        monthlyH = (FirmaTextView) rootView.findViewById(ViewIds.monthlyH);
        dailyAmountCurrency = (FirmaTextView) rootView.findViewById(ViewIds.dailyAmountCurrency);
        weeklyAmountCurrency = (FirmaTextView) rootView.findViewById(ViewIds.weeklyAmountCurrency);
        monthlyAmountCurrency = (FirmaTextView) rootView.findViewById(ViewIds.monthlyAmountCurrency);

        myNumberText = (FirmaTextView) rootView.findViewById(ViewIds.myNumberText);
        otherNumberText = (FirmaTextView) rootView.findViewById(ViewIds.otherNumberText);

        dailyAmount = (FirmaTextView) rootView.findViewById(ViewIds.dailyAmount);
        weeklyAmount = (FirmaTextView) rootView.findViewById(ViewIds.weeklyAmount);
        monthlyAmount = (FirmaTextView) rootView.findViewById(ViewIds.monthlyAmount);

        dailyPaid = (FirmaTextView) rootView.findViewById(ViewIds.dailyPaid);
        weeklyPaid = (FirmaTextView) rootView.findViewById(ViewIds.weeklyPaid);
        monthlyPaid = (FirmaTextView) rootView.findViewById(ViewIds.monthlyPaid);

        RelativeLayout btnContinue = (RelativeLayout) rootView.findViewById(ViewIds.btnContinue);

        amountEditText = (EditText) rootView.findViewById(ViewIds.amountEditText);
        TextInputWatcher amountFormatter = new TextInputWatcher();
        amountFormatter.editText = amountEditText;
        amountEditText.addTextChangedListener(amountFormatter);

        btnMyNumber = (RelativeLayout) rootView.findViewById(ViewIds.btnMyNumber);
        btnOtherNumber = (RelativeLayout) rootView.findViewById(ViewIds.btnOtherNumber);
        myNumberDiv = (ImageView) rootView.findViewById(ViewIds.myNumberDiv);
        otherNumberDiv = (ImageView) rootView.findViewById(ViewIds.otherNumberDiv);

        otherNumberView = (RelativeLayout) rootView.findViewById(ViewIds.otherNumberView);
        sliderListener = new SeekBarListener(this, 1);
        planSeekBar.setOnSeekBarChangeListener(sliderListener);

        final Handler handler = new Handler();

        amountEditText.addTextChangedListener(new PhoneTextWatcher(this, handler, 0));

        new Thread(new InitRunnable(this, 1)).start();

        btnPayOpen.setOnClickListener(new PaymentClickListener2(this, 13));
        btnPayAirtel.setOnClickListener(new PaymentClickListener2(this, 14));
        btnPayTigo.setOnClickListener(new PaymentClickListener2(this, 0));
        btnMyNumber.setOnClickListener(new PaymentClickListener2(this, 1));
        btnOtherNumber.setOnClickListener(new PaymentClickListener2(this, 2));

        updateSwitchView();

        btnDaily.setOnClickListener(new PaymentClickListener2(this, 6));
        btnWeekly.setOnClickListener(new PaymentClickListener2(this, 8));
        btnMonthly.setOnClickListener(new PaymentClickListener2(this, 9));
        btnPay30Days.setOnClickListener(new PaymentClickListener2(this, 3));

        changeNumberView = (RelativeLayout) rootView.findViewById(ViewIds.changeNumberView);
        defaultNumberView = (RelativeLayout) rootView.findViewById(ViewIds.defaultNumberView);
        defaultNumberEditView = (RelativeLayout) rootView.findViewById(ViewIds.defaultNumberEditView);
        btnChangeNumber = (RelativeLayout) rootView.findViewById(ViewIds.btnChangeNumber);
        defaultNumber = (FirmaTextView) rootView.findViewById(ViewIds.defaultNumber);
        defaultCountryPicker = (CountryCodePicker) rootView.findViewById(ViewIds.ccd);

        defaultPhoneNumberEditText = (EditText) rootView.findViewById(ViewIds.defaultPhoneNumberEditText);

        defaultCountryPicker.registerCarrierNumberEditText(defaultPhoneNumberEditText);
        defaultCountryPicker.setDefaultCountryUsingNameCode("KE");
        defaultCountryPicker.setPhoneNumberValidityChangeListener(new MultiCallback(this));

        fromNumber = prefs.getUserPhoneNumber();
        defaultCountryPicker.setFullNumber(fromNumber);

        // Local numbers are shown with a leading zero
        if (!defaultPhoneNumberEditText.getText().toString().isEmpty()) {
            // The "0" is added to the local part only, and only when it is non-empty and does not
            // already start with 0.
            if (!defaultPhoneNumberEditText.getText().toString().startsWith("0")) {
                defaultPhoneNumberEditText.setText("0" + defaultPhoneNumberEditText.getText().toString());
            }
        }
        // Filters apply to later edits and to text set afterwards. The number written above was
        // set before the filter, so it is not trimmed.
        defaultPhoneNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        phoneNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

        // Vehicle label: make, first model word and any storage ("GB") parts
        String vehicleName = asset == null ? "" : asset.getVehicleMakeName() + " " + asset.getVehicleModelName();
        // Example: make "M" and model "A1 Pro 64GB" give "M A1 64GB". Model "A1 64GB Blue" gives
        // "M A1 64GB". An empty model splits to one empty part, so the label stays make plus a
        // space.
        String splitString[] = asset == null ? new String[0] : asset.getVehicleModelName().split(" ");
        if (splitString.length > 0 && splitString[0].length() > 0) {
            String baseName = asset.getVehicleMakeName() + " " + splitString[0];
            if (splitString.length > 1 && splitString[1].contains("GB")) {
                vehicleName = baseName + " " + splitString[1];
            } else {
                vehicleName = baseName;
            }
            // A storage part is kept only in the second or third word of the model name.
            if (splitString.length > 2 && splitString[2].contains("GB")) {
                vehicleName = vehicleName + " " + splitString[2];
            }
        }

        defaultNumber.setText("" + vehicleName);

        btnChangeNumber.setOnClickListener(new PaymentClickListener2(this, 4));

        new Thread(new InitRunnable(this, 0)).start();

        if (asset != null) {
            // The asset type is compared as text, and "4" here matches the numeric check against 4
            // used elsewhere.
            if (("" + asset.getAssetTypeId()).equals("4")) {
                updateSliderVisibility();
            } else {
                sliderView.setVisibility(View.GONE);
                buttonRipView.setVisibility(View.VISIBLE);
            }
        } else {
            sliderView.setVisibility(View.GONE);
            buttonRipView.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 123: {
                // An empty grantResults array means the request was interrupted, and it is treated
                // the same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    Toast.makeText(activity, appContext.getResources().getString(StringIds.permallow), Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    public final void callPhone() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 123 must match the case in onRequestPermissionsResult, which calls
            // callPhone again once permission is granted.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 123);
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Uri.encode escapes '#' and similar characters, so a USSD code survives in the
                // tel: URI instead of being cut off as a fragment.
                intent.setData(Uri.parse("tel:" + Uri.encode(dialNumber)));
                startActivity(intent);
            } catch (SecurityException e) {
                e.printStackTrace();
            }

        }

    }

    // Shows the processing dialog and starts the direct payment
    public final void showProcessPaymentDialog() {
        View dialogView = activity.getLayoutInflater().inflate(Layout.dialog_content_process_payment, null);
        DialogPlusBuilder builder = DialogPlus.newDialog(activity);
        builder.setContentHolder(new ViewHolder(dialogView));
        builder.setGravity(android.view.Gravity.BOTTOM);
        builder.setContentBackgroundResource(Color2.transparent);
        DialogPlus dialog = builder.create();
        View holderView = dialog.getHolderView();
        ImageView progressWheel = (ImageView) holderView.findViewById(ViewIds.progressWheel);
        RelativeLayout loadingItems = (RelativeLayout) holderView.findViewById(ViewIds.loadingItems);
        RelativeLayout btnSuccess = (RelativeLayout) loadingItems.findViewById(ViewIds.btnSuccess);
        FirmaTextView btnSuccessText = (FirmaTextView) loadingItems.findViewById(ViewIds.btnSuccessText);
        FirmaTextView errorTextHeader = (FirmaTextView) loadingItems.findViewById(ViewIds.errorTextHeader);
        FirmaTextView errorText = (FirmaTextView) loadingItems.findViewById(ViewIds.errorText);
        FirmaTextView btnErrorText = (FirmaTextView) loadingItems.findViewById(ViewIds.btnErrorText);
        RelativeLayout activeView = (RelativeLayout) holderView.findViewById(ViewIds.activeView);
        RelativeLayout pendingCounterView = (RelativeLayout) holderView.findViewById(ViewIds.pendingCounterView);
        FirmaTextView counterText = (FirmaTextView) holderView.findViewById(ViewIds.counterText);
        ImageView progressWheelWallet = (ImageView) holderView.findViewById(ViewIds.progressWheelWallet);
        RelativeLayout btnConfirmPayment = (RelativeLayout) holderView.findViewById(ViewIds.btnConfirmPayment);
        MaterialRippleLayout confirmRips = (MaterialRippleLayout) holderView.findViewById(ViewIds.confirmRips);
        TextView payAmount = (FirmaTextView) holderView.findViewById(ViewIds.payAmount);
        TextView payCurrency = (FirmaTextView) holderView.findViewById(ViewIds.payCurrency);
        TextView fromNumberView = (FirmaTextView) holderView.findViewById(ViewIds.fromNumber);
        payCurrency.setText(asset.getCurrencyCode().equals("KES") ? "MXN." : asset.getCurrencyCode());
        payAmount.setText(GeneralCommands.formatAmount("" + paymentAmount));
        fromNumberView.setText(fromNumber);
        TextHelper.setPhoneText(fromNumberView, fromNumber);
        RelativeLayout iconView = (RelativeLayout) holderView.findViewById(ViewIds.iconView);
        ImageView payIcon = (ImageView) holderView.findViewById(ViewIds.payIcon);
        if (providerName.toLowerCase().contains("open")) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setBackgroundResource(ResourceIds.rounded_list_transparent_green_stroke);
            payIcon.setImageResource(Drawable2.ics_pay_open_pay);
        } else if (providerName.toLowerCase().contains("airtel")) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setBackgroundResource(ResourceIds.rounded_list_transparent_orange_stroke);
            payIcon.setImageResource(Drawable2.ics_rect_airtel);
        } else if (providerName.toLowerCase().contains("tigo")) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setBackgroundResource(ResourceIds.rounded_list_transparent_white_stroke);
            payIcon.setImageResource(Drawable2.ics_mixx_payment_trans);
        } else {
            iconView.setVisibility(View.GONE);
        }
        iconView.setVisibility(View.GONE);
        ((RelativeLayout) holderView.findViewById(ViewIds.btnBack)).setOnClickListener(new ClickHandler(11, dialog));
        // getCurrentFocus() can be null when no view has focus. The catch keeps that from stopping
        // the payment flow.
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AccountController processor = new AccountController();
        processor.bindViews(activity, loadingItems);
        JSONObject eventData = new JSONObject();
        try {
            eventData.put("loanNumber", loanNumber);
            eventData.put("currency", currencyCode);
            // The amount is logged twice, once as a number under "value" and once as text under
            // "amount".
            eventData.put("value", paymentAmount);
            eventData.put("amount", "" + paymentAmount);
            eventData.put("paymentProvider", paymentProvider);
            eventData.put("fromNumberValue", fromNumber);
            eventData.put("paymentDaysOption", paymentDays);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is logged before startPayment, so it is recorded even if the payment later
        // fails.
        GeneralCommands.logEventWithData(activity, "add_to_cart", "add_to_cart", eventData);
        // selectedDays is sent as a string. It keeps its default of 3 unless the slider or config
        // changed it.
        processor.initiatePayment(loanNumber, currencyCode, paymentAmount, providerId, fromNumber, "" + selectedDays, dialog);
        processor.paymentFailureListener = new ResultCallback(dialog, 3);
        dialog.show();
    }

    // Shows the manual (USSD) payment instructions for a provider
    public final void showPaymentInstructions(String provider, String dialNumber, String fallbackAccount, String amountText) {
        View dialogView = activity.getLayoutInflater().inflate(Layout.dialog_content_payment_ussd, null);
        // Stored in the field because callPhone dials whatever dialNumber holds when it runs.
        this.dialNumber = dialNumber;
        DialogPlusBuilder builder = DialogPlus.newDialog(activity);
        builder.setContentHolder(new ViewHolder(dialogView));
        builder.setGravity(android.view.Gravity.BOTTOM);
        builder.setContentBackgroundResource(Color2.black);
        DialogPlus dialog = builder.create();
        View holderView = dialog.getHolderView();
        RelativeLayout loadingItems = (RelativeLayout) holderView.findViewById(ViewIds.loadingItems);
        RelativeLayout btnSubmit = (RelativeLayout) holderView.findViewById(ViewIds.btnSubmit);
        RelativeLayout iconView = (RelativeLayout) holderView.findViewById(ViewIds.iconView);
        ImageView payIcon = (ImageView) holderView.findViewById(ViewIds.payIcon);
        TextView paymentTitle = (FirmaTextView) holderView.findViewById(ViewIds.paymentTitle);
        TextView paymentText = (FirmaTextView) holderView.findViewById(ViewIds.paymentText);
        ((RelativeLayout) holderView.findViewById(ViewIds.btnBack)).setOnClickListener(new ClickHandler(12, dialog));
        // Asset type 4 pays against the user's phone number instead of the loan number
        String accountNumber;
        if (asset != null) {
            accountNumber = asset.getLoanNumber();
            // The override applies only when an asset exists; without one the caller's fallback
            // account is used.
            if (asset.getAssetTypeId() == 4) {
                accountNumber = prefs.getUserPhoneNumber();
            }
        } else {
            accountNumber = fallbackAccount;
        }
        // Only the exact strings "tigo" and "airtel" get their own branch. Any other provider
        // value, including null-safe mismatches, shows the open instructions.
        if (provider.equals("tigo")) {
            iconView.setBackgroundResource(ResourceIds.rounded_list_transparent_white_stroke);
            payIcon.setImageResource(Drawable2.ics_mixx_payment_trans);
            paymentTitle.setText(appContext.getResources().getString(StringIds.howtopayviatigo));
            paymentTitle.setTextColor(appContext.getResources().getColor(Color2.theme_color));
            // Format arguments are inserted before the HTML is parsed, so markup in the string
            // resource decides how the number, account and amount are styled.
            paymentText.setText(Html.fromHtml(appContext.getResources().getString(StringIds.paytigo, this.dialNumber, "650880", accountNumber, amountText)));
            JSONObject eventData = new JSONObject();
            try {
                eventData.put("loanNumber", accountNumber);
                eventData.put("currency", currencyCode);
                eventData.put("value", paymentAmount);
                eventData.put("amount", "" + paymentAmount);
                eventData.put("paymentProvider", paymentProvider);
                eventData.put("fromNumberValue", fromNumber);
                eventData.put("paymentDaysOption", paymentDays);
                eventData.put("pay_option", "tigo");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GeneralCommands.logEventWithData(activity, "click_pay_tigo", "click_pay_tigo", eventData);
        } else if (provider.equals("airtel")) {
            iconView.setBackgroundResource(ResourceIds.rounded_list_transparent_orange_stroke);
            payIcon.setImageResource(Drawable2.ics_rect_airtel);
            paymentTitle.setText(appContext.getResources().getString(StringIds.howtopayviaairtel));
            paymentTitle.setTextColor(appContext.getResources().getColor(Color2.theme_orange));
            paymentText.setText(Html.fromHtml(appContext.getResources()
                    .getString(StringIds.payairtel, this.dialNumber, "650880", accountNumber, amountText)));
            JSONObject eventData = new JSONObject();
            try {
                eventData.put("loanNumber", accountNumber);
                eventData.put("currency", currencyCode);
                eventData.put("value", paymentAmount);
                eventData.put("amount", "" + paymentAmount);
                eventData.put("paymentProvider", paymentProvider);
                eventData.put("fromNumberValue", fromNumber);
                eventData.put("paymentDaysOption", paymentDays);
                eventData.put("pay_option", "airtel");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GeneralCommands.logEventWithData(activity, "click_pay_airtel", "click_pay_airtel", eventData);
        } else {
            iconView.setBackgroundResource(ResourceIds.rounded_list_transparent_green_stroke);
            payIcon.setImageResource(Drawable2.ics_pay_open_pay);
            paymentTitle.setText(appContext.getResources().getString(StringIds.howtopayviaopen));
            paymentTitle.setTextColor(appContext.getResources().getColor(Color2.theme_green));
            paymentText.setText(Html.fromHtml(appContext.getResources().getString(StringIds.payopen, this.dialNumber, "650880", accountNumber, amountText)));
            JSONObject eventData = new JSONObject();
            try {
                eventData.put("loanNumber", asset.getLoanNumber());
                eventData.put("currency", currencyCode);
                eventData.put("value", paymentAmount);
                eventData.put("amount", "" + paymentAmount);
                eventData.put("paymentProvider", paymentProvider);
                eventData.put("fromNumberValue", fromNumber);
                eventData.put("paymentDaysOption", paymentDays);
                eventData.put("pay_option", "open");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GeneralCommands.logEventWithData(activity, "click_pay_open", "click_pay_open", eventData);
        }
        btnSubmit.setOnClickListener(new PaymentClickListener2(this, 11));
        dialog.show();
    }

    // Reads the slider settings from the "tanzania" section of the config
    public final void applySliderConfig(JSONObject config) throws JSONException {
        JSONObject countryConfig = new JSONObject();
        new JSONObject();
        if (config.has("tanzania")) {
            countryConfig = config.getJSONObject("tanzania");
        }
        // A missing or empty "tanzania" section leaves the slider fields unchanged. Once the
        // section has keys, both "show_slider" and "slider_default" must be present, or
        // getBoolean/getInt throws JSONException to the caller.
        if (countryConfig.length() > 0) {
            sliderEnabled = countryConfig.getBoolean("show_slider");
            sliderDefault = countryConfig.getInt("slider_default");
            updateSliderVisibility();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible();
    }

    public final void updatePaymentOptions() {
        if (showDirectPay) {
            paybillView.setVisibility(View.GONE);
            directPayView.setVisibility(View.VISIBLE);
            int count = 0;
            // Each findProvider call overwrites providerId and providerName. After this block they
            // hold the last provider looked up, not necessarily the one the user picks.
            if (openEnabled) {
                if (!StringUtils.isEmpty(findProvider("open"))) {
                    openRips.setVisibility(View.VISIBLE);
                    count++;
                }
            }
            if (airtelEnabled) {
                if (!StringUtils.isEmpty(findProvider("airtel"))) {
                    airtelRips.setVisibility(View.VISIBLE);
                    count++;
                }
            }
            if (tigoEnabled) {
                if (!StringUtils.isEmpty(findProvider("tigo"))) {
                    tigoRips.setVisibility(View.VISIBLE);
                    count++;
                }
            }
            // The weight sum equals the number of direct-pay buttons shown, so the shown buttons
            // fill the row.
            paymentButtons.setWeightSum(count);

            if (ussdOpenEnabled) {
                ussdOpenRips.setVisibility(View.VISIBLE);
            } else {
                ussdOpenRips.setVisibility(View.GONE);
            }
            if (ussdAirtelEnabled) {
                ussdAirtelRips.setVisibility(View.VISIBLE);
            } else {
                ussdAirtelRips.setVisibility(View.GONE);
            }
            if (ussdTigoEnabled) {
                ussdTigoRips.setVisibility(View.VISIBLE);
            } else {
                ussdTigoRips.setVisibility(View.GONE);
            }

            if (ussdTigoEnabled || ussdAirtelEnabled || ussdOpenEnabled) {
                paymentOptionH.setVisibility(View.VISIBLE);
            } else {
                paymentOptionH.setVisibility(View.GONE);
            }

        } else {
            paybillView.setVisibility(View.VISIBLE);
            directPayView.setVisibility(View.GONE);

        }
    }

    public final String findProvider(String pType) {

        // Both fields are cleared first, so when no provider matches they stay empty instead of
        // keeping an earlier match.
        providerId = "";
        providerName = "";
        ArrayList<ProvidersItem> providers = prefs.getProvidersItemObjects();
        // The first provider whose name contains pType, ignoring case, wins. An empty pType
        // matches the first provider in the list.
        for (ProvidersItem providersItem : providers) {
            if (providersItem.getProviderName().toLowerCase().contains(pType.toLowerCase())) {
                providerId = providersItem.getProviderId();
                providerName = providersItem.getProviderName();
                break;
            }
        }
        if (providers.size() > 0) {
            paymentProvidersH.setVisibility(View.GONE);
        } else {
            paymentProvidersH.setVisibility(View.GONE);
        }
        // Returns "" when nothing matches. Callers treat an empty id as "provider not available".
        return providerId;
    }

    public final void updateSliderLabel(int dayCount) {
        String days = appContext.getResources().getString(StringIds.day);
        // Only counts above 1 use the plural string; 0 and negative counts get the singular.
        if (dayCount > 1) {
            days = appContext.getResources().getString(StringIds.days);
        }
        if (sliderMarker != null && planSeekBar != null) {
            // Nothing is positioned until both the seek bar and the marker exist.
            positionSliderBubble(planSeekBar, sliderMarker, dayCount + " " + days);
        }
    }

    public final void updateSliderVisibility() {
        // The slider needs the config flag and an asset of type 4. Everything else gets the fixed
        // plan buttons.
        if (sliderEnabled && asset != null && ("" + asset.getAssetTypeId()).equals("4")) {
            sliderView.setVisibility(View.VISIBLE);
            buttonRipView.setVisibility(View.GONE);
            // selectedDays is what startPayment later receives as the day count, so showing the
            // slider also resets the chosen days to the config default.
            selectedDays = sliderDefault;
            if (planSeekBar != null && sliderMarker != null) {
                // setProgress is clamped to the max the bar has at that moment, so sliderDefault
                // must not exceed the bar's previous max. setMax follows it.
                planSeekBar.setProgress(sliderDefault);
                planSeekBar.setMax(sliderMax);
                choosePlan.setText(appContext.getResources().getString(StringIds.slidetoselect));
                String days = appContext.getResources().getString(StringIds.day);
                if (sliderDefault > 1) {
                    days = appContext.getResources().getString(StringIds.days);
                }
                positionSliderBubble(planSeekBar, sliderMarker, "" + sliderDefault + " " + days);
            }
        } else {

            sliderView.setVisibility(View.GONE);
            // Hiding the slider also switches the heading back to the plan-choice text.
            choosePlan.setText(appContext.getResources().getString(StringIds.choosepaymentplan));
            buttonRipView.setVisibility(View.VISIBLE);

        }

    }

    // Moves the marker bubble above the seek bar thumb
    public final void positionSliderBubble(SeekBar bar, View marker, String label) {
        FirmaTextView progressText = (FirmaTextView) marker.findViewById(ViewIds.tvProgress);
        View arrow = marker.findViewById(ViewIds.vArrow);
        // Before the bar has been laid out its width is 0, so the result comes from padding alone
        // and the bubble sits near the start.
        int trackWidth = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        int paddingLeft = bar.getPaddingLeft();
        // Thumb position is the progress share of the track plus the left padding, in integer
        // math. Example: width 340, paddings 20 and 20 give a 300 px track; progress 3 of max 7
        // gives 3 * 300 / 7 = 128, plus 20 = 148.
        int thumbX = bar.getProgress() * trackWidth / bar.getMax() + paddingLeft;
        // Adds 10 dp converted to pixels (densityDpi / 160 * 10), so at 480 dpi this is 30 px and
        // the marker centre in the example above lands at 178.
        int markerX = Math.round(activity.getResources().getDisplayMetrics().densityDpi / 160.0F * 10.0F) + thumbX;
        if (bar.getProgress() == bar.getMax()) {
            // At the far end the offset becomes 20 dp in pixels (60 px at 480 dpi). The field
            // holds pixels from then on and is read only when progress equals max.
            markerOffsetDp = Math.round(activity.getResources().getDisplayMetrics().densityDpi / 160.0F * 20.0F);
        }
        progressText.setText(label);
        // The label's width is known only after the new text has been measured, so centring waits
        // for a posted run instead of reading getWidth() now.
        progressText.post(() -> {
            // Centres the label on markerX. At max it is also pulled left by the offset.
            float labelX = markerX - progressText.getWidth() / 2f;
            if (bar.getProgress() == bar.getMax()) {
                labelX -= markerOffsetDp;
            }
            progressText.setX(labelX);
            arrow.setX(markerX - arrow.getWidth() / 2f);
        });
    }
}
