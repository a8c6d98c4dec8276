package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/** One of the flows a combine runs; it emits into the collector it is given. */
fun interface SuspendCallbackFactory {
    suspend fun invoke(collector: FlowCollector<Any?>)
}

typealias ResultChannel = SendChannel<IndexedValue<Any?>>

/** Sends each value of flow [index] to the shared channel, tagged with that index. */
class IndexedCollector(private val channel: ResultChannel, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(index, value))
    }
}
