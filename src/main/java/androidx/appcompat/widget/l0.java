/*
 * Switches AccountController's result area to its error state: it hides the loading and success
 * views, puts the sorry string in the header and text in the message, then shows the error view.
 * Each view is null-checked, so views the controller has not bound are skipped.
 */
package androidx.appcompat.widget;

import android.view.View;

import app.activation.AccountController;
import app.core.StringIds;

/**
 * Runs on the UI thread for AccountController. Kind 2 swaps the loading modal for the error
 * result with the given text (showError).
 */
public final class l0 implements Runnable {
    public final AccountController controller;
    public final String text;
    public final int code;
    public final int kind;
    public final boolean flag;

    public l0(AccountController controller, String text, int code, int kind, boolean flag) {
        this.controller = controller;
        this.text = text;
        this.code = code;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        AccountController controller = this.controller;
        if (controller.loadingView != null) {
            controller.loadingView.setVisibility(View.GONE);
        }
        if (controller.resultSuccessView != null) {
            controller.resultSuccessView.setVisibility(View.GONE);
        }
        if (controller.errorTextHeader != null) {
            controller.errorTextHeader.setText(AccountController.context.getResources().getString(StringIds.sorry));
        }
        if (controller.errorText != null) {
            controller.errorText.setText(this.text);
        }
        // The fade-in starts only after the view is made visible, and only when an animation is
        // set.
        if (controller.resultErrorView != null) {
            controller.resultErrorView.setVisibility(View.VISIBLE);
            if (controller.fadeInAnimation != null) {
                controller.resultErrorView.startAnimation(controller.fadeInAnimation);
            }
        }
    }
}
