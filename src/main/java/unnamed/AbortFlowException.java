/*
 * A cancellation that ends a flow early and carries, in payload, the object that raised it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    public final transient Object payload;

    public AbortFlowException(Object owner) {
        super("Flow was aborted, no more elements needed");
        payload = owner;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // An empty trace makes throwing cheap.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
