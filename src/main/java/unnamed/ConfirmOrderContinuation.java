/*
 * Suspension state for ForumShopApi.confirmOrderPayment. On resume, invokeSuspend stores the
 * result, sets the sign bit of label and calls that method again with itself as the continuation.
 */
package unnamed;

public final class ConfirmOrderContinuation extends ContinuationBase {

    public final ForumShopApi owner;
    public Object result;
    public int label;

    public ConfirmOrderContinuation(ForumShopApi owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return owner.confirmOrderPayment(null, null, null, null, this);
    }
}
