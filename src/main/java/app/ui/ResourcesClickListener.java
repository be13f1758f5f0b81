/*
 * Handles the two buttons on the support resources page. Index 0 logs an event and shares a
 * localized greeting through MainActivity.shareViaWhatsApp. Any other index logs a different event
 * and opens ChatActivity from SupportFragment's static activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.bramelia.app.ChatActivity;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;

import app.core.StringIds;

public final class ResourcesClickListener implements View.OnClickListener {
    public final int index;  // Determines the behavior based on the index
    public final SupportFragment fragment;  // Reference to SupportFragment

    public ResourcesClickListener(SupportFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;  // Initialize the fragment reference
    }

    public final void onClick(View v) {
        switch (this.index) {
            case 0 :
                GeneralCommands.logEvent(fragment.getContext(), "click_whatsapp_button_resources_telephone", "click_whatsapp_button_resources_telephone");
                String helloString = fragment.getContext().getResources().getString(StringIds.hello);  // Use fragment's context
                MainActivity.shareViaWhatsApp(helloString);
                break;

            default :
                GeneralCommands.logEvent(fragment.getContext(), "click_live_chat_button_resources_page", "click_live_chat_button_resources_page");
                Intent helloStringIntent = new Intent(SupportFragment.activity, ChatActivity.class);
                // Tells ChatActivity that the chat was opened from the resources page.
                helloStringIntent.putExtra("start_from", "resources_page");
                GeneralCommands.startActivityWithTransition(SupportFragment.activity, helloStringIntent, false);
                break;
        }
    }
}
