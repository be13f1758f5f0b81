package app.ui;

import android.view.View;
import android.widget.Toast;

import com.bramelia.app.GeneralCommands;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.Color2;
import app.core.ResourceIds;
import app.core.StringIds;

/**
 * One click listener shared by the payment screen. action picks the button it serves, and every
 * branch works on fields of screen and on static state of PaymentFragment.
 */
public final class PaymentClickListener2 implements View.OnClickListener {
    public final PaymentFragment screen;
    public final int action;

    public PaymentClickListener2(PaymentFragment screen$, int action$) {
        this.action = action$;
        screen = screen$;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                PaymentFragment screen$ = screen;
                try {
                    // Commas are stripped, so "1,500" parses as 1500. If parsing fails, the
                    // exception is only printed and amount keeps its previous value, so the
                    // minimum check below runs on that older value.
                    screen$.amount = Integer.parseInt(screen$.amountInput.getText().toString().replace(",", ""));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                // Amounts below 500 never reach submitPayment from this action.
                if (screen$.amount >= 500) {
                    // The provider is set before the number checks, so it stays set even when a
                    // phone number is rejected below.
                    screen$.paymentProvider = screen$.resolvePaymentProvider("tigo");
                    if(screen$.amountInput.getText().length() > 0){
                        try {
                            screen$.amount = Integer.parseInt(screen$.amountInput.getText().toString().replace(",", ""));
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (screen$.payAnotherNumber) {
                        // Numbers shorter than 5 characters are rejected with a toast.
                        // setError(null) clears any earlier field error instead of showing one.
                        if (screen$.anotherNumberInput.getText().length() < 5) {
                            screen$.anotherNumberInput.setError(null);
                            String msg$ = PaymentFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                            Toast.makeText(PaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                        } else {
                            // Whitespace is stripped, so "071 234 5678" becomes "0712345678".
                            screen$.fromNumber = screen$.anotherNumberInput.getText().toString().replaceAll("\\s+","");

                            // When the switch is shown, its number replaces the one just taken
                            // from anotherNumberInput. Both inputs must pass the length check
                            // before submitting.
                            if (PaymentFragment.switchShown) {
                                if (screen$.switchNumberInput.getText().length() < 5) {
                                    screen$.switchNumberInput.setError(null);
                                    String msg$ = PaymentFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                                    Toast.makeText(PaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                                } else {
                                    screen$.fromNumber = screen$.switchNumberInput.getText().toString().replaceAll("\\s+","");
                                    screen$.submitPayment();
                                }
                            } else {
                                screen$.submitPayment();
                            }

                        }
                    } else {
                        // Paying from the user's own number without the switch leaves fromNumber
                        // as set earlier, such as the stored phone number from action 1.
                        if (PaymentFragment.switchShown) {
                            if (screen$.switchNumberInput.getText().length() < 5) {
                                screen$.switchNumberInput.setError(null);
                                String msg$ = PaymentFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                                Toast.makeText(PaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                            } else {
                                screen$.fromNumber = screen$.switchNumberInput.getText().toString().replaceAll("\\s+","");
                                screen$.submitPayment();
                            }
                        } else {
                            screen$.submitPayment();
                        }
                    }
                } else {
                    String msg$ = PaymentFragment.appContext.getResources().getString(StringIds.enteramountgreaterthanfive);
                    Toast.makeText(PaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1: {
                PaymentFragment screen$ = screen;
                screen$.myNumberLayout.setVisibility(View.VISIBLE);
                screen$.anotherNumberLayout.setVisibility(View.GONE);
                screen$.anotherNumberInputLayout.setVisibility(View.GONE);
                screen$.payAnotherNumber = false;
                // Reset to the stored number so that a number typed for another payer is dropped.
                screen$.fromNumber = PaymentFragment.prefs.getPhoneNumber();
                screen$.myNumberButton.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.theme_color));
                screen$.anotherNumberButton.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.white));
                GeneralCommands.logEvent(PaymentFragment.activity, "click_pay_my_number", "click_pay_my_number");
                return;
            }
            case 2: {
                PaymentFragment screen$ = screen;
                screen$.myNumberLayout.setVisibility(View.GONE);
                screen$.anotherNumberLayout.setVisibility(View.VISIBLE);
                screen$.anotherNumberInputLayout.setVisibility(View.VISIBLE);
                // fromNumber is left as it is here. It is taken from anotherNumberInput only when
                // a payment is submitted.
                screen$.payAnotherNumber = true;
                screen$.myNumberButton.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.anotherNumberButton.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.theme_color));
                GeneralCommands.logEvent(PaymentFragment.activity, "click_pay_another_number", "click_pay_another_number");
                return;
            }
            case 3: {
                PaymentFragment screen$ = screen;
                // Toggles the 30-day option. When switched on, amount becomes dailyAmount times
                // 30, so 1000 gives 30000. When switched off, it falls back to dailyAmount with
                // paymentDays 3. The visible amount field is rewritten either way.
                if (!(screen$.thirtyDaysSelected)) {
                    screen$.thirtyDaysSelected = true;
                    screen$.paymentDays = 30;
                    screen$.amount = screen$.dailyAmount * screen$.paymentDays;
                    screen$.thirtyDaysButton.setBackgroundResource(ResourceIds.rounded_list_button_orange_light);
                    screen$.amountInput.setText("" + screen$.amount);
                } else {

                    screen$.thirtyDaysSelected = false;
                    screen$.thirtyDaysButton.setBackgroundResource(ResourceIds.rounded_list_button_stroke);
                    screen$.paymentDays = 3;
                    screen$.amount = screen$.dailyAmount;
                    screen$.amountInput.setText("" + screen$.amount);
                }
                return;
            }
            case 4: {
                PaymentFragment screen$ = screen;
                screen$.showMoreButton.setVisibility(View.GONE);
                screen$.moreOptionsLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 5: {
                PaymentFragment screen$ = screen;
                // Same toggle as action 3.
                if (!(screen$.thirtyDaysSelected)) {
                    screen$.thirtyDaysSelected = true;
                    screen$.paymentDays = 30;
                    screen$.amount = screen$.dailyAmount * screen$.paymentDays;
                    screen$.thirtyDaysButton.setBackgroundResource(ResourceIds.rounded_list_button_orange_light);
                    screen$.amountInput.setText("" + screen$.amount);
                } else {

                    screen$.thirtyDaysSelected = false;
                    screen$.thirtyDaysButton.setBackgroundResource(ResourceIds.rounded_list_button_stroke);
                    screen$.paymentDays = 3;
                    screen$.amount = screen$.dailyAmount;
                    screen$.amountInput.setText("" + screen$.amount);
                }
                return;
            }
            case 6: {
                PaymentFragment screen$ = screen;
                // Selects the daily plan: highlights its option, sets amount and paymentDays 3,
                // and resets the weekly and monthly options to their unselected look. Actions 8
                // and 9 mirror this for weekly (7 days) and monthly (30 days).
                screen$.dailyOption.setBackgroundResource(ResourceIds.rounded_list_button_orange_light);
                screen$.dailyHintText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.dailyPrimaryText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.dailySecondaryText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.dailySelectedMark.setVisibility(View.VISIBLE);

                screen$.amount = screen$.dailyAmount;
                screen$.amountInput.setText("" + screen$.amount);

                screen$.paymentDaysOption = "daily";
                screen$.paymentDays = 3;

                screen$.weeklyOption.setBackgroundResource(ResourceIds.rounded_list_button_grey);
                screen$.weeklyHintText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.theme_hint));
                screen$.weeklyPrimaryText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.weeklySecondaryText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.weeklySelectedMark.setVisibility(View.GONE);

                screen$.monthlyOption.setBackgroundResource(ResourceIds.rounded_list_button_grey);
                screen$.monthlyHintText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.theme_hint));
                screen$.monthlyPrimaryText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.monthlySecondaryText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.monthlySelectedMark.setVisibility(View.GONE);
                // A failed put only prints the error. The event is still logged, possibly without
                // the amount.
                JSONObject events$ = new JSONObject();
                try {
                    events$.put("dailyAmount", screen$.dailyAmount);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                GeneralCommands.logEventWithData(PaymentFragment.activity, "click_pay_daily", "click_pay_daily", events$);
                return;
            }
            case 7: {
                PaymentFragment screen$ = screen;
                String t$ = "open";
                String ussdCode$ = "*150*00#";
                // Starts a USSD payment with a provider name, a code, the screen's reference and a
                // display label. Actions 10 and 12 differ only in these values.
                screen$.payWithUssd(t$, ussdCode$, screen$.ussdReference, "ACME FINANCE NORTH.");
                return;
            }
            case 8: {
                PaymentFragment screen$ = screen;
                screen$.dailyOption.setBackgroundResource(ResourceIds.rounded_list_button_grey);
                screen$.dailyHintText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.theme_hint));
                screen$.dailyPrimaryText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.dailySecondaryText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.dailySelectedMark.setVisibility(View.GONE);

