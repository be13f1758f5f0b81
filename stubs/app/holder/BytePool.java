// Stand-in for a Glide library internal (renamed): a byte array pool of a given size class.
// Compile-only.
package app.holder;

public class BytePool {
    public BytePool(int size) {
    }
}
