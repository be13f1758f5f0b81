// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (Universal Image Loader's display task). Compile-only.
package app.imageloader;

public abstract class DisplayTask implements Runnable {
    public String uri;
}
