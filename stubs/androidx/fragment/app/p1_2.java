// Stand-in for library internals merged under this name: the corner size listener of a material
// button shape, holding its button (b), and a deferred-provider callback built with its target and
// kind. Compile-only.
package androidx.fragment.app;

public class p1_2 {
    public Object b;
    public int kind;

    public p1_2() {
    }

    public p1_2(Object target, int kind) {
        this.b = target;
        this.kind = kind;
    }
}
