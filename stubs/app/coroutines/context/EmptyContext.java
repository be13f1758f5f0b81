// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (kotlinx coroutines' empty context). Compile-only.
package app.coroutines.context;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
