/*
 * Immutable pairing of an o1_2 holder with a text string, both fixed at construction.
 */
package app.ui;

import androidx.appcompat.widget.o1_2;

public final class LabelHolder {
    public final o1_2 holder;
    public final String text;

    public LabelHolder(o1_2 fragmentHolder, String text) {
        this.holder = fragmentHolder;
        this.text = text;
    }
}
