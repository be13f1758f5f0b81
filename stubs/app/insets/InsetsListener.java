// Stand-in for an androidx.core library internal (renamed): an insets listener. Compile-only.
package app.insets;

import android.view.View;

public interface InsetsListener {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);
}
