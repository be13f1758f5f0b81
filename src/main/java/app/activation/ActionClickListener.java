/*
 * Turns a button click into an action on the shared AccountController, with the branch fixed by
 * the kind index given at construction so one class can serve several buttons. Branches 3, 4, 7, 8
 * and the default end loading through finishLoading. Branches 4, 8 and the default also close the
 * controller's payment dialog when one is held. Branch 3 first switches the main pager to page 2,
 * branch 5 finishes the feedback activity, and branch 6 closes the dialog alone.
 */
package app.activation;

import android.view.View;

import com.bramelia.app.MainActivity;

import com.orhanobut.dialogplus.DialogPlus;

import app.ui.FeedbackFragment;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which button this listener serves.
    public final int kind;
    public final AccountController host;

    /**
     * kind picks the onClick branch; any value outside 0 to 8 takes the default branch, which acts
     * like 4 and 8.
     */
    public ActionClickListener(AccountController accountController, int i) {
        this.kind = i;
        this.host = accountController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.host.progressText.getText().toString().contains("...");
                return;
            case 1:
                this.host.progressText.getText().toString().contains("...");
                return;
            case 2:
                this.host.progressText.getText().toString().contains("...");
                return;
            case 3:
                try {
                    // Any exception from the static pager call is printed and swallowed, so
                    // finishLoading below still runs.
                    MainActivity.viewPager.setCurrentItem(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.host.finishLoading();
                return;
            case 4:
                AccountController accountController = this.host;
                accountController.finishLoading();
                // The dialog is dismissed only when the controller holds one; a null
                // paymentCallback leaves loading ended and nothing to close.
                DialogPlus dialogHolder = accountController.paymentCallback;
                if (dialogHolder != null) {
                    dialogHolder.dismiss();
                    return;
                }
                return;
            case 5:
                if (this.host.walletListener != null) {
                    // walletListener is only tested for null here, never called; its presence
                    // decides whether the static feedback activity is finished.
                    FeedbackFragment.feedbackActivity.finish();
                    return;
                }
                return;
            case 6:
                this.host.paymentCallback.dismiss();
                return;
            case 7:
                this.host.finishLoading();
                return;
            case 8:
                AccountController accountController2 = this.host;
                accountController2.finishLoading();
                DialogPlus dialogHolder2 = accountController2.paymentCallback;
                if (dialogHolder2 != null) {
                    dialogHolder2.dismiss();
                    return;
                }
                return;
            default:
                AccountController accountController3 = this.host;
                accountController3.finishLoading();
                DialogPlus dialogHolder3 = accountController3.paymentCallback;
                if (dialogHolder3 != null) {
                    dialogHolder3.dismiss();
                    return;
                }
                return;
        }
    }
}
