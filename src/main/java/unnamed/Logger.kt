/*
 * Queues snackbar messages from any caller onto an unbounded channel and exposes them as a flow,
 * so the scaffold can show them one after another. Every show overload ends in one trySend.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** What a snackbar message reports. */
enum class MessageType { Success, Error, Info }

/**
 * Another name for MessageType; both refer to the same enum.
 */
typealias NoticeKind = MessageType

/** The app's snackbar messages: screens show a text, the app's scaffold displays them in turn. */
class Logger {
    /** One snackbar: its text, and the label and action of its button when it has one. */
    class Message(
        @JvmField val text: String,
        @JvmField val type: MessageType,
        @JvmField val actionLabel: String?,
        @JvmField val action: (() -> Any?)?,
    )

    /**
     * With UNLIMITED capacity, trySend never fails for lack of room, so show neither suspends nor
     * drops a message while the channel is open.
     */
    private val channel = Channel<Message>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each message to just one collector; two collectors would split the
     * messages instead of both seeing every one.
     */
    val messages: Flow<Message> = channel.receiveAsFlow()

    fun show(message: String) = show(message, MessageType.Info, null, null)

    fun show(message: String, type: MessageType, actionLabel: String?, action: (() -> Any?)?) {
        channel.trySend(Message(message, type, actionLabel, action))
    }

    fun showMessage(message: String, type: MessageType, actionLabel: String?, action: (() -> Any?)?) =
        show(message, type, actionLabel, action)
}
