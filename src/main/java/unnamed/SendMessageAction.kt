package unnamed

import androidx.compose.runtime.MutableState
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * "Send message" on the new-message screen: opens the conversation (with the listing's seller, or with the member
 * typed as [username]), sends the first message into it and opens the thread. A blank message, no recipient or no
 * signed-in member sends nothing; [sending] is set while it runs.
 */
class SendMessageAction(
    private val services: AppServices,
    private val sellerView: Boolean,
    private val username: String?,
    private val scope: CoroutineScope,
    private val draft: MutableState<String>,
    private val sending: MutableState<Boolean>,
    private val profile: UserProfile?,
    private val listing: UserInfo,
) : () -> Unit {
    override fun invoke() {
        val text = draft.value.trim()
        val user = profile ?: return
        val recipient = if (sellerView) listing.username else username
        if (text.isEmpty() || sending.value) return
        if (recipient.isNullOrBlank() && (!sellerView || listing.recipientId.isNullOrBlank())) return
        sending.value = true
        scope.launch {
            try {
                val threadId = services.api.startMessageThread(
                    recipient,
                    if (sellerView) listing.recipientId else null,
                    if (sellerView) listing.listingId else null,
                )
                services.api.sendThreadMessage(user.id, threadId, text, emptyList(), UUID.randomUUID().toString())
                draft.value = ""
                services.navigationEvents.send(SendMessageEvent(threadId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                services.messages.show(ErrorFormatter.format("Couldn't send the message.", e), MessageType.Error, null, null)
            } finally {
                sending.value = false
            }
        }
    }
}
