package app.activation;

/**
 * Told when a step of the activation is done.
 */
public interface ActivationCallback {
    void onComplete();
}
