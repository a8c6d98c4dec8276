/*
 * Limits how many composed item slots a lazy layout keeps for reuse, counting them per content
 * type looked up through the item factory.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.collection.mutableObjectIntMapOf
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy

/** A lazy layout's slot reuse: up to 7 slots kept per content type; slots of one type are interchangeable. */
class ItemReusePolicy(private val factory: LazyLayoutItemContentFactory) : SubcomposeSlotReusePolicy {
    private val countPerType = mutableObjectIntMapOf<Any?>()

    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) {
        // Counts restart on each call, so the limit applies only to the set being trimmed now.
        countPerType.clear()
        val iterator = slotIds.iterator()
        while (iterator.hasNext()) {
            val type = factory.getContentType(iterator.next())
            val count = countPerType.getOrDefault(type, 0)
            // Removing a slot from the set drops it from reuse. With ten retained slots of one
            // type, the first seven in iteration order stay and the last three go. A null content
            // type counts as a type of its own.
            if (count == 7) iterator.remove() else countPerType[type] = count + 1
        }
    }

    /**
     * Two null content types compare equal, so untyped items can reuse each other's slots.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean =
        factory.getContentType(slotId) == factory.getContentType(reusableSlotId)
}
