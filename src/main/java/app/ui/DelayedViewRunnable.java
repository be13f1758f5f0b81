/*
 * Each instance does one job chosen by kind, and target must be the object that job casts to. That
 * is a StartupRunnable for 2, a PhoneTextWatcher for 3, a PermissionsFragment for 4, a
 * TaggedWrapper for 7 and an AccountController for the default branch; 5 and 8 ignore target. Any
 * kind the switch does not name, 9 included, takes the default branch.
 */
package app.ui;

import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.bramelia.app.GeneralCommands;

import app.activation.AccountController;
import app.core.ConfigUpdateListener;
import app.refresh.ResultDispatcher;

/**
 * Deferred screen work. 2 fills the pay tab's plan rates, 3 applies a typed amount to the pay
 * tab's slider, 4 sets up the permissions screen's config, 5 and 8 show the stored payments, 7
 * refreshes the payments after a pull, 9 hides the loading modal and its result panels.
 */
public final class DelayedViewRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedViewRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                PaymentFragment fragment = ((StartupRunnable) this.target).fragment;
                // Without an asset, nothing is filled and the plan is not applied.
                if (fragment.asset == null) {
                    return;
                }
                // Each rate is parsed and then formatted back from its double, so a stored
                // "1,500.50" becomes 1500.5 and formatAmount receives "1500.5".
                fragment.dailyRate = parseAmount(fragment.asset.getDailyPayment());
                fragment.weeklyRate = parseAmount(fragment.asset.getWeeklyPayment());
                fragment.monthlyRate = parseAmount(fragment.asset.getMonthlyPayment());
                fragment.dailyAmount.setText(GeneralCommands.formatAmount(fragment.dailyRate + ""));
                fragment.weeklyAmount.setText(GeneralCommands.formatAmount(fragment.weeklyRate + ""));
                fragment.monthlyAmount.setText(GeneralCommands.formatAmount(fragment.monthlyRate + ""));
                fragment.dailyAmountCurrency.setText(fragment.asset.getCurrencyCode());
                fragment.weeklyAmountCurrency.setText(fragment.asset.getCurrencyCode());
                fragment.monthlyAmountCurrency.setText(fragment.asset.getCurrencyCode());
                // Runs last, after all three rates and their labels are set.
                fragment.applySelectedPlan();
                return;
            }
            case 3: {
                PaymentFragment fragment = (PaymentFragment) ((PhoneTextWatcher) this.target).target;
                fragment.amount = parseAmount(fragment.amountEditText.getText().toString());
                // The guard also keeps out a zero rate, where the division would give infinity or
                // NaN, which BigDecimal.valueOf rejects with a NumberFormatException.
                if (fragment.dailyRate > 0) {
                    // Whole days, truncated toward zero: an amount of 1000 at a daily rate of 300
                    // gives 3.33, so 3 days and slider progress 3.
                    fragment.days = BigDecimal.valueOf(fragment.amount / fragment.dailyRate).setScale(0, RoundingMode.DOWN).doubleValue();
                    // The slider follows the typed amount without writing the field again.
                    fragment.loading = true;
                    fragment.planSeekBar.setProgress((int) fragment.days);
                    fragment.loading = false;
                }
                // The header is refreshed even when no daily rate is known.
                fragment.refreshHeader();
                return;
            }
            case 4: {
                PermissionsFragment fragment = (PermissionsFragment) this.target;
                // One listener receives both the fetch-and-activate completion, through
                // ResultDispatcher kind 29, and later config updates.
                ConfigUpdateListener listener = new ConfigUpdateListener(fragment, 9);
                fragment.locationTask = (FirebaseRemoteConfig) new TaskDispatcher(11, (byte) 0).target;
                fragment.locationTask.fetchAndActivate().addOnCompleteListener(new ResultDispatcher(listener, 29));
                fragment.locationTask.addOnConfigUpdateListener(listener);
                return;
            }
            case 5:
            case 8:
                TransactionsFragment.updateList();
                return;
            case 7: {
                TransactionsFragment fragment = (TransactionsFragment) ((TaggedWrapper) this.target).target;
                // Queues DelayedRunner kind 0 on the root view's message queue instead of running
                // it inside this call.
                fragment.rootView.post(new DelayedRunner(fragment, 0));
                return;
            }
            default: {
                // Any other target type here throws a ClassCastException.
                AccountController controller = (AccountController) this.target;
                // The result panels go too, so the buttons on them (Okay, Retry) close the modal.
                for (View panel : new View[]{controller.loadingView, controller.resultSuccessView, controller.resultErrorView}) {
                    if (panel != null) {
                        panel.setVisibility(View.GONE);
                    }
                }
                return;
            }
        }
    }

    /** Reads an amount as typed or stored ("1,500.50"); anything unreadable counts as 0. */
    private static double parseAmount(String text) {
        try {
            // Commas are dropped, not read as decimal marks: "1.500,50" becomes "1.50050", which
            // is 1.5005. A null text also ends as 0 through the caught exception.
            return Double.parseDouble(text.replace(",", "").trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
