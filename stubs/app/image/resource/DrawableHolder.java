// Stand-in for a Glide library internal (renamed): a drawable resource. Compile-only.
package app.image.resource;

import android.graphics.drawable.Drawable;

public class DrawableHolder {
    public DrawableHolder(Drawable drawable, int kind) {
    }
}
