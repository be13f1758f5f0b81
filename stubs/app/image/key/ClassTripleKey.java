// Stand-in for a Glide library internal (renamed): its three-class cache key. Compile-only.
package app.image.key;

public class ClassTripleKey {
    public ClassTripleKey(Class first, Class second, Class third) {
    }
}
