/*
 * Renders account-area content as Compose layout nodes from inside invoke, which the composition
 * calls with a Composer and an Integer of change flags. The branch is fixed when the instance is
 * built, so one instance always draws the same content. Each branch opens a reusable node, sets
 * its measure policy, composition locals, key hash and modifier, emits the children, then closes
 * it with endNode. The overview branch embeds a second instance built with index 1 inside a panel,
 * so the profile branch renders as a child of the overview. Click handlers are cached in
 * composition slots and rebuilt only when the view model changes, and hand-built vector icons are
 * built on first use and then kept in static fields.
 */
package unnamed;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Card contents of the account screen. {@code switchIndex} selects the card:
 * 0 draws the defense programs card, 1 the profile details and any other value the account overview.
 */
public final class AccountScreen implements Function3 {
    /**
     * Fixed per instance. The three-argument constructor always sets 0, while the overview branch
     * builds an instance with 1 for its embedded profile panel.
     */
    public final int switchIndex;
    /**
     * Signed-in profile. Branch 0 treats null as signed out and shows an access card instead, but
     * the other two branches read its fields directly and so need a non-null value.
     */
    public final UserProfile user;
    /**
     * Palette that supplies the accent, success, text and muted colors used by captions, tinted
     * panels and hints.
     */
    public final AppColors theme;
    /**
     * Source of every button action and of the device-snapshot and sync-time values shown in the
     * profile branch. Handing in a different instance makes each cached action be rebuilt on the
     * next composition.
     */
    public final AppServices viewModel;

    /**
     * Builds the programs card (index 0). The theme comes first here, unlike in the four-argument
     * constructor, but the types differ, so swapping the arguments fails to compile.
     */
    public AccountScreen(AppColors theme, UserProfile user, AppServices viewModel) {
        switchIndex = 0;
        this.theme = theme;
        this.user = user;
        this.viewModel = viewModel;
    }

