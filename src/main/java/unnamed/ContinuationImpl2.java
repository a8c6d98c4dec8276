/*
 * Holds suspension state for a resumable call. invokeSuspend records the result, sets the sign bit
 * of label and re-enters ComposerUtils.resume with this object.
 */
package unnamed;

public final class ContinuationImpl2 extends ContinuationBase {
    public StateHolder state;
    public Owner owner;
    public Object result;
    public int label;

    public ContinuationImpl2(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ComposerUtils.resume(null, null, this);
    }
}
