/*
 * Progress-bar range description whose current value and step count are fixed at zero. Only the
 * range field affects equality, hash and string form.
 */
package unnamed;

public final class ProgressRange {
    public static final ProgressRange DEFAULT = new ProgressRange(new eu());
    public final eu range;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProgressRange) {
            ProgressRange progressRange = (ProgressRange) obj;
            if (this.range.equals(progressRange.range)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode(0.0f) is 0, so the hash reduces to range.hashCode() * 31.
        int hashCode = Float.hashCode(0.0f) * 31;
        return (this.range.hashCode() + hashCode) * 31;
    }

    @Override
    public final String toString() {
        return "ProgressBarRangeInfo(current=0.0, range=" + this.range + ", steps=0)";
    }

    public ProgressRange(eu range) {
        this.range = range;
        // The NaN test checks the constant 0.0f, so it is never true and construction never throws
        // here.
        if (Float.isNaN(0.0f)) {
            InternalErrors.throwIllegalState("current must not be NaN");
            throw null;
        }
    }
}
