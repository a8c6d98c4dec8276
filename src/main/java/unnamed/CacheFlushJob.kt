/*
 * Runs an endless coroutine loop that waits until a CacheStore is ready and then records its
 * modifications. Each recorded round is processed in one frame through a FrameTask that shares
 * this job's lists and maps. After the frame, the loop takes the store's released items under the
 * store lock, resets its counter and posts a signal. The companion helpers work on the same lists
 * and maps. clearAll releases, evicts or resets the tracked entries. drainPending copies the
 * store's pending queue out under the lock.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class CacheFlushJob(private val cache: CacheStore) {
    suspend fun run(scope: CoroutineScope, frameClock: FrameClock) {
        // There is no break or return, so the loop ends only through an exception such as
        // cancellation of the suspended wait or of withFrame.
        while (true) {
            synchronized(cache.lock) {}
            if (!cache.isReady()) {
                // park until the store signals work; resume at once if it became ready meanwhile
                suspendCancellableCoroutine<Unit> { cont ->
                    val readyNow = synchronized(cache.lock) {
                        if (cache.isReady()) {
                            cont
                        } else {
                            // The coroutine stays parked until the continuation left in
                            // cache.waiter is resumed. The readiness check and the store happen
                            // under the same lock, so a ready state set in between is not missed.
                            cache.waiter = cont
                            null
                        }
                    }
                    // The continuation is resumed outside the lock, so the resumed code never runs
                    // while the lock is held.
                    readyNow?.resume(Unit)
                }
            }
            // If nothing was recorded, the loop goes back to the readiness wait without running a
            // frame.
            if (!cache.recordModifications()) continue
            frameClock.withFrame(FrameTask(cache, pendingMap, resultMap, staleEntries, pendingEntries, staleMap, removedEntries, activeMap, resultSet))
            // In one locked step, the released items are copied and cleared, both index maps and
            // the tracked items are emptied, and each released item is paired with the state
            // removed for it. Any state left in itemStates is then dropped.
            val dropped = synchronized(cache.lock) {
                if (cache.releasedItems.isNotEmpty()) {
                    val released = ObjectLists.copyOf(cache.releasedItems)
                    cache.releasedItems.clear()
                    val index = cache.itemIndex
                    (index.first as IndexMap).clear()
                    (index.second as IndexMap).clear()
                    cache.trackedItems.clear()
                    val pairs = EntryList(released.size)
                    for (i in 0 until released.size) {
                        val item = released.content[i] as PendingItem?
                        val state = cache.itemStates.remove(item)
                        pairs.add(EntryPair(item, state))
                    }
                    cache.itemStates.clear()
                    pairs
                } else {
                    EntryLists.EMPTY
                }
            }
            // the dropped pairs are only read here
            for (i in 0 until dropped.size) {
                val pair = dropped.content[i] as EntryPair
                val item = pair.first
                val state = pair.second
            }
            // This runs after every recorded round, even when nothing was released.
            val clockState = cache.clockState
            (clockState.counter as Counter).set(0)
            (clockState.signal as Signal).post(SignalValue(7))
        }
    }

    companion object {
        /**
         * The removed list, staleMap and resultMap all lead to release plus eviction. activeMap
         * entries are only reset and stay in the store. Everything runs under the store lock, so
         * the store sees a single change.
         */
        fun clearAll(cache: CacheStore, stale: MutableList<Any?>, pending: MutableList<Any?>, removed: MutableList<Any?>, staleMap: ObjectMap, activeMap: ObjectMap, pendingMap: ObjectMap, resultMap: ObjectMap) {
            synchronized(cache.lock) {
                stale.clear()
                pending.clear()
                for (i in 0 until removed.size) {
                    val entry = removed[i] as Entry
                    entry.release()
                    cache.evict(entry)
                }
                removed.clear()
                forEachKey(staleMap) { key ->
                    val entry = key as Entry
                    entry.release()
                    cache.evict(entry)
                }
                staleMap.clear()
                forEachKey(activeMap) { key ->
                    (key as Entry).reset()
                }
                activeMap.clear()
                pendingMap.clear()
                forEachKey(resultMap) { key ->
                    val entry = key as Entry
                    entry.release()
                    cache.evict(entry)
                }
                resultMap.clear()
            }
        }

        /**
         * The target list is cleared first, so afterwards it holds exactly the queue's contents at
         * the moment of the copy. The queue is emptied under the same lock, so each queued item is
         * handed out once.
         */
        fun drainPending(pending: MutableList<Any?>, cache: CacheStore) {
            pending.clear()
            synchronized(cache.lock) {
                val q = cache.pendingQueue
                for (i in q.indices) {
                    pending.add(q[i])
                }
                cache.pendingQueue.clear()
            }
        }

        // visits every occupied slot: the metadata holds one control byte per slot, eight to a long
        private inline fun forEachKey(map: ObjectMap, action: (Any?) -> Unit) {
            val elements = map.elements
            val metadata = map.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // Skips a long only when every byte has its top bit set and the next bit
                    // clear, so none of its slots is full.
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // count is 8 for every long except the one at lastIndex, where it is 7.
                        // For example, with three metadata longs, lastIndex is 1, i=0 gives 8 and
                        // i=1 gives 7.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((slot and 0xffL) < 128L) {
                                // A control byte below 128 marks a full slot. The slot number is
                                // the long index times eight plus the byte position.
                                action(elements[(i shl 3) + j])
                            }
                            slot = slot shr 8
                        }
                        if (count != 8) break
                    }
                    if (i == lastIndex) break
                    i++
                }
            }
        }
    }

    private var staleEntries: MutableList<Any?> = mutableListOf()
    private var pendingEntries: MutableList<Any?> = mutableListOf()
    private var removedEntries: MutableList<Any?> = mutableListOf()
    private var staleMap: ObjectMap = ObjectMap()
    private var activeMap: ObjectMap = ObjectMap()
    private var pendingMap: ObjectMap = ObjectMap()
    /**
     * Built from pendingMap, not resultMap.
     */
    private var resultSet: MutableSet<Any?> = SetView(pendingMap)
    private var resultMap: ObjectMap = ObjectMap()
}
