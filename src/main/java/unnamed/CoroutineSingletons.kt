/*
 * Gives Java access to the coroutine suspension marker and to Compose infinite-animation helpers,
 * all labelled "pulse".
 */
package unnamed

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

object CoroutineSingletons {
    /**
     * A suspend function returns this marker to say that it has suspended and will resume later
     * through its continuation.
     */
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

    @JvmStatic
    @Composable
    fun rememberInfiniteTransition(): InfiniteTransition = rememberInfiniteTransition(label = "pulse")

    /**
     * The value runs from initialValue to targetValue for as long as the transition stays
     * composed; the default spec takes 1000 ms per cycle and jumps back to initialValue at the
     * start of each cycle.
     */
    @JvmStatic
    @Composable
    fun animateFloat(
        transition: InfiniteTransition, initialValue: Float, targetValue: Float,
        spec: InfiniteRepeatableSpec<Float> = infiniteRepeatable(tween(1000))
    ): State<Float> = transition.animateFloat(initialValue, targetValue, spec, label = "pulse")

    @JvmStatic
    fun repeatForever(tween: TweenSpec<Float>): InfiniteRepeatableSpec<Float> = infiniteRepeatable(tween, RepeatMode.Restart)
}
