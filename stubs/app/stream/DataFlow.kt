// Stand-in for a kotlinx-coroutines library internal (renamed; kotlinx is not on the class path):
// a cold flow, its collector and the upstream catch step, reached only by app.multi.DispatchHolder's
// library cases. Kotlin, because the members are suspending. Compile-only.
package app.stream

interface DataFlow<T> {
    suspend fun collect(collector: DataCollector<T>)
}

interface DataCollector<T> {
    suspend fun emit(value: T)
}

suspend fun <T> catchUpstream(flow: DataFlow<T>, collector: DataCollector<T>): Throwable? {
    throw UnsupportedOperationException("library internal")
}
