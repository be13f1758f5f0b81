// Stand-in for Glide library internals that R8 merged under this name: the image header parser's
// byte reader (ResultDispatcher) and a model loader factory (MultiCallback). Each merged class
// overrides only its own members; the defaults are never reached. Compile-only.
package app.holder;

import java.io.IOException;

public interface DataReader {
    default short readShort() throws IOException {
        throw new UnsupportedOperationException("library internal");
    }

    default long skip(long total) throws IOException {
        throw new UnsupportedOperationException("library internal");
    }

    default int readUnsignedShort() throws IOException {
        throw new UnsupportedOperationException("library internal");
    }

    default int readFully(int length, byte[] buffer) throws IOException {
        throw new UnsupportedOperationException("library internal");
    }

    default Encoder build(RequestContext requestContext) {
        throw new UnsupportedOperationException("library internal");
    }
}
