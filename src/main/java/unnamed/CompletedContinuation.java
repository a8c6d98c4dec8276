/*
 * Two fixed continuations chosen by variant. Variant 0 (ALREADY_COMPLETE) throws
 * IllegalStateException from both getContext and resumeWith. Any other variant, such as EMPTY,
 * reports DefaultDispatchers.DEFAULT as its context and discards every resumed result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CompletedContinuation implements Continuation {
    public static final CompletedContinuation ALREADY_COMPLETE = new CompletedContinuation(0);
    public static final CompletedContinuation EMPTY = new CompletedContinuation(1);
    public final int variant;

    public CompletedContinuation(int i) {
        this.variant = i;
    }

    @Override // unnamed.Continuation2
    public final CoroutineContext getContext() {
        switch (this.variant) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return DefaultDispatchers.DEFAULT;
        }
    }

    @Override // unnamed.Continuation2
    public final void resumeWith(Object obj) {
        switch (this.variant) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 0:
                return "This continuation is already complete";
            default:
                // Non-zero variants print Object's default class name and hash instead of the
                // completion message.
                return super.toString();
        }
    }

    private final void ignore(Object obj) {
    }
}
