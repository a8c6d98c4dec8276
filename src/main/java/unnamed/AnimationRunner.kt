/*
 * A coroutine block that plays one staggered entrance. It waits for a delay set by the block's
 * index, then animates the shared Animatable to 1 over 520 ms. It is started in the Function2
 * form, with the caller's scope and continuation.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The entrance effect of a staggered block: after [index] times 70 ms the value runs from 0 to 1. */
class AnimationRunner(
    @JvmField val animatable: Animatable<Float, AnimationVector1D>,
    @JvmField val index: Int,
    @JvmField val tag: Any?,
    @JvmField val kind: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The scope is not used. run starts on the caller's continuation, and the call returns
     * COROUTINE_SUSPENDED while the delay or the animation is still pending.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        // The index is capped at 6, so the longest wait is 420 ms. Index 2 waits 140 ms, and index
        // 9 waits 420 ms, the same as index 6.
        delay(index.coerceAtMost(6) * 70L)
        animatable.animateTo(1f, tween(durationMillis = 520))
    }

    companion object {
        /** The material "Outlined.Key" icon, built on first use. */
        @JvmField var keyIcon: ImageVector? = null
    }
}
