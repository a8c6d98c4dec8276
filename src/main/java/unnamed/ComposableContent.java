/*
 * Re-renders a shadowed card as a two-argument composable lambda: each call forwards every
 * captured field to AppComponents.shadowCard, together with the composer it is handed. The second
 * argument is ignored; the changed flags come from the stored mask instead. Its bit 0 is forced on
 * before they are passed through ComposerUtils.updateChangedFlags.
 */
package unnamed;

public final class ComposableContent implements Function2 {
    public final Modifier modifier;
    public final long shadowColor;
    public final long background;
    public final float radius;
    public final Shape shape;
    public final float borderWidth;
    public final Border border;
    public final int flags;
    public final int mask;
    public ComposableContent(Modifier modifier, long shadowColor, long background, float radius, Shape shape, float borderWidth, Border border, int mask, int flags) {
        this.modifier = modifier;
        this.shadowColor = shadowColor;
        this.background = background;
        this.radius = radius;
        this.shape = shape;
        this.borderWidth = borderWidth;
        this.border = border;
        this.mask = mask;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composer, Object intValue) {
        // OR-ing in 1 sets bit 0 whatever mask holds, so mask 0 becomes 1 before the update.
        int changed = ComposerUtils.updateChangedFlags(this.mask | 1);
        AppComponents.shadowCard(this.modifier, this.shadowColor, this.background, this.radius, this.shape, this.borderWidth, this.border, (Composer) composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
