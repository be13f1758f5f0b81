// Stand-in for a library internal (renamed): a frame metrics aggregator marker. Compile-only.
package metrics;

public interface MetricsTracker {
}
