/*
 * The outcome of one connection step: the plan tried, the plan to try next, and the error raised.
 */
package unnamed;

public final class ResponseResult {
    public final RealResponse plan;
    public final RealResponse nextPlan;
    public final Throwable throwable;

    public ResponseResult(RealResponse plan, RealResponse nextPlan, Throwable throwable) {
        this.plan = plan;
        this.nextPlan = nextPlan;
        this.throwable = throwable;
    }
}
