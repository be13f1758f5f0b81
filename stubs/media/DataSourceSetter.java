// Stand-in for a library internal (renamed): Glide's video decoder data source initializer.
// Compile-only.
package media;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface DataSourceSetter {
    void setDataSource(MediaExtractor mediaExtractor, Object source) throws IOException;

    void setDataSource(MediaMetadataRetriever retriever, Object source);
}
