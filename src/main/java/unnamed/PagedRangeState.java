/*
 * Observable range around an index, snapped to pages of 30. The range runs from 100 before the
 * page start, never below 0, to 130 after it.
 */
package unnamed;

public final class PagedRangeState implements ObservableValue {
    public final StateBox state;
    public int index;

    public PagedRangeState(int index) {
        // For index 75, pageStart is 60, so the range is 0 to 190. For index 200, pageStart is
        // 180, so the range is 80 to 310.
        int pageStart = index / 30 * 30;
        int rangeStart = Math.max(pageStart - 100, 0);
        int rangeEnd = pageStart + 130;
        PageRange range = BitUtils.rangeOf(rangeStart, rangeEnd);
        this.state = new StateBox(range, StatePolicies.structuralEqualityPolicy);
        this.index = index;
    }

    public final void setIndex(int index) {
        // Only a changed index recomputes and stores a new range.
        if (index != this.index) {
            this.index = index;
            int pageStart = index / 30 * 30;
            int rangeStart = Math.max(pageStart - 100, 0);
            int rangeEnd = pageStart + 130;
            PageRange range = BitUtils.rangeOf(rangeStart, rangeEnd);
            this.state.setValue(range);
        }

    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }
}
