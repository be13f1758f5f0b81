package ccp;

import android.content.Context;
import android.widget.EditText;

import com.hbb20.CountryCodePicker;

// Stand-in for the country code picker's private state, reached only by the picker's own text
// watcher and click handler (PhoneTextWatcher kind 2, SwitchClickListener 17).
public class PickerState {
    public static int M0;
    public boolean y0, o0, R, B0;
    public int A0;
    public String z0;
    public Context e;
    public CountryGroup K0;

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
