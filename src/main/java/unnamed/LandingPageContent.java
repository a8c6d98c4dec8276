/*
 * Renders one of seven column bodies inside a ColumnScope, picked by branch: a forum section
 * switcher, a list of user rows, a sign-in prompt, the landing page, a service package card, a
 * price breakdown, and an installed-app check against a published build. invoke casts colors,
 * handler and context to the types its branch expects, then either emits UI through composer or
 * skips the group when composer.shouldExecute refuses. UI nodes are emitted in the same order each
 * time: start, create or reuse, set policy, locals, hash and modifier, then end. Callbacks are
 * cached in composer slots and rebuilt only when their inputs change. Landing-page icons are built
 * on first use and kept in static HomeIcons fields shared by every instance.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.BuildKt;
import androidx.compose.material.icons.outlined.ForumKt;
import androidx.compose.material.icons.outlined.MapKt;
import androidx.compose.material.icons.outlined.SellKt;
import androidx.compose.material.icons.outlined.SettingsKt;
import androidx.compose.material.icons.outlined.ShieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One Function3 body shared by several screens. The branch picks which block invoke renders, and the three
 * Object fields are cast differently in each branch, so a constructor and its branch must agree on
 * what goes in colors, handler and context.
 */
public final class LandingPageContent implements Function3 {
    /**
     * Selects the case in invoke. Values 0 to 5 each have their own case; any other value,
     * including the 6 set by the three-argument constructor taking AppColors first, falls to the
     * default case.
     */
    public final int branch;
    /**
     * Holds a ForumSection in branch 0, the selected-post MutableState in 1, the prompt String in
     * 2, AppColors in 3 and default, and a ServicePackage in 4 and 5.
     */
    public final Object colors;
    /**
     * Holds AppServices in branches 0 and 2, AppColors in 1 and 4, an EventChannel in 3, a
     * PaymentConfig in 5, and a State holding UpdateInfo in default.
     */
    public final Object handler;
    /**
     * Holds a MutableState of the selected index in branch 0, a MutableState of a List of
     * UserSummary in 1, a ViewScope in 2, an Android Context in 3, the Function0 book callback in
     * 4, a MutableState of the fee-note String in 5, and a MutableState of AppVersionInfo in
     * default.
     */
    public final Object context;

    /**
     * Branch 1 is the recipient suggestion list. context holds the recipients state, colors holds the
     * selected-post state, and handler holds the AppColors.
     */
    public LandingPageContent(MutableState context, MutableState colors, AppColors handler) {
        this.branch = 1;
        this.context = context;
        this.colors = colors;
        this.handler = handler;
    }

