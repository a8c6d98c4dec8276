/*
 * Composable lambda that draws a Border in one of three ways, chosen by kind.
 */
package unnamed;

public final class ContentLambda implements it0 {
    public final int kind;
    public final Border content;

    /**
     * This constructor always picks kind 1, the branch that calls content.draw.
     */
    public ContentLambda(Border content) {
        this.kind = 1;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        // Both casts run before the switch, so an argument of the wrong type fails even in
        // branches that never use it.
        int kind = this.kind;
        b43 unit = b43.a;
        Border content = this.content;
        au0 composer = (au0) composerParam;
        Integer changed = (Integer) changedParam;
        switch (kind) {
            case 0:
                {
                    ContentUtils.render(content, composer, ComposerUtils.getString(439));
                    return unit;
                }
            case 1:
                {
                    int changedValue = changed;
                    // The second argument is false when the low two bits of changed equal 2:
                    // changed 2 or 6 gives false, while 0 or 5 gives true.
                    if (composer.O(changedValue & 1, (changedValue & 3) != 2)) {
                        Integer flags = 6;
                        content.draw(DefaultScope.INSTANCE, composer, flags);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            // Every kind other than 0 and 1 ends up here.
            default:
                {
                    BorderBox.render(content, composer, ComposerUtils.getString(7));
                    return unit;
                }
        }
    }

    /**
     * The middle argument is ignored, and kind is stored as given, unchecked.
     */
    public ContentLambda(Border content, int ignored, int kind) {
        this.kind = kind;
        this.content = content;
    }
}
