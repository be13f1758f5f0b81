// Stand-in for a Glide library internal (renamed): an encoder, as its registry hands it out.
// Compile-only.
package app.holder;

public interface Encoder {
}
