/*
 * Builds and drives the loan payment screen. onCreateView chooses one of two layouts from a
 * preference flag, binds the views into fields and gives each button a PaymentClickListener with
 * its own action code. It also starts two StartupRunnable threads and chooses between the day
 * slider and the plan buttons from the asset type. The chosen plan lives in the days and amount
 * fields: applySelectedPlan and applyConfig set them, and refreshHeader and the three bottom-sheet
 * dialogs read them. Of those dialogs, the process dialog passes amount, provider, number and days
 * to AccountController.initiatePayment, and the USSD dialog stores dialNumber for dialPhone.
 * Activity, context, prefs and switchView are static, so updateSwitchVisibility works without an
 * instance once any instance has created its view.
 */
package app.ui;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.media.h_2;

import com.hbb20.CountryCodePicker;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.objects.AssetObject;
import com.bramelia.app.objects.ProvidersItem;
import com.bramelia.app.prefs.AppPreferences;
import com.balysv.materialripple.MaterialRippleLayout;

import app.activation.AccountController;
import app.core.ActionClickListener;
import app.core.ActionClickListener2;
import app.core.Color2;
import app.core.Drawable2;
import app.core.Layout;
import app.core.ResourceIds;
import app.core.StringIds;
import app.core.ViewIds;
import app.lists.EndlessListListener;
import app.maps.TextHelper;
import app.marker.MarkerRunnable;
import app.multi.StringUtils;
import app.net.ClickHandler;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.DialogPlus;
import app.listeners.DefaultPhoneValidityListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import util.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state is held in public fields, so the listener, watcher and runnable classes given "this"
 * can read and change it directly.
 */
public class PaymentFragment extends Fragment {

    /**
     * Static and reassigned by every onCreateView, so all instances share the most recently
     * created host activity.
     */
    public static MainActivity activity;

    /**
     * The application context, used below mainly to look up string and colour resources.
     */
    public static Context context;
    /**
     * Static preferences wrapper, rebuilt in onCreateView; updateSwitchVisibility does nothing
     * while it is still null.
     */
    public static AppPreferences prefs;
    public View rootView;
    public RelativeLayout openButton, airtelButton, bankButton, btnBack, btnDaily, btnWeekly, btnMonthly, assetRips;
    public RelativeLayout payOpenButton, payBankButton, payBbvaButton, myNumberButton, otherNumberButton, btnChangeNumber;
    public RelativeLayout changeNumberView, defaultNumberView, defaultNumberEditView, loanCompleteView;
    public RelativeLayout otherNumberView, paybillView,directPayView;
    public ImageView dailyCheck, weeklyCheck, monthlyCheck, myNumberDiv, otherNumberDiv, loanCongratsImage;
    public LinearLayout paymentButtons, activeLoanView;
    public boolean payEnabled = false;
    public static LinearLayout switchView;
    /**
     * Payment details with defaults; onCreateView overwrites loanNumber and currency from the
     * current asset, and paymentProvider and paymentDays are only sent to analytics in the code
     * shown.
     */
    public String loanNumber = "";
    public String paymentProvider = "safaricom";
    public String providerId = "";
    public String providerName = "";
    public String currency = "MXN";
    public String fromNumber = "";
    public String paymentDays = "daily";
    public String assetTypeName = "";

    public CountryCodePicker countryPicker, defaultCountryPicker;
    public EditText amountEditText, defaultPhoneEdit, phoneEdit;
    public Spinner spinner;
    /**
     * Filled by loadAssetTypeNames with the raw asset objects from preferences.
     */
    public ArrayList assetTypes;
    public static ArrayAdapter adapter;
    /**
     * Amount to pay, in the asset's currency; set from the rates by applySelectedPlan and shown by
     * refreshHeader and the dialogs.
     */
    public double amount = 0.0;
    public String sliderLabel = "";
    public FirmaTextView paymentOptionH,paymentProvidersH, userName, deviceName, deviceDays, amountHeader, loanCongratsText, choosePlan, otherNumberText, myNumberText, dailyAmountCurrency, weeklyAmountCurrency, monthlyAmountCurrency, dailyH, weeklyH, monthlyH, phoneNumberText, defaultNumber;
    public FirmaTextView dailyAmount, weeklyAmount, monthlyAmount, dailyPaid, weeklyPaid, monthlyPaid;
    public AssetObject asset;
    /**
     * When true, updateSwitchVisibility may still hide the switch but never shows it.
     */
    public static boolean switchHidden;
    public MaterialRippleLayout openRips,ussdOpenRips,ussdAirtelRips,ussdBankRips,bankRips,bbvaRips;
    /**
     * Read by updatePaymentOptions to decide which payment buttons appear; none of them is set in
     * the code shown.
     */
    public boolean directPayEnabled,storeEnabled,bankEnabled,ussdOpenEnabled,ussdAirtelEnabled,ussdBankEnabled;

    /**
     * Per-plan amounts; the daily rate is multiplied by the default day count when plan data has
     * not been loaded.
     */
    public double dailyRate, weeklyRate, monthlyRate;

