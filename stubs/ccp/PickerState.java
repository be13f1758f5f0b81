package ccp;

import android.content.Context;
import android.widget.EditText;

import com.hbb20.CountryCodePicker;

// Stand-in for the country code picker's private state, reached only by the picker's own text
// watcher, click handler and country dialog (PhoneTextWatcher kind 2, SwitchClickListener 17,
// MultiClickListener default).
public class PickerState {
    public static int M0;
    public boolean y0, o0, R, B0;
    public int A0;
    public String z0;
    public Context e;
    public CountryGroup K0;
    // The country dialog's view of the picker: x the picker itself, O remember-selection flag, b the
    // preferences file name, W the preference key.
    public PickerState x;
    public boolean O;
    public String b, W;

    public static jc.a_2 a(PickerState picker) {
        return null;
    }

    public EditText getEditText_registeredCarrierNumber() {
        return null;
    }

    public CountryCodePicker.Language getLanguageToApply() {
        return null;
    }

    public void setSelectedCountry(jc.a_2 country) {
    }

    public void setSelectedCountry(Object country) {
    }

    public String getSelectedCountryNameCode() {
        return null;
    }

    public void f(String nameCode) {
    }

    // Stand-in for the picker's area-code group (prefix length b, lookup a).
    public static class CountryGroup {
        public int b;

        public jc.a_2 a(Context context, CountryCodePicker.Language language, String prefix) {
            return null;
        }
    }
}
