// Stand-in for a library internal: a component dependency the runtime hands out. Compile-only.
package ba;

public class Dependency {
}
