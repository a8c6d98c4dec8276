/*
 * Records the value a suspended call resumes with and sets the sign bit of label. It then
 * re-enters CoroutineCalls.runSuspending with this same continuation object.
 */
package unnamed;

public final class ContinuationImpl3 extends ContinuationBase {
    public Object result;
    public Continuation3 continuation;
    public int label;
    public ContinuationImpl3(Continuation2 completion) {
        super(completion);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CoroutineCalls.runSuspending(0L, null, this);
    }
}
