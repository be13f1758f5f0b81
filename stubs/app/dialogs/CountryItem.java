// Stands for a library internal: the country code picker's country row (com.hbb20.CCPCountry keeps
// nameCode package-private). Reached only from app.ui.MultiClickListener's default case.
package app.dialogs;

public class CountryItem {
    public String nameCode;
}
