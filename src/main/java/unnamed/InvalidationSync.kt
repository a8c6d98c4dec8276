/*
 * Keeps the tracker's table observation in step with its observed table state. syncTableStates
 * reads per-table counters under the state lock and turns each change into an ADD or REMOVE
 * action. It then applies those actions in an immediate transaction. The predicate-extension
 * invoke runs the observer registration inside an immediate transaction, and an SQLException
 * yields an empty set.
 */
package unnamed

import android.database.SQLException
import kotlin.concurrent.withLock

internal class InvalidationSync(
    private val tracker: InvalidationTracker,
) {
    suspend fun invoke(observer: Observer): Set<Int> {
        return tracker.addObserver(observer)
    }

    suspend operator fun SuspendPredicate.invoke(): Set<Int> {
        // When check() is true, nothing is registered and an empty set is returned.
        if (check()) return emptySet()
        return try {
            withTransaction(StartMode.IMMEDIATE) { observer ->
                invoke(observer)
            }
        } catch (e: SQLException) {
            emptySet()
        }
    }

    suspend fun syncTableStates(connection: SuspendPredicate) {
        if (connection.check()) return

        val state = tracker.observedTableState
        val versions = state.tableIds
        var actions = emptyArray<ObserverAction>()

        state.lock.withLock {
            // If nothing is pending, actions stays empty, so hasChanges is false and no
            // transaction opens.
            if (!state.pending) return@withLock

            // The flag is cleared under the lock, so a concurrent caller does not compute the same
            // actions again.
            state.pending = false
            // A table is enabled while its counter is positive; only changed tables get ADD or REMOVE.
            actions = Array(size = versions.size) {
                // For example, a counter of 2 with the table disabled gives ADD and marks it
                // enabled. A counter of 0 with the table enabled gives REMOVE.
                val newState = versions[it] > 0
                if (newState != state.tableEnabled[it]) {
                    state.tableEnabled[it] = newState
                    if (newState) ObserverAction.ADD else ObserverAction.REMOVE
                } else {
                    ObserverAction.NO_OP
                }
            }
        }

        val hasChanges = actions.any { it != ObserverAction.NO_OP }
        // The write transaction opens only when at least one table changed.
        if (hasChanges) {
            connection.withTransaction(StartMode.IMMEDIATE) {
                tracker.applyActions(connection, actions)
            }
        }
    }
}
