/*
 * Runs one of two actions chosen by kind. Kind 0 passes block and value to owner.scheduler. Any
 * other kind treats value as a CoroutineScope and invokes owner.upstream with a LatestCollector
 * that carries a fresh ObjectHolder.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StateCollectJob(private val kind: Int, private val owner: ContentLambda2, private val block: ValueSink, private val value: Any?) {
    suspend fun run(): Any? {
        if (kind == 0) {
            val scheduler = owner.scheduler
            scheduler.invoke(block, value)
        } else {
            // The cast throws ClassCastException unless the constructor was given a
            // CoroutineScope.
            val scope = value as CoroutineScope
            val previous = ObjectHolder()
            val upstream = owner.upstream
            upstream.invoke(LatestCollector(previous, scope, owner, block, 0))
        }
        return Unit
    }
}
