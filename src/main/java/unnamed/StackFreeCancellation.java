package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A cancellation that carries no stack trace, so creating many of them costs nothing for stack
 * capture.
 */
public abstract class StackFreeCancellation extends CancellationException {
    public final int kind;
    public StackFreeCancellation(String message, int kind) {
        // Set before super(): the Throwable constructor already calls fillInStackTrace().
        this.kind = kind;
        super(message);
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Each kind installs a shared empty trace; all three branches return this without walking
        // the stack.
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
