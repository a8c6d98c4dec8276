/*
 * Holds SuspendFetcher.fetch's locals across suspension points, including a buffer, a key, a key
 * array, an index, a phase and a count. invokeSuspend stores the resumed result, sets label's sign
 * bit and calls fetch again with this object.
 */
package unnamed;

public final class StateContinuation extends ContinuationBase {
    public SuspendFetcher stash;
    public StreamBuffer buffer;
    public String key;
    public String[] keys;
    public int index;
    public int phase;
    public int count;
    public Object result;
    public int label;
    public final SuspendFetcher owner;

    public StateContinuation(SuspendFetcher segmentFetcher, ContinuationBase continuation) {
        super(continuation);
        this.owner = segmentFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendFetcher.fetch(this.owner, null, 0, this);
    }
}
