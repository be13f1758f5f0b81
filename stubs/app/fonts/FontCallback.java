// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a font request callback). Compile-only.
package app.fonts;

import android.graphics.Typeface;

public interface FontCallback {
    void onFontRetrieved(Typeface typeface);
}
