/*
 * A continuation that stores the resumed result and re-enters fetchLatestAppVersion on its owner,
 * passing itself.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
    public final ForumShopApi owner;
    public ComposerEmpty scope;
    public Object result;
    public int label;

    public ResumableContinuation(ForumShopApi owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells the re-entered method that this continuation is being
        // resumed, not newly created.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchLatestAppVersion(this);
    }
}
