/*
 * Adapts a composable icon slot to a plain Function2 over a Composer and changed flags, so it can
 * be passed where a composable lambda is expected.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SystemUpdate
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The icon slot of a dialog, by case id: 0 the app update. */
class DialogIcon(private val id: Int) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        when (id) {
            // Any id but 0 throws only when the slot is composed.
            0 -> Icon(Icons.Outlined.SystemUpdate, contentDescription = null)
            else -> error("Unknown icon $id")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