                screen$.amount = screen$.weeklyAmount;
                screen$.amountInput.setText("" + screen$.amount);

                screen$.paymentDaysOption = "weekly";
                screen$.paymentDays = 7;

                screen$.weeklyOption.setBackgroundResource(ResourceIds.rounded_list_button_orange_light);
                screen$.weeklyHintText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.weeklyPrimaryText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.weeklySecondaryText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.weeklySelectedMark.setVisibility(View.VISIBLE);

                screen$.monthlyOption.setBackgroundResource(ResourceIds.rounded_list_button_grey);
                screen$.monthlyHintText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.theme_hint));
                screen$.monthlyPrimaryText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.monthlySecondaryText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.monthlySelectedMark.setVisibility(View.GONE);

                JSONObject events$ = new JSONObject();
                try {
                    events$.put("weeklyAmount", screen$.weeklyAmount);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                GeneralCommands.logEventWithData(PaymentFragment.activity, "click_pay_weekly", "click_pay_weekly", events$);
                return;
            }
            case 9: {
                PaymentFragment screen$ = screen;
                screen$.dailyOption.setBackgroundResource(ResourceIds.rounded_list_button_grey);
                screen$.dailyHintText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.theme_hint));
                screen$.dailyPrimaryText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.dailySecondaryText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.dailySelectedMark.setVisibility(View.GONE);

                screen$.amount = screen$.monthlyAmount;
                screen$.amountInput.setText("" + screen$.amount);

                screen$.paymentDaysOption = "monthly";
                screen$.paymentDays = 30;

                screen$.weeklyOption.setBackgroundResource(ResourceIds.rounded_list_button_grey);
                screen$.weeklyHintText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.theme_hint));
                screen$.weeklyPrimaryText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.weeklySecondaryText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.black));
                screen$.weeklySelectedMark.setVisibility(View.GONE);

                screen$.monthlyOption.setBackgroundResource(ResourceIds.rounded_list_button_orange_light);
                screen$.monthlyHintText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.monthlyPrimaryText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.monthlySecondaryText.setTextColor(PaymentFragment.appContext.getResources().getColor(Color2.white));
                screen$.monthlySelectedMark.setVisibility(View.VISIBLE);
                JSONObject events$ = new JSONObject();
                try {
                    events$.put("monthlyAmount", screen$.monthlyAmount);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                GeneralCommands.logEventWithData(PaymentFragment.activity, "click_pay_monthly", "click_pay_monthly", events$);
                return;
            }
            case 10: {
                PaymentFragment screen$ = screen;
                String t$ = "airtel";
                String ussdCode$ = "*150*60#";
                screen$.payWithUssd(t$, ussdCode$, screen$.ussdReference, "ACME FINANCE NR.");
                return;
            }
            case 11: {
                PaymentFragment screen$ = screen;
                // Snapshot of the payment state for analytics, taken before finishPayment runs.
                // amount is recorded twice, as a number under value and as text under amount.
                JSONObject events$ = new JSONObject();
                try {
                    events$.put("loanNumber", screen$.loan.getLoanNumber());
                    events$.put("currency", screen$.currency);
                    events$.put("value", screen$.amount);
                    events$.put("amount", "" + screen$.amount);
                    events$.put("paymentProvider", screen$.paymentProvider);
                    events$.put("fromNumberValue", screen$.fromNumber);
                    events$.put("paymentDaysOption", screen$.paymentDaysOption);

                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                GeneralCommands.logEventWithData(PaymentFragment.activity, "click_pay_done", "click_pay_done", events$);
                screen$.finishPayment();
                return;
            }
            case 12: {
                PaymentFragment screen$ = screen;
                String t$ = "tigo";
                String ussdCode$ = "*150*01#";
                screen$.payWithUssd(t$, ussdCode$, screen$.ussdReference, "ACME FINANCE CO.");
                return;
            }
            case 13: {
                PaymentFragment screen$ = screen;
                // Only an empty amount is rejected here. Unlike action 0 there is no 500 minimum,
                // and unparseable text leaves amount at its previous value.
                if (screen$.amountInput.getText().length() < 1) {
                    String msg$ = PaymentFragment.appContext.getResources().getString(StringIds.enteramount);
                    Toast.makeText(PaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                } else {
                    screen$.paymentProvider = screen$.resolvePaymentProvider("open");
                    if(screen$.amountInput.getText().length() > 0){
                        try {
                            screen$.amount = Integer.parseInt(screen$.amountInput.getText().toString().replace(",", ""));
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Same number rules as action 0: anotherNumberInput is used when paying for
                    // another number, and the switch number overrides it when shown.
                    if (screen$.payAnotherNumber) {
                        if (screen$.anotherNumberInput.getText().length() < 5) {
                            screen$.anotherNumberInput.setError(null);
                            String msg$ = PaymentFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                            Toast.makeText(PaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                        } else {
                            screen$.fromNumber = screen$.anotherNumberInput.getText().toString().replaceAll("\\s+","");

                            if (PaymentFragment.switchShown) {
                                if (screen$.switchNumberInput.getText().length() < 5) {
                                    screen$.switchNumberInput.setError(null);
                                    String msg$ = PaymentFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                                    Toast.makeText(PaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                                } else {
                                    screen$.fromNumber = screen$.switchNumberInput.getText().toString().replaceAll("\\s+","");
                                    screen$.submitPayment();
                                }
                            } else {
                                screen$.submitPayment();
                            }
                        }
                    } else {
                        if (PaymentFragment.switchShown) {
                            if (screen$.switchNumberInput.getText().length() < 5) {
                                screen$.switchNumberInput.setError(null);
                                String msg$ = PaymentFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                                Toast.makeText(PaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                            } else {
                                screen$.fromNumber = screen$.switchNumberInput.getText().toString().replaceAll("\\s+","");
                                screen$.submitPayment();
                            }
                        } else {
                            screen$.submitPayment();
                        }
                    }

                }
                return;
            }
            // Any other action value lands here. It runs the flow of action 13 with the airtel
            // provider.
            default: {
                PaymentFragment screen$ = screen;
                if (screen$.amountInput.getText().length() < 1) {
                    String msg$ = PaymentFragment.appContext.getResources().getString(StringIds.enteramount);
                    Toast.makeText(PaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                } else {
                    screen$.paymentProvider = screen$.resolvePaymentProvider("airtel");
                    if(screen$.amountInput.getText().length() > 0){
                        try {
                            screen$.amount = Integer.parseInt(screen$.amountInput.getText().toString().replace(",", ""));
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (screen$.payAnotherNumber) {
                        if (screen$.anotherNumberInput.getText().length() < 5) {
                            screen$.anotherNumberInput.setError(null);
                            String msg$ = PaymentFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                            Toast.makeText(PaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                        } else {
                            screen$.fromNumber = screen$.anotherNumberInput.getText().toString().replaceAll("\\s+","");

                            if (PaymentFragment.switchShown) {
                                if (screen$.switchNumberInput.getText().length() < 5) {
                                    screen$.switchNumberInput.setError(null);
                                    String msg$ = PaymentFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                                    Toast.makeText(PaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                                } else {
                                    screen$.fromNumber = screen$.switchNumberInput.getText().toString().replaceAll("\\s+","");
                                    screen$.submitPayment();
                                }
                            } else {
                                screen$.submitPayment();
                            }

                        }
                    } else {
                        if (PaymentFragment.switchShown) {
                            if (screen$.switchNumberInput.getText().length() < 5) {
                                screen$.switchNumberInput.setError(null);
                                String msg$ = PaymentFragment.appContext.getResources().getString(StringIds.entervalidphonenumber);
                                Toast.makeText(PaymentFragment.appContext, msg$, Toast.LENGTH_SHORT).show();
                            } else {
                                screen$.fromNumber = screen$.switchNumberInput.getText().toString().replaceAll("\\s+","");
                                screen$.submitPayment();
                            }
                        } else {
                            screen$.submitPayment();
                        }
                    }

                }
                return;
            }
        }
    }
}
