/*
 * Drives MakePaymentFragment's day slider. Starting a drag shows the slider marker. Each progress
 * change sets the fragment's selectedDays and paymentAmount and writes the amount into its edit
 * text. Mode 0 also moves the bubble label and ignores changes while sliderTouched is set. Other
 * modes force 30 days while sliderTouched is set.
 */
package app.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.SeekBar;

import app.core.StringIds;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MakePaymentFragment owner;
    public final int mode;

    public SeekBarListener(MakePaymentFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
      switch (this.mode){
          case 0:
              owner.sliderMarker.setVisibility(View.VISIBLE);
              break;
          default:
              this.owner.sliderMarker.setVisibility(View.VISIBLE);
              break;
      }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        switch (this.mode){
            case 0: {
                MakePaymentFragment owner = this.owner;
                // While sliderTouched is true, mode 0 ignores progress changes entirely, so the
                // amount text keeps its last value.
                if (!owner.sliderTouched) {
                    Resources resources = MakePaymentFragment.appContext.getResources();
                    String dayUnit = resources.getString(StringIds.day);
                    if (i > 1) dayUnit = resources.getString(StringIds.days);
                    owner.positionSliderBubble(seekBar, owner.sliderMarker, i + " " + dayUnit);
                    // The amount is selectedCount times the days, so a count of 50 at progress 4
                    // gives 200. Progress 0 sets selectedDays to 3 but the amount to a single
                    // selectedCount, which is 50.
                    if (i > 0) {
                        owner.selectedDays = i;
                        owner.paymentAmount = (owner.selectedCount * i);
                        owner.amountEditText.setText(owner.paymentAmount + "");
                    } else {
                        owner.selectedDays = 3;
                        owner.paymentAmount = (owner.selectedCount);
                        owner.amountEditText.setText(owner.paymentAmount + "");
                    }
                }
                break;
            }
            default: {
                Resources resources = MakePaymentFragment.appContext.getResources();
                String dayUnit = resources.getString(StringIds.day);
                if (!this.owner.sliderTouched) {
                    if (i > 1) dayUnit = resources.getString(StringIds.days);
                    if (i > 0) {
                        this.owner.selectedDays = i;
                        this.owner.paymentAmount = (this.owner.selectedCount * i);
                    } else {
                        this.owner.selectedDays = 3;
                        this.owner.paymentAmount = this.owner.selectedCount;
                    }
                } else {
                    // With sliderTouched set, the slider position is ignored: 30 days at 30 times
                    // selectedCount, which is 1500 for a count of 50.
                    this.owner.selectedDays = 30;
                    this.owner.paymentAmount = (this.owner.selectedCount * 30);
                }
                // Unlike mode 0, this mode rewrites the amount text on every change, including
                // while sliderTouched is set.
                this.owner.amountEditText.setText(this.owner.paymentAmount + "");
                break;
            }
        }
    }

}
