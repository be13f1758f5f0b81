// Stand-in for a library internal (renamed), reached only by app.multi.DispatchHolder's library
// cases (recyclerview's ViewBoundsCheck callback). Compile-only.
package androidx.recyclerview.widget;

import android.view.View;

public interface r1_2 {
    int b();

    int c();

    View d(int index);

    int a(View view);

    int e(View view);
}
