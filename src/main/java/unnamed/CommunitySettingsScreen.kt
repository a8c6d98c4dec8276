/*
 * Builds the community settings page from the shared app services. Loaded lists and role-request
 * inputs live in remembered states here and are handed to the card lambdas: blocked goes to the
 * blocked-accounts card, and roles, selection, note and sending go to RoleRequestScreen.
 * UsernameSection keeps its own field state and saves through saveUsername on this screen's
 * coroutine scope. Load failures are reported through services.messages.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The member's community settings (`/forum/settings`): their @username, checked as it is typed and saved on request,
 * the accounts they blocked (each with Unblock) and the roles they ask the team for.
 */
@Composable
fun CommunitySettingsScreen(colors: AppColors) {
    val services = LocalAppServices.current
    val scope = rememberCoroutineScope()
    val user = services.user
    val roles = remember { mutableStateOf<RoleRequests?>(null) }
    val selection = remember { mutableStateOf<String?>(null) }
    val note = remember { mutableStateOf("") }
    val sending = remember { mutableStateOf(false) }
    val blocked = remember { mutableStateOf<List<AccountEntry>?>(null) }
    // Keyed on services, so the same function instance survives recompositions until the services
    // object changes.
    val onMessage = remember(services) { { text: String -> services.messages.show(text) } }
    // Reruns whenever the signed-in user's id changes. With no user it ends at once and leaves
    // both lists null. The two fetches run in sequence, so if the blocked list fails, roles stays
    // unloaded.
    LaunchedEffect(user?.id) {
        if (user == null) return@LaunchedEffect
        try {
            blocked.value = services.api.fetchBlockedUsers().map { AccountEntry.of(it) }
            roles.value = services.api.fetchForumRoleRequests()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onMessage(Errors.message("Couldn't load your community settings.", e))
        }
    }
    ScreenContainer {
        SectionLabel("Community")
        Text("Settings", color = LocalAppColors.current.textPrimary, style = headingStyle(28))
        // When signed out, the container's content stops after this hint, so none of the cards
        // below are drawn.
        if (user == null) {
            BodyText("Sign in to manage your community profile.", 14f)
            return@ScreenContainer
        }
        Column(cardModifier(0)) { UsernameSection(services, scope, user.username) }
        val keys = deviceKeys(services, services.currentUser.value)
        Box(cardModifier(0)) {
            Column { ColorScheme.of(colors).securityCode(keys).invoke(FrameScope(this@Box, this), currentComposer, 6) }
        }
        Box(cardModifier(0)) {
            Column { ColorScheme.of(colors).blockedAccounts(blocked).invoke(FrameScope(this@Box, this), currentComposer, 6) }
        }
        Column(cardModifier(0)) {
            RoleRequestScreen(scope, onMessage, services, colors, roles, selection, note, sending).invoke(this, currentComposer, 6)
        }
    }
}

/** The @username field: the name is checked ([UsernameCheck]) as it is typed; "Save username" takes it. */
@Composable
private fun UsernameSection(services: AppServices, scope: CoroutineScope, current: String?) {
    // Keyed on current, so when a different saved name comes in from above, it replaces whatever
    // was typed.
    val username = remember(current) { mutableStateOf(current ?: "") }
    val checking = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    val name = username.value
    // For example, with a saved name of "ann", typing "ann" gives false and "anna" gives true.
    // With no saved name, any non-empty text counts as changed.
    val changed = name != (current ?: "")
    // The keys change on every keystroke. LaunchedEffect then cancels the running check and starts
    // a new one for the latest text.
    LaunchedEffect(name, changed) { UsernameCheck(name, checking, error, changed, services).checkUsername() }
    Text("Username", color = LocalAppColors.current.textPrimary, style = headingStyle(18))
    BodyText(if (current == null) "Choose a username so people can find and message you." else "You are @$current.", 13f)
    // Each edit is trimmed before it is stored, so "  ann " is kept as "ann" and spaces can't be
    // typed at either end.
    UiKit.textField(name, { text: String -> username.value = text.trim() }, Modifier.fillMaxWidth(), "Username", "your_name", null,
        0, false, true, 1, true, false, null, currentComposer, 0, 0, 4128)
    // An error message takes precedence over the checking notice. With neither, no status line is
    // shown.
    val status = error.value ?: if (checking.value) "Checking\u2026" else null
    if (status != null) BodyText(status, 12.5f)
    // Saving is allowed only for a changed, non-blank name whose check has finished without error.
    val ready = changed && name.isNotBlank() && !checking.value && error.value == null
    val save = { saveUsername(services, scope, username, error, saving) }
    UiKit.button("Save username", save, Modifier.fillMaxWidth(), null, null, ready, saving.value, false, null, currentComposer, 0, 408)
}

private fun saveUsername(services: AppServices, scope: CoroutineScope, username: MutableState<String>, error: MutableState<String?>, saving: MutableState<Boolean>) {
    // The flag is set before launching, so a second tap while a save runs returns here instead of
    // starting another request.
    if (saving.value) return
    saving.value = true
    scope.launch {
        try {
            // The field takes the name the server returns, which may differ from what was typed.
            username.value = services.api.updateUsername(username.value)
            services.syncCurrentUser()
            services.messages.show("Username saved.", MessageType.Success, null, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = Errors.message("Couldn't save the username.", e)
        } finally {
            // The flag is reset in finally, so success, failure and cancellation all re-enable the
            // button.
            saving.value = false
        }
    }
}
