// Stand-in for a library internal: a work-database callback built by androidx.work. Compile-only.
package n3;

public final class b_2 {
    public b_2(Object database, int kind) {
    }
}
