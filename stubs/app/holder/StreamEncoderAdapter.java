// Stand-in for a Glide library internal (renamed): an encoder adapter over a stream encoder.
// Compile-only.
package app.holder;

public class StreamEncoderAdapter implements Encoder {
    public StreamEncoderAdapter(Object encoder) {
    }
}
