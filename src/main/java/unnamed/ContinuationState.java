/*
 * Suspension frame for ContinuationRunner.run that keeps the resumed value and a state word
 * between resumptions.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase {
    public final ContinuationRunner owner;
    public int state;
    public OnValueChange callback;
    public Object input;

    public ContinuationState(ContinuationRunner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the top bit of state, then re-enters run with this frame as its last argument.
        this.state |= Integer.MIN_VALUE;
        return owner.run(null, 0f, null, this);
    }
}
