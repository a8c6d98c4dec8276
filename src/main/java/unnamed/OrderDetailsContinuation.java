/*
 * Stores the resumed value, sets the sign bit of label, and re-enters AnimationRunner.run with
 * this object as its only non-null argument.
 */
package unnamed;

public final class OrderDetailsContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public SuspendBlock scope;

    public OrderDetailsContinuation(ContinuationRef continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AnimationRunner.run(null, null, this);
    }
}
