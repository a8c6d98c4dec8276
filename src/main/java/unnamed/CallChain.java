/*
 * An abstract source of RealResponse plans for one CallState, with a deferredPlans queue available
 * to subclasses.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class CallChain {
    public final CallState call;
    public final ArrayDeque<RealResponse> deferredPlans = new ArrayDeque<>();

    public CallChain(CallState call) {
        this.call = call;
    }

    public abstract RealResponse next();

    public abstract boolean hasNext(RealResponse failedPlan);
}
