/*
 * Handles two PreviewFragment buttons. Mode 0 logs an event and opens TermsActivity. Any other
 * mode opens ActivateAccountActivity, but only when the terms box is checked. Both intents carry
 * start_from set to "preview" and start through GeneralCommands with the same transition flag.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import app.core.StringIds;

import com.bramelia.app.ActivateAccountActivity;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.TermsActivity;

public final class PreviewClickListener implements View.OnClickListener {
    public final PreviewFragment owner;
    public final int mode;

    public PreviewClickListener(PreviewFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode){
            case 0:
                this.owner.getClass();
                GeneralCommands.logEvent(PreviewFragment.activity, "click_view_terms", "click_view_terms");
                Intent intent = new Intent(PreviewFragment.activity, TermsActivity.class);
                intent.putExtra("start_from", "preview");
                GeneralCommands.startActivityWithTransition(PreviewFragment.activity, intent, false);
                break;
            default:
                // If the terms box is unchecked, the click only shows the accept-terms toast;
                // nothing is stored or opened.
                if (this.owner.termsCheckBox.isChecked()) {
                    // The IsRegisterFirst flag is saved before ActivateAccountActivity is started.
                    PreviewFragment.prefs.prefs.putBoolean("IsRegisterFirst", true);
                    this.owner.getClass();
                    GeneralCommands.logEvent(PreviewFragment.activity, "click_view_sign_up_page", "click_view_sign_up_page");
                    Intent intent2 = new Intent(PreviewFragment.activity, ActivateAccountActivity.class);
                    intent2.putExtra("start_from", "preview");
                    GeneralCommands.startActivityWithTransition(PreviewFragment.activity, intent2, false);
                } else {
                    Resources resources = PreviewFragment.context.getResources();
                    String string = resources.getString(StringIds.acceptterms);
                    Toast.makeText(PreviewFragment.context, string, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
