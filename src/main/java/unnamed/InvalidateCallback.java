/*
 * Two callbacks for a ripple-bearing node, chosen by id. Id 0 attaches or removes the ripple to
 * follow the current ripple configuration. Id 1 returns the alpha the ripple should use. Id 0
 * hands an id 1 instance to each ripple it creates, so the alpha is read again from the node
 * whenever the ripple asks.
 */
package unnamed;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.RippleDefaults;
import androidx.compose.material3.RippleKt;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvalidateCallback implements Function0 {
    public final InvalidatingNode node;
    public final int id;

    public InvalidateCallback(InvalidatingNode node, int id) {
        this.node = node;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Read through the node, so the configuration comes from the composition the node is
        // attached to; both cases start from it.
        RippleConfiguration configuration = CompositionLocalConsumerModifierNodeKt.currentValueOf(this.node, RippleKt.getLocalRippleConfiguration());
        switch (this.id) {
            case 0:
                // A null configuration removes the ripple entirely.
                if (configuration == null) {
                    this.node.setRipple(null);
                } else if (this.node.invalidator == null) {
                    this.node.setRipple(RippleNodes.create(this.node.owner, this.node.enabled, this.node.progress, new MagnifierHandle(29, this.node), new InvalidateCallback(this.node, 1)));
                }
                return Unit.INSTANCE;
            case 1:
                RippleAlpha alpha = configuration != null ? configuration.getRippleAlpha() : null;
                // Falls back to the library default when there is no configuration or the
                // configuration sets no alpha.
                return alpha != null ? alpha : RippleDefaults.INSTANCE.getRippleAlpha();
            default:
                throw new IllegalStateException("Unknown callback " + this.id);
        }
    }
}
