// Stand-in for a library internal: the crash reporter's analytics connector. Compile-only.
package analytics;

public interface EventConnector {
}
