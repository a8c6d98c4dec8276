/*
 * Wraps a packed long color as a Timing. Alpha is read from the packed bits, the same raw long is
 * returned as the time, and the position is always null. Equality goes through ColorMath.equal,
 * while the hash uses the raw long.
 */
package unnamed;

public final class ColorStyle implements Timing {
    public final long value;

    public ColorStyle(long v) {
        this.value = v;
        // Rejects the value 16 through Checks.require, after the field has already been assigned.
        if (v == 16) {
            Checks.require("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public final float getAlpha() {
        return ColorMath.alphaOf(this.value);
    }

    @Override
    public final long getTimeMillis() {
        return this.value;
    }

    @Override
    public final Position getPosition() {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorStyle)) {
            return false;
        }
        return ColorMath.equal(this.value, ((ColorStyle) other).value);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "ColorStyle(value=" + ((Object) ColorMath.colorToString(this.value)) + ')';
    }
}
