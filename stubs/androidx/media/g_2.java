// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a merged library task that sets a worker's foreground info). Compile-only.
package androidx.media;

public class g_2 implements Runnable {
    public g_2(Object updater, Object future, java.util.UUID id, Object info, android.content.Context context, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("library internal");
    }
}