    /**
     * Branch 3 is the landing page. colors must be AppColors, handler an EventChannel and
     * context an Android Context, or the casts below throw ClassCastException.
     */
    private final Object renderContent(Object scopeArg, Object composerArg, Object changedArg) {
        AppColors colorScheme = (AppColors) this.colors;
        EventChannel eventChannel = (EventChannel) this.handler;
        Context context = (Context) this.context;
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // Unboxing a null changedArg throws NullPointerException here, before any node work
        // starts.
        int changed = (Integer) changedArg;
        // getClass is called only for its side effect: a null scope throws NullPointerException at
        // this point. The scope itself is not used again in this method.
        scope.getClass();
        // Body runs only when composer.shouldExecute allows it. The second argument is false only when bits
        // 0x11 of changed equal exactly 16; in the other branch composer.skipToGroupEnd() is called and nothing
        // is emitted.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // The integers passed to buildAnimatedModifier act as animation indices. On this page
            // the hero gets 0, the pillar list 1, the intro column and the section body both 2,
            // and the four service cards 3 to 6.
            Modifier heroModifier = AppComponents.buildAnimatedModifier(0, composer, 54);
            IndexedLambda heroAlignment = new IndexedLambda(3);
            // The hero column places 16 units of space between its children: the status row, the
            // headline, the body text and the button row.
            SpacedArrangement heroSpacing = new SpacedArrangement(16.0F, true, heroAlignment);
            Alignment.Horizontal start = Alignments.start;
            // The hero children start at the start edge, and the column fills its content in the
            // order the calls below run.
            MeasurePolicy heroPolicy = ColumnPolicies.create(heroSpacing, start, composer, 6);
            // Long.hashCode folds the 64-bit composite key into an int by XOR of its high and low
            // halves. For example, the key 0x0000000100000002 becomes 3.
            int heroHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap heroLocals = composer.getCurrentCompositionLocalMap();
            // The modifier is resolved against the composer before it is handed to the node, so
            // the node receives the materialized form instead of the raw animated one.
            Modifier heroMaterialized = ResultContract.materializeModifier(composer, heroModifier);
            ComposeUiNode.Companion.getClass();
            // A single constructor reference is fetched once and passed to createNode for all four
            // nodes this method builds: hero, status row, button row and intro column.
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Every node here follows one fixed order: start the node, create it with constructor
            // or reuse it, then set the measure policy, locals, hash and modifier.
            // Changing the order would break the node setup.
            composer.startReusableNode();
            // While inserting, the node is built through constructor; otherwise the existing node
            // is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // These four setters are fetched only once. The status, button and intro nodes below
            // reuse the same setMeasurePolicy, setLocals, setHash and setModifier values.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerParcelizer.set(setMeasurePolicy, composer, heroPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerParcelizer.set(setLocals, composer, heroLocals);
            Integer heroHashValue = heroHash;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerParcelizer.set(setHash, composer, heroHashValue);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerParcelizer.set(setModifier, composer, heroMaterialized);
            // Called inside the hero column, so anything beginSection emits becomes the hero's
            // first child, ahead of the status row.
            ProfileSectionCard.beginSection(composer, 6);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            // The status row starts at the start edge and centres its children vertically, so the
            // 6-unit dot lines up with the 11-unit label.
            MeasurePolicy statusPolicy = RowPolicies.create(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int statusHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap statusLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifierCompanion = Modifier.Companion;
            Modifier statusModifier = ResultContract.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerParcelizer.set(setMeasurePolicy, composer, statusPolicy);
            ComposerParcelizer.set(setLocals, composer, statusLocals);
            // statusHash is passed as an int here, whereas the hero passed an explicit Integer.
            // Both end up as the same boxed value for setHash.
            ComposerParcelizer.set(setHash, composer, statusHash);
            ComposerParcelizer.set(setModifier, composer, statusModifier);
            // success colours the pulse dot. accent is kept for the three panels at the end of the
            // method, which draw it at 25%, 30% and 8% alpha.
            long success = colorScheme.success;
            long accent = colorScheme.accent;
            // Draws a dot of size 6 in the success colour, then an 8-unit gap before the label.
            AppComponents.drawPulseDot(success, 6.0F, composer, 48);
            SharedHelpers.horizontalSpace(8.0F, composer, 6);
            // The style is an 11-unit semibold base copied with letter spacing 0.18 em. The other
            // copy arguments are zero or null, so the rest is taken from the base.
            TextStyle statusStyle = Fonts.copy(Fonts.fontSize(11.0F, FontWeight.Companion.getSemiBold(), 4), 0L, 0L, null, null, null, TextUnitKt.getEm(0.18), 0L, null, 16777087);
            // The label uses the muted text colour at 80% alpha, making it fainter than the body
            // text below.
            Text.draw("SYSTEMS ONLINE", null, ColorMath.withAlpha(0.8F, colorScheme.textMuted), 0L, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 6, 0, 131066);
            // Closes the status row. Later calls go back to adding children to the hero column.
            composer.endNode();
            // Builds the three-part headline. The full string is "Crafted Drone Solutions for
            // Real-World Missions", and the accent span covers offsets 8 up to 23, that is, the 15
            // characters of "Drone Solutions".
            AnnotatedString.Builder headline = new AnnotatedString.Builder();
            headline.append("Crafted ");
            long spanColor = colorScheme.accent;
            SpanStyle span = Fonts.spanStyle(spanColor);
            // The span starts after "Crafted ", at offset 8, so the accent colour covers only the
            // next append.
            // Index of the style just pushed. pop needs it to close the span at the current
            // end.
            int rangeIndex = headline.pushStyle(span);
            // highlighted is the same builder object as headline, not a copy. Text appended
            // through either name ends up in one string.
            AnnotatedString.Builder highlighted = headline;
            // The pop sits in finally so the pushed style is closed even if append throws.
            // Otherwise the builder's style stack would stay open for later appends.
            try {
                headline.append("Drone Solutions");
            } finally {
                headline.pop(rangeIndex);
            }
            // This text is appended after the pop, so it keeps the default colour instead of the
            // accent.
            highlighted.append(" for Real-World Missions");
            AnnotatedString annotated = headline.toAnnotatedString();
            // The headline style has line height 40, copied with a tight letter spacing of -0.045
            // em, and is drawn in colorScheme.text.
            TextStyle headlineStyle = Fonts.copy(Fonts.lineHeight(40, 2), 0L, 0L, null, null, null, TextUnitKt.getEm(-0.045), 0L, null, 16777087);
            Fonts.drawAnnotated(annotated, null, colorScheme.text, 0L, 0L, 0L, 0, false, 0, 0, null, null, headlineStyle, composer, 0, 0);
            // Body copy is 16 units and drawn in the muted colour, one step quieter than the
            // headline.
            TextStyle bodyStyle = Fonts.bodyStyle(16.0F, null, 0.0F, 6);
            Text.draw("From stunning aerial photography to precision mapping, FPV spare parts, and custom repairs, we deliver UAV services with unmatched expertise and reliability.",
                    null, colorScheme.textMuted, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            IndexedLambda buttonAlignment = new IndexedLambda(3);
            // The button row puts 10 units between its two buttons and aligns them to the top.
            MeasurePolicy buttonPolicy = RowPolicies.create(new SpacedArrangement(10.0F, true, buttonAlignment), Alignments.top, composer, 6);
            int buttonHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap buttonLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonModifier = ResultContract.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerParcelizer.set(setMeasurePolicy, composer, buttonPolicy);
            ComposerParcelizer.set(setLocals, composer, buttonLocals);
            ComposerParcelizer.set(setHash, composer, buttonHash);
            ComposerParcelizer.set(setModifier, composer, buttonModifier);
            // Both buttons use weight 1 with fill true, so they split the row width evenly. With a
            // 300-unit row and 10 units of spacing, each gets 145.
            Modifier bookModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            // Callbacks are cached in the slot and rebuilt only when eventChannel changes or the
            // slot is still empty (Composer.Empty). Otherwise the same instance is reused on every
            // recomposition.
            boolean bookChanged = composer.changedInstance(eventChannel);
            // Each rememberedValue call reads the next slot in order. The book action is therefore
            // always in the slot before the shop action, and swapping these blocks would swap what
            // each slot holds between recompositions.
            Object bookAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (bookChanged || bookAction == empty) {
                // The two NavigateAction instances differ only in the integer, 10 for booking and
                // 11 for the shop, which NavigateAction uses to tell the buttons apart.
                bookAction = new NavigateAction(eventChannel, 10);
                composer.updateRememberedValue(bookAction);
            }
            AppComponents.drawActionButton("Book a service", (Function0) bookAction, bookModifier, null, null, false, false, true, null, composer, 12582918, 376);
            Modifier shopModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            boolean shopChanged = composer.changedInstance(eventChannel);
            Object shopAction = composer.rememberedValue();
            if (shopChanged || shopAction == empty) {
                shopAction = new NavigateAction(eventChannel, 11);
                composer.updateRememberedValue(shopAction);
            }
            // The shop button uses the Outline style and otherwise mirrors the book button, except
            // for different boolean and trailing integer arguments.
            AppComponents.drawActionButton("Visit shop", (Function0) shopAction, shopModifier, ButtonStyle.Outline, null, false, false, false, null, composer, 3078, 496);
            // The first endNode closes the button row and the second closes the hero column,
            // innermost first, matching the two startReusableNode calls.
            composer.endNode();
            composer.endNode();
            // Three numbered pillars, "01" to "03". Each pairs a label and a caption with a scope
            // object passed as its last argument.
            Pillar[] pillars = new Pillar[3];
            ServicesScope drones = ServicesScope.INSTANCE;
            pillars[0] = new Pillar("01", "Drone services", "Mapping, events, inspections", drones);
            ShopScope shopIcon = new ShopScope();
            pillars[1] = new Pillar("02", "FPV shop", "Parts, builds, repairs", shopIcon);
            ForumScope communityDestination = new ForumScope();
            pillars[2] = new Pillar("03", "Community", "Forum and builds", communityDestination);
            // listOf keeps the array order, so the pillars appear in the order 01, 02, 03,
            // animated with index 1.
            ProfileSectionCard.featureList(CollectionsKt.listOf(pillars), AppComponents.buildAnimatedModifier(1, composer, 54), composer, 0);
            Modifier introModifier = AppComponents.buildAnimatedModifier(2, composer, 54);
            IndexedLambda introAlignment = new IndexedLambda(3);
            // The intro column spaces its header and video 14 units apart.
            MeasurePolicy introPolicy = ColumnPolicies.create(new SpacedArrangement(14.0F, true, introAlignment), start, composer, 6);
            int introHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap introLocals = composer.getCurrentCompositionLocalMap();
            Modifier introMaterialized = ResultContract.materializeModifier(composer, introModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerParcelizer.set(setMeasurePolicy, composer, introPolicy);
            ComposerParcelizer.set(setLocals, composer, introLocals);
            ComposerParcelizer.set(setHash, composer, introHash);
            ComposerParcelizer.set(setModifier, composer, introMaterialized);
            ProfileSectionCard.sectionHeader("Skyloft in 25 seconds", "From one FPV repair to an entire defense fleet", null, null, composer, 54,
                    12);
            IntroVideo.draw(null, composer, 0);
            // Closes the intro column. sectionBody below is a sibling that shares animation index
            // 2 with it.
            composer.endNode();
            ProfileSectionCard.sectionBody(AppComponents.buildAnimatedModifier(2, composer, 54), composer, 0);
            ProfileSectionCard.sectionHeader("Capabilities", "Our Services",
                    "Professional drone services tailored to meet your specific needs with cutting-edge technology and expert execution.",
                    null, composer, 438, 8);
            // This replace group wraps every service card and is closed at endReplaceGroup after
            // the card loop. It must stay balanced with that call.
            composer.startReplaceGroup(-1016671622);
            List photoFeatures = CollectionsKt.listOf(new String[]{"4K/8K Resolution", "Professional Editing", "Same-Day Delivery",
                    "Weather Backup"});
            // Material icons are built once and cached in their static fields.
            ImageVector cameraIcon = HomeIcons.cameraAlt;
            // A null static field means the icon has not been built yet. The first render builds
            // it and stores it, and later renders and instances reuse the same ImageVector.
            if (cameraIcon == null) {
                // The icon is a 24 by 24 viewport in a 24 by 24 size. The name string is the one
                // the builder stores for the icon.
                ImageVector.Builder builder = VectorIcons.iconBuilder("Outlined.CameraAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorIcons.NON_ZERO;
                long black = VectorIcons.BLACK;
                Brush fill = VectorIcons.solid(black);
                PathBuilder path = new PathBuilder();
                path.moveTo(20.0F, 4.0F);
                path.horizontalLineToRelative(-3.17F);
                path.lineTo(15.0F, 2.0F);
                path.lineTo(9.0F, 2.0F);
                path.lineTo(7.17F, 4.0F);
                path.lineTo(4.0F, 4.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.verticalLineToRelative(12.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(16.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(22.0F, 6.0F);
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                path.moveTo(20.0F, 18.0F);
                path.lineTo(4.0F, 18.0F);
                path.lineTo(4.0F, 6.0F);
                path.horizontalLineToRelative(4.05F);
                path.lineToRelative(1.83F, -2.0F);
                path.horizontalLineToRelative(4.24F);
                path.lineToRelative(1.83F, 2.0F);
                path.lineTo(20.0F, 6.0F);
                path.verticalLineToRelative(12.0F);
                path.close();
                path.moveTo(12.0F, 7.0F);
                path.curveToRelative(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
                path.reflectiveCurveToRelative(2.24F, 5.0F, 5.0F, 5.0F);
                path.reflectiveCurveToRelative(5.0F, -2.24F, 5.0F, -5.0F);
                path.reflectiveCurveToRelative(-2.24F, -5.0F, -5.0F, -5.0F);
                path.close();
                path.moveTo(12.0F, 15.0F);
                path.curveToRelative(-1.65F, 0.0F, -3.0F, -1.35F, -3.0F, -3.0F);
                path.reflectiveCurveToRelative(1.35F, -3.0F, 3.0F, -3.0F);
                path.reflectiveCurveToRelative(3.0F, 1.35F, 3.0F, 3.0F);
                path.reflectiveCurveToRelative(-1.35F, 3.0F, -3.0F, 3.0F);
                path.close();
                // Every segment above goes into one path filled with a solid brush. Its holes come
                // from the fill rule of the nodes as drawn.
                VectorIcons.addPath(builder, path.getNodes(), fill);
                cameraIcon = builder.build();
                HomeIcons.cameraAlt = cameraIcon;
            }
            // Each card gets a destination scope. The first three are built from a string id
            // ("aerial-photography", "mapping", "events"), and the defense card uses the shared
            // DefenseScope.INSTANCE.
            ServiceScope photoId = new ServiceScope("aerial-photography");
            ServiceHighlight photoService = new ServiceHighlight("Aerial Photography",
                    "Stunning high-resolution aerial photography for real estate, marketing, and creative projects.",
                    photoFeatures, "/aerial-photography-drone-shot-of-landscape.jpg", cameraIcon, photoId);
            List mappingFeatures = CollectionsKt.listOf(new String[]{"Orthomosaic Maps", "3D Modeling", "Topographic Surveys",
                    "Progress Monitoring"});
            // The mapping icon comes directly from the Material icon set on every render, so
            // unlike the camera icon it is not cached here.
            ImageVector mappingIcon = MapKt.getMap(Icons.Outlined.INSTANCE);
            ServiceScope mappingId = new ServiceScope("mapping");
            ServiceHighlight mappingService = new ServiceHighlight("Mapping & Surveying",
                    "Precision mapping and surveying services for construction, agriculture, and land development.",
                    mappingFeatures, "/drone-mapping-survey-aerial-view.jpg", mappingIcon, mappingId);
            List eventFeatures = CollectionsKt.listOf(new String[]{"Live Streaming", "Multi-Angle Shots", "Highlight Reels",
                    "Social Media Ready"});
            ImageVector calendarIcon = HomeIcons.calendarMonth;
            // Same lazy build as the camera icon: this path runs only while
            // HomeIcons.calendarMonth is still null.
            if (calendarIcon == null) {
                ImageVector.Builder builder = VectorIcons.iconBuilder("Outlined.CalendarMonth", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorIcons.NON_ZERO;
                long black = VectorIcons.BLACK;
                Brush fill = VectorIcons.solid(black);
                PathBuilder path = new PathBuilder();
                path.moveTo(19.0F, 4.0F);
                path.horizontalLineToRelative(-1.0F);
                path.verticalLineTo(2.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineTo(8.0F);
                path.verticalLineTo(2.0F);
                path.horizontalLineTo(6.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineTo(5.0F);
                path.curveTo(3.89F, 4.0F, 3.01F, 4.9F, 3.01F, 6.0F);
                path.lineTo(3.0F, 20.0F);
                path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(14.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.verticalLineTo(6.0F);
                path.curveTo(21.0F, 4.9F, 20.1F, 4.0F, 19.0F, 4.0F);
                path.close();
                path.moveTo(19.0F, 20.0F);
                path.horizontalLineTo(5.0F);
                path.verticalLineTo(10.0F);
                path.horizontalLineToRelative(14.0F);
                path.verticalLineTo(20.0F);
                path.close();
                path.moveTo(19.0F, 8.0F);
                path.horizontalLineTo(5.0F);
                path.verticalLineTo(6.0F);
                path.horizontalLineToRelative(14.0F);
                path.verticalLineTo(8.0F);
                path.close();
                path.moveTo(9.0F, 14.0F);
                path.horizontalLineTo(7.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineTo(14.0F);
                path.close();
                path.moveTo(13.0F, 14.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineTo(14.0F);
                path.close();
                path.moveTo(17.0F, 14.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineTo(14.0F);
                path.close();
                path.moveTo(9.0F, 18.0F);
                path.horizontalLineTo(7.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineTo(18.0F);
                path.close();
                path.moveTo(13.0F, 18.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineTo(18.0F);
                path.close();
                path.moveTo(17.0F, 18.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineTo(18.0F);
                path.close();
                VectorIcons.addPath(builder, path.getNodes(), fill);
                calendarIcon = builder.build();
                HomeIcons.calendarMonth = calendarIcon;
            }
            // The array order fixes both the card order on screen and each card's animation index.
            // Photography gets 3, mapping 4, events 5 and defense 6.
            ServiceHighlight[] services = new ServiceHighlight[4];
            services[0] = photoService;
            services[1] = mappingService;
            ServiceScope eventsId = new ServiceScope("events");
            services[2] = new ServiceHighlight("Event Coverage",
                    "Dynamic aerial coverage for weddings, corporate events, and special occasions.", eventFeatures,
                    "/wedding-event-drone-photography-aerial.jpg", calendarIcon, eventsId);
            List defenseFeatures = CollectionsKt.listOf(new String[]{"Tactical Operations", "Surveillance Systems", "Custom Solutions",
                    "Secure Communications"});
            // The shield icon is taken from the Material set, like the mapping icon, and is not
            // stored in HomeIcons.
            ImageVector defenseIcon = ShieldKt.getShield(Icons.Outlined.INSTANCE);
            DefenseScope defenseId = DefenseScope.INSTANCE;
            services[3] = new ServiceHighlight("Defense UAV Solutions",
                    "Advanced UAV solutions for defense, security, and surveillance applications.", defenseFeatures,
                    "/military-defense-drone-tactical-operations.jpg", defenseIcon, defenseId);
            Iterator iterator = CollectionsKt.listOf(services).iterator();
            // index counts cards from 0. Inside the loop it is briefly overwritten with index + 3
            // for the animation, then restored from nextIndex.
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // nextIndex is saved before index is shifted, so the shift does not add up across
                // passes. Without it, the second card would get index 7 instead of 4.
                int nextIndex = index + 1;
                // index only turns negative after int overflow. CollectionsKt.throwIndexOverflow is then called and the loop
                // throws before any card is drawn.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Each element is cast back to ServiceHighlight. The list holds only the four
                // services built above.
                ServiceHighlight service = (ServiceHighlight) next;
                // Card animations continue after the three intro blocks.
                index += 3;
                ProfileSectionCard.serviceCard(service, AppComponents.buildAnimatedModifier(index, composer, 6), composer, 0);
                index = nextIndex;
            }
            // Closes the group opened before the service cards, so the repair-desk header below
            // falls outside it.
            composer.endReplaceGroup();
            ProfileSectionCard.sectionHeader("Skyloft", "FPV Spare Parts & Custom Repair Desk",
                    "Get expert help for FPV drone repairs, upgrades, and custom builds. Share your build specs and we will recommend the right parts or schedule a bench repair.",
                    null, composer, 54, 8);
            // A second replace group wraps the four repair-desk tiles and their icon building,
            // closed after the tile loop.
            composer.startReplaceGroup(-1016636480);
            ImageVector inventoryIcon = HomeIcons.inventory2;
            // Inventory2 is the only icon here built from two paths. The first uses PathBuilder,
            // the second a hand-built node list.
            if (inventoryIcon == null) {
                ImageVector.Builder builder = VectorIcons.iconBuilder("Outlined.Inventory2", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorIcons.NON_ZERO;
                long black = VectorIcons.BLACK;
                Brush fill = VectorIcons.solid(black);
                PathBuilder path = new PathBuilder();
                path.moveTo(20.0F, 2.0F);
                path.horizontalLineTo(4.0F);
                path.curveTo(3.0F, 2.0F, 2.0F, 2.9F, 2.0F, 4.0F);
                path.verticalLineToRelative(3.01F);
                path.curveTo(2.0F, 7.73F, 2.43F, 8.35F, 3.0F, 8.7F);
                path.verticalLineTo(20.0F);
                path.curveToRelative(0.0F, 1.1F, 1.1F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(14.0F);
                path.curveToRelative(0.9F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.verticalLineTo(8.7F);
                path.curveToRelative(0.57F, -0.35F, 1.0F, -0.97F, 1.0F, -1.69F);
                path.verticalLineTo(4.0F);
                path.curveTo(22.0F, 2.9F, 21.0F, 2.0F, 20.0F, 2.0F);
                path.close();
                path.moveTo(19.0F, 20.0F);
                path.horizontalLineTo(5.0F);
                path.verticalLineTo(9.0F);
                path.horizontalLineToRelative(14.0F);
                path.verticalLineTo(20.0F);
                path.close();
                path.moveTo(20.0F, 7.0F);
                path.horizontalLineTo(4.0F);
                path.verticalLineTo(4.0F);
                path.horizontalLineToRelative(16.0F);
                path.verticalLineTo(7.0F);
                path.close();
                VectorIcons.addPath(builder, path.getNodes(), fill);
                // The second path gets its own solid brush. Its nodes are listed directly as
                // PathNode objects in an ArrayList sized for 32, and only five are added.
                Brush slotFill = VectorIcons.solid(black);
                ArrayList slotNodes = new ArrayList<>(32);
                slotNodes.add(new PathNode.MoveTo(9.0F, 12.0F));
                slotNodes.add(new PathNode.RelativeHorizontalTo(6.0F));
                slotNodes.add(new PathNode.RelativeVerticalTo(2.0F));
                slotNodes.add(new PathNode.RelativeHorizontalTo(-6.0F));
                slotNodes.add(PathNode.Close.INSTANCE);
                // Adding this node list to the same builder puts both paths into one ImageVector,
                // drawn in the order they were added.
                VectorIcons.addPath(builder, slotNodes, slotFill);
                inventoryIcon = builder.build();
                HomeIcons.inventory2 = inventoryIcon;
            }
            // Each tile is a Triple of icon, title and description. The loop below reads them back
            // by position with getFirst, getSecond and getThird, so that order must be kept.
            Triple partsTile = new Triple(inventoryIcon, "FPV Spare Parts",
                    "Frames, motors, ESCs, stacks, props, antennas, and replacement hardware.");
            ImageVector routerIcon = HomeIcons.router;
            if (routerIcon == null) {
                ImageVector.Builder builder = VectorIcons.iconBuilder("Outlined.Router", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorIcons.NON_ZERO;
                long black = VectorIcons.BLACK;
                Brush fill = VectorIcons.solid(black);
                // startPath begins the path at point (16, 4.2) in place of a separate PathBuilder
                // and moveTo.
                PathBuilder path = VectorIcons.startPath(16.0F, 4.2F);
                path.curveToRelative(1.5F, 0.0F, 3.0F, 0.6F, 4.2F, 1.7F);
                path.lineToRelative(0.8F, -0.8F);
                path.curveTo(19.6F, 3.7F, 17.8F, 3.0F, 16.0F, 3.0F);
                path.reflectiveCurveToRelative(-3.6F, 0.7F, -5.0F, 2.1F);
                path.lineToRelative(0.8F, 0.8F);
                path.curveTo(13.0F, 4.8F, 14.5F, 4.2F, 16.0F, 4.2F);
                path.close();
                path.moveTo(12.7F, 6.7F);
                path.lineToRelative(0.8F, 0.8F);
                path.curveToRelative(0.7F, -0.7F, 1.6F, -1.0F, 2.5F, -1.0F);
                path.reflectiveCurveToRelative(1.8F, 0.3F, 2.5F, 1.0F);
                path.lineToRelative(0.8F, -0.8F);
                path.curveToRelative(-0.9F, -0.9F, -2.1F, -1.4F, -3.3F, -1.4F);
                path.reflectiveCurveToRelative(-2.4F, 0.5F, -3.3F, 1.4F);
                path.close();
                path.moveTo(19.0F, 13.0F);
                path.horizontalLineToRelative(-2.0F);
                path.lineTo(17.0F, 9.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(4.0F);
                path.lineTo(5.0F, 13.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.verticalLineToRelative(4.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(14.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.verticalLineToRelative(-4.0F);
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                path.moveTo(19.0F, 19.0F);
                path.lineTo(5.0F, 19.0F);
                path.verticalLineToRelative(-4.0F);
                path.horizontalLineToRelative(14.0F);
                path.verticalLineToRelative(4.0F);
                path.close();
                path.moveTo(6.0F, 16.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.lineTo(6.0F, 18.0F);
                path.close();
                path.moveTo(9.5F, 16.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(-2.0F);
                path.close();
                path.moveTo(13.0F, 16.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(-2.0F);
                path.close();
                VectorIcons.addPath(builder, path.getNodes(), fill);
                routerIcon = builder.build();
                HomeIcons.router = routerIcon;
            }
            Triple systemsTile = new Triple(routerIcon, "FPV Systems",
                    "Cameras, VTX modules, receivers, and tuning support for clean video links.");
            ImageVector batteryIcon = HomeIcons.batteryChargingFull;
            // The battery icon follows the same build-once rule, keyed on
            // HomeIcons.batteryChargingFull being null.
            if (batteryIcon == null) {
                ImageVector.Builder builder = VectorIcons.iconBuilder("Outlined.BatteryChargingFull", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorIcons.NON_ZERO;
                long black = VectorIcons.BLACK;
                Brush fill = VectorIcons.solid(black);
                PathBuilder path = new PathBuilder();
                path.moveTo(15.67F, 4.0F);
                path.horizontalLineTo(14.0F);
                path.verticalLineTo(2.0F);
                path.horizontalLineToRelative(-4.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineTo(8.33F);
                path.curveTo(7.6F, 4.0F, 7.0F, 4.6F, 7.0F, 5.33F);
                path.verticalLineToRelative(15.33F);
                path.curveTo(7.0F, 21.4F, 7.6F, 22.0F, 8.33F, 22.0F);
                path.horizontalLineToRelative(7.33F);
                path.curveToRelative(0.74F, 0.0F, 1.34F, -0.6F, 1.34F, -1.33F);
                path.verticalLineTo(5.33F);
                path.curveTo(17.0F, 4.6F, 16.4F, 4.0F, 15.67F, 4.0F);
                path.close();
                path.moveTo(11.0F, 20.0F);
                path.verticalLineToRelative(-5.5F);
                path.horizontalLineTo(9.0F);
                path.lineTo(13.0F, 7.0F);
                path.verticalLineToRelative(5.5F);
                path.horizontalLineToRelative(2.0F);
                path.lineTo(11.0F, 20.0F);
                path.close();
                VectorIcons.addPath(builder, path.getNodes(), fill);
                batteryIcon = builder.build();
                HomeIcons.batteryChargingFull = batteryIcon;
            }
            // Tile order on screen: parts, systems, power, repairs. The repairs icon comes from
            // the Material set without caching.
            Triple[] tiles = new Triple[4];
            tiles[0] = partsTile;
            tiles[1] = systemsTile;
            tiles[2] = new Triple(batteryIcon, "Power & Charging",
                    "LiPo packs, chargers, balance leads, and safe power management guidance.");
            ImageVector repairIcon = BuildKt.getBuild(Icons.Outlined.INSTANCE);
            tiles[3] = new Triple(repairIcon, "Custom Repairs",
                    "ESC swaps, motor replacements, frame rebuilds, and tuning for freestyle or cinematic rigs.");
            // The list holds only Triples from the array above, so the unchecked cast to
            // List<Triple> holds here.
            for (Triple tile : (List<Triple>) CollectionsKt.listOf(tiles)) {
                ImageVector tileIcon = (ImageVector) tile.getFirst();
                String title = (String) tile.getSecond();
                String description = (String) tile.getThird();
                // Each tile is a panel with 16-unit insets on every side and a 6.0 value. Its
                // content is a ShopScreenLambda holding that tile's description, colours, icon and
                // title.
                AppComponents.drawPanel(null, 0L, 0L, 0.0F, new Insets(16.0F, 16.0F, 16.0F, 16.0F), 6.0F,
                        ComposableLambdas.remember(1998771725, new ShopScreenLambda(description, colorScheme, tileIcon, title, 6), composer), composer, 1794048, 15);
            }
            composer.endReplaceGroup();
            // The first closing panel uses accent at 25% alpha. Its content is an
            // AccountSectionLambda built from the Android Context and the event channel, and this
            // is the only place the Context is used.
            AppComponents.drawPanel(null, ColorMath.withAlpha(0.25F, accent), 0L, 0.0F, null, 0.0F, ComposableLambdas.remember(-94232126, new AccountSectionLambda(4, context, eventChannel), composer), composer, 1572864, 61);
            // The last panel pairs accent at 30% alpha with accent at 8% alpha. Its content is a
            // ContentLambda3 with the colours and the event channel.
            long glowBorder = ColorMath.withAlpha(0.08F, accent);
            AppComponents.drawPanel(null, ColorMath.withAlpha(0.3F, accent), glowBorder, 0.0F, null, 0.0F, ComposableLambdas.remember(547821675, new ContentLambda3(colorScheme, eventChannel, 0), composer), composer, 1572864, 57);
        } else {
            // When execution is refused, the whole group is skipped, so none of the nodes, icons
            // or cached callbacks above are touched.
            composer.skipToGroupEnd();
        }
        // Returns Unit whether the body ran or was skipped.
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on branch. Every case returns Unit, except branch 0 with an unknown Section
     * ordinal, which returns null.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int branch = this.branch;
        Object empty = Composer.Companion.getEmpty();
        Modifier modifierCompanion = Modifier.Companion;
        // Stays null. The default case uses it as the hash to compare when the published value has
        // become null between reads.
        String missing = null;
        // Starts as Unit. Only branch 0 with an unknown section ordinal changes it to null.
        Unit result = Unit.INSTANCE;
        Object handler = this.handler;
        Object context = this.context;
        Object colors = this.colors;
        switch (branch) {
            case 0:
                {
                    // Branch 0 expects a ForumSection in colors, AppServices in handler and a
                    // MutableState of the selected index in context.
                    ForumSection section = (ForumSection) colors;
                    AppServices accountViewModel = (AppServices) handler;
                    State selectedIndex = (MutableState) context;
                    ColumnScope scope = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        ProfileSectionCard.sectionHeader("Community", "Skyloft forum",
                                "Builds, gear trades and private messages between pilots across India.", null, composer, 438,
                                8);
                        // The selected index is read as a Number and narrowed to int. Reading
                        // getValue here ties this body to that state, so a change in it reruns the
                        // body.
                        int selected = ((Number) selectedIndex.getValue()).intValue();
                        // onSelect is rebuilt only when the AppServices instance changes or the
                        // slot is still empty. Otherwise the same OpenSectionAction is passed to
                        // sectionSelector each time.
                        boolean viewModelChanged = composer.changedInstance(accountViewModel);
                        Object onSelect = composer.rememberedValue();
                        if (viewModelChanged || onSelect == empty) {
                            onSelect = new OpenSectionAction(accountViewModel, 0);
                            composer.updateRememberedValue(onSelect);
                        }
                        ChatScreensKt.sectionSelector(section, selected, (Function1) onSelect, composer, 0);
                        // Ordinal 0 shows posts and 1 sell listings. Ordinals 2 to 4 show gated
                        // content, each with a ForumScope for its own ForumSection, a prompt and
                        // an icon. Each case has its own group key, so switching sections replaces
                        // the content instead of reusing slots.
                        int ordinal = section.ordinal();
                        if (ordinal == 0) {
                            composer.startReplaceGroup(-1613709032);
                            ChatScreensKt.postsList(composer, 0);
                            composer.endReplaceGroup();
                        } else if (ordinal == 1) {
                            composer.startReplaceGroup(-1613707425);
                            ChatScreensKt.sellListingsScreen(composer, 0);
                            composer.endReplaceGroup();
                        } else if (ordinal == 2) {
                            composer.startReplaceGroup(-1613705745);
                            // 432 is passed the same way in all three gated cases. Only the
                            // section, prompt text and icon differ between them.
                            ChatScreensKt.gatedContent(new ForumScope(ForumSection.Sell), "Sign in to list gear for sale.", SellKt.getSell(Icons.Outlined.INSTANCE), composer, 432);
                            composer.endReplaceGroup();
                        } else if (ordinal == 3) {
                            composer.startReplaceGroup(-1613701445);
                            ChatScreensKt.gatedContent(new ForumScope(ForumSection.Messages), "Sign in to read and send messages.", ForumKt.getForum(Icons.Outlined.INSTANCE), composer, 432);
                            composer.endReplaceGroup();
                        } else if (ordinal == 4) {
                            composer.startReplaceGroup(-1613696757);
                            ChatScreensKt.gatedContent(new ForumScope(ForumSection.Settings), "Sign in to manage your community profile.",
                                    SettingsKt.getSettings(Icons.Outlined.INSTANCE), composer, 432);
                            composer.endReplaceGroup();
                        } else {
                            // An ordinal outside 0 to 4 still closes its group, then calls IndexedLambda.noWhenBranch()
                            // and returns null.
                            composer.startReplaceGroup(-1613709953);
                            composer.endReplaceGroup();
                            IndexedLambda.noWhenBranch();
                            result = null;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 1:
                {
                    // Branch 1 expects a MutableState of a List of UserSummary in context, the
                    // selected-post MutableState in colors and AppColors in handler.
                    State posts = (MutableState) context;
                    MutableState selectedPost = (MutableState) colors;
                    AppColors colorScheme = (AppColors) handler;
                    ColumnScope scope = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Draws one clickable row per entry in list order. An empty list draws
                        // nothing, and the body still returns Unit.
                        for (UserSummary forumPost : (List<UserSummary>) posts.getValue()) {
                            // Each row fills the width and is clipped to 8-unit rounded corners
                            // before the click handling is added, so the ripple stays inside the
                            // rounded shape.
                            Modifier rowModifier = ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), SharedHelpers.rounded(8.0F));
                            // Each pass reads its own slot in sequence, so each row's ClickHandler
                            // is cached separately and rebuilt only when that row's UserSummary
                            // instance changes.
                            boolean postChanged = composer.changedInstance(forumPost);
                            Object onClick = composer.rememberedValue();
                            if (postChanged || onClick == empty) {
                                // The handler gets code 12, the row's entry and the selected-post
                                // state, so a click can write that entry into the state.
                                onClick = new ClickHandler(12, forumPost, selectedPost);
                                composer.updateRememberedValue(onClick);
                            }
                            // Padding is applied after clickable, so the 10-unit padding lies
                            // inside the clickable area and touches on it still count as clicks.
                            Modifier clickableRow = SharedHelpers.padding(SharedHelpers.clickable(rowModifier, (Function0) onClick), 10.0F);
                            Alignment.Vertical centerVertically = Alignments.centerVertically;
                            MeasurePolicy rowPolicy = RowPolicies.create(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowMaterialized = ResultContract.materializeModifier(composer, clickableRow);
                            ComposeUiNode.Companion.getClass();
                            Function0 constructor = ComposeUiNode.Companion.getConstructor();
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                            ComposerParcelizer.set(setMeasurePolicy, composer, rowPolicy);
                            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                            ComposerParcelizer.set(setLocals, composer, rowLocals);
                            Integer rowHashValue = rowHash;
                            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            ComposerParcelizer.set(setHash, composer, rowHashValue);
                            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                            ComposerParcelizer.set(setModifier, composer, rowMaterialized);
                            // The avatar is built from the entry's name at size 30, then a 10-unit
                            // gap follows.
                            ChatScreensKt.avatar(forumPost.name, 30, composer, 48, 0);
                            SharedHelpers.horizontalSpace(10.0F, composer, 6);
                            // The text column takes weight 1 with fill true, so it takes all the
                            // width left between the avatar and the status badge.
                            Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                            MeasurePolicy columnPolicy = ColumnPolicies.create(Arrangement.INSTANCE.getTop(), Alignments.start, composer, 0);
                            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                            Modifier columnModifier = ResultContract.materializeModifier(composer, weight);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposerParcelizer.set(setMeasurePolicy, composer, columnPolicy);
                            ComposerParcelizer.set(setLocals, composer, columnLocals);
                            ComposerParcelizer.set(setHash, composer, columnHash);
                            ComposerParcelizer.set(setModifier, composer, columnModifier);
                            String name = forumPost.name;
                            TextStyle nameStyle = Fonts.bodyStyle(14.0F, FontWeight.Companion.getSemiBold(), 0.0F, 4);
                            Text.draw(name, null, colorScheme.text, 0L, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 131066);
                            // A non-null username is shown with an "@" in front. For example,
                            // "pilot" becomes "@pilot". A null username shows an empty hint
                            // instead.
                            String handle = forumPost.username;
                            String handleText;
                            if (handle != null) {
                                handleText = "@".concat(handle);
                            } else {
                                handleText = null;
                            }
                            if (handleText == null) {
                                handleText = "";
                            }
                            AppComponents.drawHint(handleText, 12.0F, null, 0L, composer, 48, 12);
                            // Closes the name column. The status badge below is then added to the
                            // row, and the next endNode closes the row.
                            composer.endNode();
                            AppComponents.drawStatusBadge(forumPost.status, TextTone.Muted, composer, 48, 12);
                            composer.endNode();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 2:
                {
                    // Branch 2 expects the prompt String in colors, AppServices in handler and a
                    // ViewScope in context.
                    String message = (String) colors;
                    AppServices accountViewModel = (AppServices) handler;
                    ViewScope screenDestination = (ViewScope) context;
                    ColumnScope scope = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        AppComponents.drawSizedText("Sign in required", 20, 0L, composer, 54);
                        AppComponents.drawHint(message, 14.0F, null, 0L, composer, 48, 12);
                        // The non-short-circuit | runs both changedInstance calls on every pass,
                        // so both inputs are recorded each time. With ||, the second check would
                        // be skipped whenever the first is true.
                        boolean inputsChanged = composer.changedInstance(accountViewModel) | composer.changedInstance(screenDestination);
                        Object onSignIn = composer.rememberedValue();
                        if (inputsChanged || onSignIn == empty) {
                            // Code 13 with the services object and the destination scope. The
                            // handler is rebuilt only when either one changes.
                            onSignIn = new ClickHandler(13, accountViewModel, screenDestination);
                            composer.updateRememberedValue(onSignIn);
                        }
                        // The sign-in button fills the width. No modifier or style is cached
                        // beyond the onSignIn callback.
                        AppComponents.drawActionButton("Sign in", (Function0) onSignIn, SizeKt.fillMaxWidth(modifierCompanion, 1.0F), null, null, false, false, false, null, composer, 390, 504);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 3:
                return renderContent(first, second, third);
            case 4:
                {
                    // Branch 4 expects a ServicePackage in colors, AppColors in handler and the
                    // book callback as a Function0 in context.
                    ServicePackage servicePackage = (ServicePackage) colors;
                    AppColors colorScheme = (AppColors) handler;
                    Function0 onBook = (Function0) context;
                    ColumnScope scope = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        String title = servicePackage.title;
                        List bullets = servicePackage.highlights;
                        PackagePricing prices = servicePackage.pricing;
                        // The title uses line height 19. The description under it is a 13.5-unit
                        // hint.
                        TextStyle titleStyle = Fonts.lineHeight(19, 6);
                        Text.draw(title, null, colorScheme.text, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                        AppComponents.drawHint(servicePackage.description, 13.5F, null, 0L, composer, 48, 12);
                        Alignment.Vertical bottom = Alignments.bottom;
                        // The price row aligns its children to the bottom, so the small GST label
                        // sits level with the base of the 24-unit total.
                        MeasurePolicy pricePolicy = RowPolicies.create(Arrangement.INSTANCE.getStart(), bottom, composer, 48);
                        int priceHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap priceLocals = composer.getCurrentCompositionLocalMap();
                        Modifier priceModifier = ResultContract.materializeModifier(composer, modifierCompanion);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ComposerParcelizer.set(setMeasurePolicy, composer, pricePolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposerParcelizer.set(setLocals, composer, priceLocals);
                        Integer priceHashValue = priceHash;
                        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        ComposerParcelizer.set(setHash, composer, priceHashValue);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        ComposerParcelizer.set(setModifier, composer, priceModifier);
                        // Shows the total from the pricing as is, in the accent colour. No tax is
                        // computed in this method.
                        String total = Formats.formatAmount(prices.totalWithGstRupees);
                        TextStyle totalStyle = Fonts.lineHeight(24, 6);
                        Text.draw(total, null, colorScheme.accent, 0L, 0L, null, 0L, 0, false, 0, 0, totalStyle, composer, 0, 0, 131066);
                        SharedHelpers.horizontalSpace(8.0F, composer, 6);
                        // The label reads "incl. GST" when priceIncludesGst is true, and "incl.
                        // 18% GST" when it is false.
                        AppComponents.drawHint(prices.priceIncludesGst ? "incl. GST" : "incl. 18% GST", 12.0F, null, 0L, composer, 48, 12);
                        composer.endNode();
                        // Example: with prices.advancePayableRupees of 5000, the line reads "Pay " +
                        // formatBytes(5000) + " now (50% advance)…". The amount comes from prices
                        // and is not computed here.
                        AppComponents.drawHint(StringUtils2.concat("Pay ", Formats.formatAmount(prices.advancePayableRupees), " now (50% advance), the rest after the job."), 12.5F, null, 0L,
                                composer, 48, 12);
                        // Each optional line has two group keys that differ by one: the lower for
                        // null, where nothing is drawn, and the higher for a present value. This
                        // keeps the slot layout apart when the value appears or disappears.
                        String recipient = servicePackage.idealFor;
                        if (recipient == null) {
                            composer.startReplaceGroup(-1680148631);
                        } else {
                            composer.startReplaceGroup(-1680148630);
                            AppComponents.drawHint("For: ".concat(recipient), 12.5F, null, 0L, composer, 48, 12);
                        }
                        composer.endReplaceGroup();
                        String turnaround = servicePackage.turnaround;
                        if (turnaround == null) {
                            composer.startReplaceGroup(-1680084926);
                        } else {
                            composer.startReplaceGroup(-1680084925);
                            AppComponents.drawHint("Turnaround: ".concat(turnaround), 12.5F, null, 0L, composer, 48, 12);
                        }
                        composer.endReplaceGroup();
                        // An empty highlights list opens and closes an empty group and creates no
                        // column node.
                        if (bullets.isEmpty()) {
                            composer.startReplaceGroup(-1679819503);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1679993444);
                            // Highlights are stacked 4 units apart, each drawn as an accent badge
                            // of size 13 in list order.
                            MeasurePolicy bulletPolicy = ColumnPolicies.create(new SpacedArrangement(4.0F, true, new IndexedLambda(3)), Alignments.start, composer, 6);
                            int bulletHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap bulletLocals = composer.getCurrentCompositionLocalMap();
                            Modifier bulletModifier = ResultContract.materializeModifier(composer, modifierCompanion);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposerParcelizer.set(setMeasurePolicy, composer, bulletPolicy);
                            ComposerParcelizer.set(setLocals, composer, bulletLocals);
                            ComposerParcelizer.set(setHash, composer, bulletHash);
                            ComposerParcelizer.set(setModifier, composer, bulletModifier);
                            composer.startReplaceGroup(-698249579);
                            Iterator iterator = bullets.iterator();
                            while (iterator.hasNext()) {
                                AppComponents.drawBadge((String) iterator.next(), colorScheme.accent, 0L, 13.0F, composer, 3072, 4);
                            }
                            // Closes the inner loop group, then the bullet column node, then the
                            // outer group, in reverse of the order they were opened.
                            composer.endReplaceGroup();
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                        // An optional note, handled like the recipient and turnaround lines: one
                        // group key for null and the next one up for a value.
                        String note = servicePackage.note;
                        if (note == null) {
                            composer.startReplaceGroup(-1679799757);
                        } else {
                            composer.startReplaceGroup(-1679799756);
                            AppComponents.drawHint(note, 12.0F, null, 0L, composer, 48, 12);
                        }
                        composer.endReplaceGroup();
                        // onBook is passed straight through without caching, since it already
                        // comes as a stored Function0.
                        AppComponents.drawActionButton("Book this package", onBook, SizeKt.fillMaxWidth(modifierCompanion, 1.0F), null, null, false, false, false, null, composer, 390,
                                504);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 5:
                {
                    // Branch 5 expects a ServicePackage in colors, a PaymentConfig in handler and
                    // a MutableState of the fee-note String in context.
                    ServicePackage servicePackage = (ServicePackage) colors;
                    PaymentConfig paymentConfig = (PaymentConfig) handler;
                    State feeNote = (MutableState) context;
                    ColumnScope scope = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        AppComponents.drawSizedText("Price", 18, 0L, composer, 54);
                        PackagePricing prices = servicePackage.pricing;
                        // Each row shows a value taken from pricing as is. Base, GST, total,
                        // advance and balance are not computed here, only formatted.
                        PaymentUiKt.TitleSubtitleRow("Package", Formats.formatAmount(prices.basePriceRupees), false, composer, 6, 4);
                        PaymentUiKt.TitleSubtitleRow("GST (18%)", Formats.formatAmount(prices.gstAmountRupees), false, composer, 6, 4);
                        AppComponents.drawDivider(null, composer, 0);
                        // The total and the advance rows pass true where the other rows pass
                        // false, along with 390 instead of 6, which sets them apart from the plain
                        // rows.
                        PaymentUiKt.TitleSubtitleRow("Total", Formats.formatAmount(prices.totalWithGstRupees), true, composer, 390, 0);
                        PaymentUiKt.TitleSubtitleRow("Pay now (50% advance)", Formats.formatAmount(prices.advancePayableRupees), true, composer, 390, 0);
                        PaymentUiKt.TitleSubtitleRow("Due after the job", Formats.formatAmount(prices.balanceDueRupees), false, composer, 6, 4);
                        // The fee note is read from its state on every pass, so a change in that
                        // string reruns this body.
                        PaymentUiKt.GatewayFeeNote(paymentConfig, (String) feeNote.getValue(), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            default:
                {
                    // The default case expects AppColors in colors, a MutableState of
                    // AppVersionInfo in context and a State of UpdateInfo in handler.
                    AppColors colorScheme = (AppColors) colors;
                    State installedState = (MutableState) context;
                    State publishedState = (State) handler;
                    ColumnScope scope = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        AppComponents.drawSizedText("This device", 20, 0L, composer, 54);
                        AppVersionInfo installedAppInfo = (AppVersionInfo) installedState.getValue();
                        // A null value means the installed app details are not read yet, so only a
                        // placeholder hint is shown in its own group.
                        if (installedAppInfo == null) {
                            composer.startReplaceGroup(740753048);
                            AppComponents.drawHint("Reading the installed app...", 14.0F, null, 0L, composer, 54, 12);
                            composer.endReplaceGroup();
                        } else {
                            String apkHash = installedAppInfo.apkSha256;
                            long versionCode = installedAppInfo.versionCode;
                            composer.startReplaceGroup(740866539);
                            InstallFlowUi.CaptionPair("Version", installedAppInfo.versionName, composer, 6);
                            InstallFlowUi.CaptionPair("Version code", String.valueOf(versionCode), composer, 6);
                            InstallFlowUi.CaptionPair("Package", installedAppInfo.packageName, composer, 6);
                            String installer = installedAppInfo.installer;
                            // A null installer is shown as "unknown (sideloaded)". Otherwise the
                            // installer string is shown as is.
                            InstallFlowUi.CaptionPair("Installed by", installer == null ? "unknown (sideloaded)" : installer, composer, 6);
                            InstallFlowUi.Banner("APK SHA-256", apkHash, composer, 6);
                            String certHash = installedAppInfo.certSha256;
                            // The signing certificate banner appears only when certSha256 is
                            // present. Its two group keys differ by one, following the pattern
                            // used for the other optional lines.
                            if (certHash == null) {
                                composer.startReplaceGroup(741202516);
                            } else {
                                composer.startReplaceGroup(741202517);
                                InstallFlowUi.Banner("Signing certificate SHA-256", certHash, composer, 6);
                            }
                            composer.endReplaceGroup();
                            UpdateInfo published;
                            // The verdict is shown only when a published value exists and its
                            // versionCode equals the installed one. For example, installed 42 and
                            // published 43 give an empty group and no verdict.
                            if ((UpdateInfo) publishedState.getValue() != null && (published = (UpdateInfo) publishedState.getValue()) != null && published.versionCode == versionCode) {
                                composer.startReplaceGroup(741345644);
                                UpdateInfo updateInfo = (UpdateInfo) publishedState.getValue();
                                // Compares the published sha256 with the installed apkHash. If the
                                // published value has turned null by this read, missing (null) is
                                // compared instead.
                                boolean matches = Objects2.areEqual(updateInfo != null ? updateInfo.sha256 : missing, apkHash);
                                String verdict = matches ? "\u2713 Matches the build published on the server."
                                        : "This build's hash differs from the published one.";
                                TextStyle verdictStyle = Fonts.bodyStyle(12.5F, FontWeight.Companion.getSemiBold(), 0.0F, 4);
                                // A match is drawn in the success colour and a mismatch in the
                                // danger colour, both in the same 12.5-unit semibold style.
                                Text.draw(verdict, null, matches ? colorScheme.success : colorScheme.danger, 0L, 0L, null, 0L, 0, false, 0, 0, verdictStyle, composer, 0, 0, 131066);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(741773289);
                                composer.endReplaceGroup();
                            }
                            // Closes the group opened for a non-null installed value, after the
                            // nested certificate and verdict groups are already closed.
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
        }
    }

    /**
     * Fixed to branch 6, which reaches the default case. Its argument order differs from the
     * branch 1 constructor, so the types must match the default case's casts.
     */
    public LandingPageContent(AppColors colors, MutableState context, State handler) {
        this.branch = 6;
        this.colors = colors;
        this.context = context;
        this.handler = handler;
    }

    /**
     * Takes any branch. The caller must pass colors, handler and context in the types that branch
     * casts to, or invoke throws ClassCastException.
     */
    public LandingPageContent(Object colors, Object handler, Object context, int branch) {
        this.branch = branch;
        this.colors = colors;
        this.handler = handler;
        this.context = context;
    }
}
