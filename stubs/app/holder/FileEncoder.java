// Stand-in for a Glide library internal (renamed): an encoder writing through a byte pool.
// Compile-only.
package app.holder;

public class FileEncoder implements Encoder {
    public FileEncoder(BytePool pool, int kind) {
    }
}
