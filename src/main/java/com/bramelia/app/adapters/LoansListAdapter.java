/*
 * Shows one card per loan or asset record in a RecyclerView, filterable by loan product name.
 * Binding works out the paid percentage, formats amounts and dates, and picks labels, colours and
 * icons by asset type id. For type "4" it also runs a per-second countdown to the device
 * active-till time and drives a temporary-unlock button from a stored till-timestamp through
 * setWaitingTime and AccountController. Two tooltip dialogs first show carousels of bundled icons,
 * then switch to slides from Firebase Remote Config JSON when a fetch completes or an update
 * arrives. The constructor must run first: it fills the static activity, appContext and prefs that
 * the static helpers and all binding rely on.
 */
package com.bramelia.app.adapters;

import app.activation.AccountController;
import app.activation.LoanDetailsListener;
import app.activation.UnlockListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.database.FirebaseDatabase;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.DialogPlus;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.core.Color2;
import app.core.Drawable2;
import app.core.Layout;
import app.core.ResourceIds;
import app.core.StringIds;
import app.core.ViewIds;
import app.ui.TaskDispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MakePaymentActivity;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.objects.AssetObject;
import com.bramelia.app.prefs.AppPreferences;
import com.balysv.materialripple.MaterialRippleLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The raw RecyclerView.Adapter base and the unchecked cast of filter results in publishResults are
 * why unchecked warnings are suppressed for the whole class.
 */
