/*
 * Unit tests that call ComposerUtils static helpers directly with fixed inputs and share no state:
 * line-boundary search in text, rearranging bits in changed flags, unsigned and float-to-long
 * conversions, and a guard on the parallelism level.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ComposerUtilsTest {
    @Test
    public void lineBoundsStopAtNewlinesAndTextEnds() {
        // In "ab\ncd" the newline sits at index 2, so the line end from 0 is 2. From index 3 no
        // newline follows, so the text length 5 comes back.
        assertEquals(2, ComposerUtils.indexOfLineEnd("ab\ncd", 0));
        assertEquals(5, ComposerUtils.indexOfLineEnd("ab\ncd", 3));
        assertEquals(3, ComposerUtils.indexOfLineStart("ab\ncd", 4));
        assertEquals(0, ComposerUtils.indexOfLineStart("ab\ncd", 2));
    }

    @Test
    public void changedFlagsMoveUncertainBitsToChangedOnes() {
        // In each three-bit group a set top bit moves into the middle bit: 0b100 becomes 0b010,
        // 0b110 is left as it is, and in 0b100_001 only the upper group changes.
        assertEquals(0b010, ComposerUtils.interleaveBits(0b100));
        assertEquals(0b110, ComposerUtils.interleaveBits(0b110));
        assertEquals(0b010_001, ComposerUtils.interleaveBits(0b100_001));
    }

    @Test
    public void unsignedLongsConvertAboveSignedRange() {
        // Read as unsigned, -1L is 2^64-1, which rounds to 2^64 as a double. The first float's
        // IEEE bits fill the high half (1.0f is 0x3F800000), and a negative second float is not
        // sign-extended into the high half.
        assertEquals(1.8446744073709552E19, ComposerUtils.toUnitDouble(-1L), 0.0);
        assertEquals(0x3F80000040000000L, ComposerUtils.packFloatsToLong(1.0f, 2.0f));
        assertEquals(0xBF800000L, ComposerUtils.packFloatsToLong(0.0f, -1.0f));
    }

    @Test
    public void parallelismBelowOneIsRejected() {
        ComposerUtils.requirePositiveParallelism(1);
        // The message carries the rejected value, here 0.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> ComposerUtils.requirePositiveParallelism(0));
        assertEquals("Expected positive parallelism level, but got 0", e.getMessage());
    }
}
