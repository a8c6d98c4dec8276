package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

// Several composable bodies and helpers, picked by the index passed at construction.
public final class AccountSectionLambda implements Function3 {
    public final int labels;
    public final Object objectRef;
    public final Object this$0;

    /**
     * i picks the branch of invoke. obj and obj2 are cast by that branch, so they must match the
     * types it expects.
     */
    public AccountSectionLambda(int i, Object obj, Object obj2) {
        this.labels = i;
        this.objectRef = obj;
        this.this$0 = obj2;
    }

    // Animates the offset produced by the source and hands the animated value to the modifier factory.
    private final Object animatedOffsetModifier(Object obj, Object obj2, Object obj3) {
        Function0 offsetSource = (Function0) this.objectRef;
        Function1 modifierFactory = (Function1) this.this$0;
        Composer composer = (Composer) obj2;
        composer.W(759876635);
        Object derived = composer.L();
        EmptySentinel empty = ComposerEmptyHolder.EMPTY;
        if (derived == empty) {
            // The derived state is built once, on the first pass when the slot is empty. Later
            // passes reuse it, so offsetSource is read through that state and is not captured anew
            // each time.
            derived = StateFactories.derivedStateOf(offsetSource);
            composer.f0(derived);
        }
        ValueState targetState = (ValueState) derived;
        Object remembered = composer.L();
        if (remembered == empty) {
            // The animation starts at the offset the target state holds at creation time, not at
            // zero. This keeps the first frame from jumping.
            long packed = ((OffsetValue) targetState.getValue()).packed;
            OffsetValue initial = new OffsetValue(packed);
            TwoWayConverter converter = MagnifierDefaults.offsetConverter;
            long threshold = MagnifierDefaults.visibilityThreshold;
            OffsetValue thresholdValue = new OffsetValue(threshold);
            remembered = new AnimatableValue(initial, converter, thresholdValue, 8);
            composer.f0(remembered);
        }
        AnimatableValue animatable = (AnimatableValue) remembered;
        boolean animatableChanged = composer.h(animatable);
        Object effect = composer.L();
        // The effect block is rebuilt only when a different animatable is seen. The launched
        // effect keyed on Unit then runs that block with the target state and the animatable.
        if (animatableChanged || effect == empty) {
            effect = new SuspendBlock(targetState, animatable, null, 20);
            composer.f0(effect);
        }
        RuntimeHelpers.launchedEffect((Function2) effect, composer, Unit.INSTANCE);
        AnimationState animationState = animatable.internalState;
        boolean stateChanged = composer.f(animationState);
        Object valueProvider = composer.L();
        // The provider lambda reads the animation's internal state. It is recreated only when that
        // state object changes, so the modifier factory receives a lambda rather than a fixed
        // offset.
        if (stateChanged || valueProvider == empty) {
            valueProvider = new AnimatedOffsetLambda(animationState, 0);
            composer.f0(valueProvider);
        }
        Modifier animatedModifier = (Modifier) modifierFactory.invoke((Function0) valueProvider);
        // This closes the group opened with key 759876635 at the start, and must stay paired with
        // that call.
        composer.p(false);
        return animatedModifier;
    }

