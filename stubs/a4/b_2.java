// Stand-in for a Glide library internal: its merged asset and resource model loaders. Compile-only.
package a4;

import android.content.res.AssetManager;
import android.content.res.Resources;

import app.holder.w_2;

public class b_2 implements w_2 {
    public b_2(int kind, AssetManager assetManager, Object factory) {
    }

    public b_2(Resources resources, Object uriLoader) {
    }
}
