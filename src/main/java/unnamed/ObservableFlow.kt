/*
 * Turns a Compose State into a cold Flow that coroutine code can collect.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits the state's value now and again each time it changes; caseId is the merged source's case. */
class ObservableFlow(private val state: State<*>, private val caseId: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect starts its own snapshot flow. It re-reads the value after snapshot changes
        // and skips a value equal to the one just emitted.
        snapshotFlow { state.value }.collect(collector)
    }
}
