/*
 * Runs one of four suspendable UI actions as one coroutine body: sending an outbox message,
 * submitting an access request, running a caller-supplied send that returns a receipt, or
 * submitting a report. The private constructor stores six untyped argument slots and a branch
 * number, and each public constructor fixes the branch and what its slots hold. create copies
 * every slot into a new instance, and invoke starts it. invokeSuspend then drives a two-step label
 * machine: label 0 starts the remote call and returns the suspension marker if that call suspends,
 * and label 1 handles the result delivered on resume. Outcomes go back through stateHolder and the
 * other MutableState slots, and notices go through owner.logger.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda as ContinuationImpl
import kotlinx.coroutines.CoroutineScope
import unnamed.OutboxMessage as Message

// branch selects which of the four actions this coroutine runs
class ActionCoroutine private constructor(
    private val owner: AppServices,
    private val stateHolder: MutableState<Any?>,
    private val firstArg: Any,
    private val secondArg: Any,
    private val thirdArg: Any,
    private val fourthArg: Any,
    private val fifthArg: Any,
    private val sixthArg: Any,
    completion: Continuation<*>?,
    private val branch: Int,
) : ContinuationImpl(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Any>, Any?> {
    /**
     * Set to 1 just before the single remote call starts. Each branch rejects any value other than
     * 0 or 1 as a resume that came before invoke.
     */
    private var label: Int = 0

    /**
     * Branch 0 slots, in order: profile, chatId, message, chat, previews, outbox. The chat
     * argument supplies the message list passed to sendMessage, while stateHolder holds the
     * ChatState that is replaced after the send.
     */
    constructor(
        owner: AppServices,
        profile: UserProfile,
        chatId: String,
        message: Message,
        chat: ChatState,
        previews: MutableMap<Any?, Any?>,
        outbox: MutableList<Message>,
        stateHolder: MutableState<Any?>,
        completion: Continuation<Any>,
    ) : this(owner, stateHolder, profile, chatId, message, chat, previews, outbox, completion, 0)

    /**
     * Branch 1: stateHolder and the four form states hold the strings passed to requestAccess.
     * submitted is set to true on success, and submitting is reset when the call ends.
     */
    constructor(
        owner: AppServices,
        stateHolder: MutableState<Any?>,
        firstArg: MutableState<*>,
        secondArg: MutableState<*>,
        thirdArg: MutableState<*>,
        fourthArg: MutableState<*>,
        submitted: MutableState<*>,
        submitting: MutableState<*>,
        completion: Continuation<Any>,
    ) : this(owner, stateHolder, firstArg, secondArg, thirdArg, fourthArg, submitted, submitting, completion, 1)

    /**
     * Branch 2: firstArg is the suspending loader, called with this coroutine as its continuation.
     * thirdArg receives the receipt id, and the successMessage text is kept in secondArg.
     */
    constructor(
        firstArg: (Any?) -> Any?,
        thirdArg: (Any?) -> Any?,
        owner: AppServices,
        successMessage: String,
        stateHolder: MutableState<Any?>,
        fourthArg: MutableState<*>,
        fifthArg: MutableState<*>,
        submitting: MutableState<*>,
        completion: Continuation<Any>?,
    ) : this(owner, stateHolder, firstArg, successMessage, thirdArg, fourthArg, fifthArg, submitting, completion, 2)

    /**
     * Branch 3: submitReport receives the first three strings in parameter order, then
     * stateHolder's value, then the fourth string. To make that work, the first parameter is
     * stored in secondArg and the second in firstArg.
     */
    constructor(
        owner: AppServices,
        secondArg: String,
        firstArg: String,
        thirdArg: String,
        fourthArg: String,
        onDone: () -> Unit,
        stateHolder: MutableState<Any?>,
        submitting: MutableState<*>,
        completion: Continuation<Any>,
    ) : this(owner, stateHolder, firstArg, secondArg, thirdArg, fourthArg, onDone, submitting, completion, 3)

    /**
     * Builds a new instance with the same slots and branch and a label of 0, so each launch runs
     * its own state machine. The value argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ActionCoroutine(
            owner,
            stateHolder,
            firstArg,
            secondArg,
            thirdArg,
            fourthArg,
            fifthArg,
            sixthArg,
            completion as Continuation<Any>,
            branch,
        )

    /**
     * Creates a fresh instance bound to p2 and runs its first step with Unit. It returns Unit,
     * null or the suspension marker.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any>): Any? =
        create(p1, p2).let { it as ActionCoroutine }.invokeSuspend(Unit)

    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(result.value)

    @JvmName("resume")
    fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (branch) {
            0 -> {
                val outbox = sixthArg as MutableList<Message>
                val message = thirdArg as Message
                // Checked before the send so a resume with an unexpected label never touches the
                // outbox or the previews.
                if (label != 0 && label != 1) {
                    Errors.log("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // A failure handed to the first step is rethrown before anything is sent.
                if (label == 0) ResultHelper.throwOnFailure(result)
                try {
                    val response = if (label == 0) {
                        // The label is advanced before the call, so that if sendMessage suspends,
                        // the next resume takes the else path carrying the response.
                        label = 1
                        val sent = owner.http.sendMessage(
                            (firstArg as UserProfile).id,
                            secondArg as String,
                            message.body,
                            (fourthArg as ChatState).messages,
                            message.clientId,
                            this,
                        )
                        if (sent == suspended) return suspended
                        sent
                    } else {
                        // resumed after the send suspended
                        ResultHelper.throwOnFailure(result)
                        result
                    }
                    response as Pair<*, *>
                    // The response pairs the chat reference with the updated message list. The
                    // reference id keys the preview entry written next.
                    val ref = response.first as ChatRef
                    val messages = response.second as List<*>
                    (fifthArg as MutableMap<Any?, Any?>).put(ref.id, MessagePreview(message.body))
                    // When no chat is held, stateHolder stays null. Otherwise it becomes a copy
                    // with the returned messages and refs.
                    val chat = stateHolder.value as ChatState?
                    stateHolder.value = if (chat != null) {
                        // Refs stay unique by id. If refs already hold id 7, a returned ref with
                        // id 7 leaves the list unchanged; any other id is appended at the end.
                        val refs = if (chat.refs.any { it.id == ref.id }) chat.refs else chat.refs + ref
                        ChatState.copyWith(chat, messages, refs)
                    } else {
                        null
                    }
                    // The sent message leaves the outbox, found by its client id.
                    outbox.removeAll { it.clientId == message.clientId }
                    return Unit
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // On failure the message, found by its client id, stays in the outbox marked failed.
                    val index = outbox.indexOfFirst { it.clientId == message.clientId }
                    // A message no longer in the outbox gives index -1 and is left alone; only the
                    // error notice is shown.
                    if (index >= 0) {
                        outbox[index] = Message.withFailed(outbox[index], true)
                    }
                    owner.logger.show(ErrorFormatter.format("Message not sent.", e), NoticeKind.Error, null, null)
                    return Unit
                }
            }

            1 -> {
                // submitting is cleared on every exit that reaches the end: after success, after a
                // reported error, and through the outer handler when a Throwable escapes.
                val submitting = sixthArg as MutableState<Boolean>
                if (label != 0 && label != 1) {
                    Errors.log("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) ResultHelper.throwOnFailure(result)
                try {
                    try {
                        if (label == 0) {
                            label = 1
                            // The form values are read when the call starts, so later edits do not
                            // change this request.
                            if (owner.repository.requestAccess(
                                    stateHolder.value as String,
                                    (firstArg as MutableState<*>).value as String,
                                    (secondArg as MutableState<*>).value as String,
                                    (thirdArg as MutableState<*>).value as String,
                                    (fourthArg as MutableState<*>).value as String,
                                    this,
                                ) == suspended
                            ) return suspended
                        } else {
                            ResultHelper.throwOnFailure(result)
                        }
                        (fifthArg as MutableState<Boolean>).value = true
                        // This notice and the submitted flag are reached only when requestAccess
                        // completes without throwing.
                        owner.logger.show("Access request submitted.", NoticeKind.Success, null, null)
                    } catch (e: Exception) {
                        // Cancellation passes to the outer handler, which resets submitting and
                        // rethrows it.
                        if (e is CancellationException) throw e
                        owner.logger.show(
                            ErrorFormatter.format("Couldn't submit the request.", e),
                            NoticeKind.Error,
                            null,
                            null,
                        )
                    }
                } catch (e: Throwable) {
                    submitting.value = false
                    throw e
                }
                submitting.value = false
                return Unit
            }

            2 -> {
                val logger: Logger = owner.logger
                val submitting = sixthArg as MutableState<Boolean>
                if (label != 0 && label != 1) {
                    Errors.log("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) ResultHelper.throwOnFailure(result)
                try {
                    try {
                        val response = if (label == 0) {
                            label = 1
                            // The loader gets this coroutine as its continuation. Its result
                            // arrives here directly, or through resume at label 1.
                            val loaded = (firstArg as (Any?) -> Any?)(this)
                            if (loaded == suspended) return suspended
                            loaded
                        } else {
                            ResultHelper.throwOnFailure(result)
                            result
                        }
                        val receipt = response as SendReceipt
                        // The receipt is published first, then its id goes to the callback. After
                        // that, fourthArg is set to null and fifthArg to an empty string.
                        stateHolder.value = receipt
                        (thirdArg as (Any?) -> Any?)(receipt.id)
                        (fourthArg as MutableState<Any?>).value = null
                        (fifthArg as MutableState<String>).value = ""
                        logger.show(secondArg as String, NoticeKind.Success, null, null)
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        logger.show(ErrorFormatter.format("Couldn't send that.", e), NoticeKind.Error, null, null)
                    }
                } catch (e: Throwable) {
                    submitting.value = false
                    throw e
                }
                submitting.value = false
                return Unit
            }

            else -> {
                val submitting = sixthArg as MutableState<Boolean>
                if (label != 0 && label != 1) {
                    Errors.log("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) ResultHelper.throwOnFailure(result)
                try {
                    try {
                        if (label == 0) {
                            label = 1
                            // The flag reset in the handlers below covers both paths: a submit
                            // that completes at once and one resumed at label 1.
                            if (owner.repository.submitReport(
                                    secondArg as String,
                                    firstArg as String,
                                    thirdArg as String,
                                    stateHolder.value as String,
                                    fourthArg as String,
                                    this,
                                ) == suspended
                            ) return suspended
                        } else {
                            ResultHelper.throwOnFailure(result)
                        }
                        owner.logger.show(
                            "Thanks for reporting. Our team reviews reports within 24 hours.",
                            NoticeKind.Success,
                            null,
                            null,
                        )
                        // onDone runs only after a successful submit and after the thank-you
                        // notice. An Exception it throws is handled by the same catch below as a
                        // submit failure.
                        val onDone = fifthArg as () -> Unit
                        onDone()
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        owner.logger.show(
                            ErrorFormatter.format("Couldn't send the report.", e),
                            NoticeKind.Error,
                            null,
                            null,
                        )
                    }
                } catch (e: Throwable) {
                    submitting.value = false
                    throw e
                }
                submitting.value = false
                return Unit
            }
        }
    }
}
