/*
 * Holds a cursor blink's shared state. alpha starts at 1.0f, fully opaque, and animate is fixed at
 * construction. jobRef is an AtomicReference, so code that starts or stops the blink can swap the
 * job atomically.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import java.util.concurrent.atomic.AtomicReference;

/** A text cursor's blink: its alpha, whether it animates, and the job now blinking it (SuspendFlowProducer stage 1). */
public final class SuspendSnapshot {
    public final AtomicReference jobRef = new AtomicReference();
    public final MutableFloatState alpha = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);
    public final boolean animate;

    public SuspendSnapshot(boolean animate) {
        this.animate = animate;
    }
}
