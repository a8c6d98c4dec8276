/*
 * A delegating modifier node that keeps an owner InteractionSource, an enabled flag and a
 * RippleColor, and hosts at most one delegated child node. On attach, and whenever observed reads
 * change, it subscribes to reads again through a fresh InvalidateCallback.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.ObserverModifierNode;
import androidx.compose.ui.node.ObserverModifierNodeKt;

public final class InvalidatingNode extends DelegatingNode implements CompositionLocalConsumerModifierNode, ObserverModifierNode {
    public DelegatableNode invalidator;
    public final InteractionSource owner;
    public final boolean enabled;
    public final float progress;
    public final RippleColor interactionSource;

    public InvalidatingNode(InteractionSource owner, boolean enabled, RippleColor interactionSource) {
        this.owner = owner;
        this.enabled = enabled;
        // Always NaN, because the field is final and the constructor is its only writer.
        this.progress = Float.NaN;
        this.interactionSource = interactionSource;
    }

    @Override
    public final void onAttach() {
        // Attaching and changes to the observed configuration both lead to the same update through a new callback.
        ObserverModifierNodeKt.observeReads(this, new InvalidateCallback(this, 0));
    }

    @Override
    public final void onObservedReadsChanged() {
        // observeReads must be called again after each change so that the reads made this time are
        // tracked.
        ObserverModifierNodeKt.observeReads(this, new InvalidateCallback(this, 0));
    }

    public final void setRipple(DelegatableNode ripple) {
        // The previous delegate is removed first so at most one stays attached; passing null only
        // clears it.
        if (this.invalidator != null) {
            undelegate(this.invalidator);
        }
        this.invalidator = ripple == null ? null : delegate(ripple);
    }
}
