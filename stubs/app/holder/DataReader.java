// Stand-in for a Glide library internal (renamed): the image header parser's byte reader.
// Compile-only.
package app.holder;

import java.io.IOException;

public interface DataReader {
    short readShort() throws IOException;

    long skip(long total) throws IOException;

    int readUnsignedShort() throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;
}
