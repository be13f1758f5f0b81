// Stand-in for a library internal: the component runtime's holder of a resolved value. Compile-only.
package nd;

public class LazyValue {
    public Object value;
}
