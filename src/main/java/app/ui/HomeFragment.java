/*
 * Builds the home screen: it inflates one of two layouts chosen by a stored flag, binds the views,
 * and sorts the stored assets into per-type lists that drive the device tabs and which sections
 * show. When the stored asset list is empty, it requests each loan's details and fills the lists
 * later through callbacks. Clicks go to LoanDetailClickListener and ActionClickListener2 instances
 * chosen by integer codes. Remote Config is fetched and watched to feed the two carousels, and a
 * connectivity receiver is registered from onStart to onStop. onCreateView must run first, because
 * the other instance methods and the static helpers read the views and static fields it sets.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.objects.AssetObject;
import com.bramelia.app.objects.LoanListItemObject;
import com.bramelia.app.prefs.AppPreferences;
import com.balysv.materialripple.MaterialRippleLayout;

import app.activation.AccountController;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import app.core.ActionClickListener2;
import app.core.Color2;
import app.core.Dimen;
import app.core.Drawable2;
import app.core.Layout;
import app.core.PrefsStore;
import app.core.ResourceIds;
import app.core.StringIds;
import app.core.ViewIds;
import app.multi.LoanCallbackData;
import app.multi.SlideViewListener;
import app.multi.MultiTypeDispatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {
    /**
     * Static and reassigned by every onCreateView, so they always hold the most recently created
     * view's preferences, activity, context and name views; the static helpers below depend on
     * them being set.
     */
    public static AppPreferences sessionPrefs;
    public static MainActivity activity;
    public static Context appContext;
    public static FirmaTextView userNameView, userInitialsView;
    public View rootView;
    public RelativeLayout loadingItemsView;
    public RelativeLayout networkView, btnNetwork, tempUnlockView, countView, btnPay, btnUnlock, loanCompleteView, btnUnlockTip, btnPayTip;
    public ImageView progressWheelNetwork, unlockLockIcon, unlockIcon, payIcon;
    public ImageView iconSimu, iconBoda, iconTv, iconTukTuk, iconGari;
    public ScrollView scrollView;
    public LinearLayout activeLoanView, assetsView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Raw list of AssetObject; replaced in onCreateView by the stored asset list, or by the list
     * that loadLoanList returns and fills asynchronously.
     */
    public ArrayList loanAssets = new ArrayList<>();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    public RelativeLayout jijengeContainer, btnNotifications, btnRefreshAccount, btnSimu, btnBoda, btnTv, btnTukTuk, btnGari, btnDaily, btnWeekly, btnMonthly;
    public CountDownTimer countDownTimer;
    public FirmaTextView deviceActiveDateText, deviceActiveHourText, daysValueText, hoursValueText, minutesValueText, secondsValueText, unlockText, amountValueText, amountToUnlockLabelText;
    public FirmaTextView issueDateText, loanBalanceText, loanTotalPaymentText, asOfText, loanDailyAmountText, loanWeeklyAmountText, loanMonthlyAmountText, totalPaymentText, outstandingBalanceText, installmentAmountText, dailyPaymentText, progressText;
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Created in onCreateView, which runs before onStart in the fragment lifecycle, so it already
     * exists when onStart registers it.
     */
    public androidx.appcompat.app.i0_2 connectivityReceiver;
    /**
     * Set only after a registration succeeds and cleared only after an unregistration succeeds, so
     * onStart never registers twice and onStop never unregisters a receiver that was not
     * registered.
     */
    public boolean receiverRegistered = false;
    public LayoutInflater layoutInflater;
    public AssetObject selectedAsset;
    public MaterialRippleLayout mainRipple, simuRipple, bodaRipple, tvRipple, tukTukRipple, gariRipple, unlockRipple, statementRipple, statementCompleteRipple, unlockToolTipRipple, payToolTipRipple;
    public LinearLayout secondaryDevicesContainer;
    public RelativeLayout unlockLimitView;
    public RelativeLayout activeUntilView;
    public RelativeLayout btnCheckProgress, btnDownloadStatement, btnDownloadStatementComplete, btnUserIcon;
    /**
     * Each per-type list is filled by addAssetByType according to the asset type id and emptied in
     * place by clearAssets; the references never change.
     */
    public final ArrayList simuAssets = new ArrayList<>();
    public final ArrayList bodaAssets = new ArrayList<>();
    public final ArrayList tvAssets = new ArrayList<>();
    public final ArrayList tukTukAssets = new ArrayList<>();
    public final ArrayList gariAssets = new ArrayList<>();
    /**
     * Counts only assets whose type id is 1 to 5; any other id is left out of this count and out
     * of the lists.
     */
    public int assetCount = 0;
    /**
     * Reset to null each time showDeviceTabs rebuilds the tabs.
     */
    public View selectedAssetView = null;
    //carousel
    public CarouselView primaryCarousel, secondaryCarousel;
    public ViewListener primarySlideListener, secondarySlideListener;
    public String title = "";
    /**
     * Its length of five sets the page count in setupCarousel.
     */
    public final int[] carouselTitleIds = new int[]{Drawable2.t1, Drawable2.t2, Drawable2.t3, Drawable2.t4, Drawable2.t5};

    public boolean firstLoad = true;
    public FirebaseRemoteConfig remoteConfigTask;
    /**
     * Kept so that fetchConfigOnce can replace an earlier registration and onDestroyView can
     * remove it.
     */
    private ConfigUpdateListenerRegistration configUpdateRegistration;
    // Tooltip carousel values read by TooltipFetchListener.
    public String carouselMsg, carouselMsgTwo;
    public boolean carouselFirstTab, carouselFirstLoad, carouselTab;
    public String slideTitle = "";
    public final int[] carouselDescIds = new int[]{Drawable2.p1, Drawable2.p2, Drawable2.p3, Drawable2.p4, Drawable2.p5};
    public boolean firstSlideFlag = true;
    /**
     * Multiplied by 1000 before it is passed to the carousels, so the default of 8 gives 8000 ms
     * per slide.
     */
    public int slideIntervalSeconds = 8;
    public boolean carouselEnabled = true;
    public ImageView mainIcon;
    //SEEKBAR
    public SeekBar progressSeekBar;


    /**
     * Starts DelayedPostRunnable with code 1 on a new thread; onCreateView starts the same
     * runnable with code 0.
     */
    public static void runInBackground(final HomeFragment fragment) {
        new Thread(new DelayedPostRunnable(fragment, 1)).start();
    }

    /**
     * Update UI based on unlock state
     */
    public static void updateUnlockState(RelativeLayout unlockLimitView,
                                         FirmaTextView unlockText,
                                         ImageView unlockIcon,
                                         RelativeLayout btnUnlock,
                                         long temporaryActiveTill) {
        // A negative deadline marks the unlock limit as reached: the method shows the limit view
        // and the temporary-unlock text, stores 0 so the next call takes the zero branch, and
        // enables the button again. It needs appContext and sessionPrefs, so onCreateView must
        // have run.
        if (temporaryActiveTill < 0) {
            Toast.makeText(appContext, appContext.getResources().getString(StringIds.maxunlockattempts), Toast.LENGTH_SHORT).show();
            unlockLimitView.setVisibility(View.VISIBLE);
            unlockText.setText(appContext.getResources().getString(StringIds.temporaryunlock));
            unlockIcon.setImageResource(Drawable2.ics_unlock_locked);
            btnUnlock.setBackgroundResource(ResourceIds.rounded_list_button_orange);
            sessionPrefs.setTemporaryActiveTill(0);
            btnUnlock.setEnabled(true);
            return;
        }

        // Only zero reaches this point, and it means no temporary unlock is pending, so the views
        // are left as they are.
        if (temporaryActiveTill <= 0) {
            return;
        }

        // A positive deadline hides the limit view and disables the button; the button is enabled
        // again only when the deadline has already passed.
        unlockLimitView.setVisibility(View.GONE);
        btnUnlock.setEnabled(false);

        // The deadline is an epoch-millisecond time, so with the deadline 90000 ms ahead of the
        // current time, remaining is 90000 and the countdown runs for 90 seconds.
        long remaining = temporaryActiveTill - System.currentTimeMillis();
        // A deadline that is already in the past shows the already-unlocked text, stores 0 and
        // enables the button, so the next call does nothing.
        if (remaining < 0) {
            unlockText.setText(appContext.getResources().getString(StringIds.devicealreadyunlocked));
            unlockIcon.setImageResource(Drawable2.ics_unlock_timer);
            btnUnlock.setBackgroundResource(ResourceIds.rounded_list_transparent_orange_light_stroke);
            sessionPrefs.setTemporaryActiveTill(0);
            btnUnlock.setEnabled(true);
            return;
        }

        // The countdown gets the remaining milliseconds together with the text, icon and button;
        // the timer icon and outlined background are set right after it starts.
        new OtpCountdownTimer(remaining, unlockText, unlockIcon, btnUnlock).start();
        unlockIcon.setImageResource(Drawable2.ics_unlock_timer);
        btnUnlock.setBackgroundResource(ResourceIds.rounded_list_transparent_orange_light_stroke);
    }

    /**
     * Tries three settings screens, from the most specific to the most general. Each one is
     * checked with resolveActivity before startActivity, and a thrown exception falls through to
     * the next screen, so the method returns after the first screen that opens.
     */
    public static void openNetworkSettings(MainActivity activity) {
        // Network Operator settings (if available)
        Intent fiIntent = new Intent("android.settings.NETWORK_OPERATOR_SETTINGS");
        // NEW_TASK lets the settings screen start in its own task.
        fiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (fiIntent.resolveActivity(activity.getPackageManager()) != null) {
            try {
                activity.startActivity(fiIntent);
                return;
            } catch (Exception e) {
                Log.e("Error", "Failed to open Network Operator settings: " + e.getMessage());
            }
        }

        // Fallback: General wireless/mobile network settings
        Intent wirelessIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        wirelessIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (wirelessIntent.resolveActivity(activity.getPackageManager()) != null) {
            try {
                activity.startActivity(wirelessIntent);
                return;
            } catch (Exception e) {
                Log.e("Error", "Failed to open Wireless settings: " + e.getMessage());
            }
        }

        // Last resort: Main Settings
        Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (settingsIntent.resolveActivity(activity.getPackageManager()) != null) {
            try {
                activity.startActivity(settingsIntent);
            } catch (Exception e) {
                Log.e("Error", "Failed to open General settings: " + e.getMessage());
            }
        } else {
            // Reached only when not even the general settings screen resolves; nothing opens and
            // only a log line is written.
            Log.e("Error", "No Activity found to handle General settings intent");
        }
    }

    /**
     * Takes the FirebaseRemoteConfig instance from TaskDispatcher code 11 and fetches and
     * activates it. The completion goes to TooltipFetchListener code 0 and is tied to the
     * activity, so the Tasks API drops it if the activity stops first.
     */
    public final void fetchConfigOnce() {
        // Initialize the config fetch task
        remoteConfigTask = (FirebaseRemoteConfig) new TaskDispatcher(11, (byte) 0).target;
        remoteConfigTask.fetchAndActivate().addOnCompleteListener(
                activity,
                new TooltipFetchListener(this, 0)
        );

        // Listen to real-time updates, in place of the listener an earlier call registered
        if (configUpdateRegistration != null) {
            // Removing the earlier registration keeps repeated calls from stacking real-time
            // update listeners on the same fragment.
            configUpdateRegistration.remove();
        }
        configUpdateRegistration = remoteConfigTask.addOnConfigUpdateListener(new ConfigUpdateListener(this, 0));
    }

    /**
     * Gives secondaryCarousel five pages, one for each entry of carouselTitleIds, served by a
     * CarouselViewListener with code 0. setupSecondaryCarousel later replaces both this page count
     * and this listener when remote slides arrive.
     */
    public final void setupCarousel() {
        primarySlideListener = new CarouselViewListener(this, 0);
        secondaryCarousel.setPageCount(carouselTitleIds.length);
        secondaryCarousel.setViewListener(primarySlideListener);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The context check skips registration when the fragment is detached; a failure is only
        // printed, and the flag stays false so the next onStart tries again.
        if (!receiverRegistered && getContext() != null) {
            try {
                IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                getContext().registerReceiver(connectivityReceiver, filter);
                receiverRegistered = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Mirrors onStart: the receiver is unregistered only if it was registered, and the flag is
        // cleared only when that succeeds.
        if (receiverRegistered && getContext() != null) {
            try {
                getContext().unregisterReceiver(connectivityReceiver);
                receiverRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onDestroyView() {
        // The real-time listener is removed before the view goes away, and the field is nulled so
        // a later fetchConfigOnce does not remove it a second time.
        if (configUpdateRegistration != null) {
            configUpdateRegistration.remove();
            configUpdateRegistration = null;
        }
        super.onDestroyView();
    }

    /**
     * Each call to showDeviceTabs clears the tab container, so when several types have assets the
     * last non-empty type in the order boda, tv, tuktuk, gari, simu decides the tabs and the main
     * icon. For example, with both boda and simu assets, the simu tabs and icon remain.
     */
    public final void showAssetSections() {
        // Show sections that have assets
        if (bodaAssets != null && bodaAssets.size() > 0) {
            showDeviceTabs("boda", bodaAssets);
        }
        if (tvAssets != null && tvAssets.size() > 0) {
            showDeviceTabs("tv", tvAssets);
        }
        if (tukTukAssets != null && tukTukAssets.size() > 0) {
            showDeviceTabs("tuktuk", tukTukAssets);
        }
        if (gariAssets != null && gariAssets.size() > 0) {
            showDeviceTabs("gari", gariAssets);
        }
        if (simuAssets != null && simuAssets.size() > 0) {
            showDeviceTabs("simu", simuAssets);
        }
    }

    /**
     * With one simu asset, assetCount is 1, so the main section shows and the picker is hidden; a
     * second asset of any counted type switches to the picker.
     */
    public final void updateSectionVisibility() {
        // Asset picker for two or more assets, main section otherwise
        if (assetCount >= 2) {
            assetsView.setVisibility(View.VISIBLE);
            mainRipple.setVisibility(View.GONE);
        } else {
            assetsView.setVisibility(View.GONE);
            mainRipple.setVisibility(View.VISIBLE);
        }

        // Show/hide secondary device sections based on asset availability
        if (simuAssets.size() > 0) {
            simuRipple.setVisibility(View.VISIBLE);
        } else {
            simuRipple.setVisibility(View.GONE);
        }

        if (bodaAssets.size() > 0) {
            bodaRipple.setVisibility(View.VISIBLE);
        } else {
            bodaRipple.setVisibility(View.GONE);
        }

        if (tvAssets.size() > 0) {
            tvRipple.setVisibility(View.VISIBLE);
        } else {
            tvRipple.setVisibility(View.GONE);
        }

        if (tukTukAssets.size() > 0) {
            tukTukRipple.setVisibility(View.VISIBLE);
        } else {
            tukTukRipple.setVisibility(View.GONE);
        }

        if (gariAssets.size() > 0) {
            gariRipple.setVisibility(View.VISIBLE);
        } else {
            gariRipple.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the percent text, then moves the label so it sits centred over the thumb. Example: with
     * width 300, padding 20 on each side, max 100, progress 60 and a label 40 wide, the track is
     * 260 and the thumb is at 0.6*260+20=176. The label's left edge goes to 176-20=156, which lies
     * within 0..260, so the translation is 156 minus the label's laid-out left.
     */
    public static void updateSeekBarLabel(SeekBar seekBar, FirmaTextView label, int progress) {
        // Format progress text (e.g., "60%")
        label.setText(progress + "%");

        // Before layout the widths are 0, so the text is updated but the label keeps its old
        // position until a call after layout.
        if (seekBar.getWidth() == 0 || label.getWidth() == 0) return; // view not laid out yet

        // A max of 0 is raised to 1, so the division below never divides by zero.
        int max = Math.max(1, seekBar.getMax());
        int paddingLeft = seekBar.getPaddingLeft();
        int paddingRight = seekBar.getPaddingRight();
        int trackWidth = seekBar.getWidth() - paddingLeft - paddingRight;

        // Check RTL
        boolean isRtl = seekBar.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        float fraction = (float) progress / max;

        // Calculate the position of the thumb
        int thumbPos = (int) ((isRtl ? 1.0f - fraction : fraction) * trackWidth + paddingLeft);

        // Center the label on the thumb, kept within SeekBar bounds
        int labelX = Math.max(0, Math.min(thumbPos - label.getWidth() / 2, seekBar.getWidth() - label.getWidth()));

        // Apply translation instead of updating layout params
        label.setTranslationX(labelX - label.getLeft());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater_, ViewGroup container, Bundle savedInstanceState) {
        // Initialize basic references
        activity = (MainActivity) getActivity();
        appContext = (Context) activity.getApplicationContext();
        sessionPrefs = new AppPreferences(appContext);

        // The flag picks the layout, so both layouts must contain every id that is later
        // dereferenced below, such as the name views, the buttons that get listeners and the
        // ripples.
        if (sessionPrefs.prefs.getBoolean("PaymentFlowTwoEnabled")) {
            rootView = inflater_.inflate(Layout.fragment_home_revamp_two, container, false);
        } else {
            rootView = inflater_.inflate(Layout.fragment_home_revamp, container, false);
        }

        // Initialize common views
        loadingItemsView = rootView.findViewById(ViewIds.loadingItems);
        scrollView = rootView.findViewById(ViewIds.scrollView);
        swipeRefreshLayout = rootView.findViewById(ViewIds.swipeRefreshLayout);
        layoutInflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Initialize common views
        networkView = loadingItemsView.findViewById(ViewIds.networkView);
        btnNetwork = loadingItemsView.findViewById(ViewIds.btnNetwork);
        progressWheelNetwork = loadingItemsView.findViewById(ViewIds.progressWheelNetwork);

        jijengeContainer = rootView.findViewById(ViewIds.jijengeContainer);
        btnUserIcon = rootView.findViewById(ViewIds.btnUserIcon);

        userNameView = rootView.findViewById(ViewIds.userName);
        userInitialsView = rootView.findViewById(ViewIds.userInitials);
        userNameView = rootView.findViewById(ViewIds.userName);
        userInitialsView = rootView.findViewById(ViewIds.userInitials);
        // The full user name is shown first. If the initials or first-name lookup inside the try
        // throws, the full name stays and the initials may stay unset.
        userNameView.setText(sessionPrefs.getUserName());
        try {
            userInitialsView.setText(GeneralCommands.getInitials(sessionPrefs.getUserName()));
            userNameView.setText(sessionPrefs.prefs.getString("UserFirstName"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnNotifications = rootView.findViewById(ViewIds.btnNotifications);
        btnRefreshAccount = rootView.findViewById(ViewIds.btnRefreshAccount);
        //assets frame
        assetsView = rootView.findViewById(ViewIds.assetsView);
        // Initialize views
        mainRipple = rootView.findViewById(ViewIds.mainRips);
        mainIcon = rootView.findViewById(ViewIds.iconMain);

        simuRipple = rootView.findViewById(ViewIds.simuRips);
        bodaRipple = rootView.findViewById(ViewIds.bodaRips);
        tvRipple = rootView.findViewById(ViewIds.tvRips);
        tukTukRipple = rootView.findViewById(ViewIds.tukTukRips);
        gariRipple = rootView.findViewById(ViewIds.gariRips);

        btnSimu = rootView.findViewById(ViewIds.btnSimu);
        btnBoda = rootView.findViewById(ViewIds.btnBoda);
        btnTv = rootView.findViewById(ViewIds.btnTv);
        btnTukTuk = rootView.findViewById(ViewIds.btnTukTuk);
        btnGari = rootView.findViewById(ViewIds.btnGari);

        iconBoda = rootView.findViewById(ViewIds.iconBoda);
        iconSimu = rootView.findViewById(ViewIds.iconSimu);
        iconTv = rootView.findViewById(ViewIds.iconTv);
        iconTukTuk = rootView.findViewById(ViewIds.iconTukTuk);
        iconGari = rootView.findViewById(ViewIds.iconGari);


        secondaryDevicesContainer = rootView.findViewById(ViewIds.secondaryDevicesContainer);
        activeUntilView = rootView.findViewById(ViewIds.activeUntilView);
        tempUnlockView = rootView.findViewById(ViewIds.tempUnlockView);
        countView = rootView.findViewById(ViewIds.countView);
        unlockToolTipRipple = rootView.findViewById(ViewIds.unlockToolTipRips);
        btnUnlockTip = rootView.findViewById(ViewIds.btnUnlockTip);
        payToolTipRipple = rootView.findViewById(ViewIds.payToolTipRips);
        btnPayTip = rootView.findViewById(ViewIds.btnPayTip);
        btnDaily = rootView.findViewById(ViewIds.btnDaily);
        btnWeekly = rootView.findViewById(ViewIds.btnWeekly);
        btnMonthly = rootView.findViewById(ViewIds.btnMonthly);
        unlockRipple = rootView.findViewById(ViewIds.unlockRips);
        btnUnlock = rootView.findViewById(ViewIds.btnUnlock);
        // Unlock clicks go to code 7; the second lookup of the same id further down returns this
        // same view, so the listener stays attached.
        btnUnlock.setOnClickListener(new LoanDetailClickListener(this, 7));
        deviceActiveDateText = rootView.findViewById(ViewIds.deviceActiveDate);
        unlockLockIcon = rootView.findViewById(ViewIds.iconLock);
        deviceActiveHourText = rootView.findViewById(ViewIds.deviceActiveH);
        //new countview
        daysValueText = rootView.findViewById(ViewIds.tvDaysValue);
        hoursValueText = rootView.findViewById(ViewIds.tvHoursValue);
        minutesValueText = rootView.findViewById(ViewIds.tvMinutesValue);
        secondsValueText = rootView.findViewById(ViewIds.tvSecondsValue);
        btnUnlock = rootView.findViewById(ViewIds.btnUnlock);
        unlockLimitView = rootView.findViewById(ViewIds.unlockLimitView);
        unlockIcon = rootView.findViewById(ViewIds.unlockIcon);
        unlockText = rootView.findViewById(ViewIds.unlockText);
        statementRipple = rootView.findViewById(ViewIds.statementRips);
        statementCompleteRipple = rootView.findViewById(ViewIds.statementCompleteRips);
        payIcon = rootView.findViewById(ViewIds.payIcon);
        amountValueText = rootView.findViewById(ViewIds.amountValue);
        amountToUnlockLabelText = rootView.findViewById(ViewIds.amountToUnlockLabel);
        btnPay = rootView.findViewById(ViewIds.btnPay);
        loanBalanceText = rootView.findViewById(ViewIds.loanBalance);
        loanTotalPaymentText = rootView.findViewById(ViewIds.loanTotalPayment);
        btnDownloadStatement = rootView.findViewById(ViewIds.btnDownloadStatement);
        asOfText = rootView.findViewById(ViewIds.asOf);
        issueDateText = rootView.findViewById(ViewIds.issueDateText);
        loanDailyAmountText = rootView.findViewById(ViewIds.loanDailyAmount);
        loanWeeklyAmountText = rootView.findViewById(ViewIds.loanWeeklyAmount);
        loanMonthlyAmountText = rootView.findViewById(ViewIds.loanMonthlyAmount);
        btnCheckProgress = rootView.findViewById(ViewIds.btnCheckProgress);
        loanCompleteView = rootView.findViewById(ViewIds.loanCompleteView);
        activeLoanView = rootView.findViewById(ViewIds.activeLoanView);
        btnDownloadStatementComplete = rootView.findViewById(ViewIds.btnDownloadStatementComplete);
        totalPaymentText = rootView.findViewById(ViewIds.totalPaymentText);
        outstandingBalanceText = rootView.findViewById(ViewIds.outstandingBalanceText);
        installmentAmountText = rootView.findViewById(ViewIds.installmentAmountText);
        dailyPaymentText = rootView.findViewById(ViewIds.dailyPaymentText);

        // Each device-type button gets its own code: 2, 10, 11, 12 and 13.
        btnSimu.setOnClickListener(new LoanDetailClickListener(this, 2));
        btnBoda.setOnClickListener(new LoanDetailClickListener(this, 10));
        btnTv.setOnClickListener(new LoanDetailClickListener(this, 11));
        btnTukTuk.setOnClickListener(new LoanDetailClickListener(this, 12));
        btnGari.setOnClickListener(new LoanDetailClickListener(this, 13));
        // Plan buttons (pay, daily, weekly, monthly) and the how-to-pay / how-to-unlock carousels.
        btnPay.setOnClickListener(new LoanDetailClickListener(this, 3));
        btnDaily.setOnClickListener(new LoanDetailClickListener(this, 4));
        btnWeekly.setOnClickListener(new LoanDetailClickListener(this, 5));
        btnMonthly.setOnClickListener(new LoanDetailClickListener(this, 6));
        btnPayTip.setOnClickListener(new LoanDetailClickListener(this, 8));
        btnUnlockTip.setOnClickListener(new LoanDetailClickListener(this, 9));

        progressSeekBar = rootView.findViewById(ViewIds.seekBar);
        progressSeekBar.setOnTouchListener(new ConsumeTouchListener());
        progressText = rootView.findViewById(ViewIds.progressText);

        btnUserIcon.setOnClickListener(new ActionClickListener2(13));
        // The current asset is read before the asset lists are rebuilt; addAssetByType can then
        // store a new current asset for type 4.
        selectedAsset = sessionPrefs.getCurrentAssetObject();
        // A stored non-empty list rebuilds the per-type lists at once, an empty list triggers
        // loadLoanList, and a null list does neither, which leaves all device sections as
        // inflated.
        if (sessionPrefs.getAssetObjects() != null) {
            loanAssets = sessionPrefs.getAssetObjects();
            if (loanAssets.size() > 0) {
                if (loanAssets != null && loanAssets.size() != 0) {
                    // The per-type lists are fields of the fragment, so they are cleared first;
                    // otherwise a recreated view would add the same assets again and raise
                    // assetCount.
                    clearAssets();
                    for (Object o : loanAssets) {
                        AssetObject asset = (AssetObject) o;
                        // Type id 4 sets IsSimuUser and every other id sets IsBodaUser; both flags
                        // are only ever set to true here, never cleared.
                        if (("" + asset.getAssetTypeId()).equals("4")) {
                            sessionPrefs.prefs.putBoolean("IsSimuUser", true);
                        } else {
                            sessionPrefs.prefs.putBoolean("IsBodaUser", true);
                        }
                        addAssetByType(asset);
                    }

                    // The tabs are built first and then the visibility is updated, so the sections
                    // match the lists that were just filled.
                    showAssetSections();
                    updateSectionVisibility();
                }
            } else {
                //Get Loan List
                loadLoanList();
            }
        }

        btnNotifications.setOnClickListener(new ActionClickListener2(14));
        btnRefreshAccount.setOnClickListener(new LoanDetailClickListener(this, 14));

        // for statements
        sessionPrefs.prefs = new PrefsStore(sessionPrefs.context, 0);
        // Both statement ripples, for active and for completed loans, follow the same flag.
        if (sessionPrefs.prefs.getBoolean("HasLoanAgreement")) {
            statementRipple.setVisibility(View.VISIBLE);
            statementCompleteRipple.setVisibility(View.VISIBLE);
        } else {
            statementRipple.setVisibility(View.GONE);
            statementCompleteRipple.setVisibility(View.GONE);
        }
        btnDownloadStatement.setOnClickListener(new LoanDetailClickListener(this, 15));
        btnDownloadStatementComplete.setOnClickListener(new LoanDetailClickListener(this, 0));
        btnCheckProgress.setOnClickListener(new LoanDetailClickListener(this, 1));
        // Runs DelayedPostRunnable with code 0 off the main thread, the same runnable that
        // runInBackground starts with code 1.
        Thread Thread = new Thread(new DelayedPostRunnable(this, 0));
        Thread.start();

        // Set up swipe-to-refresh listener
        swipeRefreshLayout.setOnRefreshListener(new MultiTypeDispatcher(this, 27));

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollTopListener(this));

        //Connection Receiver
        connectivityReceiver = new androidx.appcompat.app.i0_2(this, 2);

        // Network Connection Retrial
        btnNetwork.setOnClickListener(new ActionClickListener2(this, 12));

        // Config or carousel failures are logged so the view is still returned.
        try {
            // The config fetch comes before the carousel setup, and a failure in either is caught,
            // so the view is still returned.
            fetchConfigOnce();

            setupCarousel();
        } catch (Exception e) {
            Log.e("HomeFragment", "Config or carousel setup failed", e);
        }


        return rootView;
    }

    /**
     * Sorts one asset by its type id, turned into a string so the comparison works whatever type
     * the getter returns: 4 goes to simu, 2 to tuktuk, 1 to boda, 3 to gari and 5 to tv. Each
     * match adds 1 to assetCount, and any other id is dropped. A type-4 asset is also stored as
     * the current asset, so with several of them the last one added stays current.
     */
    public final void addAssetByType(AssetObject asset) {
        if (("" + asset.getAssetTypeId()).equals("4")) {
            sessionPrefs.setCurrentAssetObject(asset);
            simuAssets.add(asset);
            assetCount = assetCount + 1;
        } else {
            if (("" + asset.getAssetTypeId()).equals("2")) {
                tukTukAssets.add(asset);
                assetCount = assetCount + 1;
            }else {
            if (("" + asset.getAssetTypeId()).equals("1")) {
                bodaAssets.add(asset);
                assetCount = assetCount + 1;
            }else {
            if (("" + asset.getAssetTypeId()).equals("3")) {
                gariAssets.add(asset);
                assetCount = assetCount + 1;
            }else {
            if (("" + asset.getAssetTypeId()).equals("5")) {
                tvAssets.add(asset);
                assetCount = assetCount + 1;
            }
        }}}}
    }

    /**
     * The counter is reset together with the lists so that assetCount always matches their
     * combined size.
     */
    public final void clearAssets() {
        assetCount = 0;
        simuAssets.clear();
        bodaAssets.clear();
        tvAssets.clear();
        tukTukAssets.clear();
        gariAssets.clear();
    }

    /**
     * Scales by display density and rounds: at density 2.75, 10 dp gives 27.5, which rounds to 28
     * px.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs the page view only when the fragment is both already visible and being marked
        // visible to the user.
        if (isVisible() && isVisibleToUser) {
            GeneralCommands.logEvent(activity, "view_page", "view_page");
        }
    }

    /**
     * Rebuilds the tab row for one asset type, one pill per asset with the asset stored in the
     * tag. It clicks the first tab so the first asset is selected, sets the main icon for the type
     * and refreshes section visibility. An empty list leaves the row empty and clicks nothing.
     */
    public final void showDeviceTabs(String assetType, ArrayList deviceList) {
        secondaryDevicesContainer.removeAllViews(); // Clear previous items
        selectedAssetView = null;

        View firstTab = null;
        for (int i = 0; i < deviceList.size(); i++) {
            AssetObject asset = (AssetObject) deviceList.get(i);

            // Short name: make plus first model word and any storage size part
            String assetName = "" + asset.getVehicleMakeName() + " " + asset.getVehicleModelName();
            // Shortens the name to the make, the first model word and any of the next two words
            // that contain "GB": make "Make" with model "Alpha 4GB 64GB Black" gives "Make Alpha
            // 4GB 64GB". An empty model, or one that starts with a space, has an empty first part,
            // so the full make and model name is kept.
            String[] modelParts = asset.getVehicleModelName().split(" ");
            if (modelParts.length > 0) {
                if (modelParts[0].length() > 0) {
                    assetName = "" + asset.getVehicleMakeName() + " " + modelParts[0];
                    if (modelParts.length > 1) {
                        if (modelParts[1].contains("GB")) {
                            assetName = "" + assetName + " " + modelParts[1];
                        }
                    }
                    if (modelParts.length > 2) {
                        if (modelParts[2].contains("GB")) {
                            assetName = "" + assetName + " " + modelParts[2];
                        }
                    }
                }
            }

            // Create a TextView dynamically
            FirmaTextView tabView = new FirmaTextView(activity, null, 0);
            // The custom typeface is applied only at runtime and skipped in the layout editor
            // preview.
            if (!tabView.isInEditMode()) {
                tabView.setTypeface(tabView.resolveTypeface(0));
            }
            tabView.setText(assetName);

// Size based on text
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            dpToPx(25) // fixed height
                    );

// Optional: add margin between tabs
            if (i > 0) {
                // The left margin is added only from the second tab onward, so the first tab sits
                // flush with the container's edge.
                params.setMargins(dpToPx(10), 0, 0, 0);
            }

            tabView.setLayoutParams(params);
            tabView.setGravity(Gravity.CENTER);
            tabView.setPadding(dpToPx(15), 0, dpToPx(15), 0); // horizontal padding only
            // getDimension already returns pixels, so the size is set in PX units to avoid scaling
            // it a second time.
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(Dimen.textsize_xsmall));
            tabView.setTextColor(ContextCompat.getColor(activity, Color2.white));
            tabView.setBackgroundResource(Drawable2.rounded_pill_dark); // dark background

            // Store asset object in tag
            tabView.setTag(asset);

            // Set click listeners
            tabView.setOnClickListener(new com.google.android.material.textfield.a_2(this, 3));

            secondaryDevicesContainer.addView(tabView);

            // Keep first tab to auto-click
            if (i == 0) {
                firstTab = tabView;
            }
        }

        // Auto-click first tab
        if (firstTab != null) {
            // performClick runs the tab's click listener as if the user had tapped it; this
            // happens before the main icon and the visibility are updated below.
            firstTab.performClick();
        }

        // Only these five type strings change the icon; any other string leaves the previous icon
        // in place.
        if(assetType.equals("simu")) {
            mainIcon.setImageResource(Drawable2.ics_simu);
        }
        if(assetType.equals("boda")) {
            mainIcon.setImageResource(Drawable2.ics_boda);
        }
        if(assetType.equals("tv")) {
            mainIcon.setImageResource(Drawable2.ics_icon_tv);
        }
        if(assetType.equals("gari")) {
            mainIcon.setImageResource(Drawable2.ics_gari);
        }
        if(assetType.equals("tuktuk")) {
            mainIcon.setImageResource(Drawable2.ics_tuk_tuk);
        }

        updateSectionVisibility();
    }

    /**
     * Each loan gets its own controller and fetch, and the results arrive later through
     * LoanDetailsListener. The returned list is the new loanAssets field, which the fetched
     * results fill; results of an earlier refresh still on their way are then dropped.
     */
    public final ArrayList loadLoanList() {
        ArrayList loanList = sessionPrefs.getLoanListItemObjects();
        ArrayList assetObjects = new ArrayList<>();
        // The lists are cleared before any request is sent, so the callbacks fill empty per-type
        // lists.
        clearAssets();
        // loanAssets points to the new list right away; it is returned empty and filled by the
        // callbacks. An empty loan list sends no requests and leaves it empty.
        loanAssets = assetObjects;
        for (int i = 0; i < loanList.size(); i++) {
            LoanListItemObject item = (LoanListItemObject) loanList.get(i);
            AccountController accountController = new AccountController();
            // Each controller is bound to loadingItemsView, the view that also holds the network
            // retry button and progress wheel.
            accountController.bindViews(activity, loadingItemsView);
            accountController.fetchLoanDetails(item.getLoanNumber(), false);
            // Each callback receives its own loan item, the shared result list and the full loan
            // list.
            accountController.loanDetailsListener = new LoanCallbackData(this, item, assetObjects, loanList);
        }
        return loanAssets;
    }

    //main Carousel
    public final void setupMainCarousel(JSONObject config) throws JSONException {
        JSONArray slidesOnline = new JSONArray();
        JSONArray slidesArray = new JSONArray();
        if(config.has("mexico")) {
            JSONObject mx = config.getJSONObject("mexico");
            if(mx.has("es") && sessionPrefs.getLanguage().equals("es")) {
                slidesOnline = mx.getJSONArray("es");
            }else{
                slidesOnline = mx.getJSONArray("en");
            }
        }

        if(slidesOnline.length() > 0) {
            if (primaryCarousel != null) {
                // With the default slideIntervalSeconds of 8 this sets 8000 ms per slide; the page
                // count equals the number of slides received.
                primaryCarousel.setSlideInterval(slideIntervalSeconds * 1000);
                primaryCarousel.setPageCount(slidesOnline.length());
                secondarySlideListener = new SlideViewListener(15, this, slidesOnline);
                primaryCarousel.setPageCount(slidesOnline.length());

                primaryCarousel.setViewListener(secondarySlideListener);
            }
        }
    }

    //Secondary Carousel
    public final void setupSecondaryCarousel(JSONObject config) throws JSONException {
        JSONArray slidesOnline = new JSONArray();
        JSONArray slidesArray = new JSONArray();
        if(config.has("mexico")) {
            JSONObject mx = config.getJSONObject("mexico");
            if(mx.has("es") && sessionPrefs.getLanguage().equals("es")) {
                slidesOnline = mx.getJSONArray("es");
            }else{
                slidesOnline = mx.getJSONArray("en");
            }
        }

        if(slidesOnline.length() > 0) {
            // The null check means that slides arriving when no carousel is assigned are ignored.
            if (secondaryCarousel != null) {
                secondaryCarousel.setSlideInterval(slideIntervalSeconds * 1000);
                secondaryCarousel.setPageCount(slidesOnline.length());
                primarySlideListener = new SlideViewListener(this, slidesOnline, 14, false);
                secondaryCarousel.setPageCount(slidesOnline.length());

                secondaryCarousel.setViewListener(primarySlideListener);
            }
        }
    }

    /**
     * Repeats the fetch in fetchConfigOnce but with code 1 for both TooltipFetchListener and
     * ConfigUpdateListener, and registers a new update listener without touching
     * configUpdateRegistration.
     */
    public final void refetchConfig() {
        // Initialize the config fetch task
        remoteConfigTask = (FirebaseRemoteConfig) new TaskDispatcher(11, (byte) 0).target;
        remoteConfigTask.fetchAndActivate().addOnCompleteListener(
                activity,
                new TooltipFetchListener(this, 1)
        );

        // Listen to real-time updates
        remoteConfigTask.addOnConfigUpdateListener(new ConfigUpdateListener(this, 1));
    }

}
