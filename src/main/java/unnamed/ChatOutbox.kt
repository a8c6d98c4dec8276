package unnamed

/**
 * A message the thread screen is sending: the client id it goes out under, its text, when it was written (ISO-8601)
 * and whether sending failed.
 */
class OutboxMessage(@JvmField val clientId: String, @JvmField val body: String, @JvmField val createdAt: String, @JvmField val failed: Boolean) {
    companion object {
        @JvmStatic
        fun withFailed(message: OutboxMessage, failed: Boolean) = OutboxMessage(message.clientId, message.body, message.createdAt, failed)
    }
}

/** The plain text of a message this phone sent, kept because the sender's copy is stored encrypted. */
class MessagePreview(@JvmField val body: String)

typealias ChatRef = ChatMessage

val ChatState.refs: List<ChatMessage> get() = messages

fun ChatState.Companion.copyWith(chat: ChatState, messages: List<*>, refs: List<ChatMessage>): ChatState =
    chat.copy(messages = (messages.filterIsInstance<ChatMessage>() + refs).distinctBy { it.id })

/** A thread message goes out encrypted on this phone for every device of the thread's members. */
suspend fun ForumShopApi.sendThreadMessage(userId: String, threadId: String, text: String, messages: List<ChatMessage>, clientId: String): Pair<ChatMessage, List<ChatMessage>> {
    val messenger = StateHolder.MESSENGERS[this] ?: throw ApiException(500, "Couldn't set up secure messaging on this phone.")
    return messenger.sendToThread(userId, threadId, text, clientId)
}
