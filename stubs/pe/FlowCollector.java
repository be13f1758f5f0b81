// Stand-in for kotlinx.coroutines.flow.FlowCollector (not served here). Compile-only.
package pe;

public interface FlowCollector {
    Object emit(Object value, kotlin.coroutines.Continuation continuation);
}
