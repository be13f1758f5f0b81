// Stand-in for a Glide library internal (renamed): the request context an encoder is built for.
// Compile-only.
package app.holder;

public interface RequestContext {
}
