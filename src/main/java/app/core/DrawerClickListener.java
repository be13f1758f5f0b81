/*
 * Handles clicks in MainActivity's navigation drawer. Codes 0–8 each log an analytics event, then
 * either start another activity with a start_from extra, switch a page of the shared main
 * ViewPager, or do nothing more, and each of them closes the drawer afterwards. Any other code
 * toggles the drawer open or shut instead. Analytics and intents use the static
 * MainActivity.activity, while closing goes through the instance passed in, so both must refer to
 * a live activity.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.bramelia.app.AboutUsActivity;
import com.bramelia.app.ChatActivity;
import com.bramelia.app.DocumentsActivity;
import com.bramelia.app.FAQsActivity;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.LanguageActivity;
import com.bramelia.app.MainActivity;
import com.bramelia.app.UpgradeActivity;

public final class DrawerClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Used for closeDrawer and the drawer layout toggle; everything else reads the static
     * MainActivity.activity.
     */
    public final MainActivity activity;

    public DrawerClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                GeneralCommands.logEvent(MainActivity.activity, "click_drawer_back", "click_drawer_back");
                activity.closeDrawer();
                break;
            case 1:
                GeneralCommands.logEvent(MainActivity.activity, "click_drawer_language", "click_drawer_language");

                Intent language = new Intent(MainActivity.activity, LanguageActivity.class);
                language.putExtra("start_from","user_accounts");
                // Language is the only entry that passes true to startActivityWithTransition; the
                // other activities are started with false.
                GeneralCommands.startActivityWithTransition(MainActivity.activity, language, true);
                activity.closeDrawer();
                break;
            case 2:
                GeneralCommands.logEvent(MainActivity.activity, "click_drawer_documents", "click_drawer_documents");

                Intent documents = new Intent(MainActivity.activity, DocumentsActivity.class);
                documents.putExtra("start_from","user_accounts");
                GeneralCommands.startActivityWithTransition(MainActivity.activity, documents, false);
                activity.closeDrawer();
                break;
            case 3:
                GeneralCommands.logEvent(MainActivity.activity, "click_drawer_chat", "click_drawer_chat");

                Intent chat = new Intent(MainActivity.activity, ChatActivity.class);
                // Chat records its origin as navigation_drawer; the other intents here use
                // user_accounts.
                chat.putExtra("start_from","navigation_drawer");
                GeneralCommands.startActivityWithTransition(MainActivity.activity, chat, false);
                activity.closeDrawer();
                break;
            case 4:
                GeneralCommands.logEvent(MainActivity.activity, "click_drawer_upgrade", "click_drawer_upgrade");

                Intent upgradeIntent = new Intent(MainActivity.activity, UpgradeActivity.class);
                upgradeIntent.putExtra("start_from", "user_accounts");

                GeneralCommands.startActivityWithTransition(MainActivity.activity, upgradeIntent, false);
                activity.closeDrawer();
                break;
            case 5:
                GeneralCommands.logEvent(MainActivity.activity, "click_drawer_about_us", "click_drawer_about_us");

                Intent faqs = new Intent(MainActivity.activity, AboutUsActivity.class);
                faqs.putExtra("start_from", "user_accounts");

                GeneralCommands.startActivityWithTransition(MainActivity.activity, faqs, false);
                activity.closeDrawer();
                break;
            case 6:
                GeneralCommands.logEvent(MainActivity.activity, "click_drawer_resources", "click_drawer_resources");
                // Resources and notifications switch the shared pager to pages 4 and 3 instead of
                // starting an activity.
                MainActivity.viewPager.setCurrentItem(4);
                activity.closeDrawer();
                break;
            case 7:
                GeneralCommands.logEvent(MainActivity.activity, "click_drawer_notification", "click_drawer_notifications");
                MainActivity.viewPager.setCurrentItem(3);
                activity.closeDrawer();
                break;
            case 8:
                GeneralCommands.logEvent(MainActivity.activity, "click_drawer_help_and_support", "click_drawer_help_and_support");

                Intent helpAndSupport = new Intent(MainActivity.activity, FAQsActivity.class);
                helpAndSupport.putExtra("start_from", "user_accounts");

                GeneralCommands.startActivityWithTransition(MainActivity.activity, helpAndSupport, false);
                activity.closeDrawer();
                break;
            default:
                // Toggle the drawer
                if (this.activity.drawerLayout.isDrawerOpen(3)) {
                    this.activity.drawerLayout.closeDrawer(3);
                } else {
                    this.activity.drawerLayout.openDrawer(3);
                }
                break;
        }
    }
    
    
}
