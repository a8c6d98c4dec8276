/*
 * Lets code that holds only a raw Continuation reach the API's suspending calls. Each extension
 * wraps one call in a suspend lambda and starts it directly on that continuation, without going
 * through a dispatcher first.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * The API's suspending calls in the form a hand-written coroutine makes them: the caller passes its
 * own continuation and gets the answer back, or COROUTINE_SUSPENDED, after which the answer (or the
 * failure) resumes the caller.
 */

fun ForumShopApi.requestAccess(organization: String, roleTitle: String, phone: String, defenseNeed: String, useCase: String, continuation: Continuation<Any?>): Any? =
    suspend { submitDefenseAccessRequest(organization, roleTitle, phone, defenseNeed, useCase) }.startCoroutineUninterceptedOrReturn(continuation)

/**
 * The five-argument call inside the lambda resolves to the API's own submitReport, not to this
 * six-argument extension, so it does not recurse. messageText may be null and is passed through
 * unchanged.
 */
fun ForumShopApi.submitReport(targetType: String, targetId: String, reason: String, details: String, messageText: String?, continuation: Continuation<Any?>): Any? =
    suspend { submitReport(targetType, targetId, reason, details, messageText) }.startCoroutineUninterceptedOrReturn(continuation)

/** Sends a thread message; the answer is the sent message and the thread's messages with it. */
fun ForumShopApi.sendMessage(userId: String, threadId: String, text: String, messages: List<ChatMessage>, clientId: String, continuation: Continuation<Any?>): Any? =
    suspend { sendThreadMessage(userId, threadId, text, messages, clientId) }.startCoroutineUninterceptedOrReturn(continuation)
