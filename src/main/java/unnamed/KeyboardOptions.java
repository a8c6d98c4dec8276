/*
 * Keyboard settings value in which only the keyboard type varies. Equality, hash and string form
 * all depend on that one int, and every other option stays fixed.
 */
package unnamed;

public final class KeyboardOptions {
    public final int keyboardType;

    public KeyboardOptions(int i, int mask) {
        // If mask has the 4 bit set, the type resets to 0: (3, 4) stores 0, while (3, 0) stores 3.
        if ((mask & 4) != 0) {
            i = 0;
        }
        this.keyboardType = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof KeyboardOptions) {
                KeyboardOptions other = (KeyboardOptions) obj;
                return this.keyboardType == other.keyboardType;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The -1 terms are the same for every instance, so only keyboardType changes the hash,
        // just as in equals.
        int seed = Integer.hashCode(-1) * 961;
        return StringUtils2.hashCombine(-1, StringUtils2.hashCombine(this.keyboardType, seed, 31), 29791);
    }

    @Override
    public final String toString() {
        return "KeyboardOptions(capitalization=Unspecified, autoCorrectEnabled=null, keyboardType=" + KeyboardTypeNames.nameOf(this.keyboardType)
                + ", imeAction=Unspecified, platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)";
    }
}