    /**
     * Slider settings; applyConfig can overwrite showSlider and sliderDefault from the remote
     * JSON, while sliderMax stays at 7 here.
     */
    public boolean showSlider = true;
    public int sliderDefault = 7;
    public boolean sliderVisible = false;
    public int sliderMax = 7;
    public SeekBarListener2 sliderListener;
    public FirebaseRemoteConfig lastPaymentTask;
    public String hasSlider = "";
    /**
     * Number of days being paid for, kept as a double; display code truncates it to an int, so 7.0
     * shows as 7.
     */
    public double days = 1.0;
    public RelativeLayout btnPay30Days;
    public RelativeLayout sliderMarker;
    public RelativeLayout btnChangeAmount, btnChangeDays;
    public SeekBar planSeekBar;
    public LinearLayout sliderView, buttonRipView;
    public boolean loading = false;
    /**
     * Number that dialPhone puts in the dial intent; showUssdDialog sets it, and it must still
     * hold that value when the permission result calls dialPhone later.
     */
    public String dialNumber = "";
    public boolean dataLoadedFlag = false;

    // Shows or hides the switch view according to the PayOtherConfig setting
    public static void updateSwitchVisibility() {
        // Both static fields are only set in onCreateView, so calls made before the first view is
        // created do nothing.
        if (prefs != null && switchView != null) {
            // A missing PayOtherConfig key reads as 0, which hides the switch.
            int swVisible = prefs.prefs.sharedPreferences.getInt("PayOtherConfig", 0);
            if(swVisible == 0){
                switchView.setVisibility(View.GONE);

            }else {
                // With a non-zero setting and switchHidden true, the current visibility is left as
                // it is rather than forced visible.
                if (!switchHidden) {
                    switchView.setVisibility(View.VISIBLE);
                }

            }


        }
    }

    public PaymentFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The cast fails unless the host is a MainActivity; it also replaces the static activity,
        // context and prefs shared with every other instance.
        activity = (MainActivity) getActivity();
        context = activity.getApplicationContext();
        prefs = new AppPreferences(context);

        // The two layouts are used interchangeably, so each must contain every view id looked up
        // below, because most results are used without a null check.
        if(prefs.prefs.getBoolean("PaymentFlowTwoEnabled")){
            rootView = inflater.inflate(Layout.fragment_payment_flow_two, container, false);

        }else {
            rootView = inflater.inflate(Layout.fragment_payment, container, false);
        }

        RelativeLayout loadingItems = rootView.findViewById(ViewIds.loadingItems);


        btnBack = rootView.findViewById(ViewIds.btnBack);
        btnDaily = rootView.findViewById(ViewIds.btnDaily);
        btnWeekly = rootView.findViewById(ViewIds.btnWeekly);
        btnMonthly = rootView.findViewById(ViewIds.btnMonthly);
        dailyCheck = rootView.findViewById(ViewIds.dailyCheck);
        weeklyCheck = rootView.findViewById(ViewIds.weeklyCheck);
        monthlyCheck = rootView.findViewById(ViewIds.monthlyCheck);

        ImageView loadingGif = rootView.findViewById(ViewIds.loadingGif);

        userName = rootView.findViewById(ViewIds.userName);
        deviceName = rootView.findViewById(ViewIds.deviceName);
        deviceDays = rootView.findViewById(ViewIds.deviceDays);
        amountHeader = rootView.findViewById(ViewIds.amountHeader);
        btnChangeAmount = rootView.findViewById(ViewIds.btnChangeAmount);
        btnChangeDays = rootView.findViewById(ViewIds.btnChangeDays);

        loanCompleteView = rootView.findViewById(ViewIds.loanCompleteView);
        activeLoanView = rootView.findViewById(ViewIds.activeLoanView);
        loanCongratsText = rootView.findViewById(ViewIds.loanCongratsText);
        loanCongratsImage = rootView.findViewById(ViewIds.loanCongratsImage);
        loanCongratsImage.setImageResource(Drawable2.ics_congrats);

        paymentButtons = rootView.findViewById(ViewIds.paymentButtons);
        paybillView = rootView.findViewById(ViewIds.paybillView);
        directPayView = rootView.findViewById(ViewIds.directPayView);
        bbvaRips = rootView.findViewById(ViewIds.bbvaRips);
        openRips = rootView.findViewById(ViewIds.openRips);
        bankRips = rootView.findViewById(ViewIds.bankRips);

        ussdOpenRips = rootView.findViewById(ViewIds.ussdOpenRips);
        ussdAirtelRips = rootView.findViewById(ViewIds.ussdAirtelRips);
        ussdBankRips = rootView.findViewById(ViewIds.ussdBankRips);

        assetTypeName = "";
        phoneNumberText = rootView.findViewById(ViewIds.phoneNumberText);
        phoneNumberText.setText("+" + prefs.getUserPhoneNumber());
        // The raw number is first shown with a "+" prefix and then handed to TextHelper, which
        // gets the final say on the displayed text.
        TextHelper.setPhoneText(phoneNumberText, prefs.getUserPhoneNumber());

        openButton = rootView.findViewById(ViewIds.btnOpen);
        airtelButton = rootView.findViewById(ViewIds.btnAirtel);
        bankButton = rootView.findViewById(ViewIds.btnBank);

        payOpenButton = rootView.findViewById(ViewIds.btnPayOpen);
        payBankButton = rootView.findViewById(ViewIds.btnPayBank);
        payBbvaButton = rootView.findViewById(ViewIds.btnPayBBVA);
        paymentProvidersH = rootView.findViewById(ViewIds.paymentProvidersH);
        paymentOptionH = rootView.findViewById(ViewIds.paymentOptionH);

