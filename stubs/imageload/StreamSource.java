// Stands for a library internal: Universal Image Loader's network-denying downloader wrapper as the
// merged app.ui.TaggedWrapper implements it (UIL's public ImageDownloader takes an extra argument).
package imageload;

import java.io.IOException;
import java.io.InputStream;

public interface StreamSource {
    InputStream openStream(String uri) throws IOException;
}
