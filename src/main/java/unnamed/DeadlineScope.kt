/*
 * Serves both as a Compose layout modifier and as a Coil size resolver. Each measure pass records
 * its constraints through setDeadline, and size() waits for the first non-zero constraints before
 * turning them into an image size. Callers that arrive too early wait in children until
 * setDeadline resumes them.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import coil3.size.Dimension
import coil3.size.Size
import coil3.size.SizeResolver
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class DeadlineScope : SizeResolver, LayoutModifier {
    /**
     * The zero constraints mean not yet measured, which makes size() wait.
     */
    var deadline = Constraints(maxWidth = 0, maxHeight = 0)
        private set
    var children = ArrayList<CancellableContinuation<Unit>>()

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        setDeadline(constraints)
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

    override suspend fun size(): Size {
        // Wait until a measure pass has supplied non-zero constraints.
        if (deadline.isZero) {
            var continuation: CancellableContinuation<Unit>? = null
            try {
                // finally removes the continuation whether it was cancelled or resumed; after a
                // resume, setDeadline has already swapped the list, so nothing is found.
                suspendCancellableCoroutine<Unit> {
                    continuation = it
                    children.add(it)
                }
            } finally {
                children.remove(continuation)
            }
        }

        val constraints = deadline
        // Unbounded sides become Undefined, so maxWidth 300 with infinite height gives Size(300,
        // Undefined).
        val width = if (constraints.hasBoundedWidth) {
            Dimension(constraints.maxWidth)
        } else {
            Dimension.Undefined
        }
        val height = if (constraints.hasBoundedHeight) {
            Dimension(constraints.maxHeight)
        } else {
            Dimension.Undefined
        }

        return Size(width, height)
    }

    fun setDeadline(constraints: Constraints) {
        this.deadline = constraints
        if (!constraints.isZero) {
            val pending = this.children
            if (pending.isNotEmpty()) {
                // The list is swapped before resuming so that waiters removing themselves in
                // finally touch the new list, not the one being iterated.
                this.children = ArrayList()
                for (continuation in pending) {
                    continuation.resume(Unit)
                }
            }
        }
    }
}
