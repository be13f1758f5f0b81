/*
 * Makes five FeedbackFragment check boxes act as a single choice. When a box becomes checked, its
 * mode sets the owner's category text and unchecks the four boxes named in that branch. Unchecking
 * a box changes nothing, so the category keeps its last value.
 */
package app.ui;

import android.widget.CompoundButton;

public final class FaqFilterListener implements CompoundButton.OnCheckedChangeListener {
    public final FeedbackFragment owner;
    public final int mode;

    public FaqFilterListener(FeedbackFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Modes map to categories: 0 is payment issues, 1 account details, 2 general (otherCheck
        // is not touched), and 3 transactions. Any other mode, including 4, falls to default and
        // picks user experience; the default label sits before case 1 but catches only modes that
        // are not listed.
        switch (mode) {
            case 3:
                // If the boxes being cleared also use this listener, their callbacks receive false
                // and do nothing, so clearing does not cascade.
                if (b) {
                    this.owner.category = "Transactions";
                    this.owner.paymentCheck.setChecked(false);
                    this.owner.otherCheck.setChecked(false);
                    this.owner.accountDetailsCheck.setChecked(false);
                    this.owner.userExperienceCheck.setChecked(false);
                }
                break;
            case 2:
                if (b) {
                    this.owner.category = "General";
                    this.owner.paymentCheck.setChecked(false);
                    this.owner.accountDetailsCheck.setChecked(false);
                    this.owner.transactionsCheck.setChecked(false);
                    this.owner.userExperienceCheck.setChecked(false);
                }
                break;
            case 0:
                if (b) {
                    this.owner.category = "Payment Issues";
                    this.owner.accountDetailsCheck.setChecked(false);
                    this.owner.otherCheck.setChecked(false);
                    this.owner.transactionsCheck.setChecked(false);
                    this.owner.userExperienceCheck.setChecked(false);
                }
                break;
            default:
                if (b) {
                    this.owner.category = "User Experience";
                    this.owner.paymentCheck.setChecked(false);
                    this.owner.otherCheck.setChecked(false);
                    this.owner.transactionsCheck.setChecked(false);
                    this.owner.accountDetailsCheck.setChecked(false);
                }
                break;
            case 1:
                if (b) {
                    this.owner.category = "Account Details";
                    this.owner.paymentCheck.setChecked(false);
                    this.owner.otherCheck.setChecked(false);
                    this.owner.transactionsCheck.setChecked(false);
                    this.owner.userExperienceCheck.setChecked(false);
                }
                break;
        }
    }
}
