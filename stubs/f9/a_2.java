// Stand-in for a library internal: the injection factory of Google's transport runtime. Compile-only.
package f9;

public interface a_2 {
    Object get();
}
