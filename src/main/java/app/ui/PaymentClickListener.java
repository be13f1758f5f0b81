/*
 * Serves every tap on the payment screen, with kind choosing the action. Kinds 0 to 2 start a
 * payment through the store, through the bank provider found by lookup, or through provider "3":
 * each logs an analytics event first, then checks the amount, asset type and phone numbers before
 * opening the store or process dialog. Kinds 3 and 4 switch between the user's own number and
 * another number by setting payEnabled, 5 and 8 to 10 pick a payment plan that sets the amount,
 * days and seek bar, 6 and 7 toggle the slider, and 11 to 13 open a USSD dialog. Any other kind
 * reveals the default-number editor. State lives on the owner fragment and on PaymentFragment's
 * static context, activity, prefs and switchHidden.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.bramelia.app.GeneralCommands;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.Color2;
import app.core.ResourceIds;
import app.core.StringIds;

public final class PaymentClickListener implements View.OnClickListener {
    // Selects which control of the payment screen this listener serves
    public final int kind;
    public final PaymentFragment owner;

    /**
     * kind is fixed per instance; negative values and values above 13 take the default branch.
     */
    public PaymentClickListener(PaymentFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PaymentFragment fragment = owner;
                // The event payload takes "value" and "amount" from the amount field as typed, and
                // paymentProvider from the store provider, before amount is set below. A field that
                // does not parse leaves the current amount in the payload.
                JSONObject clickStore = new JSONObject();
                // clickAmount is a double, so the string put under amount always carries a decimal
                // part: a parsed 1500 becomes "1500.0".
                double clickAmount = fragment.amount;
                try {
                    // Only commas are stripped before parsing, so "12,000" gives 12000, while "12
                    // 000", "12000.50" or anything above 2147483647 throws NumberFormatException,
                    // which is caught here.
                    clickAmount = Integer.parseInt(fragment.amountEditText.getText().toString().replace(",", ""));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    // asset must be non-null at this point, because only JSONException is caught
                    // around these puts.
                    clickStore.put("loanNumber", fragment.asset.getLoanNumber());
                    clickStore.put("currency", fragment.currency);
                    clickStore.put("value", clickAmount);
                    clickStore.put("amount", clickAmount + "");
                    // findProviderId is called with the same key here for the payload and again
                    // below before the dialog opens.
                    clickStore.put("paymentProvider", fragment.findProviderId("store"));
                    clickStore.put("fromNumberValue", fragment.fromNumber);
                    clickStore.put("paymentDaysOption", fragment.paymentDays);
                    clickStore.put("pay_option", "store");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The event is logged before any check runs, so taps later rejected for a missing
                // amount, asset or phone number are still recorded.
                GeneralCommands.logEventWithData(PaymentFragment.activity, "click_pay_store", "click_pay_store", clickStore);
                // The store path rejects an empty amount before choosing a provider. The bank
                // paths reject an amount that does not parse.
                if (fragment.amountEditText.getText().length() < 1) {
                    String mustenteramount = PaymentFragment.context.getResources().getString(StringIds.enteramount);
                    Toast.makeText(PaymentFragment.context, mustenteramount, Toast.LENGTH_SHORT).show();
                } else {
                    // paymentProvider is set before the asset check, so it stays changed even when
                    // that check stops the payment.
                    fragment.paymentProvider = fragment.findProviderId("store");
                    // A null or empty assetTypeName stops the payment with a toast and leaves
                    // amount and fromNumber untouched.
                    if (fragment.assetTypeName == null || fragment.assetTypeName.equals("")) {
                        String selectasset = PaymentFragment.context.getResources().getString(StringIds.selectasset);
                        Toast.makeText(PaymentFragment.context, selectasset, Toast.LENGTH_SHORT).show();
                    } else {
                        // A failed parse here is only logged, so the flow continues with
                        // fragment.amount as it was before this tap.
                        if (fragment.amountEditText.getText().toString().length() > 0) {
                            try {
                                fragment.amount = Integer.parseInt(fragment.amountEditText.getText().toString().replace(",", ""));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // payEnabled is true after the other-number option (kind 4) and false
                        // after the my-number option (kind 3).
                        if (fragment.payEnabled) {
                            // The length test counts spaces before they are stripped: "12 34" has
                            // length 5, passes, and is stored as fromNumber "1234".
                            if (fragment.phoneEdit.getText().length() < 5) {
                                // setError(null) clears the field's error, so the problem is
                                // reported only through the toast.
                                fragment.phoneEdit.setError(null);
                                String enterphone = PaymentFragment.context.getResources().getString(StringIds.entervalidphonenumber);
                                Toast.makeText(PaymentFragment.context, enterphone, Toast.LENGTH_SHORT).show();
                            } else {
                                fragment.fromNumber = fragment.phoneEdit.getText().toString().replaceAll("\\s+", "");
                                // With switchHidden set, the default phone field is also checked
                                // and, when it is valid, overwrites the number just taken from
                                // phoneEdit before the dialog opens.
                                if (!PaymentFragment.switchHidden) {
                                    fragment.showStoreDialog();
                                } else if (fragment.defaultPhoneEdit.getText().length() < 5) {
                                    fragment.defaultPhoneEdit.setError(null);
                                    String enterphone = PaymentFragment.context.getResources().getString(StringIds.entervalidphonenumber);
                                    Toast.makeText(PaymentFragment.context, enterphone, Toast.LENGTH_SHORT).show();
                                } else {
                                    fragment.fromNumber = fragment.defaultPhoneEdit.getText().toString().replaceAll("\\s+", "");
                                    fragment.showStoreDialog();
                                }
                            }
                        } else if (PaymentFragment.switchHidden) {
                            if (fragment.defaultPhoneEdit.getText().length() < 5) {
                                fragment.defaultPhoneEdit.setError(null);
                                String enterphone = PaymentFragment.context.getResources().getString(StringIds.entervalidphonenumber);
                                Toast.makeText(PaymentFragment.context, enterphone, Toast.LENGTH_SHORT).show();
                            } else {
                                fragment.fromNumber = fragment.defaultPhoneEdit.getText().toString().replaceAll("\\s+", "");
                                fragment.showStoreDialog();
                            }
                        } else {
                            // Otherwise fromNumber keeps its current value, such as the saved
                            // number written by kind 3, and the store dialog opens at once.
                            fragment.showStoreDialog();
                        }
                    }
                }
                return;
            case 1:
                PaymentFragment fragment2 = owner;
                // The payload steps match the store path, but the provider comes from
                // findProviderId with the bank key.
                JSONObject loadAction = new JSONObject();
                double clickAmount2 = fragment2.amount;
                try {
                    clickAmount2 = Integer.parseInt(fragment2.amountEditText.getText().toString().replace(",", ""));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    loadAction.put("loanNumber", fragment2.asset.getLoanNumber());
                    loadAction.put("currency", fragment2.currency);
                    loadAction.put("value", clickAmount2);
                    loadAction.put("amount", clickAmount2 + "");
                    loadAction.put("paymentProvider", fragment2.findProviderId("bank"));
                    loadAction.put("fromNumberValue", fragment2.fromNumber);
                    loadAction.put("paymentDaysOption", fragment2.paymentDays);
                    loadAction.put("pay_option", "store");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // As in the store path, the event is logged before validation; the parse below is
                // the first step that can end the tap.
                GeneralCommands.logEventWithData(PaymentFragment.activity, "click_pay_bank", "click_pay_bank", loadAction);
                try {
                    // This parse runs before any check. An empty field throws
                    // NumberFormatException, which is caught and stops the payment with a toast.
                    fragment2.amount = Integer.parseInt(fragment2.amountEditText.getText().toString().replace(",", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                    String mustenteramount2 = PaymentFragment.context.getResources().getString(StringIds.enteramount);
                    // The return skips the asset and phone checks, so no field on the fragment
                    // changes for an amount that does not parse.
                    Toast.makeText(PaymentFragment.context, mustenteramount2, Toast.LENGTH_SHORT).show();
                    return;
                }
                // This is reached only when the amount parsed, so the provider is never set for an
                // empty or non-numeric amount.
                fragment2.paymentProvider = fragment2.findProviderId("bank");
                if (fragment2.assetTypeName == null || fragment2.assetTypeName.equals("")) {
                    String selectasset2 = PaymentFragment.context.getResources().getString(StringIds.selectasset);
                    Toast.makeText(PaymentFragment.context, selectasset2, Toast.LENGTH_SHORT).show();
                } else {
                    // The same text was already parsed above without error, so this second parse
                    // gives the same amount.
                    if (fragment2.amountEditText.getText().toString().length() > 0) {
                        try {
                            fragment2.amount = Integer.parseInt(fragment2.amountEditText.getText().toString().replace(",", ""));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    // Phone checks are the same as in the store path, but a valid number opens the
                    // process dialog instead of the store dialog.
                    if (fragment2.payEnabled) {
                        if (fragment2.phoneEdit.getText().length() < 5) {
                            fragment2.phoneEdit.setError(null);
                            String enterphone = PaymentFragment.context.getResources().getString(StringIds.entervalidphonenumber);
                            Toast.makeText(PaymentFragment.context, enterphone, Toast.LENGTH_SHORT).show();
                        } else {
                            fragment2.fromNumber = fragment2.phoneEdit.getText().toString().replaceAll("\\s+", "");
                            if (!PaymentFragment.switchHidden) {
                                fragment2.showProcessDialog();
                            } else if (fragment2.defaultPhoneEdit.getText().length() < 5) {
                                fragment2.defaultPhoneEdit.setError(null);
                                String enterphone = PaymentFragment.context.getResources().getString(StringIds.entervalidphonenumber);
                                Toast.makeText(PaymentFragment.context, enterphone, Toast.LENGTH_SHORT).show();
                            } else {
                                fragment2.fromNumber = fragment2.defaultPhoneEdit.getText().toString().replaceAll("\\s+", "");
                                fragment2.showProcessDialog();
                            }
                        }
                    } else if (PaymentFragment.switchHidden) {
                        if (fragment2.defaultPhoneEdit.getText().length() < 5) {
                            fragment2.defaultPhoneEdit.setError(null);
                            String enterphone = PaymentFragment.context.getResources().getString(StringIds.entervalidphonenumber);
                            Toast.makeText(PaymentFragment.context, enterphone, Toast.LENGTH_SHORT).show();
                        } else {
                            fragment2.fromNumber = fragment2.defaultPhoneEdit.getText().toString().replaceAll("\\s+", "");
                            fragment2.showProcessDialog();
                        }
                    } else {
                        fragment2.showProcessDialog();
                    }
                }
                return;
            case 2:
                PaymentFragment fragment3 = owner;
                JSONObject loadAction2 = new JSONObject();
                double clickAmount3 = fragment3.amount;
                try {
                    clickAmount3 = Integer.parseInt(fragment3.amountEditText.getText().toString().replace(",", ""));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    loadAction2.put("loanNumber", fragment3.asset.getLoanNumber());
                    loadAction2.put("currency", fragment3.currency);
                    loadAction2.put("value", clickAmount3);
                    loadAction2.put("amount", clickAmount3 + "");
                    // The provider is the fixed string "3" instead of a lookup, and the event name
                    // is the same as kind 1's, so the two are told apart only by paymentProvider
                    // in the payload.
                    loadAction2.put("paymentProvider", "3");
                    loadAction2.put("fromNumberValue", fragment3.fromNumber);
                    loadAction2.put("paymentDaysOption", fragment3.paymentDays);
                    loadAction2.put("pay_option", "store");
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                GeneralCommands.logEventWithData(PaymentFragment.activity, "click_pay_bank", "click_pay_bank", loadAction2);
                try {
                    // This is the same amount check as in kind 1: an empty or non-numeric field
                    // ends the tap here with a toast.
                    fragment3.amount = Integer.parseInt(fragment3.amountEditText.getText().toString().replace(",", ""));
                } catch (Exception e3) {
                    e3.printStackTrace();
                    String mustenteramount3 = PaymentFragment.context.getResources().getString(StringIds.enteramount);
                    Toast.makeText(PaymentFragment.context, mustenteramount3, Toast.LENGTH_SHORT).show();
                    return;
                }
                // paymentProvider, providerId and providerName are set to fixed values before the
                // asset check and remain set if that check fails.
                fragment3.paymentProvider = "3";
                fragment3.providerId = "3";
                fragment3.providerName = "BBVA";
                if (fragment3.assetTypeName == null || fragment3.assetTypeName.equals("")) {
                    String selectasset3 = PaymentFragment.context.getResources().getString(StringIds.selectasset);
                    Toast.makeText(PaymentFragment.context, selectasset3, Toast.LENGTH_SHORT).show();
                } else {
                    if (fragment3.amountEditText.getText().toString().length() > 0) {
                        try {
                            fragment3.amount = Integer.parseInt(fragment3.amountEditText.getText().toString().replace(",", ""));
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                    }
                    // From here the phone checks and the process dialog are the same as in kind 1.
                    if (fragment3.payEnabled) {
                        if (fragment3.phoneEdit.getText().length() < 5) {
                            fragment3.phoneEdit.setError(null);
                            String enterphone = PaymentFragment.context.getResources().getString(StringIds.entervalidphonenumber);
                            Toast.makeText(PaymentFragment.context, enterphone, Toast.LENGTH_SHORT).show();
                        } else {
                            fragment3.fromNumber = fragment3.phoneEdit.getText().toString().replaceAll("\\s+", "");
                            if (!PaymentFragment.switchHidden) {
                                fragment3.showProcessDialog();
                            } else if (fragment3.defaultPhoneEdit.getText().length() < 5) {
                                fragment3.defaultPhoneEdit.setError(null);
                                String enterphone = PaymentFragment.context.getResources().getString(StringIds.entervalidphonenumber);
                                Toast.makeText(PaymentFragment.context, enterphone, Toast.LENGTH_SHORT).show();
                            } else {
                                fragment3.fromNumber = fragment3.defaultPhoneEdit.getText().toString().replaceAll("\\s+", "");
                                fragment3.showProcessDialog();
                            }
                        }
                    } else if (PaymentFragment.switchHidden) {
                        if (fragment3.defaultPhoneEdit.getText().length() < 5) {
                            fragment3.defaultPhoneEdit.setError(null);
                            String enterphone = PaymentFragment.context.getResources().getString(StringIds.entervalidphonenumber);
                            Toast.makeText(PaymentFragment.context, enterphone, Toast.LENGTH_SHORT).show();
                        } else {
                            fragment3.fromNumber = fragment3.defaultPhoneEdit.getText().toString().replaceAll("\\s+", "");
                            fragment3.showProcessDialog();
                        }
                    } else {
                        fragment3.showProcessDialog();
                    }
                }
                return;
            case 3:
                PaymentFragment fragment4 = owner;
                fragment4.myNumberDiv.setVisibility(View.VISIBLE);
                fragment4.otherNumberDiv.setVisibility(View.GONE);
                fragment4.otherNumberView.setVisibility(View.GONE);
                // Own-number mode hides the other-number fields and resets fromNumber to the phone
                // number saved in prefs; the payment kinds use that number unchanged when
                // switchHidden is off.
                fragment4.payEnabled = false;
                fragment4.fromNumber = PaymentFragment.prefs.getUserPhoneNumber();
                // The chosen option's label takes the theme colour and the other label turns
                // white; kind 4 applies the reverse.
                fragment4.myNumberText.setTextColor(PaymentFragment.context.getResources().getColor(Color2.theme_color));
                fragment4.otherNumberText.setTextColor(PaymentFragment.context.getResources().getColor(Color2.white));
                GeneralCommands.logEvent(PaymentFragment.activity, "click_pay_my_number", "click_pay_my_number");
                return;
            case 4:
                PaymentFragment fragment5 = owner;
                fragment5.myNumberDiv.setVisibility(View.GONE);
                fragment5.otherNumberDiv.setVisibility(View.VISIBLE);
                fragment5.otherNumberView.setVisibility(View.VISIBLE);
                // Other-number mode leaves fromNumber unchanged; a payment kind fills it from
                // phoneEdit later, after its length check.
                fragment5.payEnabled = true;
                fragment5.myNumberText.setTextColor(PaymentFragment.context.getResources().getColor(Color2.white));
                fragment5.otherNumberText.setTextColor(PaymentFragment.context.getResources().getColor(Color2.theme_color));
                GeneralCommands.logEvent(PaymentFragment.activity, "click_pay_another_number", "click_pay_another_number");
                return;
            case 5:
                PaymentFragment fragment6 = owner;
                // Each tap flips btnPay30Days's selected state and clicks btnMonthly or btnDaily. That runs the
                // button's own listener, so the plan change goes through the same path as a direct
                // tap.
                if (!fragment6.btnPay30Days.isSelected()) {
                    fragment6.btnPay30Days.setSelected(true);
                    fragment6.btnMonthly.performClick();
                    fragment6.btnPay30Days.setBackgroundResource(ResourceIds.rounded_list_button_orange_light);
                    return;
                }
                // When the button is already selected, the tap clears that state, returns to the
                // daily plan and restores the stroke background.
                fragment6.btnPay30Days.setSelected(false);
                fragment6.btnDaily.performClick();
                fragment6.btnPay30Days.setBackgroundResource(ResourceIds.rounded_list_button_stroke);
                return;
            case 6:
                PaymentFragment fragment7 = owner;
                // sliderVisible becomes true on both showing and hiding, so it records that the
                // slider was toggled at least once, not whether it is visible now.
                fragment7.sliderVisible = true;
                if (fragment7.sliderView.getVisibility() == View.VISIBLE) {
                    fragment7.sliderView.setVisibility(View.GONE);
                    return;
                } else {
                    fragment7.sliderView.setVisibility(View.VISIBLE);
                    return;
                }
            // Kind 7 behaves exactly like kind 6, including setting sliderVisible.
            case 7:
                PaymentFragment fragment8 = owner;
                fragment8.sliderVisible = true;
                if (fragment8.sliderView.getVisibility() == View.VISIBLE) {
                    fragment8.sliderView.setVisibility(View.GONE);
                    return;
                } else {
                    fragment8.sliderView.setVisibility(View.VISIBLE);
                    return;
                }
            case 8:
                PaymentFragment fragment9 = owner;
                fragment9.btnDaily.setBackgroundResource(ResourceIds.rounded_list_button_orange_light);
                fragment9.dailyH.setTextColor(PaymentFragment.context.getResources().getColor(Color2.white));
                fragment9.dailyAmount.setTextColor(PaymentFragment.context.getResources().getColor(Color2.white));
                fragment9.dailyAmountCurrency.setTextColor(PaymentFragment.context.getResources().getColor(Color2.white));
                fragment9.dailyPaid.setTextColor(PaymentFragment.context.getResources().getColor(Color2.white));
                fragment9.dailyCheck.setVisibility(View.VISIBLE);
                // setMax reports the clamped progress to the seek bar's listener, which sets amount
                // and days from it, so it comes before this plan's amount and days are set.
                fragment9.planSeekBar.setMax(7);
                // The plan's rate becomes the amount and is written into the amount field, which
                // payment kinds 0 to 2 parse later, so a plan choice replaces any amount typed
                // before it.
                fragment9.amount = fragment9.dailyRate;
                fragment9.amountEditText.setText(fragment9.amount + "");
                fragment9.paymentDays = "daily";
                // days is stored as a double and cast for the seek bar: daily gives progress 1 of
                // max 7, weekly 7 of 7 and monthly 30 of 30.
                fragment9.days = 1.0d;
                fragment9.planSeekBar.setProgress((int) fragment9.days);
                // The other two plan buttons are reset to grey with black text and hidden checks,
                // leaving only the daily plan highlighted.
                fragment9.btnWeekly.setBackgroundResource(ResourceIds.rounded_list_button_grey);
                fragment9.weeklyH.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment9.weeklyAmount.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment9.weeklyAmountCurrency.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment9.weeklyPaid.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment9.weeklyCheck.setVisibility(View.GONE);
                fragment9.btnMonthly.setBackgroundResource(ResourceIds.rounded_list_button_grey);
                fragment9.monthlyH.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment9.monthlyAmount.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment9.monthlyAmountCurrency.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment9.monthlyPaid.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment9.monthlyCheck.setVisibility(View.GONE);
                // The event payload carries only the daily rate, not the days or the amount field.
                JSONObject clickDaily = new JSONObject();
                try {
                    clickDaily.put("dailyAmount", fragment9.dailyRate);
                } catch (JSONException e5) {
                    e5.printStackTrace();
                }
                GeneralCommands.logEventWithData(PaymentFragment.activity, "click_pay_daily", "click_pay_daily", clickDaily);
                return;
            case 9:
                PaymentFragment fragment10 = owner;
                fragment10.btnDaily.setBackgroundResource(ResourceIds.rounded_list_button_grey);
                fragment10.dailyH.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment10.dailyAmount.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment10.dailyAmountCurrency.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment10.dailyPaid.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment10.dailyCheck.setVisibility(View.GONE);
                // Coming from the monthly plan, setMax(7) clamps progress 30 down to 7 before
                // setProgress(7) sets it again.
                fragment10.planSeekBar.setMax(7);
                fragment10.amount = fragment10.weeklyRate;
                fragment10.amountEditText.setText(fragment10.amount + "");
                fragment10.paymentDays = "weekly";
                fragment10.days = 7.0d;
                fragment10.planSeekBar.setProgress((int) fragment10.days);
                // Only the weekly button gets the highlight, since daily was greyed above and
                // monthly is greyed below.
                fragment10.btnWeekly.setBackgroundResource(ResourceIds.rounded_list_button_orange_light);
                fragment10.weeklyH.setTextColor(PaymentFragment.context.getResources().getColor(Color2.white));
                fragment10.weeklyAmount.setTextColor(PaymentFragment.context.getResources().getColor(Color2.white));
                fragment10.weeklyAmountCurrency.setTextColor(PaymentFragment.context.getResources().getColor(Color2.white));
                fragment10.weeklyPaid.setTextColor(PaymentFragment.context.getResources().getColor(Color2.white));
                fragment10.weeklyCheck.setVisibility(View.VISIBLE);
                fragment10.btnMonthly.setBackgroundResource(ResourceIds.rounded_list_button_grey);
                fragment10.monthlyH.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment10.monthlyAmount.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment10.monthlyAmountCurrency.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment10.monthlyPaid.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment10.monthlyCheck.setVisibility(View.GONE);
                JSONObject clickWeekly = new JSONObject();
                try {
                    clickWeekly.put("weeklyAmount", fragment10.weeklyRate);
                } catch (JSONException e6) {
                    e6.printStackTrace();
                }
                GeneralCommands.logEventWithData(PaymentFragment.activity, "click_pay_weekly", "click_pay_weekly", clickWeekly);
                return;
            case 10:
                PaymentFragment fragment11 = owner;
                fragment11.btnDaily.setBackgroundResource(ResourceIds.rounded_list_button_grey);
                fragment11.dailyH.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment11.dailyAmount.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment11.dailyAmountCurrency.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment11.dailyPaid.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment11.dailyCheck.setVisibility(View.GONE);
                // Raising the max from 7 to 30 leaves progress where it was, and setProgress(30)
                // below then moves it to the end.
                fragment11.planSeekBar.setMax(30);
                fragment11.amount = fragment11.monthlyRate;
                fragment11.amountEditText.setText(fragment11.amount + "");
                fragment11.paymentDays = "monthly";
                fragment11.days = 30.0d;
                fragment11.planSeekBar.setProgress((int) fragment11.days);
                fragment11.btnWeekly.setBackgroundResource(ResourceIds.rounded_list_button_grey);
                fragment11.weeklyH.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment11.weeklyAmount.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment11.weeklyAmountCurrency.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment11.weeklyPaid.setTextColor(PaymentFragment.context.getResources().getColor(Color2.black));
                fragment11.weeklyCheck.setVisibility(View.GONE);
                fragment11.btnMonthly.setBackgroundResource(ResourceIds.rounded_list_button_orange_light);
                fragment11.monthlyH.setTextColor(PaymentFragment.context.getResources().getColor(Color2.white));
                fragment11.monthlyAmount.setTextColor(PaymentFragment.context.getResources().getColor(Color2.white));
                fragment11.monthlyAmountCurrency.setTextColor(PaymentFragment.context.getResources().getColor(Color2.white));
                fragment11.monthlyPaid.setTextColor(PaymentFragment.context.getResources().getColor(Color2.white));
                fragment11.monthlyCheck.setVisibility(View.VISIBLE);
                // As with the other plans, the event logs just this plan's rate.
                JSONObject clickMonthly = new JSONObject();
                try {
                    clickMonthly.put("monthlyAmount", fragment11.monthlyRate);
                } catch (JSONException e7) {
                    e7.printStackTrace();
                }
                GeneralCommands.logEventWithData(PaymentFragment.activity, "click_pay_monthly", "click_pay_monthly", clickMonthly);
                return;
            case 11:
                PaymentFragment fragment12 = owner;
                // Kinds 11 to 13 call the same dialog and differ only in provider key, dial string
                // and payee label; all of them pass the fragment's loanNumber field, not the
                // asset's loan number used in the payment payloads.
                fragment12.showUssdDialog("store", "*150*00#", fragment12.loanNumber, "EXAMPLE LENDING TANZANIA.");
                return;
            case 12:
                PaymentFragment fragment13 = owner;
                fragment13.showUssdDialog("airtel", "*150*60#", fragment13.loanNumber, "EXAMPLE LENDING TZ.");
                return;
            case 13:
                PaymentFragment fragment14 = owner;
                fragment14.showUssdDialog("bank", "*150*01#", fragment14.loanNumber, "EXAMPLE LENDING LTD.");
                return;
            default:
                PaymentFragment fragment15 = owner;
                // This branch is reached for any kind above 13 or below 0; it swaps the read-only
                // default number for its editor, and nothing in this class swaps them back.
                fragment15.defaultNumberView.setVisibility(View.GONE);
                fragment15.defaultNumberEditView.setVisibility(View.VISIBLE);
        }
    }
}
