// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (Universal Image Loader's load engine). Compile-only.
package app.imageloader;

public abstract class LoadEngine {
    public Object config;
    public Object taskExecutor;
    public Object cachedExecutor;
}
