@file:JvmName("ChatScreensKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends [message] of the outbox into the loaded thread (again, after a failure): the entry is shown as pending, and
 * [ActionCoroutine] branch 0 sends it, then drops it from the outbox or marks it failed. Nothing is sent while no
 * thread is loaded.
 */
fun resendMessage(
    outbox: SnapshotStateList<OutboxMessage>, scope: CoroutineScope, thread: MutableState<Any?>, services: AppServices,
    profile: UserProfile, threadId: String, previews: MessageStore, message: OutboxMessage,
) {
    val chat = thread.value as? ChatState ?: return
    val index = outbox.indexOfFirst { it.clientId == message.clientId }
    if (index >= 0 && outbox[index].failed) outbox[index] = OutboxMessage.withFailed(outbox[index], false)
    @Suppress("UNCHECKED_CAST")
    val previewMap = previews as MutableMap<Any?, Any?>
    scope.launch {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            @Suppress("UNCHECKED_CAST")
            ActionCoroutine(services, profile, threadId, message, chat, previewMap, outbox, thread, continuation as Continuation<Any>)
                .invokeSuspend(Unit as Any?)
        }
    }
}
