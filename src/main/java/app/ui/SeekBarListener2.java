/*
 * One seek-bar listener shared by three fragments, where type picks both the behaviour and the
 * class the fragment is cast to: 0 for HomeFragment, 1 for PaymentFragment, and any other value
 * for UpgradeFragment. For payments it turns the slider's day count into a days value and an
 * amount, truncated to two decimals, and writes the amount to the amount field. For upgrades it
 * moves the percentage label so it follows the thumb. A type that does not match the fragment
 * fails with ClassCastException.
 */
package app.ui;

import android.widget.SeekBar;

import app.core.ResourceIds;
import app.core.StringIds;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class SeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final androidx.fragment.app.Fragment fragment;

    public SeekBarListener2(androidx.fragment.app.Fragment f, int i) {
        this.type = i;
        this.fragment = f;
    }

    private void onHomeTrackingStart(SeekBar seekBar) {
    }

    private void onHomeTrackingStop(SeekBar seekBar) {
    }

    private void onUpgradeTrackingStart(SeekBar seekBar) {
    }

    private void onUpgradeTrackingStop(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.type) {
            case 0:
                HomeFragment.updateSeekBarLabel(seekBar, ((HomeFragment) this.fragment).progressText, progress);
                return;

            case 1: {
                PaymentFragment b = (PaymentFragment) this.fragment;

                String singleSelection = PaymentFragment.context.getResources().getString(StringIds.day);

                // The label is plural only above 1, so both 0 and 1 use the singular day label.
                String selection = progress > 1 ? PaymentFragment.context.getResources().getString(StringIds.days) : singleSelection;
                b.positionMarker(seekBar, b.sliderMarker, progress + " " + selection);

                // Each setText below is wrapped by setting loading to true and then back to false,
                // and this check skips the whole recalculation while loading is true.
                if (!b.loading) {
                    // Moving the slider while the 30-day button is selected only deselects and
                    // restyles that button. The amount keeps its previous value and is just
                    // truncated again.
                    if (b.btnPay30Days.isSelected()) {
                        b.btnPay30Days.setBackgroundResource(ResourceIds.rounded_list_button_stroke);
                        b.btnPay30Days.setSelected(false);

                        b.amount = BigDecimal.valueOf(b.amount).setScale(2, RoundingMode.DOWN).doubleValue();
                        b.loading = true;
                        b.amountEditText.setText(b.amount + "");
                        b.loading = false;

                    } else {
                        if (progress > 0) {
                            // 7 and 30 use the fixed weekly and monthly rates instead of
                            // multiplying. Other counts use dailyRate times days: for example, a
                            // dailyRate of 2.5 at 3 days gives 7.5.
                            if (progress == 7) {
                                b.days = 7;
                                b.amount = b.weeklyRate;

                            } else if (progress == 30) {
                                b.days = 30;
                                b.amount = b.monthlyRate;

                            } else {
                                b.days = progress;
                                b.amount = b.dailyRate * b.days;
                            }

                            // RoundingMode.DOWN truncates toward zero, so 12.349 becomes 12.34.
                            // The field then shows the double's own form, for example 7.5 rather
                            // than 7.50.
                            b.amount = BigDecimal.valueOf(b.amount).setScale(2, RoundingMode.DOWN).doubleValue();
                            b.loading = true;
                            b.amountEditText.setText(b.amount+"");
                            b.loading = false;

                        } else {
                            // Progress 0 is treated as one day at the daily rate.
                            b.amount = b.dailyRate;
                            b.days = 1;

                            b.amount = BigDecimal.valueOf(b.amount).setScale(2, RoundingMode.DOWN).doubleValue();
                            b.loading = true;
                            b.amountEditText.setText(b.amount+"");
                            b.loading = false;
                        }
                    }
                }
                return;
            }

            default: {
                UpgradeFragment b = (UpgradeFragment) this.fragment;
                b.progressText.setText(progress + "%");

                // Keep the percentage label centred above the thumb
                int thumbOffset = seekBar.getThumbOffset();
                // The track width excludes the thumb offset on both sides. Example: width 500 and
                // offset 25 give 450; progress 40 of max 100 puts the thumb at 180; a label 60
                // wide then gets x = 180 + 25 - 30 = 175.
                float seekBarWidth = seekBar.getWidth() - 2*thumbOffset;
                float progressRatio = (float) progress / seekBar.getMax();
                float thumbPosition = progressRatio * seekBarWidth;

                float progressTextX = thumbPosition + thumbOffset - (b.progressText.getWidth() / 2.0F);

                b.progressText.setX((int) progressTextX);
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                ((PaymentFragment) this.fragment).sliderMarker.setVisibility(0);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                return;
            case 1: {
                PaymentFragment b = (PaymentFragment) this.fragment;
                // On release, the unselected style is restored unless the 30-day option is
                // selected.
                if (!b.btnPay30Days.isSelected()) {
                    b.btnPay30Days.setBackgroundResource(ResourceIds.rounded_list_button_stroke);
                }
                return;
            }
            default:
                return;
        }
    }
}
