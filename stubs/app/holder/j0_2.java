// Stand-in for a Glide library internal (renamed): a model loader over a fetcher factory.
// Compile-only.
package app.holder;

public class j0_2 implements w_2 {
    public j0_2(Object factory) {
    }
}
