/*
 * A click handler for the new-message screen. It checks the draft, the signed-in profile and the
 * recipient, marks the send as running, and launches sendFirstMessage on the given scope, which
 * also receives the draft and sending states.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * "Send message" on the new-message screen: opens the conversation (with the listing's seller, or with the member
 * typed as [username]), sends the first message into it encrypted for both members' devices and opens the thread. A blank message, no recipient or no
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
        // In seller view the recipient is the listing's username; otherwise it is the typed
        // username.
        val recipient = if (sellerView) listing.username else username
        // A true sending flag refuses repeat taps while a send is running, and a draft of only
        // spaces counts as empty.
        if (text.isEmpty() || sending.value) return
        // With no username, seller view can still proceed when the listing has a recipient id.
        // Outside seller view, a username is required.
        if (recipient.isNullOrBlank() && (!sellerView || listing.recipientId.isNullOrBlank())) return
        // The flag is set before the launch, so a second tap is refused at once. Clearing it is
        // left to sendFirstMessage, which is given the state.
        sending.value = true
        scope.launch { sendFirstMessage(services, user, sellerView, recipient, listing, draft, sending) }
    }
}
