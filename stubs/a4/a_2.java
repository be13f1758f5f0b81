// Stand-in for a Glide library internal: its merged fetcher factory for content URIs. Compile-only.
package a4;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface a_2 {
    DataFetcher f(Uri uri);
}
