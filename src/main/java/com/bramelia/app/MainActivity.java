/*
 * Hosts the signed-in main screen: a five-tab pager with a custom icon strip, a navigation drawer,
 * and the first account data loads. onCreate runs the setup in order. It records launch stats for
 * the rating prompt and publishes itself and its preferences through static fields, which the
 * static helpers shareViaWhatsApp, updateUserHeader and setHtmlText read. It then builds the tabs
 * and drawer, enqueues the loan and payment requests, starts the Remote Config fetch and asks for
 * storage, then location, permissions. Permission and activity results are forwarded to each
 * fragment the support fragment manager returns, and the storage result chains the location
 * request. onResume decides on the rating prompt from the counters onCreate stored, and onDestroy
 * removes the Remote Config update listener.
 */
package com.bramelia.app;

import app.net.ClickHandler;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.DialogPlus;
import app.net.UiTask;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.k0_2;

import app.core.ActionClickListener;
import app.core.ActionClickListener2;
import app.core.Color2;
import app.core.ConfigUpdateListener;
import app.core.Drawable2;
import app.core.DialogClickListener;
import app.core.DrawerClickListener;
import app.core.DrawerToggle;
import app.core.Id;
import app.core.Layout;
import app.core.PageChangeListener;
import app.core.PrefsStore;
import app.core.RateDialogClickListener;
import app.core.ResourceIds;
import app.core.StringIds;
import app.core.TabIconMode;
import app.core.ViewIds;

import app.activation.AccountController;
import app.activation.ApiCallback;
import app.activation.ApiClient;

import app.ui.HomeFragment;
import app.ui.NotificationsFragment;
import app.ui.PaymentFragment;
import app.ui.TaskDispatcher;
import app.ui.SupportFragment;
import app.ui.TransactionsFragment;

import app.multi.MultiTypeDispatcher;
import app.ui2.MultiCallback;
import device.signals.DeviceSignalsCollector;

