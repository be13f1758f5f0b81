// Stand-in for a kotlinx-coroutines library internal (renamed): the collector of a mapped flow,
// reached only by app.multi.DispatchHolder's library case. Kotlin, because emit suspends.
// Compile-only.
package app.transform

import app.stream.DataCollector

class MappingCollector(downstream: DataCollector<Any?>, mapper: ValueMapper) : DataCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw UnsupportedOperationException("library internal")
    }
}
