/*
 * Click handler for the upgrade screen, chosen by mode. Mode 0 is back. Mode 1 finishes the
 * upgrade activity and moves the main pager to page 2. Any other mode opens a WhatsApp chat with a
 * prefilled message naming the loan number and model code. Modes 1 and 2 clear owner.dataLoaded
 * and the isChoosing flag on UpgradeFragment's static activity.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.core.StringIds;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;
import com.bramelia.app.UpgradeActivity;

import java.net.URLEncoder;

public final class UpgradeClickListener implements View.OnClickListener {
    public UpgradeClickListener(UpgradeFragment upgradeFragment, int mode) {
        this.mode = mode;
        this.owner = upgradeFragment;
    }
    public final int mode;

    public final UpgradeFragment owner;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                onBackClicked(view);
                return;
            case 1:
                onUpgradeClicked(view);
                return;
            default:
                onWhatsAppClicked(view);
                return;
        }
    }

    private void onBackClicked(View view) {
        // Back has two levels. With no device data loaded it closes the activity; otherwise it
        // returns from the device list to the options (0 is VISIBLE, 8 is GONE) and clears the
        // flags, so a second back then finishes.
        if (!this.owner.dataLoaded) {
            UpgradeFragment.activity.finish();
            return;
        }
        this.owner.optionsLayout.setVisibility(0);
        this.owner.devicesLayout.setVisibility(8);
        this.owner.dataLoaded = false;
        UpgradeFragment.activity.isChoosing = false;
    }

    private void onUpgradeClicked(View view) {
        this.owner.dataLoaded = false;
        UpgradeActivity activity = UpgradeFragment.activity;
        activity.isChoosing = false;
        // finish only schedules the activity's end, so the static activity reference is still
        // usable for the log call below.
        activity.finish();
        try {
            ViewPager viewPager = MainActivity.viewPager;
            // A null pager is skipped and any exception from the page switch is swallowed.
            if (viewPager != null) {
                viewPager.setCurrentItem(2);
            }
        } catch (Exception ignored) {
        }
        GeneralCommands.logEvent(UpgradeFragment.activity, "click_upgrade_page_button", "click_upgrade_page_button");
    }

    private void onWhatsAppClicked(View view) {
        this.owner.dataLoaded = false;
        UpgradeActivity activity = UpgradeFragment.activity;
        activity.isChoosing = false;
        GeneralCommands.logEvent(activity, "click_upgrade_whatsapp_button", "click_upgrade_whatsapp_button");
        String loanNumber = this.owner.asset.getLoanNumber();
        String modelCode = UpgradeFragment.sessionPrefs.getCurrentUpgradeDevicesItem().getModelCode();
        try {
            // The message is URL-encoded as UTF-8 so it can travel in the wa.me text query;
            // spaces, for example, become plus signs.
            String encode = URLEncoder.encode(this.owner.getString(StringIds.whatsapp_upgrade_message, loanNumber, modelCode), "UTF-8");
            String contactNumber = UpgradeFragment.sessionPrefs.getWhatsappNumber();
            PackageManager packageManager = this.owner.getContext().getPackageManager();
            boolean whatsappInstalled = false;
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, which is
                // the only way whatsappInstalled stays false.
                packageManager.getPackageInfo("com.whatsapp", 1);
                whatsappInstalled = true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            if (whatsappInstalled) {
                // With the app installed, the wa.me link is pinned to that package; if that launch
                // fails, control falls through to the unpinned link.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage("com.whatsapp");
                intent.setData(Uri.parse("https://wa.me/" + contactNumber + "?text=" + encode));
                try {
                    this.owner.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Without a package set, any app that handles the link, such as a browser, may open
            // it; when none does, the not-installed message is shown.
            try {
                this.owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/" + contactNumber + "?text=" + encode)));
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
                try {
                    this.owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/" + contactNumber + "?text=" + encode)));
                } catch (ActivityNotFoundException e2) {
                    e2.printStackTrace();
                    Toast.makeText(this.owner.getContext(), UpgradeFragment.appContext.getResources().getString(StringIds.whatsappnotinstalled), 0).show();
                }
            }
        } catch (Exception e) {
            // Any other exception, such as the UnsupportedEncodingException that URLEncoder
            // declares, is logged and reported with the problem-opening message.
            e.printStackTrace();
            Toast.makeText(this.owner.getContext(), UpgradeFragment.appContext.getResources().getString(StringIds.problemopeningwhatsapp), 0).show();
        }
    }
}
