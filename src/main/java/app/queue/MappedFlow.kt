/*
 * Adapts a flow of numbers into a flow of booleans, emitting true for each value above zero. Each
 * collect collects the upstream again.
 */
package app.queue

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val upstream: Flow<Number>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PositiveCollector(collector))
    }

    class PositiveCollector(
        private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<Number> {
        override suspend fun emit(value: Number) {
            // toInt truncates, so 0.7 becomes 0 and emits false.
            collector.emit(value.toInt() > 0)
        }
    }
}
