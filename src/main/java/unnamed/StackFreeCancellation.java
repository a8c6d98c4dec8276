/*
 * Cancellation exceptions whose fillInStackTrace installs a shared stack-trace array chosen by
 * kind instead of capturing the caller's frames, and returns this.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class StackFreeCancellation extends CancellationException {
    public final int kind;
    public StackFreeCancellation(String message, int kind) {
        super(message);
        // The Throwable constructor has already called fillInStackTrace() while kind was 0; every kind's trace is empty.
        this.kind = kind;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Kind 0, kind 1 and every other value each map to a different shared array, and none of
        // them walks the stack.
        switch (this.kind) {
            case 0:
                setStackTrace(StackTraces.emptyStackTrace);
                return this;
            case 1:
                setStackTrace(CoroutineUtils.emptyStackTrace);
                return this;
            default:
                setStackTrace(AnimationSpecs.emptyStackTrace);
                return this;
        }
    }
}
