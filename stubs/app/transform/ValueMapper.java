// Stand-in for a kotlinx-coroutines library internal (renamed): a flow's map function. Compile-only.
package app.transform;

public interface ValueMapper {
}
