/*
 * Renders a consent screen from two composable bodies, chosen by switchId. Branch 0 emits a
 * centered column holding the logo, a label, a title and a hint, then a panel whose content is a
 * new instance of this class with switchId 1. That instance runs the default branch: three badge
 * lines, a row of two link labels, a checkbox bound to agreedState, and a full-width button that
 * receives the agreement flag. The navigator, onAgree and agreedState given to branch 0 pass
 * unchanged into the nested instance and on into its remembered actions.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PrivacyConsentScreen implements Function3 {
    /**
     * 0 selects the header body; any other value selects the consent body, which is what the
     * instance built with 1 in branch 0 runs.
     */
    public final int switchId;
    public final AppServices navigator;
    public final Function0 onAgree;

    /**
     * Holds a Boolean. Both the checkbox and the button read it during composition, so a change to
     * it recomposes the default branch.
     */
    public final MutableState agreedState;


    public PrivacyConsentScreen(AppServices accountViewModel, Function0 listingCallback, MutableState mutableState, int i) {
        this.switchId = i;
        this.navigator = accountViewModel;
        this.onAgree = listingCallback;
        this.agreedState = mutableState;
    }

    /**
     * obj is the ColumnScope, obj2 the Composer and obj3 the Integer change flags; both branches
     * return Unit.
     */
    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.switchId;
        Unit unit = Unit.INSTANCE;
        MutableState agreedState = this.agreedState;
        Function0 onAgree = this.onAgree;
        AppServices navigator = this.navigator;
        switch (i) {
            case 0:
                ColumnScope ScaffoldWithAuroraGradient = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // getClass() is used only to throw a NullPointerException when the scope is null.
                ScaffoldWithAuroraGradient.getClass();
                // When shouldExecute returns false, skipToGroupEnd keeps the previous output and
                // nothing below runs.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    Modifier buildAnimatedModifier = AppComponents.buildAnimatedModifier(0, composer, 54);
                    // The column spaces its children by 10 and centers them horizontally.
                    MeasurePolicy columnPolicy = ColumnPolicies.create(new SpacedArrangement(10.0f, true, new IndexedLambda(3)), Alignments.centerHorizontally, composer, 6);
                    // The composer's long key hash is narrowed to an int so it can be stored on
                    // the node.
                    int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localScope = composer.getCurrentCompositionLocalMap();

                    Modifier dataStreamConfig = ResultContract.materializeModifier(composer, buildAnimatedModifier);
                    ComposeNodes.Instance.getClass();
                    Function0 factoryInstance = NodeSetters.Constructor;
                    // A node is created only on first insertion and reused on recomposition. Every
                    // node set after this must come before the matching endNode().
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factoryInstance);
                    } else {
                        composer.useNode();
                    }
                    // These four setters run on both insertion and reuse, so the node always
                    // receives the current policy, locals, key hash and modifier.
                    ComposerParcelizer.set(NodeSetters.Measure, composer, columnPolicy);
                    ComposerParcelizer.set(NodeSetters.Density, composer, localScope);
                    Integer boxedKeyHash = compoundKeyHash;
                    ComposerParcelizer.set(NodeSetters.CompositeKeyHash, composer, boxedKeyHash);
                    ComposerParcelizer.set(NodeSetters.SetModifier, composer, dataStreamConfig);
                    // Everything emitted from here up to endNode() becomes a child of the column.
                    AppComponents.drawAppLogo(56.0f, 14.0f, composer, 54, 0);
                    AppComponents.drawUppercaseLabel("DPDP Privacy", 0L, null, composer, 6);
                    TextStyle contentPadding = Fonts.lineHeight(30, 6);
                    TextComposables.Text("Welcome to Skyvane", null, ((AppColors) composer.consume(AppTheme.themeShapes)).text, 0L, 0L, null, 0L, 0, false, 0, 0, contentPadding, composer, 6, 0, 131066);
                    AppComponents.drawHint("Skyvane processes the personal data you submit to run accounts, wallet, checkout, marketplace, bookings, support, payment verification, security, and legal compliance features.", 14.0f, null, 0L, composer, 48, 12);
                    composer.endNode();
                    // Runs after endNode(), so the panel is a sibling of the column, not a child.
                    // Its content is a remembered lambda, under a fixed key, wrapping a switchId 1
                    // instance.
                    AppComponents.drawPanel(AppComponents.buildAnimatedModifier(1, composer, 54), 0L, 0L, 0.0f, null, 0.0f, ComposableLambdas.remember(-839084841, new PrivacyConsentScreen(navigator, onAgree, agreedState, 1), composer), composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                ColumnScope ScaffoldWithAuroraGradient2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                ScaffoldWithAuroraGradient2.getClass();
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    // The loop sits in its own replaceable group, closed by endReplaceableGroup(), so
                    // the slot layout around it stays stable.
                    composer2.startReplaceableGroup(1093331761);
                    // Each of the three fixed strings is drawn as a badge in the theme's primary
                    // colour, read once per item.
                    Iterator it = ListUtils.listOf(new String[]{"Your session and settings stay on this phone and are never included in backups.", "Payments go through the gateway's own secure page (Razorpay, Cashfree or PayU); the app never sees your card or UPI PIN.", "You can request access, correction, erasure, grievance redressal, or consent withdrawal."}).iterator();
                    while (it.hasNext()) {
                        AppComponents.drawBadge((String) it.next(), ((AppColors) composer2.consume(AppTheme.themeShapes)).primary, 0L, 13.5f, composer2, 3072, 4);
                    }
                    composer2.endReplaceableGroup();
                    // The link row spaces its items by 16 and centers them vertically.
                    MeasurePolicy rowPolicy = RowPolicies.create(new SpacedArrangement(16.0f, true, new IndexedLambda(3)), Alignments.centerVertically, composer2, 6);
                    int compoundKeyHash2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localScope2 = composer2.getCurrentCompositionLocalMap();
                    Modifier baseModifier = Modifier.Companion;

                    Modifier dataStreamConfig2 = ResultContract.materializeModifier(composer2, baseModifier);
                    ComposeNodes.Instance.getClass();
                    Function0 factoryInstance2 = NodeSetters.Constructor;
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factoryInstance2);
                    } else {
                        composer2.useNode();
                    }
                    ComposerParcelizer.set(NodeSetters.Measure, composer2, rowPolicy);
                    ComposerParcelizer.set(NodeSetters.Density, composer2, localScope2);
                    Integer boxedKeyHash2 = compoundKeyHash2;
                    ComposerParcelizer.set(NodeSetters.CompositeKeyHash, composer2, boxedKeyHash2);
                    ComposerParcelizer.set(NodeSetters.SetModifier, composer2, dataStreamConfig2);
                    // changed(navigator) is true when the navigator differs from the last
                    // composition. Together with the empty-sentinel test, the action is rebuilt
                    // only then or on first composition.
                    boolean termsChanged = composer2.changed(navigator);
                    Object termsAction = composer2.rememberedValue();
                    Object empty = ComposerEmptyHolder.empty;
                    if (termsChanged || termsAction == empty) {
                        termsAction = new ScreenAction(navigator, 20);
                        composer2.updateRememberedValue(termsAction);
                    }
                    // The Terms and Privacy actions differ only in the int passed to ScreenAction,
                    // 20 against 21.
                    AppComponents.drawLabel("Terms", 0L, 13.5f, (Function0) termsAction, composer2, 390);
                    boolean privacyChanged = composer2.changed(navigator);
                    Object privacyAction = composer2.rememberedValue();
                    if (privacyChanged || privacyAction == empty) {
                        privacyAction = new ScreenAction(navigator, 21);
                        composer2.updateRememberedValue(privacyAction);
                    }
                    AppComponents.drawLabel("Privacy policy", 0L, 13.5f, (Function0) privacyAction, composer2, 390);
                    composer2.endNode();
                    // Reading the state here ties this composition to agreedState, so toggling it
                    // redraws the checkbox.
                    boolean agreed = ((Boolean) agreedState.getValue()).booleanValue();
                    Object toggleAction = composer2.rememberedValue();
                    // Built only when the slot is empty and never keyed on any input, so it keeps
                    // the agreedState instance it was first given.
                    if (toggleAction == empty) {
                        toggleAction = new AgreedToggle(agreedState, 25);
                        composer2.updateRememberedValue(toggleAction);
                    }
                    AppComponents.drawCheckboxRow("I agree to the Terms & Conditions and the Privacy Policy.", agreed, (Function1) toggleAction, false, 13.5f, composer2, 24966, 8);
                    // The same agreement flag goes into two separate parameters of
                    // drawActionButton.
                    boolean booleanValue = ((Boolean) agreedState.getValue()).booleanValue();
                    boolean booleanValue2 = ((Boolean) agreedState.getValue()).booleanValue();
                    Modifier fillModifier = Listener.fillMaxWidth(baseModifier, 1.0f);
                    // The non-short-circuit | makes both changed() calls run on every pass, so the
                    // composer's slot sequence stays the same whatever the first result is.
                    boolean changed = composer2.changed(navigator) | composer2.changed(onAgree);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new ScreenAction(navigator, onAgree);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // fillMaxWidth(baseModifier, 1.0f) stretches the button across the full width
                    // of the row's parent.
                    AppComponents.drawActionButton("Agree and continue", (Function0) rememberedValue, fillModifier, null, null, booleanValue, false, booleanValue2, null, composer2, 390, 344);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
