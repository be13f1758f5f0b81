// Stand-in for a library internal (renamed): androidx.core's private view animator map.
// Compile-only.
package app.view;

import java.util.WeakHashMap;

public final class ViewUtils {
    public static WeakHashMap viewAnimators;
}
