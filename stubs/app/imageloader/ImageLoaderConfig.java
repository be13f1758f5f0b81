// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (Universal Image Loader's configuration). Compile-only.
package app.imageloader;

import java.io.File;

public abstract class ImageLoaderConfig {
    public DiskCache diskCache;
    public boolean customExecutor;
    public boolean customCachedExecutor;
    public int processingType;
    public int threadPriority;
    public int threadPoolSize;

    public interface DiskCache {
        File get(String uri);
    }
}
