/*
 * A mutable int location where Integer.MIN_VALUE means no location. hasLocation tests for that
 * value, and toString appends the raw number to the default object string.
 */
package unnamed;

public final class OptionalLocation {
    public int location;

    public OptionalLocation(int location) {
        this.location = location;
    }

    public final boolean hasLocation() {
        return this.location != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        return super.toString() + "{ location = " + this.location + " }";
    }
}
