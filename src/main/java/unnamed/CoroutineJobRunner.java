/*
 * Builds the coroutine for block at construction, with this job as both receiver and completion.
 * doRun starts it by resuming the intercepted continuation with Unit. On failure, a
 * DispatchException is unwrapped to its wrapped cause, which is reported through handleFailure as
 * a failed result and rethrown unchecked.
 */
package unnamed;

public final class CoroutineJobRunner extends Job {

    public final Continuation2 scope;

    public CoroutineJobRunner(CoroutineContextHolder context, Function2 block) {
        super(context, false);
        this.scope = ResultHelper.createCoroutine(this, this, block);
    }

    @Override
    public final void doRun() {
        try {
            Continuation2 continuation = this.scope;

            try {
                ContinuationResumer.resumeCancellable(ResultHelper.intercepted(continuation), Unit.INSTANCE);
                return;
            } catch (Throwable error) {
                Throwable e = error;
                if (error instanceof DispatchException) {
                    // The unwrapped cause, not the wrapper, is what gets reported and rethrown.
                    e = ((DispatchException)error).wrapped;
                }

                handleFailure(ResultHelper.failure(e));
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast lets a checked throwable escape, and the RuntimeException return type
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
