package com.google.android.material.textfield;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;
import com.bramelia.app.objects.AssetObject;

import app.core.Drawable2;
import app.ui.HomeFragment;

/**
 * The app's click listener. Kind 3 selects a device tab on the home tab and shows that loan's
 * figures; kind 4 is the level-up screen's status button, which goes to the account on the main
 * screen.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public a_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3: {
                HomeFragment fragment = (HomeFragment) this.target;
                if (fragment.selectedAssetView != null) {
                    fragment.selectedAssetView.setBackgroundResource(Drawable2.rounded_pill_dark);
                }
                view.setBackgroundResource(Drawable2.rounded_pill_green);
                fragment.selectedAssetView = view;
                AssetObject asset = (AssetObject) view.getTag();
                fragment.selectedAsset = asset;
                HomeFragment.sessionPrefs.setCurrentAssetObject(asset);
                fragment.loanBalanceText.setText(GeneralCommands.formatAmount(asset.getRemainingBalance()));
                fragment.loanTotalPaymentText.setText(GeneralCommands.formatAmount(asset.getTotalRepayment()));
                fragment.loanDailyAmountText.setText(GeneralCommands.formatAmount(asset.getDailyPayment()));
                fragment.loanWeeklyAmountText.setText(GeneralCommands.formatAmount(asset.getWeeklyPayment()));
                fragment.loanMonthlyAmountText.setText(GeneralCommands.formatAmount(asset.getMonthlyPayment()));
                fragment.issueDateText.setText(fragment.dateFormat.format(asset.getDisbursementDate()));
                fragment.deviceActiveDateText.setText(fragment.dateFormat.format(asset.getDeviceActiveTill()));
                fragment.deviceActiveHourText.setText(fragment.timeFormat.format(asset.getDeviceActiveTill()));
                return;
            }
            default: {
                Fragment fragment = (Fragment) this.target;
                GeneralCommands.logEvent(fragment.requireActivity(), "click_view_status", "click_view_status");
                Intent intent = new Intent(fragment.requireActivity(), MainActivity.class);
                intent.putExtra("start_from", "user_accounts");
                GeneralCommands.startActivityWithTransition(fragment.requireActivity(), intent, true);
                return;
            }
        }
    }
}
