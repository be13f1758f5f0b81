/*
 * A mutable box holding one TextView reference, which stays null until assigned.
 */
package app.core;

import android.widget.TextView;

public final class TextHolder {

    public TextView textView;
}
