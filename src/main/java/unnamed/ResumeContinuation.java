/*
 * Continuation that stores the resumed result, sets the sign bit of stateBits and calls
 * SuspendWrapper.runSuspend again with itself as the continuation, so the wrapper's work picks up
 * again with the stored result.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public SuspendWrapper spilledWrapper;
    public StateSnapshot spilledSnapshot;
    public ResultHolder spilledHolder;
    public Object result;
    public int stateBits;
    public final SuspendWrapper wrapper;

    public ResumeContinuation(SuspendWrapper wrapper, ContinuationBase continuationBase) {
        super(continuationBase);
        this.wrapper = wrapper;
    }

    @Override // unnamed.ContinuationBase
    public final Object resume(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        return SuspendWrapper.runSuspend(this.wrapper, null, null, this);
    }
}
