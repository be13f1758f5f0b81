// Stand-in for a Glide library internal (renamed): an encoder factory. Compile-only.
package app.reader;

import app.holder.Encoder;
import app.holder.RequestContext;

public interface Closeable {
    Encoder createEncoder(RequestContext requestContext);
}
