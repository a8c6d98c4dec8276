/*
 * Adapts a continuation as a coroutine that always reports itself active and hands values on to
 * it.
 */
package unnamed;

public class NestedSource extends CoroutineBase implements NestedSourceLink {
    public final Continuation2 target;

    public NestedSource(Continuation2 continuation2, CoroutineContextHolder coroutineContextHolder) {
        super(coroutineContextHolder, true);
        this.target = continuation2;
    }

    @Override
    public void deliverValue(Object value) {
        // Passes a success result to z70.B with the target as the completion. send, by contrast,
        // resumes the target directly.
        z70.B(ResultHelper.asCompletion(this.target), StackTraces.success(value));
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    public void onReset() {
    }

    @Override
    public void send(Object value) {
        this.target.resumeWith(StackTraces.success(value));
    }

    @Override
    public final NestedSourceLink unwrapped() {
        // Returns the target only when it is itself a NestedSourceLink, and null otherwise.
        NestedSourceLink nestedSourceLink = this.target instanceof NestedSourceLink ? ((NestedSourceLink)this.target) : null;
        return nestedSourceLink;
    }
}
