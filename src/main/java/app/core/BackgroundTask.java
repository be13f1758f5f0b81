/*
 * A Runnable whose taskId, set once in the constructor, picks the single job run performs. Id 0
 * empties the image loader's disk cache directory and memory cache, ids 1 to 4 do nothing, and id
 * 5 makes a call into t1.j inside a trace section. Any other id calls zzhj.zzc. Running the same
 * instance again repeats the same job.
 */
package app.core;

import android.os.Trace;

import com.google.android.gms.internal.measurement.zzhj;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public final class BackgroundTask implements Runnable {

    public final int taskId;

    public BackgroundTask(final int taskId) {
        this.taskId = taskId;
    }

    private void stepOne() {
    }

    private void stepTwo() {
    }

    private void stepThree() {
    }

    private void stepFour() {
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                // Clears the image loader's disk cache files and its memory cache
                if (ImageLoader.getInstance() != null) {
                    final ImageLoader config = ImageLoader.getInstance();

                    // Throws IllegalStateException when the loader was never configured, before
                    // any disk file is touched.
                    if (!config.isInited())
                        throw new IllegalStateException("ImageLoader must be init with configuration before using");

                    final File[] files = config.getDiskCache().getDirectory().listFiles();
                    // listFiles returns null when the directory is missing or can't be read; the
                    // deletion loop is then skipped, but the memory cache is still cleared below.
                    if (files != null) {
                        final int length = files.length;
                        for (int i = 0; i < length; i++) files[i].delete();
                    }

                    final ImageLoader config0 = ImageLoader.getInstance();
                    if (!config0.isInited())
                        throw new IllegalStateException("ImageLoader must be init with configuration before using");

                    config0.getMemoryCache().clear();
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            case 5:
                // The finally block pairs endSection with beginSection even when the call throws,
                // which keeps this thread's trace sections balanced.
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (t1.j.k != null)
                        t1.j.a().c();
                } finally {
                    Trace.endSection();
                }
                break;
            // Any id outside 0 to 5, negatives included, ends up here.
            default:
                zzhj.zzc();
        }
    }
}