    /**
     * Emits the selected branch into the current composition. composerObject must be a Composer
     * and flags an Integer of change bits, or the casts throw ClassCastException. Every branch
     * returns Unit, because Function3 requires a return value.
     */
    @Override
    public final Object invoke(Object scope, Object composerObject, Object flags) {
        int switchIndex = this.switchIndex;
        // The composer returns this sentinel for a slot that has never been written. Each cached
        // click handler below is compared against it to detect the first composition at that
        // position.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        AppServices viewModel = this.viewModel;
        AppColors theme = this.theme;
        UserProfile user = this.user;
        // The field is final, so a given instance takes the same case on every recomposition.
        // Indices other than 0 and 1 all fall to the overview.
        switch (switchIndex) {
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) flags;
                    // Masking with 0x11 keeps bits 0 and 4 of the flags. The first argument is
                    // false only when exactly bit 4 is set. Flags of 16 give 16 and let the
                    // composer skip through skipToGroupEnd, while flags of 17 or 0 give another
                    // value and force the body to run. Bit 0 is passed on separately.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The modifiers apply in order: the shared animated modifier with index 0,
                        // full width, a 1.6 width-to-height ratio, then an 18-unit rounded clip. A
                        // 320-wide parent gives a 320 by 200 box whose corners are cut to that
                        // rounded shape.
                        Modifier imageModifier = ClipKt.clip(AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(AppComponents.buildAnimatedModifier(0, composer, 54), 1.0F), 1.6F, false), SharedHelpers.rounded(18.0F));
                        // Top-start box policy. Children stack in emission order, so each later
                        // child draws over the earlier ones.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        // Folds the 64-bit composite key hash into an int for the node's key-hash
                        // setter.
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, imageModifier);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // Opens the image box. When the composer is inserting, the first
                        // composition at this spot, a node is built from the constructor;
                        // otherwise the existing node is reused and only the setters below update
                        // it. Every startReusableNode in this class is balanced by an endNode.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // These four setters are fetched once and reused for every later node in
                        // this branch. Each NodeUpdater.set applies its value to the node that was
                        // opened most recently.
                        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(setPolicy, composer, boxPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(setLocals, composer, localMap);
                        Integer integer = hashCode;
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        NodeUpdater.set(setKeyHash, composer, integer);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(setModifier, composer, boxModifier);
                        Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                        // The image is emitted first so that the gradient box and caption column
                        // emitted after it paint on top.
                        MediaViews.image("/military-defense-drone-tactical-operations.jpg", "Defense UAV", fillMaxSize, null, composer, 438);
                        // Gradient overlay so the caption stays readable on the image
                        ColorMath[] colors = new ColorMath[2];
                        long transparent = ColorMath.TRANSPARENT;
                        // Top stop of the gradient: fully transparent, so the upper part of the
                        // image shows unchanged.
                        colors[0] = new ColorMath(transparent);
                        // Bottom stop: black at 75% alpha. The overlay therefore darkens from
                        // clear at the top to mostly opaque where the caption sits.
                        long shade = ColorMath.withAlpha(0.75F, ColorMath.BLACK);
                        colors[1] = new ColorMath(shade);
                        BoxLayouts.box(UiUtils.background(fillMaxSize, Brushes.verticalGradient(UiUtils.listOf(colors))), composer, 6);
                        // Pins the caption column to the bottom-left of the image box with 18
                        // units of padding. align works here only because this node is a child of
                        // the box opened above.
                        Modifier overlayModifier = SharedHelpers.padding(BoxScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getBottomStart()), 18.0F);
                        // Leaves a 6-unit vertical gap between the caption and the title.
                        SpacedArrangement overlaySpacing = new SpacedArrangement(6.0F, true, new IndexedLambda(3));
                        Alignment.Horizontal start = Alignments.start;
                        MeasurePolicy overlayPolicy = ColumnPolicies.create(overlaySpacing, start, composer, 6);
                        int overlayHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap overlayLocals = composer.getCurrentCompositionLocalMap();
                        Modifier overlayMaterialized = ComposedModifierKt.materializeModifier(composer, overlayModifier);
                        // Opens the caption column as the third child of the image box, after the
                        // image and the gradient.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setPolicy, composer, overlayPolicy);
                        NodeUpdater.set(setLocals, composer, overlayLocals);
                        NodeUpdater.set(setKeyHash, composer, overlayHash);
                        NodeUpdater.set(setModifier, composer, overlayMaterialized);
                        TextStyle captionStyle = Fonts.fontSize(10.0F, FontWeight.Companion.getSemiBold(), 0);
                        // Small semibold caption drawn in the theme accent color.
                        Text.draw("AEROVANE DEFENSE SYSTEMS / RATS + RADS", null, theme.accent, 0L, 0L, null, 0L, 0, false, 0,
                                0, captionStyle, composer, 6, 0, 131066);
                        TextStyle titleStyle = Fonts.lineHeight(24, 6);
                        // Large title in fixed white rather than a theme color, which stays
                        // readable on the darkened bottom of the image.
                        Text.draw("Defense UAV & institutional fleets", null, ColorMath.WHITE, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                                composer, 390, 0, 131066);
                        // The first endNode closes the caption column and the second closes the
                        // image box. Dropping either would nest the following intro column inside
                        // them.
                        composer.endNode();
                        composer.endNode();
                        // The intro column uses animated-modifier index 1, after the 0 used by the
                        // image box, and spaces its children 10 units apart.
                        Modifier introModifier = AppComponents.buildAnimatedModifier(1, composer, 54);
                        MeasurePolicy introPolicy = ColumnPolicies.create(new SpacedArrangement(10.0F, true, new IndexedLambda(3)), start, composer, 6);
                        int introHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap introLocals = composer.getCurrentCompositionLocalMap();
                        Modifier introMaterialized = ComposedModifierKt.materializeModifier(composer, introModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setPolicy, composer, introPolicy);
                        NodeUpdater.set(setLocals, composer, introLocals);
                        NodeUpdater.set(setKeyHash, composer, introHash);
                        NodeUpdater.set(setModifier, composer, introMaterialized);
                        // The status badge and the description paragraph are the only two children
                        // of the intro column.
                        AppComponents.drawStatusBadge("A project by CREW NV & Bluefield Labs \u00b7 Built for institutional operations",
                                null, composer, 6, 14);
                        AppComponents.drawHint("Connect mission planning, MAVLink fleets, telemetry, payloads, mapping, UAV and ROV deployments, agricultural analysis, rentals, and AI assistance through NVOS \u2014 Aerovane's unified operations environment for approved programs.",
                                14.5F, null, 0L, composer, 48, 12);
                        // Closes the intro column. The headers, panels and feature cards after it
                        // are emitted into whatever container called invoke, not into a node
                        // opened here.
                        composer.endNode();
                        ProfileSectionCard.sectionHeader("Who it's for", "Government, defense & enterprise", null, null, composer, 54, 12);
                        // Padded box holding the shared glow content, placed between the audience
                        // header and the capabilities header.
                        AppComponents.drawPaddedBox(null, 0.0F, 0.0F, UiUtils.GLOW_CONTENT, composer, 3072, 7);
                        ProfileSectionCard.sectionHeader("Capabilities", "One operations layer for every fleet", null, null, composer, 54, 12);
                        // The replace group keeps the slots used by the six feature panels apart
                        // from the access-card branches further down, so a change in which access
                        // branch runs does not disturb the feature panels.
                        composer.startReplaceGroup(1779684299);
                        // Each entry pairs a title with a one-line description, and the loop below
                        // turns each entry into its own panel.
                        Pair[] features = new Pair[6];
                        Pair mavlinkCloud = new Pair("MAVLink Cloud",
                                "Mission synchronization, aircraft links and operational records in one controlled workspace.");
                        Pair telemetryCloud = new Pair("Fleet Telemetry Cloud",
                                "Aircraft health, link state, payload status and mission events across distributed fleets.");
                        Pair missionPlanner = new Pair("DGCA-aligned Mission Planner",
                                "Route, geofence, checklist and evidence workflows for lawful operations in Indian airspace.");
                        Pair agriculture = new Pair("Agricultural Analysis",
                                "Field intelligence from approved aerial datasets for institutional agriculture and research.");
                        Pair operatingSystem = new Pair("NVOS",
                                "The Aerovane Defense OS for payload planning, maps, autonomy and UAV or ROV deployments.");
                        Pair copilot = new Pair("AI Operations Copilot",
                                "Checklists, mission context and telemetry help while the authorized operator stays in control.");
                        features[0] = mavlinkCloud;
                        features[1] = telemetryCloud;
                        features[2] = missionPlanner;
                        features[3] = agriculture;
                        features[4] = operatingSystem;
                        features[5] = copilot;
                        // The list is always six fixed pairs, built in the order shown. The cast
                        // to List<Pair> depends on listOf returning the pairs in that same
                        // order.
                        for (Pair feature : (List<Pair>) UiUtils.listOf(features)) {
                            // The first element is the title and the second the description. Both
                            // casts hold because every pair above is built from two string
                            // literals.
                            String title = (String) feature.getFirst();
                            String description = (String) feature.getSecond();
                            // Panel with 16-unit insets on every side. Its body is a
                            // FeatureCardContent that receives the theme, the title and the
                            // description.
                            AppComponents.drawPanel(null, 0L, 0L, 0.0F, new Insets(16.0F, 16.0F, 16.0F, 16.0F), 4.0F,
                                    ComposeSupport.composableLambda(-1113332880, new FeatureCardContent(theme, title, description, 0), composer), composer, 1794048, 15);
                        }
                        composer.endReplaceGroup();
                        // Panel tinted with the accent color at 35% alpha. Its body comes from
                        // ThemedContent with variant 1.
                        AppComponents.drawPanel(null, ColorMath.withAlpha(0.35F, theme.accent), 0L, 0.0F, null, 0.0F, ComposeSupport.composableLambda(1772501601, new ThemedContent(theme, 1), composer), composer,
                                1572864, 61);
                        // The eligibility notice is drawn at size 12.5, smaller than the 14.5 of
                        // the intro paragraph.
                        AppComponents.drawHint("Access is for eligible institutions, enterprises, research teams, government bodies and defense programs. Aircraft rental, payload work, autonomous operations and BVLOS support remain subject to contracts, operator readiness, airspace permissions and applicable law. Detailed specifications and pricing require an approved NV role.",
                                12.5F, null, 0L, composer, 48, 12);
                        // There are three outcomes, each in a replace group with its own key, so
                        // the composer replaces slots rather than reusing them when the outcome
                        // changes. No user gives an access card with variant 0. A user with none
                        // of the research, admin or owner roles gets MetadataSection. A user with
                        // any of them gets a success-tinted panel with variant 1.
                        if (user == null) {
                            composer.startReplaceGroup(1779734874);
                            AppComponents.drawPanel(null, 0L, 0L, 0.0F, null, 0.0F, ComposeSupport.composableLambda(-932740119, new AccessCardContent(viewModel, 0), composer), composer, 1572864, 63);
                            composer.endReplaceGroup();
                        } else {
                            RoleSet roles = user.roles;
                            // Example: with researchDev and admin false and owner true this test
                            // fails, so that user sees the success panel at 40% alpha rather than
                            // MetadataSection.
                            if (!roles.researchDev && !roles.admin && !roles.owner) {
                                composer.startReplaceGroup(1779761848);
                                ComposerUtils.MetadataSection(composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(1779746339);
                                AppComponents.drawPanel(null, ColorMath.withAlpha(0.4F, theme.success), 0L, 0.0F, null, 0.0F, ComposeSupport.composableLambda(-259578720, new AccessCardContent(viewModel, 1), composer),
                                        composer, 1572864, 61);
                                composer.endReplaceGroup();
                            }
                        }
                    } else {
                        // Reached only when the composer allows skipping. It jumps past the slots
                        // written last time, so the nodes emitted earlier stay as they were.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) flags;
                    // Same skip test as the programs card: the body runs unless the masked flags
                    // equal exactly 16 and the composer is skipping.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Section title at size 20.
                        AppComponents.drawSizedText("Profile", 20, 0L, composer, 54);
                        // user is dereferenced here without a null check, so this branch needs a
                        // signed-in profile.
                        String phone = user.phone;
                        Address address = user.address;
                        // A phone that isBlank accepts is shown as the default text instead of the
                        // raw value.
                        boolean noPhone = StringUtils.isBlank(phone);
                        // The default text is shown when the address is missing or when its
                        // formatted text is blank.
                        String addressText = "Not added";
                        AccountScreensKt.LabeledRow("Phone", noPhone ? "Not added" : phone, composer, 6);
                        // The address falls back in two steps. A null address keeps the default. A
                        // formatted string that is blank is set to null and likewise keeps the
                        // default. Only a non-blank formatted string replaces it.
                        if (address != null) {
                            String formatted = address.formatted();
                            if (StringUtils.isBlank(formatted)) {
                                formatted = null;
                            }
                            if (formatted != null) {
                                addressText = formatted;
                            }
                        }
                        AccountScreensKt.LabeledRow("Address", addressText, composer, 6);
                        // The hint is hidden only when the email is non-blank and a complete
                        // address exists; otherwise it is drawn in the muted color. For example, a
                        // full address with a blank email still shows it. The empty group keeps
                        // the group structure matched across both outcomes.
                        if (!StringUtils.isBlank(user.email) && address != null && address.isComplete()) {
                            composer.startReplaceGroup(-1101487717);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1101623218);
                            AppComponents.drawHint("Add your full address to use the wallet and speed up checkout.", 12.5F, null, theme.textMuted, composer,
                                    54, 4);
                            composer.endReplaceGroup();
                        }
                        // Shows whether a device snapshot exists and when the cached user was last
                        // synced. The sync time is unboxed with longValue, so its holder must
                        // never contain null.
                        AccountScreensKt.SavedStatusRow((Boolean) viewModel.getHasDeviceSnapshot().getValue(), ((Number) viewModel.getCachedUserSyncedAt().getValue()).longValue(), composer, 0);
                        // Vector icons are built once and cached in a static field
                        ImageVector editIcon = Modifiers.editIcon;
                        // Null only until the first build. After that the stored icon is reused.
                        if (editIcon == null) {
                            // Every coordinate in the path below lies inside the 24-unit square
                            // passed here.
                            ImageVector.Builder builder = VectorIcons.iconBuilder("Outlined.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.FILL_TYPE;
                            Brush fill = VectorIcons.solid(ColorMath.BLACK);
                            PathBuilder path = new PathBuilder();
                            path.moveTo(14.06F, 9.02F);
                            path.lineToRelative(0.92F, 0.92F);
                            path.lineTo(5.92F, 19.0F);
                            path.lineTo(5.0F, 19.0F);
                            path.verticalLineToRelative(-0.92F);
                            path.lineToRelative(9.06F, -9.06F);
                            path.moveTo(17.66F, 3.0F);
                            path.curveToRelative(-0.25F, 0.0F, -0.51F, 0.1F, -0.7F, 0.29F);
                            path.lineToRelative(-1.83F, 1.83F);
                            path.lineToRelative(3.75F, 3.75F);
                            path.lineToRelative(1.83F, -1.83F);
                            path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                            path.lineToRelative(-2.34F, -2.34F);
                            path.curveToRelative(-0.2F, -0.2F, -0.45F, -0.29F, -0.71F, -0.29F);
                            path.close();
                            path.moveTo(14.06F, 6.19F);
                            path.lineTo(3.0F, 17.25F);
                            path.lineTo(3.0F, 21.0F);
                            path.horizontalLineToRelative(3.75F);
                            path.lineTo(17.81F, 9.94F);
                            path.lineToRelative(-3.75F, -3.75F);
                            path.close();
                            // Adds the three sub-paths, each begun by a moveTo, as one filled path
                            // with a solid black brush.
                            VectorIcons.addPath(builder, path.getNodes(), fill);
                            editIcon = builder.build();
                            Modifiers.editIcon = editIcon;
                        }
                        // The edit handler is cached in the composition. A new ViewModelAction
                        // with index 8 is made only when the slot is still empty or the view model
                        // instance differs from last time; otherwise the button receives the same
                        // handler object across recompositions.
                        boolean viewModelChanged = composer.changed(viewModel);
                        Object onEdit = composer.rememberedValue();
                        if (viewModelChanged || onEdit == empty) {
                            onEdit = new ViewModelAction(viewModel, 8);
                            composer.updateRememberedValue(onEdit);
                        }
                        // Outline-style button that uses the cached edit icon.
                        AppComponents.drawActionButton("Edit profile", (Function0) onEdit, null, ButtonStyle.Outline, null, false, false, false, editIcon, composer, 3078, 244);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) flags;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The header column uses animated-modifier index 0 and 8-unit spacing. The
                        // panel after it uses index 1 and the actions column index 2.
                        Modifier headerModifier = AppComponents.buildAnimatedModifier(0, composer, 54);
                        SpacedArrangement headerSpacing = new SpacedArrangement(8.0F, true, new IndexedLambda(3));
                        Alignment.Horizontal start = Alignments.start;
                        MeasurePolicy headerPolicy = ColumnPolicies.create(headerSpacing, start, composer, 6);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
                        // One node constructor serves both the header column and the actions
                        // column.
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(setPolicy, composer, headerPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(setLocals, composer, localMap);
                        Integer integer = hashCode;
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        NodeUpdater.set(setKeyHash, composer, integer);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(setModifier, composer, headerMaterialized);
                        // The header's children are, in order, the uppercase label, the name, the
                        // email hint, and a padded box whose body is built from UserContent with
                        // the user.
                        AppComponents.drawUppercaseLabel("Account", 0L, null, composer, 6);
                        String displayName = user.name;
                        RoleSet roles = user.roles;
                        // These role flags are captured once and are read again for the programs
                        // label and the admin button further down.
                        boolean superAdmin = roles.owner;
                        boolean admin = roles.admin;
                        // A blank name falls back to a generic title, so the header never shows an
                        // empty line.
                        String name = StringUtils.isBlank(displayName) ? "Your account" : displayName;
                        TextStyle nameStyle = Fonts.lineHeight(30, 6);
                        Text.draw(name, null, theme.text, 0L, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 131066);
                        AppComponents.drawHint(user.email, 14.0F, null, 0L, composer, 48, 12);
                        AppComponents.drawPaddedBox(null, 0.0F, 0.0F, ComposeSupport.composableLambda(-1737279373, new UserContent(0, user), composer), composer, 3072, 7);
                        // Closes the header column before the panel, so the panel is a sibling of
                        // the header and not its child.
                        composer.endNode();
                        // The panel body is a new instance of this class with index 1, so the
                        // profile branch renders inside it with the same user, theme and view
                        // model.
                        AppComponents.drawPanel(AppComponents.buildAnimatedModifier(1, composer, 54), 0L, 0L, 0.0F, null, 0.0F, ComposeSupport.composableLambda(206558567, new AccountScreen(user, theme, viewModel, 1), composer), composer,
                                1572864, 62);
                        Modifier actionsModifier = AppComponents.buildAnimatedModifier(2, composer, 54);
                        MeasurePolicy actionsPolicy = ColumnPolicies.create(new SpacedArrangement(10.0F, true, new IndexedLambda(3)), start, composer, 6);
                        int actionsHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap actionsLocals = composer.getCurrentCompositionLocalMap();
                        Modifier actionsMaterialized = ComposedModifierKt.materializeModifier(composer, actionsModifier);
                        // Opens the actions column. Every button below is its child until the
                        // final endNode of this branch.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setPolicy, composer, actionsPolicy);
                        NodeUpdater.set(setLocals, composer, actionsLocals);
                        NodeUpdater.set(setKeyHash, composer, actionsHash);
                        NodeUpdater.set(setModifier, composer, actionsMaterialized);
                        // Vector icons are built once and cached in static fields
                        ImageVector receiptIcon = IconCache.receipt;
                        if (receiptIcon == null) {
                            // The receipt icon is five sub-paths: the jagged outer outline, an
                            // inner rectangle from (5, 4.91) to (19, 19.09), and three 12-by-2
                            // bars starting at y 15, 11 and 7.
                            ImageVector.Builder builder = VectorIcons.iconBuilder("Outlined.Receipt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.FILL_TYPE;
                            Brush fill = VectorIcons.solid(ColorMath.BLACK);
                            PathBuilder path = new PathBuilder();
                            path.moveTo(19.5F, 3.5F);
                            path.lineTo(18.0F, 2.0F);
                            path.lineToRelative(-1.5F, 1.5F);
                            path.lineTo(15.0F, 2.0F);
                            path.lineToRelative(-1.5F, 1.5F);
                            path.lineTo(12.0F, 2.0F);
                            path.lineToRelative(-1.5F, 1.5F);
                            path.lineTo(9.0F, 2.0F);
                            path.lineTo(7.5F, 3.5F);
                            path.lineTo(6.0F, 2.0F);
                            path.lineTo(4.5F, 3.5F);
                            path.lineTo(3.0F, 2.0F);
                            path.verticalLineToRelative(20.0F);
                            path.lineToRelative(1.5F, -1.5F);
                            path.lineTo(6.0F, 22.0F);
                            path.lineToRelative(1.5F, -1.5F);
                            path.lineTo(9.0F, 22.0F);
                            path.lineToRelative(1.5F, -1.5F);
                            path.lineTo(12.0F, 22.0F);
                            path.lineToRelative(1.5F, -1.5F);
                            path.lineTo(15.0F, 22.0F);
                            path.lineToRelative(1.5F, -1.5F);
                            path.lineTo(18.0F, 22.0F);
                            path.lineToRelative(1.5F, -1.5F);
                            path.lineTo(21.0F, 22.0F);
                            path.lineTo(21.0F, 2.0F);
                            path.lineToRelative(-1.5F, 1.5F);
                            path.close();
                            path.moveTo(19.0F, 19.09F);
                            path.lineTo(5.0F, 19.09F);
                            path.lineTo(5.0F, 4.91F);
                            path.horizontalLineToRelative(14.0F);
                            path.verticalLineToRelative(14.18F);
                            path.close();
                            path.moveTo(6.0F, 15.0F);
                            path.horizontalLineToRelative(12.0F);
                            path.verticalLineToRelative(2.0F);
                            path.lineTo(6.0F, 17.0F);
                            path.close();
                            path.moveTo(6.0F, 11.0F);
                            path.horizontalLineToRelative(12.0F);
                            path.verticalLineToRelative(2.0F);
                            path.lineTo(6.0F, 13.0F);
                            path.close();
                            path.moveTo(6.0F, 7.0F);
                            path.horizontalLineToRelative(12.0F);
                            path.verticalLineToRelative(2.0F);
                            path.lineTo(6.0F, 9.0F);
                            path.close();
                            VectorIcons.addPath(builder, path.getNodes(), fill);
                            receiptIcon = builder.build();
                            IconCache.receipt = receiptIcon;
                        }
                        Modifier base = Modifier.Companion;
                        Modifier ordersModifier = SizeKt.fillMaxWidth(base, 1.0F);
                        // Every button follows the same remember pattern. The handlers are read
                        // from consecutive slots, so the order of these calls must stay the same
                        // on every composition or each handler would be read from another button's
                        // slot.
                        boolean ordersChanged = composer.changed(viewModel);
                        Object onOrders = composer.rememberedValue();
                        if (ordersChanged || onOrders == empty) {
                            onOrders = new ViewModelAction(viewModel, 0);
                            composer.updateRememberedValue(onOrders);
                        }
                        // Only this button passes null for its style, unlike the outline and ghost
                        // buttons that follow.
                        AppComponents.drawActionButton("My orders", (Function0) onOrders, ordersModifier, null, null, false, false, false, receiptIcon, composer, 390, 248);
                        ImageVector walletIcon = Sections.walletIcon;
                        // The wallet icon holds two paths: the body outline built with
                        // PathBuilder, then a dot built from explicit nodes.
                        if (walletIcon == null) {
                            ImageVector.Builder builder = VectorIcons.iconBuilder("Outlined.AccountBalanceWallet", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                    96);
                            int fillType = VectorDefaults.FILL_TYPE;
                            long black;
                            Brush fill = VectorIcons.solid(black = ColorMath.BLACK);
                            PathBuilder path = new PathBuilder();
                            path.moveTo(21.0F, 7.28F);
                            path.verticalLineTo(5.0F);
                            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.horizontalLineTo(5.0F);
                            path.curveToRelative(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.verticalLineToRelative(14.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(14.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.verticalLineToRelative(-2.28F);
                            path.curveToRelative(0.59F, -0.35F, 1.0F, -0.98F, 1.0F, -1.72F);
                            path.verticalLineTo(9.0F);
                            path.curveToRelative(0.0F, -0.74F, -0.41F, -1.37F, -1.0F, -1.72F);
                            path.close();
                            path.moveTo(20.0F, 9.0F);
                            path.verticalLineToRelative(6.0F);
                            path.horizontalLineToRelative(-7.0F);
                            path.verticalLineTo(9.0F);
                            path.horizontalLineToRelative(7.0F);
                            path.close();
                            path.moveTo(5.0F, 19.0F);
                            path.verticalLineTo(5.0F);
                            path.horizontalLineToRelative(14.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(-6.0F);
                            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.verticalLineToRelative(6.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(6.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineTo(5.0F);
                            path.close();
                            VectorIcons.addPath(builder, path.getNodes(), fill);
                            // Trace of the dot: the move to (16, 12) and the relative move of -1.5
                            // land on (14.5, 12). The first radius-1.5 arc goes 3 units right to
                            // (17.5, 12) and the second comes back 3 units left, closing a full
                            // circle of radius 1.5 centred on (16, 12).
                            Brush dotFill = VectorIcons.solid(black);
                            ArrayList list = new ArrayList<>(32);
                            list.add(new PathNode.MoveTo(16.0F, 12.0F));
                            list.add(new PathNode.RelativeMoveTo(-1.5F, 0.0F));
                            list.add(new PathNode.RelativeArcTo(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                            list.add(new PathNode.RelativeArcTo(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                            VectorIcons.addPath(builder, list, dotFill);
                            walletIcon = builder.build();
                            Sections.walletIcon = walletIcon;
                        }
                        Modifier walletModifier = SizeKt.fillMaxWidth(base, 1.0F);
                        boolean walletChanged = composer.changed(viewModel);
                        Object onWallet = composer.rememberedValue();
                        if (walletChanged || onWallet == empty) {
                            onWallet = new ViewModelAction(viewModel, 1);
                            composer.updateRememberedValue(onWallet);
                        }
                        Function0 walletAction = (Function0) onWallet;
                        ButtonStyle outline = ButtonStyle.Outline;
                        AppComponents.drawActionButton("Wallet", walletAction, walletModifier, outline, null, false, false, false, walletIcon, composer, 3462, 240);
                        ImageVector forumIcon = ForumIconCache.icon;
                        if (forumIcon == null) {
                            ImageVector.Builder builder = VectorIcons.iconBuilder("Outlined.Forum", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.FILL_TYPE;
                            Brush fill = VectorIcons.solid(ColorMath.BLACK);
                            PathBuilder path = new PathBuilder();
                            path.moveTo(15.0F, 4.0F);
                            path.verticalLineToRelative(7.0F);
                            path.lineTo(5.17F, 11.0F);
                            path.lineTo(4.0F, 12.17F);
                            path.lineTo(4.0F, 4.0F);
                            path.horizontalLineToRelative(11.0F);
                            path.moveToRelative(1.0F, -2.0F);
                            path.lineTo(3.0F, 2.0F);
                            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.verticalLineToRelative(14.0F);
                            path.lineToRelative(4.0F, -4.0F);
                            path.horizontalLineToRelative(10.0F);
                            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.lineTo(17.0F, 3.0F);
                            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.close();
                            path.moveTo(21.0F, 6.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(9.0F);
                            path.lineTo(6.0F, 15.0F);
                            path.verticalLineToRelative(2.0F);
                            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.horizontalLineToRelative(11.0F);
                            path.lineToRelative(4.0F, 4.0F);
                            path.lineTo(22.0F, 7.0F);
                            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.close();
                            VectorIcons.addPath(builder, path.getNodes(), fill);
                            forumIcon = builder.build();
                            ForumIconCache.icon = forumIcon;
                        }
                        Modifier communityModifier = SizeKt.fillMaxWidth(base, 1.0F);
                        boolean communityChanged = composer.changed(viewModel);
                        Object onCommunity = composer.rememberedValue();
                        if (communityChanged || onCommunity == empty) {
                            onCommunity = new ViewModelAction(viewModel, 2);
                            composer.updateRememberedValue(onCommunity);
                        }
                        AppComponents.drawActionButton("Community", (Function0) onCommunity, communityModifier, outline, null, false, false, false, forumIcon, composer, 3462, 240);
                        // Uses the same role test as the programs card. With no research, admin or
                        // owner role the first label is chosen, and any one of them selects the
                        // second. The action, index 3, is the same either way.
                        String programsLabel = !roles.researchDev && !admin && !superAdmin ? "Defense & fleet programs" : "Defense programs (NV access)";
                        // The programs and delete icons come from helper methods instead of being
                        // built inline.
                        ImageVector programsIcon = IconCache.programsIcon();
                        Modifier programsModifier = SizeKt.fillMaxWidth(base, 1.0F);
                        boolean programsChanged = composer.changed(viewModel);
                        Object onPrograms = composer.rememberedValue();
                        if (programsChanged || onPrograms == empty) {
                            onPrograms = new ViewModelAction(viewModel, 3);
                            composer.updateRememberedValue(onPrograms);
                        }
                        AppComponents.drawActionButton(programsLabel, (Function0) onPrograms, programsModifier, outline, null, false, false, false, programsIcon, composer, 3456, 240);
                        // The admin button appears only for an admin or owner, so a research-only
                        // user sees the changed programs label but no admin button. Its remembered
                        // handler sits inside keyed groups, so whether or not the button is
                        // present, the delete and sign-out handlers are read outside the admin
                        // group.
                        if (!admin && !superAdmin) {
                            composer.startReplaceGroup(1186186738);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1186013324);
                            Modifier adminModifier = SizeKt.fillMaxWidth(base, 1.0F);
                            boolean adminChanged = composer.changed(viewModel);
                            Object onAdmin = composer.rememberedValue();
                            if (adminChanged || onAdmin == empty) {
                                onAdmin = new ViewModelAction(viewModel, 4);
                                composer.updateRememberedValue(onAdmin);
                            }
                            // The admin button is drawn without an icon.
                            AppComponents.drawActionButton("Admin panel", (Function0) onAdmin, adminModifier, outline, null, false, false, false, null, composer, 3462, 496);
                            composer.endReplaceGroup();
                        }
                        ImageVector deleteIcon = MediaViews.deleteIcon();
                        Modifier deleteModifier = SizeKt.fillMaxWidth(base, 1.0F);
                        boolean deleteChanged = composer.changed(viewModel);
                        Object onDelete = composer.rememberedValue();
                        if (deleteChanged || onDelete == empty) {
                            onDelete = new ViewModelAction(viewModel, 5);
                            composer.updateRememberedValue(onDelete);
                        }
                        Function0 deleteAction = (Function0) onDelete;
                        // Delete and sign-out use the ghost style, which sets them apart from the
                        // outlined navigation buttons above them.
                        ButtonStyle ghost = ButtonStyle.Ghost;
                        AppComponents.drawActionButton("Delete account", deleteAction, deleteModifier, ghost, null, false, false, false, deleteIcon, composer, 3462, 240);
                        ImageVector logoutIcon = IconCache.logout;
                        if (logoutIcon == null) {
                            ImageVector.Builder builder = VectorIcons.iconBuilder("AutoMirrored.Outlined.Logout", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true,
                                    96);
                            int fillType = VectorDefaults.FILL_TYPE;
                            Brush fill = VectorIcons.solid(ColorMath.BLACK);
                            PathBuilder path = new PathBuilder();
                            path.moveTo(17.0F, 8.0F);
                            path.lineToRelative(-1.41F, 1.41F);
                            path.lineTo(17.17F, 11.0F);
                            path.horizontalLineTo(9.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(8.17F);
                            path.lineToRelative(-1.58F, 1.58F);
                            path.lineTo(17.0F, 16.0F);
                            // This relative line from (17, 16) meets the arrow tip at (21, 12)
                            // before the path returns to (17, 8).
                            path.lineToRelative(4.0F, -4.0F);
                            path.lineTo(17.0F, 8.0F);
                            path.close();
                            path.moveTo(5.0F, 5.0F);
                            path.horizontalLineToRelative(7.0F);
                            path.verticalLineTo(3.0F);
                            path.horizontalLineTo(5.0F);
                            path.curveTo(3.9F, 3.0F, 3.0F, 3.9F, 3.0F, 5.0F);
                            path.verticalLineToRelative(14.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(7.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineTo(5.0F);
                            path.verticalLineTo(5.0F);
                            path.close();
                            VectorIcons.addPath(builder, path.getNodes(), fill);
                            logoutIcon = builder.build();
                            IconCache.logout = logoutIcon;
                        }
                        Modifier signOutModifier = SizeKt.fillMaxWidth(base, 1.0F);
                        boolean signOutChanged = composer.changed(viewModel);
                        Object onSignOut = composer.rememberedValue();
                        if (signOutChanged || onSignOut == empty) {
                            onSignOut = new ViewModelAction(viewModel, 6);
                            composer.updateRememberedValue(onSignOut);
                        }
                        AppComponents.drawActionButton("Sign out", (Function0) onSignOut, signOutModifier, ghost, null, false, false, false, logoutIcon, composer, 3462, 240);
                        // Closes the actions column to match its startReusableNode. The header
                        // column was already closed before the panel.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Used by the overview branch to embed the profile branch with index 1. Any index other than 0
     * or 1 selects the overview.
     */
    public AccountScreen(UserProfile user, AppColors theme, AppServices viewModel, int switchIndex) {
        this.switchIndex = switchIndex;
        this.user = user;
        this.theme = theme;
        this.viewModel = viewModel;
    }
}
