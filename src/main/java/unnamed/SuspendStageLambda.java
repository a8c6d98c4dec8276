/*
 * Base for suspend lambdas that reorders create's arguments to completion first and routes
 * invokeSuspend to resume. Subclasses therefore implement those two abstract methods instead of
 * the coroutine hooks.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendStageLambda extends SuspendLambda {
    public SuspendStageLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    public abstract Object resume(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return resume(result);
    }
}
