/*
 * Holds twelve three-argument functions in one class, and invoke picks one by the index in labels,
 * casting the two captured values objectRef and this$0 to whatever that branch needs. Most
 * branches are Compose bodies. They take a Composer and a change mask as the second and third
 * arguments, emit one screen section and return Unit. Those sections are a profile prompt, saved
 * logins, a roles list, a contact card, a menu, a notification prompt and update settings. Case 7
 * instead returns a float snap bound for a pager fling, case 8 returns a Modifier fed by an
 * animation, and case 10 puts a typeface span on a Spannable. Every composable branch reads
 * remembered slots and change checks in a fixed order, and that order must stay the same from one
 * composition to the next.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.StateListIterator;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.android.style.TypefaceSpan;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Several composable bodies and helpers, picked by the index passed at construction.
public final class AccountSectionLambda implements Function3 {
    /**
     * Selects the branch in invoke. Values 0 to 10 each have their own case, and any other value
     * runs the settings section in the default branch.
     */
    public final int labels;
    /**
     * First captured value, cast differently per branch. Examples are a WalletState in case 0, a
     * list of roles in case 2, a PagerState in case 7 and a Spannable in case 10.
     */
    public final Object objectRef;
    /**
     * Second captured value, also cast per branch. Examples are AppServices in cases 0, 1, 5, 6
     * and default, AppColors in cases 2 and 9, and the LayoutDirection in case 7.
     */
    public final Object this$0;

    /**
     * Stores the index and the two captures in argument order: obj becomes objectRef and obj2
     * becomes this$0.
     */
    public AccountSectionLambda(int i, Object obj, Object obj2) {
        this.labels = i;
        this.objectRef = obj;
        this.this$0 = obj2;
    }

    // Animates the offset produced by the source and hands the animated value to the modifier factory.
    private final Object animatedOffsetModifier(Object obj, Object obj2, Object obj3) {
        // The source supplies the target offset and the factory turns a value provider into a
        // Modifier. Both are fixed when this object is built.
        Function0 offsetSource = (Function0) this.objectRef;
        Function1 modifierFactory = (Function1) this.this$0;
        Composer composer = (Composer) obj2;
        // Wraps every remembered slot of this helper in one replaceable group, so its slots stay
        // apart from whatever the caller reads before or after.
        composer.startReplaceGroup(759876635);
        Object derived = composer.rememberedValue();
        Object empty = ComposerEmptyHolder.empty;
        // Creates the derived state only on the first composition. Later compositions reuse the
        // stored state even if offsetSource points at a different function.
        if (derived == empty) {
            derived = SnapshotStateKt.derivedStateOf(offsetSource);
            composer.updateRememberedValue(derived);
        }
        State targetState = (State) derived;
        Object remembered = composer.rememberedValue();
        // Builds the Animatable once, starting at the current target value packed to a long and
        // boxed again. It uses the offset converter and the visibility threshold from
        // MagnifierDefaults.
        if (remembered == empty) {
            long packed = MagnifierDefaults.packed(targetState.getValue());
            Object initial = MagnifierDefaults.box(packed);
            TwoWayConverter converter = MagnifierDefaults.offsetConverter;
            long threshold = MagnifierDefaults.visibilityThreshold;
            Object thresholdValue = MagnifierDefaults.box(threshold);
            remembered = new Animatable(initial, converter, thresholdValue, "Animatable");
            composer.updateRememberedValue(remembered);
        }
        Animatable animatable = (Animatable) remembered;
        // Rebuilds the follow effect when the Animatable instance changes or the slot is still
        // empty. The effect ties the derived target to the animation.
        boolean animatableChanged = composer.changedInstance(animatable);
        Object effect = composer.rememberedValue();
        if (animatableChanged || effect == empty) {
            effect = MagnifierDefaults.followTarget(targetState, animatable);
            composer.updateRememberedValue(effect);
        }
        // Launches the follow effect keyed on Unit.INSTANCE, so it starts once when this code
        // enters the composition and is not restarted by later recompositions.
        RuntimeHelpers.launchedEffect((Function2) effect, composer, Unit.INSTANCE);
        // Takes the animation's internal state so the provider below can read the live value
        // without reading the Animatable on each call.
        AnimationState animationState = animatable.getInternalState$animation_core();
        boolean stateChanged = composer.changed(animationState);
        Object valueProvider = composer.rememberedValue();
        // Re-creates the provider only when the internal animation state object changes. An
        // unchanged state keeps the same Function0, so the factory sees a stable argument.
        if (stateChanged || valueProvider == empty) {
            valueProvider = new AnimatedOffsetLambda(animationState, 0);
            composer.updateRememberedValue(valueProvider);
        }
        // The factory gets a function, not a value. A consumer can read the animated offset at
        // draw or layout time instead of during composition.
        Modifier animatedModifier = (Modifier) modifierFactory.invoke((Function0) valueProvider);
        // Closes the group opened at the start. Every return path must pass here, or the
        // composer's group nesting goes out of balance.
        composer.endReplaceGroup();
        return animatedModifier;
    }

    /**
     * Shows a product's description under a "Description" heading. The text uses the theme text
     * color with alpha 0.88, and the body is skipped under the usual change-mask test.
     */
    private final Object descriptionSection(Object obj, Object obj2, Object obj3) {
        Product details = (Product) this.objectRef;
        AppColors colors = (AppColors) this.this$0;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            UiComponents.sectionTitle("Description", 18, 0L, composer, 54);
            String description = details.description;
            TextStyle style = TextStyles.withDefaults(14.0F, null, 0.0F, 6);
            // Draws the description with a 14-size style from TextStyles.withDefaults. The color
            // is colors.text at 0.88 alpha, so it looks a little softer than full body text.
            TextViews.text(description, null, ColorMath.withAlpha(0.88F, colors.text), 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs for one styled range of a text. It resolves the SpanStyle's font settings to an Android
     * Typeface and sets a TypefaceSpan from start to end on the captured Spannable.
     */
    private final Object applyTypefaceSpan(Object obj, Object obj2, Object obj3) {
        Spannable spannable = (Spannable) this.objectRef;
        TypefaceSpanContext spanContext = (TypefaceSpanContext) this.this$0;
        SpanStyle spanStyle = (SpanStyle) obj;
        int start = (Integer) obj2;
        int end = (Integer) obj3;
        FontFamily fontFamily = spanStyle.getFontFamily();
        FontWeight fontWeight = spanStyle.getFontWeight();
        // A missing weight falls back to FontWeightValue.NORMAL, and a missing style falls back to
        // 0 on the next lines, so the resolver always gets concrete values.
        FontWeight weight = fontWeight == null ? FontWeightValue.NORMAL : fontWeight;
        Integer fontStyle = TypefaceSpans.fontStyle(spanStyle);
        int style = fontStyle != null ? fontStyle : 0;
        Integer fontSynthesis = TypefaceSpans.fontSynthesis(spanStyle);
        // With no synthesis setting on the span, 65535 is passed to the resolver as the synthesis
        // argument.
        int synthesis = fontSynthesis != null ? fontSynthesis : 65535;
        ParagraphIntrinsicsData intrinsics = (ParagraphIntrinsicsData) spanContext.intrinsics;
        // Resolves through the font family resolver held in the paragraph intrinsics of the
        // captured context. Every span in the same paragraph shares that resolver.
        TypefaceResult resolved = TypefaceSpans.resolve((FontFamily.Resolver) intrinsics.fontFamilyResolver, fontFamily, weight, style, synthesis);
        Typeface typeface;
        // An Immutable result already holds the final Typeface. Any other result is wrapped in a
        // TypefaceTracker, whose typeface is then used.
        if (!(resolved instanceof TypefaceResult.Immutable)) {
            TypefaceTracker previous = intrinsics.typefaceTracker;
            // Each new tracker gets the previous one and is stored back into
            // intrinsics.typefaceTracker. The paragraph keeps a chain of every non-immutable
            // result, newest first.
            Object tracked = (intrinsics.typefaceTracker = new TypefaceTracker(resolved, previous)).typeface;
            typeface = (Typeface) tracked;
        } else {
            Object value = ((TypefaceResult.Immutable) resolved).getValue();
            typeface = (Typeface) value;
        }
        // Each call adds one span over the given range and does not remove spans already on the
        // Spannable.
        spannable.setSpan(new TypefaceSpan(typeface), start, end, 33);
        return Unit.INSTANCE;
    }

    /**
     * Routes the three arguments to the branch chosen by labels. The composable branches read the
     * Composer from obj2 and the change mask from obj3. Case 7 treats all three as floats:
     * velocity, lower bound and upper bound.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Copies the fields into locals once, so every branch below works on the same captured
        // values.
        int caseIndex = this.labels;
        Modifier modifier = Modifier.Companion;
        float result = 0.0F;
        Object empty = ComposerEmptyHolder.empty;
        Unit unit = Unit.INSTANCE;
        Object first = this.objectRef;
        Object second = this.this$0;
        // Starts at 0 for every call. Case 7 sets it to 1 for a fast positive fling and 2 for a
        // fast negative one.
        int flingDirection = 0;
        switch (caseIndex) {
            // Asks the user to finish their profile. It lists the missing fields and offers a
            // button that runs a view-model action.
            case 0:
                {
                    WalletState profile = (WalletState) first;
                    AppServices viewModel = (AppServices) second;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    // In every composable branch, changed & 0x11 equal to 16 is the only pattern
                    // where the body can be skipped. The second argument passes along the low bit.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        UiComponents.sectionTitle("Complete your profile", 20, 0L, composer, 54);
                        // Joins the missing field names with ", ". For example, ["phone", "city"]
                        // becomes "phone, city", and an empty list gives an empty string.
                        String missing = Iterables.joinToString(profile.missingFields, ", ", null, null, null, 62);
                        // A blank join falls back to the word "address". An empty missing-fields
                        // list still shows "…details first: address."
                        UiComponents.bodyText("The wallet needs your full details first: " + String.valueOf(StringUtils.isBlank(missing) ? "address" : missing)
                                + ".", composer, 0);
                        // The click handler is remembered against the view model instance, so a
                        // new ViewModelLambda is built only when a different AppServices arrives.
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object onComplete = composer.rememberedValue();
                        if (viewModelChanged || onComplete == empty) {
                            onComplete = new ViewModelLambda(viewModel, 9);
                            composer.updateRememberedValue(onComplete);
                        }
                        // The button only receives the remembered Function0. Here the handler is a
                        // ViewModelLambda built with index 9 over the view model.
                        UiComponents.button("Complete profile", (Function0) onComplete, null, null, null, false, false, false, null, composer, 6, 508);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Lists the logins saved on this device. It marks the one whose email matches the
            // email field and lets a tap copy that email.
            case 1:
                {
                    AppServices viewModel = (AppServices) second;
                    MutableState emailState = (MutableState) first;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        UiComponents.sectionTitle("Saved on this phone", 18, 0L, composer, 54);
                        UiComponents.hintText("Accounts that signed in here. Tap one to fill in its email.", 12.5F, null, 0L, composer, 54, 12);
                        // Iterates the view model's saved logins with their list iterator. The
                        // cast below shows it must be a StateListIterator, which snapshot-backed
                        // lists provide.
                        ListIterator iterator = viewModel.getSavedLogins().listIterator();
                        // Loops until the iterator runs out and then returns Unit directly. When
                        // the body runs, the skip call after the loop is reached only if the mask
                        // test failed.
                        while (true) {
                            StateListIterator accounts = (StateListIterator) iterator;
                            if (!accounts.hasNext()) {
                                return unit;
                            }
                            SavedLogin account = (SavedLogin) accounts.next();
                            boolean selected = account.email.equalsIgnoreCase((String) emailState.getValue());
                            // Each account uses two remembered slots per pass, in a fixed order.
                            // Reordering the list changes which slot each account reads, and the
                            // changed-instance checks then rebuild the lambdas.
                            boolean accountChanged = composer.changedInstance(account);
                            Object onSelect = composer.rememberedValue();
                            if (accountChanged || onSelect == empty) {
                                onSelect = new SavedAccountLambda(0, account, emailState);
                                composer.updateRememberedValue(onSelect);
                            }
                            Function0 selectAction = (Function0) onSelect;
                            // Uses the non-short-circuit | so both changedInstance calls always
                            // run. Each check reads its own slot, and skipping one would shift
                            // every later slot.
                            boolean actionChanged = composer.changedInstance(viewModel) | composer.changedInstance(account);
                            Object accountAction = composer.rememberedValue();
                            if (actionChanged || accountAction == empty) {
                                accountAction = new SavedAccountLambda(viewModel, account);
                                composer.updateRememberedValue(accountAction);
                            }
                            // Passes the selection flag, the select action (which fills the email
                            // field) and the second account action to the card.
                            AccountScreensKt.SavedItemCard(account, selected, selectAction, (Function0) accountAction, composer, 0);
                        }
                    }
                    // Reached only when the mask test says the body can be skipped. The loop above
                    // leaves through its own return.
                    composer.skipToGroupEnd();
                    return unit;
                }
            // Shows the roles the user holds. It builds a header row with an icon, title and
            // count, then one row per role with a colored badge, the name and a description, and
            // thin dividers between rows.
            case 2:
                {
                    Shape rectangle = LayoutModifiers.rectangleShape;
                    List roles = (List) first;
                    AppColors colors = (AppColors) second;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    Arrangement.Horizontal startArrangement = Arrangements.start;
                    Alignment.Vertical centerVertically = Alignments.centerVertically;
                    // Beyond the skip test, nothing in this branch depends on the mask.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Measure policy for the header row: items start-aligned and centered on
                        // the cross axis.
                        MeasurePolicy headerPolicy = RowPolicies.measurePolicy(startArrangement, centerVertically, composer, 48);
                        int headerHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                        Modifier headerModifier = RuntimeHelpers.materializeModifier(composer, modifier);
                        Function0 headerFactory = NodeUpdaters.nodeFactory;
                        // Opens the header layout node. While inserting, a new node comes from the
                        // factory, otherwise the existing node is reused. The four setters then
                        // update it. The node must be closed by the endNode after the count text.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(headerFactory);
                        } else {
                            composer.useNode();
                        }
                        Layouts.set(NodeUpdaters.setMeasurePolicy, composer, headerPolicy);
                        Layouts.set(NodeUpdaters.setLocals, composer, headerLocals);
                        Integer headerHashValue = headerHash;
                        Layouts.set(NodeUpdaters.setCompositeKeyHash, composer, headerHashValue);
                        Layouts.set(NodeUpdaters.setModifier, composer, headerModifier);
                        ImageVector verifiedIcon = SecurityIcons.verifiedUser;
                        // The verified-user icon is built the first time any caller needs it and
                        // kept in SecurityIcons.verifiedUser. Later compositions skip the path
                        // building entirely.
                        if (verifiedIcon == null) {
                            ImageVector.Builder builder = VectorIcons.iconBuilder("Outlined.VerifiedUser", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            Brush brush = VectorIcons.solid(VectorIcons.BLACK);
                            PathBuilder path = new PathBuilder();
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
                            VectorIcons.addPath(builder, path.getNodes(), brush);
                            verifiedIcon = builder.build();
                            SecurityIcons.verifiedUser = verifiedIcon;
                        }
                        // The icon is tinted with the theme primary color at a 20 size.
                        long primary = colors.primary;
                        IconViews.icon(verifiedIcon, null, SizeModifiers.size(modifier, 20.0F), primary, composer, 432, 0);
                        Layouts.spacer(composer, SizeModifiers.width(8.0F));
                        UiComponents.sectionTitle("Roles", 20, 0L, composer, 54);
                        // A weight-1 spacer takes all leftover width, pushing the count text to
                        // the end of the header.
                        Layouts.spacer(composer, new LayoutWeightElement(1.0F, true));
                        // The count is simply the list size, so three roles show "3 held".
                        UiComponents.hintText(roles.size() + " held", 12.0F, null, 0L, composer, 48, 12);
                        // Closes the header row node opened before the icon. The role rows below
                        // are siblings of the header, not its children.
                        composer.endNode();
                        Layouts.spacer(composer, SizeModifiers.height(modifier, 12.0F));
                        // Walks the roles with an index so every row except the first can get a
                        // divider above it.
                        Iterator iterator = roles.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            // The index goes negative only after int overflow, past
                            // Integer.MAX_VALUE items. The helper throws there, and the throw null
                            // after it is never reached.
                            if (index < 0) {
                                CommonUtils.throwIndexOverflow();
                                throw null;
                            }
                            Role role = (Role) item;
                            // The divider starts 52 from the leading edge, past the badge, and is
                            // 1 high in the border color. The two group keys keep the with-divider
                            // and without-divider shapes apart in the composer.
                            if (index > 0) {
                                composer.startReplaceGroup(-1189615377);
                                Boxes.box(CommonUtils.background(SizeModifiers.height(LayoutModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 52.0F, 0.0F, 0.0F, 14), 1.0F), colors.border, rectangle), composer, 0);
                            } else {
                                composer.startReplaceGroup(1776715469);
                            }
                            composer.endReplaceGroup();
                            // Gets the role's icon and its color as a pair. The color is unboxed
                            // from Long and used for the badge fill, border and tint.
                            Pair visuals = RoleVisuals.iconAndColor(role, composer);
                            ImageVector roleIcon = (ImageVector) visuals.getFirst();
                            long roleColor = (Long) visuals.getSecond();
                            // Each row fills the width with 12 of vertical padding, from the
                            // symmetric padding helper with its defaults.
                            Modifier rowModifier = LayoutModifiers.symmetricPaddingWithDefaults(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 12.0F, 1);
                            MeasurePolicy rowPolicy = RowPolicies.measurePolicy(startArrangement, centerVertically, composer, 48);
                            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowMaterialized = RuntimeHelpers.materializeModifier(composer, rowModifier);
                            Function0 rowFactory = NodeUpdaters.nodeFactory;
                            // Opens the row node. The badge and text column nodes open inside it,
                            // and the two endNode calls at the end of the row close the column and
                            // then the row.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(rowFactory);
                            } else {
                                composer.useNode();
                            }
                            Function2 setMeasurePolicy = NodeUpdaters.setMeasurePolicy;
                            Layouts.set(setMeasurePolicy, composer, rowPolicy);
                            Function2 setLocals = NodeUpdaters.setLocals;
                            Layouts.set(setLocals, composer, rowLocals);
                            Integer rowHashValue = rowHash;
                            Function2 setKeyHash = NodeUpdaters.setCompositeKeyHash;
                            Layouts.set(setKeyHash, composer, rowHashValue);
                            Function2 setModifier = NodeUpdaters.setModifier;
                            Layouts.set(setModifier, composer, rowMaterialized);
                            // The badge is a 40-size box clipped to an 11-radius rounded shape. It
                            // is filled with the role color at 0.14 alpha and given a 1-wide
                            // border in the same color at 0.35 alpha.
                            Modifier badgeModifier = Borders.border(CommonUtils.background(Clipping.clip(SizeModifiers.size(modifier, 40.0F), RoundedShapes.rounded(11.0F)), ColorMath.withAlpha(0.14F, roleColor), rectangle), 1.0F,
                                    ColorMath.withAlpha(0.35F, roleColor), RoundedShapes.rounded(11.0F));
                            MeasurePolicy badgePolicy = Boxes.measurePolicy(Alignments.center, false);
                            int badgeHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
                            Modifier badgeMaterialized = RuntimeHelpers.materializeModifier(composer, badgeModifier);
                            // Opens the badge box node, which centers the 21-size role icon. It
                            // reuses the same node factory as the row.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(rowFactory);
                            } else {
                                composer.useNode();
                            }
                            Layouts.set(setMeasurePolicy, composer, badgePolicy);
                            Layouts.set(setLocals, composer, badgeLocals);
                            Layouts.set(setKeyHash, composer, badgeHash);
                            Layouts.set(setModifier, composer, badgeMaterialized);
                            IconViews.icon(roleIcon, null, SizeModifiers.size(modifier, 21.0F), roleColor, composer, 432, 0);
                            composer.endNode();
                            Layouts.spacer(composer, SizeModifiers.width(12.0F));
                            Modifier textWeight = new LayoutWeightElement(1.0F, true);
                            // The text column takes the remaining width through a weight-1 element
                            // and spaces the name and description 2 apart.
                            MeasurePolicy textPolicy = ColumnPolicies.measurePolicy(new SpacedArrangement(2.0F, true, new IndexedLambda(3)), Alignments.start, composer, 6);
                            int textHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
                            Modifier textMaterialized = RuntimeHelpers.materializeModifier(composer, textWeight);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(rowFactory);
                            } else {
                                composer.useNode();
                            }
                            Layouts.set(setMeasurePolicy, composer, textPolicy);
                            Layouts.set(setLocals, composer, textLocals);
                            Layouts.set(setKeyHash, composer, textHash);
                            Layouts.set(setModifier, composer, textMaterialized);
                            String roleName = role.name;
                            TextStyle nameStyle = TextStyles.of(15.0F, FontWeightValue.SEMI_BOLD, 1.25F);
                            TextViews.text(roleName, null, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 131066);
                            String description = role.description;
                            // The description falls back in two steps. A null role.description
                            // uses the default text registered for role.key, and if there is none
                            // an empty string is shown.
                            if (description == null) {
                                description = (String) RoleDescriptions.DEFAULTS.get(role.key);
                                if (description == null) {
                                    description = "";
                                }
                            }
                            TextStyle descriptionStyle = TextStyles.withDefaults(12.5F, null, 1.35F, 2);
                            TextViews.text(description, null, colors.textMuted, 0L, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
                            // The first endNode closes the text column and the second closes the
                            // role row. Both are needed to balance the node starts made for this
                            // role.
                            composer.endNode();
                            composer.endNode();
                            index = nextIndex;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Runs a caller-supplied builder against a collector and renders what the builder
            // added into the given column scope.
            case 3:
                {
                    Function1 content = (Function1) first;
                    ColumnScope scope = (ColumnScope) second;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The collector is remembered once and reused on every recomposition, so
                        // it is the same object across passes.
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            remembered = new ItemCollector();
                            composer.updateRememberedValue(remembered);
                        }
                        ItemCollector collector = (ItemCollector) remembered;
                        // Clears the collector before the builder runs. Without this, each
                        // recomposition would add the same items again on top of the previous
                        // ones.
                        collector.items.clear();
                        // The builder only adds items to the collector and emits no UI itself.
                        // Rendering happens in the next step.
                        content.invoke(collector);
                        // Renders the collected items inside the column scope passed as the second
                        // capture.
                        collector.render(scope, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Shows a contact card for repairs. It has a phone row, a mail row, a row of two
            // equal-width buttons and a closing hint.
            case 4:
                {
                    Context context = (Context) first;
                    EventChannel navigator = (EventChannel) second;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        UiComponents.sectionTitle("Repair & Parts Contact", 20, 0L, composer, 54);
                        UiComponents.bodyText("Custom FPV repairs, diagnostics, and part sourcing.", composer, 6);
                        // Like the verified icon, the phone icon is built once from its path and
                        // kept in ContactIcons.phone for reuse.
                        ImageVector phoneIcon = ContactIcons.phone;
                        if (phoneIcon == null) {
                            ImageVector.Builder builder = VectorIcons.iconBuilder("Outlined.Phone", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            Brush brush = VectorIcons.solid(VectorIcons.BLACK);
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
                            VectorIcons.addPath(builder, path.getNodes(), brush);
                            phoneIcon = builder.build();
                            ContactIcons.phone = phoneIcon;
                        }
                        // Each contact action is remembered against the Context, so a new context
                        // object gives new handlers.
                        boolean contextChanged = composer.changedInstance(context);
                        Object onPhone = composer.rememberedValue();
                        if (contextChanged || onPhone == empty) {
                            onPhone = new ContextActionLambda(context, 2);
                            composer.updateRememberedValue(onPhone);
                        }
                        // The phone row's handler is a ContextActionLambda built with index 2. The
                        // mail row and the call button below use indices 3 and 4 with the same
                        // context.
                        ContactComponents.contactRow(phoneIcon, "+91 5550123456", (Function0) onPhone, composer, 48);
                        ImageVector mailIcon = ContactIcons.mail;
                        if (mailIcon == null) {
                            ImageVector.Builder builder = VectorIcons.iconBuilder("Outlined.Mail", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            Brush brush = VectorIcons.solid(VectorIcons.BLACK);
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
                            VectorIcons.addPath(builder, path.getNodes(), brush);
                            mailIcon = builder.build();
                            ContactIcons.mail = mailIcon;
                        }
                        boolean mailContextChanged = composer.changedInstance(context);
                        Object onMail = composer.rememberedValue();
                        if (mailContextChanged || onMail == empty) {
                            onMail = new ContextActionLambda(context, 3);
                            composer.updateRememberedValue(onMail);
                        }
                        ContactComponents.contactRow(mailIcon, "support@aeroshop.example", (Function0) onMail, composer, 48);
                        // The button row spaces its children 10 apart and aligns them to the top.
                        MeasurePolicy buttonRowPolicy = RowPolicies.measurePolicy(new SpacedArrangement(10.0F, true, new IndexedLambda(3)), Alignments.top, composer, 6);
                        int buttonRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier buttonRowModifier = RuntimeHelpers.materializeModifier(composer, modifier);
                        Function0 buttonRowFactory = NodeUpdaters.nodeFactory;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(buttonRowFactory);
                        } else {
                            composer.useNode();
                        }
                        Layouts.set(NodeUpdaters.setMeasurePolicy, composer, buttonRowPolicy);
                        Layouts.set(NodeUpdaters.setLocals, composer, buttonRowLocals);
                        Integer buttonRowHashValue = buttonRowHash;
                        Layouts.set(NodeUpdaters.setCompositeKeyHash, composer, buttonRowHashValue);
                        Layouts.set(NodeUpdaters.setModifier, composer, buttonRowModifier);
                        boolean navigatorChanged = composer.changedInstance(navigator);
                        Object onPlans = composer.rememberedValue();
                        if (navigatorChanged || onPlans == empty) {
                            onPlans = new NavigateAction(navigator, 7);
                            composer.updateRememberedValue(onPlans);
                        }
                        // Both buttons get weight 1, so they split the row width equally after the
                        // 10 spacing.
                        UiComponents.button("Repair plans", (Function0) onPlans, RowWeights.weight(1.0F), null, null, false, false, false, null, composer, 6, 504);
                        Modifier callWeight = RowWeights.weight(1.0F);
                        boolean callContextChanged = composer.changedInstance(context);
                        Object onCall = composer.rememberedValue();
                        if (callContextChanged || onCall == empty) {
                            onCall = new ContextActionLambda(context, 4);
                            composer.updateRememberedValue(onCall);
                        }
                        // The second button uses the outline style and runs the context action
                        // built with index 4.
                        UiComponents.button("Call for repairs", (Function0) onCall, callWeight, ButtonStyle.Outline, null, false, false, false, null, composer, 3078,
                                496);
                        composer.endNode();
                        UiComponents.hintText("Include your drone model, preferred parts, and any crash details for faster turnaround.",
                                12.0F, null, 0L, composer, 54, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Builds the menu. It shows a header, then one bordered card per section listing its
            // entries with trailing arrows, and a sign-out button when the user is authenticated.
            case 5:
                {
                    ArrayList sections = (ArrayList) first;
                    AppServices viewModel = (AppServices) second;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Shows the header with a fixed label, title and subtitle.
                        ProfileSectionCard.sectionHeader("Menu", "Explore AeroShop", "Services, parts, community, and account tools.", null,
                                composer, 438, 8);
                        // Wraps the loop over all sections in one replaceable group, so a change
                        // in the section count stays inside this group.
                        composer.startReplaceGroup(-1393212019);
                        int size = sections.size();
                        int sectionIndex = 0;
                        // Iterates by index over the ArrayList. Each element must be a Pair of a
                        // String title and a List of entries.
                        while (sectionIndex < size) {
                            Object sectionItem = sections.get(sectionIndex);
                            sectionIndex++;
                            Pair section = (Pair) sectionItem;
                            String sectionTitle = (String) section.getFirst();
                            // Each entry in the list is itself a Pair of a label and a click
                            // handler, unpacked in the inner loop.
                            Iterable entries = (List) section.getSecond();
                            SpacedArrangement spacing = new SpacedArrangement(6.0F, true, new IndexedLambda(3));
                            Alignment.Horizontal alignStart = Alignments.start;
                            MeasurePolicy sectionPolicy = ColumnPolicies.measurePolicy(spacing, alignStart, composer, 6);
                            int sectionHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap sectionLocals = composer.getCurrentCompositionLocalMap();
                            Modifier sectionModifier = RuntimeHelpers.materializeModifier(composer, modifier);
                            Function0 sectionFactory = NodeUpdaters.nodeFactory;
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(sectionFactory);
                            } else {
                                composer.useNode();
                            }
                            Function2 setMeasurePolicy = NodeUpdaters.setMeasurePolicy;
                            Layouts.set(setMeasurePolicy, composer, sectionPolicy);
                            Function2 setLocals = NodeUpdaters.setLocals;
                            Layouts.set(setLocals, composer, sectionLocals);
                            Integer sectionHashValue = sectionHash;
                            Function2 setKeyHash = NodeUpdaters.setCompositeKeyHash;
                            Layouts.set(setKeyHash, composer, sectionHashValue);
                            Function2 setModifier = NodeUpdaters.setModifier;
                            Layouts.set(setModifier, composer, sectionModifier);
                            // The section column holds the group label and then the card, 6 apart.
                            UiComponents.groupLabel(sectionTitle, 0L, null, composer, 0);
                            Modifier cardClip = Clipping.clip(SizeModifiers.fillMaxWidth(modifier, 1.0F), RoundedShapes.rounded(16.0F));
                            CompositionLocal colorsLocal = AppTheme.themeShapes;
                            // The card is clipped to a 16-radius rounded shape and filled with the
                            // theme surface at 0.8 alpha. It has a 1-wide border in the theme
                            // border color. Both colors come from AppTheme.themeShapes read as
                            // AppColors.
                            Modifier cardModifier = Borders.border(CommonUtils.background(cardClip, ColorMath.withAlpha(0.8F, ((AppColors) composer.consume(colorsLocal)).surface), LayoutModifiers.rectangleShape), 1.0F, ((AppColors) composer.consume(colorsLocal)).border,
                                    RoundedShapes.rounded(16.0F));
                            MeasurePolicy cardPolicy = ColumnPolicies.measurePolicy(Arrangements.top, alignStart, composer, 0);
                            int cardHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
                            Modifier cardMaterialized = RuntimeHelpers.materializeModifier(composer, cardModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(sectionFactory);
                            } else {
                                composer.useNode();
                            }
                            Layouts.set(setMeasurePolicy, composer, cardPolicy);
                            Layouts.set(setLocals, composer, cardLocals);
                            Layouts.set(setKeyHash, composer, cardHash);
                            Layouts.set(setModifier, composer, cardMaterialized);
                            // Groups the entry rows of one card so their count can change between
                            // passes without disturbing the slots of the sections after it.
                            composer.startReplaceGroup(2134547372);
                            int entryIndex = 0;
                            for (Object entry : entries) {
                                int nextEntryIndex = entryIndex + 1;
                                // As in the roles list, a negative index signals int overflow and
                                // throws through the helper.
                                if (entryIndex < 0) {
                                    CommonUtils.throwIndexOverflow();
                                    throw null;
                                }
                                Pair link = (Pair) entry;
                                String entryLabel = (String) link.getFirst();
                                Function0 onClick = (Function0) link.getSecond();
                                // A divider goes above every entry except the first. Three entries
                                // give two dividers.
                                if (entryIndex > 0) {
                                    composer.startReplaceGroup(-264405433);
                                    UiComponents.divider(null, composer, 0);
                                } else {
                                    composer.startReplaceGroup(393374820);
                                }
                                composer.endReplaceGroup();
                                // The whole padded row is clickable and runs the entry's handler.
                                // The padding is 16 on the sides and 14 on top and bottom.
                                Modifier entryModifier = LayoutModifiers.symmetricPadding(SizeModifiers.clickable(SizeModifiers.fillMaxWidth(modifier, 1.0F), false, null, null, onClick, 15), 16.0F, 14.0F);
                                Alignment.Vertical centerVertically = Alignments.centerVertically;
                                MeasurePolicy entryPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                                int entryHash = Long.hashCode(composer.getCompositeKeyHashCode());
                                CompositionLocalMap entryLocals = composer.getCurrentCompositionLocalMap();
                                Modifier entryMaterialized = RuntimeHelpers.materializeModifier(composer, entryModifier);
                                Function0 entryFactory = NodeUpdaters.nodeFactory;
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(entryFactory);
                                } else {
                                    composer.useNode();
                                }
                                Layouts.set(NodeUpdaters.setMeasurePolicy, composer, entryPolicy);
                                Layouts.set(NodeUpdaters.setLocals, composer, entryLocals);
                                Integer entryHashValue = entryHash;
                                Layouts.set(NodeUpdaters.setCompositeKeyHash, composer, entryHashValue);
                                Layouts.set(NodeUpdaters.setModifier, composer, entryMaterialized);
                                TextStyle entryStyle = TextStyles.withDefaults(14.5F, FontWeightValue.MEDIUM, 0.0F, 4);
                                CompositionLocal entryColors = AppTheme.themeShapes;
                                long textColor = ((AppColors) composer.consume(entryColors)).text;
                                // The label takes weight 1, so the 16-size arrow icon after it
                                // sits at the row's end.
                                TextViews.text(entryLabel, new LayoutWeightElement(1.0F, true), textColor, 0L, 0L, null, 0L, 0, false, 0, 0, entryStyle, composer, 0, 0,
                                        131064);
                                ImageVector arrowIcon = NavigationIcons.forwardArrow();
                                long arrowColor = ((AppColors) composer.consume(entryColors)).textMuted;
                                IconViews.icon(arrowIcon, null, SizeModifiers.size(modifier, 16.0F), arrowColor, composer, 432, 0);
                                composer.endNode();
                                entryIndex = nextEntryIndex;
                            }
                            // Closes the entry group, then the card node and then the section
                            // column node, in the reverse of the order they opened.
                            composer.endReplaceGroup();
                            composer.endNode();
                            composer.endNode();
                        }
                        // Closes the group that covers all sections.
                        composer.endReplaceGroup();
                        // Sign out appears only while the view model reports an authenticated
                        // user. Its handler is remembered against the view model.
                        if (viewModel.isAuthenticated()) {
                            composer.startReplaceGroup(-238648870);
                            Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                            boolean viewModelChanged = composer.changedInstance(viewModel);
                            Object onSignOut = composer.rememberedValue();
                            if (viewModelChanged || onSignOut == empty) {
                                onSignOut = new AppViewModelLambda(viewModel, 16);
                                composer.updateRememberedValue(onSignOut);
                            }
                            UiComponents.button("Sign out", (Function0) onSignOut, fullWidth, ButtonStyle.Outline, null, false, false, false, null, composer, 3462, 496);
                            composer.endReplaceGroup();
                        } else {
                            // The empty group under its own key keeps the signed-out shape
                            // distinct from the signed-in one in the composer.
                            composer.startReplaceGroup(-238490956);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Tells the user notifications are off and offers a button that acts through the
            // permission launcher and the view model.
            case 6:
                {
                    ActivityResultLauncher permissionRequest = (ActivityResultLauncher) first;
                    AppServices viewModel = (AppServices) second;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : flingDirection != 0, changed & 1)) {
                        TextStyle titleStyle = TextStyles.withDefaults(14.5F, FontWeightValue.SEMI_BOLD, 0.0F, 4);
                        TextViews.text("Notifications are off", null, ((AppColors) composer.consume(AppTheme.themeShapes)).text, 0L, 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 6, 0, 131066);
                        UiComponents.hintText("Messages still arrive here, but your phone won't alert you.", 13.0F, null, 0L, composer, 54, 12);
                        // The handler depends on two inputs. The non-short-circuit | runs both
                        // change checks on every pass and rebuilds the handler when either one
                        // changes.
                        boolean inputsChanged = composer.changedInstance(permissionRequest) | composer.changedInstance(viewModel);
                        Object onAllow = composer.rememberedValue();
                        if (inputsChanged || onAllow == empty) {
                            onAllow = new PermissionLambda(2, permissionRequest, viewModel);
                            composer.updateRememberedValue(onAllow);
                        }
                        // Uses the small button size with the default style.
                        UiComponents.button("Allow notifications", (Function0) onAllow, null, null, ButtonSize.Sm, false, false, false, null, composer, 24582,
                                492);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    // Chooses the snap bound for a pager fling from velocity and the current page offset.
                    PagerState pagerState = (PagerState) first;
                    // The second capture gives the layout direction, and obj, obj2 and obj3 arrive
                    // boxed as Floats: the velocity, then the lower and upper snap bounds.
                    LayoutDirection layoutDirection = (LayoutDirection) second;
                    float velocity = (Float) obj;
                    float lowerBound = (Float) obj2;
                    float upperBound = (Float) obj3;
                    // Starts from the pager's own forward test for this velocity, before any
                    // layout-direction correction.
                    boolean forward = PagerMath.isForward(pagerState, velocity);
                    // In a horizontal pager with right-to-left layout, forward is flipped, because
                    // a positive scroll then moves the other way on screen. Vertical pagers and
                    // left-to-right layouts keep the value as is.
                    if (pagerState.getLayoutInfo().getOrientation() != Orientation.Vertical && layoutDirection != LayoutDirection.Ltr) {
                        if (!forward) {
                            forward = true;
                        } else {
                            forward = false;
                        }
                    }
                    int pageSize = pagerState.getLayoutInfo().getPageSize();
                    float offsetInPages;
                    // A page size of 0 gives an offset of 0 and avoids a division by zero.
                    if (pageSize == 0) {
                        offsetInPages = 0.0F;
                    } else {
                        offsetInPages = PagerMath.scrollOffset(pagerState) / pageSize;
                    }
                    // Keeps only the part after the decimal point, with the sign kept. An offset
                    // of 1.7 pages gives 0.7, and -1.3 gives about -0.3.
                    float fraction = offsetInPages - (int) offsetInPages;
                    Density density = pagerState.getDensity$foundation_release();
                    // A fling counts as fast when its speed reaches 400 converted to pixels with
                    // the pager's density. Fast flings set flingDirection from the velocity's sign
                    // alone, without the direction flip above.
                    if (!(Math.abs(velocity) < PagerMath.toPx(density, 400.0F))) {
                        if (velocity > 0.0F) {
                            flingDirection = 1;
                        } else {
                            flingDirection = 2;
                        }
                    }
                    // Slow gestures get the distance-based choice below. Fast ones go straight to
                    // the upper bound when the velocity is positive and to the lower bound when it
                    // is negative.
                    if (flingDirection == 0) {
                        // More than half a page past a boundary picks the bound in the movement
                        // direction. With a fraction of 0.7, forward gives upperBound and backward
                        // gives lowerBound.
                        if (Math.abs(fraction) > 0.5F) {
                            if (!forward) {
                                result = lowerBound;
                            } else {
                                result = upperBound;
                            }
                        } else {
                            // Otherwise the offset is compared with a threshold. The threshold is
                            // the smaller of 56 converted to pixels and half the page size with
                            // spacing, divided by that page size. For a 1000-pixel page at density
                            // 2, that is min(112, 500) / 1000 = 0.112.
                            float absOffset = Math.abs(offsetInPages);
                            Density thresholdDensity = pagerState.getDensity$foundation_release();
                            SnapPosition snapPosition = SnapPosition.Start.INSTANCE;
                            // At or past the threshold, the direction picks the bound: lower when
                            // not forward, upper when forward. Below it, the bound with the
                            // smaller magnitude wins, which is the nearer snap point. At offset
                            // 0.2 with a 0.112 threshold, a forward gesture returns upperBound.
                            if (absOffset >= Math.abs(Math.min(PagerMath.toPx(thresholdDensity, 56.0F), pagerState.getPageSizeWithSpacing$foundation_release() / 2.0F) / pagerState.getPageSizeWithSpacing$foundation_release()) ? !forward
                                    : Math.abs(lowerBound) < Math.abs(upperBound)) {
                                result = lowerBound;
                            } else {
                                result = upperBound;
                            }
                        }
                    } else if (flingDirection != 1) {
                        // Only values 1 and 2 are ever set here, so this is the negative
                        // fast-fling path, which returns lowerBound.
                        if (flingDirection == 2) {
                            result = lowerBound;
                        }
                    } else {
                        // Positive fast fling: the upper bound is returned.
                        result = upperBound;
                    }
                    return result;
                }
            // Cases 8, 9 and 10 pass the raw arguments on to the private helpers, which read their
            // captures from the fields themselves.
            case 8:
                return animatedOffsetModifier(obj, obj2, obj3);
            case 9:
                return descriptionSection(obj, obj2, obj3);
            case 10:
                return applyTypefaceSpan(obj, obj2, obj3);
            // Every index other than 0 to 10 lands here: the update settings section, with two
            // switches and a conditional hint.
            default:
                {
                    AppServices viewModel = (AppServices) second;
                    InstallPermissionState installPermission = (InstallPermissionState) first;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        UiComponents.sectionTitle("Settings", 20, 0L, composer, 54);
                        // Reads the current auto-update flag from the view model's state. The
                        // switch shows it, and the toggle handler built with index 4 writes it.
                        boolean autoInstall = (Boolean) viewModel.getAutoUpdate().getValue();
                        boolean autoInstallChanged = composer.changedInstance(viewModel);
                        Object onAutoInstall = composer.rememberedValue();
                        if (autoInstallChanged || onAutoInstall == empty) {
                            onAutoInstall = new ToggleLambda(viewModel, 3);
                            composer.updateRememberedValue(onAutoInstall);
                        }
                        // Each switch handler is remembered against the view model on its own,
                        // with indices 3 and 4 picking the action.
                        UiComponents.switchRow("Download and install updates automatically", autoInstall, (Function1) onAutoInstall, false, 0.0F, composer, 6,
                                24);
                        boolean wifiOnly = (Boolean) viewModel.getUpdateWifiOnly().getValue();
                        boolean wifiOnlyChanged = composer.changedInstance(viewModel);
                        Object onWifiOnly = composer.rememberedValue();
                        if (wifiOnlyChanged || onWifiOnly == empty) {
                            onWifiOnly = new ToggleLambda(viewModel, 4);
                            composer.updateRememberedValue(onWifiOnly);
                        }
                        UiComponents.switchRow("Only download updates on Wi-Fi", wifiOnly, (Function1) onWifiOnly, false, 0.0F, composer, 6, 24);
                        // Reads the auto-update state again. The hint shows only while auto-update
                        // is on and the install permission is not granted, and it is hidden as
                        // soon as either condition changes.
                        if ((Boolean) viewModel.getAutoUpdate().getValue() && !installPermission.granted) {
                            composer.startReplaceGroup(-177578287);
                            UiComponents.hintText("Auto-install needs the \"Install app updates\" permission below. Until then you get a notification instead.",
                                    12.0F, null, 0L, composer, 54, 12);
                            composer.endReplaceGroup();
                        } else {
                            // An empty group under a distinct key stands for the hidden hint, so
                            // both outcomes keep a stable group structure.
                            composer.startReplaceGroup(-177424527);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Unlike the first constructor, the view model comes first and goes into this$0, while obj
     * fills objectRef and the index comes last.
     */
    public AccountSectionLambda(AppServices viewModel, Object obj, int i) {
        this.labels = i;
        this.this$0 = viewModel;
        this.objectRef = obj;
    }
}
