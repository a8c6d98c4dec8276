/*
 * Exposes the byte formatting as a Function1 over a boxed Byte.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Formats one byte as two lower-case hex digits.
 */
public final class ByteFormatter implements Function1 {
    public final int kind;

    public ByteFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        // A negative byte prints as its unsigned value, so (byte) -1 gives ff.
        return String.format("%02x", (Byte) o);
    }
}
