// Stand-in for a Glide library internal (renamed): the asset path fetcher factory. Compile-only.
package app.holder;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public interface i0_2 {
    DataFetcher j(AssetManager assetManager, String path);
}
