// Stand-in for a Glide library internal (renamed): decode options. Compile-only.
package app.image;

public abstract class EncoderOptions {
}