@SuppressWarnings("unchecked")
public class LoansListAdapter extends RecyclerView.Adapter
        implements Filterable {

    /**
     * Static, so every constructor call overwrites it. goToMakePaymentPage, the dialogs and
     * AccountController all use the activity of the adapter created most recently.
     */
    public static Activity activity;

    /**
     * Application context held statically. setWaitingTime and bindData load every string and
     * colour through it, after the constructor has applied the stored language to its resources.
     */
    private static Context appContext;
    /**
     * The list the RecyclerView displays. publishResults replaces it with each filter result, and
     * getItemCount, addIndicatorViews and onBindViewHolder all read it.
     */
    private ArrayList<AssetObject> mItems = new ArrayList<>();
    /**
     * The list the filter searches. The constructor assigns the same list object as mItems, so
     * before any filtering both fields name one list.
     */
    private ArrayList<AssetObject> mOriginalItems = new ArrayList<>();
    /**
     * Static root view passed to AccountController.bindViews when an unlock is requested. Each
     * constructor call replaces it.
     */
    public static RelativeLayout rootLayout;

    /**
     * Static preferences wrapper created in the constructor. It holds the tooltip and pay-icon
     * flags, the unlock till-time, the unlock counter and the lock flag shared by all cards.
     */
    public static AppPreferences prefs;
    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that builds the adapter. clearAll empties its queue.
     */
    private Handler handler = new Handler();
    /**
     * Assigned inside each ViewHolder constructor, so it refers to the view of the most recently
     * created holder, not to the holder being bound.
     */
    public LinearLayoutCompat branchView;
    public ImageView payIcon;
    /**
     * Null until the first ViewHolder is constructed. addIndicatorViews and every carousel page
     * builder inflate with it, so they need at least one holder to exist.
     */
    public LayoutInflater inflater;

    /**
     * Set only when the unlock tooltip dialog opens. refreshCarouselDetailsUnlock does nothing
     * while it is null.
     */
    public CarouselView unlockCarousel;
    public RelativeLayout payTipLayout;
    public CarouselView payCarousel;
    public ViewListener payViewListener;
    public ViewListener unlockViewListener;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Holds the update-listener registration from the last setConfigsPay call so the next call can
     * remove it before adding a new one.
     */
    private ConfigUpdateListenerRegistration payConfigUpdateRegistration;
    private ConfigUpdateListenerRegistration unlockConfigUpdateRegistration;

    /**
     * Last raw JSON string read from the unlock carousel remote key. An empty string means no
     * remote slides are applied.
     */
    public String unlockCarouselJson = "";
    /**
     * Five bundled slides shown before remote config arrives. They also serve as the fallback
     * image at the same position when a remote image fails or is cancelled. Positions 5 and above
     * have no fallback.
     */
    public final int unlockIcons[] = {Drawable2.t1, Drawable2.t2, Drawable2.t3,Drawable2.t4,Drawable2.t5};
    /**
     * Defaults to true until remote config is read, and is then copied into prefs. bindData reads
     * the stored preference, not this field.
     */
    public boolean hasPayTooltip = true;

    public String payCarouselJson = "";
    public final int payIcons[] = {Drawable2.p1, Drawable2.p2, Drawable2.p3,Drawable2.p4,Drawable2.p5};
    public boolean hasUnlockTooltip = true;
    /**
     * Shared by both carousels and multiplied by 1000 for setSlideInterval. Any slide with a
     * positive timeout_seconds overwrites it: "6" gives 6000 ms, and that value carries into the
     * next refresh of either carousel.
     */
    public int slideIntervalSeconds = 8;
    public boolean accessibilityHasPayIcon = true;

    /**
     * Besides storing the list and contexts, this forces the stored language as the JVM default
     * Locale and pushes it into the application resources. Later getString calls and the
     * lower-casing in the filter then follow that language.
     */
    public LoansListAdapter(Activity context, ArrayList<AssetObject> myDataset, RelativeLayout rootLayout) {
        activity = context;
        appContext = context.getApplicationContext();
        LoansListAdapter.rootLayout = rootLayout;
        mItems = myDataset;
        mOriginalItems = myDataset;
        prefs = new AppPreferences(appContext);
        Locale locale = new Locale(prefs.getLanguage());
        Locale.setDefault(locale);

        // Only the locale is set on this fresh Configuration. The activity's display metrics go
        // along with it so the resources update keeps the current screen values.
        Configuration conf = new Configuration();
        conf.locale = locale;
        appContext.getResources().updateConfiguration(conf, activity.getBaseContext().getResources().getDisplayMetrics());
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Opens MakePaymentActivity from the static activity. Extra "start_from" is "user_accounts"
     * and extra "0" carries whatever string is passed. bindData passes the list position, so
     * position 2 arrives as "2".
     */
    public static void goToMakePaymentPage(String assetNumber) {
        Intent makePaymentPageIntent = new Intent(activity, MakePaymentActivity.class);
        makePaymentPageIntent.putExtra("start_from", "user_accounts");
        makePaymentPageIntent.putExtra("0", assetNumber);
        GeneralCommands.startActivityWithTransition(activity, makePaymentPageIntent, false);
    }


    /**
     * Despite its name, timeLeftInMillis is an absolute epoch-millisecond time: the code subtracts
     * currentTimeMillis from it. A negative value means the attempt limit was hit, zero leaves the
     * views untouched, and a positive value is the time the temporary unlock ends.
     */
    public static void setWaitingTime(CountDownTimer countDownTimer, RelativeLayout unlockLimitLayout, FirmaTextView unlockTextView, ImageView unlockIconView, RelativeLayout btnUnlockLayout, long timeLeftInMillis) {
        // Limit reached: shows the limit banner and a toast, resets the stored till-time to 0 and
        // re-enables the button so the state is not restored on the next bind.
        if (timeLeftInMillis < 0L) {
            Toast.makeText(appContext, appContext.getResources().getString(StringIds.maxunlockattempts), Toast.LENGTH_SHORT).show();
            unlockLimitLayout.setVisibility(View.VISIBLE);
            unlockTextView.setText(appContext.getResources().getString(StringIds.temporaryunlock));
            unlockIconView.setImageResource(Drawable2.ics_unlock_locked);
            btnUnlockLayout.setBackgroundResource(ResourceIds.rounded_list_button_orange);
            prefs.setTemporaryActiveTill(0L);
            btnUnlockLayout.setEnabled(true);

        } else if (timeLeftInMillis > 0) {
            // The button is disabled first, so it stays disabled while a countdown runs and is
            // re-enabled only by the expired branch or onFinish.
            unlockLimitLayout.setVisibility(View.GONE);
            btnUnlockLayout.setEnabled(false);
            long currentTime = System.currentTimeMillis();
            long lastAttempt = timeLeftInMillis;

            long millis = lastAttempt - currentTime;

            // A till-time already in the past is cleared from prefs. This way the next bind passes
            // 0 and skips this method's work.
            if (millis < 0) {
                unlockTextView.setText(appContext.getResources().getString(StringIds.devicealreadyunlocked));
                unlockIconView.setImageResource(Drawable2.ics_unlock_timer);
                btnUnlockLayout.setBackgroundResource(ResourceIds.rounded_list_transparent_orange_light_stroke);
                prefs.setTemporaryActiveTill(0L);
                btnUnlockLayout.setEnabled(true);

            } else {
                // The caller's previous timer is cancelled before a new one starts, so two timers
                // never write to the same text view.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The new timer is only reachable through this view tag. Callers read it back
                // right after this call (see onDataLoaded and bindData). setTag with a key
                // requires an id resource, and ViewIds.btnUnlock serves as that key.
                btnUnlockLayout.setTag(ViewIds.btnUnlock, new CountDownTimer(millis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into days, hours, minutes and seconds. For
                        // 90,061,000 ms: seconds 90061, minutes 1501, hours 25, days 1. After the
                        // modulo steps that gives minutes 1 and seconds 1.
                        long seconds = millisUntilFinished / 1000;
                        long minutes = seconds / 60;
                        long hours = minutes / 60;
                        long days = hours / 24;
                        minutes = minutes % 60;
                        seconds = seconds % 60;

                        String secondss = String.format("%02d", seconds);
                        String minutess = String.format("%02d", minutes);
                        String hourss = String.format("%02d", hours);

                        // Hours are reduced to hours within the day only when at least 24. In the
                        // example, 25 becomes "01" and the line shows "1:01:01:01".
                        if (hours >= 24) {
                            long hourIn24 = hours % 24;
                            hourss = String.format("%02d", hourIn24);

                        }

                        String status = appContext.getResources().getString(StringIds.temporarilyunlockedfor) + "\n" + days + ":" + hourss + ":" + minutess + ":" + secondss + " " + appContext.getResources().getString(StringIds.minutesremaining);
                        unlockTextView.setText(status);

                    }

                    @Override
                    public void onFinish() {
                        String status = appContext.getResources().getString(StringIds.temporaryunlock);
                        unlockTextView.setText(status);
                        unlockIconView.setImageResource(Drawable2.ics_unlock);
                        btnUnlockLayout.setBackgroundResource(ResourceIds.rounded_list_button_orange_light);
                        prefs.setTemporaryActiveTill(0L);
                        btnUnlockLayout.setEnabled(true);
                    }
                }.start());

                unlockIconView.setImageResource(Drawable2.ics_unlock_timer);
                btnUnlockLayout.setBackgroundResource(ResourceIds.rounded_list_transparent_orange_light_stroke);
            }

        }
    }

    /**
     * Rebuilds the dot row from scratch each call, one dot per item in the displayed list. Only
     * the dot at dotToBeRed is filled. With 3 items and position 1 the row reads hollow, filled,
     * hollow.
     */
    public void addIndicatorViews(LinearLayout indicatorView, int dotToBeRed) {

        // Views are removed first because recycled holders call this on every bind. Without it,
        // dots would pile up.
        indicatorView.removeAllViews();
        for (int i = 0; i < mItems.size(); i++) {
            View view = inflater.inflate(Layout.list_item_indicator, null);
            RelativeLayout dot = (RelativeLayout) view.findViewById(ViewIds.iconCircle);

            if (i == dotToBeRed) {
                dot.setBackgroundResource(ResourceIds.rounded_circle_theme_small);
            } else {
                dot.setBackgroundResource(ResourceIds.rounded_circle_stroke_theme);
            }
            indicatorView.addView(view);
        }

    }

    /**
     * Drops every pending callback and message on this adapter's handler. Holder countdowns are
     * stopped separately through cancelTimer.
     */
    public void clearAll() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Clears the selection flag on the given list, which need not be the displayed one, and then
     * rebinds every visible card.
     */
    public void deselectAllItems(ArrayList<AssetObject> array) {
        for (int i = 0; i < array.size(); i++) {
            array.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Returns a new Filter on each call. Filter runs performFiltering on a worker thread and
        // publishResults on the main thread, so only publishResults touches mItems and the
        // adapter.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<AssetObject> filteredArrList;

                filteredArrList = new ArrayList<>();

                // Only reached when a null list was handed to the constructor. In that case the
                // current displayed items become the search source.
                if (mOriginalItems == null) {
                    mOriginalItems = new ArrayList<AssetObject>(mItems); // saves the original data in mOriginalItems
                }

                /********
                 *
                 *  If constraint(CharSequence that is received) is null returns the mOriginalItems(Original) values
                 *  else does the Filtering and returns filteredArrList(Filtered)
                 *
                 ********/
                if (constraint == null || constraint.length() == 0) {

                    // set the Original result to return
                    results.count = mOriginalItems.size();
                    results.values = mOriginalItems;
                } else {
                    // Matching is a case-insensitive substring test in the default locale set by
                    // the constructor. Query "CAR" matches a product named "Car Loan".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalItems.size(); i++) {
                        // Prefixing "" turns a null product name into the text "null", so a query
                        // such as "nul" matches items that have no product name.
                        String data = "" + mOriginalItems.get(i).getLoanProductName();

                        if (data.toLowerCase().contains(constraint.toString())) {
                            filteredArrList.add(mOriginalItems.get(i));
                        }
                    }
                    // set the Filtered result to return
                    results.count = filteredArrList.size();
                    results.values = filteredArrList;
                }
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // For an empty query this is the original list object itself. Otherwise it is a
                // new list holding references to the original items.
                mItems = (ArrayList<AssetObject>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so the count shrinks while a filter is active.
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Cast the holder to the appropriate ViewHolder subclass
        onBindViewHolder((ViewHolder) holder, position);
    }

    @SuppressWarnings ("ResourceType")
    public void openDialogPayCarousel () {

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View bottomView = layoutInflater.inflate(Layout.dialog_content_pay_carousel, null);
        DialogPlusBuilder builder = DialogPlus.newDialog(activity);
        builder.setContentHolder(new com.orhanobut.dialogplus.ViewHolder(bottomView));
        builder.setGravity(android.view.Gravity.CENTER);
        builder.setContentBackgroundResource(Color2.black);
        final DialogPlus dialogP = builder.create();

        View view = dialogP.getHolderView();
        RelativeLayout loadingItems  = view.findViewById(ViewIds.loadingItems);
        RelativeLayout btnBack  = view.findViewById(ViewIds.btnBack);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogP.dismiss();
            }
        });
        payCarousel = (CarouselView) bottomView.findViewById(ViewIds.previewImagesView);

        // Any exception from config setup or carousel filling is swallowed, so the dialog is still
        // shown, possibly with an empty carousel.
        try {
            setConfigsPay();
            setCarouselDetailsPay();
        } catch (Exception e) {

        }

        dialogP.show();
    }


    /**
     * Same flow as the pay dialog and the same dialog layout, but it fills unlockCarousel from the
     * unlock icons and the unlock remote key.
     */
    public void openDialogUnlockCarousel() {

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View bottomView = layoutInflater.inflate(Layout.dialog_content_pay_carousel, null);
        DialogPlusBuilder builder = DialogPlus.newDialog(activity);
        builder.setContentHolder(new com.orhanobut.dialogplus.ViewHolder(bottomView));
        builder.setGravity(android.view.Gravity.CENTER);
        builder.setContentBackgroundResource(Color2.black);
        final DialogPlus dialogP = builder.create();

        View view = dialogP.getHolderView();
        RelativeLayout loadingItems = view.findViewById(ViewIds.loadingItems);
        RelativeLayout btnBack = view.findViewById(ViewIds.btnBack);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogP.dismiss();
            }
        });
        unlockCarousel = (CarouselView) bottomView.findViewById(ViewIds.previewImagesView);

        try {
            setConfigsUnlock();
            setCarouselDetailsUnlock();
        } catch (Exception e) {

        }

        dialogP.show();
    }

    /**
     * Expects a "tanzania" object holding "sw" and "en" arrays. The "sw" array is used only when
     * it exists and the stored language is "sw"; otherwise "en" is used. A missing "en" array
     * throws JSONException to the caller. With no "tanzania" key the array stays empty and nothing
     * changes.
     */
    public void refreshCarouselDetailsPay(JSONObject compatConfig) throws JSONException {

        JSONArray jsonArray = new JSONArray();
        if (compatConfig.has("tanzania")) {
            JSONObject jsonObject1  = compatConfig.getJSONObject("tanzania");
            if (jsonObject1 .has("sw") && prefs.getLanguage().equals("sw")) {
                jsonArray = jsonObject1.getJSONArray("sw");
            } else {
                jsonArray = jsonObject1.getJSONArray("en");
            }

        }

        // Nothing happens when there are no remote slides or no pay dialog has been opened yet, so
        // the bundled icons stay in place.
        if (jsonArray.length() > 0 && payCarousel != null) {
            JSONArray carouselItems = jsonArray;
            payCarousel.setSlideInterval(slideIntervalSeconds * 1000);
            payCarousel.setPageCount(carouselItems.length());
            payViewListener = new ViewListener() {
                @Override
                public View setViewForPosition(int position) {

                    View myView = inflater.inflate(Layout.carousel_view_custom, null);


                    ImageView imageView = myView.findViewById(ViewIds.imageView);
                    FirmaTextView mainMessage = (FirmaTextView) myView.findViewById(ViewIds.mainMsg);
                    FirmaTextView subMessage = (FirmaTextView) myView.findViewById(ViewIds.subMsg);

                    try {

                        JSONObject carouselObject = carouselItems.getJSONObject(position);
                        carouselObject.getString("title");
                        carouselObject.getString("message");
                        String image = carouselObject.getString("image");
                        String timeout1 = carouselObject.getString("timeout_seconds");
                        // Title and message are read only to require their presence. Both text
                        // views are hidden, so the slide shows just the image.
                        mainMessage.setVisibility(View.GONE);
                        subMessage.setVisibility(View.GONE);
                        // A positive integer replaces the shared interval and re-applies it. "0",
                        // "-3" or "abc" leave the interval as it was; a parse error is only
                        // printed. Because it runs while building a slide, the last slide built
                        // sets the interval.
                        if (timeout1 != null && !timeout1.equals("")) {
                            try {
                                int timeout2 = Integer.parseInt(timeout1);
                                if (timeout2 > 0) {
                                    slideIntervalSeconds = timeout2;
                                    payCarousel.setSlideInterval(slideIntervalSeconds * 1000);
                                }
                            } catch (Exception r) {
                                r.printStackTrace();
                            }

                        }

                        // Loads the image URL asynchronously into this slide's view. On failure or
                        // cancellation the bundled icon at the same position is shown, but only
                        // for positions below the icon count of five.
                        ImageLoader.getInstance().displayImage(image, imageView, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {


                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                                if (payCarousel != null) {
                                    if (payIcons != null && payIcons.length > position) {
                                        if (imageView != null)
                                            imageView.setImageResource(payIcons[position]);
                                    }
                                }


                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {


                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                if (payIcons != null && payIcons.length > position) {
                                    if (imageView != null)
                                        imageView.setImageResource(payIcons[position]);
                                }

                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    return myView;
                }
            };


            payCarousel.setPageCount(carouselItems.length());
            payCarousel.setViewListener(payViewListener);

        }
    }


    /**
     * Unlock counterpart of refreshCarouselDetailsPay. It uses the same JSON shape and language
     * choice, fills unlockCarousel and falls back to unlockIcons.
     */
    public void refreshCarouselDetailsUnlock(JSONObject compatConfig) throws JSONException {

        JSONArray jsonArray = new JSONArray();
        if (compatConfig.has("tanzania")) {
            JSONObject jsonObject1  = compatConfig.getJSONObject("tanzania");
            if (jsonObject1 .has("sw") && prefs.getLanguage().equals("sw")) {
                jsonArray = jsonObject1.getJSONArray("sw");
            } else {
                jsonArray = jsonObject1.getJSONArray("en");
            }

        }

        // Skips the update when there are no slides or unlockCarousel was never set by opening the
        // unlock dialog.
        if (jsonArray.length() > 0 && unlockCarousel != null) {
            JSONArray carouselItems = jsonArray;
            unlockCarousel.setSlideInterval(slideIntervalSeconds * 1000);
            unlockCarousel.setPageCount(carouselItems.length());
            unlockViewListener = new ViewListener() {
                @Override
                public View setViewForPosition(int position) {

                    View myView = inflater.inflate(Layout.carousel_view_custom, null);


                    ImageView imageView = myView.findViewById(ViewIds.imageView);
                    FirmaTextView mainMessage = (FirmaTextView) myView.findViewById(ViewIds.mainMsg);
                    FirmaTextView subMessage = (FirmaTextView) myView.findViewById(ViewIds.subMsg);

                    try {

                        JSONObject carouselObject = carouselItems.getJSONObject(position);
                        carouselObject.getString("title");
                        carouselObject.getString("message");
                        String image = carouselObject.getString("image");
                        String timeout1 = carouselObject.getString("timeout_seconds");



                        mainMessage.setVisibility(View.GONE);
                        subMessage.setVisibility(View.GONE);

                        // Writes the same shared slideIntervalSeconds as the pay carousel, so a
                        // timeout set here also carries into the next pay refresh.
                        if (timeout1 != null && !timeout1.equals("")) {
                            try {
                                int timeout2 = Integer.parseInt(timeout1);
                                if (timeout2 > 0) {
                                    slideIntervalSeconds = timeout2;
                                    unlockCarousel.setSlideInterval(slideIntervalSeconds * 1000);
                                }
                            } catch (Exception r) {
                                r.printStackTrace();
                            }

                        }

                        ImageLoader.getInstance().displayImage(image, imageView, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {


                                if (unlockIcons != null && unlockIcons.length > position) {
                                    if (imageView != null)
                                        imageView.setImageResource(unlockIcons[position]);
                                }


                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {

                                if (unlockIcons != null && unlockIcons.length > position) {
                                    if (imageView != null)
                                        imageView.setImageResource(unlockIcons[position]);
                                }


                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    return myView;
                }
            };


            unlockCarousel.setPageCount(carouselItems.length());
            unlockCarousel.setViewListener(unlockViewListener);

        }

    }

    /**
     * Shows the five bundled pay icons as fixed slides with the text hidden. It dereferences
     * payCarousel and inflater, so it throws when no pay dialog has set the carousel yet.
     */
    public void setCarouselDetailsPay() {

        payViewListener = new ViewListener() {
            @Override
            public View setViewForPosition(int position) {


                View myView = inflater.inflate(Layout.carousel_view_custom, null);
                ImageView imageView = myView.findViewById(ViewIds.imageView);

                if (payIcons != null && payIcons.length > position)  {
                    imageView.setImageResource(payIcons[position]);
                }

                FirmaTextView mainMessage = (FirmaTextView) myView.findViewById(ViewIds.mainMsg);
                FirmaTextView subMessage = (FirmaTextView) myView.findViewById(ViewIds.subMsg);


                mainMessage.setVisibility(View.GONE);
                subMessage.setVisibility(View.GONE);


                return myView;
            }
        };
        // The page count comes from the bundled icon array, so this carousel always has five pages
        // until a remote refresh replaces the listener.
        payCarousel.setPageCount(payIcons.length);
        payCarousel.setViewListener(payViewListener);

    }


    /**
     * Unlock counterpart that shows the five bundled unlock icons. It likewise throws while
     * unlockCarousel is still null.
     */
    public void setCarouselDetailsUnlock() {

        unlockViewListener = new ViewListener() {
            @Override
            public View setViewForPosition(int position) {

                // Inflate the layout resource for the pager item at the specified position
                View myView = inflater.inflate(Layout.carousel_view_custom, null);

                ImageView imageView = myView.findViewById(ViewIds.imageView);

                if (unlockIcons != null && unlockIcons.length > position)  {
                    imageView.setImageResource(unlockIcons[position]);
                }
                FirmaTextView mainMessage = (FirmaTextView) myView.findViewById(ViewIds.mainMsg);
                FirmaTextView subMessage = (FirmaTextView) myView.findViewById(ViewIds.subMsg);


                mainMessage.setVisibility(View.GONE);
                subMessage.setVisibility(View.GONE);


                return myView;
            }
        };
        unlockCarousel.setPageCount(unlockIcons.length);
        unlockCarousel.setViewListener(unlockViewListener);

    }

    /**
     * Replaces remoteConfig with the instance held by a new TaskDispatcher's target field and
     * starts fetchAndActivate. The listener is tied to the activity, so the Task API drops it when
     * the activity stops. On success three keys are read, two flags are saved to prefs, and any
     * JSON is parsed and applied to the pay carousel.
     */
    public void setConfigsPay() {
        remoteConfig = (FirebaseRemoteConfig) new TaskDispatcher(11, (byte) 0).target;
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    boolean updated = task.getResult();

                    payCarouselJson = remoteConfig.getString("how_to_pay_tooltip_carousel");
                    hasPayTooltip = remoteConfig.getBoolean("has_how_to_pay_tooltip");
                    accessibilityHasPayIcon = remoteConfig.getBoolean("accessibility_has_pay_icon");
                    prefs.setPayTooltip(hasPayTooltip);
                    prefs.setPayIcon(accessibilityHasPayIcon);
                    // An empty string skips the carousel update; that is what getString returns
                    // when the key has no value. Malformed JSON is printed and ignored.
                    if (payCarouselJson != null && !payCarouselJson.equals("")) {
                        try {
                            JSONObject compatConfig = new JSONObject(payCarouselJson);
                            Log.d("ZeCarousel", "ZeCarousel" + compatConfig.toString());
                            refreshCarouselDetailsPay(compatConfig);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                } else {
                    // A failed fetch only logs. The carousel keeps the bundled icons and the
                    // stored flags keep their earlier values.
                    Log.d("ZeFetchFailed", "ZeFetchFailed");
                }

            }
        });
        // On each pushed update the config is activated and the same keys are read again, so the
        // carousel can change while the dialog is open. Each call replaces the update listener
        // registered by the previous call.
        if (payConfigUpdateRegistration != null) {
            payConfigUpdateRegistration.remove();
        }
        payConfigUpdateRegistration = remoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener() {
            @Override
            public void onError(@NonNull FirebaseRemoteConfigException error) {
                // Logs the numeric value of the Remote Config error code together with the
                // exception, and takes no other action.
                int errorCode = error.getCode().value();
                Log.w("ZeConfigs", "Config update error with code: " + errorCode, error);
            }

            @Override
            public void onUpdate(@NonNull ConfigUpdate configUpdate) {


                // Pushed values stay pending until activate() applies them. The keys are read
                // inside its completion listener so they return the new values. The listener does
                // not check task success, so a failed activation re-reads the current values.
                remoteConfig.activate()
                        .addOnCompleteListener(new OnCompleteListener() {
                            @Override
                            public void onComplete(@NonNull Task task) {

                                payCarouselJson = remoteConfig.getString("how_to_pay_tooltip_carousel");
                                hasPayTooltip = remoteConfig.getBoolean("has_how_to_pay_tooltip");
                                accessibilityHasPayIcon = remoteConfig.getBoolean("accessibility_has_pay_icon");
                                prefs.setPayTooltip(hasPayTooltip);
                                prefs.setPayIcon(accessibilityHasPayIcon);
                                if (payCarouselJson != null && !payCarouselJson.equals("")) {
                                    try {
                                        JSONObject compatConfig = new JSONObject(payCarouselJson);
                                        Log.d("ZeCarousel", "ZeCarousel" + compatConfig.toString());
                                        refreshCarouselDetailsPay(compatConfig);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }


                                }


                            }
                        });
            }
        });

    }

    /**
     * Unlock counterpart of setConfigsPay. It reads the temporary-unlock tooltip keys and also
     * writes the shared accessibility pay-icon flag. Either path can therefore change the PayIcon
     * preference that bindData reads.
     */
    public void setConfigsUnlock() {
        remoteConfig = (FirebaseRemoteConfig) new TaskDispatcher(11, (byte) 0).target;
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    boolean updated = task.getResult();
                    unlockCarouselJson = remoteConfig.getString("how_to_temporary_unlock_tooltip_carousel");
                    hasUnlockTooltip = remoteConfig.getBoolean("has_how_to_temporary_unlock_tooltip");
                    accessibilityHasPayIcon = remoteConfig.getBoolean("accessibility_has_pay_icon");
                    prefs.setTemporaryUnlockTooltip(hasUnlockTooltip);
                    prefs.setPayIcon(accessibilityHasPayIcon);


                    if (unlockCarouselJson != null && !unlockCarouselJson.equals("")) {
                        try {
                            JSONObject compatConfig = new JSONObject(unlockCarouselJson);
                            Log.d("ZeCarousel", "ZeCarousel" + compatConfig.toString());
                            refreshCarouselDetailsUnlock(compatConfig);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                } else {
                    Log.d("ZeFetchFailed", "ZeFetchFailed");
                }

            }
        });
        // As in the pay path, the earlier unlock update listener is removed first so repeated
        // binds keep at most one registered.
        if (unlockConfigUpdateRegistration != null) {
            unlockConfigUpdateRegistration.remove();
        }
        unlockConfigUpdateRegistration = remoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener() {
            @Override
            public void onError(@NonNull FirebaseRemoteConfigException error) {
                int errorCode = error.getCode().value();
                Log.w("ZeConfigs", "Config update error with code: " + errorCode, error);
            }

            @Override
            public void onUpdate(@NonNull ConfigUpdate configUpdate) {


                // Activation comes before reading, so a pushed change to the unlock carousel JSON
                // reaches an open unlock dialog without a new fetch.
                remoteConfig.activate()
                        .addOnCompleteListener(new OnCompleteListener() {
                            @Override
                            public void onComplete(@NonNull Task task) {

                                unlockCarouselJson = remoteConfig.getString("how_to_temporary_unlock_tooltip_carousel");
                                hasUnlockTooltip = remoteConfig.getBoolean("has_how_to_temporary_unlock_tooltip");
                                accessibilityHasPayIcon = remoteConfig.getBoolean("accessibility_has_pay_icon");
                                prefs.setTemporaryUnlockTooltip(hasUnlockTooltip);
                                prefs.setPayIcon(accessibilityHasPayIcon);
                                if (unlockCarouselJson != null && !unlockCarouselJson.equals("")) {
                                    try {
                                        JSONObject compatConfig = new JSONObject(unlockCarouselJson);
                                        Log.d("ZeCarousel", "ZeCarousel" + compatConfig.toString());
                                        refreshCarouselDetailsUnlock(compatConfig);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }


                                }


                            }
                        });
            }
        });
    }

    // ViewHolder for regular items
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Every view lookup in the constructor uses ids from the list_item_loan layout inflated in
         * onCreateViewHolder.
         */
        public final FirmaTextView progressStatusView;
        public final MaterialRippleLayout unlockTooltipRipple;
        public final MaterialRippleLayout payTooltipRipple;
        public final RelativeLayout btnPayTipLayout;
        public final RelativeLayout btnUnlockTipLayout;
        public final LinearLayout indicatorLayout;
        public final SeekBar seekBar;
        public final FirmaTextView accountStatusView;
        public final FirmaTextView loanCategoryView;
        public final FirmaTextView loanIssueDateView;
        public FirmaTextView loanMaturityDateView;
        public FirmaTextView loanTypeView;
        public final ImageView loanIconView;
        public final ImageView lockIconView;
        public final RelativeLayout btnPayLayout;
        public final RelativeLayout temporaryUnlockLayout;
        public final RelativeLayout btnRefreshLayout;
        public final RelativeLayout btnUnlockLayout;
        public final RelativeLayout unlockLimitLayout;
        public final ImageView unlockIconView;
        public final FirmaTextView unlockTextView;
        public final FirmaTextView deviceActiveDateView;
        public final FirmaTextView deviceActiveHeader;
        public final FirmaTextView deviceActiveCountView;
        public final FirmaTextView loanBalanceTitleView;

        public final RelativeLayout activeUntilLayout;
        public final FirmaTextView loanCurrencyView;
        public final FirmaTextView loanBalanceView;
        public final FirmaTextView loanModelView;
        public final FirmaTextView activeBranchView;
        public final FirmaTextView issueDateHeader;
        public final FirmaTextView maturityDateHeader;
        public final FirmaTextView loanTotalPaymentView;
        public final FirmaTextView loanAmountOverdueView;
        public final FirmaTextView loanDailyAmountView;
        public final FirmaTextView loanWeeklyAmountView;
        public final FirmaTextView loanMonthlyAmountView;

        /**
         * Countdown to the device active-till time, used only for type "4" cards that are still
         * active. It is cancelled before each replacement and in cancelTimer.
         */
        private CountDownTimer timerPayment;
        /**
         * The unlock countdown last read back from btnUnlockLayout's tag. It is passed into
         * setWaitingTime so that method can cancel it before starting another.
         */
        private CountDownTimer timerUnlock;

        /**
         * Besides caching this card's views, it sets the adapter-wide inflater from the
         * application context and overwrites the adapter fields payTipLayout, branchView and
         * payIcon with this card's views.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            inflater = (LayoutInflater) getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            progressStatusView = itemView.findViewById(ViewIds.progressStatus);
            loanCategoryView = itemView.findViewById(ViewIds.loanCategory);
            loanTypeView = itemView.findViewById(ViewIds.loanType);
            loanIconView = itemView.findViewById(ViewIds.loanIcon);
            lockIconView = itemView.findViewById(ViewIds.iconLock);
            deviceActiveHeader = itemView.findViewById(ViewIds.deviceActiveH);
            activeUntilLayout = itemView.findViewById(ViewIds.activeUntilView);
            deviceActiveDateView = itemView.findViewById(ViewIds.deviceActiveDate);
            deviceActiveCountView = itemView.findViewById(ViewIds.deviceActiveCount);
            issueDateHeader = itemView.findViewById(ViewIds.issueDateH);
            maturityDateHeader = itemView.findViewById(ViewIds.maturityDateH);
            loanMaturityDateView = itemView.findViewById(ViewIds.loanMaturityDateText);
            payTipLayout = itemView.findViewById(ViewIds.payTipView);
            unlockTooltipRipple = itemView.findViewById(ViewIds.unlockToolTipRips);
            payTooltipRipple = itemView.findViewById(ViewIds.payToolTipRips);
            btnPayTipLayout = itemView.findViewById(ViewIds.btnPayTip);
            btnUnlockTipLayout = itemView.findViewById(ViewIds.btnUnlockTip);
            indicatorLayout = itemView.findViewById(ViewIds.indicatorView);
            seekBar = itemView.findViewById(ViewIds.seekBar);
            accountStatusView = itemView.findViewById(ViewIds.accountStatus);
            loanIssueDateView = itemView.findViewById(ViewIds.loanIssueDateText);
            loanMaturityDateView = itemView.findViewById(ViewIds.loanMaturityDateText);
            loanBalanceTitleView = itemView.findViewById(ViewIds.loanBalanceTitle);
            branchView = itemView.findViewById(ViewIds.branchView);
            payIcon = itemView.findViewById(ViewIds.payIcon);
            loanCurrencyView = itemView.findViewById(ViewIds.loanCurrency);
            loanBalanceView = itemView.findViewById(ViewIds.loanBalance);
            btnPayLayout = itemView.findViewById(ViewIds.btnPay);
            temporaryUnlockLayout = itemView.findViewById(ViewIds.temporaryUnlockView);
            btnRefreshLayout = itemView.findViewById(ViewIds.btnRefresh);
            loanModelView = itemView.findViewById(ViewIds.loanModel);
            activeBranchView = itemView.findViewById(ViewIds.activeBranchText);
            loanTypeView = itemView.findViewById(ViewIds.loanType);
            loanTotalPaymentView = itemView.findViewById(ViewIds.loanTotalPayment);
            loanAmountOverdueView = itemView.findViewById(ViewIds.loanAmountOverdue);
            loanDailyAmountView = itemView.findViewById(ViewIds.loanDailyAmount);
            loanWeeklyAmountView = itemView.findViewById(ViewIds.loanWeeklyAmount);
            loanMonthlyAmountView = itemView.findViewById(ViewIds.loanMonthlyAmount);
            btnUnlockLayout = itemView.findViewById(ViewIds.btnUnlock);
            unlockLimitLayout = itemView.findViewById(ViewIds.unlockLimitView);
            unlockIconView = itemView.findViewById(ViewIds.unlockIcon);
            unlockTextView = itemView.findViewById(ViewIds.unlockText);
        }

        /**
         * Fills one card from items.get(position); the position must be a valid index into the
         * list passed in. Click listeners capture both the position and this list. Views are set
         * on every path they use because recycled holders keep the state of earlier bindings.
         */
        public void bindData(int position, ArrayList<AssetObject> items) {

            AssetObject asset = items.get(position);


            // Both formatters use the default locale. Dates show day and month without leading
            // zeros, and times use a 24-hour clock.
            SimpleDateFormat targetFormatRDate = new SimpleDateFormat("d/M/yyyy");
            SimpleDateFormat targetFormatRTime = new SimpleDateFormat("HH:mm");
            asset.getLoanProductName();
            String assetType = asset.getAssetTypeId() + "";
            String currency = asset.getCurrencyCode();
            // Only the currency code "KES" is swapped for a fixed display prefix. All other codes
            // are shown exactly as stored.
            if (currency.equals("KES")) {
                currency = "MXN. ";
            }

            // Both amounts must be plain integer strings. A decimal, empty or null value makes
            // parseInt throw, and the exception leaves this method uncaught.
            int overdueAmount = Integer.parseInt(asset.getRemainingBalance());
            int originalAmount = Integer.parseInt(asset.getTotalRepayment());
            String branchName = asset.getBranchName();
            // Paid is total minus remaining, so the balance computed next equals the remaining
            // balance again. Total 10000 and remaining 2500 give paid 7500, balance 2500 and a
            // percentage of 75.
            int paidAmount = originalAmount - overdueAmount;
            GeneralCommands.formatAmount(paidAmount + "");
            int balanceAmount = originalAmount - paidAmount;
            String balanceAmountF = GeneralCommands.formatAmount(balanceAmount + "");
            float percentage = 0;


            // Guards the division. A total of 0 leaves the progress at 0 instead of dividing by
            // zero.
            if (originalAmount > 0) {
                // The cast to int truncates toward zero, so a paid share of 74.9 percent shows as
                // 74 on the seek bar.
                percentage = (int) (100 * ((float) paidAmount / originalAmount));
            }

            String status = appContext.getResources().getString(StringIds.asof);
            Date currentDate = Calendar.getInstance().getTime();
            // The "as of" stamp uses the bind time, not the record's time: a day, abbreviated
            // month and year, followed by a 12-hour time with an am/pm marker.
            String asAtFormatTime = (String) DateFormat.format("hh:mm aaa", currentDate);
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
            String asAtFormatDate = formatter.format(currentDate);
            String asAt = asAtFormatDate + " " + asAtFormatTime;
            String asAt2 = status + " " + asAt;
            String category = asset.getAssetTypeName();
            // The active-till value is an epoch-millisecond number; SimpleDateFormat accepts it as
            // a Number. The same value minus the current time gives the remaining time used below.
            String deviceTExpireDate = targetFormatRDate.format(asset.getDeviceActiveTill());
            String deviceTExpireTime = targetFormatRTime.format(asset.getDeviceActiveTill());
            String deviceNextPayDate = targetFormatRDate.format(asset.getNextPaymentDueDate());

            String issueDate = targetFormatRDate.format(asset.getDisbursementDate());
            String maturityDate = targetFormatRDate.format(asset.getMaturityDate());
            asset.getLoanStatus();
            String balanceAmountString = GeneralCommands.formatAmount(asset.getRemainingBalance());
            String overdueBalance = GeneralCommands.formatAmount(asset.getOverdueAmount());
            String dailyAmount = GeneralCommands.formatAmount(asset.getDailyPayment());
            String weeklyAmount = GeneralCommands.formatAmount(asset.getWeeklyPayment());
            String monthlyAmount = GeneralCommands.formatAmount(asset.getMonthlyPayment());
            // Negative once the device active-till time has passed. For type "4" cards, a value of
            // zero counts as locked as well.
            long deviceTimeLeftInMillis = asset.getDeviceActiveTill() - System.currentTimeMillis();

            asset.getNextPaymentDueDate();
            System.currentTimeMillis();

            // String concatenation writes a null make or model as "null", and the check then
            // blanks the whole line. A real name that contains that text is blanked too.
            String loanModel = asset.getVehicleMakeName() + " | " + asset.getVehicleModelName();
            if (loanModel.toLowerCase().contains("null")) {
                loanModel = "";
            }
            loanCategoryView.setText(category);
            loanTypeView.setText(category);
            seekBar.setProgress((int) percentage);
            seekBar.setEnabled(false);
            String accountStatus = appContext.getResources().getString(StringIds.accountstatus)+ " "  + asAt2;
            accountStatusView.setText(accountStatus);
            loanIssueDateView.setText(issueDate);
            loanMaturityDateView.setText(maturityDate);
            loanCurrencyView.setText(currency);
            loanBalanceView.setText(balanceAmountString);

            loanTotalPaymentView.setText(currency + " " + balanceAmountF);
            loanAmountOverdueView.setText(currency + " " + overdueBalance);
            loanDailyAmountView.setText(currency + " " + dailyAmount);
            loanWeeklyAmountView.setText(currency + " " + weeklyAmount);
            loanMonthlyAmountView.setText(currency + " " + monthlyAmount);
            loanModelView.setText(loanModel);
            // branchView is the adapter-level field last set by a holder constructor. This
            // visibility change therefore applies to that holder's view.
            if (branchName != null && !branchName.equals("")) {
                branchView.setVisibility(View.VISIBLE);
                activeBranchView.setText(branchName);
            } else {
                branchView.setVisibility(View.GONE);
            }


            deviceActiveDateView.setText(deviceNextPayDate);
            // Type "4" cards hide the maturity date and progress bar. They show the
            // temporary-unlock section only when the stored unlock config is non-zero. All other
            // types show progress and always hide the unlock section.
            if (assetType.equals("4")) {
                if (prefs.getTempUnlockConfig() == 0) {
                    temporaryUnlockLayout.setVisibility(View.GONE);
                } else {
                    temporaryUnlockLayout.setVisibility(View.VISIBLE);
                }

                issueDateHeader.setText(appContext.getResources().getString(StringIds.deviceacquired));
                maturityDateHeader.setVisibility(View.GONE);
                loanMaturityDateView.setVisibility(View.GONE);
                progressStatusView.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
            } else {
                progressStatusView.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);
                temporaryUnlockLayout.setVisibility(View.GONE);
                maturityDateHeader.setVisibility(View.VISIBLE);
                issueDateHeader.setText(appContext.getResources().getString(StringIds.issuedateh));
                loanMaturityDateView.setVisibility(View.VISIBLE);
            }


            if (assetType.equals("4")) {
                deviceActiveDateView.setVisibility(View.GONE);
                deviceActiveCountView.setVisibility(View.VISIBLE);

                // Still active: marks the phone unlocked in prefs, shows the daily amount and, if
                // the stored flag is set, the pay tooltip.
                if (deviceTimeLeftInMillis > 0) {
                    prefs.prefs.putBoolean("IsPhoneLocked", false);
                    temporaryUnlockLayout.setVisibility(View.GONE);
                    loanBalanceView.setText(dailyAmount + "");
                    loanBalanceTitleView.setText(getAppContext().getString(StringIds.dailyamount));
                        if (prefs.prefs.getBoolean("PayTooltip")) {
                            payTooltipRipple.setVisibility(View.VISIBLE);
                            unlockTooltipRipple.setVisibility(View.GONE);

                        }
                        btnPayLayout.setBackgroundResource(ResourceIds.rounded_list_button_green);
                    // A recycled holder may still have a running timer from an earlier card. It is
                    // cancelled so it stops writing into these views.
                    if (timerPayment != null) {
                        timerPayment.cancel();
                    }

                    // Ticks once a second until the active-till time. Each tick shows the fixed
                    // expiry date and time and applies the active styling. onFinish does nothing,
                    // so the card keeps its last look until it is bound again.
                    timerPayment = new CountDownTimer(deviceTimeLeftInMillis, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                            long seconds = millisUntilFinished / 1000;
                            long minutes = seconds / 60;
                            long hours = minutes / 60;
                            long days = hours / 24;
                            minutes = minutes % 60;
                            seconds = seconds % 60;

                            String secondss = String.format("%02d", seconds);
                            String minutess = String.format("%02d", minutes);
                            String hourss = String.format("%02d", hours);

                            if (hours > 24) {
                                long hourIn24 = hours % 24;
                                hourss = String.format("%02d", hourIn24);

                            }


                            deviceActiveCountView.setText(deviceTExpireDate + " " + deviceTExpireTime);
                            if (days < 0) {
                                activeUntilLayout.setBackgroundResource(ResourceIds.rounded_list_button_orange_stroke);
                                lockIconView.setColorFilter(getAppContext().getResources().getColor(Color2.theme_orange));
                                deviceActiveCountView.setTextColor(getAppContext().getResources().getColor(Color2.theme_orange));
                                deviceActiveDateView.setTextColor(getAppContext().getResources().getColor(Color2.theme_orange));
                                deviceActiveCountView.setTextColor(getAppContext().getResources().getColor(Color2.theme_orange));
                            } else {
                                activeUntilLayout.setBackgroundResource(ResourceIds.rounded_list_button_green_stroke);
                                lockIconView.setColorFilter(getAppContext().getResources().getColor(Color2.theme_green));
                                deviceActiveCountView.setTextColor(getAppContext().getResources().getColor(Color2.theme_green));
                                deviceActiveDateView.setTextColor(getAppContext().getResources().getColor(Color2.theme_green));

                            }


                        }

                        @Override
                        public void onFinish() {

                        }
                    }.start();


                } else {
                    // Expired, or expiring exactly now: marks the phone locked in prefs, switches
                    // the header and colours to the locked style, shows the unlock tooltip if
                    // enabled, and labels the daily amount as the amount due to unlock.
                    prefs.prefs.putBoolean("IsPhoneLocked", true);
                    deviceActiveHeader.setText(getAppContext().getResources().getString(StringIds.devicelockedon));
                    deviceActiveCountView.setText(deviceTExpireDate + " " + deviceTExpireTime);
                    activeUntilLayout.setBackgroundResource(ResourceIds.rounded_list_button_orange_stroke);
                    lockIconView.setColorFilter(getAppContext().getResources().getColor(Color2.theme_orange));
                    deviceActiveCountView.setTextColor(getAppContext().getResources().getColor(Color2.theme_orange));
                    deviceActiveDateView.setTextColor(getAppContext().getResources().getColor(Color2.theme_orange));
                    if (prefs.prefs.getBoolean("TemporaryUnlockTooltip")) {
                        payTooltipRipple.setVisibility(View.GONE);
                        unlockTooltipRipple.setVisibility(View.VISIBLE);

                    }
                    btnPayLayout.setBackgroundResource(ResourceIds.rounded_list_button_orange);

                    if (prefs.getTempUnlockConfig() == 0) {
                        temporaryUnlockLayout.setVisibility(View.GONE);
                    } else {
                        temporaryUnlockLayout.setVisibility(View.VISIBLE);
                    }


                    loanBalanceTitleView.setText(getAppContext().getString(StringIds.amountduetounlock));

                    loanBalanceView.setText(dailyAmount + "");

                }
            } else {
                // Other types only get overdue styling. When the next-payment time has passed, the
                // overdue amount replaces the remaining balance set earlier. Otherwise the balance
                // stays and the styling turns green.
                if (deviceTimeLeftInMillis < 0) {
                    activeUntilLayout.setBackgroundResource(ResourceIds.rounded_list_button_orange_stroke);
                    deviceActiveDateView.setTextColor(getAppContext().getResources().getColor(Color2.theme_orange));
                    loanBalanceView.setText(overdueBalance + "");
                    loanBalanceTitleView.setText(getAppContext().getString(StringIds.amountoverdue));
                } else {
                    activeUntilLayout.setBackgroundResource(ResourceIds.rounded_list_button_green_stroke);
                    deviceActiveDateView.setTextColor(getAppContext().getResources().getColor(Color2.theme_green));

                }

                deviceActiveDateView.setVisibility(View.VISIBLE);
                deviceActiveCountView.setVisibility(View.GONE);

            }

            // Per-type icons, headers and colours. Type "3" hides the active-until block. A type
            // id outside "1" to "4" skips this chain and keeps whatever a previous binding of this
            // holder set.
            if (assetType.equals("4")) {
                //simu
                activeUntilLayout.setVisibility(View.VISIBLE);
                loanIconView.setImageDrawable(getAppContext().getDrawable(Drawable2.ics_simu));
                lockIconView.setImageDrawable(getAppContext().getDrawable(Drawable2.ics_lock));
            } else if (assetType.equals("2")) {
                //tuktuk
                activeUntilLayout.setVisibility(View.VISIBLE);
                loanIconView.setImageDrawable(getAppContext().getDrawable(Drawable2.ics_tuk_tuk));
                deviceActiveHeader.setText(getAppContext().getString(StringIds.nextpaymentdate));

                lockIconView.setImageDrawable(getAppContext().getDrawable(Drawable2.ics_emergency));
                loanBalanceTitleView.setText(getAppContext().getString(StringIds.loanbalance));
                loanTypeView.setTextColor(getAppContext().getResources().getColor(Color2.theme_green));
                loanBalanceView.setTextColor(getAppContext().getResources().getColor(Color2.theme_green));
                loanCurrencyView.setTextColor(getAppContext().getResources().getColor(Color2.theme_green));
                btnPayLayout.setBackgroundResource(ResourceIds.rounded_list_button_green);
            } else if (assetType.equals("1")) {
                //boda
                activeUntilLayout.setVisibility(View.VISIBLE);
                loanIconView.setImageDrawable(getAppContext().getDrawable(Drawable2.ics_boda));
                deviceActiveHeader.setText(getAppContext().getString(StringIds.nextpaymentdate));

                lockIconView.setImageDrawable(getAppContext().getDrawable(Drawable2.ics_emergency));
                loanTypeView.setTextColor(getAppContext().getResources().getColor(Color2.theme_color));
                loanBalanceView.setTextColor(getAppContext().getResources().getColor(Color2.theme_color));
                loanCurrencyView.setTextColor(getAppContext().getResources().getColor(Color2.theme_color));
                btnPayLayout.setBackgroundResource(ResourceIds.rounded_list_button);
            } else if (assetType.equals("3")) {
                //gari
                activeUntilLayout.setVisibility(View.GONE);
                loanIconView.setImageDrawable(getAppContext().getDrawable(Drawable2.ics_gari));
                loanTypeView.setTextColor(getAppContext().getResources().getColor(Color2.theme_orange));
                loanBalanceView.setTextColor(getAppContext().getResources().getColor(Color2.theme_orange));
                loanCurrencyView.setTextColor(getAppContext().getResources().getColor(Color2.theme_orange));
                btnPayLayout.setBackgroundResource(ResourceIds.rounded_list_button_orange);
            }


            btnPayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Stores the clicked record in prefs and logs an analytics event with its loan
                    // number, type name and id. It then opens the payment page with the position
                    // as a string, and that position indexes the list that was bound, filtered or
                    // not.
                    prefs.setCurrentAssetObject(items.get(position));
                    JSONObject assetJSON = new JSONObject();
                    try {
                        assetJSON.put("assetLoanNumber", items.get(position).getLoanNumber());
                        assetJSON.put("assetName", items.get(position).getAssetTypeName());
                        assetJSON.put("assetTypeId", items.get(position).getAssetTypeId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    GeneralCommands.logEventWithData(activity, "click_pay_loan_asset_", "click_pay_loan_asset", assetJSON);


                    goToMakePaymentPage(position + "");

                }
            });

            // Logs the click, binds a new AccountController to the static activity and root
            // layout, and requests an unlock for this loan number.
            View.OnClickListener unlockConfig = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject loanJSON = new JSONObject();
                    try {
                        loanJSON.put("loanNumber", items.get(position).getLoanNumber());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    GeneralCommands.logEventWithData(activity, "click_temporary_unlock", "click_temporary_unlock", loanJSON);
                    AccountController accountController = new AccountController();
                    accountController.bindViews(activity, rootLayout);
                    accountController.requestUnlock(items.get(position).getLoanNumber());
                    // Resets the stored unlock counter to 0 once it exceeds the configured limit.
                    // With a limit of 3, a count of 4 is reset, while a count of 3 is kept.
                    int unlockCount = prefs.prefs.sharedPreferences.getInt("TemporaryUnlockCount", 0);
                    if (unlockCount > prefs.getTempUnlockConfig()) {
                        prefs.prefs.putInt(0, "TemporaryUnlockCount");
                    }

                    // The listener is attached after requestUnlock returns, so it only sees
                    // results delivered after that point.
                    accountController.unlockListener = new UnlockListener() {
                        public void onObjectReady(String title) {

                        }

                        @Override
                        public void onDataLoaded(long waitingTime) {

                            // The returned value follows setWaitingTime's rules: negative for
                            // limit reached, otherwise an end time. The new timer is read back
                            // from the tag so the next call can cancel it.
                            setWaitingTime(timerUnlock, unlockLimitLayout, unlockTextView, unlockIconView, btnUnlockLayout, waitingTime);
                            timerUnlock = (CountDownTimer) btnUnlockLayout.getTag(ViewIds.btnUnlock);
                        }
                    };
                }
            };
            btnUnlockLayout.setOnClickListener(unlockConfig);
            // Fills AccountController's static activity, context and prefs and points it at the
            // "users" child of the Realtime Database root. It then fetches this loan again, with
            // true as the second argument. The asset used is the one captured at bind time.
            btnRefreshLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    JSONObject loanJSON = new JSONObject();
                    try {
                        loanJSON.put("loanNumber", asset.getLoanNumber());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    GeneralCommands.logEventWithData(activity, "click_refresh_loan", "click_refresh_loan", loanJSON);
                    AccountController accountController = new AccountController();
                    AccountController.activity = activity;
                    AccountController.context = activity;

                    AccountController.prefs = new AppPreferences(activity);
                    accountController.usersCollection = FirebaseDatabase.getInstance().getReference().child("users");

                    accountController.fetchLoanDetails(asset.getLoanNumber(), true);
                    accountController.loanDetailsListener = new LoanDetailsListener() {
                        public void onObjectReady(String title) {

                        }

                        @Override
                        public void onDataLoaded(AssetObject loan) {
                            // A non-null result replaces the record at the bound position in the
                            // bound list and rebinds every card. A null result changes nothing.
                            if (loan != null) {

                                Toast.makeText(getAppContext(), getAppContext().getResources().getString(StringIds.loanassetupdated, "" + category), Toast.LENGTH_SHORT).show();
                                items.set(position, loan);
                                notifyDataSetChanged();
                            }
                        }
                    };
                }
            });
            // Indicator dots appear only when there are two or more cards, because a single card
            // needs no position marker.
            if (items.size() > 1) {
                indicatorLayout.setVisibility(View.VISIBLE);
                addIndicatorViews(indicatorLayout, position);
            } else {
                indicatorLayout.setVisibility(View.GONE);
            }

            // Restores the unlock state on every bind from the stored till-time. A value of 0,
            // meaning none, makes setWaitingTime leave the views as they are.
            long timeCompare = prefs.prefs.sharedPreferences.getLong("TemporaryActiveTill", 0L);

            setWaitingTime(timerUnlock, unlockLimitLayout, unlockTextView, unlockIconView, btnUnlockLayout, timeCompare);
            timerUnlock = (CountDownTimer) btnUnlockLayout.getTag(ViewIds.btnUnlock);
            View.OnClickListener payTipConfig = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDialogPayCarousel();

                }
            };
            btnPayTipLayout.setOnClickListener(payTipConfig);

            View.OnClickListener unlockTipConfig = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDialogUnlockCarousel();

                }
            };
            btnUnlockTipLayout.setOnClickListener(unlockTipConfig);

            // Every bind starts new remote fetches and re-registers both update listeners. Filling
            // the carousels throws while no dialog has set them, and the first exception skips the
            // remaining calls in this block.
            try {
                setConfigsPay();
                setCarouselDetailsPay();
                setConfigsUnlock();
                setCarouselDetailsUnlock();
            } catch (Exception e) {

            }
            // Reads the flag that the config callbacks stored, so a change shows up only on a
            // later bind. payIcon is the adapter field set by the last holder constructor.
            if (!prefs.prefs.getBoolean("PayIcon")) {
                payIcon.setVisibility(View.GONE);
            } else {
                payIcon.setVisibility(View.VISIBLE);
            }

            // payTipLayout is also an adapter field overwritten by each holder constructor. It is
            // shown for type "4" and hidden for all other types.
            if (assetType.equals("4")) {
                payTipLayout.setVisibility(View.VISIBLE);
            } else {
                payTipLayout.setVisibility(View.GONE);
            }
        }

        public void updateTimer(long timeLeftInMillis) {
        }

        /**
         * Stops both countdowns held by this holder so they no longer write into its views.
         */
        public void cancelTimer() {
            if (timerUnlock != null) {
                timerUnlock.cancel();
            }
            if (timerPayment != null) {
                timerPayment.cancel();
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed so the layout params resolve, and attachToRoot is false because
        // RecyclerView adds the view itself. Creating the holder also sets the adapter's inflater.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(Layout.list_item_loan, parent, false);
        return new ViewHolder(itemView);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binds against mItems, so while a filter is active positions index the filtered list.
        holder.bindData(position, mItems);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position. The same record gets a different id after filtering or
        // reordering.
        return position;
    }
}
