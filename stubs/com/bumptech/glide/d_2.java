// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a futures helper that reads a completed future). Compile-only.
package com.bumptech.glide;

import java.util.concurrent.ExecutionException;

public final class d_2 {
    public static Object p(Object future) throws ExecutionException {
        throw new UnsupportedOperationException("library internal");
    }
}
