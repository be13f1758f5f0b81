package app.activation;

/**
 * Told to switch a holder's flag on (TaskDispatcher sets its dialog holder enabled).
 */
public interface FlagListener {
    void enableFlag();
}
