/*
 * Text watcher with two roles, chosen by kind. Kinds 0 and 1 debounce typing: each
 * afterTextChanged clears every pending message on the shared Handler and posts a fresh task 500
 * ms later, so only the last edit in a burst fires. Kind 1 skips this while the PaymentFragment is
 * loading. Kind 2 is built by the picker constructor and acts in onTextChanged. It compares a
 * leading slice of the processed number with the last slice it checked and switches the picker's
 * selected country when the lookup gives a different one.
 */
package app.ui;

import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import com.hbb20.CountryCodePicker;

import app.net.UiTask;

public final class PhoneTextWatcher implements TextWatcher {
    // 0 and 1: run a delayed task 500 ms after the last edit; otherwise: detect the country from the typed number
    public final int kind;
    public final Object target;
    /**
     * Holds the Handler for kinds 0 and 1 and the last processed text for kind 2, so each cast
     * depends on kind.
     */
    public Object phoneEditText2;

    public PhoneTextWatcher(Fragment fragment, Handler handler, int kind) {
        this.kind = kind;
        this.target = fragment;
        this.phoneEditText2 = handler;
    }

    public PhoneTextWatcher(CountryCodePicker ccp) {
        this.kind = 2;
        this.target = ccp;
        this.phoneEditText2 = null;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0:
                Handler handlerTxtWatcher = (Handler) this.phoneEditText2;
                // removeCallbacksAndMessages(null) drops everything queued on this Handler, not
                // just tasks from this watcher.
                handlerTxtWatcher.removeCallbacksAndMessages(null);
                handlerTxtWatcher.postDelayed(new UiTask(this, 26), 500);
                break;
            case 1:
                Handler handlerTxtWatcher2 = (Handler) this.phoneEditText2;
                PaymentFragment paymentFragment = (PaymentFragment) this.target;
                // While loading, an edit schedules nothing, and any task already queued is left in
                // place.
                if (!paymentFragment.loading) {
                    handlerTxtWatcher2.removeCallbacksAndMessages(null);
                    handlerTxtWatcher2.postDelayed(new DelayedViewRunnable(this, 3), 500);
                    break;
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default:
                // Only the picker's own watcher reaches this; its private state is a stand-in.
                ccp.PickerState countryCodePicker = (ccp.PickerState) this.target;
                // Detection continues only if this lookup returns non-null and y0 is set.
                jc.a_2 ccc = ccp.PickerState.a(countryCodePicker);
                // skip unchanged text, and do nothing while detection is off
                if (ccc != null && ((String) this.phoneEditText2 == null || !((String) this.phoneEditText2).equals(s.toString())) && countryCodePicker.y0) {
                    if (countryCodePicker.K0 != null) {
                        String enteredPhone = countryCodePicker.getEditText_registeredCarrierNumber().getText().toString();
                        // The length is checked on the raw text and again after ld.e_2.p, since
                        // that result may be a different length.
                        if (enteredPhone.length() >= countryCodePicker.K0.b) {
                            String fullPhoneNumber = ld.e_2.p(enteredPhone);
                            if (fullPhoneNumber.length() >= countryCodePicker.K0.b) {
                                // For example, with K0.b of 3 and a fullPhoneNumber of "4420…",
                                // the substring is "442".
                                String substring = fullPhoneNumber.substring(0, countryCodePicker.K0.b);
                                // z0 keeps the last prefix checked, so retyping within the same
                                // prefix skips the lookup.
                                if (!substring.equals(countryCodePicker.z0)) {
                                    jc.a_2 cccCurrent = countryCodePicker.K0.a(countryCodePicker.e, countryCodePicker.getLanguageToApply(), substring);
                                    if (!cccCurrent.equals(ccc)) {
                                        // B0 and A0, the cursor end, are set before
                                        // setSelectedCountry so they are already in place when
                                        // that call runs.
                                        countryCodePicker.B0 = true;
                                        countryCodePicker.A0 = Selection.getSelectionEnd(s);
                                        countryCodePicker.setSelectedCountry(cccCurrent);
                                    }
                                    countryCodePicker.z0 = substring;
                                }
                            }
                        }
                    }
                    // The text is only remembered when the outer condition passes, so edits made
                    // while y0 is off are compared against the older text later.
                    this.phoneEditText2 = s.toString();
                    break;
                }
        }
    }

    private final void onCompositionStart(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onCompositionUpdate(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onCompositionEnd(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onSelectionMoved(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onSpanChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onEditableChanged(Editable editable) {
    }
}
