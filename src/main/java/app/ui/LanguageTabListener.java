/*
 * Reloads TermsFragment's text when a language tab is chosen. Each branch loads content through
 * AppUtils.loadText from a field of TermsFragment's static activity, shows it, and resets the
 * title from string resources. Because it reads TermsFragment's static activity and appContext,
 * both must be set before a tab changes.
 */
package app.ui;

import android.content.res.Resources;
import android.widget.RadioGroup;

import app.core.StringIds;
import app.core.ViewIds;
import util.AppUtils;

public final class LanguageTabListener implements RadioGroup.OnCheckedChangeListener {
    public final TermsFragment owner;

    public LanguageTabListener(TermsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The Swahili tab and any id that is not recognized load activity.termsText; the English
        // tab loads activity.termsTitle.
        if (i == ViewIds.tabSwahili) {
            TermsFragment owner = this.owner;
            owner.content = AppUtils.loadText(63, TermsFragment.activity.termsText);
            owner.contentText.setText(owner.content);
            Resources resources = TermsFragment.appContext.getResources();
            owner.titleText.setText(resources.getString(StringIds.privacynotice));
            owner.acceptText.setText(resources.getString(StringIds.accept));
            owner.declineText.setText(resources.getString(StringIds.decline));
        } else if (i == ViewIds.tabEnglish) {
            TermsFragment owner2 = this.owner;
            owner2.content = AppUtils.loadText(63, TermsFragment.activity.termsTitle);
            owner2.contentText.setText(owner2.content);
            Resources resources2 = TermsFragment.appContext.getResources();
            owner2.titleText.setText(resources2.getString(StringIds.privacynotice));
            owner2.acceptText.setText(resources2.getString(StringIds.accept));
            owner2.declineText.setText(resources2.getString(StringIds.decline));
        } else {
            TermsFragment owner3 = this.owner;
            owner3.content = AppUtils.loadText(63, TermsFragment.activity.termsText);
            owner3.contentText.setText(owner3.content);
            Resources resources3 = TermsFragment.appContext.getResources();
            owner3.titleText.setText(resources3.getString(StringIds.privacynotice));
        }
    }
}
