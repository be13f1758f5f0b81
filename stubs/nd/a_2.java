// Stand-in for a library internal: the value provider of Google's transport runtime. Compile-only.
package nd;

public interface a_2 {
    Object get();
}
