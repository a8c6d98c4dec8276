/*
 * A value pairing an int kind with an animated flag, with two shared constants: STATIC (kind 2,
 * not animated) and ANIMATED (kind 1, animated). Equality compares both fields.
 */
package unnamed;

public final class TextMotion {
    public final int kind;
    public final boolean animated;
    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);

    public TextMotion(int i, boolean z) {
        this.kind = i;
        this.animated = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TextMotion) {
            TextMotion textMotion = (TextMotion) obj;
            int i = textMotion.kind;
            if (this.kind == i) {
                if (this.animated == textMotion.animated) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: STATIC hashes to 2 × 31 + Boolean.hashCode(false).
        return Boolean.hashCode(this.animated) + (Integer.hashCode(this.kind) * 31);
    }

    @Override
    public final String toString() {
        // Only exact matches of the two constants get a name; a mix such as kind 2 with animated
        // true prints "Invalid".
        if (equals(STATIC)) {
            return "TextMotion.Static";
        }
        return equals(ANIMATED) ? "TextMotion.Animated" : "Invalid";
    }
}
