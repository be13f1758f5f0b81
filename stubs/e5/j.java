// Stand-in for a library internal: the event store schema manager of Google's transport runtime.
// Compile-only.
package e5;

import android.content.Context;

public class j {
    public static int d;

    public j(Context context, String name, int version) {
    }
}
