// Stand-in for kotlinx.coroutines.flow.SharedFlow (not served here). Compile-only.
package pe;

public interface SharedFlow extends Flow {
}
