// Stand-in for a Glide library internal (renamed): the end-of-stream error of its header reader.
package app.reader;

import java.io.IOException;

public class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
