// Stand-in for a Glide library internal (renamed): the multi-model loader factory an encoder is
// built from. Compile-only.
package app.holder;

public interface RequestContext {
    Encoder build(Class modelClass, Class dataClass);
}
