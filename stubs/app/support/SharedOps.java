// Stand-in for a library internal (renamed), reached only by app.multi.DispatchHolder's library
// cases (R8's shared string and enum helpers). Compile-only.
package app.support;

public final class SharedOps {
    public static StringBuilder startBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder startBuilderWith(String s, String t) {
        return new StringBuilder(s).append(t);
    }

    public static int ordinalOf(Object value) {
        throw new UnsupportedOperationException("library internal");
    }

    public static int[] valuesOf(int count) {
        throw new UnsupportedOperationException("library internal");
    }
}
