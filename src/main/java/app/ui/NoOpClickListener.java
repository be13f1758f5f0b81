/*
 * Click listener whose onClick is empty, so a view using it ignores taps.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener
implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
