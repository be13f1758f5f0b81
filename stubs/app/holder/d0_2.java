// Stand-in for a Glide library internal (renamed): the multi-model loader factory. Compile-only.
package app.holder;

public abstract class d0_2 {
    public abstract w_2 b(Class modelClass, Class dataClass);
}
