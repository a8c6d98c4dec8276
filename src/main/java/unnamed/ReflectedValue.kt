/*
 * Packs a text selection into one Long and reads it back, so the selection can be compared as a
 * single value. The start goes in the high 32 bits and the end in the low 32. colorOf returns the
 * SolidColor's internal packed value as a Long.
 */
package unnamed

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** A text selection ([TextRange], packed) kept as an effect key. */
data class ReflectedValue(@JvmField val value: Long) {
    companion object {
        /** Whether the packed selection is a bare cursor (start and end alike). */
        @JvmStatic
        fun isSpecified(value: Long): Boolean = TextRange((value shr 32).toInt(), value.toInt()).collapsed

        /** The field's selection, packed: start in the high half, end in the low. */
        @JvmStatic
        fun selection(value: TextFieldValue): Long = (value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xFFFFFFFFL)

        /** The packed colour of [color]. */
        @JvmStatic
        fun colorOf(color: SolidColor): Long = color.value.value.toLong()
    }
}
