// Stand-in for a Glide library internal: the model loader cache handed to its loaders. Compile-only.
package r5;

public class h_2 {
}
