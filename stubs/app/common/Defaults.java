// Stand-in for a library internal (renamed): a shared defaults object. Compile-only.
package app.common;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}
