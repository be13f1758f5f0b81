// Stand-in for a Glide library internal (renamed): an encoder writing data to a file. Compile-only.
package app.load;

import java.io.File;

public interface DataEncoder {
    boolean writeStreamToFile(Object data, File file, EncodeOptions options);
}
