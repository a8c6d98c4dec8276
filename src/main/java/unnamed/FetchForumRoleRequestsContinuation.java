/*
 * Suspension state for ForumShopApi.fetchForumRoleRequests. On resume it records the result, sets
 * the sign bit of label and re-enters that method with itself.
 */
package unnamed;

public final class FetchForumRoleRequestsContinuation extends ContinuationBase {

    public final ForumShopApi owner;
    public Object result;
    public SuspendedState state;
    public int label;

    public FetchForumRoleRequestsContinuation(ForumShopApi owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return owner.fetchForumRoleRequests(this);
    }
}