import androidx.core.content.pm.PackageInfoCompat;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import handlers.CompleteHandler;
import util.AppUtils;
import util.Formatter;
import app.api.ApiService;
import common.TabPagerAdapter;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.prefs.AppPreferences;
import com.balysv.materialripple.MaterialRippleLayout;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import com.bramelia.app.view.ViewPagerNoScroll;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    /**
     * Set once in onCreate from the constant named CUSTOM_TAB_ICONS; valueOf throws
     * IllegalArgumentException if TabIconMode has no such constant.
     */
    public TabIconMode tabIconMode;
    public ViewGroup tabContainer;
    /**
     * The static application context and activity are assigned in onCreate, so the static helpers
     * in this class work only after an instance has been created; each new instance replaces the
     * earlier values.
     */
    public static Context appContext;
    public static MainActivity activity;
    public Toolbar toolbar;
    public TextView titleBarText;
    public RelativeLayout loadingItems;
    public RelativeLayout mainContent;
    public RelativeLayout serviceDownButton;
    public MaterialRippleLayout serviceDownRipple;
    public DrawerLayout drawerLayout;
    /**
     * Static so code outside this instance can reach the pager; position 0 is the home tab and
     * position 2 the payment tab, matching the order fragments are added in onCreate.
     */
    public static ViewPagerNoScroll viewPager;
    public DrawerToggle drawerToggle;
    public SmartTabLayout tabLayout;

    // Permission arrays
    public final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static FirmaTextView userNameView;
    public static FirmaTextView userNumberView;
    /**
     * Created from the application context in onCreate; the drawer and rating code replace its
     * prefs field with a fresh PrefsStore before reading flags.
     */
    public static AppPreferences sessionManager;
    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    public static boolean dataLoaded = false;
    public int defaultTab = 3;
    public int tabCount = 5;
    public boolean isActive = true;
    public String currentValue = "";
    public static String reportPeriod = "daily";
    public FirebaseRemoteConfig configTask;
    public int unlockMaxCount, payOtherMaxAttempts;
    public boolean upgradeFeatureEnabled;
    public String serviceDown;
    /**
     * True only between the direct storage request in onCreate and its result; while set, the
     * location request is held back so two permission requests are not started together, and
     * onRequestPermissionsResult sends it afterwards.
     */
    private boolean storageRequestPending = false;
    /**
     * Kept so onDestroy can remove the real-time Remote Config listener added in
     * fetchRemoteConfig.
     */
    private ConfigUpdateListenerRegistration configUpdateRegistration;

    /**
     * Shares message via WhatsApp
     */
    public static void shareViaWhatsApp(String message) {
        try {
            // URLEncoder uses form encoding, so spaces become plus signs: "Hi there" is sent as
            // "Hi+there"; the number from preferences goes into the link unencoded.
            String encodedMessage = URLEncoder.encode(message, "UTF-8");
            String mobile = sessionManager.getWhatsappNumber();

            // Reads the static activity, so this must run after onCreate; any exception here or
            // below that the inner handlers do not catch goes to the outer handler.
            PackageManager pm = activity.getPackageManager();

            // Check if WhatsApp is installed
            boolean installed = false;
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, which is
                // how installed stays false.
                pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }

            if (installed) {
                // WhatsApp is installed — use wa.me link
                Intent sendIntent = new Intent("android.intent.action.VIEW");
                // Restricting the intent to the WhatsApp package makes the link open in that app;
                // on success the method returns so the generic path below does not also run.
                sendIntent.setPackage("com.whatsapp");
                sendIntent.setData(Uri.parse("https://wa.me/" + mobile + "?text=" + encodedMessage));

                try {
                    activity.startActivity(sendIntent);
                    return;
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            }

            // Open the link without restricting it to the WhatsApp package
            try {
                // Reached when WhatsApp is missing or the targeted intent found no activity; with
                // no package set, any handler for the https link, such as a browser, may open it.
                String url = "https://wa.me/" + mobile + "?text=" + encodedMessage;
                Intent sendIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                activity.startActivity(sendIntent);
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();

                // Retry once before giving up
                try {
                    // The same intent is tried a second time; only when it also finds no activity
                    // is the not-installed message shown.
                    String url = "https://wa.me/" + mobile + "?text=" + encodedMessage;
                    Intent sendIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    activity.startActivity(sendIntent);
                } catch (ActivityNotFoundException ex2) {
                    ex2.printStackTrace();
                    Toast.makeText(activity,
                            appContext.getResources().getString(StringIds.whatsappnotinstalled),
                            Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            // Catches everything else, including UnsupportedEncodingException from encode and
            // runtime failures, and reports them with a different message than the missing-handler
            // case.
            e.printStackTrace();
            Toast.makeText(activity,
                    appContext.getResources().getString(StringIds.problemopeningwhatsapp),
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Static, so it reads the static preferences and header views set in onCreate; onCreate calls
     * it once after the drawer is built.
     */
    public static void updateUserHeader() {
        // The test is a case-insensitive substring match, so a stored name of "null" or "John
        // Null" is shown as empty while "Jane" is shown as is.
        if(sessionManager.getUserName().toLowerCase().contains("null")){
            userNameView.setText("");
        }else{
            userNameView.setText(sessionManager.getUserName());
        }

        userNumberView.setText(sessionManager.getUserPhoneNumber());

        // Failures while updating the home fragment's static views are logged and skipped, and the
        // phone number is still set again afterwards.
        try{
            // Initials come from the full user name, while the home greeting uses the separately
            // stored first name.
            HomeFragment.userInitialsView.setText(GeneralCommands.getInitials(sessionManager.getUserName()));
            HomeFragment.userNameView.setText( sessionManager.prefs.getString("UserFirstName"));
        }catch (Exception e){
            e.printStackTrace();
        }

        userNumberView.setText(sessionManager.getUserPhoneNumber());
    }



    /**
     * A null view is a no-op and null html clears the text; otherwise the string is trimmed,
     * passed through Formatter.extractCdata when wrapped in a Data CDATA block, converted to HTML
     * line breaks and decoded before rendering.
     */
    public static void setHtmlText(FirmaTextView textView, String html) {
        if (textView == null) return;

        String output = null;
        if (html != null) {
            String cleaned = html.trim();
            // Both the prefix and the suffix must match after trimming; a string with only the
            // opening wrapper is left untouched.
            if (cleaned.startsWith("<Data><![CDATA[") && cleaned.endsWith("]]></Data>")) {
                cleaned = Formatter.extractCdata(10, 15, cleaned);
            }
            // The escaped sequence is replaced first, so a literal backslash-n such as "a\\nb"
            // ends as "a<br/>b". Entities are decoded once, with &amp; last, so "&amp;lt;" becomes
            // the text "&lt;" and not a tag.
            output = cleaned.replace("\\n", "\n") // turn escaped newlines into real ones
                    .replace("\n\n", "<br/><br/>")
                    .replace("\n", "<br/>")
                    .replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&amp;", "&");
        }

        if (output == null) {
            textView.setText("");
        } else {
            textView.setText(AppUtils.toHtmlSpanned(0, output));
            // LinkMovementMethod makes link spans in the rendered HTML respond to taps; it is set
            // only when there is text.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Titles passed in by the framework or other code are dropped; the visible title is the
     * toolbar's title text view set in onCreate.
     */
    @Override
    public final void setTitle(CharSequence title) {
        // Intentionally ignored
    }

    @Override
    public final void setTitle(int titleId) {
        // The id is still resolved, so an unknown resource id throws Resources.NotFoundException,
        // but the result is not applied.
        getString(titleId);
    }

    /**
     * The static fields activity, appContext and sessionManager are assigned before any view
     * setup, because updateUserHeader, the drawer setup and the account loading later in this
     * method read them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_main);

        // init prefs
        SharedPreferences sp = getSharedPreferences("rate_app_prefs", Context.MODE_PRIVATE);
        AppUtils.appPreferences = new AppPreferences(this);
        // install_ts is written only on the first launch, so later launches keep the original time
        // that onResume measures days from.
        if (!sp.contains("install_ts")) {
            sp.edit().putLong("install_ts", System.currentTimeMillis()).apply();
        }
        // increment app launch count
        int launches = sp.getInt("launches", 0);
        // The count includes the current launch; onResume runs after this, so on the third launch
        // it sees 3 and the launch condition is met.
        sp.edit().putInt("launches", launches + 1).apply();

        applySecureFlags();

        activity = MainActivity.this;
        appContext = getApplicationContext();
        // AppUtils.appPreferences is built from the activity and sessionManager from the
        // application context; onResume reads the day threshold through the former.
        sessionManager = new AppPreferences(appContext);

        // Initialize UI components
        loadingItems = findViewById(ViewIds.loadingItems);
        mainContent = findViewById(ViewIds.mainContent);
        serviceDownRipple = mainContent.findViewById(ViewIds.serviceDownRips);
        serviceDownButton = findViewById(ViewIds.btnServiceDown);

        // Check service status
        sessionManager.getServiceDownObject();
        // The ripple that holds the service-down button is shown only while the stored
        // service-down flag is true.
        if(sessionManager.getServiceDownObject().getServiceDown()) {
            serviceDownRipple.setVisibility(View.VISIBLE);
        } else {
            serviceDownRipple.setVisibility(View.GONE);
        }

        serviceDownButton.setOnClickListener(new ActionClickListener2(this, 1));

        userNameView = findViewById(ViewIds.userName);
        userNumberView = findViewById(ViewIds.userNumber);

        // Handle intent
        Intent intent = getIntent();
        String startFrom = (intent != null) ? intent.getStringExtra("start_from"):null;
        if (startFrom != null) {
            intent.getStringExtra("start_from");
        }

        // Permission check for storage
        boolean shouldRequestRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED;
        boolean shouldRequestWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED;

        // If permissions are not granted, handle accordingly
        if (shouldRequestRead || shouldRequestWrite) {
            // When a rationale should be shown, only the explanation dialog appears and no request
            // is made here, so storageRequestPending stays false and the location request below is
            // made at once.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                // Show rationale
                String permissionRequestText = getString(StringIds.permgivepermissions);
                String permissionRequestText2 = getString(StringIds.permallow);
                new AlertDialog.Builder(this)
                        .setTitle(permissionRequestText)
                        .setMessage(Html.fromHtml("<p>" + permissionRequestText2 + "</p>"))
                        .setNeutralButton(getString(StringIds.okay), new DialogClickListener(this, 0))
                        .create()
                        .show();


            } else {
                // Request permissions directly
                ActivityCompat.requestPermissions(this, storagePermissions, 1);
                // Set after the request so the location step below waits;
                // onRequestPermissionsResult checks request code 1 together with this flag.
                storageRequestPending = true;
            }
        }

        // Tab Layout Setup
        tabIconMode = TabIconMode.valueOf("CUSTOM_TAB_ICONS");
        tabContainer = findViewById(ViewIds.theTab);
        // Inflated without attaching and then added explicitly, so the tab layout is in the
        // hierarchy before the pager and tab strip are looked up.
        View tabLayoutView = LayoutInflater.from(this).inflate(Layout.tab_layout_main, tabContainer, false);
        tabContainer.addView(tabLayoutView);

        viewPager = findViewById(ViewIds.theViewPager);
        tabLayout = findViewById(ViewIds.viewpagertab);

        LayoutInflater tabInflater = LayoutInflater.from(tabLayout.getContext());
        tabLayout.getContext().getResources();
        // The custom tab provider is set before setViewPager, which builds the tab views from it.
        tabLayout.setCustomTabView(new CompleteHandler(tabInflater, 13));

        // The order of addFragment calls fixes the tab positions: home 0, transactions 1, payment
        // 2, notifications 3, support 4; updateTabIcons and handleBackPress rely on positions 2
        // and 0.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HomeFragment(), getString(StringIds.tab_1));
        adapter.addFragment(new TransactionsFragment(), getString(StringIds.tab_2));
        adapter.addFragment(new PaymentFragment(), getString(StringIds.tab_3));
        adapter.addFragment(new NotificationsFragment(), getString(StringIds.notifications));
        adapter.addFragment(new SupportFragment(), getString(StringIds.support));

        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);

        // Clears each tab's default background so only updateTabIcons sets the look; the bound of
        // five matches the fragments added above.
        for (int i = 0; i < 5; ++i) {
            View v = this.tabLayout.getTabAt(i);
            v.setBackground((Drawable)null);
        }
        // Set initial icons
        updateTabIcons(viewPager.getCurrentItem());

        // Handle tab click events
        tabLayout.setOnTabClickListener(new MultiTypeDispatcher(this, 15));
        // Registered after the initial updateTabIcons call, so the first styling comes from the
        // current item and not from a page-change event.
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        toolbar = findViewById(ViewIds.toolbar);
        titleBarText = toolbar.findViewById(ViewIds.titleBarText);
        // The title view is hidden but still given the first tab's name.
        titleBarText.setVisibility(View.GONE);
        String theTitle = MainActivity.appContext.getResources().getString(StringIds.tab_1);
        titleBarText.setText(theTitle);

        drawerLayout = findViewById(ViewIds.drawer_layout);

        getTitle();

        DrawerLayout drawer = findViewById(ViewIds.drawer_layout);
        drawerLayout = drawer;

        // Drawer shadow
        Drawable shadow = ContextCompat.getDrawable(drawer.getContext(), Drawable2.drawer_shadow);
        drawer.setDrawerShadow(shadow, GravityCompat.START);

        drawerToggle = new DrawerToggle(
                this,
                this,
                drawerLayout,
                toolbar,
                StringIds.drawer_open,
                StringIds.drawer_close);

        drawerLayout.setDrawerListener(drawerToggle);

        new DrawerArrowDrawable(toolbar.getContext());
        toolbar.setNavigationOnClickListener(new DrawerClickListener(this, 9));
        // With indicatorFlipped set to true, onConfigurationChanged skips its getThemeUpIndicator
        // branch and only resyncs.
        drawerToggle.indicatorFlipped = true;
        // The whole DrawerLayout is passed, so the lookups in setupDrawerContent search both the
        // drawer panel and the main content.
        setupDrawerContent(drawerLayout);
        MainActivity.updateUserHeader();
        new Thread(new UiTask(this, 10)).start();
        AccountController controller = new AccountController();
        // bindViews runs before the requests below read AccountController's static context and
        // prefs.
        controller.bindViews(activity, loadingItems);

        // Load loans
        AccountController.context.getResources().getString(StringIds.gettingloandetails);
        ArrayList loans = new ArrayList<>();
        JSONObject loansBody = new JSONObject();
        ApiService loansService = ApiClient.getClient().create(ApiService.class);
        RequestBody.create(MediaType.get("application/json; charset=utf-8"), loansBody.toString());
        // Each request sends the stored user id and a Bearer header built from the stored token;
        // results go to ApiCallback with its own list, body and integer, 4 for loans and 9 for
        // payments.
        String loansAuthorization = "Bearer " + AccountController.prefs.getToken();
        loansService.getLoans(AccountController.prefs.getUserId(), loansAuthorization)
                .enqueue(new ApiCallback(controller, loans, loansBody, 4));

        // Load payments
        AccountController.context.getResources().getString(StringIds.gettingpayments);
        ArrayList payments = new ArrayList<>();
        JSONObject paymentsBody = new JSONObject();
        ApiService paymentsService = ApiClient.getClient().create(ApiService.class);
        RequestBody.create(MediaType.get("application/json; charset=utf-8"), paymentsBody.toString());
        String paymentsAuthorization = "Bearer " + AccountController.prefs.getToken();
        paymentsService.getPayments(AccountController.prefs.getUserId(), paymentsAuthorization)
                .enqueue(new ApiCallback(controller, payments, paymentsBody, 9));

        // The stored UserFT value reaches the controller only after both requests have been
        // queued.
        controller.updateToken(sessionManager.prefs.getString("UserFT"));
        controller.mainScreen = new MultiCallback(4);
        fetchRemoteConfig();

        // Collect device signals only when all location permissions are granted
        boolean locationGranted = true;
        // If any location permission is missing, both are requested with code 1001 (once any
        // pending storage request has completed) and signal collection is skipped. This method
        // does not retry collection after the result arrives.
        for (String permission : locationPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                if (!storageRequestPending) {
                    ActivityCompat.requestPermissions(this, locationPermissions, 1001);
                }
                locationGranted = false;
                break;
            }
        }

        if (locationGranted) {
            try {
                // The handler keeps a failure in signal collection from aborting onCreate.
                new DeviceSignalsCollector(this, "Auth_Success").collectAndSend();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The callback is bound to this activity as lifecycle owner, so it is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new k0_2(this, 1));


    }



    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(Id.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        DrawerToggle drawerToggle = this.drawerToggle;
        // The home navigation item toggles the drawer and consumes the event; a null item or any
        // other id goes to the superclass.
        if (item != null && item.getItemId() == android.R.id.home) {
            drawerToggle.toggleDrawer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Handle the Back button press
     */
    public final void handleBackPress() {
        // Back first closes an open left drawer, then returns from any other tab to tab 0, and on
        // tab 0 asks for logout confirmation; with no pager it finishes, and with no drawer layout
        // it does nothing. For example, on tab 3 with the drawer closed, back moves to tab 0 and a
        // second back shows the confirmation.
        try {
            if (drawerLayout != null) {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else if (viewPager != null) {
                    if (viewPager.getCurrentItem() == 0) {
                        new GeneralCommands(activity);
                        showConfirmDialog(appContext.getResources().getString(StringIds.confirmlogout));
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                } else {
                    finish();
                }
            }
        } catch (Exception e) {
            // Any exception in the steps above finishes the activity instead of leaving the back
            // press unhandled.
            finish();
        }
    }


    /**
     * Hide keyboard
     */
    public final void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus; the resulting
            // NullPointerException is caught and logged, so a call with no focused view only logs.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Show confirmation dialog
     */
    public final void showConfirmDialog(String message) {
        // Inflated through the static activity, not this instance, and with no parent view.
        View dialogContentview = activity.getLayoutInflater().inflate(Layout.dialog_content_confirm, null);
        DialogPlusBuilder builder = DialogPlus.newDialog(activity);
        builder.setContentHolder(new ViewHolder(dialogContentview)); // Set layout
        builder.setGravity(android.view.Gravity.CENTER);
        builder.setContentBackgroundResource(Color2.transparent); // Transparent background color

        DialogPlus dialog = builder.create();
        // The holder view is read from the created dialog so the lookups below act on the views
        // DialogPlus actually shows.
        View dialogView = dialog.getHolderView(); // Get the content view
        FirmaTextView confirmText = dialogView.findViewById(ViewIds.confirmText);
        RelativeLayout loadingItems = dialogView.findViewById(ViewIds.loadingItems);
        RelativeLayout yesButton = dialogView.findViewById(ViewIds.btnYes);
        RelativeLayout noButton = dialogView.findViewById(ViewIds.btnNo);

        confirmText.setText(message);

        // Both handlers are given the dialog instance; the yes handler also gets this activity.
        yesButton.setOnClickListener(new ActionClickListener(2, this, dialog));
        noButton.setOnClickListener(new ClickHandler(2, dialog));

        dialog.show();
    }


    /**
     * Fetches the config and registers an update listener
     */
    public final void fetchRemoteConfig() {
        // The Remote Config instance comes from TaskDispatcher's target field, so these
        // constructor arguments must yield a FirebaseRemoteConfig or the cast throws
        // ClassCastException.
        TaskDispatcher factory = new TaskDispatcher(11, (byte) 0);
        FirebaseRemoteConfig config = (FirebaseRemoteConfig) factory.target;
        this.configTask = config;
        // The activity overload scopes the completion listener to this activity, so it is dropped
        // when the activity stops.
        config.fetchAndActivate().addOnCompleteListener(this, new CompleteHandler((Object) this, 12));
        ConfigUpdateListener configUpdateListener = new ConfigUpdateListener(this, 0);
        // The real-time listener is not tied to the activity, so its registration is stored and
        // removed in onDestroy.
        configUpdateRegistration = config.addOnConfigUpdateListener(configUpdateListener);
    }

    /**
     * Tab 2 is drawn the same whether selected or not: green circle, black icon, green text and no
     * dot. Any other tab, when selected, gets the custom tab background, theme-colored icon and
     * text and a visible dot; unselected it is transparent and white with no dot. For example,
     * selecting position 4 highlights tab 4 and resets tabs 0, 1 and 3 to white.
     */
    public final void updateTabIcons(int selectedPosition) {
        for (int i = 0; i < 5; i++) {
            View tabView = tabLayout.getTabAt(i);
            // Missing tab views are skipped; the other lookups assume each tab layout has the
            // background, icon and text views, while the dot may be absent.
            if (tabView == null) continue;

            RelativeLayout icon = tabView.findViewById(ViewIds.iconBackground);
            ImageView iconView = tabView.findViewById(ViewIds.icon);
            TextView textView = tabView.findViewById(ViewIds.iconText);
            View forumsDot = tabView.findViewById(ViewIds.tabDot);

            if (i == selectedPosition) {
                if (i == 2) {
                    icon.setBackgroundResource(ResourceIds.rounded_circle_green_small);
                    iconView.setColorFilter(ContextCompat.getColor(activity, Color2.black), PorterDuff.Mode.SRC_IN);
                    textView.setTextColor(getResources().getColor(Color2.theme_green));
                    if (forumsDot != null) forumsDot.setVisibility(View.GONE);
                } else {
                    icon.setBackgroundResource(Drawable2.custom_tab);
                    iconView.setColorFilter(ContextCompat.getColor(activity, Color2.theme_color), PorterDuff.Mode.SRC_IN);
                    textView.setTextColor(getResources().getColor(Color2.theme_color));
                    if (forumsDot != null) forumsDot.setVisibility(View.VISIBLE);
                }
            } else {
                if (i == 2) {
                    // Not selected center icon
                    icon.setBackgroundResource(ResourceIds.rounded_circle_green_small);
                    iconView.setColorFilter(ContextCompat.getColor(activity, Color2.black), PorterDuff.Mode.SRC_IN);
                    textView.setTextColor(getResources().getColor(Color2.theme_green));
                    if (forumsDot != null) forumsDot.setVisibility(View.GONE);
                } else {
                    icon.setBackgroundResource(android.R.color.transparent);
                    iconView.setColorFilter(ContextCompat.getColor(activity, Color2.white), PorterDuff.Mode.SRC_IN);
                    textView.setTextColor(getResources().getColor(Color2.white));
                    if (forumsDot != null) forumsDot.setVisibility(View.GONE);
                }
            }


        }
    }


    /**
     * Setup drawer content
     */
    public final void setupDrawerContent(View drawerView) {
        FirmaTextView versionText = drawerView.findViewById(ViewIds.versionText);
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            long versionCode = PackageInfoCompat.getLongVersionCode(packageInfo);
            // The version text is "name.code": versionName "2.1" with code 15 gives "2.1.15",
            // passed as the format argument of app_version; if the package lookup fails the text
            // is left as inflated.
            versionText.setText(activity.getString(StringIds.app_version, versionName + "." + versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        RelativeLayout btnLogout = drawerView.findViewById(ViewIds.btnLogout);
        // Unlike the other drawer handlers, the logout handler is built with no reference to this
        // activity.
        btnLogout.setOnClickListener(new ActionClickListener2(0));

        RelativeLayout btnLanguage = drawerView.findViewById(ViewIds.btnLanguage);
        RelativeLayout btnAboutUs = drawerView.findViewById(ViewIds.btnAboutUs);
        RelativeLayout btnNotifications = drawerView.findViewById(ViewIds.btnNotifications);
        RelativeLayout btnBack = drawerView.findViewById(ViewIds.btnBack);
        RelativeLayout btnFingeprint = drawerView.findViewById(ViewIds.btnFingeprint);
        MaterialRippleLayout upgradeRipple = drawerView.findViewById(ViewIds.upgradeRips);
        MaterialRippleLayout documentRipple = drawerView.findViewById(ViewIds.documentRips);
        RelativeLayout btnChat = drawerView.findViewById(ViewIds.btnChat);

        SwitchCompat switchFingerprint = drawerView.findViewById(ViewIds.switchFingerprint);
        // reload the stored preferences before reading
        switchFingerprint.setChecked((sessionManager.prefs = new PrefsStore(sessionManager.context, 0))
                .getBoolean("UserFingerprintEnabled"));
        RelativeLayout btnDocuments = drawerView.findViewById(ViewIds.btnDocuments);
        RelativeLayout btnUpgrade = drawerView.findViewById(ViewIds.btnUpgrade);
        RelativeLayout btnResources = drawerView.findViewById(ViewIds.btnResources);
        RelativeLayout btnHelpAndSupport = drawerView.findViewById(ViewIds.btnHelpAndSupport);

        // Read from the preferences reloaded just above, so it reflects the latest stored flag.
        if (sessionManager.prefs.getBoolean("upgrade_feature_enabled")) {
            upgradeRipple.setVisibility(View.VISIBLE);
        } else {
            upgradeRipple.setVisibility(View.GONE);
        }
        if ((sessionManager.prefs = new PrefsStore(sessionManager.context, 0)).getBoolean("HasLoanAgreement")) {
            documentRipple.setVisibility(View.VISIBLE);
        } else {
            documentRipple.setVisibility(View.GONE);
        }

        // Each drawer row handler gets this activity and a distinct index from 0 to 8, while index
        // 9 is used by the toolbar navigation listener in onCreate; the fingerprint row instead
        // uses ActionClickListener, which receives the switch.
        btnBack.setOnClickListener(new DrawerClickListener(this, 0));
        // Set up listeners
        btnLanguage.setOnClickListener(new DrawerClickListener(this, 1));

        if ((sessionManager.prefs = new PrefsStore(sessionManager.context, 0)).getBoolean("HasLoanAgreement")) {
            documentRipple.setVisibility(View.VISIBLE);
        } else {
            documentRipple.setVisibility(View.GONE);
        }
        btnDocuments.setOnClickListener(new DrawerClickListener(this, 2));
        btnChat.setOnClickListener(new DrawerClickListener(this, 3));

        btnFingeprint.setOnClickListener(new ActionClickListener(1, this, switchFingerprint));
        btnUpgrade.setOnClickListener(new DrawerClickListener(this, 4));
        btnAboutUs.setOnClickListener(new DrawerClickListener(this, 5));
        btnResources.setOnClickListener(new DrawerClickListener(this, 6));
        btnNotifications.setOnClickListener(new DrawerClickListener(this, 7));
        btnHelpAndSupport.setOnClickListener(new DrawerClickListener(this, 8));
    }

    /**
     * Toggles the left drawer: closes it when open and opens it otherwise; a null drawer layout
     * does nothing.
     */
    public final void closeDrawer() {
        try {
            if (drawerLayout != null) {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment in the support fragment manager receives each result, so each fragment
        // must check the request code itself; child fragments nested inside them are not reached
        // by this loop.
        List<Fragment> fragments = (List<Fragment>) getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = (List<Fragment>) getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Only the storage request made directly in onCreate resumes the location step; code 1
        // without the pending flag, and the location result 1001, are only forwarded to fragments.
        if (requestCode == 1 && storageRequestPending) {
            storageRequestPending = false;
            for (String permission : locationPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, locationPermissions, 1001);
                    break;
                }
            }
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Synced once onCreate and state restoration have completed, and again on each
        // configuration change below.
        drawerToggle.syncState();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DrawerToggle drawerToggle = this.drawerToggle;
        if (!drawerToggle.indicatorFlipped) {
            drawerToggle.delegate.getThemeUpIndicator();
        }
        drawerToggle.syncState();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // check if rating logic is enabled
        boolean enabled = (sessionManager.prefs = new PrefsStore(sessionManager.context, 0))
                .getBoolean("HasRatingEnabled");
        if (!enabled) return;

        // Avoid re-asking if user permanently declined
        SharedPreferences sp = getSharedPreferences("rate_app_prefs", Context.MODE_PRIVATE);
        boolean doNotAsk = sp.getBoolean("do_not_ask", false);
        boolean rated = sp.getBoolean("rated", false);
        boolean alreadyShown = sp.getBoolean("enjoy_prompt_shown", false);

        // if already shown return
        if (doNotAsk || rated || alreadyShown) return;

        // Postpone re-prompt logic
        long nextEligibleAt = sp.getLong("next_eligible_at", 0L);
        // A zero or missing next_eligible_at never blocks; a future timestamp blocks until it has
        // passed.
        if (nextEligibleAt > 0 && System.currentTimeMillis() < nextEligibleAt) return;

        // Trigger conditions (launch count or days since install)
        int launches = sp.getInt("launches", 0);
        AppPreferences appPrefs = AppUtils.appPreferences;
        // The minimum days come from the raw SharedPreferences under MIN_DAYS_SINCE_INSTALL; zero,
        // negative or missing values fall back to 30.
        int triggerDays = (appPrefs.prefs = new PrefsStore(appPrefs.context, 0)).sharedPreferences
                .getInt("MIN_DAYS_SINCE_INSTALL", 0);
        if (triggerDays <= 0) triggerDays = 30; // default
        // Without a stored install time the default is now, which gives 0 days.
        long installTs = sp.getLong("install_ts", System.currentTimeMillis());
        // Integer division drops partial days: 2.9 days after install counts as 2.
        long days = (System.currentTimeMillis() - installTs) / (1000L * 60 * 60 * 24);

        // Either condition is enough: with triggerDays 30, a user on launch 2 who installed 31
        // days ago is prompted, as is a user on launch 3 who installed today.
        boolean showPrompt = launches >= 3 || days >= triggerDays;

        if (showPrompt) {
            // record that the prompt is shown so it is not triggered again
            getSharedPreferences("rate_app_prefs", Context.MODE_PRIVATE).edit().putBoolean("enjoy_prompt_shown", true).apply();
            // The flag is saved before the dialog appears, so even dismissing it with back or an
            // outside tap ends future prompts through the alreadyShown check.
            new AlertDialog.Builder(this)
                    .setTitle(getString(StringIds.enjoyingtheapp))
                    .setMessage(getString(StringIds.enjoyingtheappsofar))
                    .setPositiveButton(getString(StringIds.yes), new RateDialogClickListener(this, 0))
                    .setNegativeButton(getString(StringIds.notreally), new RateDialogClickListener(this, 1))
                    .setCancelable(true) // allow dismiss
                    .create()
                    .show();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Logged on every start, including returns from the background, not only on first
        // creation.
        GeneralCommands.logEvent(this,"view_home_page", "view_home_page");
    }

    @Override
    public final void onDestroy() {
        // Removing the registration before super stops config updates from reaching this destroyed
        // instance; clearing the field makes any later pass skip the removal.
        if (configUpdateRegistration != null) {
            configUpdateRegistration.remove();
            configUpdateRegistration = null;
        }
        super.onDestroy();
    }

}
