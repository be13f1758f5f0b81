/*
 * Handles taps on the payment screen through one listener class whose action number picks the
 * branch. Each branch reads and writes fields of the shared MakePaymentFragment. Plan buttons (3,
 * 5, 6, 8, 9) set selectedDays and fill the amount field from selectedCount. Number buttons (1, 2,
 * 4) switch which phone input is shown. Submit actions (0, 13 and default) parse the amount, look
 * up a provider, validate the phone inputs and open the process-payment dialog. Actions 7, 10 and
 * 12 show provider instructions, and 11 logs a summary event and closes the activity.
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

public final class PaymentClickListener2 implements View.OnClickListener {
    public final MakePaymentFragment screen;
    /**
     * Set when the listener is built and fixed for its life. Values 0 to 13 have their own branch,
     * and any other value falls to the default submit branch, which uses the airtel provider.
     */
    public final int action;

    public PaymentClickListener2(MakePaymentFragment screen$, int action$) {
        this.action = action$;
        screen = screen$;
    }

    @Override
    public final void onClick(View v) {
        // There is one branch per action, and every branch returns, so no case falls through to
        // the next.
        switch (action) {
            // Submit for the tigo provider. Order matters: the amount is parsed first, then
            // checked against the 500 minimum, and only then are the provider and phone inputs
            // handled. A rejected amount therefore leaves paymentProvider and fromNumber as they
            // were, though paymentAmount still holds the rejected value.
            case 0: {
                MakePaymentFragment screen$ = screen;
                try {
                    // Commas are stripped, so "1,500" parses as 1500. If parsing fails, the
                    // amount is rejected with a toast and nothing is submitted.
                    screen$.paymentAmount = Integer.parseInt(screen$.amountEditText.getText().toString().replace(",", ""));
                }
                catch (Exception e) {
                    // An amount beyond int range also lands here. For example, "3,000,000,000"
                    // becomes 3000000000, and parseInt throws.
                    e.printStackTrace();
                    String msg$ = MakePaymentFragment.appContext.getResources().getString(StringIds.enteramount);
                    Toast.makeText(MakePaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Boundary example: "499" shows the greater-than message, while "500" and "1,500"
                // continue.
                if (screen$.paymentAmount >= 500) {
                    // findProvider runs only after the amount passes. Its result stays on the
                    // fragment for later use, such as the summary event of action 11.
                    screen$.paymentProvider = screen$.findProvider("tigo");
                    if(screen$.amountEditText.getText().length() > 0){
                        try {
                            screen$.paymentAmount = Integer.parseInt(screen$.amountEditText.getText().toString().replace(",", ""));
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // When the other-number panel is visible, its field must have at least 5
                    // characters. The length counts the raw text, spaces included, before
                    // whitespace is stripped, so "1 2 3" passes and becomes "123".
                    if ((screen$.otherNumberView.getVisibility() == View.VISIBLE)) {
                        if (screen$.phoneNumberEditText.getText().length() < 5) {
                            // Clears any error marker on the field. The toast is the only
                            // feedback, and no dialog opens.
                            screen$.phoneNumberEditText.setError(null);
                            String msg$ = MakePaymentFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                            Toast.makeText(MakePaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                        } else {
                            // All whitespace is removed, so "071 234 567" becomes "071234567".
                            screen$.fromNumber = screen$.phoneNumberEditText.getText().toString().replaceAll("\\s+","");

                            // When switchShown is set, the default-number field is checked too. If
                            // it is valid, it overwrites fromNumber, so that field wins over the
                            // other-number field for what is sent.
                            if (MakePaymentFragment.switchShown) {
                                if (screen$.defaultPhoneNumberEditText.getText().length() < 5) {
                                    screen$.defaultPhoneNumberEditText.setError(null);
                                    String msg$ = MakePaymentFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                                    Toast.makeText(MakePaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                                } else {
                                    // Replaces the number taken from phoneNumberEditText a few
                                    // steps earlier.
                                    screen$.fromNumber = screen$.defaultPhoneNumberEditText.getText().toString().replaceAll("\\s+","");
                                    screen$.showProcessPaymentDialog();
                                }
                            } else {
                                // No default-number check applies, so the other-number value is
                                // used.
                                screen$.showProcessPaymentDialog();
                            }

                        }
                    } else {
                        // With the other-number panel hidden, fromNumber keeps its earlier value,
                        // for example the one set from prefs by action 1, unless switchShown makes
                        // the default-number field supply it.
                        if (MakePaymentFragment.switchShown) {
                            if (screen$.defaultPhoneNumberEditText.getText().length() < 5) {
                                screen$.defaultPhoneNumberEditText.setError(null);
                                String msg$ = MakePaymentFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                                Toast.makeText(MakePaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                            } else {
                                screen$.fromNumber = screen$.defaultPhoneNumberEditText.getText().toString().replaceAll("\\s+","");
                                screen$.showProcessPaymentDialog();
                            }
                        } else {
                            // Neither phone field applies here, so the dialog opens with
                            // fromNumber as previously set.
                            screen$.showProcessPaymentDialog();
                        }
                    }
                } else {
                    // Amounts below 500, including zero and negatives such as "-5", end here.
                    String msg$ = MakePaymentFragment.appContext.getResources().getString(StringIds.enteramountgreaterthanfive);
                    Toast.makeText(MakePaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Pay from my number: shows the my-number views, hides both other-number views, takes
            // fromNumber from stored prefs and swaps the highlight colours before logging the
            // choice.
            case 1: {
                MakePaymentFragment screen$ = screen;
                screen$.myNumberDiv.setVisibility(View.VISIBLE);
                screen$.otherNumberDiv.setVisibility(View.GONE);
                screen$.otherNumberView.setVisibility(View.GONE);
                // Overwrites any number typed earlier. If the user then taps action 2, submit
                // reads the typed field again.
                screen$.fromNumber = MakePaymentFragment.prefs.getUserPhoneNumber();
                screen$.myNumberText.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.theme_color));
                screen$.otherNumberText.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.white));
                GeneralCommands.logEvent(MakePaymentFragment.activity, "click_pay_my_number", "click_pay_my_number");
                return;
            }
            // Pay from another number, the reverse view state of action 1. fromNumber is not
            // touched here; submit reads it from phoneNumberEditText because otherNumberView is
            // now visible.
            case 2: {
                MakePaymentFragment screen$ = screen;
                screen$.myNumberDiv.setVisibility(View.GONE);
                screen$.otherNumberDiv.setVisibility(View.VISIBLE);
                screen$.otherNumberView.setVisibility(View.VISIBLE);
                screen$.myNumberText.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.otherNumberText.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.theme_color));
                GeneralCommands.logEvent(MakePaymentFragment.activity, "click_pay_another_number", "click_pay_another_number");
                return;
            }
            // Toggles the 30-day option, using the button's selected state as the flag. Selecting
            // it sets the amount to selectedCount * 30, so 200 becomes 6000.
            case 3: {
                MakePaymentFragment screen$ = screen;
                if (!(screen$.btnPay30Days.isSelected())) {
                    screen$.btnPay30Days.setSelected(true);
                    screen$.selectedDays = 30;
                    screen$.paymentAmount = screen$.selectedCount * screen$.selectedDays;
                    screen$.btnPay30Days.setBackgroundResource(ResourceIds.rounded_list_button_orange_light);
                    // The amount is written into amountEditText because the submit actions reparse
                    // that field to set paymentAmount.
                    screen$.amountEditText.setText("" + screen$.paymentAmount);
                } else {

                    // Deselecting sets selectedDays to 3 and the amount to one selectedCount, the
                    // same values action 6 sets, but no plan card colours change.
                    screen$.btnPay30Days.setSelected(false);
                    screen$.btnPay30Days.setBackgroundResource(ResourceIds.rounded_list_button_stroke);
                    screen$.selectedDays = 3;
                    screen$.paymentAmount = screen$.selectedCount;
                    screen$.amountEditText.setText("" + screen$.paymentAmount);
                }
                return;
            }
            // Swaps the read-only default-number display for its editable field. Submit reads
            // defaultPhoneNumberEditText only when switchShown is set.
            case 4: {
                MakePaymentFragment screen$ = screen;
                screen$.defaultNumberView.setVisibility(View.GONE);
                screen$.defaultNumberEditView.setVisibility(View.VISIBLE);
                return;
            }
            // Same toggle as action 3, applied to the same btnPay30Days button.
            case 5: {
                MakePaymentFragment screen$ = screen;
                if (!(screen$.btnPay30Days.isSelected())) {
                    screen$.btnPay30Days.setSelected(true);
                    screen$.selectedDays = 30;
                    screen$.paymentAmount = screen$.selectedCount * screen$.selectedDays;
                    screen$.btnPay30Days.setBackgroundResource(ResourceIds.rounded_list_button_orange_light);
                    screen$.amountEditText.setText("" + screen$.paymentAmount);
                } else {

                    screen$.btnPay30Days.setSelected(false);
                    screen$.btnPay30Days.setBackgroundResource(ResourceIds.rounded_list_button_stroke);
                    screen$.selectedDays = 3;
                    screen$.paymentAmount = screen$.selectedCount;
                    screen$.amountEditText.setText("" + screen$.paymentAmount);
                }
                return;
            }
            // Daily plan: highlights the daily card, resets the weekly and monthly cards to grey,
            // sets the amount to one selectedCount and records "daily" in paymentDays.
            case 6: {
                MakePaymentFragment screen$ = screen;
                screen$.btnDaily.setBackgroundResource(ResourceIds.rounded_list_button_orange_light);
                screen$.dailyH.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.dailyAmount.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.dailyAmountCurrency.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.dailyCheck.setVisibility(View.VISIBLE);

                // The field text is set from paymentAmount so that a later submit parses the same
                // number; a selectedCount of 200 gives "200".
                screen$.paymentAmount = screen$.selectedCount;
                screen$.amountEditText.setText("" + screen$.paymentAmount);

                // paymentDays is what action 11 reports as paymentDaysOption.
                screen$.paymentDays = "daily";
                screen$.selectedDays = 3;

                screen$.btnWeekly.setBackgroundResource(ResourceIds.rounded_list_button_grey);
                screen$.weeklyH.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.theme_hint));
                screen$.weeklyAmount.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.weeklyAmountCurrency.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.weeklyCheck.setVisibility(View.GONE);

                screen$.btnMonthly.setBackgroundResource(ResourceIds.rounded_list_button_grey);
                screen$.monthlyH.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.theme_hint));
                screen$.monthlyAmount.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.monthlyAmountCurrency.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.monthlyCheck.setVisibility(View.GONE);
                // A failed put is only printed, and the event is still logged with whatever the
                // object holds.
                JSONObject events$ = new JSONObject();
                try {
                    // The reported daily amount is selectedCount, the same value just written to
                    // the field.
                    events$.put("dailyAmount", screen$.selectedCount);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                GeneralCommands.logEventWithData(MakePaymentFragment.activity, "click_pay_daily", "click_pay_daily", events$);
                return;
            }
            // Shows payment instructions for the open provider. The code string, loanNumber and
            // payee name are passed unchanged to showPaymentInstructions.
            case 7: {
                MakePaymentFragment screen$ = screen;
                String t$ = "open";
                String ussdCode$ = "*150*00#";
                screen$.showPaymentInstructions(t$, ussdCode$, screen$.loanNumber, "ACME FINANCE NORTH.");
                return;
            }
            // Weekly plan, mirroring action 6: the amount is selectedCount * 7 (200 gives 1400),
            // selectedDays becomes 7, and only the weekly card is highlighted.
            case 8: {
                MakePaymentFragment screen$ = screen;
                screen$.btnDaily.setBackgroundResource(ResourceIds.rounded_list_button_grey);
                screen$.dailyH.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.theme_hint));
                screen$.dailyAmount.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.dailyAmountCurrency.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.dailyCheck.setVisibility(View.GONE);

                screen$.paymentAmount = screen$.selectedCount * 7;
                screen$.amountEditText.setText("" + screen$.paymentAmount);

                screen$.paymentDays = "weekly";
                screen$.selectedDays = 7;

                screen$.btnWeekly.setBackgroundResource(ResourceIds.rounded_list_button_orange_light);
                screen$.weeklyH.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.weeklyAmount.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.weeklyAmountCurrency.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.weeklyCheck.setVisibility(View.VISIBLE);

                screen$.btnMonthly.setBackgroundResource(ResourceIds.rounded_list_button_grey);
                screen$.monthlyH.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.theme_hint));
                screen$.monthlyAmount.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.monthlyAmountCurrency.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.monthlyCheck.setVisibility(View.GONE);

                // Logs the weekly total recomputed from selectedCount, which equals the amount
                // just written.
                JSONObject events$ = new JSONObject();
                try {
                    events$.put("weeklyAmount", screen$.selectedCount * 7);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                GeneralCommands.logEventWithData(MakePaymentFragment.activity, "click_pay_weekly", "click_pay_weekly", events$);
                return;
            }
            // Monthly plan: the amount is selectedCount * 30 (200 gives 6000), selectedDays
            // becomes 30, and only the monthly card is highlighted. Unlike actions 3 and 5, it
            // leaves btnPay30Days unchanged.
            case 9: {
                MakePaymentFragment screen$ = screen;
                screen$.btnDaily.setBackgroundResource(ResourceIds.rounded_list_button_grey);
                screen$.dailyH.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.theme_hint));
                screen$.dailyAmount.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.dailyAmountCurrency.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.dailyCheck.setVisibility(View.GONE);

                screen$.paymentAmount = screen$.selectedCount * 30;
                screen$.amountEditText.setText("" + screen$.paymentAmount);

                screen$.paymentDays = "monthly";
                screen$.selectedDays = 30;

                screen$.btnWeekly.setBackgroundResource(ResourceIds.rounded_list_button_grey);
                screen$.weeklyH.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.theme_hint));
                screen$.weeklyAmount.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.weeklyAmountCurrency.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.weeklyCheck.setVisibility(View.GONE);

                screen$.btnMonthly.setBackgroundResource(ResourceIds.rounded_list_button_orange_light);
                screen$.monthlyH.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.monthlyAmount.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.monthlyAmountCurrency.setTextColor(MakePaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.monthlyCheck.setVisibility(View.VISIBLE);
                JSONObject events$ = new JSONObject();
                try {
                    // Logs selectedCount * 30, equal to the amount just written to the field.
                    events$.put("monthlyAmount", screen$.selectedCount * 30);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                GeneralCommands.logEventWithData(MakePaymentFragment.activity, "click_pay_monthly", "click_pay_monthly", events$);
                return;
            }
            // Instructions for the airtel provider, in the same shape as action 7 with its own
            // code and payee name.
            case 10: {
                MakePaymentFragment screen$ = screen;
                String t$ = "airtel";
                String ussdCode$ = "*150*60#";
                screen$.showPaymentInstructions(t$, ussdCode$, screen$.loanNumber, "ACME FINANCE NR.");
                return;
            }
            // Logs the current payment state as one event and closes the hosting activity. The
            // values are whatever earlier actions left in the fragment; nothing is re-read from
            // the input fields here.
            case 11: {
                MakePaymentFragment screen$ = screen;
                JSONObject events$ = new JSONObject();
                try {
                    events$.put("loanNumber", screen$.asset.getLoanNumber());
                    events$.put("currency", screen$.currencyCode);
                    events$.put("value", screen$.paymentAmount);
                    events$.put("amount", "" + screen$.paymentAmount);
                    events$.put("paymentProvider", screen$.paymentProvider);
                    events$.put("fromNumberValue", screen$.fromNumber);
                    events$.put("paymentDaysOption", screen$.paymentDays);

                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                GeneralCommands.logEventWithData(MakePaymentFragment.activity, "click_pay_done", "click_pay_done", events$);
                // Closes the hosting activity right after the event is passed to logEventWithData.
                MakePaymentFragment.activity.finish();
                return;
            }
            // Instructions for the tigo provider, in the same shape as action 7.
            case 12: {
                MakePaymentFragment screen$ = screen;
                String t$ = "tigo";
                String ussdCode$ = "*150*01#";
                screen$.showPaymentInstructions(t$, ussdCode$, screen$.loanNumber, "ACME FINANCE CO.");
                return;
            }
            case 13: {
                MakePaymentFragment screen$ = screen;
                // Only an empty or unparseable amount is rejected here. Unlike action 0 there is
                // no 500 minimum.
                if (screen$.amountEditText.getText().length() < 1) {
                    String msg$ = MakePaymentFragment.appContext.getResources().getString(StringIds.enteramount);
                    Toast.makeText(MakePaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                } else {
                    // The provider is looked up before parsing, so a parse failure leaves
                    // paymentProvider already set to the open entry.
                    screen$.paymentProvider = screen$.findProvider("open");
                    // Always true after the empty check above. A parse failure shows the same
                    // enter-amount toast and stops.
                    if(screen$.amountEditText.getText().length() > 0){
                        try {
                            screen$.paymentAmount = Integer.parseInt(screen$.amountEditText.getText().toString().replace(",", ""));
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            String msg$ = MakePaymentFragment.appContext.getResources().getString(StringIds.enteramount);
                            Toast.makeText(MakePaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // The phone checks match action 0: the other-number field needs 5 or more raw
                    // characters. With switchShown, the default-number field is checked as well
                    // and wins.
                    if ((screen$.otherNumberView.getVisibility() == View.VISIBLE)) {
                        if (screen$.phoneNumberEditText.getText().length() < 5) {
                            screen$.phoneNumberEditText.setError(null);
                            String msg$ = MakePaymentFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                            Toast.makeText(MakePaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                        } else {
                            screen$.fromNumber = screen$.phoneNumberEditText.getText().toString().replaceAll("\\s+","");

                            if (MakePaymentFragment.switchShown) {
                                if (screen$.defaultPhoneNumberEditText.getText().length() < 5) {
                                    screen$.defaultPhoneNumberEditText.setError(null);
                                    String msg$ = MakePaymentFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                                    Toast.makeText(MakePaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                                } else {
                                    screen$.fromNumber = screen$.defaultPhoneNumberEditText.getText().toString().replaceAll("\\s+","");
                                    screen$.showProcessPaymentDialog();
                                }
                            } else {
                                screen$.showProcessPaymentDialog();
                            }
                        }
                    } else {
                        if (MakePaymentFragment.switchShown) {
                            if (screen$.defaultPhoneNumberEditText.getText().length() < 5) {
                                screen$.defaultPhoneNumberEditText.setError(null);
                                String msg$ = MakePaymentFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                                Toast.makeText(MakePaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                            } else {
                                screen$.fromNumber = screen$.defaultPhoneNumberEditText.getText().toString().replaceAll("\\s+","");
                                screen$.showProcessPaymentDialog();
                            }
                        } else {
                            screen$.showProcessPaymentDialog();
                        }
                    }

                }
                return;
            }
            // Any action value outside 0 to 13 submits with the airtel provider. The flow is the
            // same as action 13, so amounts under 500 are accepted here too.
            default: {
                MakePaymentFragment screen$ = screen;
                if (screen$.amountEditText.getText().length() < 1) {
                    String msg$ = MakePaymentFragment.appContext.getResources().getString(StringIds.enteramount);
                    Toast.makeText(MakePaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                } else {
                    // As in action 13, the provider is set before the amount is parsed.
                    screen$.paymentProvider = screen$.findProvider("airtel");
                    if(screen$.amountEditText.getText().length() > 0){
                        try {
                            screen$.paymentAmount = Integer.parseInt(screen$.amountEditText.getText().toString().replace(",", ""));
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            String msg$ = MakePaymentFragment.appContext.getResources().getString(StringIds.enteramount);
                            Toast.makeText(MakePaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Same phone validation and precedence as action 13.
                    if ((screen$.otherNumberView.getVisibility() == View.VISIBLE)) {
                        if (screen$.phoneNumberEditText.getText().length() < 5) {
                            screen$.phoneNumberEditText.setError(null);
                            String msg$ = MakePaymentFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                            Toast.makeText(MakePaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                        } else {
                            screen$.fromNumber = screen$.phoneNumberEditText.getText().toString().replaceAll("\\s+","");

                            if (MakePaymentFragment.switchShown) {
                                if (screen$.defaultPhoneNumberEditText.getText().length() < 5) {
                                    screen$.defaultPhoneNumberEditText.setError(null);
                                    String msg$ = MakePaymentFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                                    Toast.makeText(MakePaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                                } else {
                                    screen$.fromNumber = screen$.defaultPhoneNumberEditText.getText().toString().replaceAll("\\s+","");
                                    screen$.showProcessPaymentDialog();
                                }
                            } else {
                                screen$.showProcessPaymentDialog();
                            }

                        }
                    } else {
                        if (MakePaymentFragment.switchShown) {
                            if (screen$.defaultPhoneNumberEditText.getText().length() < 5) {
                                screen$.defaultPhoneNumberEditText.setError(null);
                                String msg$ = MakePaymentFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                                Toast.makeText(MakePaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                            } else {
                                screen$.fromNumber = screen$.defaultPhoneNumberEditText.getText().toString().replaceAll("\\s+","");
                                screen$.showProcessPaymentDialog();
                            }
                        } else {
                            // No phone field applies, so fromNumber keeps its earlier value, such
                            // as the prefs number set by action 1.
                            screen$.showProcessPaymentDialog();
                        }
                    }

                }
                return;
            }
        }
    }
}
