// Stand-in for kotlinx.coroutines.flow.Flow (not served here). Compile-only.
package pe;

public interface Flow {
    Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation);
}
