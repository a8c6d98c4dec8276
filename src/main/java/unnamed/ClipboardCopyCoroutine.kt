/*
 * Copies the owner's current selection to the platform clipboard as a coroutine step. The first
 * step reads owner.current(). If its length is not empty and the state is not Defaults2, it builds
 * a pending clip, optionally notifies the user and resets the status to SendOutcome.None. It then
 * sets the primary clip, but only when a clipboard is present. The label moves to 1 only when the
 * clip is set, and a later resume at label 1 just checks the result.
 */
package unnamed

import kotlin.coroutines.Continuation

class ClipboardCopyCoroutine(
    private val owner: ClipboardViewModel,
    private val notifyUser: Boolean,
    completion: Continuation<Any?>,
) : ContinuationImpl(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    /**
     * Returns a new instance with the same owner and flag and a label of 0.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<Unit> =
        ClipboardCopyCoroutine(owner, notifyUser, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p2, p1) as ClipboardCopyCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any): Any? {
        var pending: PendingMessage? = null
        when (label) {
            0 -> {
                ResultHelper.throwOnFailure(result)
                if (!Defaults.isEmpty(owner.current().length) && owner.state !is Defaults2) {
                    pending = Selections.pendingOf(owner.current())
                    if (notifyUser) {
                        // The same line value is used as both ends of the range passed to copied.
                        val lines = Defaults.lines(owner.current().length)
                        owner.notify(ClipboardViewModel.copied(owner.current().text, Ranges.of(lines, lines)))
                        owner.setStatus(SendOutcome.None)
                    }
                }
                if (pending != null) {
                    val clipboard = owner.clipboard
                    if (clipboard != null) {
                        val clip = Listener.toClip(pending)
                        label = 1
                        (clipboard as PlatformClipboard).host.clipboardManager().setPrimaryClip(clip.clipData)
                    }
                }
                return Unit
            }

            1 -> {
                ResultHelper.throwOnFailure(result)
                return Unit
            }

            else -> {
                Errors.log("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
