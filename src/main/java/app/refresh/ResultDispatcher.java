/*
 * Routes many unrelated callback interfaces through one class: each instance holds a kind code and
 * a target object, and most methods cast target to the type they need and act on it. Four methods
 * branch on kind (onComplete, updateMenuState, createEncoder and onMenuItemSelected), while the
 * others assume whatever target type was fixed at construction. The kind and target passed in must
 * therefore match the callbacks the instance is registered for. Stream methods read bytes from an
 * InputStream target, and onComplete copies remote configuration values from finished tasks into
 * screens and preferences. Other methods forward menu, swipe-dismiss, chat-notification, refresh
 * and task-completion events, and two static fields are shared by every instance.
 */
package app.refresh;

import app.access.Interceptor;

import app.callback.ResultCallback;

import app.common.Defaults;


import app.holder.BytePool;
import app.holder.DataReader;
import app.holder.Encoder;
import app.holder.FileEncoder;
import app.holder.RequestContext;
import app.holder.StreamEncoderAdapter;
import app.holder.StreamReader;

import app.inject.ValueProvider;

import app.load.DataEncoder;
import app.load.EncodeOptions;

import androidx.appcompat.view.menu.MenuBuilder;
import app.menu.MenuCallback;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import app.net.UiTask;

import app.provider.ContextProvider;

import app.reader.Closeable;
import app.reader.EndOfStreamException;

import util.Formatter;

import app.view.MenuListener;
import app.view.ViewUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.u0_2;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.p2_2;
import androidx.fragment.app.l0;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.ActionClickListener;
import app.core.ConfigUpdateListener;
import app.core.PrefsStore;
import app.core.StringIds;
import app.core.ViewIds;

import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.data.n_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.b_2;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;
import com.bramelia.app.OTPConfirmActivity;
import com.bramelia.app.TermsActivity;
import com.bramelia.app.prefs.AppPreferences;

import app.ui.AboutUsFragment;
import app.ui.ActivateAccountFragment;
import app.ui.ChannelOptionListener;
import app.ui.ChooseOtpFragment;
import app.ui.ConfigUpdateListener2;
import app.ui.ConfigUpdateListener3;
import app.ui.FaqsFragment;
import app.ui.FaqsFragment2;
import app.ui.LoansFragment;
import app.ui.LoginFragment;
import app.ui.MakePaymentFragment;
import app.ui.OtpConfirmFragment;
import app.ui.PaymentFragment;
import app.ui.PermissionsFragment;
import app.ui.ResendCountdownTimer;
import app.ui.TermsFragment;

import app.multi.DispatchHolder;
import app.multi.MultiTypeDispatcher;
import app.multi.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.brarotro.mobile.messaging.Message;
import org.brarotro.mobile.messaging.NotificationSettings;
import org.brarotro.mobile.messaging.OpenLivechatAction;
import org.brarotro.mobile.messaging.app.ContentIntentWrapper;
import org.brarotro.mobile.messaging.chat.RalneVikImpl;
import org.brarotro.mobile.messaging.chat.core.RalneVikNotificationInteractionHandler;
import org.brarotro.mobile.messaging.chat.view.RalneVikActivity;
import org.brarotro.mobile.messaging.logging.MobileMessagingLogger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind codes used in this class: 1 for the byte-pool encoder, 5 for action-menu callbacks, 14 for
 * the preferences wrapper, 16 for defaults, and 9 through 28 as onComplete screens. Methods that
 * ignore kind still cast target directly, so calling one on an instance built for another kind
 * fails with ClassCastException.
 */
