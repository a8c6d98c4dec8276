/*
 * Deferred call into ContentLayout.render. The constructor captures every render argument, and
 * invoke casts its first argument to a Composer and forwards the captured values with it.
 */
package unnamed;

public final class ContentInvoker implements Function2 {

    public final long alpha;
    public final boolean gestureState;
    public final Action0 layoutState;
    public final long offset;
    public final Modifier scrollSpec;
    public final Border shape;
    public final float size;
    public final TextStyleSpec textStyle;
    public final VisibilityState visible;
    public final DensityHolder density;

    public ContentInvoker(boolean gestureState, Action0 layoutState, Modifier scrollSpec, long offset, VisibilityState visible, DensityHolder density, TextStyleSpec textStyle, long alpha, float size, Border shape, int flags) {
        this.visible = visible;
        this.layoutState = layoutState;
        this.scrollSpec = scrollSpec;
        this.offset = offset;
        this.gestureState = gestureState;
        this.density = density;
        this.textStyle = textStyle;
        this.size = size;
        this.alpha = alpha;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        final Composer composer = (Composer) obj;
        ((Integer) obj1).getClass();
        // The changed mask handed to render always comes from the constant 49, never from the
        // incoming argument.
        final int changed = ComposerUtils.interleaveBits(49);
        ContentLayout.render(gestureState, layoutState, scrollSpec, offset, visible, density, textStyle, alpha, size, shape, composer, changed);

        return Unit.INSTANCE;
    }
}
