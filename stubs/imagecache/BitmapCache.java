// Stands for a library internal: Universal Image Loader's weak-reference memory cache methods as the
// merged app.ui.TaggedWrapper implements them (it has no remove, so it can't take UIL's public
// MemoryCache interface). Only the image loader's own objects reach these.
package imagecache;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache {
    boolean put(String key, Bitmap bitmap);

    Bitmap get(String key);

    Collection keys();

    void clear();
}
