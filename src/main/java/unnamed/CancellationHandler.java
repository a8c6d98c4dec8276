/*
 * On cancellation, it tries twice to complete a waiter through a token taken from a continuation,
 * and falls back to resuming the owner with a computed result.
 */
package unnamed;

public final class CancellationHandler extends CancelHandler {
    public final CancelOwner owner;
    public final Waiter waiter;
    public final ContinuationToken continuation;
    public final Object state;

    public CancellationHandler(CancelOwner boundedChannel, Waiter sendWaiter, ContinuationToken continuationToken, Object obj) {
        this.owner = boundedChannel;
        this.waiter = sendWaiter;
        this.continuation = continuationToken;
        this.state = obj;
    }

    @Override
    public final boolean isOnCancelling() {
        return false;
    }

    // Tries to complete the next waiting token; after a retry it falls back to resuming with the plain result
    @Override
    public final void onCancel(Throwable th) {
        ContinuationToken continuation = this.continuation;
        ContinuationToken token = CancelOwner.takeToken(continuation);
        CancelOwner owner = this.owner;
        Waiter waiter = this.waiter;
        Object state = this.state;
        // A null token and a refused tryComplete both lead to the second attempt.
        if (token == null || !owner.tryComplete(waiter, token, state)) {
            waiter.handle.dispatch(new ErrorCode(2), 2);
            // A fresh token is taken from the same continuation, not the first one reused.
            ContinuationToken retryToken = CancelOwner.takeToken(continuation);
            if (retryToken == null || !owner.tryComplete(waiter, retryToken, state)) {
                // The owner resumes here only when both attempts fail; success on either attempt
                // ends the handler without resuming.
                owner.resume(owner.resultFor(waiter, state));
                return;
            }
        }
    }
}
