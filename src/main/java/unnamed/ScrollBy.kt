/*
 * Wraps Compose's ScrollingLogic so that callers can move between a scrollable's one-axis float
 * deltas and packed Offset longs, and can scroll through a nested scroll scope. The file-wide
 * suppressions are what let this code reach those library members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/** How far an animated scroll has moved so far. */
class DragState {
    @JvmField
    var offset: Float = 0f
}

/** A scrollable's axis and direction conversions, and the nested scroll scope its scrolls go through. */
class Scroller(private val logic: ScrollingLogic, @JvmField val currentVelocity: NestedScrollScope) {
    /**
     * Flips the sign when the scrollable's logic reports a reversed direction. Otherwise it
     * returns the value unchanged.
     */
    fun toScroll(value: Float): Float = with(logic) { value.reverseIfNeeded() }

    /**
     * Puts the value on the scrollable's axis, with zero on the other axis, and returns the
     * Offset's packed bits as a Long.
     */
    fun toLong(value: Float): Long = with(logic) { value.toOffset() }.packedValue

    /**
     * The inverse of toLong: it unpacks the Offset and keeps only the component on the
     * scrollable's axis.
     */
    fun toFloat(offset: Long): Float = with(logic) { Offset(offset).toFloat() }

    /** Scrolls [scope] by [delta] as user input (source 1) or as a side effect; returns what was consumed. */
    fun step(scope: NestedScrollScope, delta: Long, source: Int): Long =
        scope.scrollBy(Offset(delta), if (source == 1) NestedScrollSource.UserInput else NestedScrollSource.SideEffect).packedValue
}

class FlingState(@JvmField val scroller: Scroller)
