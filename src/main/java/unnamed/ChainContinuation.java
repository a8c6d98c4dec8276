/*
 * Holds one owner routine's locals across suspension points; invokeSuspend stores the result and
 * re-enters owner.resume with this object.
 */
package unnamed;

public final class ChainContinuation extends ContinuationBase {
    public FirstStep first;
    public ImageRequest second;
    public Helper helper;
    public Image store;
    public int step;
    public Object result;
    public int label;
    public final ChainOwner owner;

    public ChainContinuation(ChainOwner imageBuilder, ContinuationBase continuation) {
        super(continuation);
        this.owner = imageBuilder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as a resumed state rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, 0, this);
    }
}
