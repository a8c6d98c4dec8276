/*
 * MutableState that forwards every read and write to its delegate. It also acts as a coroutine
 * scope whose context is the holder passed in.
 */
package unnamed;

public final class ScopedState implements MutableState, CoroutineScope {
    public final MutableState delegate;
    public final CoroutineContextHolder context;

    public ScopedState(MutableState mutableState, CoroutineContextHolder coroutineContextHolder) {
        this.delegate = mutableState;
        this.context = coroutineContextHolder;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final CoroutineContextHolder getContext() {
        return this.context;
    }

    @Override
    public final void setValue(Object value) {
        this.delegate.setValue(value);
    }
}
