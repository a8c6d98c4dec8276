/*
 * Shows the signed-in user's notification list from NotificationRepository's state flow and
 * refreshes it from the server whenever the sign-in state changes. Each entry is drawn through
 * ReleaseUtils.drawNotification, which gets an open action and a delete action. Deletion runs in a
 * coroutine tied to this composition. A signed-out user sees only a sign-in prompt.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The inbox: the account's notifications, newest first, from the phone's copy while the server is
 * being asked (or can't be: then the copy stays). Opening one marks it read and follows its link.
 */
@Composable
fun NotificationsScreen() {
    val services = LocalAppServices.current
    val scope = rememberCoroutineScope()
    val items = NotificationRepository.notifications.collectAsState().value
    val signedIn = services.isAuthenticated
    // Keyed on signedIn, the effect runs once per distinct value. It is cancelled and restarted
    // when the user signs in or out, and a fetch still running is cancelled with it.
    LaunchedEffect(signedIn) {
        val prefs = NotificationRepository.prefs
        // With no prefs the fetch is skipped, and the list keeps whatever the flow already holds.
        if (signedIn && prefs != null) {
            try {
                NotificationRepository.fetchNotifications(services.getApplication(), services.api, prefs, markRead = true)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the effect stops cleanly when it restarts or leaves
                // composition. Any other failure is dropped without a message, and the current
                // list stays on screen.
                throw e
            } catch (_: Exception) {
            }
        }
    }
    ScreenContainer {
        SectionLabel("Inbox")
        Text("Notifications", color = LocalAppColors.current.textPrimary, style = headingStyle(30))
        if (!signedIn) {
            BodyText("Sign in to see your notifications.", 14f)
            // The sign-in request goes out as a navigation event carrying this screen's scope.
            TextButton(onClick = { services.navigationEvents.send(SignInScope(NotificationsScope.INSTANCE)) }) { Text("Sign in") }
            // Returning from the container's content lambda draws nothing below, so neither counts
            // nor rows appear while signed out.
            return@ScreenContainer
        }
        // Recounted on every recomposition. For example, five items with two unread show "2 new"
        // plus the mark-all button. Zero unread shows "All caught up" and no button.
        val unread = items.count { !it.isRead }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            BodyText(if (unread > 0) "$unread new" else "All caught up", 14f)
            if (unread > 0) {
                TextButton(onClick = { services.launchSync(7) }) { Text("Mark all read") }
            }
        }
        if (items.isEmpty()) BodyText("No notifications yet.", 14f)
        for (item in items) {
            // key(item.id) ties each row's composition state to the notification id, so removing
            // one row does not move remembered state onto its neighbour.
            key(item.id) {
                val open = Action0 { services.openNotification(item.id, item.link) }
                val delete = Action0 {
                    // The coroutine runs in the remembered composition scope, so it is cancelled
                    // if the screen leaves composition mid-delete.
                    scope.launch {
                        try {
                            // Nothing here removes the row from items. On this screen the list
                            // changes only through NotificationRepository.notifications.
                            NotificationRepository.delete(services.api, listOf(item.id))
                        } catch (e: CancellationException) {
                            throw e
                        } catch (_: Exception) {
                            // Every failure other than cancellation shows the same offline hint.
                            services.messages.show("Couldn't delete the notification. Try again when you're online.")
                        }
                    }
                }
                // Passes 0 as the change flags, so the row is not told any argument is known
                // unchanged.
                ReleaseUtils.drawNotification(item, open, delete, currentComposer, 0)
            }
        }
    }
}