public final class ResultDispatcher implements DataReader, DataEncoder, StreamReader, MenuCallback, RalneVikNotificationInteractionHandler, OnCompleteListener, b_2, Closeable, Interceptor, ValueProvider, ResultCallback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static and volatile, so one reference is shared by all instances and a write from one thread
     * is seen by reads on other threads.
     */
    public static volatile ResultDispatcher instance;
    /**
     * Cache filled by getCurrentLocation and kept between calls. When no stored location is found,
     * the method returns whatever an earlier call cached, or null if no call ever stored one.
     */
    public static Location lastLocation;
    // Selects which of the implemented callbacks this instance serves.
    public final int kind;
    /**
     * Each callback casts this to its own expected type. A mismatch between kind and the actual
     * object only shows up as a ClassCastException when that callback runs.
     */
    public final Object target;

    /**
     * Builds the target from kind alone: kind 1 gets a new BytePool built with 7, kind 16 gets the
     * Defaults singleton, and every other kind gets an empty HashSet. The HashSet is the type
     * snapshotSet expects.
     */
    public ResultDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.target = new BytePool(7);
                return;
            case 16:
                this.target = Defaults.INSTANCE;
                return;
            default:
                this.target = new HashSet<>();
                return;
        }
    }

    /**
     * Uses the caller's target as given. It must be the type the kind's callbacks cast to, for
     * example an InputStream for the byte readers or a TaskCompletionSource for the completion
     * methods.
     */
    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Parses a stored "latitude, longitude" string into a new Location and caches it in
     * lastLocation. For example, "12.5 , -3.25" splits into "12.5" and "-3.25", giving latitude
     * 12.5 and longitude -3.25. Each read assigns a fresh PrefsStore to the AppPreferences target,
     * and that store stays assigned afterwards.
     */
    public Location getCurrentLocation() {
        AppPreferences appPreferences = (AppPreferences) this.target;
        appPreferences.prefs = new PrefsStore(appPreferences.context, 0);
        if (appPreferences.prefs.getString("CurrentLocation") != "") {
            appPreferences.prefs = new PrefsStore(appPreferences.context, 0);
            String value = appPreferences.prefs.getString("CurrentLocation");
            Location location = new Location("POINT");
            // The pattern swallows whitespace around each comma, so "1,2", "1 , 2" and "1,  2" all
            // yield the parts "1" and "2".
            List asList = Arrays.asList(value.split("\\s*,\\s*"));
            // Only the first two parts are used. A value with one part throws
            // IndexOutOfBoundsException, and non-numeric text throws NumberFormatException.
            location.setLatitude(Double.valueOf((String) asList.get(0)).doubleValue());
            location.setLongitude(Double.valueOf((String) asList.get(1)).doubleValue());
            lastLocation = location;
        }
        return lastLocation;
    }

    @Override
    public boolean writeStreamToFile(Object data, File file, EncodeOptions options) {
        ArrayPool arrayPool = (ArrayPool) this.target;
        boolean success = false;
        // The buffer is borrowed here and handed back in the finally block, so it returns to the
        // pool on success, on failure, or on any thrown exception.
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        OutputStream outputStream = null;
        try {
            try {
                outputStream = new FileOutputStream(file);
                while (true) {
                    // Read fills up to the buffer's length, and write copies only the read count,
                    // so a short last chunk is not padded.
                    int read = ((InputStream) data).read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                // Closed inside the try so that a failing close counts as failure and leaves
                // success false. The close in finally then runs again on a stream that may already
                // be closed.
                outputStream.close();
                success = true;
            } catch (IOException e) {
                // An IOException is logged only when the tag is loggable at debug level. The
                // caller learns of the failure only through the false result.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
            }
            return success;
        } finally {
            // Stream is null when FileOutputStream could not open the file, so only an opened
            // stream is closed here. Errors from this close are ignored because the result is
            // already decided.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.put(buffer);
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 9:
                {
                    // The target is a ConfigUpdateListener wrapping the activity. Each value goes
                    // into an activity field and is also persisted under the preference key given
                    // in the put call.
                    MainActivity activity = (MainActivity) ((ConfigUpdateListener) this.target).target;
                    activity.unlockMaxCount = (int) activity.configTask.getLong("MOB_APP_UNLOCK_MAX_COUNT");
                    MainActivity.sessionManager.prefs.putInt(activity.unlockMaxCount, "TempUnlockConfig");
                    try {
                        // Any exception from refreshing the static loans adapter is swallowed, so
                        // the remaining config values are still applied.
                        LoansFragment.loansAdapter.notifyDataSetChanged();
                    } catch (Exception ignored) {
                    }
                    activity.payOtherMaxAttempts = (int) activity.configTask.getLong("PAY_FOR_ANOTHER_NUMBER_MAX_ATTEMPTS");
                    MainActivity.sessionManager.prefs.putInt(activity.payOtherMaxAttempts, "PayOtherConfig");
                    activity.upgradeFeatureEnabled = activity.configTask.getBoolean("upgrade_feature_enabled");
                    MainActivity.sessionManager.setUpgradeFeatureEnabled(activity.upgradeFeatureEnabled);
                    try {
                        // The same guard applies here: a failing static switch update must not
                        // stop the service_down handling that follows.
                        MakePaymentFragment.updateSwitchView();
                    } catch (Exception ignored) {
                    }
                    activity.serviceDown = activity.configTask.getString("service_down");
                    String serviceDown = activity.serviceDown;
                    // Only a non-blank service_down value is logged and saved. A null or blank
                    // value leaves whatever object was saved earlier untouched.
                    if (serviceDown != null && !serviceDown.trim().isEmpty()) {
                        try {
                            Log.d("ZeDown", "ZeDown" + activity.serviceDown);
                            MainActivity.sessionManager.saveServiceDownObject(activity.serviceDown);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            case 10:
                {
                    TermsActivity activity = (TermsActivity) this.target;
                    if (task.isSuccessful()) {
                        boolean activated = (Boolean) task.getResult();
                        // Both texts are set on the activity before the TermsFragment is shown
                        // through TermsActivity.showFragment.
                        activity.termsTitle = activity.termsTask.getString("terms_and_conditions");
                        activity.termsText = activity.termsTask.getString("terms_and_conditions_es");
                        TermsActivity.showFragment(activity, new TermsFragment());
                    } else {
                        Context context = activity.context;
                        // On failure, a short toast shows the fetch-failed text and the activity
                        // finishes, so no screen stays open without content.
                        Toast.makeText(context, context.getResources().getString(StringIds.fetchfailed), 0).show();
                        activity.finish();
                    }
                    return;
                }
            case 18:
                {
                    AboutUsFragment fragment = (AboutUsFragment) this.target;
                    if (task.isSuccessful()) {
                        boolean activated = (Boolean) task.getResult();
                        fragment.about_title = fragment.verificationTask.getString("about_us");
                        fragment.about_message = fragment.verificationTask.getString("about_us_es");
                        // For Spanish, the Spanish text overwrites about_title, so the single
                        // parse below handles both languages.
                        if (AboutUsFragment.sharedPrefs.getLanguage().equals("es")) {
                            fragment.about_title = fragment.about_message;
                        }
                        // about_title must be JSON. Null or empty text is skipped, and malformed
                        // text throws JSONException, which is printed, so configMexico is not
                        // called.
                        if (!StringUtils.isNullOrEmpty(fragment.about_title)) {
                            try {
                                JSONObject object = new JSONObject(fragment.about_title);
                                Log.d("ZeABout", "ZeABout" + object.toString());
                                fragment.configMexico(object);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Context context = AboutUsFragment.appContext;
                        Toast.makeText(context, context.getResources().getString(StringIds.fetchfailed), 0).show();
                    }
                    return;
                }
            case 19:
                {
                    ConfigUpdateListener listener = (ConfigUpdateListener) this.target;
                    // The fragment is reached through the listener's target field, so the listener
                    // must have been built around an ActivateAccountFragment.
                    ActivateAccountFragment fragment = (ActivateAccountFragment) listener.target;
                    fragment.helpText = fragment.remoteConfig.getString("translated_signup_help_carousel_v2");
                    fragment.flagValue = fragment.remoteConfig.getString("has_sign_up_help_carousel");
                    String hasHelpCarousel = fragment.flagValue;
                    // The carousel is set VISIBLE only when the flag is exactly the string "true".
                    // Null, empty or any other value sets it GONE, for example "TRUE" or "1".
                    if (hasHelpCarousel != null && !hasHelpCarousel.equals("") && fragment.flagValue.equals("true")) {
                        fragment.carousel.setVisibility(0);
                    } else {
                        fragment.carousel.setVisibility(8);
                    }
                    String helpCarousel = fragment.helpText;
                    // The help text is parsed only when non-empty. A parse failure is printed and
                    // leaves the carousel without slides.
                    if (helpCarousel != null && !helpCarousel.equals("")) {
                        try {
                            JSONObject object = new JSONObject(fragment.helpText);
                            Log.d("ZeCarousel", "ZeCarousel" + object.toString());
                            fragment.loadCarouselSlides(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            case 21:
                {
                    ConfigUpdateListener2 listener = (ConfigUpdateListener2) this.target;
                    FaqsFragment fragment = listener.owner;
                    fragment.textC = fragment.scheduledTask.getString("how_to_temporary_unlock_tooltip_carousel");
                    fragment.autoSlideC = fragment.scheduledTask.getBoolean("has_how_to_temporary_unlock_tooltip");
                    // The tooltip flag is saved before the carousel JSON is parsed, so a malformed
                    // carousel value does not prevent the flag from being stored.
                    FaqsFragment.prefs.setTemporaryUnlockTooltip(fragment.autoSlideC);
                    String tooltipCarousel = fragment.textC;
                    if (tooltipCarousel != null && !tooltipCarousel.equals("")) {
                        try {
                            JSONObject object = new JSONObject(fragment.textC);
                            Log.d("ZeCarousel", "ZeCarousel" + object.toString());
                            fragment.populateCarouselC(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            case 22:
                {
                    ConfigUpdateListener3 listener = (ConfigUpdateListener3) this.target;
                    FaqsFragment2 fragment = listener.owner;
                    fragment.termsTitle = fragment.faqAdapter.getString("how_to_temporary_unlock_tooltip_carousel");
                    fragment.loopSlides = fragment.faqAdapter.getBoolean("has_how_to_temporary_unlock_tooltip");
                    // Mirrors kind 21 for the second FAQ screen. It reads the same two keys but
                    // stores them in differently named fields.
                    FaqsFragment2.prefs.setTemporaryUnlockTooltip(fragment.loopSlides);
                    String tooltipCarousel = fragment.termsTitle;
                    if (tooltipCarousel != null && !tooltipCarousel.equals("")) {
                        try {
                            JSONObject object = new JSONObject(fragment.termsTitle);
                            Log.d("ZeCarousel", "ZeCarousel" + object.toString());
                            fragment.loadThirdCarousel(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            case 24:
                {
                    LoginFragment fragment = (LoginFragment) this.target;
                    if (task.isSuccessful()) {
                        boolean activated = (Boolean) task.getResult();
                        // On success, each value is copied to a fragment field and persisted
                        // through LoginFragment.prefs. Most values use raw put calls with the key
                        // shown.
                        fragment.supportNumber = fragment.authClient.getString("SUPPORT_NUMBER");
                        LoginFragment.prefs.setSupportNumber(fragment.supportNumber);
                        fragment.whatsappNumber = fragment.authClient.getString("WHATSAPP_NUMBER");
                        LoginFragment.prefs.setWhatsappNumber(fragment.whatsappNumber);
                        fragment.upgradeEnabled = fragment.authClient.getBoolean("upgrade_feature_enabled");
                        LoginFragment.prefs.setUpgradeFeatureEnabled(fragment.upgradeEnabled);
                        fragment.ratingEnabled = fragment.authClient.getBoolean("has_rating_enabled");
                        LoginFragment.prefs.prefs.putBoolean("HasRatingEnabled", fragment.ratingEnabled);
                        fragment.minRatingDays = (int) fragment.authClient.getLong("minimum_rating_days");
                        LoginFragment.prefs.prefs.putInt(fragment.minRatingDays, "MIN_DAYS_SINCE_INSTALL");
                        fragment.logDataUsageEnabled = fragment.authClient.getBoolean("should_log_data_usage_every_launch");
                        LoginFragment.prefs.prefs.putBoolean("LogDataUsageEveryLaunch", fragment.logDataUsageEnabled);
                        fragment.whatsappOnError = fragment.authClient.getBoolean("show_whatsapp_button_on_error_page");
                        LoginFragment.prefs.prefs.putBoolean("ShowWhatsAppOnError", fragment.whatsappOnError);
                        fragment.callSupportOnError = fragment.authClient.getBoolean("show_call_support_options_on_error_page");
                        LoginFragment.prefs.prefs.putBoolean("ShowCallSupportOptionsOnErrorPage", fragment.callSupportOnError);
                        fragment.supportPageConfigs = fragment.authClient.getString("support_page_configs");
                        // support_page_configs must parse as JSON. An empty or malformed value
                        // throws JSONException, which is printed and skips only this setting.
                        // Later settings are still read.
                        try {
                            JSONObject object = new JSONObject(fragment.supportPageConfigs);
                            Log.d("ZeSupport", "ZeSupportConfigs" + object.toString());
                            LoginFragment.prefs.setSupportPageConfigs(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Assigns and tests in one expression. A non-blank service_down value is
                        // logged and saved; a blank one is skipped.
                        if (!(fragment.serviceDownConfig = fragment.authClient.getString("service_down")).trim().isEmpty()) {
                            try {
                                Log.d("ZeDown", "ZeDown" + fragment.serviceDownConfig);
                                LoginFragment.prefs.saveServiceDownObject(fragment.serviceDownConfig);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Read after the service_down block, so an exception caught there does not
                        // prevent this flag from being stored.
                        fragment.paymentFlowTwoEnabled = fragment.authClient.getBoolean("payment_flow_two_enabled");
                        LoginFragment.prefs.prefs.putBoolean("PaymentFlowTwoEnabled", fragment.paymentFlowTwoEnabled);
                    } else {
                        Log.d("ZeFetchFailed", "ZeFetchFailed");
                    }
                    return;
                }
            case 25:
                {
                    // Target is the MakePaymentFragment itself. On success, slider, number-view
                    // and payment-channel flags are applied in order, ending with
                    // updatePaymentOptions.
                    MakePaymentFragment fragment = (MakePaymentFragment) this.target;
                    if (task.isSuccessful()) {
                        boolean activated = (Boolean) task.getResult();
                        // has_slider holds JSON text, not a boolean. It is applied through
                        // applySliderConfig before selectedDays is copied from sliderDefault.
                        fragment.hasSlider = fragment.paymentConfig.getString("has_slider");
                        fragment.sliderMax = (int) fragment.paymentConfig.getLong("slider_max_value");
                        fragment.paymentConfig.getLong("payment_confirmation_waiting_time_in_seconds");
                        try {
                            String hasSlider = fragment.hasSlider;
                            if (hasSlider != null && !hasSlider.equals("")) {
                                JSONObject object = new JSONObject(fragment.hasSlider);
                                Log.d("ZeFireConfig", "ZeFireConfig" + object.toString());
                                fragment.applySliderConfig(object);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // selectedDays is copied from sliderDefault only after the slider config
                        // step above has run or been skipped.
                        fragment.selectedDays = fragment.sliderDefault;
                        TextView valueText = fragment.valueText;
                        // The null checks skip views that are not set. selectedDays keeps the
                        // value either way.
                        if (valueText != null) {
                            valueText.setText("" + fragment.selectedDays);
                        }
                        ProgressBar progressBar = fragment.planSeekBar;
                        if (progressBar != null) {
                            progressBar.setProgress(fragment.selectedDays);
                        }
                        // The config value is stored in the static switchShown and tested at once.
                        // True hides the default number view and shows the change-number view.
                        // False hides the change-number view and leaves the rest to
                        // updateSwitchView.
                        if (MakePaymentFragment.switchShown = fragment.paymentConfig.getBoolean("show_change_number_view")) {
                            fragment.defaultNumberView.setVisibility(8);
                            fragment.changeNumberView.setVisibility(0);
                        } else {
                            fragment.changeNumberView.setVisibility(8);
                            MakePaymentFragment.updateSwitchView();
                        }
                        fragment.paymentConfig.getBoolean("win_moment_has_win_animation");
                        fragment.paymentConfig.getBoolean("win_moment_has_animation_confetti");
                        fragment.paymentConfig.getBoolean("win_moment_has_animation_confetti_and_scribbles");
                        fragment.showDirectPay = fragment.paymentConfig.getBoolean("is_direct_payment_enabled");
                        fragment.openEnabled = fragment.paymentConfig.getBoolean("is_open_payment_enabled");
                        fragment.tigoEnabled = fragment.paymentConfig.getBoolean("is_tigo_payment_enabled");
                        fragment.airtelEnabled = fragment.paymentConfig.getBoolean("is_airtel_payment_enabled");
                        fragment.ussdOpenEnabled = fragment.paymentConfig.getBoolean("is_ussd_open_payment_enabled");
                        fragment.ussdTigoEnabled = fragment.paymentConfig.getBoolean("is_ussd_tigo_payment_enabled");
                        fragment.ussdAirtelEnabled = fragment.paymentConfig.getBoolean("is_ussd_airtel_payment_enabled");
                        // Called last, after every payment-channel flag above has been assigned.
                        fragment.updatePaymentOptions();
                    } else {
                        Context context = MakePaymentFragment.appContext;
                        Toast.makeText(context, context.getResources().getString(StringIds.fetchfailed), 0).show();
                    }
                    return;
                }
            case 26:
                {
                    OtpConfirmFragment fragment = (OtpConfirmFragment) this.target;
                    if (task.isSuccessful()) {
                        boolean activated = (Boolean) task.getResult();
                        // The OTP-enabled flag and the delay in seconds are stored in fields and
                        // persisted under fixed keys before the resend timer is started.
                        fragment.resendEnabled = fragment.verificationTask.getBoolean("has_knox_otp_enabled");
                        fragment.resendDelaySeconds = (int) fragment.verificationTask.getLong("show_knox_otp_request_delay_in_seconds");
                        boolean knoxOtpEnabled = fragment.resendEnabled;
                        OtpConfirmFragment.sharedPrefs.prefs.putBoolean("IsKnoxOTPEnabled", knoxOtpEnabled);
                        int knoxOtpDelay = fragment.resendDelaySeconds;
                        OtpConfirmFragment.sharedPrefs.prefs.putInt(knoxOtpDelay, "KnoxOTPDelay");
                        Boolean enabled = fragment.resendEnabled;
                        if (enabled != null && !enabled.equals("")) {
                            try {
                                // Any exception from starting the timer is only printed, so this
                                // callback does not throw back into the task machinery.
                                fragment.startKnoxResendTimer();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Log.d("ZeFetchFailed", "ZeFetchFailed");
                    }
                    return;
                }
            case 28:
                {
                    // Same flow as kind 25, with three differences: the fragment arrives wrapped
                    // in a ConfigUpdateListener, the task result is not checked, and the payment
                    // keys include bank options instead of tigo.
                    PaymentFragment fragment = (PaymentFragment) ((ConfigUpdateListener) this.target).target;
                    fragment.hasSlider = fragment.lastPaymentTask.getString("has_slider");
                    fragment.sliderMax = (int) fragment.lastPaymentTask.getLong("slider_max_value");
                    fragment.lastPaymentTask.getLong("payment_confirmation_waiting_time_in_seconds");
                    try {
                        String hasSlider = fragment.hasSlider;
                        if (hasSlider != null && !hasSlider.equals("")) {
                            JSONObject object = new JSONObject(fragment.hasSlider);
                            Log.d("ZeFireConfig", "ZeFireConfig" + object.toString());
                            fragment.applyConfig(object);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The config value is written to the static switchHidden and tested. True
                    // shows the change-number view; false hides it and calls
                    // updateSwitchVisibility.
                    if (PaymentFragment.switchHidden = fragment.lastPaymentTask.getBoolean("show_change_number_view")) {
                        fragment.defaultNumberView.setVisibility(8);
                        fragment.changeNumberView.setVisibility(0);
                    } else {
                        fragment.changeNumberView.setVisibility(8);
                        PaymentFragment.updateSwitchVisibility();
                    }
                    fragment.lastPaymentTask.getBoolean("win_moment_has_win_animation");
                    fragment.lastPaymentTask.getBoolean("win_moment_has_animation_confetti");
                    fragment.lastPaymentTask.getBoolean("win_moment_has_animation_confetti_and_scribbles");
                    fragment.directPayEnabled = fragment.lastPaymentTask.getBoolean("is_direct_payment_enabled");
                    fragment.storeEnabled = fragment.lastPaymentTask.getBoolean("is_open_payment_enabled");
                    fragment.bankEnabled = fragment.lastPaymentTask.getBoolean("is_bank_payment_enabled");
                    fragment.lastPaymentTask.getBoolean("is_airtel_payment_enabled");
                    fragment.ussdOpenEnabled = fragment.lastPaymentTask.getBoolean("is_ussd_open_payment_enabled");
                    fragment.ussdBankEnabled = fragment.lastPaymentTask.getBoolean("is_ussd_bank_payment_enabled");
                    fragment.ussdAirtelEnabled = fragment.lastPaymentTask.getBoolean("is_ussd_airtel_payment_enabled");
                    fragment.updatePaymentOptions();
                    return;
                }
            default:
                {
                    // Reached by every kind without its own case. It expects a
                    // ConfigUpdateListener wrapping a PermissionsFragment and copies one boolean
                    // into setupStarted.
                    PermissionsFragment fragment = (PermissionsFragment) ((ConfigUpdateListener) this.target).target;
                    fragment.setupStarted = fragment.locationTask.getBoolean("should_force_all_permissions");
                    return;
                }
        }
    }

    @Override
    public void onNotificationInteracted(Message message) {
        MobileMessagingLogger.d("RalneVik", "onNotificationInteracted() for message: " + message.getBody());
        OpenLivechatAction action = OpenLivechatAction.parseFrom(message);
        // The action check comes first, so a message that is both an action and a chat message
        // only opens the chat activity.
        if (action != null) {
            RalneVikImpl chat = (RalneVikImpl) this.target;
            MobileMessagingLogger.d("RalneVik",
                    "onOpenChatActionTriggered() for message: " + message.getBody() + " with action: " + action);
            Intent intent = RalneVikActivity.startIntent(chat.b, 872415232, message);
            chat.b.startActivity(intent);
            return;
        }
        if (message.isChatMessage()) {
            RalneVikImpl chat = (RalneVikImpl) this.target;
            MobileMessagingLogger.d("RalneVik", "onChatNotificationTapped() for message: " + message.getBody());
            NotificationSettings notificationSettings = chat.h().getNotificationSettings();
            if (notificationSettings != null) {
                ContentIntentWrapper intentWrapper;
                // The wrapper is created lazily inside synchronized(chat), so two threads cannot
                // both find the field empty and build separate wrappers.
                synchronized (chat) {
                    if (chat.m == null) {
                        chat.m = new ContentIntentWrapper(chat.b);
                    }
                    intentWrapper = chat.m;
                }
                Intent intent = intentWrapper.createContentIntent(message, notificationSettings);
                // createContentIntent may return null, and in that case nothing is started.
                if (intent != null) {
                    chat.a().startCallbackActivity(intent);
                }
            }
        }
    }

    @Override
    public short readShort() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    @Override
    public long skip(long total) throws IOException {
        InputStream inputStream = (InputStream) this.target;
        // A negative total returns 0 without touching the stream.
        if (total < 0) {
            return 0L;
        }
        long remaining = total;
        while (remaining > 0) {
            long skip = inputStream.skip(remaining);
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                skip = 1;
            }
            remaining -= skip;
        }
        return total - remaining;
    }

    /**
     * Zero or negative seconds start nothing. Otherwise, a ResendCountdownTimer is started with
     * this instance and seconds converted to milliseconds, for example 30 becomes 30000.
     */
    public void startCountdown(int seconds) {
        if (seconds > 0) {
            ResendCountdownTimer timer = new ResendCountdownTimer(this, seconds * 1000, 3);
            timer.start();
        }
    }

    @Override
    public void failWithMessage(String message) {
        ((TaskCompletionSource) this.target).setException(new Exception(message));
    }

    @Override
    public int readUnsignedShort() throws IOException {
        return readShort() << 8 | readShort();
    }

    @Override
    public int readFully(int length, byte[] buffer) throws IOException {
        int read = 0;
        int count = 0;
        while (read < length && (count = ((InputStream) this.target).read(buffer, read, length - read)) != -1) {
            read += count;
        }
        if (read == 0 && count == -1) {
            throw new EndOfStreamException();
        }
        return read;
    }

    @Override
    public void updateMenuState(MenuBuilder menu) {
        switch (this.kind) {
            case 5:
                MenuCallback menuCallback = ((androidx.appcompat.widget.ActionMenuViewState) this.target).B;
                if (menuCallback != null) {
                    menuCallback.updateMenuState(menu);
                    return;
                }
                return;
            default:
                androidx.appcompat.widget.ToolbarState toolbar = (androidx.appcompat.widget.ToolbarState) this.target;
                if (toolbar.a.z == null || !toolbar.a.z.k()) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or
                    // removed during the loop neither throw nor change this pass.
                    for (MenuListener listener : (CopyOnWriteArrayList<MenuListener>) toolbar.M.c) {
                        ((l0) listener).a.s(menu);
                    }
                }
                MenuCallback menuHandler = toolbar.U;
                if (menuHandler != null) {
                    menuHandler.updateMenuState(menu);
                    return;
                }
                return;
        }
    }

    @Override
    public e_2 createFetcher(Uri uri) {
        return new n_2(1, uri, (ContentResolver) this.target);
    }

    @Override
    public Encoder createEncoder(RequestContext requestContext) {
        switch (this.kind) {
            case 1:
                return new FileEncoder((BytePool) this.target, 1);
            default:
                return new StreamEncoderAdapter(this);
        }
    }

    @Override
    public Object get() {
        String packageName = ((Context) ((ContextProvider) this.target).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        switch (this.kind) {
            case 5:
                androidx.appcompat.widget.o_2 itemClickListener = ((androidx.appcompat.widget.ActionMenuViewState) this.target).G;
                if (itemClickListener == null) {
                    return false;
                }
                androidx.appcompat.widget.ToolbarState toolbar = (androidx.appcompat.widget.ToolbarState) itemClickListener.target;
                if (toolbar.M.n(item)) {
                    return true;
                }
                p2_2 toolbarMenuCallback = toolbar.O;
                if (toolbarMenuCallback != null) {
                    return ((u0_2) ((MultiTypeDispatcher) toolbarMenuCallback).target).b.onMenuItemSelected(0, item);
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void completeWithResult(String result) {
        ((TaskCompletionSource) this.target).setResult(result);
    }

    @Override
    public boolean slideOut(View view) {
        int offset;
        com.google.android.material.behavior.SwipeDismissBehaviorState swipeDismissBehavior = (com.google.android.material.behavior.SwipeDismissBehaviorState) this.target;
        boolean dismissed = false;
        if (swipeDismissBehavior.w(view)) {
            int isRtl = 1;
            if (view.getLayoutDirection() != 1) {
                isRtl = 0;
            }
            int swipeDirection = swipeDismissBehavior.e;
            // Direction rule: swipeDirection 0 in a right-to-left layout, or 1 in a left-to-right
            // layout, moves the view left by its width; every other combination moves it right.
            // Example: width 300, left-to-right, swipeDirection 0 gives offset +300.
            if ((swipeDirection == 0 && isRtl != 0) || (swipeDirection == 1 && isRtl == 0)) {
                offset = -view.getWidth();
            } else {
                offset = view.getWidth();
            }
            WeakHashMap viewAnimators = ViewUtils.viewAnimators;
            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0f);
            SwipeDismissBehavior.OnDismissListener biometricPromptWrapper = swipeDismissBehavior.b;
            if (biometricPromptWrapper != null) {
                biometricPromptWrapper.onDismiss(view);
            }
            dismissed = true;
        }
        return dismissed;
    }

    public void showOtpOrError(int otpId, String errorMessage) {
        // A positive otpId opens the OTP confirm screen with a page transition. The id is
        // converted by Formatter.join and passed under the extra key "60", together with the fixed
        // start_from and otp_mode extras.
        DispatchHolder holder = (DispatchHolder) this.target;
        if (otpId > 0) {
            String otpValue = Formatter.join(otpId, "");
            Intent intent = new Intent(ChooseOtpFragment.activity, OTPConfirmActivity.class);
            intent.putExtra("start_from", "otp_choose");
            intent.putExtra("60", otpValue);
            intent.putExtra("otp_mode", "knox");
            GeneralCommands.startActivityWithTransition(ChooseOtpFragment.activity, intent, true);
            return;
        }
        // Zero or negative otpId shows errorMessage as a long toast. It then makes the
        // result-error view in the chooser's root view clickable, with a listener that holds this
        // instance and that view.
        Toast.makeText(ChooseOtpFragment.appContext, errorMessage, 1).show();
        View errorView = (RelativeLayout) ((ChannelOptionListener) holder.secondary).chooser.rootView.findViewById(ViewIds.resultError);
        errorView.setOnClickListener(new ActionClickListener(3, this, errorView));
    }

    @Override
    public void onRefresh() {
        new Thread(new UiTask(this, 23)).start();
    }

    /**
     * Wraps the HashSet target in an unmodifiable view while holding the set's lock. The view is
     * not a copy, so later changes to the set show through it, and callers cannot modify it.
     */
    public Set snapshotSet() {
        Set unmodifiableSet;
        synchronized (((HashSet) this.target)) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) this.target);
        }
        return unmodifiableSet;
    }

    /**
     * Sets kind 14 and a new AppPreferences built over context, the target type that
     * getCurrentLocation casts to.
     */
    public ResultDispatcher(Context context) {
        this.kind = 14;
        this.target = new AppPreferences(context);
    }
}
