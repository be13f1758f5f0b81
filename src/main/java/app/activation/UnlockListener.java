package app.activation;

/**
 * Gets the temporary unlock deadline in epoch millis: 0 when the request failed, -1 when the
 * maximum count of unlocks is reached.
 */
public interface UnlockListener {
    void onDataLoaded(long temporaryTill);
}
