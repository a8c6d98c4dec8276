/*
 * Renders one of three marketing sections inside a column, using text and badge colours from the
 * shared AppColors. Each call reads the change flags in the Integer argument to decide whether to
 * emit content or skip to the end of the group. Action buttons get NavigateAction click handlers
 * over the shared EventChannel. These handlers are cached in the composer's remembered slots, so
 * they are rebuilt only when the channel instance changes. Branches 0 and 1 emit a row layout node
 * by hand, attaching its measure policy, locals, key hash and modifier before drawing the two
 * buttons inside it.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Three content blocks chosen by variant: 0 is the closing call to action, 1 is the individuals
 * section, and any other value is the institutions section. The arguments must be ColumnScope,
 * Composer and Integer; other types fail with ClassCastException.
 */
public final class ContentLambda3 implements Function3 {
    /**
     * Fixed at construction, so a given instance always renders the same section on every
     * recomposition.
     */
    public final int variant;

    /**
     * Supplies the title text colour in branch 0 and the primary colour used for badges and the
     * footer hint.
     */
    public final AppColors colors;

    /**
     * Captured by every NavigateAction built here; composer.changedInstance compares it against
     * the previous pass to decide when cached handlers must be replaced.
     */
    public final EventChannel events;

    public ContentLambda3(AppColors colorScheme, EventChannel eventChannel, int i) {
        this.variant = i;
        this.colors = colorScheme;
        this.events = eventChannel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Unmodified base modifier, used for the hand-built row node and, in the default branch,
        // as the base of the full-width button.
        Modifier arrangement = Modifier.Companion;
        // Sentinel that rememberedValue returns for a slot that has never been filled; comparing
        // against it detects first composition.
        Object composerEmpty = Composer.Companion.getEmpty();
        switch (this.variant) {
            case 0:
                ColumnScope boxScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Only null-checks the scope; the scope is not otherwise used in any branch.
                boxScope.getClass();
                // With flags 16 (bit 4 set, bit 0 clear) the first argument is false, which lets
                // the composer skip the body. With flags 17 or 0 the first argument is true and
                // the body runs.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    TextStyle titleStyle = Fonts.lineHeight(26, 6);
                    Text.draw("Ready to Take Flight?", null, this.colors.text, 0L, 0L, null, 0L, 0, false, 0, 0,
                            titleStyle, composer, 6, 0, 131066);
                    AppComponents.drawHint(
                            "Whether you need aerial photography, drone repairs, or custom FPV solutions, we are ready to help you achieve your goals.",
                            14.0f, null, 0L, composer, 54, 12);
                    // Row arrangement with spacing 10 between children and top alignment. It is
                    // built before the node starts because it becomes that node's measure policy.
                    MeasurePolicy rowPolicy = RowPolicies.create(
                            new SpacedArrangement(10.0f, true, new IndexedLambda(3)),
                            Alignments.top, composer, 6);
                    // The key hash, current locals and materialized modifier are captured before
                    // startReusableNode and written into the node by the setters that follow.
                    int compositeHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ResultContract.materializeModifier(composer, arrangement);
                    Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // create the node when inserting, otherwise reuse the existing one
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // The four setters run on both the insert path and the reuse path, so a reused
                    // node still receives the current policy, locals, hash and modifier.
                    ComposerParcelizer.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                    ComposerParcelizer.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                    ComposerParcelizer.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(compositeHash));
                    ComposerParcelizer.set(ComposeUiNode.Companion.getSetModifier(), composer, modifier);
                    // Remember pattern: a NavigateAction with code 4 is created and stored only on
                    // first composition or when the events instance differs from the last pass.
                    // Otherwise the stored handler is reused and the button receives the same
                    // object.
                    boolean changed = composer.changedInstance(this.events);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == composerEmpty) {
                        onClick = new NavigateAction(this.events, 4);
                        composer.updateRememberedValue(onClick);
                    }
                    // Both buttons use weight 1 with fill enabled, so the row's width is split
                    // evenly between them.
                    AppComponents.drawActionButton("Get in touch", (Function0) onClick, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), null,
                            null, false, false, false, null, composer, 6, 504);
                    // The second button uses the outline style and navigates with code 6; its
                    // handler occupies its own remembered slot, after the first one.
                    Modifier weightModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                    boolean changed2 = composer.changedInstance(this.events);
                    Object onClick2 = composer.rememberedValue();
                    if (changed2 || onClick2 == composerEmpty) {
                        onClick2 = new NavigateAction(this.events, 6);
                        composer.updateRememberedValue(onClick2);
                    }
                    AppComponents.drawActionButton("About us", (Function0) onClick2, weightModifier, ButtonStyle.Outline, null,
                            false, false, false, null, composer, 3078, 496);
                    // Closes the node opened by startReusableNode; the start and end calls must
                    // stay paired or the composer's node tree becomes unbalanced.
                    composer.endNode();
                } else {
                    // Taken when the change flags allow the previous output for this group to be
                    // kept as it is.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ColumnScope boxScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                boxScope2.getClass();
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    AppComponents.drawStatusBadge("For individuals & creators", null, composer2, 6, 14);
                    AppComponents.drawSizedText("Shoot it. Map it. Fly it. Fix it.", 20, 0L, composer2, 54);
                    // The fixed-key replace group wraps the badge loop, so the list-driven number
                    // of badges is tracked as one group.
                    composer2.startReplaceGroup(-1233160943);
                    Iterator iterator =
                            CoroutineUtils.listOf(new String[]{
                                "Aerial videography and photography for weddings, events, real estate and brands",
                                "Mapping and surveying for land, construction and agriculture",
                                "FPV shop: spare parts, systems, power and custom builds",
                                "FPV repair plans, bench diagnostics and performance tuning",
                                "Custom UAV solutions built for your mission"
                            }).iterator();
                    while (iterator.hasNext()) {
                        // Draws one badge per list entry in the primary colour, five here, in list
                        // order.
                        AppComponents.drawBadge((String) iterator.next(), this.colors.primary, 0L, 13.5f, composer2, 3072, 4);
                    }
                    // Must pair with the startReplaceGroup above.
                    composer2.endReplaceGroup();
                    // Builds the same row as in branch 0, but its buttons lead to "Services" (code
                    // 8) and "FPV shop" (code 9, outline style).
                    MeasurePolicy rowPolicy2 = RowPolicies.create(
                            new SpacedArrangement(10.0f, true, new IndexedLambda(3)),
                            Alignments.top, composer2, 6);
                    int compositeHash2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap locals2 = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ResultContract.materializeModifier(composer2, arrangement);
                    Function0 nodeConstructor2 = ComposeUiNode.Companion.getConstructor();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeConstructor2);
                    } else {
                        composer2.useNode();
                    }
                    ComposerParcelizer.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, rowPolicy2);
                    ComposerParcelizer.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, locals2);
                    ComposerParcelizer.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2, Integer.valueOf(compositeHash2));
                    ComposerParcelizer.set(ComposeUiNode.Companion.getSetModifier(), composer2, modifier2);
                    boolean changed3 = composer2.changedInstance(this.events);
                    Object onClick3 = composer2.rememberedValue();
                    if (changed3 || onClick3 == composerEmpty) {
                        onClick3 = new NavigateAction(this.events, 8);
                        composer2.updateRememberedValue(onClick3);
                    }
                    AppComponents.drawActionButton("Services", (Function0) onClick3, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), null,
                            null, false, false, false, null, composer2, 6, 504);
                    Modifier weightModifier2 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                    boolean changed4 = composer2.changedInstance(this.events);
                    Object onClick4 = composer2.rememberedValue();
                    if (changed4 || onClick4 == composerEmpty) {
                        onClick4 = new NavigateAction(this.events, 9);
                        composer2.updateRememberedValue(onClick4);
                    }
                    AppComponents.drawActionButton("FPV shop", (Function0) onClick4, weightModifier2, ButtonStyle.Outline, null,
                            false, false, false, null, composer2, 3078, 496);
                    // Pairs with startReusableNode in this branch, as in branch 0.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Unlike the other two branches, this one emits no row node. Its single button
                // sits directly in the column, and only one handler (code 5) is remembered.
                ColumnScope boxScope3 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                boxScope3.getClass();
                if (composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    // This status badge takes the Warning tone; the individuals badge in branch 1
                    // passes null.
                    AppComponents.drawStatusBadge("For institutions & defense forces", TextTone.Warning, composer3, 54, 12);
                    AppComponents.drawSizedText("Deploy capability without owning every aircraft.", 20, 0L, composer3, 54);
                    // Uses a different group key from branch 1, so the two badge loops are tracked
                    // as distinct groups.
                    composer3.startReplaceGroup(-209537350);
                    Iterator iterator2 =
                            CoroutineUtils.listOf(new String[]{
                                "Defense UAV solutions: tactical operations, surveillance systems, secure communications",
                                "Institutional drone fleet rentals: mission-matched UAVs, payloads and support",
                                "NWOS, MAVLink cloud and fleet telemetry for approved programs",
                                "DGCA-aligned mission planning and BVLOS operations support"
                            }).iterator();
                    while (iterator2.hasNext()) {
                        AppComponents.drawBadge((String) iterator2.next(), this.colors.primary, 0L, 13.5f, composer3, 3072, 4);
                    }
                    composer3.endReplaceGroup();
                    // Footer hint at size 12 in the primary colour, drawn between the badges and
                    // the button.
                    AppComponents.drawHint(
                            "A project by Northwind Crew & Bluepeak Labs · Built for institutional operations",
                            12.0f, null, this.colors.primary, composer3, 54, 4);
                    boolean changed5 = composer3.changedInstance(this.events);
                    Object onClick5 = composer3.rememberedValue();
                    if (changed5 || onClick5 == composerEmpty) {
                        onClick5 = new NavigateAction(this.events, 5);
                        composer3.updateRememberedValue(onClick5);
                    }
                    // fillMaxWidth with fraction 1.0 stretches the only button across the full
                    // column width.
                    AppComponents.drawActionButton("Defense & fleet programs",
                            (Function0) onClick5, SizeKt.fillMaxWidth(arrangement, 1.0f),
                            null, null, false, false, false, null, composer3, 390, 504);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
