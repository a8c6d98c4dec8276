/*
 * Draws one button that flips an account's blocked state, running BlockToggle in a coroutine tied
 * to the composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

/** The Block / Unblock button of an account's row: runs [BlockToggle]; [onChanged] gets the new blocked flag. */
@Composable
fun BlockToggleButton(username: String, blocked: Boolean, onChanged: (Boolean) -> Unit, modifier: Modifier?) {
    val services = LocalAppServices.current
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    val onClick = {
        if (!busy.value) {
            busy.value = true
            // The toggle targets the opposite of the current flag, so a blocked row asks to
            // unblock.
            val toggle = BlockToggle(!blocked, services, username, onChanged, busy)
            scope.launch { toggle.toggle() }
        }
        Unit
    }
    AppComponents.drawActionButton(
        if (blocked) "Unblock" else "Block", onClick, modifier ?: Modifier, ButtonStyle.Outline, ButtonSize.Sm, !busy.value, busy.value, false, null,
        currentComposer, 0, 256
    )
}
