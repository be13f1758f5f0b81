/*
 * Handles taps on the about screen, with kind choosing the action. Kinds 0 to 3 log an analytics
 * event and open a fixed web page. Kind 4 hands off to the owning fragment's dialing method, and
 * any other kind builds a support e-mail. Activities are started through owner. The event log and
 * string lookups use the fragment class's static activity and appContext, which must be set before
 * any click arrives.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bramelia.app.GeneralCommands;

import app.core.StringIds;

/**
 * Click listener of {@link AboutUsFragment}: opens the website, social pages, phone or e-mail.
 */
public final class AboutClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value other than 0 to 4 falls to the e-mail branch.
     */
    public final int kind;
    /**
     * Fragment that starts each intent, so it must still be attached to its activity when the
     * click arrives.
     */
    public final AboutUsFragment owner;

    public AboutClickListener(AboutUsFragment owner, int renamedConst) {
        this.kind = renamedConst;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                GeneralCommands.logEvent(AboutUsFragment.activity, "click_about_website", "click_about_website");
                // A VIEW intent with an https URI lets the system pick a browser or the app that
                // handles that address.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.company.example/mexico/"));
                owner.startActivity(intent);
                return;
            }
            case 1: {
                GeneralCommands.logEvent(AboutUsFragment.activity, "click_about_facebook", "click_about_facebook");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/examplecompany"));
                owner.startActivity(intent);
                return;
            }
            case 2: {
                GeneralCommands.logEvent(AboutUsFragment.activity, "click_about_twitter", "click_about_twitter");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/examplecompany"));
                owner.startActivity(intent);
                return;
            }
            case 3: {
                GeneralCommands.logEvent(AboutUsFragment.activity, "click_about_instagram", "click_about_instagram");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.linkedin.com/company/examplecompany/"));
                owner.startActivity(intent);
                return;
            }
            case 4: {
                // This branch logs no event of its own; the fragment's method does the dialing.
                owner.dialSupportNumber();
                return;
            }
            default: {
                GeneralCommands.logEvent(AboutUsFragment.activity, "click_about_email", "click_about_email");
                // SEND with type message/rfc822 steers the chooser toward e-mail apps. Recipient,
                // subject and body go in as extras, and the last two come from localized string
                // resources.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("message/rfc822");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"soporte@company.example"});
                intent.putExtra("android.intent.extra.SUBJECT", AboutUsFragment.appContext.getResources().getString(StringIds.hellowatu));
                intent.putExtra("android.intent.extra.TEXT", AboutUsFragment.appContext.getResources().getString(StringIds.supportinquiry));
                Intent chooser = Intent.createChooser(intent, "Send email");
                owner.startActivity(chooser);
                return;
            }
        }
    }
}
