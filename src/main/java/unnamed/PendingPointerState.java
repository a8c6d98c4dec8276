/*
 * One slot in a collector table owned by a SharedFlowState. tryStart claims the slot by recording
 * the owner's current index, and lowers minCollectorIndex when that index is smaller. flushPending
 * frees the slot and returns whatever releaseIndex produces for the recorded index. A pendingStart
 * of -1 marks a free slot.
 */
package unnamed;

public final class PendingPointerState extends SlotBase {
    public long pendingStart = -1L;
    public Host tracker;

    @Override // unnamed.SlotBase
    public final boolean tryStart(SlotOwner owner) {
        SharedFlowState state = (SharedFlowState) owner;
        // A slot that already holds a start index is taken, so a second claim fails without
        // touching the owner.
        if (this.pendingStart >= 0) {
            return false;
        }
        long currentRecomposeScopeID = state.currentIndex;
        if (currentRecomposeScopeID < state.minCollectorIndex) {
            state.minCollectorIndex = currentRecomposeScopeID;
        }
        this.pendingStart = currentRecomposeScopeID;
        return true;
    }

    @Override // unnamed.SlotBase
    public final Continuation2[] flushPending(SlotOwner owner) {
        SharedFlowState state = (SharedFlowState) owner;
        long start = this.pendingStart;
        this.pendingStart = -1L;
        this.tracker = null;
        return state.releaseIndex(start);
    }
}
