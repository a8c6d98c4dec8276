package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** The app's snackbar messages: screens show a text, the app's scaffold displays them in turn. */
class Logger {
    private val channel = Channel<String>(Channel.UNLIMITED)
    val messages: Flow<String> = channel.receiveAsFlow()

    fun show(message: String) {
        channel.trySend(message)
    }
}
