/*
 * Serves many buttons on the home screen from one click listener, with the int `action` choosing
 * the behaviour. Most branches first log an analytics event built from the owner's
 * `selectedAsset`. They then do one of these: open the documents or upgrade activity, recolour the
 * five category tab buttons and show that category's devices, or store the asset and move
 * `MainActivity`'s pager to page 2 with a report period. Other branches request a temporary
 * unlock, open a carousel dialog, refresh the loan, or download a loan agreement. State is shared
 * through static fields on `HomeFragment` and `MainActivity` rather than passed in.
 */
package app.ui;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.activation.AccountController;
import app.core.Color2;
import app.core.Layout;
import app.core.ResourceIds;
import app.core.ViewIds;
import handlers.CompleteHandler;
import app.net.ClickHandler;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.DialogPlus;

import com.synnapps.carouselview.CarouselView;
import com.bramelia.app.DocumentsActivity;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;
import com.bramelia.app.UpgradeActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoanDetailClickListener implements View.OnClickListener {

    /**
     * Fragment whose views, asset lists and `selectedAsset` every branch reads or changes.
     */
    public final HomeFragment owner;
    /**
     * Selects the `switch` branch in `onClick`. Codes 0 to 14 have their own cases, and any other
     * value falls to the loan agreement download.
     */
    public final int action;

    public LoanDetailClickListener(final HomeFragment owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    /**
     * Nearly every branch dereferences `owner.selectedAsset` with no null check, so it must be set
     * before the click. The exceptions are 2, 8, 9 and 10 to 13. The view argument is ignored;
     * only `action` decides what happens.
     */
    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment;
        JSONObject eventData;
        Intent startDocuments;
        Intent startUpgrade;
        switch (action) {
            // Opens the documents screen, tagging the intent with where it was started from.
            case 0:
                homeFragment = owner;
                eventData = new JSONObject();
                // Each `put` runs in order inside one try block. On a `JSONException` the
                // remaining keys are skipped and the event below is still logged with the keys
                // added so far.
                try {
                    eventData.put("assetLoanNumber", homeFragment.selectedAsset.getLoanNumber());
                    eventData.put("assetName", homeFragment.selectedAsset.getAssetTypeName());
                    eventData.put("assetTypeId", homeFragment.selectedAsset.getAssetTypeId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GeneralCommands.logEventWithData(HomeFragment.activity, "click_download_statement", "click_download_statement", eventData);

                startDocuments = new Intent(HomeFragment.activity, DocumentsActivity.class);
                startDocuments.putExtra("start_from", "user_accounts");
                GeneralCommands.startActivityWithTransition(HomeFragment.activity, startDocuments, false);
                break;
            // Same logging pattern as case 0, but it opens the upgrade activity instead of the
            // documents one.
            case 1:
                homeFragment = owner;
                eventData = new JSONObject();
                try {
                    eventData.put("assetLoanNumber", homeFragment.selectedAsset.getLoanNumber());
                    eventData.put("assetName", homeFragment.selectedAsset.getAssetTypeName());
                    eventData.put("assetTypeId", homeFragment.selectedAsset.getAssetTypeId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GeneralCommands.logEventWithData(HomeFragment.activity, "click_check_progress", "click_check_progress", eventData);

                startUpgrade = new Intent(HomeFragment.activity, UpgradeActivity.class);
                startUpgrade.putExtra("start_from", "user_accounts");
                GeneralCommands.startActivityWithTransition(HomeFragment.activity, startUpgrade, false);
                break;
            // Category tab selection for "simu". The tapped button gets the green-stroke
            // background and a green icon tint, and the other four are reset to the plain
            // background with a white tint. Exactly one tab is highlighted afterwards.
            case 2:
                homeFragment = owner;
                homeFragment.btnSimu.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small_green_stroke);
                // `SRC_IN` replaces the icon's colour with the tint while keeping its shape.
                homeFragment.iconSimu.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.theme_green), PorterDuff.Mode.SRC_IN);
                homeFragment.btnBoda.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconBoda.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                homeFragment.btnTv.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconTv.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                homeFragment.btnTukTuk.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconTukTuk.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                homeFragment.btnGari.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconGari.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                GeneralCommands.logEvent(HomeFragment.activity, "click_button_simu", "click_button_simu");
                // The category key and that category's asset list are passed together, so they
                // must stay paired if a tab is added or renamed.
                homeFragment.showDeviceTabs("simu", homeFragment.simuAssets);
                break;
            // Pay action. Cases 3 to 6 all follow one order: save the selected asset as the
            // current asset object, log, set `MainActivity`'s static flags, then switch the pager.
            case 3:
                // The asset is saved before anything else, so it is already stored when the pager
                // changes page.
                HomeFragment.sessionPrefs.setCurrentAssetObject(owner.selectedAsset);
                homeFragment = owner;
                eventData = new JSONObject();
                try {
                    eventData.put("assetLoanNumber", homeFragment.selectedAsset.getLoanNumber());
                    eventData.put("assetName", homeFragment.selectedAsset.getAssetTypeName());
                    eventData.put("assetTypeId", homeFragment.selectedAsset.getAssetTypeId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GeneralCommands.logEventWithData(HomeFragment.activity, "click_pay_loan_asset", "click_pay_loan_asset", eventData);
                // `dataLoaded` and `reportPeriod` are set first, so they already hold the chosen
                // values by the time the pager moves to index 2. Case 3 uses "daily", the same as
                // case 4.
                MainActivity.dataLoaded = true;
                MainActivity.reportPeriod = "daily";
                // Page index 2 is shared by cases 3 to 6; only `reportPeriod` tells them apart.
                MainActivity.viewPager.setCurrentItem(2);
                break;
            // Daily report: same steps as case 3 with a different event name.
            case 4:
                HomeFragment.sessionPrefs.setCurrentAssetObject(owner.selectedAsset);
                homeFragment = owner;
                eventData = new JSONObject();
                try {
                    eventData.put("assetLoanNumber", homeFragment.selectedAsset.getLoanNumber());
                    eventData.put("assetName", homeFragment.selectedAsset.getAssetTypeName());
                    eventData.put("assetTypeId", homeFragment.selectedAsset.getAssetTypeId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GeneralCommands.logEventWithData(HomeFragment.activity, "click_home_page_daily", "click_home_page_daily", eventData);
                MainActivity.dataLoaded = true;
                MainActivity.reportPeriod = "daily";
                MainActivity.viewPager.setCurrentItem(2);
                break;
            // Weekly report: the only differences from case 4 are the event name and
            // `reportPeriod` "weekly".
            case 5:
                HomeFragment.sessionPrefs.setCurrentAssetObject(owner.selectedAsset);
                homeFragment = owner;
                eventData = new JSONObject();
                try {
                    eventData.put("assetLoanNumber", homeFragment.selectedAsset.getLoanNumber());
                    eventData.put("assetName", homeFragment.selectedAsset.getAssetTypeName());
                    eventData.put("assetTypeId", homeFragment.selectedAsset.getAssetTypeId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GeneralCommands.logEventWithData(HomeFragment.activity, "click_home_page_weekly", "click_home_page_weekly", eventData);
                MainActivity.dataLoaded = true;
                MainActivity.reportPeriod = "weekly";
                MainActivity.viewPager.setCurrentItem(2);
                break;
            // Monthly report: same steps, with `reportPeriod` "monthly".
            case 6:
                HomeFragment.sessionPrefs.setCurrentAssetObject(owner.selectedAsset);
                homeFragment = owner;
                eventData = new JSONObject();
                try {
                    eventData.put("assetLoanNumber", homeFragment.selectedAsset.getLoanNumber());
                    eventData.put("assetName", homeFragment.selectedAsset.getAssetTypeName());
                    eventData.put("assetTypeId", homeFragment.selectedAsset.getAssetTypeId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GeneralCommands.logEventWithData(HomeFragment.activity, "click_home_page_monthly", "click_pay_monthly", eventData);
                MainActivity.dataLoaded = true;
                MainActivity.reportPeriod = "monthly";
                MainActivity.viewPager.setCurrentItem(2);
                break;
            // Temporary unlock. The event carries only the loan number, under the key "loanNumber"
            // rather than "assetLoanNumber".
            case 7:
                homeFragment = owner;
                eventData = new JSONObject();
                try {
                    eventData.put("loanNumber", homeFragment.selectedAsset.getLoanNumber());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GeneralCommands.logEventWithData(HomeFragment.activity, "click_temporary_unlock", "click_temporary_unlock", eventData);
                // A new controller is created on each click and bound to the fragment's loading
                // view before the request is sent.
                AccountController controller = new AccountController();
                controller.bindViews(HomeFragment.activity, homeFragment.loadingItemsView);
                controller.requestUnlock(homeFragment.selectedAsset.getLoanNumber());

                // Reset the stored unlock counter once it exceeds the configured limit
                if (HomeFragment.sessionPrefs.prefs.sharedPreferences.getInt("TemporaryUnlockCount", 0) > HomeFragment.sessionPrefs.getTempUnlockConfig()) {
                    // The comparison is strict. For example, with a configured limit of 3, a
                    // stored count of 3 is left alone, while a count of 4 triggers this reset.
                    HomeFragment.sessionPrefs.prefs.putInt(0, "TemporaryUnlockCount");
                }
                // The completion handler is attached to this click's controller and keeps a
                // reference to this listener.
                controller.unlockListener = new CompleteHandler(this, 24);
                break;
            // Builds a centred `DialogPlus` with black content around the carousel layout, and
            // closes it through the back button's `ClickHandler`.
            case 8:
                homeFragment = owner;
                LayoutInflater li = HomeFragment.activity.getLayoutInflater();
                View dialogView = li.inflate(Layout.dialog_content_pay_carousel, null);
                DialogPlusBuilder dialogBuilder = DialogPlus.newDialog(HomeFragment.activity);
                ViewHolder dialogContentView = new ViewHolder(dialogView);
                dialogBuilder.setContentHolder(dialogContentView);
                dialogBuilder.setGravity(android.view.Gravity.CENTER);
                dialogBuilder.setContentBackgroundResource(Color2.black);
                // `create` builds the dialog, and the holder view taken from it is used to look up
                // the loading and back views.
                DialogPlus dialogHolder = dialogBuilder.create();
                View modifiedDialogView = dialogHolder.getHolderView();

                RelativeLayout loadingRl = (RelativeLayout) modifiedDialogView.findViewById(ViewIds.loadingItems);
                RelativeLayout btnCancelRl = (RelativeLayout) modifiedDialogView.findViewById(ViewIds.btnBack);
                btnCancelRl.setOnClickListener(new ClickHandler(10, dialogHolder));
                homeFragment.primaryCarousel = null;
                // The carousel is looked up in the inflated content view and stored on the
                // fragment, replacing any earlier reference.
                homeFragment.primaryCarousel = (CarouselView) dialogView.findViewById(ViewIds.previewImagesView);
                // Any exception while refetching config or wiring the carousel is printed, and the
                // dialog is still shown afterwards.
                try {
                    homeFragment.refetchConfig();
                    homeFragment.secondarySlideListener = new CarouselViewListener(homeFragment, 1);
                    // The page count comes from `carouselDescIds.length`, so that array must be
                    // filled by the time `refetchConfig` returns.
                    homeFragment.primaryCarousel.setPageCount(homeFragment.carouselDescIds.length);
                    homeFragment.primaryCarousel.setViewListener(homeFragment.secondarySlideListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialogHolder.show();
                break;
            // Same dialog as case 8, but the carousel goes into `secondaryCarousel`, config is
            // fetched with `fetchConfigOnce`, and setup is left to `setupCarousel`.
            case 9:
                homeFragment = owner;
                li = HomeFragment.activity.getLayoutInflater();
                dialogView = li.inflate(Layout.dialog_content_pay_carousel, null);
                dialogBuilder = DialogPlus.newDialog(HomeFragment.activity);
                dialogContentView = new ViewHolder(dialogView);
                dialogBuilder.setContentHolder(dialogContentView);
                dialogBuilder.setGravity(android.view.Gravity.CENTER);
                dialogBuilder.setContentBackgroundResource(Color2.black);
                dialogHolder = dialogBuilder.create();
                modifiedDialogView = dialogHolder.getHolderView();
                loadingRl = (RelativeLayout) modifiedDialogView.findViewById(ViewIds.loadingItems);
                btnCancelRl = (RelativeLayout) modifiedDialogView.findViewById(ViewIds.btnBack);
                btnCancelRl.setOnClickListener(new ClickHandler(9, dialogHolder));
                homeFragment.secondaryCarousel = (CarouselView) dialogView.findViewById(ViewIds.previewImagesView);
                try {
                    homeFragment.fetchConfigOnce();
                    homeFragment.setupCarousel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialogHolder.show();
                break;
            // Tab selection for "boda". The same one-green, four-white scheme as case 2 applies.
            case 10:
                homeFragment = owner;
                homeFragment.btnBoda.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small_green_stroke);
                homeFragment.iconBoda.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.theme_green), PorterDuff.Mode.SRC_IN);
                homeFragment.btnSimu.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconSimu.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                homeFragment.btnTv.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconTv.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                homeFragment.btnTukTuk.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconTukTuk.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                homeFragment.btnGari.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconGari.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                GeneralCommands.logEvent(HomeFragment.activity, "click_button_boda", "click_button_boda");
                homeFragment.showDeviceTabs("boda", homeFragment.bodaAssets);
                break;
            // Tab selection for "tv".
            case 11:
                homeFragment = owner;
                homeFragment.btnTv.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small_green_stroke);
                homeFragment.iconTv.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.theme_green), PorterDuff.Mode.SRC_IN);
                homeFragment.btnSimu.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconSimu.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                homeFragment.btnBoda.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconBoda.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                homeFragment.btnTukTuk.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconTukTuk.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                homeFragment.btnGari.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconGari.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                GeneralCommands.logEvent(HomeFragment.activity, "click_button_tv", "click_button_tv");
                homeFragment.showDeviceTabs("tv", homeFragment.tvAssets);
                break;
            // Tab selection for "tuktuk".
            case 12:
                homeFragment = owner;
                homeFragment.btnTukTuk.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small_green_stroke);
                homeFragment.iconTukTuk.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.theme_green), PorterDuff.Mode.SRC_IN);
                homeFragment.btnGari.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconGari.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                homeFragment.btnTv.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconTv.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                homeFragment.btnSimu.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconSimu.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                homeFragment.btnBoda.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconBoda.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                GeneralCommands.logEvent(HomeFragment.activity, "click_button_tuktuk", "click_button_tuktuk");
                homeFragment.showDeviceTabs("tuktuk", homeFragment.tukTukAssets);
                break;
            // Tab selection for "gari".
            case 13:
                homeFragment = owner;
                homeFragment.btnGari.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small_green_stroke);
                homeFragment.iconGari.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.theme_green), PorterDuff.Mode.SRC_IN);
                homeFragment.btnTukTuk.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconTukTuk.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                homeFragment.btnTv.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconTv.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                homeFragment.btnSimu.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconSimu.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                homeFragment.btnBoda.setBackgroundResource(ResourceIds.rounded_circle_transparent_black_small);
                homeFragment.iconBoda.setColorFilter(ContextCompat.getColor(HomeFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                GeneralCommands.logEvent(HomeFragment.activity, "click_button_gari", "click_button_gari");
                homeFragment.showDeviceTabs("gari", homeFragment.gariAssets);
                break;
            // Refresh: logs the loan number, then passes the fragment to
            // `HomeFragment.runInBackground`.
            case 14:
                homeFragment = owner;
                eventData = new JSONObject();
                try {
                    eventData.put("loanNumber", homeFragment.selectedAsset.getLoanNumber());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GeneralCommands.logEventWithData(HomeFragment.activity, "click_refresh_loan", "click_refresh_loan", eventData);
                HomeFragment.runInBackground(homeFragment);
                break;
            // Reached for any `action` outside 0 to 14. It logs the same event name as case 0.
            default:
                homeFragment = owner;
                eventData = new JSONObject();
                try {
                    eventData.put("assetLoanNumber", homeFragment.selectedAsset.getLoanNumber());
                    eventData.put("assetName", homeFragment.selectedAsset.getAssetTypeName());
                    eventData.put("assetTypeId", homeFragment.selectedAsset.getAssetTypeId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GeneralCommands.logEventWithData(HomeFragment.activity, "click_download_statement", "click_download_statement", eventData);

                // The loan number comes from the stored current asset object, which cases 3 to 6
                // set, not from `selectedAsset`.
                String loanNumber = HomeFragment.sessionPrefs.getCurrentAssetObject().getLoanNumber();
                AccountController downloadLoanAgreementController = new AccountController();
                downloadLoanAgreementController.bindViews(HomeFragment.activity, homeFragment.loadingItemsView);
                downloadLoanAgreementController.downloadLoanAgreement(loanNumber, true, false);
        }
    }

}
