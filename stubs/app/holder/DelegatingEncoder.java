// Stand-in for a Glide library internal (renamed): a model loader delegating to another.
// Compile-only.
package app.holder;

public class DelegatingEncoder implements Encoder {
    public DelegatingEncoder(Encoder delegate, int kind) {
    }
}
