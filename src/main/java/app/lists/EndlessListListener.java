package app.lists;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bramelia.app.ChooseOTPActivity;
import com.bramelia.app.GeneralCommands;
import com.google.android.gms.tasks.OnFailureListener;
import com.hbb20.CountryCodePicker;

import app.activation.AccountController;
import app.core.StringIds;
import app.ui.ActivateAccountFragment;
import app.ui.MakePaymentFragment;
import app.ui.PaymentFragment;
import app.ui.TransactionsFragment;
import app.ui2.MultiCallback;

/**
 * Listeners of list and form screens. Kind 10: the account's OTP channels have been fetched after
 * activation, so the channel choice opens. Kind 11 / 13: the other-number field of the make-payment
 * screen / pay tab became valid or invalid. Kind 12: the SMS retriever could not start. Kind 14:
 * the transactions list reached its end and fetches the payments again.
 */
public final class EndlessListListener implements CountryCodePicker.PhoneNumberValidityChangeListener, OnFailureListener,
        com.bramelia.app.view.EndlessListView.EndlessListener {
    public final Object target;
    public final int kind;

    public EndlessListListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public EndlessListListener(int kind) {
        this(null, kind);
    }

    /** Kind 10: told by AccountController on every outcome of the channels request. */
    public final void onChannelsLoaded() {
        Intent intent = new Intent(ActivateAccountFragment.activity, ChooseOTPActivity.class);
        intent.putExtra("start_from", "activate_page");
        GeneralCommands.startActivityWithTransition(ActivateAccountFragment.activity, intent, false);
    }

    @Override
    public final void onValidityChanged(boolean isValidNumber) {
        if (this.kind == 13) {
            // payEnabled means "paying for another number" (PaymentClickListener 3/4), not validity.
            ((PaymentFragment) this.target).phoneEdit.setError(isValidNumber ? null
                    : PaymentFragment.context.getResources().getString(StringIds.entervalidphonenumber));
            return;
        }
        MakePaymentFragment fragment = (MakePaymentFragment) this.target;
        fragment.phoneNumberEditText.setError(isValidNumber ? null
                : MakePaymentFragment.appContext.getResources().getString(StringIds.entervalidphonenumber));
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        Log.e("ZeSMS", "SMS Retriever could not start", e);
    }

    /** Kind 14: the transactions list reached its end; the current loan's payments are fetched again. */
    public final void loadData() {
        AccountController accountController = new AccountController();
        accountController.bindViews(TransactionsFragment.activity, TransactionsFragment.loadingView);
        accountController.fetchPayments(TransactionsFragment.prefs.getCurrentAssetObject().getLoanNumber(), true);
        accountController.paymentsListener = new MultiCallback(15);
    }
}