        // The integer passed to each PaymentClickListener selects its action inside that class;
        // codes 0 to 4 and 8 to 14 are used here and 6 and 7 in refreshHeader, so a new button
        // needs a code not yet taken.
        btnBack.setOnClickListener(new ActionClickListener2(21));
        openButton.setOnClickListener(new PaymentClickListener(this, 11));
        airtelButton.setOnClickListener(new PaymentClickListener(this, 12));
        bankButton.setOnClickListener(new PaymentClickListener(this, 13));

        dailyH = rootView.findViewById(ViewIds.dailyH);
        weeklyH = rootView.findViewById(ViewIds.weeklyH);
        monthlyH = rootView.findViewById(ViewIds.monthlyH);
        dailyAmountCurrency = rootView.findViewById(ViewIds.dailyAmountCurrency);
        weeklyAmountCurrency = rootView.findViewById(ViewIds.weeklyAmountCurrency);
        monthlyAmountCurrency = rootView.findViewById(ViewIds.monthlyAmountCurrency);
        myNumberText = rootView.findViewById(ViewIds.myNumberText);
        otherNumberText = rootView.findViewById(ViewIds.otherNumberText);

        assetRips = rootView.findViewById(ViewIds.assetRips);
        switchView = rootView.findViewById(ViewIds.switchView);


        planSeekBar = rootView.findViewById(ViewIds.seekBar);
        sliderMarker = rootView.findViewById(ViewIds.rlMarker);
        btnPay30Days = rootView.findViewById(ViewIds.btnPay30Days);

        choosePlan = rootView.findViewById(ViewIds.choosePlan);
        sliderView = rootView.findViewById(ViewIds.sliderView);
        buttonRipView = rootView.findViewById(ViewIds.buttonRipView);

        countryPicker = rootView.findViewById(ViewIds.ccp);
        phoneEdit = rootView.findViewById(ViewIds.phoneNumberEditText);
        // Registering the edit text lets the picker judge the typed number against the selected
        // country and report changes to the validity listener.
        countryPicker.registerCarrierNumberEditText(phoneEdit);
        countryPicker.setDefaultCountryUsingNameCode("KE");
        countryPicker.setPhoneNumberValidityChangeListener(new EndlessListListener(this, 13));
        fromNumber = prefs.getUserPhoneNumber();

        asset = prefs.getCurrentAssetObject();
        // If the asset is null or a getter throws, the exception is swallowed and loanNumber,
        // currency and assetTypeName keep their earlier values, initially "", "MXN" and "".
        try {
            loanNumber = asset.getLoanNumber();
            currency = asset.getCurrencyCode();
            assetTypeName = "";
            if (asset != null) {
                assetTypeName = asset.getAssetTypeName();
            }
        } catch (Exception e) {

        }


        dailyAmount = rootView.findViewById(ViewIds.dailyAmount);
        weeklyAmount = rootView.findViewById(ViewIds.weeklyAmount);
        monthlyAmount = rootView.findViewById(ViewIds.monthlyAmount);
        dailyPaid = rootView.findViewById(ViewIds.dailyPaid);
        weeklyPaid = rootView.findViewById(ViewIds.weeklyPaid);
        monthlyPaid = rootView.findViewById(ViewIds.monthlyPaid);
        amountEditText = rootView.findViewById(ViewIds.amountEditText);
        myNumberButton = rootView.findViewById(ViewIds.btnMyNumber);
        otherNumberButton = rootView.findViewById(ViewIds.btnOtherNumber);
        myNumberDiv = rootView.findViewById(ViewIds.myNumberDiv);
        otherNumberDiv = rootView.findViewById(ViewIds.otherNumberDiv);
        otherNumberView = rootView.findViewById(ViewIds.otherNumberView);
        fromNumber = prefs.getUserPhoneNumber();


        changeNumberView = rootView.findViewById(ViewIds.changeNumberView);
        defaultNumberView = rootView.findViewById(ViewIds.defaultNumberView);
        defaultNumberEditView = rootView.findViewById(ViewIds.defaultNumberEditView);
        btnChangeNumber = rootView.findViewById(ViewIds.btnChangeNumber);
        defaultNumber = rootView.findViewById(ViewIds.defaultNumber);
        defaultCountryPicker = rootView.findViewById(ViewIds.ccd);
        defaultPhoneEdit = rootView.findViewById(ViewIds.defaultPhoneNumberEditText);
        defaultCountryPicker.registerCarrierNumberEditText(defaultPhoneEdit);
        defaultCountryPicker.setDefaultCountryUsingNameCode("KE");
        defaultCountryPicker.setPhoneNumberValidityChangeListener(new DefaultPhoneValidityListener(this));
        fromNumber = prefs.getUserPhoneNumber();
        // Loads the user's stored full number into the default-number picker, which writes the
        // national part into defaultPhoneEdit.
        defaultCountryPicker.setFullNumber(fromNumber);


        // Adds a leading zero to a non-empty national number so it reads in local form; for
        // example, 712345678 becomes 0712345678, which fits the 10-character limit.
        if(!defaultPhoneEdit.getText().toString().isEmpty()){
            if(!defaultPhoneEdit.getText().toString().startsWith("0")){
                defaultPhoneEdit.setText("0" + defaultPhoneEdit.getText().toString());
            }

        }

        phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        defaultPhoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        // Shows the device title, or the user's phone number when the asset has no model name.
        defaultNumber.setText(getAssetTitle(asset));


        sliderListener = new SeekBarListener2(this, 1);
        planSeekBar.setOnSeekBarChangeListener(sliderListener);


        // A no-argument Handler binds to the current thread's looper, the main thread here, so the
        // amount watcher can post work back to the UI thread.
        Handler handler = new Handler();
        amountEditText.addTextChangedListener(new PhoneTextWatcher(this, handler, 1));

        btnChangeNumber.setOnClickListener(new PaymentClickListener(this, 14));

        // Runs in the background while view setup continues; anything the runnable changes on
        // screen has to go through the main thread, and it has no set order relative to the second
        // runnable below.
        new Thread(new StartupRunnable(this, 0)).start();

        payOpenButton.setOnClickListener(new PaymentClickListener(this, 0));
        payBankButton.setOnClickListener(new PaymentClickListener(this, 1));
        payBbvaButton.setOnClickListener(new PaymentClickListener(this, 2));

        myNumberButton.setOnClickListener(new PaymentClickListener(this, 3));
        otherNumberButton.setOnClickListener(new PaymentClickListener(this, 4));


        // Called only after switchView has been bound above, so the stored PayOtherConfig value
        // takes effect on this view.
        updateSwitchVisibility();

        btnDaily.setOnClickListener(new PaymentClickListener(this, 8));
        btnWeekly.setOnClickListener(new PaymentClickListener(this, 9));
        btnMonthly.setOnClickListener(new PaymentClickListener(this, 10));


        new Thread(new StartupRunnable(this, 1)).start();


        // Assets other than type 4 use the plan buttons instead of the slider
        if (asset == null || !(asset.getAssetTypeId() + "").equals("4")) {
            sliderView.setVisibility(View.GONE);
            buttonRipView.setVisibility(View.VISIBLE);
        }

        return rootView;
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Clearing the shared flag means the next applySelectedPlan uses the slider default path
        // unless something sets the flag again first.
        MainActivity.dataLoaded = false;

