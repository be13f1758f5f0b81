// Stand-in for Remote Config's fetch handler (a library internal): its default minimum interval.
package za;

public final class FetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;

    private FetchHandler() {
    }
}
