package app.ui;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import app.activation.PaymentFailureListener;
import app.core.ViewIds;
import app.net.ClickHandler;

/**
 * Told by AccountController when a payment started from a process dialog fails (kind 3): the
 * dialog stays open to show the error, and its failed button then closes it.
 */
public final class ResultCallback implements PaymentFailureListener {
    public final DialogPlus dialog;
    public final int kind;

    public ResultCallback(DialogPlus dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onPaymentFailed() {
        View failedButton = this.dialog.getHolderView().findViewById(ViewIds.btnFailed);
        if (failedButton != null) {
            failedButton.setOnClickListener(new ClickHandler(15, this.dialog));
        }
    }
}
