/*
 * Holds the arguments for a navigation drawer and, when invoked with a Composer, passes all eleven
 * stored values plus that Composer to ComposerUtils.NavigationDrawerContent, then returns Unit.
 */
package unnamed;

public final class ContentLambda2 implements Function2 {
    public final ContentScope scope;
    public final Modifier modifier;
    public final DrawerPalette palette;
    public final RazorpayPaymentHandler stateHolder;
    public final Callback onAction;
    public final ContinuationRunner navigator;
    public final boolean enabled;
    public final RazorpayPaymentHandler secondaryState;
    public final AppStrings strings;
    public final Border theme;
    public final Shape viewModel;

    public ContentLambda2(ContentScope scope, Modifier modifier, Shape shape, RazorpayPaymentHandler stateHolder, Callback onAction, ContinuationRunner navigator, boolean enabled, DrawerPalette palette, RazorpayPaymentHandler secondaryState, AppStrings strings, Border border, int flags) {
        this.scope = scope;
        this.modifier = modifier;
        // The Shape argument is stored in viewModel and the Border in theme; invoke passes them
        // back in the constructor's order.
        this.viewModel = shape;
        this.stateHolder = stateHolder;
        this.onAction = onAction;
        this.navigator = navigator;
        this.enabled = enabled;
        this.palette = palette;
        this.secondaryState = secondaryState;
        this.strings = strings;
        this.theme = border;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is ignored; the changed flags come from interleaveBits(1),
        // not from the constructor's flags argument, which is not stored.
        ComposerUtils.NavigationDrawerContent(this.scope, this.modifier, this.viewModel, this.stateHolder, this.onAction, this.navigator, this.enabled, this.palette, this.secondaryState, this.strings, this.theme, composer, ComposerUtils.interleaveBits(1));
        return Unit.INSTANCE;
    }
}
