// Stands for a library internal: androidx.core's ContentInfoCompat builder (private there); reached only from app.push.ClientAdapter.
package app.contentinfo;

import android.net.Uri;
import android.os.Bundle;

public interface ImageTarget {
    void setExtras(Bundle extras);

    void setFlags(int flags);

    void setUri(Uri uri);

    ContentResult build();
}
