package c9;

import android.view.View;

import app.activation.AccountController;

/**
 * Runs on the UI thread for AccountController. Kind 5 swaps the loading modal for the success
 * result with the given message and title.
 */
public final class c_2 implements Runnable {
    public final AccountController controller;
    public final String message;
    public final String title;
    public final int kind;

    public c_2(AccountController controller, String message, String title, int kind) {
        this.controller = controller;
        this.message = message;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AccountController controller = this.controller;
        if (controller.loadingView != null) {
            controller.loadingView.setVisibility(View.GONE);
        }
        if (controller.resultErrorView != null) {
            controller.resultErrorView.setVisibility(View.GONE);
        }
        if (controller.successTextHeader != null) {
            controller.successTextHeader.setText(title);
        }
        if (controller.successText != null) {
            controller.successText.setText(message);
        }
        if (controller.resultSuccessView != null) {
            controller.resultSuccessView.setVisibility(View.VISIBLE);
        }
    }
}
