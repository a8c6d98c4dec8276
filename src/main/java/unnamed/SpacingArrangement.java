/*
 * A vertical Compose arrangement that stacks children back to back with no gaps. It aligns them to
 * the end of the space when kind is 0, and to the start for any other kind.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Density;

public final class SpacingArrangement implements Arrangement.Vertical {
    public final int kind;

    public SpacingArrangement() {
        this.kind = 1;
    }

    @Override
    public final void arrange(Density contentPainter, int totalSize, int[] sizes, int[] outPositions) {
        int index = 0;
        switch(this.kind) {
            case 0: {
                // children are packed against the end of the available space
                int sum = 0;
                for(int size : sizes) {
                    sum += size;
                }
                // For totalSize 100 and sizes 20 and 30, the sum is 50, so the positions are 50
                // and 70. If the children exceed the space, the first position is negative.
                int position = totalSize - sum;
                int outIndex = 0;
                while(index < sizes.length) {
                    int size = sizes[index];
                    outPositions[outIndex] = position;
                    position += size;
                    ++index;
                    ++outIndex;
                }
                return;
            }
            default: {
                // Positions are running sums from 0, so sizes 20 and 30 give 0 and 20.
                // outPositions must be at least as long as sizes.
                int outIndex = 0;
                int position = 0;
                while(index < sizes.length) {
                    int size = sizes[index];
                    outPositions[outIndex] = position;
                    position += size;
                    ++index;
                    ++outIndex;
                }
                return;
            }
        }
    }

    @Override
    public final String toString() {
        switch(this.kind) {
            case 0: {
                return "Arrangement#Bottom";
            }
            default: {
                return "Arrangement#Top";
            }
        }
    }
}
