package app.activation;

import java.util.ArrayList;

/**
 * Gets the payments of a loan (an empty list when the server has none).
 */
public interface PaymentsListener {
    void onPaymentsLoaded(ArrayList payments);
}
