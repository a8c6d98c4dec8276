/*
 * Continuation for FlowSource.process: invokeSuspend records the resumed result, sets bit 31 of
 * label while keeping its lower bits, and re-enters process with itself.
 */
package unnamed;

public final class FlowContinuation extends Continuation2 {
    public PendingCollector collector;
    public Object result;
    public final FlowSource source;
    public int label;

    public FlowContinuation(FlowSource flowSource, Continuation2 completion) {
        super(completion);
        this.source = flowSource;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.process(this);
    }
}
