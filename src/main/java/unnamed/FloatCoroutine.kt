package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull

class FloatCoroutine(val owner: ZoomOwner) {
    suspend operator fun invoke(it: Float): Float {
        val config = owner.semanticsNode.unmergedConfig
        // Throws IllegalStateException if the node has no scroll-by-offset action.
        val scrollByOffset = checkNotNull(config.getOrNull(SemanticsActions.ScrollByOffset))
        // Read only so that a missing scroll range fails here; the value is not used.
        config[xj2.w]
        // Scrolls only vertically and returns the vertical distance actually consumed.
        return scrollByOffset(Offset(0f, it)).y
    }
}
