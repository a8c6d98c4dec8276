package unnamed;

import java.util.Iterator;

/**
 * Three content blocks chosen by variant: 0 is the closing call to action, 1 is the individuals
 * section, and any other value is the institutions section. The arguments must be BoxScope,
 * Composer and Integer; other types fail with ClassCastException.
 */
public final class ContentLambda3 implements Function3 {
    public final int variant;

    public final ColorScheme colors;

    public final EventChannel events;

    public ContentLambda3(ColorScheme colorScheme, EventChannel eventChannel, int i) {
        this.variant = i;
        this.colors = colorScheme;
        this.events = eventChannel;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BaseModifier arrangement = BaseModifier.INSTANCE;
        EmptyMarker composerEmpty = ComposerMarkers.EMPTY;
        switch (this.variant) {
            case 0:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                boxScope.getClass();
                // The second argument checks the flag bits against 17. An input of 16 gives 16 &
                // 17 == 16, so false; 17 or 0 gives a value other than 16, so true. When the call
                // returns false, the else branch runs instead of drawing.
                if (composer.O(intValue & 1, (intValue & 17) != 16)) {
                    TextStyleSpec titleStyle = TextStyles.create(26, 6);
                    TextRenderer.drawText("Ready to Take Flight?", null, this.colors.c, 0L, 0L, null, 0L, 0, false, 0, 0,
                            titleStyle, composer, 6, 0, 131066);
                    AppComponents.drawParagraph(
                            "Whether you need aerial photography, drone repairs, or custom FPV solutions, we are ready to help you achieve your goals.",
                            14.0f, null, 0L, composer, 54, 12);
                    LayoutPolicy rowPolicy = ScrollStates.create(
                            new ScrollConfig(10.0f, true, new Errors(3)),
                            ScrollDefaults.DEFAULT, composer, 6);
                    // The hash and locals are read before the node is created or reused, so the
                    // setters below get this position's values.
                    int compositeHash = Long.hashCode(composer.T);
                    TextStyleDefaults locals = composer.l();
                    Modifier modifier = Constants2.resolveModifier(composer, arrangement);
                    NodeConstructor nodeConstructor = NodeFactory.CONSTRUCTOR;
                    composer.Z();
                    // create the node when inserting, otherwise reuse the existing one
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.i0();
                    }
                    // Policy, locals, hash and modifier are applied in this order after the node
                    // exists. Each update needs the current node from the branch above.
                    NodeUtils.updateNode(NodeFactory.SET_POLICY, composer, rowPolicy);
                    NodeUtils.updateNode(NodeFactory.SET_LOCALS, composer, locals);
                    NodeUtils.updateNode(NodeFactory.SET_HASH, composer, Integer.valueOf(compositeHash));
                    NodeUtils.applyHashSetter(composer, NodeFactory.HASH_SETTER);
                    NodeUtils.updateNode(NodeFactory.SET_MODIFIER, composer, modifier);
                    boolean changed = composer.h(this.events);
                    Object onClick = composer.L();
                    // A new EventAction is built only when changed is true or the stored value is
                    // the empty marker. Otherwise the earlier instance is reused, so the click
                    // handler keeps its identity across passes.
                    if (changed || onClick == composerEmpty) {
                        onClick = new EventAction(this.events, 4);
                        composer.f0(onClick);
                    }
                    // Both buttons in this row get the same weight, 1.0f. Each button has its own
                    // EventAction code on the same events channel.
                    AppComponents.drawActionButton("Get in touch", (Action0) onClick, Weights.weight(1.0f), null,
                            null, false, false, false, null, composer, 6, 504);
                    Modifier weightModifier = Weights.weight(1.0f);
                    boolean changed2 = composer.h(this.events);
                    Object onClick2 = composer.L();
                    if (changed2 || onClick2 == composerEmpty) {
                        onClick2 = new EventAction(this.events, 6);
                        composer.f0(onClick2);
                    }
                    AppComponents.drawActionButton("About us", (Action0) onClick2, weightModifier, ButtonStyle.Outline, null,
                            false, false, false, null, composer, 3078, 496);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return Unit.a;
            case 1:
                BoxScope boxScope2 = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                boxScope2.getClass();
                if (composer2.O(intValue2 & 1, (intValue2 & 17) != 16)) {
                    AppComponents.drawSectionLabel("For individuals & creators", null, composer2, 6, 14);
                    AppComponents.drawHeading("Shoot it. Map it. Fly it. Fix it.", 20, 0L, composer2, 54);
                    composer2.W(-1233160943);
                    // Items are drawn in list order. Adding or removing one only changes how many
                    // bullet rows appear.
                    Iterator iterator =
                            CoroutineUtils.listOf(new String[]{
                                "Aerial videography and photography for weddings, events, real estate and brands",
                                "Mapping and surveying for land, construction and agriculture",
                                "FPV shop: spare parts, systems, power and custom builds",
                                "FPV repair plans, bench diagnostics and performance tuning",
                                "Custom UAV solutions built for your mission"
                            }).iterator();
                    while (iterator.hasNext()) {
                        AppComponents.drawBulletItem((String) iterator.next(), this.colors.e, 0L, 13.5f, composer2, 3072, 4);
                    }
                    composer2.p(false);
                    // This row is built the same way as the row in variant 0. Only the button
                    // labels and action codes differ.
                    LayoutPolicy rowPolicy2 = ScrollStates.create(
                            new ScrollConfig(10.0f, true, new Errors(3)),
                            ScrollDefaults.DEFAULT, composer2, 6);
                    int compositeHash2 = Long.hashCode(composer2.T);
                    TextStyleDefaults locals2 = composer2.l();
                    Modifier modifier2 = Constants2.resolveModifier(composer2, arrangement);
                    NodeConstructor nodeConstructor2 = NodeFactory.CONSTRUCTOR;
                    composer2.Z();
                    if (composer2.S) {
                        composer2.k(nodeConstructor2);
                    } else {
                        composer2.i0();
                    }
                    NodeUtils.updateNode(NodeFactory.SET_POLICY, composer2, rowPolicy2);
                    NodeUtils.updateNode(NodeFactory.SET_LOCALS, composer2, locals2);
                    NodeUtils.updateNode(NodeFactory.SET_HASH, composer2, Integer.valueOf(compositeHash2));
                    NodeUtils.applyHashSetter(composer2, NodeFactory.HASH_SETTER);
                    NodeUtils.updateNode(NodeFactory.SET_MODIFIER, composer2, modifier2);
                    boolean changed3 = composer2.h(this.events);
                    Object onClick3 = composer2.L();
                    if (changed3 || onClick3 == composerEmpty) {
                        onClick3 = new EventAction(this.events, 8);
                        composer2.f0(onClick3);
                    }
                    AppComponents.drawActionButton("Services", (Action0) onClick3, Weights.weight(1.0f), null,
                            null, false, false, false, null, composer2, 6, 504);
                    Modifier weightModifier2 = Weights.weight(1.0f);
                    boolean changed4 = composer2.h(this.events);
                    Object onClick4 = composer2.L();
                    if (changed4 || onClick4 == composerEmpty) {
                        onClick4 = new EventAction(this.events, 9);
                        composer2.f0(onClick4);
                    }
                    AppComponents.drawActionButton("FPV shop", (Action0) onClick4, weightModifier2, ButtonStyle.Outline, null,
                            false, false, false, null, composer2, 3078, 496);
                    composer2.p(true);
                } else {
                    composer2.R();
                }
                return Unit.a;
            default:
                BoxScope boxScope3 = (BoxScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                boxScope3.getClass();
                if (composer3.O(intValue3 & 1, (intValue3 & 17) != 16)) {
                    AppComponents.drawSectionLabel("For institutions & defense forces", StatusLevel.Warning, composer3, 54, 12);
                    AppComponents.drawHeading("Deploy capability without owning every aircraft.", 20, 0L, composer3, 54);
                    composer3.W(-209537350);
                    Iterator iterator2 =
                            CoroutineUtils.listOf(new String[]{
                                "Defense UAV solutions: tactical operations, surveillance systems, secure communications",
                                "Institutional drone fleet rentals: mission-matched UAVs, payloads and support",
                                "NWOS, MAVLink cloud and fleet telemetry for approved programs",
                                "DGCA-aligned mission planning and BVLOS operations support"
                            }).iterator();
                    while (iterator2.hasNext()) {
                        AppComponents.drawBulletItem((String) iterator2.next(), this.colors.e, 0L, 13.5f, composer3, 3072, 4);
                    }
                    composer3.p(false);
                    AppComponents.drawParagraph(
                            "A project by Northwind Crew & Bluepeak Labs · Built for institutional operations",
                            12.0f, null, this.colors.e, composer3, 54, 4);
                    boolean changed5 = composer3.h(this.events);
                    Object onClick5 = composer3.L();
                    if (changed5 || onClick5 == composerEmpty) {
                        onClick5 = new EventAction(this.events, 5);
                        composer3.f0(onClick5);
                    }
                    // This single button uses fillWidth with 1.0f instead of a weight, because it
                    // has no sibling in a row.
                    AppComponents.drawActionButton("Defense & fleet programs",
                            (Action0) onClick5, Listener.fillWidth(arrangement, 1.0f),
                            null, null, false, false, false, null, composer3, 390, 504);
                } else {
                    composer3.R();
                }
                return Unit.a;
        }
    }
}
