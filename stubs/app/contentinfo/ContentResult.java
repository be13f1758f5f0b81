// Stands for a library internal: androidx.core's ContentInfoCompat (API 31 form, not in the served core 1.5.0); reached only from app.push.ClientAdapter.
package app.contentinfo;

import app.content.ContentWrapper;

public final class ContentResult {
    public final ContentWrapper compat;

    public ContentResult(ContentWrapper compat) {
        this.compat = compat;
    }
}
