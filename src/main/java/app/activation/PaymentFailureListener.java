package app.activation;

/**
 * Told when a payment could not be initiated.
 */
public interface PaymentFailureListener {
    void onPaymentFailed();
}
