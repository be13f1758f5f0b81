// Stand-in for a Glide library internal (renamed): a model loader factory. Compile-only.
package app.holder;

public interface x_2 {
    w_2 g(d0_2 factory);
}
