/*
 * Callback that renders a border from the captured enabled flag, shape and defaults, using the
 * Composer it receives. The cast in invoke rejects a non-Integer second argument. Before passing
 * changed through ComposerUtils.interleaveBits, invoke sets its lowest bit, then returns
 * Unit.INSTANCE.
 */
package unnamed;

public final class ComposableInvoker implements ActionCallback {
    public final boolean enabled;
    public final Border shape;
    public final int changed;
    public final int defaults;

    public ComposableInvoker(boolean enabled, Border shape, int changed, int defaults) {
        this.enabled = enabled;
        this.shape = shape;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        ((Integer) i).getClass();
        BordersKt.renderBorder(this.enabled, this.shape, composer, ComposerUtils.interleaveBits(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
