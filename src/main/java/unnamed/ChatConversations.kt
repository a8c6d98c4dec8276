@file:JvmName("ChatScreensKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private fun c(value: Long) = Color(value.toULong())

/** This phone's device keys for the signed-in member, set up (and registered) on first use; null until then. */
@Composable
internal fun deviceKeys(services: AppServices, profile: UserProfile?): MutableState<Any?> {
    val keys = remember(profile?.id) { mutableStateOf<Any?>(null) }
    LaunchedEffect(profile?.id) {
        if (profile == null) return@LaunchedEffect
        try {
            keys.value = services.messenger.requestSession(profile.id)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            services.messages.show(ErrorFormatter.format("Couldn't set up secure messaging on this phone.", e), MessageType.Error, null, null)
        }
    }
    return keys
}

/**
 * The Messages section: the member's conversations (ShopScreenLambda case 2) with name, time, a preview decrypted on this
 * phone and the unread count, or the empty text; and "New message".
 */
@Composable
fun messagesInbox() {
    val colors = AppTheme.themeShapes.current as AppColors
    val services = Routes.servicesKey.current as AppServices
    val profile = services.currentUser.value
    val keys = deviceKeys(services, profile)
    val threads = remember { mutableStateOf<List<MessageThread>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val previews = remember { MessageStore() }
    LaunchedEffect(services, services.syncCounter.intValue) {
        error.value = null
        try {
            threads.value = services.api.fetchMessageThreads()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            error.value = Routes.errorMessage("Couldn't load your messages.", e)
        }
    }
    val list = threads.value
    val article = keys.value as ArticleData?
    LaunchedEffect(list, article) {
        if (list == null || article == null) return@LaunchedEffect
        for (thread in list) previews[thread.id + ":" + thread.lastMessageId] = thread.previewText(article)
    }
    Button(onClick = { services.navigationEvents.send(UserInfo(30, null, null, null, null, null)) }, modifier = Modifier.fillMaxWidth()) {
        Text("New message")
    }
    val failure = error.value
    when {
        list == null && failure != null -> Text(failure, color = c(colors.danger), style = TextStyle(fontSize = 14.sp))
        list == null -> Text("Loading messages...", color = c(colors.textMuted), style = TextStyle(fontSize = 14.sp))
        list.isEmpty() -> panel {
            Text("No conversations yet", color = c(colors.text), style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold))
            Text(
                "Message a seller from a listing, or start a conversation with anyone by their @username.",
                color = c(colors.textMuted), style = TextStyle(fontSize = 14.sp)
            )
        }
        else -> panel { ShopScreenLambda(list, colors, services, previews, 2).invoke(this, currentComposer, 6) }
    }
}

/** The new-message screen (ListingMessageContent): to the listing's seller, or to the member typed as "@username". */
@Composable
fun newMessageScreen(listing: UserInfo) {
    val colors = AppTheme.themeShapes.current as AppColors
    val services = Routes.servicesKey.current as AppServices
    val scope = rememberCoroutineScope()
    val recipient = remember { mutableStateOf<Any?>(listing.username?.let { "@$it" } ?: "") }
    val suggestions = remember { mutableStateOf<Any?>(emptyList<UserSummary>()) }
    val draft = remember { mutableStateOf<Any?>("") }
    val sending = remember { mutableStateOf<Any?>(false) }
    val profile = services.currentUser.value
    deviceKeys(services, profile)
    val sellerView = listing.listingId != null
    val typed = (recipient.value as String).trim().removePrefix("@")
    LaunchedEffect(typed) {
        if (sellerView || typed.length < 2) {
            suggestions.value = emptyList<UserSummary>()
            return@LaunchedEffect
        }
        delay(300)
        suggestions.value = try {
            services.api.searchUsers(typed)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            emptyList<UserSummary>()
        }
    }
    ScreenContainer {
        ListingMessageContent(sellerView, listing, services, typed, scope, profile, recipient, suggestions, colors, draft, sending, 0)
            .invoke(this, currentComposer, 6)
    }
}

/** Sends the first message of a new conversation through SignInCoroutine.sendMessage, then opens the thread. */
internal suspend fun sendFirstMessage(services: AppServices, profile: UserProfile, sellerView: Boolean, recipient: String?, listing: UserInfo, draft: MutableState<String>, sending: MutableState<Boolean>) {
    val seller = if (sellerView) listing.recipientId ?: "" else ""
    try {
        services.messenger.requestSession(profile.id)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
    }
    SignInCoroutine(services, "", "", false, AuthState.Authenticated, null, sending)
        .sendMessage(sellerView, UserSummary(seller, listing.sellerName ?: "", listing.username), listing, recipient ?: "", draft, sending)
}

/**
 * A conversation: its messages decrypted and verified on this phone, the devices it is encrypted for (ShopScreenLambda
 * case 3), delivery ticks, the other member's messages' menu (a long press) with their report, the message field and
 * deleting the conversation. Opening it marks the other member's messages seen.
 */
@Composable
fun conversation(scope: CoroutineScope, event: SendMessageEvent, services: AppServices, colors: AppColors, chat: MutableState<Any?>, draft: MutableState<Any?>) {
    val profile = services.currentUser.value ?: return
    val keys = deviceKeys(services, profile)
    val outbox = remember(event.threadId) { mutableStateListOf<OutboxMessage>() }
    val previews = remember(event.threadId) { MessageStore() }
    val showDevices = remember { mutableStateOf(false) }
    val state = chat.value as ChatState? ?: return
    val article = keys.value as ArticleData?
    LaunchedEffect(state) {
        if (state.messages.any { !it.isMine && it.status != MessageStatus.Seen }) {
            try {
                services.api.markMessageSeen(state.threadId)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
            }
        }
    }
    Text(state.other.name, color = c(colors.text), style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold))
    handleLabel(state.other.username)
    TextButton(onClick = { showDevices.value = !showDevices.value }) {
        Text(if (showDevices.value) "Hide devices" else "Devices and safety codes")
    }
    if (showDevices.value) {
        panel { ShopScreenLambda(state, profile, colors, keys, 3).invoke(this, currentComposer, 6) }
    }
    for (message in state.messages) key(message.id) {
        val text = state.messageText(message, article)
        val menu = remember { mutableStateOf(false) }
        val report = remember { mutableStateOf(false) }
        Box {
            messageBubble(BubbleModel(text, message.isMine, message.createdAt, message.status, false), { menu.value = !message.isMine }, {})
            DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
                DropdownMenuItem(text = { Text("Report this message") }, onClick = {
                    menu.value = false
                    report.value = true
                })
            }
        }
        ReportViews.reportDialog("message", message.id, "Report this message", text, report)
    }
    for (pending in outbox) {
        messageBubble(BubbleModel(pending.body, true, pending.createdAt, null, pending.failed), {}, {
            resendMessage(outbox, scope, chat, services, profile, state.threadId, previews, pending)
        })
    }
    @Suppress("UNCHECKED_CAST")
    val field = draft as MutableState<String>
    OutlinedTextField(
        value = field.value, onValueChange = { field.value = it }, label = { Text("Message") },
        placeholder = { Text("Write a message...") }, modifier = Modifier.fillMaxWidth(), enabled = !state.blockedByMe,
    )
    Button(
        onClick = SubmitFormAction(outbox, draft, scope, chat, services, profile, state.threadId, previews)::invoke,
        enabled = !state.blockedByMe, modifier = Modifier.fillMaxWidth(),
    ) {
        Text("Send")
    }
    TextButton(onClick = {
        scope.launch {
            try {
                services.api.deleteForumMessage(state.threadId)
                services.messages.show("Conversation deleted.", MessageType.Info, null, null)
                services.navigationEvents.send(BackScope)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                services.messages.show(ErrorFormatter.format("Couldn't delete the conversation.", e), MessageType.Error, null, null)
            }
        }
    }) {
        Text("Delete conversation", color = c(colors.danger))
    }
}
