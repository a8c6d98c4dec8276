/*
 * Resumption object for a suspended DeadlineScope call: resume stores the result, sets the sign
 * bit of stateBits and re-enters owner.runSuspended with itself.
 */
package unnamed;

public final class FlowCollectorContinuation extends ContinuationBase {
    public Continuation3 collector;
    public Object value;
    public int stateBits;
    public final DeadlineScope owner;

    public FlowCollectorContinuation(DeadlineScope scope, ContinuationBase ownerState) {
        super(ownerState);
        owner = scope;
    }

    @Override
    public final Object resume(Object res) {
        value = res;
        stateBits |= Integer.MIN_VALUE;
        return owner.runSuspended(this);
    }
}
