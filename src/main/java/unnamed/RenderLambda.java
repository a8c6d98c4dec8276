/*
 * Redraw callback for one of two composables, picked by the constructor used: the String overload
 * redraws a label and the TextStyleSpec overload redraws styled text. Each call replays the
 * captured arguments, setting bit 0 of the captured change flags before they pass through
 * ComposerUtils.interleaveBits.
 */
package unnamed;

public final class RenderLambda implements Function2 {
    public final int variant;

    public final Object first;

    public final Object second;

    public final long packedValue;

    public final int changed;

    public RenderLambda(long j, TextStyleSpec textStyleSpec, Border border, int i) {
        this.variant = 1;
        this.packedValue = j;
        this.first = textStyleSpec;
        this.second = border;
        this.changed = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AppComponents.drawLabel((String) this.first, this.packedValue, (Modifier) this.second, composer,
                        ComposerUtils.interleaveBits(this.changed | 1));
                return Unit.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ReleaseUtils.drawStyled(this.packedValue, (TextStyleSpec) this.first, (Border) this.second, composer2,
                        ComposerUtils.interleaveBits(this.changed | 1));
                return Unit.a;
        }
    }

    public RenderLambda(String str, long j, Modifier modifier, int i) {
        this.variant = 0;
        this.first = str;
        this.packedValue = j;
        this.second = modifier;
        this.changed = i;
    }
}
