// Stand-in for a library internal: the analytics connector's implementation. Compile-only.
package analytics;

public class EventConnectorImpl implements EventConnector {
    public void logEvent(String origin, String name, android.os.Bundle params) {
    }
}
