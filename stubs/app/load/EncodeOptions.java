// Stand-in for a Glide library internal (renamed): the options an encoder is given. Compile-only.
package app.load;

public interface EncodeOptions {
}
