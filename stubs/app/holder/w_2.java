// Stand-in for a Glide library internal (renamed): a model loader, as the merged dispatchers return
// it. Compile-only.
package app.holder;

public interface w_2 {
}
