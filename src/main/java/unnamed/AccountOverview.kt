/*
 * Lays out the account page as one full-width column with 16 dp between its children.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The account page: header with role chips, the profile card and the account actions, one under another. */
@Composable
fun AccountOverview(user: UserProfile, colors: AppPalette, services: AppServices) {
    // AccountScreen supplies the column's children. It is remembered as a composable lambda so
    // recompositions reuse it, and it is invoked with the Column's scope.
    val content = rememberComposableLambda(-1153370466, true, AccountScreen(user, colors.colors, services, 2))
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        content.invoke(this, currentComposer, 0)
    }
}
