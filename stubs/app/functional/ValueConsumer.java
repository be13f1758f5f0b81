// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a value consumer). Compile-only.
package app.functional;

public interface ValueConsumer {
    void accept(Object value);
}
