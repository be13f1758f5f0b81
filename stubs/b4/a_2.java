// Stand-in for a Glide library internal: a model loader built on a shared loader cache. Compile-only.
package b4;

import app.holder.w_2;

public class a_2 implements w_2 {
    public a_2(r5.h_2 cache) {
    }
}
