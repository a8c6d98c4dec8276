/*
 * Presents a lazy list's scroll state as an axis using estimated positions. Each item before the
 * first visible one counts as 500 units, plus the first visible item's pixel offset. The range
 * comes from a lazily computed value built from the state. scrollToItem delegates to the state's
 * scroll with default priority.
 */
package unnamed;

public final class ScrollAxisState implements ScrollAxis {

    public final ValueHolder scrollState;

    public final LazyValue lazyRange;

    public ScrollAxisState(ValueHolder state) {
        this.scrollState = state;
        int initializer = 19;
        this.lazyRange = ComposerUtils.lazyOf(new StateLambda(initializer, state));
    }

    @Override
    public final int getViewportSize() {
        // Viewport size is a packed long: vertical lists take the low 32 bits, other orientations
        // the high 32 bits.
        return (int)(this.scrollState.layoutInfo().orientation == ScrollOrientation.Vertical ? this.scrollState.layoutInfo().viewportSize() & 4294967295L : this.scrollState.layoutInfo().viewportSize() >> 32);
    }

    @Override
    public float getScrollPosition() {
        ValueHolder state = this.scrollState;

        // For example, first visible index 3 with offset 40 gives 3 * 500 + 40 = 1540.
        return state.firstVisibleItemIndex() * 500 + state.firstVisibleItemScrollOffset();
    }

    @Override
    public CollectionInfo getScrollRange() {
        return new CollectionInfo(((Number)this.lazyRange.getValue()).intValue(), 1);
    }

    @Override
    public final int getTrailingOffset() {
        ValueHolder state = this.scrollState;
        // The span from viewport start offset to end offset; for example, start -20 and end 980
        // give 1000.
        return -state.layoutInfo().viewportStartOffset + state.layoutInfo().viewportEndOffset;
    }

    @Override
    public float getFlingTarget() {
        ValueHolder state = this.scrollState;
        int index = state.firstVisibleItemIndex();
        int offset = state.firstVisibleItemScrollOffset();
        // While more content follows, the target lies 100 units past the current position. For
        // example, 1540 becomes 1640; otherwise it stays 1540.
        return state.canScrollForward() ? index * 500 + offset + 100.0F : index * 500 + offset;
    }

    @Override
    public Object scrollToItem(int index, ResumeHandle continuation) {
        EventRecord record = ValueHolder.DEFAULT_RECORD;
        ValueHolder state = this.scrollState;

        MutationPriority prio = MutationPriority.Default;
        SuspendBlockLambda block = new SuspendBlockLambda(state, index, null);
        Object res = state.scroll(prio, block, continuation);

        Unit result = Unit.INSTANCE;
        CoroutineSingletons2 suspended = CoroutineSingletons2.COROUTINE_SUSPENDED;

        // Any non-suspended result becomes Unit, so callers see either COROUTINE_SUSPENDED or
        // Unit.
        if (res != suspended) {
            res = result;
        }

        if (res == suspended) {
            return res;
        } else {
            return result;
        }
    }
}
