/*
 * Exposes Compose's transparent color as its packed long value in a static field for Java.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object Palette {
    @JvmField
    val TRANSPARENT: Long = Color.Transparent.value.toLong()
}
