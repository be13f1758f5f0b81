// Stand-in for a Glide library internal (renamed): a content URI fetcher factory. Compile-only.
package app.holder;

import android.net.Uri;

public interface StreamReader {
    com.bumptech.glide.load.data.e_2 createFetcher(Uri uri);
}