        // Hiding the slider and clearing sliderVisible keeps refreshHeader from showing it again
        // until a new choice sets the flag.
        sliderView.setVisibility(View.GONE);
        sliderVisible = false;

    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 123 is the request code dialPhone uses; on a grant dialPhone runs again, now passes
            // its permission check and dials the stored dialNumber.
            case 123:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialPhone();
                } else {
                    Toast.makeText(activity, context.getResources().getString(StringIds.permallow), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    public final void onResume() {
        super.onResume();

        GeneralCommands.logEvent(activity, "view_page", "view_page");

        // Re-applies the plan on every return to the screen, so the amount and days follow the
        // current report period or the slider default.
        applySelectedPlan();


    }


    /**
     * The progress value is used as a whole number of days for the marker label, while
     * refreshHeader reads the days field, so callers must update that field for the header to
     * match.
     */
    public final void updateDaysLabel(int progress) {
        int moderatedDays = (int) Math.round(progress);
        try {
            moderatedDays = Integer.parseInt(String.valueOf(moderatedDays));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        String days = context.getResources().getString(StringIds.day);

        // Only values above 1 use the plural label; for example, 7 gives "7 " plus the plural
        // string, and 0 or 1 keep the singular one.
        if (moderatedDays > 1) {
            days = context.getResources().getString(StringIds.days);
        }
        if (sliderMarker != null && planSeekBar != null) {
            positionMarker(planSeekBar, sliderMarker, moderatedDays + " " + days);

        }

        refreshHeader();
    }


    /**
     * Builds a short device title from make and model, keeping only the first model word plus any
     * storage words among the next two.
     */
    public final String getAssetTitle(AssetObject asset) {
        String device = "";

        if (asset == null) {
            return prefs.getUserPhoneNumber();
        }
        // With no model name the user's phone number stands in for the title, the same as for a
        // null asset.
        if (StringUtils.isEmpty(asset.getVehicleModelName())) {

            device = prefs.getUserPhoneNumber();

        } else {
            device = asset.getVehicleMakeName() + " " + asset.getVehicleModelName();

            // Example: make "Make" and model "A12 64GB Black" split into three words, giving "Make
            // A12 64GB"; for model "X 4GB 128GB" both later words contain "GB", giving "Make X 4GB
            // 128GB".
            String[] stringArray = asset.getVehicleModelName().split(" ");

            // A model that starts with a space splits into an empty first word, so this check
            // fails and the full "make model" text is kept.
            if (stringArray.length > 0 && stringArray[0].length() > 0) {
                device = asset.getVehicleMakeName() + " " + stringArray[0];

                if (stringArray.length > 1) {
                    if (stringArray[1].contains("GB")) {
                        device = device + " " + stringArray[1];
                    }
                }

                if (stringArray.length > 2) {
                    if (stringArray[2].contains("GB")) {
                        device = device + " " + stringArray[2];
                    }
                }
            }
        }

        return device;
    }

    public final void positionMarker(SeekBar seekBar, View markerView, String label) {
        // A width of 0 means the seek bar has not been laid out, so the work is posted to its
        // message queue with the same label and views, and this call returns without drawing.
        if (seekBar.getWidth() == 0) {
            seekBar.post(new h_2(1, label, this, seekBar, markerView));
            return;
        }
        FirmaTextView markerText = markerView.findViewById(ViewIds.tvProgress);
        View vArrow = markerView.findViewById(ViewIds.vArrow);
        markerText.setText(label);
        // Posting to the marker text runs MarkerRunnable after the new label has been measured, so
        // the marker is placed using the text's updated size.
        markerText.post(new MarkerRunnable(seekBar, vArrow, markerText, 4, false));
    }


    /**
     * Returns the type names in the same order as the stored assets and also stores the raw list
     * in assetTypes; every element must be an AssetObject or the cast throws.
     */
    public final ArrayList loadAssetTypeNames() {
        assetTypes = prefs.getAssetObjects();
        ArrayList names = new ArrayList();
        for (Object name : assetTypes) {
            names.add(((AssetObject) name).getAssetTypeName());
        }
        return names;
    }


    public final void dialPhone() {

        // Without the call permission this only asks for it under code 123 and returns; the dial
        // happens later from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(activity,
                    new String[]{android.Manifest.permission.CALL_PHONE},
                    123);


        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Uri.encode turns "#" into %23, so a code such as one ending in "#" stays part of
                // the number rather than being read as a URI fragment.
                intent.setData(Uri.parse("tel:" + Uri.encode(dialNumber)));
                startActivity(intent);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Shows the in-store payment instructions as a bottom sheet with the current user, device,
     * amount and days.
     */
    public final void showStoreDialog() {


        activity.hideKeyboard();
        View contentView = activity.getLayoutInflater().inflate(Layout.dialog_content_store_categories, null);
        DialogPlusBuilder builder = DialogPlus.newDialog(activity);
        // Set the custom layout as alert dialog view
        ViewHolder dialogContentView = new ViewHolder(contentView);
        builder.setContentHolder(dialogContentView);
        builder.setGravity(android.view.Gravity.BOTTOM);
        builder.setContentBackgroundResource(Color2.black);
        DialogPlus dialog = builder.create();
        // Get the custom alert dialog view widgets reference
        View rootView = dialog.getHolderView();

        RelativeLayout loadingItems = rootView.findViewById(ViewIds.loadingItems);
        View btnBack = rootView.findViewById(ViewIds.btnBack);
        View btnDone = rootView.findViewById(ViewIds.btnDone);

        FirmaTextView instructionsText = rootView.findViewById(ViewIds.instructionsText);
        // The instructions are HTML; LinkMovementMethod and setLinksClickable let the user tap the
        // links inside them.
        instructionsText.setText(AppUtils.toHtml(0, getString(StringIds.forinstorepayments)));
        instructionsText.setMovementMethod(LinkMovementMethod.getInstance());
        instructionsText.setLinksClickable(true);
        instructionsText.setLinkTextColor(Color.parseColor("#9CC652"));

        TextView userName = rootView.findViewById(ViewIds.userName);
        TextView deviceName = rootView.findViewById(ViewIds.deviceName);
        TextView amount = rootView.findViewById(ViewIds.amount);
        TextView deviceDays = rootView.findViewById(ViewIds.deviceDays);


        userName.setText(prefs.getUserName());
        // The raw double is shown after the asset's currency code, so a null asset fails here and
        // 350 shows as "350.0".
        amount.setText(asset.getCurrencyCode() + " " + this.amount);
        String days = context.getResources().getString(StringIds.day);

        // This amounts to days > 1; the count is then truncated, so 7.0 shows as "7 " plus the
        // plural string.
        if (Double.parseDouble("" + this.days) > 1) {
            days = context.getResources().getString(StringIds.days);
        }
        deviceDays.setText((int) this.days + " " + days);
        deviceName.setText(getAssetTitle(asset));


        // Handle done actions
        btnDone.setOnClickListener(new ActionClickListener(6, this, dialog));

        btnBack.setOnClickListener(new ClickHandler(15, dialog));

        dialog.show();

    }


    /**
     * Shows the payment progress sheet and starts the payment through AccountController, which
     * reports into the sheet's loading views.
     */
    public final void showProcessDialog() {


        View contentView = activity.getLayoutInflater().inflate(Layout.dialog_content_process_payment, null);
        DialogPlusBuilder builder = DialogPlus.newDialog(activity);
        // Set the custom layout as alert dialog view
        ViewHolder dialogContentView = new ViewHolder(contentView);
        builder.setContentHolder(dialogContentView);
        builder.setGravity(android.view.Gravity.BOTTOM);
        builder.setContentBackgroundResource(Color2.transparent);
        DialogPlus dialog = builder.create();
        // Get the custom alert dialog view widgets reference
        View rootView = dialog.getHolderView();

        ImageView progress = rootView.findViewById(ViewIds.progressWheel);

        RelativeLayout loadingItems = rootView.findViewById(ViewIds.loadingItems);
        RelativeLayout btnSuccess = loadingItems.findViewById(ViewIds.btnSuccess);
        FirmaTextView successText = loadingItems.findViewById(ViewIds.btnSuccessText);
        FirmaTextView errorTextHeader = loadingItems.findViewById(ViewIds.errorTextHeader);
        FirmaTextView errorText = loadingItems.findViewById(ViewIds.errorText);
        FirmaTextView errorBtnText = loadingItems.findViewById(ViewIds.btnErrorText);

        //payment objects
        RelativeLayout activeView = rootView.findViewById(ViewIds.activeView);
        RelativeLayout pendingCounterView = rootView.findViewById(ViewIds.pendingCounterView);
        FirmaTextView counterText = rootView.findViewById(ViewIds.counterText);
        ImageView progressWheelWallet = rootView.findViewById(ViewIds.progressWheelWallet);
        RelativeLayout btnConfirmPayment = rootView.findViewById(ViewIds.btnConfirmPayment);
        MaterialRippleLayout confirmRips = rootView.findViewById(ViewIds.confirmRips);

        TextView payAmount = rootView.findViewById(ViewIds.payAmount);
        TextView payCurrency = rootView.findViewById(ViewIds.payCurrency);
        TextView payFromNumber = rootView.findViewById(ViewIds.fromNumber);

        // A currency code of "KES" is displayed as "MXN."; any other code from the asset is shown
        // as it is.
        payCurrency.setText(asset.getCurrencyCode().equals("KES")?"MXN.":asset.getCurrencyCode());
         // The amount goes through GeneralCommands.formatAmount as text, for example "350.0",
         // instead of being printed raw.
         payAmount.setText(GeneralCommands.formatAmount(amount+""));
        payFromNumber.setText(fromNumber);
        TextHelper.setPhoneText(payFromNumber, fromNumber);

        activity.hideKeyboard();
        RelativeLayout btnBack = rootView.findViewById(ViewIds.btnBack);
        btnBack.setOnClickListener(new ClickHandler(16, dialog));

        RelativeLayout iconView = rootView.findViewById(ViewIds.iconView);
        ImageView iconImage = rootView.findViewById(ViewIds.payIcon);

        // providerName comes from the most recent findProviderId call, and the checks run in
        // order, so the first substring that matches decides the icon.
        if (providerName.toLowerCase().contains("store")) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setBackgroundResource(ResourceIds.rounded_list_transparent_green_stroke);
            iconImage.setImageResource(Drawable2.ics_pay_open_pay);
        } else if (providerName.toLowerCase().contains("airtel")) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setBackgroundResource(ResourceIds.rounded_list_transparent_orange_stroke);
            iconImage.setImageResource(Drawable2.ics_rect_airtel);
        } else if (providerName.toLowerCase().contains("bbva")) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setBackgroundResource(ResourceIds.rounded_list_transparent_white_stroke);
            iconImage.setImageResource(Drawable2.ics_mixx_payment_trans);
        } else if (providerName.toLowerCase().contains("bank")) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setBackgroundResource(ResourceIds.rounded_list_transparent_white_stroke);
            iconImage.setImageResource(Drawable2.ics_mixx_payment_trans);
        }

        iconView.setVisibility(View.GONE);

        JSONObject data = new JSONObject();
        AccountController accountController = new AccountController();
        // Binding the controller to the sheet's loading views lets it show its success and error
        // states inside this dialog.
        accountController.bindViews(activity, loadingItems);
        // Event data for analytics
        try {
            // The analytics event records the same loan, currency, amount, provider and number
            // values that are passed to initiatePayment below.
            data.put("loanNumber", loanNumber);
            data.put("currency", currency);
            data.put("value", amount);
            data.put("amount", amount + "");
            data.put("paymentProvider", paymentProvider);
            data.put("fromNumberValue", fromNumber);
            data.put("paymentDaysOption", paymentDays);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GeneralCommands.logEventWithData(activity, "add_to_cart","add_to_cart", data);

        // Days are sent as the text of the double, for example "7.0"; providerId must already have
        // been set by findProviderId.
        accountController.initiatePayment(loanNumber, currency, amount, providerId, fromNumber, days + "", dialog);
        // ResultCallback is given the dialog so that a payment failure can act on this same sheet.
        accountController.paymentFailureListener = new ResultCallback(dialog, 3);




        dialog.show();

    }

    /**
     * Shows dial instructions for one payment option and stores "from" as the number the dial
     * button will call.
     */
    public final void showUssdDialog(String payOption, String from, String loanNo, String transactionId) {


        View contentView = activity.getLayoutInflater().inflate(Layout.dialog_content_payment_ussd, null);

        dialNumber = from;


        DialogPlusBuilder builder = DialogPlus.newDialog(activity);
        // Set the custom layout as alert dialog view
        ViewHolder dialogContentView = new ViewHolder(contentView);
        builder.setContentHolder(dialogContentView);
        builder.setGravity(android.view.Gravity.BOTTOM);
        builder.setContentBackgroundResource(Color2.black);
        DialogPlus dialog = builder.create();

        // Get the custom alert dialog view widgets reference
        View rootView = dialog.getHolderView();

        RelativeLayout loadingItems = rootView.findViewById(ViewIds.loadingItems);

        View btnDial = rootView.findViewById(ViewIds.btnSubmit);
        RelativeLayout iconView = rootView.findViewById(ViewIds.iconView);
        ImageView iconImage = rootView.findViewById(ViewIds.payIcon);
        TextView instructionTitle = rootView.findViewById(ViewIds.paymentTitle);
        TextView instructionText = rootView.findViewById(ViewIds.paymentText);
        RelativeLayout btnBack = rootView.findViewById(ViewIds.btnBack);
        btnBack.setOnClickListener(new ClickHandler(17, dialog));

        // The reference starts as the given loan number, is replaced by the asset's loan number
        // when an asset exists, and by the user's phone number for asset type 4; for example, a
        // type 4 asset always uses the phone number.
        String reference = loanNo;
        if(asset!=null) {
            reference = asset.getLoanNumber();

            if (asset.getAssetTypeId() == 4) {
                reference = prefs.getUserPhoneNumber();

            }
        }

        // Each option fills the same four format arguments in order: the dial number, a fixed
        // number, the reference and the transaction id.
        if (payOption.equals("bank")) {
            iconView.setBackgroundResource(ResourceIds.rounded_list_transparent_white_stroke);
            iconImage.setImageResource(Drawable2.ics_mixx_payment_trans);

            instructionTitle.setText(context.getResources().getString(StringIds.howtopayviatigo));
            instructionTitle.setTextColor(context.getResources().getColor(Color2.theme_color));
            instructionText.setText(Html.fromHtml(context.getResources().getString(StringIds.paytigo, dialNumber,"650880", reference, transactionId)));


            JSONObject data = new JSONObject();
            // Event data for analytics
            try {
                data.put("loanNumber", reference);
                data.put("currency", currency);
                data.put("value", amount);
                data.put("amount", amount + "");
                data.put("paymentProvider", paymentProvider);
                data.put("fromNumberValue", fromNumber);
                data.put("paymentDaysOption", paymentDays);
                data.put("pay_option", "bank");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            GeneralCommands.logEventWithData(activity, "click_pay_bank","click_pay_bank", data);


        } else if (payOption.equals("airtel")) {

            iconView.setBackgroundResource(ResourceIds.rounded_list_transparent_orange_stroke);
            iconImage.setImageResource(Drawable2.ics_rect_airtel);

            instructionTitle.setText(context.getResources().getString(StringIds.howtopayviaairtel));
            instructionTitle.setTextColor(context.getResources().getColor(Color2.theme_orange));
            instructionText.setText(Html.fromHtml(context.getResources().getString(StringIds.payairtel, dialNumber,"650880", reference, transactionId)));

            JSONObject data = new JSONObject();
            // Event data for analytics
            try {
                data.put("loanNumber", reference);
                data.put("currency", currency);
                data.put("value", amount);
                data.put("amount", amount + "");
                data.put("paymentProvider", paymentProvider);
                data.put("fromNumberValue", fromNumber);
                data.put("paymentDaysOption", paymentDays);
                data.put("pay_option", "airtel");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            GeneralCommands.logEventWithData(activity, "click_pay_airtel","click_pay_airtel", data);

        } else {

            iconView.setBackgroundResource(ResourceIds.rounded_list_transparent_green_stroke);
            iconImage.setImageResource(Drawable2.ics_pay_open_pay);

            instructionTitle.setText(context.getResources().getString(StringIds.howtopayviaopen));
            instructionTitle.setTextColor(context.getResources().getColor(Color2.theme_green));
            instructionText.setText(Html.fromHtml(context.getResources().getString(StringIds.payopen, dialNumber, "650880", reference, transactionId)));

            JSONObject data = new JSONObject();
            // Event data for analytics
            try {
                data.put("loanNumber", asset.getLoanNumber());
                data.put("currency", currency);
                data.put("value", amount);
                data.put("amount", amount + "");
                data.put("paymentProvider", paymentProvider);
                data.put("fromNumberValue", fromNumber);
                data.put("paymentDaysOption", paymentDays);
                data.put("pay_option", "store");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            GeneralCommands.logEventWithData(activity, "click_pay_store","click_pay_store", data);


        }

        // Code 7 with "from" selects the dial action in ActionClickListener.
        btnDial.setOnClickListener(new ActionClickListener(7, this, from));

        dialog.show();

    }


    /**
     * Applies the remote settings under the "mexico" key; when that key is missing or its object
     * is empty, nothing changes.
     */
    public final void applyConfig(JSONObject config) throws JSONException {
        JSONObject mexicoConfig = new JSONObject();
        new JSONObject();

        if (config.has("mexico")) {
            mexicoConfig = config.getJSONObject("mexico");
        }


        if (mexicoConfig.length() > 0) {

            // Missing keys make getBoolean or getInt throw JSONException to the caller; if only
            // slider_default is missing, showSlider has already been changed.
            showSlider = mexicoConfig.getBoolean("show_slider");
            sliderDefault = mexicoConfig.getInt("slider_default");

            // Re-applies the plan so the new default day count and slider setting take effect
            // right away.
            applySelectedPlan();


        }


    }


    /**
     * Chooses between the paybill view and the direct-pay buttons and sizes the button row by how
     * many buttons are shown.
     */
    public final void updatePaymentOptions() {

        if(directPayEnabled){
            paybillView.setVisibility(View.GONE);
            directPayView.setVisibility(View.VISIBLE);
            bbvaRips.setVisibility(View.VISIBLE);
            // Example: in the first flow with store and bank providers both found, the weight sum
            // is 1 + 1 + 1 = 3; in the second flow it is 2.
            int count = 1;

            // The second payment flow does not count the BBVA button
            if(prefs.prefs.getBoolean("PaymentFlowTwoEnabled")){
                count = 0;
            }
            if(storeEnabled){
                // findProviderId overwrites providerId and providerName, so after this method they
                // hold the last lookup made (bank when that flag is on).
                if(!StringUtils.isEmpty(findProviderId("store"))) {
                    count = count + 1;
                    openRips.setVisibility(View.VISIBLE);
                }
            }
            if(bankEnabled){
                if(!StringUtils.isEmpty(findProviderId("bank"))) {
                    count = count + 1;
                    bankRips.setVisibility(View.VISIBLE);
                }
            }

            paymentButtons.setWeightSum(count);

            if(ussdOpenEnabled){
                ussdOpenRips.setVisibility(View.VISIBLE);
            }else{
                ussdOpenRips.setVisibility(View.GONE);
            }
            if(ussdAirtelEnabled){
                ussdAirtelRips.setVisibility(View.VISIBLE);
            }else{
                ussdAirtelRips.setVisibility(View.GONE);
            }
            if(ussdBankEnabled){
                ussdBankRips.setVisibility(View.VISIBLE);
            }else{
                ussdBankRips.setVisibility(View.GONE);
            }

            // The options header is hidden only when all three USSD options are off.
            if(!ussdBankEnabled && !ussdAirtelEnabled && !ussdOpenEnabled) {
                paymentOptionH.setVisibility(View.GONE);
            }else{
                paymentOptionH.setVisibility(View.VISIBLE);
            }
        }else{
            paybillView.setVisibility(View.VISIBLE);
            directPayView.setVisibility(View.GONE);
        }
    }

    public final void refreshHeader() {

        try {

            // Views may not be inflated yet
            if (userName != null && deviceName != null && deviceDays != null && amountHeader != null) {

                userName.setText(prefs.getUserName());
                deviceName.setText(getAssetTitle(asset));

                int dayCount = (int) days;

                // The local "days" string hides the field, which is why the day count is read
                // through this.days.
                String days = context.getResources().getString(StringIds.day);
                if (this.days > 1) {
                    days = context.getResources().getString(StringIds.days);
                }

                deviceDays.setText(dayCount + " " + days);

                // Shows the raw double, for example "MXN 350.0", and needs a non-null asset.
                amountHeader.setText(asset.getCurrencyCode() + " " + amount);

                if (sliderVisible) {
                    sliderView.setVisibility(View.VISIBLE);
                } else {
                    sliderView.setVisibility(View.GONE);
                }
            }

            // Assigned on every refresh; each call replaces the previous listeners rather than
            // adding to them.
            btnChangeAmount.setOnClickListener(new PaymentClickListener(this, 6));
            btnChangeDays.setOnClickListener(new PaymentClickListener(this, 7));

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }


    public final void applySelectedPlan() {


        // When plan data has loaded, the report period picks the plan; a period matching none of
        // the three leaves days and amount unchanged.
        if (MainActivity.dataLoaded) {


            if (MainActivity.reportPeriod.equals("daily")) {

                days = 1.0;
                amount = dailyRate;
                // performClick runs the same listener as a tap on the daily button (code 8), so
                // the screen updates as if the user had chosen it.
                btnDaily.performClick();

            } else if (MainActivity.reportPeriod.equals("weekly")) {
                days = 7.0;
                amount = weeklyRate;
                btnWeekly.performClick();
            }else if (MainActivity.reportPeriod.equals("monthly")) {
                days = 30.0;
                amount = monthlyRate;
                btnMonthly.performClick();
            }


        } else {

            // Example: sliderDefault 7 and dailyRate 50.0 give amount 350.0, the text "350.0" and
            // progress 7; setting the max first keeps the progress from being clamped to an older,
            // smaller max.
            days = sliderDefault;
            planSeekBar.setMax(sliderMax);
            amount = dailyRate * days;
            // setText fires the amount watcher added in onCreateView, so the watcher runs on this
            // programmatic change too.
            amountEditText.setText(amount+"");
            planSeekBar.setProgress((int) days);


        }


        // Only type 4 assets with the slider turned on hide the plan buttons; the slider itself is
        // shown or hidden by refreshHeader from sliderVisible.
        if (showSlider && asset != null && (asset.getAssetTypeId() + "").equals("4")) {

            buttonRipView.setVisibility(View.GONE);

            if (choosePlan != null) {
                choosePlan.setText(context.getResources().getString(StringIds.slidetoselect));
            }


        } else {
            sliderView.setVisibility(View.GONE);
            choosePlan.setText(context.getResources().getString(StringIds.choosepaymentplan));
            buttonRipView.setVisibility(View.VISIBLE);


        }

    }

    /**
     * Returns the id of the first provider whose method contains the key, ignoring case, and
     * stores its id and name in the fields.
     */
    public final String findProviderId(String method) {

        // The fields are cleared first, so with no match both end up "" and "" is returned, which
        // callers test with StringUtils.isEmpty.
        providerId = "";
        providerName = "";
        ArrayList providerItems = prefs.getProvidersItemObjects();


        for (Object item : providerItems) {
            ProvidersItem obj = (ProvidersItem) item;


            // The substring match means the key "bank" also matches a method such as
            // "bank_transfer"; list order decides between several matches.
            if (obj.getMethod().toLowerCase().contains(method.toLowerCase())) {
                providerId = obj.getProviderId();
                providerName = obj.getProviderName();
                break;
            }
        }


        // The providers header follows whether any providers exist at all, not whether this lookup
        // found a match.
        if(providerItems.size()>0){
            paymentProvidersH.setVisibility(View.VISIBLE);
        }else{
            paymentProvidersH.setVisibility(View.GONE);
        }


        return providerId;
    }
}
