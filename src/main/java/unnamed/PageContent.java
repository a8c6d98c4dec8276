package unnamed;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.StateListIterator;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Composable body shared by several pages; pageIndex picks which one invoke draws, and any index
 * above 4 falls through to the cart page.
 */
public final class PageContent implements Function3 {
    public final int pageIndex;

    /**
     * Two constructors differ only in argument order; both set the same three fields, so either
     * one may be used.
     */
    public PageContent(AppServices appServices, AppColors colorScheme, int i) {
        this.pageIndex = i;
        this.viewModel = appServices;
        this.colors = colorScheme;
    }

    public final AppColors colors;
    public final AppServices viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.pageIndex) {
            case 0:
                ColumnScope boxScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                boxScope.getClass();
                // Bit 0 and bits 0 and 4 of the flags decide whether to compose; when nothing
                // changed and skipping is allowed, the else branch skips the whole group.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Index 0 picks the first animated slot; the icon-button card below uses index
                    // 1, so the two enter one after the other.
                    Modifier modifier = AppComponents.buildAnimatedModifier(0, composer, 54);
                    ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(new SpacedArrangement(12.0f, true, new IndexedLambda(3)), Alignments.start, composer, 6);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(composer, modifier);
                    UiNodes.companion.getClass();
                    NodeConstructor constructor = NodeSetters.constructor;
                    // Reusable node pattern: create when inserting, otherwise reuse, then set
                    // policy, locals, key hash and modifier before any child is emitted.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUtils.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
                    NodeUtils.set(NodeSetters.setLocalMap, composer, localMap);
                    NodeUtils.set(NodeSetters.setKeyHash, composer, Integer.valueOf(hashCode));
                    // Key hash is applied after it is set so the node sees the current compound
                    // key.
                    NodeUtils.applyKeyHash(composer, NodeSetters.applyKeyHash);
                    NodeUtils.set(NodeSetters.setModifier, composer, materialized);
                    AppComponents.drawUppercaseLabel("About Skyline Aero", 0L, null, composer, 6);
                    TextStyle headingStyle = TextStyles.withSize(32, 6);
                    TextViews.text("More Than Just a Factory, We Are Craftsmen", null, this.colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 6, 0, 131066);
                    AppComponents.drawStyledText("At Skyline Aero, we do not just manufacture drones – we craft precision flying machines that push the boundaries of what is possible in the sky.", 15.0f, null, 0L, composer, 54, 12);
                    AppComponents.drawStyledText("CIN: U00000XX0000PTC000000", 12.5f, null, 0L, composer, 54, 12);
                    // Closes the column node opened above; everything after this line is drawn
                    // outside the column.
                    composer.endNode();
                    AppComponents.drawIconButton(AppComponents.buildAnimatedModifier(1, composer, 54), 0L, 0L, 0.0f, null, 0.0f, CoroutineUtils.defaultContent, composer, 1572864, 62);
                    ProfileSectionCard.drawHeader("What We Do", "FPV Drone Specialists & More", "We specialize in building and tweaking FPV drones to unlock their full potential, while offering comprehensive drone services to meet all your aerial needs.", null, composer, 438, 8);
                    // Replace group keys must stay stable and distinct from the values group
                    // below, or recomposition can mismatch the two loops.
                    composer.startReplaceGroup(-99536962);
                    // The feature list is rebuilt on every composition; each pair gives a card
                    // title and body in that order.
                    for (Pair feature : (List<Pair>) CoroutineUtils.listOf(new Pair[]{new Pair("Custom FPV Drones", "We build and modify FPV drones to achieve maximum performance and reliability for any mission."), new Pair("Aerial Photography", "Professional aerial photography services for real estate, events, and commercial projects."), new Pair("Event Video Shoots", "Cinematic drone videography for weddings, corporate events, and special occasions."), new Pair("Mapping & Surveying", "Precision mapping and surveying services for construction, agriculture, and land management."), new Pair("Drone Repairs", "Expert repair services for all drone types, from consumer models to professional systems."), new Pair("Performance Tuning", "Optimize the performance of your drone with our custom tuning and modification services."), new Pair("Defense & Fleet Programs", "Defense UAV solutions and institutional drone fleet rentals for approved programs, with Brightcode Systems.")})) {
                        String str = (String) feature.getFirst();
                        String str2 = (String) feature.getSecond();
                        // Variant 1 of TextCardContent draws feature cards; the values loop passes
                        // 2 for the same class.
                        AppComponents.drawIconButton(null, 0L, 0L, 0.0f, new Insets(16.0f, 16.0f, 16.0f, 16.0f), 4.0f, AnimationSpecs.composableLambda(-452957885, new TextCardContent(this.colors, str, str2, 1), composer), composer, 1794048, 15);
                    }
                    // Matches the replace group started before the loop; a missing end unbalances
                    // the composer's group stack.
                    composer.endReplaceGroup();
                    ProfileSectionCard.drawHeader("Our Values", "What Drives Us Forward", null, null, composer, 54, 12);
                    composer.startReplaceGroup(-99514296);
                    for (Pair feature2 : (List<Pair>) CoroutineUtils.listOf(new Pair[]{new Pair("Excellence", "We strive for perfection in every drone we build and every service we provide."), new Pair("Innovation", "Constantly pushing boundaries to develop cutting-edge solutions for the challenges of tomorrow."), new Pair("Service", "Dedicated to serving our nation and contributing to the technological advancement of India.")})) {
                        String str3 = (String) feature2.getFirst();
                        String str4 = (String) feature2.getSecond();
                        AppComponents.drawIconButton(null, 0L, 0L, 0.0f, new Insets(16.0f, 16.0f, 16.0f, 16.0f), 4.0f, AnimationSpecs.composableLambda(-1883414036, new TextCardContent(this.colors, str3, str4, 2), composer), composer, 1794048, 15);
                    }
                    composer.endReplaceGroup();
                    // Nested PageContent with index 1 draws the brand row and the two action
                    // buttons inside this card.
                    AppComponents.drawIconButton(null, 0L, 0L, 0.0f, null, 0.0f, AnimationSpecs.composableLambda(1002420445, new PageContent(this.colors, this.viewModel, 1), composer), composer, 1572864, 63);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ColumnScope boxScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                boxScope2.getClass();
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    Alignment.Vertical verticalAlignment = Alignments.centerVertically;
                    // The composer gives this row its own node; the logo, spacer and text column
                    // become its children in that order.
                    RowMeasurePolicy rowPolicy = Rows.measurePolicy(StackTraces.rowStart, verticalAlignment, composer2, 48);
                    int hashCode2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifiers.materialize(composer2, Arrangements.empty);
                    UiNodes.companion.getClass();
                    NodeConstructor constructor2 = NodeSetters.constructor;
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor2);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    NodeUtils.set(setMeasurePolicy, composer2, rowPolicy);
                    NodeSetter setLocalMap = NodeSetters.setLocalMap;
                    NodeUtils.set(setLocalMap, composer2, localMap2);
                    NodeSetter setKeyHash = NodeSetters.setKeyHash;
                    NodeUtils.set(setKeyHash, composer2, Integer.valueOf(hashCode2));
                    NodeAction applyKeyHash = NodeSetters.applyKeyHash;
                    NodeUtils.applyKeyHash(composer2, applyKeyHash);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    NodeUtils.set(setModifier, composer2, materialized2);
                    AppComponents.drawLogo(40.0f, 0.0f, composer2, 6, 2);
                    NodeUtils.spacer(composer2, Listener.width(12.0f));
                    ColumnMeasurePolicy columnPolicy2 = Columns.measurePolicy(StackTraces.columnTop, Alignments.start, composer2, 0);
                    int hashCode3 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap3 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized3 = ComposedModifiers.materialize(composer2, Arrangements.empty);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor2);
                    } else {
                        composer2.useNode();
                    }
                    NodeUtils.set(setMeasurePolicy, composer2, columnPolicy2);
                    NodeUtils.set(setLocalMap, composer2, localMap3);
                    // Helper form of set-key-hash plus apply-key-hash; it replaces the two
                    // explicit calls used for the outer node.
                    KeyHashUpdater.update(hashCode3, composer2, setKeyHash, composer2, applyKeyHash);
                    NodeUtils.set(setModifier, composer2, materialized3);
                    TextStyle brandStyle = TextStyles.styled(14.5f, FontWeights.BOLD, 0.0f, 4);
                    TextViews.text("Skyline Aero × Brightcode Systems", null, this.colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, brandStyle, composer2, 6, 0, 131066);
                    AppComponents.drawStyledText("Drones, services and the software behind them.", 12.5f, null, 0L, composer2, 54, 12);
                    // The first end closes the text column and the second closes the logo row, so
                    // the button row is a sibling of that row.
                    composer2.endNode();
                    composer2.endNode();
                    RowMeasurePolicy rowPolicy2 = Rows.measurePolicy(new SpacedArrangement(10.0f, true, new IndexedLambda(3)), Alignments.top, composer2, 6);
                    int hashCode4 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap4 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized4 = ComposedModifiers.materialize(composer2, Arrangements.empty);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor2);
                    } else {
                        composer2.useNode();
                    }
                    NodeUtils.set(setMeasurePolicy, composer2, rowPolicy2);
                    NodeUtils.set(setLocalMap, composer2, localMap4);
                    KeyHashUpdater.update(hashCode4, composer2, setKeyHash, composer2, applyKeyHash);
                    NodeUtils.set(setModifier, composer2, materialized4);
                    // Actions are remembered and rebuilt only when the view model instance
                    // changes, so the buttons keep a stable callback across recompositions.
                    boolean changed = composer2.changed(this.viewModel);
                    Object remembered = composer2.rememberedValue();
                    if (changed || remembered == ComposerKeys.empty) {
                        remembered = new NavigationAction(this.viewModel, 23);
                        composer2.updateRememberedValue(remembered);
                    }
                    // Both buttons get weight 1, so they split the row width equally.
                    AppComponents.drawActionButton("Get in touch", (Action0) remembered, Weights.weight(1.0f), null, null, false, false, false, null, composer2, 6, 504);
                    Modifier weighted = Weights.weight(1.0f);
                    boolean changed2 = composer2.changed(this.viewModel);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == ComposerKeys.empty) {
                        remembered2 = new NavigationAction(this.viewModel, 24);
                        composer2.updateRememberedValue(remembered2);
                    }
                    AppComponents.drawActionButton("Our services", (Action0) remembered2, weighted, ButtonStyle.Outline, null, false, false, false, null, composer2, 3078, 496);
                    // Closes the button row; nothing else is open in this branch.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ColumnScope boxScope3 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                boxScope3.getClass();
                if (composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    Alignment.Vertical verticalAlignment3 = Alignments.centerVertically;
                    RowMeasurePolicy rowPolicy3 = Rows.measurePolicy(StackTraces.rowStart, verticalAlignment3, composer3, 48);
                    int hashCode5 = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap localMap5 = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized5 = ComposedModifiers.materialize(composer3, Arrangements.empty);
                    UiNodes.companion.getClass();
                    NodeConstructor constructor3 = NodeSetters.constructor;
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(constructor3);
                    } else {
                        composer3.useNode();
                    }
                    NodeUtils.set(NodeSetters.setMeasurePolicy, composer3, rowPolicy3);
                    NodeUtils.set(NodeSetters.setLocalMap, composer3, localMap5);
                    NodeUtils.set(NodeSetters.setKeyHash, composer3, Integer.valueOf(hashCode5));
                    NodeUtils.applyKeyHash(composer3, NodeSetters.applyKeyHash);
                    NodeUtils.set(NodeSetters.setModifier, composer3, materialized5);
                    ImageVector deleteIcon = MapBuilders.deleteIcon();
                    long alertColor = this.colors.danger;
                    Icons.drawIcon(deleteIcon, null, Listener.size(Arrangements.empty, 20.0f), alertColor, composer3, 432, 0);
                    NodeUtils.spacer(composer3, Listener.width(8.0f));
                    AppComponents.drawCounter("Delete account", 18, 0L, composer3, 54);
                    // Closes the icon and title row before the description and button are drawn
                    // below it.
                    composer3.endNode();
                    AppComponents.drawStyledText("Ask us to delete your account and the data linked to it. See what's deleted and what we must keep first.", 13.0f, null, 0L, composer3, 54, 12);
                    Modifier fullWidth = Listener.fillMaxWidth(Arrangements.empty, 1.0f);
                    boolean changed3 = composer3.changed(this.viewModel);
                    Object remembered3 = composer3.rememberedValue();
                    if (changed3 || remembered3 == ComposerKeys.empty) {
                        // Action code 27 is passed to NavigationAction here; the policy button in
                        // the next page uses 28.
                        remembered3 = new NavigationAction(this.viewModel, 27);
                        composer3.updateRememberedValue(remembered3);
                    }
                    AppComponents.drawActionButton("Request account deletion", (Action0) remembered3, fullWidth, ButtonStyle.Outline, null, false, false, false, null, composer3, 3462, 496);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                ColumnScope boxScope4 = (ColumnScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                boxScope4.getClass();
                if (composer4.shouldExecute((intValue4 & 17) != 16, 1 & intValue4)) {
                    AppComponents.drawCounter("What gets deleted", 18, 0L, composer4, 54);
                    composer4.startReplaceGroup(-1751650850);
                    // Red alert-colored badges list what is deleted; the kept items below use the
                    // accent color to set them apart.
                    for (String str5 : (List<String>) CoroutineUtils.listOf(new String[]{"Your profile: name, @username, email, phone and address", "Your password, sign-ins and saved logins", "Your encrypted messaging keys and all your conversations", "Your community posts and marketplace listings", "Your blocks, reports, notifications, cart and push registrations"})) {
                        AppComponents.drawBadge(str5, this.colors.danger, 0L, 13.5f, composer4, 3072, 4);
                    }
                    composer4.endReplaceGroup();
                    AppComponents.drawCounter("What we keep, and why", 18, 0L, composer4, 54);
                    composer4.startReplaceGroup(-1751636006);
                    for (String str6 : (List<String>) CoroutineUtils.listOf(new String[]{"Orders, invoices, payments and wallet records, as Indian tax law requires (up to 8 years), no longer linked to a login", "Records needed for an open dispute, refund or legal claim, until it is resolved", "A record of this request (reference, email, dates) for 3 years"})) {
                        AppComponents.drawBadge(str6, this.colors.accent, 0L, 13.5f, composer4, 3072, 4);
                    }
                    composer4.endReplaceGroup();
                    AppComponents.drawStyledText("We settle open orders and refund any wallet balance first. The team acts within 7 days and emails you at each step. Until then you can withdraw the request.", 13.0f, null, 0L, composer4, 54, 12);
                    boolean changed4 = composer4.changed(this.viewModel);
                    Object remembered4 = composer4.rememberedValue();
                    if (changed4 || remembered4 == ComposerKeys.empty) {
                        remembered4 = new NavigationAction(this.viewModel, 28);
                        composer4.updateRememberedValue(remembered4);
                    }
                    AppComponents.drawActionButton("Read the full Account Deletion Policy", (Action0) remembered4, null, ButtonStyle.Outline, ButtonSize.Sm, false, false, false, null, composer4, 27654, 484);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                ColumnScope boxScope5 = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                boxScope5.getClass();
                if (composer5.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    ProfileSectionCard.drawHeader("Skyline Aero Services", "Professional Drone Services", "Aerial photography, event videography, mapping and FPV repair for individuals and businesses, plus defense UAV programs and fleet rentals for institutions.", AppComponents.buildAnimatedModifier(0, composer5, 54), composer5, 54, 0);
                    composer5.startReplaceGroup(-453367319);
                    // Index i counts services; i2 is i + 1, so slot 0 stays with the header and
                    // the cards use slots 1 upward.
                    Iterator iterator = PaymentUiKt.SERVICES.iterator();
                    int i = 0;
                    while (iterator.hasNext()) {
                        Object obj4 = iterator.next();
                        int i2 = i + 1;
                        // Guards int overflow of the running index; the throw never returns, and
                        // throw null only satisfies the compiler.
                        if (i < 0) {
                            CoroutineUtils.throwIndexOverflow();
                            throw null;
                        }
                        ServiceItem service = (ServiceItem) obj4;
                        Modifier cardModifier = Borders.border(CoroutineUtils.background(MapBuilders.clip(Listener.fillMaxWidth(AppComponents.buildAnimatedModifier(i2, composer5, 6), 1.0f), RoundedShapes.of(16.0f)), ColorMath.withAlpha(0.88f, this.colors.surface), Modifiers.rectangleShape), 1.0f, this.colors.border, RoundedShapes.of(16.0f));
                        // Non-short-circuit | makes the composer record both changed checks every
                        // time, which keeps its slot reads aligned.
                        boolean changed5 = composer5.changed(this.viewModel) | composer5.changed(service);
                        Object remembered5 = composer5.rememberedValue();
                        if (changed5 || remembered5 == ComposerKeys.empty) {
                            remembered5 = new ItemAction(6, this.viewModel, service);
                            composer5.updateRememberedValue(remembered5);
                        }
                        // Padding is applied after clickable, so the whole bordered card is the
                        // touch target and the content sits 12 inside it.
                        Modifier clickableModifier = Modifiers.padding(Listener.clickable(cardModifier, false, null, null, (Action0) remembered5, 15), 12.0f);
                        Alignment.Vertical verticalAlignment5 = Alignments.centerVertically;
                        RowMeasurePolicy rowPolicy5 = Rows.measurePolicy(StackTraces.rowStart, verticalAlignment5, composer5, 48);
                        int hashCode6 = Long.hashCode(composer5.getCompositeKeyHashCode());
                        CompositionLocalMap localMap6 = composer5.getCurrentCompositionLocalMap();
                        Modifier materialized6 = ComposedModifiers.materialize(composer5, clickableModifier);
                        UiNodes.companion.getClass();
                        NodeConstructor constructor5 = NodeSetters.constructor;
                        composer5.startReusableNode();
                        if (composer5.getInserting()) {
                            composer5.createNode(constructor5);
                        } else {
                            composer5.useNode();
                        }
                        NodeSetter setMeasurePolicy5 = NodeSetters.setMeasurePolicy;
                        NodeUtils.set(setMeasurePolicy5, composer5, rowPolicy5);
                        NodeSetter setLocalMap5 = NodeSetters.setLocalMap;
                        NodeUtils.set(setLocalMap5, composer5, localMap6);
                        NodeSetter setKeyHash5 = NodeSetters.setKeyHash;
                        NodeUtils.set(setKeyHash5, composer5, Integer.valueOf(hashCode6));
                        NodeAction applyKeyHash5 = NodeSetters.applyKeyHash;
                        NodeUtils.applyKeyHash(composer5, applyKeyHash5);
                        NodeSetter setModifier5 = NodeSetters.setModifier;
                        NodeUtils.set(setModifier5, composer5, materialized6);
                        String image = service.image;
                        String title = service.title;
                        MapBuilders.drawServiceImage(image, title, MapBuilders.clip(Listener.size(Arrangements.empty, 78.0f), RoundedShapes.of(12.0f)), null, composer5, 0);
                        NodeUtils.spacer(composer5, Listener.width(14.0f));
                        // Weight 1 with fill lets the text column take the space left between the
                        // 78 image and the chevron.
                        Modifier layoutWeight = new LayoutWeightElement(1.0f, true);
                        ColumnMeasurePolicy columnPolicy5 = Columns.measurePolicy(new SpacedArrangement(4.0f, true, new IndexedLambda(3)), Alignments.start, composer5, 6);
                        int hashCode7 = Long.hashCode(composer5.getCompositeKeyHashCode());
                        CompositionLocalMap localMap7 = composer5.getCurrentCompositionLocalMap();
                        Modifier materialized7 = ComposedModifiers.materialize(composer5, layoutWeight);
                        composer5.startReusableNode();
                        if (composer5.getInserting()) {
                            composer5.createNode(constructor5);
                        } else {
                            composer5.useNode();
                        }
                        NodeUtils.set(setMeasurePolicy5, composer5, columnPolicy5);
                        NodeUtils.set(setLocalMap5, composer5, localMap7);
                        KeyHashUpdater.update(hashCode7, composer5, setKeyHash5, composer5, applyKeyHash5);
                        NodeUtils.set(setModifier5, composer5, materialized7);
                        TextStyle titleStyle = TextStyles.withSize(18, 6);
                        TextViews.text(title, null, this.colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer5, 0, 0, 131066);
                        AppComponents.drawStyledText(service.description, 12.5f, null, 0L, composer5, 48, 12);
                        // The first end closes the text column; the end after the chevron closes
                        // the card row.
                        composer5.endNode();
                        ImageVector chevron = Codecs.chevronIcon();
                        long mutedColor = this.colors.textMuted;
                        Icons.drawIcon(chevron, null, Listener.size(Arrangements.empty, 16.0f), mutedColor, composer5, 432, 0);
                        composer5.endNode();
                        i = i2;
                    }
                    composer5.endReplaceGroup();
                    // Index 6 follows the card slots; with more than five services the card
                    // indices reach 6 too and overlap this one.
                    AppComponents.drawIconButton(AppComponents.buildAnimatedModifier(6, composer5, 54), ColorMath.withAlpha(0.3f, this.colors.accent), 0L, 0.0f, null, 0.0f, AnimationSpecs.composableLambda(-907574247, new ScreenContent(this.viewModel, 2), composer5), composer5, 1572864, 60);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope boxScope6 = (ColumnScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                boxScope6.getClass();
                if (composer6.shouldExecute((intValue6 & 17) != 16, 1 & intValue6)) {
                    AppServices appServices = this.viewModel;
                    boolean signedIn = appServices.isAuthenticated();
                    SnapshotStateList cartItems = appServices.getCartItems();
                    // The subtitle only appears for a signed-in user; otherwise it passes null.
                    ProfileSectionCard.drawHeader("Shop", "Your cart", signedIn ? "Saved to your account — the same cart as on the website." : null, null, composer6, 54, 8);
                    if (cartItems.isEmpty()) {
                        composer6.startReplaceGroup(449060153);
                        AppComponents.drawIconButton(null, 0L, 0L, 0.0f, null, 0.0f, AnimationSpecs.composableLambda(-704758838, new ScreenContent(appServices, 7), composer6), composer6, 1572864, 63);
                        composer6.endReplaceGroup();
                    } else {
                        // This empty group keeps the group structure aligned with the empty-cart
                        // branch when the cart changes between compositions.
                        composer6.startReplaceGroup(449273495);
                        composer6.endReplaceGroup();
                        composer6.startReplaceGroup(1815610650);
                        // Cards iterate a snapshot read of the list, while the total below walks
                        // the live list iterator.
                        Iterator itemIterator = Codecs.readList(cartItems).items.listIterator(0);
                        while (itemIterator.hasNext()) {
                            CartLine cartItem = (CartLine) itemIterator.next();
                            Product product = cartItem.product;
                            AppComponents.drawIconButton(null, 0L, 0L, 0.0f, new Insets(12.0f, 12.0f, 12.0f, 12.0f), 0.0f, AnimationSpecs.composableLambda(-1094073654, new ShopScreenLambda(product, appServices, cartItem, this.colors, 9), composer6), composer6, 1597440, 47);
                        }
                        composer6.endReplaceGroup();
                        ListIterator totalIterator = cartItems.listIterator();
                        double total = 0.0d;
                        while (true) {
                            StateListIterator stateIterator = (StateListIterator) totalIterator;
                            if (!stateIterator.hasNext()) {
                                break;
                            }
                            CartLine cartItem2 = (CartLine) stateIterator.next();
                            Product product2 = cartItem2.product;
                            // A missing product counts as price 0; e.g. 2 × 499.0 plus a null
                            // product of quantity 3 totals 998.0.
                            total += (product2 != null ? product2.unitPrice() : 0.0d) * cartItem2.quantity;
                        }
                        AppComponents.drawIconButton(null, 0L, 0L, 0.0f, null, 0.0f, AnimationSpecs.composableLambda(-1210530257, new CartTotalContent(total, appServices), composer6), composer6, 1572864, 63);
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public PageContent(AppColors colorScheme, AppServices appServices, int i) {
        this.pageIndex = i;
        this.colors = colorScheme;
        this.viewModel = appServices;
    }
}
