/*
 * Value wrapper that packs two ints into one long, the first in the high half and the second in
 * the low half. Equality and hashing use the packed long.
 */
package unnamed;

public final class IntPair {
    public final long packed;

    public IntPair(long j) {
        this.packed = j;
    }

    public static long pack(int i, int i2) {
        // Masking the second int keeps its sign bits out of the high half. For example, pack(1,
        // -1) gives 0x1_FFFFFFFF.
        return (i2 & 4294967295L) | ((long) i << 32);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof IntPair) && this.packed == ((IntPair) obj).packed;
    }

    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("(");
        long j = this.packed;
        // The shift recovers the high int; the mask and cast recover the low int.
        sb.append((int) (j >> 32));
        return StringUtils2.appendIntAndChar(sb.append(", "), (int) (j & 0xFFFFFFFFL), ')');
    }
}
