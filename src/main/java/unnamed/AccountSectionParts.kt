/*
 * Small helpers for account screens and for text and pager internals. They cover a tappable
 * contact row, a list of column items drawn in order, packing and animation of a magnifier offset,
 * pager fling direction, and tracking of resolved typefaces.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ContactComponents {
    /** One way to reach the team: its icon and text; a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun contactRow(icon: ImageVector, text: String, onClick: () -> Unit) {
        val colors = AppTheme.themeShapes.current as AppColors
        // clickable comes before padding, so the whole row, including its vertical padding, takes
        // the tap.
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, Modifier.size(18.dp), tint = Color(colors.accent.toULong()))
            Text(text, color = Color(colors.text.toULong()), style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium))
        }
    }
}

/** The items a builder block adds on this pass, drawn in order in the column. */
class ItemCollector {
    @JvmField
    val items = ArrayList<@Composable ColumnScope.() -> Unit>()

    @Composable
    fun render(scope: ColumnScope) {
        // Each item is called with the given ColumnScope in the order it was added; render does
        // not clear the list.
        for (item in items) item(scope)
    }
}

/** The animated magnifier offset: packing and boxing of [Offset], and the effect that follows the target. */
object MagnifierDefaults {
    @JvmField
    val offsetConverter: TwoWayConverter<Offset, AnimationVector2D> = Offset.VectorConverter

    @JvmField
    val visibilityThreshold: Long = packed(Offset.VisibilityThreshold)

    @JvmStatic
    fun packed(offset: Any?): Long {
        val value = offset as Offset
        // x's raw bits go in the high 32 bits and y's in the low 32. The mask stops a negative y's
        // sign extension from overwriting x. For example, Offset(1f, 2f) has bits 0x3F800000 and
        // 0x40000000, which pack to 0x3F80000040000000.
        return (value.x.toRawBits().toLong() shl 32) or (value.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun box(packed: Long): Any = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    /** Moves [animatable] to each new target: animated between specified offsets, snapped otherwise. */
    @JvmStatic
    fun followTarget(target: State<*>, animatable: Animatable<Offset, AnimationVector2D>): suspend CoroutineScope.() -> Unit = {
        snapshotFlow { target.value as Offset }.collect { offset ->
            if (animatable.value.isSpecified && offset.isSpecified && animatable.value.y != offset.y) {
                // Launched so the collector keeps reading targets while the spring runs; a later
                // animateTo or snapTo on this Animatable interrupts it.
                launch { animatable.animateTo(offset, spring(visibilityThreshold = Offset.VisibilityThreshold)) }
            } else {
                animatable.snapTo(offset)
            }
        }
    }
}

/** Pager fling reading: whether the gesture goes forward, how far it dragged, dp to px. */
object PagerMath {
    @JvmStatic
    fun isForward(state: PagerState, velocity: Float): Boolean {
        val reverse = state.layoutInfo.reverseLayout
        // Without a gesture the negated velocity decides; during a gesture the scroll offset along
        // the pager's orientation decides.
        val moved = (if (state.isNotGestureAction()) -velocity else scrollOffset(state)) > 0f
        // This equals moved == reverse. For example, with no reverse layout and no gesture, a
        // velocity of 300 gives moved false, so the result is true.
        return moved && reverse || !moved && !reverse
    }

    @JvmStatic
    fun scrollOffset(state: PagerState): Float =
        if (state.layoutInfo.orientation == Orientation.Horizontal) state.upDownDifference.x else state.upDownDifference.y

    @JvmStatic
    fun toPx(density: Density, value: Float): Float = with(density) { value.dp.toPx() }
}

/** A paragraph's font resolver and the chain of resolved typefaces that may still change. */
class ParagraphIntrinsicsData(@JvmField val fontFamilyResolver: FontFamily.Resolver) {
    @JvmField
    var typefaceTracker: TypefaceTracker? = null
}

/** What the typeface span callback resolves against. */
class TypefaceSpanContext(@JvmField val intrinsics: ParagraphIntrinsicsData)

/** One resolved typeface result, its value when resolved, and the results resolved before it. */
class TypefaceTracker(@JvmField val resolved: State<Any>, @JvmField val next: TypefaceTracker?) {
    /**
     * Read once at construction, so it keeps the value resolved at that moment even if resolved
     * later changes.
     */
    @JvmField
    val typeface: Any = resolved.value
}

object TypefaceSpans {
    @JvmStatic
    fun fontStyle(style: SpanStyle): Int? = style.fontStyle?.value

    @JvmStatic
    fun fontSynthesis(style: SpanStyle): Int? = style.fontSynthesis?.value

    @JvmStatic
    fun resolve(resolver: FontFamily.Resolver, family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): TypefaceResult =
        resolver.resolve(family, weight, FontStyle(style), FontSynthesis(synthesis)) as TypefaceResult
}
