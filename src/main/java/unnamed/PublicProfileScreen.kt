package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.util.concurrent.CancellationException

/**
 * A member's public profile, `/forum/u/<username>`: loads the profile (a 404 marks "not found"), then draws it with
 * ScreenContent3 kind 0; a block or unblock done here is kept in its own state, which wins over the loaded one, and
 * loads the profile again (the member's listings show only while neither has blocked the other).
 */
@Composable
fun PublicProfileScreen(username: String) {
    val services = LocalAppServices.current
    val colors = AppTheme.themeShapes.current as AppColors
    val profile = remember(username) { mutableStateOf<Any?>(null) }
    val notFound = remember(username) { mutableStateOf<Any?>(false) }
    val error = remember(username) { mutableStateOf<Any?>(null) }
    val blocked = remember(username) { mutableStateOf<Any?>(null) }
    LaunchedEffect(services, username, services.signedInUser?.id, blocked.value) {
        try {
            val loaded = services.api.fetchUserProfile(username)
            profile.value = loaded
            notFound.value = loaded == null
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            error.value = ErrorFormatter.format("Couldn't load the profile.", e)
        }
    }
    val content = remember(services, username, colors) { ScreenContent3(username, profile, notFound, error, blocked, services, colors) }
    ScreenContainer { content.invoke(this, currentComposer, 6) }
}
