// Stand-in for an androidx.core library internal: ViewCompat's private animator map. Compile-only.
package w0;

import java.util.WeakHashMap;

public final class m0_2 {
    public static WeakHashMap a;
}
