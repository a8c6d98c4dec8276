/*
 * A composable body with two variants, chosen by the constructor's argument order. Variant 0 shows
 * an icon, a security-code heading and a code derived from two keys held in the state. Variant 1
 * shows a blocked-accounts list with loading, empty and per-account rows. invoke receives a
 * BoxScope, the Composer and a change-flags integer, and it skips the body when the composer
 * allows. The state's value type depends on the variant, and each startReusableNode must be paired
 * with an endNode in the same order.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.security.SecureRandom;
import java.util.List;

public final class ScreenContent implements Function3 {
    /**
     * 0 selects the security-code screen; any other value selects the blocked-accounts screen.
     */
    public final int variant;
    public final MutableState state;
    public final ColorScheme resources;

    /**
     * Variant 1: the state must hold a List of AccountEntry, or null while loading.
     */
    public ScreenContent(MutableState mutableState, ColorScheme colorScheme) {
        this.variant = 1;
        this.state = mutableState;
        this.resources = colorScheme;
    }

    /**
     * Variant 0: the state must hold an ArticleData with both keys, or null.
     */
    public ScreenContent(ColorScheme colorScheme, MutableState mutableState) {
        this.variant = 0;
        this.resources = colorScheme;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String text;
        switch (this.variant) {
            case 0:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                Integer num = (Integer) obj3;
                // Throws NullPointerException if the scope is null; the scope is not used
                // otherwise.
                boxScope.getClass();
                int intValue = num.intValue();
                // The body runs only when shouldExecute allows it, given whether (flags & 17)
                // differs from 16 and the lowest flag bit; otherwise the group is skipped below.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Builds a centered box measure policy and the values its node needs: the
                    // composite key hash, the current composition locals and the materialized
                    // modifier.
                    MeasurePolicy a = BoxLayouts.measurePolicy(StackTraces.BOX, Alignments.CENTER, composer, 48);
                    int i = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap composerScope = composer.getCurrentCompositionLocalMap();
                    Modifier e = Constants2.materialize(composer, Arrangements.DEFAULT);
                    Providers.CURRENT.getClass();
                    NodeFactory nodeFactory = ComposeNodes.CONSTRUCTOR;
                    // A new node is created while the composer is inserting; on recomposition the
                    // existing node is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The setters must run after the node is created or reused and before its
                    // children are emitted; the key is set before the node is applied.
                    NodeUtils.set(ComposeNodes.SET_MEASURE_POLICY, composer, a);
                    NodeUtils.set(ComposeNodes.SET_STYLE, composer, composerScope);
                    Integer valueOf = Integer.valueOf(i);
                    NodeUtils.set(ComposeNodes.SET_KEY, composer, valueOf);
                    NodeUtils.apply(composer, ComposeNodes.APPLY_NODE);
                    NodeUtils.set(ComposeNodes.SET_MODIFIER, composer, e);
                    ImageVector key = ResultHelper.newKey();
                    long j = this.resources.surface;
                    // The icon is tinted with the scheme's surface color and padded by 18.
                    Painters.paint(key, null, Listener.padding(Arrangements.DEFAULT, 18.0f), j, composer, 432, 0);
                    NodeUtils.spacer(composer, Listener.size(8.0f));
                    AppComponents.drawCounter("This phone's security code", 18, 0L, composer, 54);
                    // Closes the box holding the icon, spacer and heading, so the code text and
                    // explanation are emitted after it.
                    composer.endNode();
                    ArticleData keys = (ArticleData) this.state.getValue();
                    // With both keys present the code is computed by EcCrypto.hashPair; while the
                    // state is null a setting-up placeholder is shown instead.
                    if (keys != null) {
                        SecureRandom securerandom = EcCrypto.RANDOM;
                        text = EcCrypto.hashPair(keys.primaryKey, keys.secondaryKey);
                    } else {
                        text = "Setting up\u2026";
                    }
                    AppComponents.drawStyledText(text, 16.0f, 0L, TextColors.SECONDARY, composer, 3120, 4);
                    AppComponents.drawLabelRow("Messages are end-to-end encrypted. Someone you message can compare this code with the one shown for your device in their conversation to confirm nobody else holds the key.", 12.5f, null, 0L, composer, 54, 12);
                    break;
                } else {
                    // Nothing is emitted; the composer keeps this group's previous output.
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                BoxScope boxScope2 = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                Integer num2 = (Integer) obj3;
                boxScope2.getClass();
                int intValue2 = num2.intValue();
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    // The heading and description are shown in all three list states.
                    AppComponents.drawCounter("Blocked accounts", 18, 0L, composer2, 54);
                    AppComponents.drawLabelRow("People you blocked can't message you, and you don't see their posts or listings.", 13.0f, null, 0L, composer2, 54, 12);
                    List<AccountEntry> list = (List) this.state.getValue();
                    // Null means still loading, an empty list means nobody is blocked, and
                    // otherwise one row is drawn per entry. Each case opens its own replace group
                    // with a distinct key, so switching cases replaces the content instead of
                    // updating it.
                    if (list == null) {
                        composer2.startReplaceGroup(1665350745);
                        AppComponents.drawLabelRow("Loading\u2026", 13.0f, null, 0L, composer2, 54, 12);
                        composer2.endReplaceGroup();
                    } else if (list.isEmpty()) {
                        composer2.startReplaceGroup(1665352686);
                        AppComponents.drawLabelRow("You haven't blocked anyone.", 13.5f, null, 0L, composer2, 54, 12);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(86419770);
                        for (AccountEntry entry : list) {
                            // Each entry gets an outer centered box that holds an inner node with
                            // the names and, when the entry has a username, a button.
                            MeasurePolicy a2 = BoxLayouts.measurePolicy(StackTraces.BOX, Alignments.CENTER, composer2, 48);
                            int i2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                            CompositionLocalMap composerScope2 = composer2.getCurrentCompositionLocalMap();
                            Modifier e2 = Constants2.materialize(composer2, Arrangements.DEFAULT);
                            Providers.CURRENT.getClass();
                            NodeFactory nodeFactory2 = ComposeNodes.CONSTRUCTOR;
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(nodeFactory2);
                            } else {
                                composer2.useNode();
                            }
                            NodeSetter measurePolicySetter = ComposeNodes.SET_MEASURE_POLICY;
                            NodeUtils.set(measurePolicySetter, composer2, a2);
                            NodeSetter styleSetter = ComposeNodes.SET_STYLE;
                            NodeUtils.set(styleSetter, composer2, composerScope2);
                            Integer valueOf2 = Integer.valueOf(i2);
                            NodeSetter keySetter = ComposeNodes.SET_KEY;
                            NodeUtils.set(keySetter, composer2, valueOf2);
                            NodeAction applyAction = ComposeNodes.APPLY_NODE;
                            NodeUtils.apply(composer2, applyAction);
                            NodeSetter modifierSetter = ComposeNodes.SET_MODIFIER;
                            NodeUtils.set(modifierSetter, composer2, e2);
                            WeightModifier weightModifier = new WeightModifier(1.0f, true);
                            // The inner node uses a RowLayouts measure policy with a weight
                            // modifier of 1, and reuses the outer node's factory and setters.
                            MeasurePolicy horizontalEndArrangement = RowLayouts.measurePolicy(StackTraces.ROW, Alignments.START, composer2, 0);
                            int i3 = Long.hashCode(composer2.getCompositeKeyHashCode());
                            CompositionLocalMap composerScope3 = composer2.getCurrentCompositionLocalMap();
                            Modifier e3 = Constants2.materialize(composer2, weightModifier);
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(nodeFactory2);
                            } else {
                                composer2.useNode();
                            }
                            NodeUtils.set(measurePolicySetter, composer2, horizontalEndArrangement);
                            NodeUtils.set(styleSetter, composer2, composerScope3);
                            // Sets the key hash and applies the node through one helper instead of
                            // the separate set and apply calls used for the outer node.
                            StringUtils2.setCompositeKeyHash(i3, composer2, keySetter, composer2, applyAction);
                            NodeUtils.set(modifierSetter, composer2, e3);
                            String displayName = entry.displayName;
                            String username = entry.username;
                            TextStyle textStyle = TextStyles.create(14.0f, TextColors.SECONDARY, 0.0f, 4);
                            // The display name uses the scheme's onSurface color with a 14-point
                            // secondary style.
                            TextFields.basicText(displayName, null, this.resources.onSurface, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer2, 0, 0, 131066);
                            // Both branches open a group, with different keys for rows with and
                            // without a username, and the single endReplaceGroup below closes
                            // whichever was opened.
                            if (username == null) {
                                composer2.startReplaceGroup(437591561);
                            } else {
                                composer2.startReplaceGroup(437591562);
                                AppComponents.drawLabelRow("@" + username, 12.5f, null, 0L, composer2, 48, 12);
                            }
                            composer2.endReplaceGroup();
                            // Closes the inner node; the outer box stays open for the button.
                            composer2.endNode();
                            // The button is shown only for entries that have a username; otherwise
                            // an empty group keeps the group structure the same.
                            if (username == null) {
                                composer2.startReplaceGroup(-2041724969);
                                composer2.endReplaceGroup();
                            } else {
                                composer2.startReplaceGroup(-2041724968);
                                // The UnblockAction is rebuilt only when the entry changed or
                                // nothing was stored yet, so recomposition keeps the same
                                // callback.
                                boolean changed = composer2.changed(entry);
                                Object rememberedValue = composer2.rememberedValue();
                                if (changed || rememberedValue == ComposerEmptyHolder.EMPTY) {
                                    // The action captures this screen's state and the entry.
                                    rememberedValue = new UnblockAction(28, this.state, entry);
                                    composer2.updateRememberedValue(rememberedValue);
                                }
                                // The button's label is the username itself.
                                Defaults2.textButton(username, true, (OnValueChange) rememberedValue, null, composer2, 48);
                                composer2.endReplaceGroup();
                            }
                            // Closes the outer box for this entry before the next one starts.
                            composer2.endNode();
                        }
                        composer2.endReplaceGroup();
                    }
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