    private final Object descriptionSection(Object obj, Object obj2, Object obj3) {
        DetailItem details = (DetailItem) this.objectRef;
        AppColors colors = (AppColors) this.this$0;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // The description is drawn only when the check on the changed flags passes. Otherwise this
        // pass is skipped.
        if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            UiComponents.sectionTitle("Description", 18, 0L, composer, 54);
            String description = details.description;
            TextStyleSpec style = TextStyles.withDefaults(14.0F, null, 0.0F, 6);
            // The description uses the primary text colour at 0.88 alpha.
            TextViews.text(description, null, ColorValue.withAlpha(0.88F, colors.textPrimary), 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }

    /**
     * Resolves the span style's font family, weight, style and synthesis into a Typeface, then
     * applies it to start..end of the spannable. The arguments are the span style and the start
     * and end offsets.
     */
    private final Object applyTypefaceSpan(Object obj, Object obj2, Object obj3) {
        Spannable spannable = (Spannable) this.objectRef;
        TypefaceSpanContext spanContext = (TypefaceSpanContext) this.this$0;
        SpanStyleSpec spanStyle = (SpanStyleSpec) obj;
        int start = (Integer) obj2;
        int end = (Integer) obj3;
        FontFamilyRef fontFamily = spanStyle.fontFamily;
        FontWeightValue fontWeight = spanStyle.fontWeight;
        FontWeightValue weight = fontWeight == null ? FontWeightValue.NORMAL : fontWeight;
        FontStyleValue fontStyle = spanStyle.fontStyle;
        int style = fontStyle != null ? fontStyle.value : 0;
        FontSynthesisValue fontSynthesis = spanStyle.fontSynthesis;
        // When the span sets no font synthesis, 65535 is used. In the same way, weight falls back
        // to NORMAL and style falls back to 0.
        int synthesis = fontSynthesis != null ? fontSynthesis.value : 65535;
        ParagraphIntrinsicsData intrinsics = (ParagraphIntrinsicsData) spanContext.intrinsics;
        TypefaceResult resolved = ((FontResolver) intrinsics.fontFamilyResolver).resolve(fontFamily, weight, style, synthesis);
        Typeface typeface;
        if (!(resolved instanceof ImmutableTypefaceResult)) {
            TypefaceTracker previous = intrinsics.typefaceTracker;
            // A result that is not immutable is pushed onto the intrinsics' tracker chain, linked
            // to the previous tracker, so every resolved result stays reachable from intrinsics.
            // The typeface comes from the new tracker, not directly from resolved.
            Object tracked = (intrinsics.typefaceTracker = new TypefaceTracker(resolved, previous)).typeface;
            typeface = (Typeface) tracked;
        } else {
            Object value = ((ImmutableTypefaceResult) resolved).value;
            typeface = (Typeface) value;
        }
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow when text is
        // inserted at either end of start..end.
        spannable.setSpan(new CustomTypefaceSpan(1, typeface), start, end, 33);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int caseIndex = this.labels;
        BaseModifier modifier = BaseModifier.INSTANCE;
        float result = 0.0F;
        EmptySentinel empty = ComposerEmptyHolder.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object first = this.objectRef;
        Object second = this.this$0;
        // This local is shared by every branch of the switch. It is set to 0 before the switch,
        // and only case 7 changes it.
        int flingDirection = 0;
        switch (caseIndex) {
            case 0:
                {
                    IncompleteProfile profile = (IncompleteProfile) first;
                    AppViewModel viewModel = (AppViewModel) second;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    // In every composable branch, changed & 0x11 equal to 16 is the only pattern
                    // where the body can be skipped. The first argument passes along the low bit.
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        UiComponents.sectionTitle("Complete your profile", 20, 0L, composer, 54);
                        // If no missing field joins to a non-blank string, the message names
                        // "address" so the sentence is never left empty.
                        String missing = Iterables.joinToString(profile.missingFields, ", ", null, null, null, 62);
                        UiComponents.bodyText("The wallet needs your full details first: " + String.valueOf(TextChecks.isBlank(missing) ? "address" : missing)
                                + ".", composer, 0);
                        boolean viewModelChanged = composer.h(viewModel);
                        Object onComplete = composer.L();
                        // The stored callback is reused across passes and rebuilt only when the
                        // view model changes or nothing is stored yet. Every remembered lambda
                        // below follows this pattern with its own inputs.
                        if (viewModelChanged || onComplete == empty) {
                            onComplete = new ViewModelLambda(viewModel, 9);
                            composer.f0(onComplete);
                        }
                        UiComponents.button("Complete profile", (Function0) onComplete, null, null, null, false, false, false, null, composer, 6, 508);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            case 1:
                {
                    AppViewModel viewModel = (AppViewModel) second;
                    ValueState emailState = (MutableValueState) first;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        UiComponents.sectionTitle("Saved on this phone", 18, 0L, composer, 54);
                        UiComponents.hintText("Accounts that signed in here. Tap one to fill in its email.", 12.5F, null, 0L, composer, 54, 12);
                        // The loop leaves the whole method through the return inside it once the
                        // accounts run out. The skip call after the loop is reached only when the
                        // skip check fails.
                        ListIterator iterator = viewModel.savedAccounts.listIterator();
                        while (true) {
                            StateListIterator accounts = (StateListIterator) iterator;
                            if (!accounts.hasNext()) {
                                return unit;
                            }
                            SavedAccount account = (SavedAccount) accounts.next();
                            // A saved account counts as selected when its email equals the current
                            // email field value, ignoring case.
                            boolean selected = account.email.equalsIgnoreCase((String) emailState.getValue());
                            boolean accountChanged = composer.h(account);
                            Object onSelect = composer.L();
                            if (accountChanged || onSelect == empty) {
                                onSelect = new SavedAccountLambda(0, account, emailState);
                                composer.f0(onSelect);
                            }
                            Function0 selectAction = (Function0) onSelect;
                            // Both checks are combined with a non-short-circuit OR, so each one
                            // always runs. The per-account action is rebuilt when either the view
                            // model or the account changes.
                            boolean actionChanged = composer.h(viewModel) | composer.h(account);
                            Object accountAction = composer.L();
                            if (actionChanged || accountAction == empty) {
                                accountAction = new SavedAccountLambda(viewModel, account);
                                composer.f0(accountAction);
                            }
                            AccountRows.savedAccountRow(account, selected, selectAction, (Function0) accountAction, composer, 0);
                        }
                    }
                    composer.R();
                    return unit;
                }
            case 2:
                {
                    RectShape rectangle = LayoutModifiers.rectangleShape;
                    List roles = (List) first;
                    AppColors colors = (AppColors) second;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    HorizontalArrangement startArrangement = Arrangements.start;
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        RowPolicy headerPolicy = RowPolicies.measurePolicy(startArrangement, centerVertically, composer, 48);
                        int headerHash = Long.hashCode(composer.T);
                        LocalValues headerLocals = composer.l();
                        Modifier headerModifier = RuntimeHelpers.materializeModifier(composer, modifier);
                        NodeFactory headerFactory = NodeUpdaters.nodeFactory;
                        composer.Z();
                        if (composer.S) {
                            composer.k(headerFactory);
                        } else {
                            composer.i0();
                        }
                        Layouts.set(NodeUpdaters.setMeasurePolicy, composer, headerPolicy);
                        Layouts.set(NodeUpdaters.setLocals, composer, headerLocals);
                        Integer headerHashValue = headerHash;
                        Layouts.set(NodeUpdaters.setCompositeKeyHash, composer, headerHashValue);
                        Layouts.applyReuse(composer, NodeUpdaters.onReuse);
                        Layouts.set(NodeUpdaters.setModifier, composer, headerModifier);
                        VectorIcon verifiedIcon = SecurityIcons.verifiedUser;
                        // The icon is built the first time it is needed and stored in the static
                        // field. Later compositions reuse it instead of rebuilding the path. The
                        // same holds for the phone and mail icons in case 4.
                        if (verifiedIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.VerifiedUser", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidBrush brush = new SolidBrush(ColorValue.BLACK);
                            PathBuilder path = new PathBuilder(1);
                            path.moveTo(12.0F, 1.0F);
                            path.lineTo(3.0F, 5.0F);
                            path.verticalLineToRelative(6.0F);
                            path.curveToRelative(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F);
                            path.curveToRelative(5.16F, -1.26F, 9.0F, -6.45F, 9.0F, -12.0F);
                            path.lineTo(21.0F, 5.0F);
                            path.lineToRelative(-9.0F, -4.0F);
                            path.close();
                            path.moveTo(19.0F, 11.0F);
                            path.curveToRelative(0.0F, 4.52F, -2.98F, 8.69F, -7.0F, 9.93F);
                            path.curveToRelative(-4.02F, -1.24F, -7.0F, -5.41F, -7.0F, -9.93F);
                            path.lineTo(5.0F, 6.3F);
                            path.lineToRelative(7.0F, -3.11F);
                            path.lineToRelative(7.0F, 3.11F);
                            path.lineTo(19.0F, 11.0F);
                            path.close();
                            path.moveTo(7.41F, 11.59F);
                            path.lineTo(6.0F, 13.0F);
                            path.lineToRelative(4.0F, 4.0F);
                            path.lineToRelative(8.0F, -8.0F);
                            path.lineToRelative(-1.41F, -1.42F);
                            path.lineTo(10.0F, 14.17F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
                            verifiedIcon = builder.build();
                            SecurityIcons.verifiedUser = verifiedIcon;
                        }
                        long primary = colors.primary;
                        IconViews.icon(verifiedIcon, null, SizeModifiers.size(modifier, 20.0F), primary, composer, 432, 0);
                        Layouts.spacer(composer, SizeModifiers.width(8.0F));
                        UiComponents.sectionTitle("Roles", 20, 0L, composer, 54);
                        Layouts.spacer(composer, new LayoutWeight(1.0F, true));
                        // The count is the total size of roles, shown before any rows are built.
                        UiComponents.hintText(roles.size() + " held", 12.0F, null, 0L, composer, 48, 12);
                        // This closes the header row opened above, so the role rows below are
                        // siblings of the header, not children.
                        composer.p(true);
                        Layouts.spacer(composer, SizeModifiers.height(modifier, 12.0F));
                        Iterator iterator = roles.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            // index goes negative only after int overflow past Integer.MAX_VALUE
                            // items. That case throws rather than drawing with a negative
                            // position.
                            if (index < 0) {
                                CommonUtils.throwIndexOverflow();
                                throw null;
                            }
                            Role role = (Role) item;
                            // A separator is drawn only between roles, never above the first. Both
                            // branches open a group, with different keys, so the tree shape is the
                            // same for the first row and the others.
                            if (index > 0) {
                                composer.W(-1189615377);
                                // The separator is 1 unit high and inset 52 units from the start,
                                // which lines it up past the 40-unit badge and the 12-unit spacer.
                                Boxes.box(CommonUtils.background(SizeModifiers.height(LayoutModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 52.0F, 0.0F, 0.0F, 14), 1.0F), colors.outline, rectangle), composer, 0);
                            } else {
                                composer.W(1776715469);
                            }
                            composer.p(false);
                            ValuePair visuals = RoleVisuals.iconAndColor(role, composer);
                            VectorIcon roleIcon = (VectorIcon) visuals.first;
                            long roleColor = ((ColorValue) visuals.second).packed;
                            Modifier rowModifier = LayoutModifiers.symmetricPaddingWithDefaults(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 12.0F, 1);
                            RowPolicy rowPolicy = RowPolicies.measurePolicy(startArrangement, centerVertically, composer, 48);
                            int rowHash = Long.hashCode(composer.T);
                            LocalValues rowLocals = composer.l();
                            Modifier rowMaterialized = RuntimeHelpers.materializeModifier(composer, rowModifier);
                            NodeFactory rowFactory = NodeUpdaters.nodeFactory;
                            composer.Z();
                            if (composer.S) {
                                composer.k(rowFactory);
                            } else {
                                composer.i0();
                            }
                            NodeSetter setMeasurePolicy = NodeUpdaters.setMeasurePolicy;
                            Layouts.set(setMeasurePolicy, composer, rowPolicy);
                            NodeSetter setLocals = NodeUpdaters.setLocals;
                            Layouts.set(setLocals, composer, rowLocals);
                            Integer rowHashValue = rowHash;
                            NodeSetter setKeyHash = NodeUpdaters.setCompositeKeyHash;
                            Layouts.set(setKeyHash, composer, rowHashValue);
                            NodeReuseCallback onReuse = NodeUpdaters.onReuse;
                            Layouts.applyReuse(composer, onReuse);
                            NodeSetter setModifier = NodeUpdaters.setModifier;
                            Layouts.set(setModifier, composer, rowMaterialized);
                            Modifier badgeModifier = Borders.border(CommonUtils.background(Clipping.clip(SizeModifiers.size(modifier, 40.0F), RoundedShapes.rounded(11.0F)), ColorValue.withAlpha(0.14F, roleColor), rectangle), 1.0F,
                                    ColorValue.withAlpha(0.35F, roleColor), RoundedShapes.rounded(11.0F));
                            BoxPolicy badgePolicy = Boxes.measurePolicy(Alignments.center, false);
                            int badgeHash = Long.hashCode(composer.T);
                            LocalValues badgeLocals = composer.l();
                            Modifier badgeMaterialized = RuntimeHelpers.materializeModifier(composer, badgeModifier);
                            composer.Z();
                            if (composer.S) {
                                composer.k(rowFactory);
                            } else {
                                composer.i0();
                            }
                            Layouts.set(setMeasurePolicy, composer, badgePolicy);
                            Layouts.set(setLocals, composer, badgeLocals);
                            ComposeShortcuts.setKeyHashAndReuse(badgeHash, composer, setKeyHash, composer, onReuse);
                            Layouts.set(setModifier, composer, badgeMaterialized);
                            IconViews.icon(roleIcon, null, SizeModifiers.size(modifier, 21.0F), roleColor, composer, 432, 0);
                            composer.p(true);
                            Layouts.spacer(composer, SizeModifiers.width(12.0F));
                            LayoutWeight textWeight = new LayoutWeight(1.0F, true);
                            ColumnPolicy textPolicy = ColumnPolicies.measurePolicy(new SpacedArrangement(2.0F, true, new ArrangementAlignment(3)), Alignments.start, composer, 6);
                            int textHash = Long.hashCode(composer.T);
                            LocalValues textLocals = composer.l();
                            Modifier textMaterialized = RuntimeHelpers.materializeModifier(composer, textWeight);
                            composer.Z();
                            if (composer.S) {
                                composer.k(rowFactory);
                            } else {
                                composer.i0();
                            }
                            Layouts.set(setMeasurePolicy, composer, textPolicy);
                            Layouts.set(setLocals, composer, textLocals);
                            ComposeShortcuts.setKeyHashAndReuse(textHash, composer, setKeyHash, composer, onReuse);
                            Layouts.set(setModifier, composer, textMaterialized);
                            String roleName = role.name;
                            TextStyleSpec nameStyle = TextStyles.of(15.0F, FontWeightValue.SEMI_BOLD, 1.25F);
                            TextViews.text(roleName, null, colors.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 131066);
                            String description = role.description;
                            // The role's own description is used first, then the default text for
                            // its key. If neither exists the text is empty, so the view never
                            // receives null.
                            if (description == null) {
                                description = (String) RoleDescriptions.DEFAULTS.get(role.key);
                                if (description == null) {
                                    description = "";
                                }
                            }
                            TextStyleSpec descriptionStyle = TextStyles.withDefaults(12.5F, null, 1.35F, 2);
                            TextViews.text(description, null, colors.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
                            // The two closing calls end the text column and then the row for this
                            // role, in the reverse order they were opened.
                            composer.p(true);
                            composer.p(true);
                            index = nextIndex;
                        }
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            case 3:
                {
                    Function1 content = (Function1) first;
                    CollectorScope scope = (CollectorScope) second;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        Object remembered = composer.L();
                        if (remembered == empty) {
                            remembered = new ItemCollector();
                            composer.f0(remembered);
                        }
                        ItemCollector collector = (ItemCollector) remembered;
                        // The remembered collector is emptied before content runs again. Without
                        // this, every recomposition would append items to the ones from the
                        // previous pass.
                        collector.items.clear();
                        content.invoke(collector);
                        // Rendering happens after content has filled the collector, so it sees
                        // only this pass's items.
                        collector.render(scope, composer, 0);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            case 4:
                {
                    Context context = (Context) first;
                    Navigator navigator = (Navigator) second;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        UiComponents.sectionTitle("Repair & Parts Contact", 20, 0L, composer, 54);
                        UiComponents.bodyText("Custom FPV repairs, diagnostics, and part sourcing.", composer, 6);
                        VectorIcon phoneIcon = ContactIcons.phone;
                        if (phoneIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Phone", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidBrush brush = new SolidBrush(ColorValue.BLACK);
                            PathBuilder path = ComposeShortcuts.pathStartingAt(6.54F, 5.0F);
                            path.curveToRelative(0.06F, 0.89F, 0.21F, 1.76F, 0.45F, 2.59F);
                            path.lineToRelative(-1.2F, 1.2F);
                            path.curveToRelative(-0.41F, -1.2F, -0.67F, -2.47F, -0.76F, -3.79F);
                            path.horizontalLineToRelative(1.51F);
                            path.moveToRelative(9.86F, 12.02F);
                            path.curveToRelative(0.85F, 0.24F, 1.72F, 0.39F, 2.6F, 0.45F);
                            path.verticalLineToRelative(1.49F);
                            path.curveToRelative(-1.32F, -0.09F, -2.59F, -0.35F, -3.8F, -0.75F);
                            path.lineToRelative(1.2F, -1.19F);
                            path.moveTo(7.5F, 3.0F);
                            path.horizontalLineTo(4.0F);
                            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.curveToRelative(0.0F, 9.39F, 7.61F, 17.0F, 17.0F, 17.0F);
                            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.verticalLineToRelative(-3.49F);
                            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.curveToRelative(-1.24F, 0.0F, -2.45F, -0.2F, -3.57F, -0.57F);
                            path.curveToRelative(-0.1F, -0.04F, -0.21F, -0.05F, -0.31F, -0.05F);
                            path.curveToRelative(-0.26F, 0.0F, -0.51F, 0.1F, -0.71F, 0.29F);
                            path.lineToRelative(-2.2F, 2.2F);
                            path.curveToRelative(-2.83F, -1.45F, -5.15F, -3.76F, -6.59F, -6.59F);
                            path.lineToRelative(2.2F, -2.2F);
                            path.curveToRelative(0.28F, -0.28F, 0.36F, -0.67F, 0.25F, -1.02F);
                            path.curveTo(8.7F, 6.45F, 8.5F, 5.25F, 8.5F, 4.0F);
                            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
                            phoneIcon = builder.build();
                            ContactIcons.phone = phoneIcon;
                        }
                        // Each contact action is remembered separately, keyed on the context, and
                        // each uses its own index for ContextActionLambda: 2 for the phone row, 3
                        // for mail, 4 for the call button.
                        boolean contextChanged = composer.h(context);
                        Object onPhone = composer.L();
                        if (contextChanged || onPhone == empty) {
                            onPhone = new ContextActionLambda(context, 2);
                            composer.f0(onPhone);
                        }
                        ContactComponents.contactRow(phoneIcon, "+91 5550123456", (Function0) onPhone, composer, 48);
                        VectorIcon mailIcon = ContactIcons.mail;
                        if (mailIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Mail", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidBrush brush = new SolidBrush(ColorValue.BLACK);
                            PathBuilder path = ComposeShortcuts.pathStartingAt(22.0F, 6.0F);
                            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.lineTo(4.0F, 4.0F);
                            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.verticalLineToRelative(12.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(16.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.lineTo(22.0F, 6.0F);
                            path.close();
                            path.moveTo(20.0F, 6.0F);
                            path.lineToRelative(-8.0F, 4.99F);
                            path.lineTo(4.0F, 6.0F);
                            path.horizontalLineToRelative(16.0F);
                            path.close();
                            path.moveTo(20.0F, 18.0F);
                            path.lineTo(4.0F, 18.0F);
                            path.lineTo(4.0F, 8.0F);
                            path.lineToRelative(8.0F, 5.0F);
                            path.lineToRelative(8.0F, -5.0F);
                            path.verticalLineToRelative(10.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
                            mailIcon = builder.build();
                            ContactIcons.mail = mailIcon;
                        }
                        boolean mailContextChanged = composer.h(context);
                        Object onMail = composer.L();
                        if (mailContextChanged || onMail == empty) {
                            onMail = new ContextActionLambda(context, 3);
                            composer.f0(onMail);
                        }
                        ContactComponents.contactRow(mailIcon, "support@aeroshop.example", (Function0) onMail, composer, 48);
                        RowPolicy buttonRowPolicy = RowPolicies.measurePolicy(new SpacedArrangement(10.0F, true, new ArrangementAlignment(3)), Alignments.top, composer, 6);
                        int buttonRowHash = Long.hashCode(composer.T);
                        LocalValues buttonRowLocals = composer.l();
                        Modifier buttonRowModifier = RuntimeHelpers.materializeModifier(composer, modifier);
                        NodeFactory buttonRowFactory = NodeUpdaters.nodeFactory;
                        composer.Z();
                        if (composer.S) {
                            composer.k(buttonRowFactory);
                        } else {
                            composer.i0();
                        }
                        Layouts.set(NodeUpdaters.setMeasurePolicy, composer, buttonRowPolicy);
                        Layouts.set(NodeUpdaters.setLocals, composer, buttonRowLocals);
                        Integer buttonRowHashValue = buttonRowHash;
                        Layouts.set(NodeUpdaters.setCompositeKeyHash, composer, buttonRowHashValue);
                        Layouts.applyReuse(composer, NodeUpdaters.onReuse);
                        Layouts.set(NodeUpdaters.setModifier, composer, buttonRowModifier);
                        boolean navigatorChanged = composer.h(navigator);
                        Object onPlans = composer.L();
                        if (navigatorChanged || onPlans == empty) {
                            onPlans = new NavigatorLambda(navigator, 7);
                            composer.f0(onPlans);
                        }
                        // The two buttons share the row equally, because each has weight 1.
                        UiComponents.button("Repair plans", (Function0) onPlans, RowWeights.weight(1.0F), null, null, false, false, false, null, composer, 6, 504);
                        Modifier callWeight = RowWeights.weight(1.0F);
                        boolean callContextChanged = composer.h(context);
                        Object onCall = composer.L();
                        if (callContextChanged || onCall == empty) {
                            onCall = new ContextActionLambda(context, 4);
                            composer.f0(onCall);
                        }
                        UiComponents.button("Call for repairs", (Function0) onCall, callWeight, ButtonVariant.Outline, null, false, false, false, null, composer, 3078,
                                496);
                        // This closes the button row, so the hint below is placed under it, not
                        // beside it.
                        composer.p(true);
                        UiComponents.hintText("Include your drone model, preferred parts, and any crash details for faster turnaround.",
                                12.0F, null, 0L, composer, 54, 12);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            case 5:
                {
                    ArrayList sections = (ArrayList) first;
                    AppViewModel viewModel = (AppViewModel) second;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        ContactComponents.pageHeader("Menu", "Explore AeroShop", "Services, parts, community, and account tools.", null,
                                composer, 438, 8);
                        composer.W(-1393212019);
                        // The size is read once before the loop. Items added to sections during
                        // the loop are not drawn.
                        int size = sections.size();
                        int sectionIndex = 0;
                        while (sectionIndex < size) {
                            Object sectionItem = sections.get(sectionIndex);
                            // The index is advanced before the section is drawn, so the loop
                            // condition already sees the next index.
                            sectionIndex++;
                            ValuePair section = (ValuePair) sectionItem;
                            String sectionTitle = (String) section.first;
                            Iterable entries = (List) section.second;
                            SpacedArrangement spacing = new SpacedArrangement(6.0F, true, new ArrangementAlignment(3));
                            HorizontalAlignment alignStart = Alignments.start;
                            ColumnPolicy sectionPolicy = ColumnPolicies.measurePolicy(spacing, alignStart, composer, 6);
                            int sectionHash = Long.hashCode(composer.T);
                            LocalValues sectionLocals = composer.l();
                            Modifier sectionModifier = RuntimeHelpers.materializeModifier(composer, modifier);
                            NodeFactory sectionFactory = NodeUpdaters.nodeFactory;
                            composer.Z();
                            if (composer.S) {
                                composer.k(sectionFactory);
                            } else {
                                composer.i0();
                            }
                            NodeSetter setMeasurePolicy = NodeUpdaters.setMeasurePolicy;
                            Layouts.set(setMeasurePolicy, composer, sectionPolicy);
                            NodeSetter setLocals = NodeUpdaters.setLocals;
                            Layouts.set(setLocals, composer, sectionLocals);
                            Integer sectionHashValue = sectionHash;
                            NodeSetter setKeyHash = NodeUpdaters.setCompositeKeyHash;
                            Layouts.set(setKeyHash, composer, sectionHashValue);
                            NodeReuseCallback onReuse = NodeUpdaters.onReuse;
                            Layouts.applyReuse(composer, onReuse);
                            NodeSetter setModifier = NodeUpdaters.setModifier;
                            Layouts.set(setModifier, composer, sectionModifier);
                            UiComponents.groupLabel(sectionTitle, 0L, null, composer, 0);
                            // The card is clipped to a 16-unit rounded shape before its background
                            // is drawn, so the background follows the corners. The border reuses
                            // the same radius.
                            Modifier cardClip = Clipping.clip(SizeModifiers.fillMaxWidth(modifier, 1.0F), RoundedShapes.rounded(16.0F));
                            CompositionLocalKey colorsLocal = ThemeLocals.colors;
                            // The surface colour at 0.8 alpha and the outline colour come from the
                            // current theme local, not from a captured colours object.
                            Modifier cardModifier = Borders.border(CommonUtils.background(cardClip, ColorValue.withAlpha(0.8F, ((AppColors) composer.j(colorsLocal)).surface), LayoutModifiers.rectangleShape), 1.0F, ((AppColors) composer.j(colorsLocal)).outline,
                                    RoundedShapes.rounded(16.0F));
                            ColumnPolicy cardPolicy = ColumnPolicies.measurePolicy(Arrangements.top, alignStart, composer, 0);
                            int cardHash = Long.hashCode(composer.T);
                            LocalValues cardLocals = composer.l();
                            Modifier cardMaterialized = RuntimeHelpers.materializeModifier(composer, cardModifier);
                            composer.Z();
                            if (composer.S) {
                                composer.k(sectionFactory);
                            } else {
                                composer.i0();
                            }
                            Layouts.set(setMeasurePolicy, composer, cardPolicy);
                            Layouts.set(setLocals, composer, cardLocals);
                            ComposeShortcuts.setKeyHashAndReuse(cardHash, composer, setKeyHash, composer, onReuse);
                            Layouts.set(setModifier, composer, cardMaterialized);
                            composer.W(2134547372);
                            int entryIndex = 0;
                            for (Object entry : entries) {
                                int nextEntryIndex = entryIndex + 1;
                                // A negative entry index means the count overflowed int. That case
                                // throws rather than continuing.
                                if (entryIndex < 0) {
                                    CommonUtils.throwIndexOverflow();
                                    throw null;
                                }
                                ValuePair link = (ValuePair) entry;
                                String entryLabel = (String) link.first;
                                Function0 onClick = (Function0) link.second;
                                // A divider goes only between entries, never above the first. Both
                                // branches open a keyed group, so the tree keeps the same shape.
                                if (entryIndex > 0) {
                                    composer.W(-264405433);
                                    UiComponents.divider(null, composer, 0);
                                } else {
                                    composer.W(393374820);
                                }
                                composer.p(false);
                                // The click target covers the full width, including the padding,
                                // because clickable is applied before the padding.
                                Modifier entryModifier = LayoutModifiers.symmetricPadding(SizeModifiers.clickable(SizeModifiers.fillMaxWidth(modifier, 1.0F), false, null, null, onClick, 15), 16.0F, 14.0F);
                                VerticalAlignment centerVertically = Alignments.centerVertically;
                                RowPolicy entryPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                                int entryHash = Long.hashCode(composer.T);
                                LocalValues entryLocals = composer.l();
                                Modifier entryMaterialized = RuntimeHelpers.materializeModifier(composer, entryModifier);
                                NodeFactory entryFactory = NodeUpdaters.nodeFactory;
                                composer.Z();
                                if (composer.S) {
                                    composer.k(entryFactory);
                                } else {
                                    composer.i0();
                                }
                                Layouts.set(NodeUpdaters.setMeasurePolicy, composer, entryPolicy);
                                Layouts.set(NodeUpdaters.setLocals, composer, entryLocals);
                                Integer entryHashValue = entryHash;
                                Layouts.set(NodeUpdaters.setCompositeKeyHash, composer, entryHashValue);
                                Layouts.applyReuse(composer, NodeUpdaters.onReuse);
                                Layouts.set(NodeUpdaters.setModifier, composer, entryMaterialized);
                                TextStyleSpec entryStyle = TextStyles.withDefaults(14.5F, FontWeightValue.MEDIUM, 0.0F, 4);
                                CompositionLocalKey entryColors = ThemeLocals.colors;
                                long textColor = ((AppColors) composer.j(entryColors)).textPrimary;
                                // The label takes weight 1, so the arrow icon after it is pushed
                                // to the row's end.
                                TextViews.text(entryLabel, new LayoutWeight(1.0F, true), textColor, 0L, 0L, null, 0L, 0, false, 0, 0, entryStyle, composer, 0, 0,
                                        131064);
                                VectorIcon arrowIcon = NavigationIcons.forwardArrow();
                                long arrowColor = ((AppColors) composer.j(entryColors)).textSecondary;
                                IconViews.icon(arrowIcon, null, SizeModifiers.size(modifier, 16.0F), arrowColor, composer, 432, 0);
                                composer.p(true);
                                entryIndex = nextEntryIndex;
                            }
                            // The closing calls end, in order, the entries group, the card column
                            // and the section column opened for this section.
                            composer.p(false);
                            composer.p(true);
                            composer.p(true);
                        }
                        // This closes the group with key -1393212019 opened before the section
                        // loop.
                        composer.p(false);
                        // The sign-out button appears only while the view model reports a
                        // signed-in user. The other branch opens and closes an empty group so the
                        // structure stays the same.
                        if (viewModel.isSignedIn()) {
                            composer.W(-238648870);
                            Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                            boolean viewModelChanged = composer.h(viewModel);
                            Object onSignOut = composer.L();
                            if (viewModelChanged || onSignOut == empty) {
                                onSignOut = new AppViewModelLambda(viewModel, 16);
                                composer.f0(onSignOut);
                            }
                            UiComponents.button("Sign out", (Function0) onSignOut, fullWidth, ButtonVariant.Outline, null, false, false, false, null, composer, 3462, 496);
                            composer.p(false);
                        } else {
                            composer.W(-238490956);
                            composer.p(false);
                        }
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            case 6:
                {
                    PermissionRequest permissionRequest = (PermissionRequest) first;
                    AppViewModel viewModel = (AppViewModel) second;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    // flingDirection is still 0 here, because only case 7 assigns it. The
                    // condition is therefore the same as the plain check on changed used by the
                    // other cases.
                    if (composer.O(changed & 1, (changed & 0x11) != 16 ? true : flingDirection != 0)) {
                        TextStyleSpec titleStyle = TextStyles.withDefaults(14.5F, FontWeightValue.SEMI_BOLD, 0.0F, 4);
                        TextViews.text("Notifications are off", null, ((AppColors) composer.j(ThemeLocals.colors)).textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 6, 0, 131066);
                        UiComponents.hintText("Messages still arrive here, but your phone won't alert you.", 13.0F, null, 0L, composer, 54, 12);
                        boolean inputsChanged = composer.h(permissionRequest) | composer.h(viewModel);
                        Object onAllow = composer.L();
                        if (inputsChanged || onAllow == empty) {
                            onAllow = new PermissionLambda(2, permissionRequest, viewModel);
                            composer.f0(onAllow);
                        }
                        UiComponents.button("Allow notifications", (Function0) onAllow, null, null, ButtonSize.Sm, false, false, false, null, composer, 24582,
                                492);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            case 7:
                {
                    // Chooses the snap bound for a pager fling from velocity and the current page offset.
                    PagerStateBase pagerState = (DefaultPagerState) first;
                    LayoutDir layoutDirection = (LayoutDir) second;
                    // In this branch the three arguments are floats: velocity, then the lower and
                    // upper snap bounds. The branch returns a Float rather than Unit.
                    float velocity = (Float) obj;
                    float lowerBound = (Float) obj2;
                    float upperBound = (Float) obj3;
                    boolean forward = PagerMath.isForward(pagerState, velocity);
                    // In a horizontal pager laid out right to left, the velocity-based direction
                    // is inverted, so that "forward" still means toward the next page rather than
                    // toward the screen's right edge.
                    if (pagerState.layoutInfo().orientation != ScrollOrientation.Vertical && layoutDirection != LayoutDir.Ltr) {
                        if (!forward) {
                            forward = true;
                        } else {
                            forward = false;
                        }
                    }
                    int pageSize = pagerState.layoutInfo().pageSize;
                    float offsetInPages;
                    // A zero page size would divide by zero, so the offset is treated as 0 pages.
                    if (pageSize == 0) {
                        offsetInPages = 0.0F;
                    } else {
                        offsetInPages = PagerMath.scrollOffset(pagerState) / pageSize;
                    }
                    // This is the fractional part of the page offset. The cast truncates toward
                    // zero, so the sign is kept: -1.3 pages gives -0.3, and 2.7 gives 0.7.
                    float fraction = offsetInPages - (int) offsetInPages;
                    DensityScale density = pagerState.density;
                    // A fling counts only at or above 400 dp of velocity, converted to pixels with
                    // the pager's density. Below that, flingDirection stays 0 and the bound is
                    // chosen from position alone.
                    if (!(Math.abs(velocity) < density.toPx(400.0F))) {
                        // Here 1 means positive velocity and 2 means negative. Positive selects
                        // upperBound and negative selects lowerBound further down.
                        if (velocity > 0.0F) {
                            flingDirection = 1;
                        } else {
                            flingDirection = 2;
                        }
                    }
                    if (flingDirection == 0) {
                        // If the pager is more than half a page past a boundary, it snaps in the
                        // direction of motion.
                        if (Math.abs(fraction) > 0.5F) {
                            if (!forward) {
                                result = lowerBound;
                            } else {
                                result = upperBound;
                            }
                        } else {
                            float absOffset = Math.abs(offsetInPages);
                            DensityScale thresholdDensity = pagerState.density;
                            SnapPosition snapPosition = SnapPositions.DEFAULT;
                            // The distance threshold in pages is the smaller of 56 dp and half a
                            // page, divided by the page size with spacing. For example, a 1000 px
                            // page at density 2.5 gives min(140, 500) / 1000 = 0.14 pages. An
                            // offset beyond that follows the direction. Otherwise the bound nearer
                            // in absolute value wins.
                            if (absOffset >= Math.abs(Math.min(thresholdDensity.toPx(56.0F), pagerState.pageSizeWithSpacing() / 2.0F) / pagerState.pageSizeWithSpacing()) ? forward
                                    : Math.abs(lowerBound) < Math.abs(upperBound)) {
                                result = lowerBound;
                            } else {
                                result = upperBound;
                            }
                        }
                    } else if (flingDirection != 1) {
                        if (flingDirection == 2) {
                            result = lowerBound;
                        }
                    } else {
                        result = upperBound;
                    }
                    // The result stays 0 only if flingDirection has a value other than 0, 1 or 2,
                    // and this code never assigns such a value.
                    return result;
                }
            case 8:
                return animatedOffsetModifier(obj, obj2, obj3);
            case 9:
                return descriptionSection(obj, obj2, obj3);
            case 10:
                return applyTypefaceSpan(obj, obj2, obj3);
            default:
                {
                    AppViewModel viewModel = (AppViewModel) second;
                    InstallPermissionState installPermission = (InstallPermissionState) first;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        UiComponents.sectionTitle("Settings", 20, 0L, composer, 54);
                        // The switch shows the view model's current value. The remembered toggle
                        // lambda is rebuilt only when the view model changes.
                        boolean autoInstall = (Boolean) viewModel.autoInstallUpdates.getValue();
                        boolean autoInstallChanged = composer.h(viewModel);
                        Object onAutoInstall = composer.L();
                        if (autoInstallChanged || onAutoInstall == empty) {
                            onAutoInstall = new ToggleLambda(viewModel, 3);
                            composer.f0(onAutoInstall);
                        }
                        UiComponents.switchRow("Download and install updates automatically", autoInstall, (Function1) onAutoInstall, false, 0.0F, composer, 6,
                                24);
                        boolean wifiOnly = (Boolean) viewModel.wifiOnlyUpdates.getValue();
                        boolean wifiOnlyChanged = composer.h(viewModel);
                        Object onWifiOnly = composer.L();
                        if (wifiOnlyChanged || onWifiOnly == empty) {
                            onWifiOnly = new ToggleLambda(viewModel, 4);
                            composer.f0(onWifiOnly);
                        }
                        UiComponents.switchRow("Only download updates on Wi-Fi", wifiOnly, (Function1) onWifiOnly, false, 0.0F, composer, 6, 24);
                        // The permission hint is shown only when auto-install is on and the
                        // install permission has not been granted. The setting is read again here
                        // instead of reusing autoInstall.
                        if ((Boolean) viewModel.autoInstallUpdates.getValue() && !installPermission.granted) {
                            composer.W(-177578287);
                            UiComponents.hintText("Auto-install needs the \"Install app updates\" permission below. Until then you get a notification instead.",
                                    12.0F, null, 0L, composer, 54, 12);
                            composer.p(false);
                        } else {
                            composer.W(-177424527);
                            composer.p(false);
                        }
                    } else {
                        composer.R();
                    }
                    return unit;
                }
        }
    }

    /**
     * The argument order differs from the other constructor: the view model is stored in this$0
     * and obj in objectRef, which matches the casts in cases 0, 1, 5, 6 and the default branch.
     */
    public AccountSectionLambda(AppViewModel viewModel, Object obj, int i) {
        this.labels = i;
        this.this$0 = viewModel;
        this.objectRef = obj;
    }
}
