@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.text.input.internal.CursorAnimationState
import kotlinx.coroutines.CoroutineScope

/** The text field cursor's blink: shown, then blinking, restarted by each change of the text or selection. */
fun cursorBlink(state: CursorAnimationState): suspend CoroutineScope.() -> Unit = { state.snapToVisibleAndAnimate() }
