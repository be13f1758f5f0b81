// Stands for a library internal: androidx.lifecycle's CreationExtras.Empty object (not in the served
// lifecycle 2.3.1), the empty default extras.
package c2;

import app.viewmodel.extras.CreationExtras;

public final class a_2 extends CreationExtras {
    public static final a_2 b = new a_2();
}
