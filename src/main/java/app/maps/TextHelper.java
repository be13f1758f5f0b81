package app.maps;

import android.widget.TextView;

/**
 * Shows the payer's phone number on the payment screens.
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static void setPhoneText(TextView view, String phoneNumber) {
        view.setText(phoneNumber);
    }
}
