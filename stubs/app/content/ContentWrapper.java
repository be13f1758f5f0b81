// Stands for a library internal: androidx.core's ContentInfoCompat.Compat31Impl (private there); reached only from app.push.ClientAdapter.
package app.content;

import android.view.ContentInfo;

public final class ContentWrapper {
    public final ContentInfo wrapped;

    public ContentWrapper(ContentInfo wrapped) {
        this.wrapped = wrapped;
    }
}
