/*
 * Themed Jetpack Compose building blocks (labels, badges, panels, buttons, text fields, dropdowns,
 * checkboxes, progress bars and segmented controls) written as static functions in the Compose
 * compiler's calling convention: each takes a Composer plus integer change masks and, where
 * arguments may be omitted, a defaults bitmask. A core function opens a restart group, builds
 * per-parameter change bits, skips its body when every relevant slot reads unchanged, resolves
 * omitted arguments (mostly from the AppColors palette read through AppTheme.themeShapes), emits
 * layout nodes, and finally registers a restart block carrying the resolved arguments so the
 * runtime can recompose that function alone. Most of the short functions near the end only forward
 * to these core functions. The one piece of shared mutable state is the check-mark vector cached
 * in IconCache.check by the checkbox row.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Density;
import java.util.ArrayList;
import com.valtano.app.R;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class AppComponents {
    /**
     * Opaque colour built from float channels in the 0–1 range with alpha 1.0; as a non-constant
     * static final it is computed once, when the class is initialised.
     */
    public static final long accentColor = ColorMath.rgba(0.22F, 1.0F, 0.36F, 1.0F);

    /**
     * Clickable semibold label. On a full pass the color argument is overwritten with
     * palette.primary before drawing, and that value is what the restart block then captures; a
     * skipped pass captures the caller's colour.
     */
    public static final void drawLabel(String text, long color, float size, Function0 onClick, Composer composer, int changed) {
        // getClass() dereferences onClick, so a null callback throws NullPointerException here,
        // before any group is opened; the same idiom guards the non-null arguments of the other
        // functions.
        onClick.getClass();
        composer.startRestartGroup(-1330182015);
        // Change-mask layout used throughout: bit 0 requests a forced run and each parameter owns
        // a three-bit slot (here text bits 1–3, color 4–6, size 7–9, onClick 10–12). Within a slot
        // 0b001 means unchanged, 0b010 changed and 0b011 static. ORing 16 sets color's slot to
        // unchanged, so color alone never triggers a redraw.
        int dirty = changed | 16;
        // onClick is compared only when the caller left its slot uncertain (all three bits zero):
        // 2048 flags a new lambda instance, 1024 the same one.
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }

        // 1171 selects bit 0 plus the low bit of the four slots. The body is skipped only when
        // that equals 1170, meaning every slot reads unchanged or static and no forced run was
        // asked for. Example: changed = 0 with a new onClick gives dirty = 16 | 2048; masked it is
        // 16, not 1170, so the label is drawn.
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            composer.startDefaults();
            // startDefaults/endDefaults bracket default resolution. When bit 0 is set and the
            // runtime reports the stored defaults still valid, skipToGroupEnd reuses them instead
            // of reading the theme again.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                color = ((AppColors) composer.consume(AppTheme.themeShapes)).primary;
            }

            composer.endDefaults();
            TextStyle textStyle = TextStyles.bodyStyle(size, FontWeight.Companion.getSemiBold(), 0.0F, 4);
            // The interaction source is created only while the slot still holds
            // ComposerEmptyHolder.empty, that is on first composition; later passes hand the same
            // MutableInteractionSource instance to the clickable.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerEmptyHolder.empty) {
                remembered = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(remembered);
            }

            MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
            // A first mask of 6 puts 0b011 (static) in Text.draw's text slot; 131064 is passed as
            // Text.draw's defaults mask.
            Text.draw(text, Listener.clickableWithSource(Arrangements.modifier, interactionSource, null, false, null, onClick, 28), color, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }

        // endRestartGroup returns a scope only when the group can be restarted. The block
        // registered on it re-invokes the function with the captured arguments and the original
        // changed bits.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DrawLabelBlock(text, color, size, onClick, changed));
        }
    }

    /**
     * Lays the content out through JsonUtils.flowRow with two SpacedArrangement gaps and
     * vertical-centre alignment. defaults bit 2 means horizontalSpacing was omitted, bit 4
     * verticalSpacing.
     */
    public static final void drawPaddedBox(Modifier modifier, float horizontalSpacing, float verticalSpacing, Function3 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1773412112);
        // The modifier slot is forced to static (6). When horizontalSpacing is omitted, 54 = 6 |
        // 48 makes its slot static as well.
        int dirty = changed | 6;
        int horizontalDefault = defaults & 2;
        if (horizontalDefault != 0) {
            dirty = changed | 54;
        } else if ((changed & 48) == 0) {
            // A supplied spacing is compared only when the caller gave no knowledge of it; 32
            // means changed, 16 unchanged. The vertical spacing below follows the same rule in
            // bits 7–9.
            dirty |= composer.changed(horizontalSpacing) ? 32 : 16;
        }

        int verticalDefault = defaults & 4;
        if (verticalDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changed(verticalSpacing) ? 256 : 128;
        }

        // Omitted gaps are filled in only inside the executing branch. Example: defaults = 6 gives
        // 8 × 8 spacing whatever floats were passed, and those 8s are what the restart block
        // captures.
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (horizontalDefault != 0) {
                horizontalSpacing = 8.0F;
            }

            if (verticalDefault != 0) {
                verticalSpacing = 8.0F;
            }

            // The content is wrapped in BorderContentLambda(1, content) and registered through
            // composableLambda under a fixed key. That key must stay constant so the runtime can
            // match the lambda across recompositions.
            JsonUtils.flowRow(new SpacedArrangement(horizontalSpacing, true, new IndexedLambda(3)), new SpacedArrangement(verticalSpacing, true, new IndexedLambda(3)), Alignments.centerVertically, 0, 0, AnimationSpecs.composableLambda(-1071754347, new BorderContentLambda(1, content), composer), composer, 1575942);
            modifier = Arrangements.modifier;
        } else {
            composer.skipToGroupEnd();
        }

        Modifier modifier2 = modifier;
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DrawPaddedBoxBlock(modifier2, horizontalSpacing, verticalSpacing, content, changed, defaults));
        }
    }

    /**
     * Returns a Modifier driven by a remembered Animatable that starts at 0 with threshold 0.01F.
     * An AnimationRunner aimed at target is handed to Constants2.launchedEffect, and an
     * AnimatedProgressLambda holding the animatable and an 18dp distance in pixels is applied
     * through CoroutineUtils.pointerInput. It opens no group of its own, so its remembered slots
     * sit in the caller's group and it must be called at a stable position there.
     */
    public static final Modifier buildAnimatedModifier(int target, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        Object empty = ComposerEmptyHolder.empty;
        // Created only on first composition. Later passes reuse the same Animatable, so its
        // current value survives recomposition.
        if (remembered == empty) {
            remembered = new Animatable(Float.valueOf(0.0F), CoroutineUtils.floatConverter, Float.valueOf(0.01F), "Animatable");
            composer.updateRememberedValue(remembered);
        }

        Animatable animatable = (Animatable) remembered;
        boolean animatableChanged = composer.changedInstance(animatable);
        // The runner must be rebuilt when the caller reports target changed, or leaves it
        // uncertain and composer.changed agrees. Example: changed & 112 = 0 gives 0 ^ 48 = 48 >
        // 32, so target is compared. A value of 16 (unchanged) gives 32, which is not > 32, and 16
        // & 48 ≠ 32, so no rebuild. A value of 32 (changed) fails the first test but matches
        // (changed & 48) == 32, so it rebuilds.
        boolean invalid = ((changed & 112 ^ 48) > 32 && composer.changed(target) || (changed & 48) == 32) | animatableChanged;
        Object runner = composer.rememberedValue();
        // The runner is replaced when the target or the animatable instance changed; otherwise the
        // remembered runner is passed to the effect again.
        if (invalid || runner == empty) {
            runner = new AnimationRunner(animatable, target, null, 1);
            composer.updateRememberedValue(runner);
        }

        Constants2.launchedEffect((Function2) runner, composer, Unit.INSTANCE);
        // Converts 18dp to pixels with the current density. At density 2.75 this is 49.5 px.
        float px = ((Density) composer.consume(Locals.density)).getDensity() * 18.0F;
        // The layer block is recreated when the animatable instance or the pixel distance changes,
        // for example after a density change. Otherwise the remembered block is reused.
        boolean layerInvalid = composer.changedInstance(animatable) | composer.changed(px);
        Object layer = composer.rememberedValue();
        if (layerInvalid || layer == empty) {
            layer = new AnimatedProgressLambda(animatable, px, 0);
            composer.updateRememberedValue(layer);
        }

        Function1 layerBlock = (Function1) layer;
        return CoroutineUtils.pointerInput(Arrangements.modifier, layerBlock);
    }

    /**
     * Row of a small pill-shaped dot followed by text, both scaled from size. defaults bit 4 means
     * textColor was omitted; it then becomes palette.text at 82% alpha.
     */
    public static final void drawBadge(String text, long dotColor, long textColor, float size, Composer composer, int changed, int defaults) {
        text.getClass();
        composer.startRestartGroup(1508194647);
        // text and dotColor are always compared, whatever the caller's slot bits say; size's slot
        // keeps the caller's bits.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(dotColor) ? 32 : 16);
        int textColorBits;
        // An omitted textColor is never compared, so its slot reads unchanged (128) and cannot by
        // itself cause a redraw.
        if ((defaults & 4) == 0 && composer.changed(textColor)) {
            textColorBits = 256;
        } else {
            textColorBits = 128;
        }

        int dirtyAll = dirty | textColorBits;
        if (composer.shouldExecute((dirtyAll & 1171) != 1170, dirtyAll & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // -897 is ~896. Clearing bits 7–9 makes textColor's slot uncertain because the
                // colour drawn is a computed default, so the mask later forwarded to Text.draw
                // carries no claim about it.
                if ((defaults & 4) != 0) {
                    dirtyAll &= -897;
                }
            } else if ((defaults & 4) != 0) {
                textColor = ColorMath.withAlpha(0.82F, ((AppColors) composer.consume(AppTheme.themeShapes)).text);
                dirtyAll &= -897;
            }

            composer.endDefaults();
            Alignment.Vertical alignment = Alignments.top;
            // Inline Row emission. The measure policy, composite key hash, composition-local map
            // and materialized modifier are gathered first. startNode then creates a new node only
            // while inserting (first composition) and otherwise reuses the existing one. The four
            // setters push policy, locals, key hash and modifier onto it. Every node-emitting
            // function here repeats this order, and each startNode is paired with an endNode.
            MeasurePolicy rowPolicy = RowPolicies.create(StackTraces.start, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier base = Arrangements.modifier;
            Modifier materialized = Constants2.materialize(composer, base);
            LayoutNodeFactory.companion.getClass();
            Function0 constructor = LayoutNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeUtils.set(LayoutNodeSetters.setMeasurePolicy, composer, rowPolicy);
            NodeUtils.set(LayoutNodeSetters.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            NodeUtils.set(LayoutNodeSetters.setKeyHash, composer, keyHash);
            NodeUtils.set(LayoutNodeSetters.setModifier, composer, materialized);
            // The dot is padded with 0.62 × size as the second padding value (8.68 for size 14),
            // then sized 4dp, clipped to a pill and filled with dotColor, so its offset tracks the
            // text size.
            ThemeCompose.boxContent(CoroutineUtils.background(MapBuilders.clip(Listener.size(Modifiers.paddingEdges(base, 0.0F, 0.62F * size, 0.0F, 13), 4.0F), RoundedCorners.pill), dotColor, Modifiers.rectangle), composer, 0);
            NodeUtils.spacer(composer, Listener.width(8.0F));
            // dirtyAll & 910 keeps bits 1–3 (text) and 7–9 (textColor). These already line up with
            // Text.draw's text and colour parameters, so no shifting is needed.
            Text.draw(text, null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.bodyStyle(size, null, 0.0F, 6), composer, dirtyAll & 910, 0, 131066);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DrawBadgeBlock(text, dotColor, textColor, size, changed, defaults));
        }
    }

    /**
     * One line of 14sp body text in palette.textMuted.
     */
    public static final void drawCaption(String text, Composer composer, int changed) {
        composer.startRestartGroup(-252288571);
        int dirty;
        // The composer is asked about text only when the caller's slot is uncertain: 4 means
        // changed, 2 unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }

        // With a single parameter the skip test reduces to (dirty & 3) == 2: text unchanged and no
        // forced run.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            TextStyle textStyle = TextStyles.bodyStyle(14.0F, null, 0.0F, 6);
            Text.draw(text, null, ((AppColors) composer.consume(AppTheme.themeShapes)).textMuted, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, dirty & 14, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DrawCaptionBlock(changed, 0, text));
        }
    }

    /**
     * Text styled by TextStyles.sizedStyle(fontSize) in the palette text colour. 128 marks the
     * color slot unchanged; a full pass then overwrites color with palette.text.
     */
    public static final void drawSizedText(String text, int fontSize, long color, Composer composer, int changed) {
        composer.startRestartGroup(467762211);
        int dirty = ((changed & 6) == 0 ? changed | (composer.changed(text) ? 4 : 2) : changed) | 128;
        // 147 = bit 0 plus the low bit of slots 0–2 (2 + 16 + 128). fontSize's slot (bits 4–6) is
        // never probed, so an uncertain 0 from the caller leaves bit 4 clear and forces a full
        // pass.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            composer.startDefaults();
            int resolvedDirty;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Both branches clear color's slot with -897 (~896), so resolvedDirty & 910 hands
                // Text.draw only the text slot's knowledge.
                resolvedDirty = dirty & -897;
            } else {
                color = ((AppColors) composer.consume(AppTheme.themeShapes)).text;
                resolvedDirty = dirty & -897;
            }

            composer.endDefaults();
            Text.draw(text, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.sizedStyle(fontSize, 6), composer, resolvedDirty & 910, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DrawCounterBlock(fontSize, changed, color, text));
        }
    }

    /**
     * Alert dialog with confirm and dismiss actions, title and body lambdas (IndexedLambda 21 and
     * 22) and palette.surface as the container colour. onDismiss serves both as the dialog's
     * dismiss request and as the dismiss action's callback.
     */
    public static final void drawAlertPanel(boolean visible, Function0 onConfirm, Function0 onDismiss, Composer composer, int changed) {
        onConfirm.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-1256408707);
        // Only onConfirm's instance is compared, with the result placed in bits 13–15; 3072 sets
        // bits 10–11. The remaining slots come from the caller.
        int dirty = changed | 3072 | (composer.changedInstance(onConfirm) ? 16384 : 8192);
        if (composer.shouldExecute((74899 & dirty) != 74898, dirty & 1)) {
            long containerColor = ((AppColors) composer.consume(AppTheme.themeShapes)).surface;
            CoroutineUtils.alertDialog(onDismiss, AnimationSpecs.composableLambda(501183429, new AlertActionBlock(0, onConfirm), composer), null, AnimationSpecs.composableLambda(887045831, new AlertActionBlock(1, onDismiss), composer), null, AnimationSpecs.composableLambda(1272908233, new IndexedLambda(21), composer), AnimationSpecs.composableLambda(1465839434, new IndexedLambda(22), composer), null, containerColor, 0L, 0L, 0L, null, composer, 1772598, 16020);
            // After a full pass visible is set to true, and that is what the restart block
            // captures. A skipped pass captures the caller's value.
            visible = true;
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DrawAlertPanelBlock(visible, onConfirm, onDismiss, changed));
        }
    }

    public static final void drawDivider(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(646775390);
        int dirty = changed | 6;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            modifier = Arrangements.modifier;
            ThemeCompose.boxContent(CoroutineUtils.background(Listener.height(Listener.fillMaxWidth(modifier, 1.0F), 1.0F), ((AppColors) composer.consume(AppTheme.themeShapes)).border, Modifiers.rectangle), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DividerBlock(modifier, changed, 0));
        }
    }

    /**
     * Panel tinted with palette.danger: border at 40% alpha and fill at 8%, holding the text
     * through NoticeContentLambda(text, 0).
     */
    public static final void drawDangerNotice(String text, Composer composer, int changed) {
        composer.startRestartGroup(1923142745);
        // text is compared on every call, whatever the caller's slot bits say.
        int dirty = (composer.changed(text) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ProvidableCompositionLocal colors = AppTheme.themeShapes;
            // Defaults mask 57 = 1 + 8 + 16 + 32, so modifier, corner radius, padding and spacing
            // fall back to drawPanel's defaults while the two danger colours are kept. 1572864
            // writes 0b011 into bits 19–21, marking the content slot static.
            drawPanel(null, ColorMath.withAlpha(0.4F, ((AppColors) composer.consume(colors)).danger), ColorMath.withAlpha(0.08F, ((AppColors) composer.consume(colors)).danger), 0.0F, null, 0.0F, AnimationSpecs.composableLambda(2062598357, new NoticeContentLambda(text, 0), composer), composer, 1572864, 57);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextUpdateBlock(changed, 4, text));
        }
    }

    /**
     * Semibold field label. small gives 12sp in palette.textMuted, otherwise 14sp in palette.text.
     */
    public static final void drawFieldLabel(String text, boolean small, Composer composer, int changed) {
        composer.startRestartGroup(-597336329);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= composer.changed(small) ? 32 : 16;
        }

        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            TextStyle textStyle = TextStyles.bodyStyle(small ? 12.0F : 14.0F, FontWeight.Companion.getSemiBold(), 0.0F, 4);
            long color;
            // Each branch opens a replaceable group with its own key, so toggling small swaps
            // groups rather than reusing the other branch's slots; endReplaceableGroup closes
            // whichever was opened.
            if (small) {
                composer.startReplaceableGroup(1485411334);
                color = ((AppColors) composer.consume(AppTheme.themeShapes)).textMuted;
            } else {
                composer.startReplaceableGroup(1485412321);
                color = ((AppColors) composer.consume(AppTheme.themeShapes)).text;
            }

            composer.endReplaceableGroup();
            // dirty & 14 forwards only the text slot. The colour is chosen here from small, so
            // Text.draw compares it itself.
            Text.draw(text, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, dirty & 14, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StatusTextBlock(changed, text, small));
        }
    }

    /**
     * Clickable chip with 8dp corners. Selected gives a primary fill at 15% alpha, a primary
     * border at 40% and primary text. Unselected is transparent with palette.border and muted
     * text. The label sits in a Row padded 10 by 6 inside the chip.
     */
    public static final void drawSelectableChip(String text, boolean selected, Function0 onClick, Composer composer, int changed) {
        onClick.getClass();
        composer.startRestartGroup(647333532);
        // text is compared only when its slot is uncertain, while selected is always compared.
        // onClick's instance is probed only when bits 10–12 are uncertain.
        int dirty = ((changed & 6) == 0 ? (composer.changed(text) ? 4 : 2) | changed : changed) | (composer.changed(selected) ? 256 : 128);
        int dirtyAll = (changed & 3072) == 0 ? dirty | (composer.changedInstance(onClick) ? 2048 : 1024) : dirty;
        if (composer.shouldExecute((dirtyAll & 1171) != 1170, dirtyAll & 1)) {
            AppColors palette = (AppColors) composer.consume(AppTheme.themeShapes);
            RoundedCornerShape shape = RoundedCorners.dp(8.0F);
            // Modifier chain order: clip to the 8dp shape, fill, 1dp border, click handling, then
            // padding. The padding comes after the clickable, so the whole padded area responds to
            // taps.
            Modifier chipModifier = Modifiers.paddingSymmetric(Listener.clickable(Borders.border(CoroutineUtils.background(MapBuilders.clip(Arrangements.modifier, shape), selected ? ColorMath.withAlpha(0.15F, palette.primary) : ColorMath.transparent, Modifiers.rectangle), 1.0F, selected ? ColorMath.withAlpha(0.4F, palette.primary) : palette.border, RoundedCorners.dp(8.0F)), false, null, null, onClick, 15), 10.0F, 6.0F);
            MeasurePolicy rowPolicy = RowPolicies.create(StackTraces.start, Alignments.top, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Constants2.materialize(composer, chipModifier);
            LayoutNodeFactory.companion.getClass();
            Function0 constructor = LayoutNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeUtils.set(LayoutNodeSetters.setMeasurePolicy, composer, rowPolicy);
            NodeUtils.set(LayoutNodeSetters.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            NodeUtils.set(LayoutNodeSetters.setKeyHash, composer, keyHash);
            NodeUtils.set(LayoutNodeSetters.setModifier, composer, materialized);
            TextStyle textStyle = TextStyles.labelStyle(12.0F, FontWeight.Companion.getSemiBold(), 1.2F);
            // dirtyAll & 14 forwards only the text slot, since the colour is chosen here from
            // selected.
            Text.draw(text, null, selected ? palette.primary : palette.textMuted, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, dirtyAll & 14, 0, 131066);
            composer.startReplaceableGroup(1232662818);
            composer.endReplaceableGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SelectableChipBlock(text, selected, onClick, changed));
        }
    }

    /**
     * Emits a Spacer whose modifier comes from FlexModifiers.weight(1.0F). With no value
     * parameters, whether it re-runs depends only on the caller's changed & 3.
     */
    public static final void drawFlexSpacer(Composer composer, int changed) {
        composer.startRestartGroup(536390073);
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            NodeUtils.spacer(composer, FlexModifiers.weight(1.0F));
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IndexedLambda(changed, 23));
        }
    }

    /**
     * Full-width column card with 11dp corners, a 1dp border and uniform padding; content runs in
     * ColumnScope with spacing between children. A full pass always replaces borderColor with
     * palette.border and backgroundColor with palette.surfaceMuted at 35% alpha. Padding (defaults
     * bit 8) and spacing (bit 16) fall back to 14 and 8 only when omitted.
     */
    public static final void drawSectionCard(Modifier modifier, long borderColor, long backgroundColor, float padding, float spacing, Function3 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(121791418);
        // 150 makes the modifier slot static and marks both colour slots unchanged, so of the
        // value parameters only padding and spacing can cause a redraw. When padding is omitted,
        // 3222 also makes its slot static.
        int dirty = changed | 150;
        int paddingDefault = defaults & 8;
        if (paddingDefault != 0) {
            dirty = changed | 3222;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(padding) ? 2048 : 1024;
        }

        int spacingDefault = defaults & 16;
        if (spacingDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.changed(spacing) ? 16384 : 8192;
        }

        Modifier resolvedModifier;
        // 74899 = bit 0 plus the low bit of six slots, including the content slot at bits 16–18,
        // which this function never probes and takes only from the caller.
        if (composer.shouldExecute((74899 & dirty) != 74898, dirty & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifier;
            } else {
                ProvidableCompositionLocal colors = AppTheme.themeShapes;
                borderColor = ((AppColors) composer.consume(colors)).border;
                backgroundColor = ColorMath.withAlpha(0.35F, ((AppColors) composer.consume(colors)).surfaceMuted);
                if (paddingDefault != 0) {
                    padding = 14.0F;
                }

                resolvedModifier = Arrangements.modifier;
                if (spacingDefault != 0) {
                    spacing = 8.0F;
                }
            }

            composer.endDefaults();
            // The chain fills the width, clips to 11dp, paints the background, draws the border on
            // the same shape and pads last, so the padding sits inside the border.
            Modifier cardModifier = Modifiers.paddingAll(Borders.border(CoroutineUtils.background(MapBuilders.clip(Listener.fillMaxWidth(resolvedModifier, 1.0F), RoundedCorners.dp(11.0F)), backgroundColor, Modifiers.rectangle), 1.0F, borderColor, RoundedCorners.dp(11.0F)), padding);
            MeasurePolicy columnPolicy = ColumnPolicies.create(new SpacedArrangement(spacing, true, new IndexedLambda(3)), Alignments.start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Constants2.materialize(composer, cardModifier);
            LayoutNodeFactory.companion.getClass();
            Function0 constructor = LayoutNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeUtils.set(LayoutNodeSetters.setMeasurePolicy, composer, columnPolicy);
            NodeUtils.set(LayoutNodeSetters.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            NodeUtils.set(LayoutNodeSetters.setKeyHash, composer, keyHash);
            NodeUtils.set(LayoutNodeSetters.setModifier, composer, materialized);
            Integer contentChanged = 54;
            // 54 writes 0b011 into the first two slots of the content lambda's mask, marking them
            // static.
            content.invoke(ColumnScopeInstance.INSTANCE, composer, contentChanged);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProgressRingBlock(resolvedModifier, borderColor, backgroundColor, padding, spacing, content, changed, defaults));
        }
    }

    /**
     * Row of an 18 × 1dp rule in color at 60% alpha, an 8dp gap, then the text upper-cased in an
     * 11sp caption style. A full pass replaces color with palette.primary and the modifier with
     * Arrangements.modifier, and the restart block stores those.
     */
    public static final void drawUppercaseLabel(String text, long color, Modifier modifier, Composer composer, int changed) {
        text.getClass();
        composer.startRestartGroup(752093534);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }

        // color's slot gets 16 (unchanged) when the caller gave no knowledge of it, and 384 makes
        // the modifier slot static.
        int dirtyAll = ((changed & 48) == 0 ? dirty | 16 : dirty) | 384;
        Modifier resolvedModifier;
        if (composer.shouldExecute((dirtyAll & 147) != 146, dirtyAll & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifier;
            } else {
                color = ((AppColors) composer.consume(AppTheme.themeShapes)).primary;
                resolvedModifier = Arrangements.modifier;
            }

            composer.endDefaults();
            Alignment.Vertical alignment = Alignments.centerVertically;
            MeasurePolicy rowPolicy = RowPolicies.create(StackTraces.start, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Constants2.materialize(composer, resolvedModifier);
            LayoutNodeFactory.companion.getClass();
            Function0 constructor = LayoutNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeUtils.set(LayoutNodeSetters.setMeasurePolicy, composer, rowPolicy);
            NodeUtils.set(LayoutNodeSetters.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            NodeUtils.set(LayoutNodeSetters.setKeyHash, composer, keyHash);
            NodeUtils.set(LayoutNodeSetters.setModifier, composer, materialized);
            ThemeCompose.boxContent(CoroutineUtils.background(Listener.height(Listener.width(18.0F), 1.0F), ColorMath.withAlpha(0.6F, color), Modifiers.rectangle), composer, 0);
            NodeUtils.spacer(composer, Listener.width(8.0F));
            // Locale.ROOT gives the same upper-casing on every device. With the default locale, a
            // Turkish locale would map 'i' to a dotted capital İ.
            String upperText = text.toUpperCase(Locale.ROOT);
            upperText.getClass();
            // Mask 0 leaves every slot uncertain, so Text.draw compares the upper-cased string and
            // the colour itself.
            Text.draw(upperText, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.captionStyle(11.0F), composer, 0, 0, 131066);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new UppercaseLabelBlock(text, color, resolvedModifier, changed));
        }
    }

    /**
     * Two circles of the same size and colour stacked in a centred Box. The first gets a layer
     * block fed by a float animated from 0 to 1 with a 1000ms tween passed through repeatForever.
     * The second is static and, as the later Box child, is drawn on top.
     */
    public static final void drawPulseDot(long color, float size, Composer composer, int changed) {
        composer.startRestartGroup(237458936);
        // Only color is compared; size's slot keeps whatever the caller supplied.
        int dirty = (composer.changed(color) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // The transition and its animated State live in this group's slots, so recompositions
            // keep the same running animation instead of restarting it.
            InfiniteTransition transition = CoroutineSingletons.rememberInfiniteTransition(composer, 0);
            TweenSpec tween = AnimationSpecs.tweenSpec(1000, 6, null);
            State pulse = CoroutineSingletons.animateFloat(transition, 0.0F, 1.0F, CoroutineSingletons.repeatForever(tween), composer, 29112, 0);
            Modifier base = Arrangements.modifier;
            Modifier boxModifier = Listener.size(base, size);
            MeasurePolicy boxPolicy = ThemeCompose.boxPolicy(Alignments.center, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Constants2.materialize(composer, boxModifier);
            LayoutNodeFactory.companion.getClass();
            Function0 constructor = LayoutNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeUtils.set(LayoutNodeSetters.setMeasurePolicy, composer, boxPolicy);
            NodeUtils.set(LayoutNodeSetters.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            NodeUtils.set(LayoutNodeSetters.setKeyHash, composer, keyHash);
            NodeUtils.set(LayoutNodeSetters.setModifier, composer, materialized);
            Modifier ringModifier = Listener.size(base, size);
            // The layer lambda holds the State object, so it is rebuilt only when
            // composer.changed(pulse) sees a different State instance.
            boolean pulseChanged = composer.changed(pulse);
            Object layer = composer.rememberedValue();
            if (pulseChanged || layer == ComposerEmptyHolder.empty) {
                layer = new StateLayerLambda(pulse, 1);
                composer.updateRememberedValue(layer);
            }

            Modifier layeredModifier = CoroutineUtils.pointerInput(ringModifier, (Function1) layer);
            RoundedCornerShape pill = RoundedCorners.pill;
            Modifier clippedModifier = MapBuilders.clip(layeredModifier, pill);
            Shape rectangle = Modifiers.rectangle;
            // This first child carries the layer block; the plain circle below is emitted after it
            // and therefore drawn over it.
            ThemeCompose.boxContent(CoroutineUtils.background(clippedModifier, color, rectangle), composer, 0);
            ThemeCompose.boxContent(CoroutineUtils.background(MapBuilders.clip(Listener.size(base, size), pill), color, rectangle), composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ShimmerBarBlock(color, size, changed));
        }
    }

    /**
     * Panel with all six of drawPanel's defaultable arguments omitted (mask 63), so the border is
     * palette.border, the fill palette.surface at 88% alpha, padding 20 and spacing 14. The text
     * is placed through NoticeContentLambda(text, 1).
     */
    public static final void drawNotice(String text, Composer composer, int changed) {
        composer.startRestartGroup(978757925);
        // text is never compared here; skipping depends only on the caller's changed & 3.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            drawPanel(null, 0L, 0L, 0.0F, null, 0.0F, AnimationSpecs.composableLambda(1851614881, new NoticeContentLambda(text, 1), composer), composer, 1572864, 63);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextUpdateBlock(changed, 5, text));
        }
    }

    /**
     * 10sp semibold caption, upper-cased with Locale.ROOT. A full pass replaces color with
     * palette.textMuted, and the style is copied with one override built from
     * SetUtils.alpha(0.12).
     */
    public static final void drawUppercaseCaption(String text, long color, Composer composer, int changed) {
        composer.startRestartGroup(1540845611);
        // 16 marks color's slot unchanged, and text's slot is taken from the caller, so a redraw
        // needs the caller to report a change or leave text uncertain.
        int dirty = changed | 16;
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                color = ((AppColors) composer.consume(AppTheme.themeShapes)).textMuted;
            }

            composer.endDefaults();
            String upperText = text.toUpperCase(Locale.ROOT);
            upperText.getClass();
            // Mask 0 lets Text.draw compare the upper-cased text and the colour itself.
            Text.draw(upperText, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, Fonts.copy(TextStyles.bodyStyle(10.0F, FontWeight.Companion.getSemiBold(), 0.0F, 4), 0L, 0L, null, null, null, SetUtils.alpha(0.12), 0L, null, 16777087), composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new UppercaseCaptionBlock(text, color, changed, 2));
        }
    }

    /**
     * Body text at the given size. An omitted color (defaults bit 4) becomes palette.text at 85%
     * alpha and an omitted weight (bit 8) becomes FontWeight.Normal. size's slot is never probed.
     */
    public static final void drawBodyText(String text, float size, long color, FontWeight weight, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1948397989);
        int dirty = (composer.changed(text) ? 4 : 2) | changed;
        int colorBits;
        if ((defaults & 4) == 0 && composer.changed(color)) {
            colorBits = 256;
        } else {
            colorBits = 128;
        }

        int dirtyAll = dirty | colorBits;
        int weightDefault = defaults & 8;
        FontWeight resolvedWeight;
        // All three branches copy weight unchanged; the Normal default is applied only in the
        // executing branch, so a skipped pass stores the raw argument in the restart block.
        if (weightDefault != 0) {
            dirtyAll |= 3072;
            resolvedWeight = weight;
        } else if ((changed & 3072) == 0) {
            resolvedWeight = weight;
            dirtyAll |= composer.changed(weight) ? 2048 : 1024;
        } else {
            resolvedWeight = weight;
        }

        if (composer.shouldExecute((dirtyAll & 1171) != 1170, dirtyAll & 1)) {
            composer.startDefaults();
            // On the reuse path the colour slot is still cleared when the colour is a default, so
            // the mask passed on stays consistent with a full pass.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirtyAll &= -897;
                }
            } else {
                if ((defaults & 4) != 0) {
                    color = ColorMath.withAlpha(0.85F, ((AppColors) composer.consume(AppTheme.themeShapes)).text);
                    dirtyAll &= -897;
                }

                if (weightDefault != 0) {
                    resolvedWeight = FontWeight.Companion.getNormal();
                }
            }

            composer.endDefaults();
            // 910 forwards the text and colour slots to Text.draw; the colour slot is empty here
            // if the colour was a default.
            Text.draw(text, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.weightedStyle(size, resolvedWeight, 4), composer, dirtyAll & 910, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LabelBlock(text, size, color, resolvedWeight, changed, defaults));
        }
    }

    /**
     * Heading text styled by TextStyles.headingStyle(size, weight, 1.3F). A full pass always
     * replaces weight with FontWeight.Bold, and 3072 marks weight's slot static.
     */
    public static final void drawTitle(String text, float size, long color, FontWeight weight, Composer composer, int changed) {
        composer.startRestartGroup(-1061116707);
        // text and color are always compared; size's slot keeps the caller's bits.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(color) ? 256 : 128) | 3072;
        FontWeight resolvedWeight;
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedWeight = weight;
            } else {
                resolvedWeight = FontWeight.Companion.getBold();
            }

            composer.endDefaults();
            Text.draw(text, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.headingStyle(size, resolvedWeight, 1.3F), composer, dirty & 910, 0, 131066);
        } else {
            composer.skipToGroupEnd();
            resolvedWeight = weight;
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SubtitleBlock(text, size, color, resolvedWeight, changed));
        }
    }

    /**
     * Body text with an optional modifier. Omitted arguments resolve as follows: size (defaults
     * bit 2) becomes 12.5, modifier (bit 4) Arrangements.modifier and color (bit 8)
     * palette.textMuted. Several forwarding functions further down land here unchanged.
     */
    public static final void drawHint(String text, float size, Modifier modifier, long color, Composer composer, int changed, int defaults) {
        text.getClass();
        composer.startRestartGroup(-2006414152);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        int sizeDefault = defaults & 2;
        if (sizeDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.changed(size) ? 32 : 16;
        }

        int modifierDefault = defaults & 4;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            resolvedModifier = modifier;
        } else if ((changed & 384) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }

        // The color slot (bits 10–12) is compared only when the caller left it uncertain and the
        // colour was supplied; an omitted colour reads unchanged (1024).
        if ((changed & 3072) == 0) {
            int colorBits;
            if ((defaults & 8) == 0 && composer.changed(color)) {
                colorBits = 2048;
            } else {
                colorBits = 1024;
            }

            dirty |= colorBits;
        }

        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // -7169 is ~7168 and clears the color slot when the colour is a default, so the
                // computed colour is not reported to Text.draw as stable.
                dirty = (defaults & 8) != 0 ? dirty & -7169 : dirty;
            } else {
                if (sizeDefault != 0) {
                    size = 12.5F;
                }

                if (modifierDefault != 0) {
                    resolvedModifier = Arrangements.modifier;
                }

                if ((defaults & 8) != 0) {
                    color = ((AppColors) composer.consume(AppTheme.themeShapes)).textMuted;
                    dirty &= -7169;
                }
            }

            composer.endDefaults();
            TextStyle textStyle = TextStyles.bodyStyle(size, null, 0.0F, 6);
            // Text.draw's parameters run (text, modifier, color) while this function's run (text,
            // size, modifier, color). Shifting right by 3 moves modifier bits 7–9 into 4–6 and
            // color bits 10–12 into 7–9, while dirty & 14 keeps text in 1–3. Example: a changed
            // modifier (256) becomes 32 in Text.draw's modifier slot.
            int shifted = dirty >> 3;
            Text.draw(text, resolvedModifier, color, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, dirty & 14 | shifted & 112 | shifted & 896, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LabelBlock(text, size, resolvedModifier, color, changed, defaults));
        }
    }

    /**
     * Rounded (7dp) badge whose text colour follows the tone's ordinal: 0 to 5 map to primary,
     * secondary, success, warning, danger and textMuted. The fill is palette.surfaceMuted for
     * TextTone.Muted and the tone colour at 13% alpha otherwise. An omitted tone (defaults bit 2)
     * means TextTone.Primary.
     */
    public static final void drawStatusBadge(String text, TextTone tone, Composer composer, int changed, int defaults) {
        text.getClass();
        composer.startRestartGroup(721735371);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }

        int toneDefault = defaults & 2;
        if (toneDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // The tone is compared by ordinal with -1 standing for null, so a null tone passes
            // this point. On a full pass it throws NullPointerException at
            // resolvedTone.getClass().
            dirty |= composer.changed(tone == null ? -1 : tone.ordinal()) ? 32 : 16;
        }

        // 3456 sets bits 7, 10 and 11.
        int dirtyAll = dirty | 3456;
        TextTone resolvedTone;
        if (composer.shouldExecute((dirtyAll & 1171) != 1170, dirtyAll & 1)) {
            if (toneDefault != 0) {
                resolvedTone = TextTone.Primary;
            } else {
                resolvedTone = tone;
            }

            resolvedTone.getClass();
            long toneColor;
            // Each branch opens its own replaceable group around the palette read, so a tone
            // change swaps groups cleanly.
            switch (resolvedTone.ordinal()) {
                case 0:
                    composer.startReplaceableGroup(509987309);
                    toneColor = ((AppColors) composer.consume(AppTheme.themeShapes)).primary;
                    composer.endReplaceableGroup();
                    break;
                case 1:
                    composer.startReplaceableGroup(509988591);
                    toneColor = ((AppColors) composer.consume(AppTheme.themeShapes)).secondary;
                    composer.endReplaceableGroup();
                    break;
                case 2:
                    composer.startReplaceableGroup(509989869);
                    toneColor = ((AppColors) composer.consume(AppTheme.themeShapes)).success;
                    composer.endReplaceableGroup();
                    break;
                case 3:
                    composer.startReplaceableGroup(509991085);
                    toneColor = ((AppColors) composer.consume(AppTheme.themeShapes)).warning;
                    composer.endReplaceableGroup();
                    break;
                case 4:
                    composer.startReplaceableGroup(509992433);
                    toneColor = ((AppColors) composer.consume(AppTheme.themeShapes)).danger;
                    composer.endReplaceableGroup();
                    break;
                case 5:
                    composer.startReplaceableGroup(509993717);
                    toneColor = ((AppColors) composer.consume(AppTheme.themeShapes)).textMuted;
                    composer.endReplaceableGroup();
                    break;
                default:
                    composer.startReplaceableGroup(509986155);
                    composer.endReplaceableGroup();
                    IndexedLambda.noWhenBranch();
                    return;
            }

            // The Muted test compares against the enum constant, independently of the ordinal
            // switch above.
            long backgroundColor;
            if (resolvedTone == TextTone.Muted) {
                composer.startReplaceableGroup(2097962992);
                backgroundColor = ((AppColors) composer.consume(AppTheme.themeShapes)).surfaceMuted;
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(2097963550);
                composer.endReplaceableGroup();
                backgroundColor = ColorMath.withAlpha(0.13F, toneColor);
            }

            RoundedCornerShape shape = RoundedCorners.dp(7.0F);
            Modifier backgroundModifier = CoroutineUtils.background(MapBuilders.clip(Arrangements.modifier, shape), backgroundColor, Modifiers.rectangle);
            composer.startReplaceableGroup(2097971222);
            composer.endReplaceableGroup();
            // The 1dp border is fully transparent, and the padding values 8 and 3 are applied
            // outside it, after the background.
            Modifier badgeModifier = Modifiers.paddingSymmetric(Borders.border(backgroundModifier, 1.0F, ColorMath.transparent, RoundedCorners.dp(7.0F)), 8.0F, 3.0F);
            MeasurePolicy boxPolicy = ThemeCompose.boxPolicy(Alignments.topStart, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Constants2.materialize(composer, badgeModifier);
            LayoutNodeFactory.companion.getClass();
            Function0 constructor = LayoutNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeUtils.set(LayoutNodeSetters.setMeasurePolicy, composer, boxPolicy);
            NodeUtils.set(LayoutNodeSetters.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            NodeUtils.set(LayoutNodeSetters.setKeyHash, composer, keyHash);
            NodeUtils.set(LayoutNodeSetters.setModifier, composer, materialized);
            TextStyle textStyle = TextStyles.labelStyle(12.0F, FontWeight.Companion.getSemiBold(), 1.3F);
            composer.startReplaceableGroup(-1463021194);
            composer.endReplaceableGroup();
            // dirtyAll & 14 forwards only the text slot; the colour comes from the tone and is
            // compared by Text.draw.
            Text.draw(text, null, toneColor, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, dirtyAll & 14, 0, 131066);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            resolvedTone = tone;
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StatusIndicatorBlock(text, resolvedTone, changed, defaults));
        }
    }

    /**
     * Row button with 10dp corners, an optional leading spinner or icon, and a label. The style
     * chooses container, content and border colours. The size chooses 36, 44 or 50 for the height
     * bound, 12 (Sm) or 18 for horizontal padding and 13 or 14sp for the label. The button accepts
     * clicks only while enabled and not loading.
     */
    public static final void drawActionButton(String text, Function0 onClick, Modifier modifier, ButtonStyle style, ButtonSize size, boolean enabled, boolean loading, boolean glow, ImageVector icon, Composer composer, int changed, int defaults) {
        text.getClass();
        onClick.getClass();
        composer.startRestartGroup(-77311111);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }

        // Omitted arguments resolve, bit by bit, as follows: 4 gives Arrangements.modifier, 8 and
        // 16 give ButtonStyle.Default and ButtonSize.Default, 32 gives enabled true, 64 loading
        // false, 128 glow false and 256 icon null.
        int modifierDefault = defaults & 4;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            resolvedModifier = modifier;
        } else if ((changed & 384) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }

        int styleDefault = defaults & 8;
        int noOrdinal = -1;
        if (styleDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            // Enums are compared by ordinal with -1 for null, so a null style or size is accepted
            // here but throws at .ordinal() in the switches on a full pass.
            dirty |= composer.changed(style == null ? -1 : style.ordinal()) ? 2048 : 1024;
        }

        int sizeDefault = defaults & 16;
        if (sizeDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.changed(size != null ? size.ordinal() : noOrdinal) ? 16384 : 8192;
        }

        int enabledDefault = defaults & 32;
        if (enabledDefault != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= composer.changed(enabled) ? 131072 : 65536;
        }

        int loadingDefault = defaults & 64;
        if (loadingDefault != 0) {
            dirty |= 1572864;
        } else if ((1572864 & changed) == 0) {
            dirty |= composer.changed(loading) ? 1048576 : 524288;
        }

        int glowDefault = defaults & 128;
        if (glowDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= composer.changed(glow) ? 8388608 : 4194304;
        }

        int iconDefault = defaults & 256;
        if (iconDefault != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= composer.changed(icon) ? 67108864 : 33554432;
        }

        ImageVector resolvedIcon;
        ButtonSize resolvedSize;
        ButtonStyle resolvedStyle;
        // 38347923 is bit 0 plus the low bit of all nine slots (text through icon); the button is
        // redrawn unless every slot reads unchanged or static.
        if (composer.shouldExecute((dirty & 38347923) != 38347922, dirty & 1)) {
            Modifier base = Arrangements.modifier;
            if (modifierDefault != 0) {
                resolvedModifier = base;
            }

            if (styleDefault != 0) {
                resolvedStyle = ButtonStyle.Default;
            } else {
                resolvedStyle = style;
            }

            if (sizeDefault != 0) {
                resolvedSize = ButtonSize.Default;
            } else {
                resolvedSize = size;
            }

            if (enabledDefault != 0) {
                enabled = true;
            }

            if (loadingDefault != 0) {
                loading = false;
            }

            if (glowDefault != 0) {
                glow = false;
            }

            if (iconDefault != 0) {
                resolvedIcon = null;
            } else {
                resolvedIcon = icon;
            }

            AppColors palette = (AppColors) composer.consume(AppTheme.themeShapes);
            ButtonColors buttonColors;
            switch (resolvedStyle.ordinal()) {
                case 0:
                    // Each style yields three colours, and the third is used as the border. Only
                    // ordinal 1 has a visible border (palette.border), over palette.background at
                    // 40% alpha. Ordinal 2 has a transparent fill and border with palette.text
                    // content.
                    buttonColors = new ButtonColors(new ColorMath(palette.primary), new ColorMath(palette.onPrimary), new ColorMath(ColorMath.transparent));
                    break;
                case 1:
                    buttonColors = new ButtonColors(new ColorMath(ColorMath.withAlpha(0.4F, palette.background)), new ColorMath(palette.text), new ColorMath(palette.border));
                    break;
                case 2:
                    buttonColors = new ButtonColors(new ColorMath(ColorMath.transparent), new ColorMath(palette.text), new ColorMath(ColorMath.transparent));
                    break;
                case 3:
                    buttonColors = new ButtonColors(new ColorMath(palette.danger), new ColorMath(palette.onDanger), new ColorMath(ColorMath.transparent));
                    break;
                case 4:
                    buttonColors = new ButtonColors(new ColorMath(palette.secondary), new ColorMath(palette.onSecondary), new ColorMath(ColorMath.transparent));
                    break;
                default:
                    IndexedLambda.noWhenBranch();
                    return;
            }

            // The colours are unboxed from ColorMath. Despite its name, the disabledContainerColor
            // field carries the border colour chosen above.
            long containerColor = ((ColorMath) buttonColors.containerColor).value;
            long contentColor = ((ColorMath) buttonColors.contentColor).value;
            long borderColor = ((ColorMath) buttonColors.disabledContainerColor).value;
            float minHeight;
            switch (resolvedSize.ordinal()) {
                case 0:
                    minHeight = 36.0F;
                    break;
                case 1:
                    minHeight = 44.0F;
                    break;
                case 2:
                    minHeight = 50.0F;
                    break;
                default:
                    IndexedLambda.noWhenBranch();
                    return;
            }

            boolean active;
            // active gates clicks, glow and the alpha target. Example: enabled = true and loading
            // = true give active = false, so the spinner shows, clicks are off and the animated
            // float heads to 0.5 instead of 1.
            if (enabled && !loading) {
                active = true;
            } else {
                active = false;
            }

            State alpha = AnimationUtils.animateFloat(active ? 1.0F : 0.5F, "button-alpha", composer);
            RoundedCornerShape shape = RoundedCorners.dp(10.0F);
            Modifier sizedModifier = Listener.heightIn(resolvedModifier, 0.0F, minHeight, 1);
            Modifier glowModifier;
            // The shadow uses elevation 18, the button shape and palette.primary for both colour
            // arguments. It is added only while glow is on and the button is active.
            if (glow && active) {
                long glowColor;
                glowModifier = Shadows.shadow(base, 18.0F, shape, glowColor = palette.primary, glowColor, 4);
            } else {
                glowModifier = base;
            }

            // The glow is built from the base modifier and appended after the caller's modifier
            // and height bound.
            Modifier combinedModifier = sizedModifier.then(glowModifier);
            boolean alphaChanged = composer.changed(alpha);
            Object layer = composer.rememberedValue();
            // The layer lambda holds the animated State and is rebuilt only when a different State
            // instance arrives.
            if (alphaChanged || layer == ComposerEmptyHolder.empty) {
                layer = new StateLayerLambda(alpha, 0);
                composer.updateRememberedValue(layer);
            }

            // Chain order: layer block, clip to the 10dp shape, fill, 1dp border, then click
            // handling with active as its enabled flag. Clipping before the background keeps the
            // fill inside the rounded corners.
            Modifier clickableModifier = Listener.clickable(Borders.border(CoroutineUtils.background(MapBuilders.clip(CoroutineUtils.pointerInput(combinedModifier, (Function1) layer), shape), containerColor, Modifiers.rectangle), 1.0F, borderColor, shape), active, null, new SemanticsLambda(0), onClick, 10);
            ButtonSize smallSize = ButtonSize.Sm;
            Modifier paddedModifier = Modifiers.paddingSymmetric(clickableModifier, resolvedSize == smallSize ? 12.0F : 18.0F, 8.0F);
            MeasurePolicy rowPolicy = RowPolicies.create(StackTraces.center, Alignments.centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Constants2.materialize(composer, paddedModifier);
            LayoutNodeFactory.companion.getClass();
            Function0 constructor = LayoutNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeUtils.set(LayoutNodeSetters.setMeasurePolicy, composer, rowPolicy);
            NodeUtils.set(LayoutNodeSetters.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            NodeUtils.set(LayoutNodeSetters.setKeyHash, composer, keyHash);
            NodeUtils.set(LayoutNodeSetters.setModifier, composer, materialized);
            float regularFontSize = 14.0F;
            // Exactly one of three replaceable groups opens, each with its own key. loading takes
            // precedence over an icon, and with neither an empty group keeps the slot structure
            // consistent.
            if (loading) {
                composer.startReplaceableGroup(570758277);
                // The loading indicator is a 14dp Divider.divider call in the content colour with
                // 2.0F as its third argument, followed by an 8dp gap.
                Divider.divider(Listener.size(base, 14.0F), contentColor, 2.0F, 0L, 0, 0.0F, composer, 390);
                NodeUtils.spacer(composer, Listener.width(8.0F));
                composer.endReplaceableGroup();
            } else if (resolvedIcon != null) {
                composer.startReplaceableGroup(570942944);
                // dirty >> 24 & 14 moves the icon's slot (bits 25–27) into slot 0 for Icons.icon;
                // 432 = 48 | 384 marks its next two slots static.
                Icons.icon(resolvedIcon, null, Listener.size(base, 16.0F), contentColor, composer, dirty >> 24 & 14 | 432, 0);
                NodeUtils.spacer(composer, Listener.width(8.0F));
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(571070757);
                composer.endReplaceableGroup();
            }

            TextStyle textStyle = TextStyles.labelStyle(resolvedSize == smallSize ? 13.0F : regularFontSize, FontWeight.Companion.getSemiBold(), 1.2F);
            // Text.draw gets 3 in its sixth argument and 130042 as its defaults mask, and dirty &
            // 14 forwards the text slot.
            Text.draw(text, null, contentColor, 0L, 0L, 3, 0L, 0, false, 0, 0, textStyle, composer, dirty & 14, 0, 130042);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            resolvedStyle = style;
            resolvedSize = size;
            resolvedIcon = icon;
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionButtonBlock(text, onClick, resolvedModifier, resolvedStyle, resolvedSize, enabled, loading, glow, resolvedIcon, changed, defaults));
        }
    }

    /**
     * Core panel: a full-width column with rounded corners, a 1dp border, inner Insets padding and
     * vertical spacing between content children. Omitted arguments resolve by defaults bit: 1
     * gives Arrangements.modifier, 2 palette.border, 4 palette.surface at 88% alpha, 16 Insets of
     * 20 on every side and 32 spacing 14. cornerRadius is set to 18 on every full pass whatever
     * was passed.
     */
    public static final void drawPanel(Modifier modifier, long borderColor, long backgroundColor, float cornerRadius, Insets padding, float spacing, Function3 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1098441921);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }

        // A supplied colour is compared only when its slot is uncertain and its defaults bit is
        // clear; an omitted one reads unchanged.
        if ((changed & 48) == 0) {
            int borderBits;
            if ((defaults & 2) == 0 && composer.changed(borderColor)) {
                borderBits = 32;
            } else {
                borderBits = 16;
            }

            dirty |= borderBits;
        }

        if ((changed & 384) == 0) {
            int backgroundBits;
            if ((defaults & 4) == 0 && composer.changed(backgroundColor)) {
                backgroundBits = 256;
            } else {
                backgroundBits = 128;
            }

            dirty |= backgroundBits;
        }

        // 3072 marks cornerRadius's slot static, since this function never compares it.
        int dirtyAll = dirty | 3072;
        int paddingDefault = defaults & 16;
        Insets resolvedPadding;
        if (paddingDefault != 0) {
            dirtyAll = dirty | 27648;
            resolvedPadding = padding;
        } else if ((changed & 24576) == 0) {
            resolvedPadding = padding;
            dirtyAll |= composer.changed(padding) ? 16384 : 8192;
        } else {
            resolvedPadding = padding;
        }

        int spacingDefault = defaults & 32;
        if (spacingDefault != 0) {
            dirtyAll |= 196608;
        } else if ((196608 & changed) == 0) {
            dirtyAll |= composer.changed(spacing) ? 131072 : 65536;
        }

        if ((1572864 & changed) == 0) {
            dirtyAll |= composer.changedInstance(content) ? 1048576 : 524288;
        }

        // 599187 is bit 0 plus the low bit of all seven slots, content included. content's
        // instance is probed only when the caller left its slot uncertain.
        if (composer.shouldExecute((599187 & dirtyAll) != 599186, dirtyAll & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // -113 (~112) and -897 (~896) clear the border and background slots when those
                // colours are defaults, matching what a full resolution pass does.
                if ((defaults & 2) != 0) {
                    dirtyAll &= -113;
                }

                if ((defaults & 4) != 0) {
                    dirtyAll &= -897;
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = Arrangements.modifier;
                }

                if ((defaults & 2) != 0) {
                    borderColor = ((AppColors) composer.consume(AppTheme.themeShapes)).border;
                    dirtyAll &= -113;
                }

                if ((defaults & 4) != 0) {
                    backgroundColor = ColorMath.withAlpha(0.88F, ((AppColors) composer.consume(AppTheme.themeShapes)).surface);
                    dirtyAll &= -897;
                }

                if (paddingDefault != 0) {
                    resolvedPadding = new Insets(20.0F, 20.0F, 20.0F, 20.0F);
                }

                cornerRadius = 18.0F;
                if (spacingDefault != 0) {
                    spacing = 14.0F;
                }
            }

            composer.endDefaults();
            // The chain fills the width, clips to the corner radius, paints the background, draws
            // the border on the same radius and pads last, so the padding sits inside the border.
            Modifier panelModifier = Modifiers.paddingInsets(Borders.border(CoroutineUtils.background(MapBuilders.clip(Listener.fillMaxWidth(resolvedModifier, 1.0F), RoundedCorners.dp(cornerRadius)), backgroundColor, Modifiers.rectangle), 1.0F, borderColor, RoundedCorners.dp(cornerRadius)), resolvedPadding);
            MeasurePolicy columnPolicy = ColumnPolicies.create(new SpacedArrangement(spacing, true, new IndexedLambda(3)), Alignments.start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Constants2.materialize(composer, panelModifier);
            LayoutNodeFactory.companion.getClass();
            Function0 constructor = LayoutNodeSetters.constructor;
            composer.startNode();
            int contentBits = dirtyAll >> 9 & 7168;
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeUtils.set(LayoutNodeSetters.setMeasurePolicy, composer, columnPolicy);
            NodeUtils.set(LayoutNodeSetters.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            NodeUtils.set(LayoutNodeSetters.setKeyHash, composer, keyHash);
            NodeUtils.set(LayoutNodeSetters.setModifier, composer, materialized);
            Integer contentChanged = contentBits >> 6 & 112 | 6;
            content.invoke(ColumnScopeInstance.INSTANCE, composer, contentChanged);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IconButtonBlock(resolvedModifier, borderColor, backgroundColor, cornerRadius, resolvedPadding, spacing, content, changed, defaults));
        }
    }

    /**
     * Clickable row holding an 18dp box with 5dp corners, a 10dp gap and a label at fontSize
     * (defaults bit 16 gives 14). Checked fills and outlines the box in palette.primary and draws
     * a 13dp check icon in onPrimary. Unchecked leaves it transparent with a 1.5dp textMuted
     * outline.
     */
    public static final void drawCheckboxRow(String text, boolean checked, Function1 onCheckedChange, boolean enabled, float fontSize, Composer composer, int changed, int defaults) {
        onCheckedChange.getClass();
        composer.startRestartGroup(-1081382794);
        // checked is always compared into bits 4–6; text's slot is taken from the caller.
        int dirty = (composer.changed(checked) ? 32 : 16) | changed;
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onCheckedChange) ? 256 : 128;
        }

        int dirtyAll = dirty | 3072;
        int fontSizeDefault = defaults & 16;
        if (fontSizeDefault != 0) {
            dirtyAll = dirty | 27648;
        } else if ((changed & 24576) == 0) {
            dirtyAll |= composer.changed(fontSize) ? 16384 : 8192;
        }

        if (composer.shouldExecute((dirtyAll & 9363) != 9362, dirtyAll & 1)) {
            if (fontSizeDefault != 0) {
                fontSize = 14.0F;
            }

            AppColors palette = (AppColors) composer.consume(AppTheme.themeShapes);
            RoundedCornerShape rowShape = RoundedCorners.dp(6.0F);
            Modifier base = Arrangements.modifier;
            Modifier clippedRow = MapBuilders.clip(base, rowShape);
            SemanticsLambda role = new SemanticsLambda(1);
            // The click lambda captures the current checked value, so it must be rebuilt when
            // checked changed (bits 4–6 = 32) or a new callback arrived (bits 7–9 = 256).
            // Otherwise a click would report against an old checked value.
            int clickInvalid = ((dirtyAll & 112) == 32 ? 1 : 0) | ((dirtyAll & 896) == 256 ? 1 : 0);
            Object click = composer.rememberedValue();
            Object empty = ComposerEmptyHolder.empty;
            if (clickInvalid != 0 || click == empty) {
                click = new CheckboxClickLambda(onCheckedChange, checked);
                composer.updateRememberedValue(click);
            }

            Modifier clickableRow = Listener.clickable(clippedRow, true, null, role, (Function0) click, 10);
            Object layer = composer.rememberedValue();
            // This layer block takes no inputs, so it is created on first composition and reused
            // thereafter.
            if (layer == empty) {
                layer = new IndexedCallback(18);
                composer.updateRememberedValue(layer);
            }

            // Modifier chain order: clip to 6dp, clickable with the role from SemanticsLambda(1),
            // layer block, then padding values 2 and 6.
            Modifier rowModifier = Modifiers.paddingSymmetric(CoroutineUtils.pointerInput(clickableRow, (Function1) layer), 2.0F, 6.0F);
            Alignment.Vertical alignment = Alignments.centerVertically;
            MeasurePolicy rowPolicy = RowPolicies.create(StackTraces.start, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Constants2.materialize(composer, rowModifier);
            LayoutNodeFactory.companion.getClass();
            Function0 constructor = LayoutNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // The setters are held in locals so that the nested box node below reuses the same
            // functions and constructor.
            Function2 setMeasurePolicy = LayoutNodeSetters.setMeasurePolicy;
            NodeUtils.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocalMap = LayoutNodeSetters.setLocalMap;
            NodeUtils.set(setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = LayoutNodeSetters.setKeyHash;
            NodeUtils.set(setKeyHash, composer, keyHash);
            Function2 setModifier = LayoutNodeSetters.setModifier;
            NodeUtils.set(setModifier, composer, materialized);
            Modifier boxBase = MapBuilders.clip(Listener.size(base, 18.0F), RoundedCorners.dp(5.0F));
            long boxColor;
            if (checked) {
                boxColor = palette.primary;
            } else {
                boxColor = ColorMath.transparent;
            }

            Modifier boxModifier = Borders.border(CoroutineUtils.background(boxBase, boxColor, Modifiers.rectangle), 1.5F, checked ? palette.primary : palette.textMuted, RoundedCorners.dp(5.0F));
            MeasurePolicy boxPolicy = ThemeCompose.boxPolicy(Alignments.center, false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = Constants2.materialize(composer, boxModifier);
            // Nested Box node for the check box inside the row. It must be closed by the endNode
            // after the icon group and before the spacer, or the label would land inside the box.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeUtils.set(setMeasurePolicy, composer, boxPolicy);
            NodeUtils.set(setLocalMap, composer, boxLocalMap);
            NodeUtils.set(setKeyHash, composer, boxKeyHash);
            NodeUtils.set(setModifier, composer, boxMaterialized);
            // Both branches open a replaceable group so that the single endReplaceableGroup after the if
            // keeps groups balanced.
            if (checked) {
                composer.startReplaceableGroup(-1416353822);
                // Builds the check-mark vector once and caches it.
                ImageVector checkIcon = IconCache.check;
                if (checkIcon == null) {
                    // Default size and viewport of 24 × 24 under the name Filled.Check. The path
                    // nodes form one closed path filled with a solid black brush.
                    ImageVector.Builder builder = VectorIcons.iconBuilder("Filled.Check", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = VectorDefaults.fillType;
                    Brush fill = VectorIcons.solid(ColorMath.black);
                    ArrayList pathNodes = new ArrayList<>(32);
                    pathNodes.add(new PathNode.MoveTo(9.0F, 16.17F));
                    pathNodes.add(new PathNode.LineTo(4.83F, 12.0F));
                    pathNodes.add(new PathNode.RelativeLineTo(-1.42F, 1.41F));
                    pathNodes.add(new PathNode.LineTo(9.0F, 19.0F));
                    pathNodes.add(new PathNode.LineTo(21.0F, 7.0F));
                    pathNodes.add(new PathNode.RelativeLineTo(-1.41F, -1.41F));
                    pathNodes.add(PathNode.Close.INSTANCE);
                    VectorIcons.addPath(builder, pathNodes, fill);
                    checkIcon = builder.build();
                    IconCache.check = checkIcon;
                }

                long checkColor = palette.onPrimary;
                // 432 marks the icon call's second and third slots static.
                Icons.icon(checkIcon, null, Listener.size(base, 13.0F), checkColor, composer, 432, 0);
            } else {
                composer.startReplaceableGroup(-1416261566);
            }

            composer.endReplaceableGroup();
            composer.endNode();
            NodeUtils.spacer(composer, Listener.width(10.0F));
            TextStyle textStyle = TextStyles.bodyStyle(fontSize, null, 0.0F, 6);
            // Mask 6 marks the label's text slot static for Text.draw.
            Text.draw(text, null, palette.text, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131066);
            composer.endNode();
            // After a full pass enabled is set to true, and that is what the restart block
            // captures.
            enabled = true;
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CheckboxRowBlock(text, checked, onCheckedChange, enabled, fontSize, changed, defaults));
        }
    }

    /**
     * Launcher foreground drawable shown with ContentScale.Fit in a square of side size (defaults
     * bit 1 gives 34) with corner radius cornerRadius (bit 2 gives 9). It sits on
     * AppTheme.brandColor with a 1dp palette.border outline.
     */
    public static final void drawAppLogo(float size, float cornerRadius, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(907336154);
        int sizeDefault = defaults & 1;
        int dirty;
        if (sizeDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(size) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        int cornerDefault = defaults & 2;
        if (cornerDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.changed(cornerRadius) ? 32 : 16;
        }

        // 19 = bit 0 plus the low bits of the size and cornerRadius slots; the logo redraws unless
        // both read unchanged.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (sizeDefault != 0) {
                size = 34.0F;
            }

            if (cornerDefault != 0) {
                cornerRadius = 9.0F;
            }

            Images.image(ReleaseUtils.painterResource(R.drawable.ic_launcher_foreground, composer, 6), Borders.border(CoroutineUtils.background(MapBuilders.clip(Listener.size(Arrangements.modifier, size), RoundedCorners.dp(cornerRadius)), AppTheme.brandColor, Modifiers.rectangle), 1.0F, ((AppColors) composer.consume(AppTheme.themeShapes)).border, RoundedCorners.dp(cornerRadius)), null, ContentScale.Companion.getFit(), 0.0F, composer, 24632);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LogoBlock(size, cornerRadius, changed, defaults));
        }
    }

    /**
     * Full-width track 8dp tall in palette.primary at 20% alpha, holding a primary bar whose width
     * fraction is animated toward progress after BitUtils.clamp with bounds 0 and 1. An omitted
     * modifier (defaults bit 2) becomes Arrangements.modifier.
     */
    public static final void drawProgressBar(float progress, Modifier modifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-492894227);
        int dirty = (composer.changed(progress) ? 4 : 2) | changed;
        int modifierDefault = defaults & 2;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 48;
            resolvedModifier = modifier;
        } else if ((changed & 48) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }

        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Modifier base = Arrangements.modifier;
            if (modifierDefault != 0) {
                resolvedModifier = base;
            }

            // The value is bounded before animating, so the animation target stays within 0 to 1
            // even for out-of-range input such as 1.4 or -0.2.
            State animatedProgress = AnimationUtils.animateFloat(BitUtils.clamp(progress, 0.0F, 1.0F), "progress", composer);
            Modifier trackSize = Listener.height(Listener.fillMaxWidth(resolvedModifier, 1.0F), 8.0F);
            RoundedCornerShape pill = RoundedCorners.pill;
            Modifier clippedTrack = MapBuilders.clip(trackSize, pill);
            ProvidableCompositionLocal colors = AppTheme.themeShapes;
            long trackColor = ColorMath.withAlpha(0.2F, ((AppColors) composer.consume(colors)).primary);
            Shape rectangle = Modifiers.rectangle;
            Modifier trackModifier = CoroutineUtils.background(clippedTrack, trackColor, rectangle);
            MeasurePolicy boxPolicy = ThemeCompose.boxPolicy(Alignments.topStart, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Constants2.materialize(composer, trackModifier);
            LayoutNodeFactory.companion.getClass();
            Function0 constructor = LayoutNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeUtils.set(LayoutNodeSetters.setMeasurePolicy, composer, boxPolicy);
            NodeUtils.set(LayoutNodeSetters.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            NodeUtils.set(LayoutNodeSetters.setKeyHash, composer, keyHash);
            NodeUtils.set(LayoutNodeSetters.setModifier, composer, materialized);
            // Reading animatedProgress.getValue() during composition subscribes this group, so
            // each animation frame recomposes the bar with the new width fraction.
            ThemeCompose.boxContent(CoroutineUtils.background(MapBuilders.clip(Listener.height(Listener.fillMaxWidth(base, ((Number) animatedProgress.getValue()).floatValue()), 8.0F), pill), ((AppColors) composer.consume(colors)).primary, rectangle), composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProgressBlock(progress, resolvedModifier, changed, defaults));
        }
    }

    /**
     * Labelled dropdown field. It shows the text of the option whose first value equals selected,
     * or the placeholder, with an arrow icon, and opens a menu built by DropdownOptions when
     * tapped. options must be a List of Pair whose second values are Strings. An omitted
     * placeholder (defaults bit 32) becomes "Select...".
     */
    public static final void drawDropdown(String label, List options, Object selected, Function1 onSelect, Modifier modifier, String placeholder, Composer composer, int changed, int defaults) {
        options.getClass();
        onSelect.getClass();
        composer.startRestartGroup(438010245);
        // options is compared into bits 4–6 and selected into bits 7–9, and onSelect's instance
        // into bits 10–12 when uncertain. label's slot is taken from the caller.
        int dirty = ((changed & 48) == 0 ? (composer.changed(options) ? 32 : 16) | changed : changed) | (composer.changed(selected) ? 256 : 128);
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 2048 : 1024;
        }

        int dirtyAll = dirty | 24576;
        int placeholderDefault = defaults & 32;
        String resolvedPlaceholder;
        if (placeholderDefault != 0) {
            dirtyAll = 221184 | dirty;
            resolvedPlaceholder = placeholder;
        } else if ((196608 & changed) == 0) {
            resolvedPlaceholder = placeholder;
            dirtyAll |= composer.changed(resolvedPlaceholder) ? 131072 : 65536;
        } else {
            resolvedPlaceholder = placeholder;
        }

        Modifier resolvedModifier;
        if (composer.shouldExecute((74899 & dirtyAll) != 74898, dirtyAll & 1)) {
            if (placeholderDefault != 0) {
                resolvedPlaceholder = "Select...";
            }

            AppColors palette = (AppColors) composer.consume(AppTheme.themeShapes);
            Object remembered = composer.rememberedValue();
            Object empty = ComposerEmptyHolder.empty;
            // The expanded flag starts false and lives in this group's slots. The open and close
            // lambdas and the menu content all receive this same MutableState instance.
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }

            MutableState expanded = (MutableState) remembered;
            Modifier base = Arrangements.modifier;
            Modifier columnModifier = Listener.fillMaxWidth(base, 1.0F);
            MeasurePolicy columnPolicy = ColumnPolicies.create(new SpacedArrangement(7.0F, true, new IndexedLambda(3)), Alignments.start, composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Constants2.materialize(composer, columnModifier);
            LayoutNodeFactory.companion.getClass();
            Function0 constructor = LayoutNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Function2 setMeasurePolicy = LayoutNodeSetters.setMeasurePolicy;
            NodeUtils.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocalMap = LayoutNodeSetters.setLocalMap;
            NodeUtils.set(setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = LayoutNodeSetters.setKeyHash;
            NodeUtils.set(setKeyHash, composer, keyHash);
            Function2 setModifier = LayoutNodeSetters.setModifier;
            NodeUtils.set(setModifier, composer, materialized);
            // The label is drawn small; 54 marks its text and small slots static.
            composer.startReplaceableGroup(350448206);
            placeholder = resolvedPlaceholder;
            drawFieldLabel(label, true, composer, 54);
            composer.endReplaceableGroup();
            MeasurePolicy boxPolicy = ThemeCompose.boxPolicy(Alignments.topStart, false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = Constants2.materialize(composer, base);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeUtils.set(setMeasurePolicy, composer, boxPolicy);
            NodeUtils.set(setLocalMap, composer, boxLocalMap);
            NodeUtils.set(setKeyHash, composer, boxKeyHash);
            NodeUtils.set(setModifier, composer, boxMaterialized);
            // The field is 44dp tall with 10dp corners, a palette.inputBorder fill at 22% alpha
            // and a 1dp inputBorder outline.
            Modifier fieldModifier = Borders.border(CoroutineUtils.background(MapBuilders.clip(Listener.height(Listener.fillMaxWidth(base, 1.0F), 44.0F), RoundedCorners.dp(10.0F)), ColorMath.withAlpha(0.22F, palette.inputBorder), Modifiers.rectangle), 1.0F, palette.inputBorder, RoundedCorners.dp(10.0F));
            Object openAction = composer.rememberedValue();
            // Created only once. It captures only the remembered MutableState, whose identity
            // never changes, so it never needs rebuilding.
            if (openAction == empty) {
                openAction = new StateSetterLambda(expanded, 7);
                composer.updateRememberedValue(openAction);
            }

            Modifier rowModifier = Modifiers.paddingSymmetricDefaults(Listener.clickable(fieldModifier, false, null, null, (Function0) openAction, 15), 12.0F, 0.0F, 2);
            Alignment.Vertical alignment = Alignments.centerVertically;
            MeasurePolicy rowPolicy = RowPolicies.create(StackTraces.start, alignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = Constants2.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeUtils.set(setMeasurePolicy, composer, rowPolicy);
            NodeUtils.set(setLocalMap, composer, rowLocalMap);
            NodeUtils.set(setKeyHash, composer, rowKeyHash);
            NodeUtils.set(setModifier, composer, rowMaterialized);
            // Linear search with Objects2.areEqual on each Pair's first value. With duplicate keys
            // the earliest wins, and with no match or an empty list match ends as null. Every
            // element must be a Pair, or the cast throws ClassCastException.
            Iterator iterator = options.iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }

                match = iterator.next();
            } while (!Objects2.areEqual(((Pair) match).getFirst(), selected));

            Pair selectedOption = (Pair) match;
            String shownText;
            // Falls back to the placeholder when nothing matched or the matched option's second
            // value is null. Example: options [(1,"A"), (2,"B")] with selected 3 and no
            // placeholder show "Select...".
            if (selectedOption == null || (shownText = (String) selectedOption.getSecond()) == null) {
                shownText = placeholder;
            }

            TextStyle textStyle = TextStyles.bodyStyle(14.0F, null, 1.3F, 2);
            long textColor = palette.text;
            // The text takes the remaining width through a weight of 1, leaving room for the 18dp
            // arrow icon after it.
            Text.draw(shownText, FlexModifiers.weight(1.0F), textColor, 0L, 0L, null, 0L, 0, false, 1, 0, textStyle, composer, 0, 24576, 114680);
            ImageVector arrowIcon = Borders.dropdownArrow();
            long arrowColor = palette.textMuted;
            Icons.icon(arrowIcon, null, Listener.size(base, 18.0F), arrowColor, composer, 432, 0);
            composer.endNode();
            // Reading expanded here subscribes this group, so toggling the flag recomposes the
            // field and shows or hides the menu.
            boolean isExpanded = (Boolean) expanded.getValue();
            Object closeAction = composer.rememberedValue();
            MutableState expandedState;
            if (closeAction == empty) {
                closeAction = new StateSetterLambda(expandedState = expanded, 8);
                composer.updateRememberedValue(closeAction);
            } else {
                expandedState = expanded;
            }

            // The menu gets the current flag and the close lambda, with its items supplied by
            // DropdownOptions(options, onSelect, palette, state) under a fixed composableLambda
            // key.
            Menus.dropdownMenu(isExpanded, (Function0) closeAction, null, 0L, null, null, null, 0L, 0.0F, AnimationSpecs.composableLambda(-738369660, new DropdownOptions(options, onSelect, palette, expandedState), composer), composer, 48);
            // These two calls close the Box and then the outer Column; the inner Row was closed
            // right after the arrow icon.
            composer.endNode();
            composer.endNode();
            resolvedModifier = base;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }

        String finalPlaceholder = placeholder;
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DropdownBlock(label, options, selected, onSelect, resolvedModifier, finalPlaceholder, changed, defaults));
        }
    }

    /**
     * Labelled text field in a full-width column with 7dp gaps: an optional label, the field with
     * a custom decoration, and an optional 12sp hint below it. With thirteen value parameters the
     * change bits are split: changed carries the first ten slots and changed1 the rest.
     */
    public static final void drawTextField(String value, Function1 onValueChange, Modifier modifier, String label, String placeholder, String hint, int keyboardType, boolean password, boolean singleLine, int maxLines, boolean enabled, boolean large, Function1 focusRequester, Composer composer, int changed, int changed1, int defaults) {
        value.getClass();
        onValueChange.getClass();
        composer.startRestartGroup(1957987547);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
        }

        // Omitted arguments resolve by defaults bit: 4 gives Arrangements.modifier, 8 a null
        // label, 16 an empty placeholder, 32 a null hint, 64 keyboardType 1, 128 password false,
        // 256 singleLine true, 512 maxLines 1, 1024 enabled true, 2048 large false and 8192 a null
        // focusRequester.
        int modifierDefault = defaults & 4;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            resolvedModifier = modifier;
        } else if ((changed & 384) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }

        int labelDefault = defaults & 8;
        String resolvedLabel;
        if (labelDefault != 0) {
            dirty |= 3072;
            resolvedLabel = label;
        } else if ((changed & 3072) == 0) {
            resolvedLabel = label;
            dirty |= composer.changed(label) ? 2048 : 1024;
        } else {
            resolvedLabel = label;
        }

        int placeholderDefault = defaults & 16;
        String resolvedPlaceholder;
        if (placeholderDefault != 0) {
            dirty |= 24576;
            resolvedPlaceholder = placeholder;
        } else if ((changed & 24576) == 0) {
            resolvedPlaceholder = placeholder;
            dirty |= composer.changed(placeholder) ? 16384 : 8192;
        } else {
            resolvedPlaceholder = placeholder;
        }

        int hintDefault = defaults & 32;
        String resolvedHint;
        if (hintDefault != 0) {
            dirty |= 196608;
            resolvedHint = hint;
        } else {
            resolvedHint = hint;
            if ((changed & 196608) == 0) {
                dirty |= composer.changed(hint) ? 131072 : 65536;
            }
        }

        int keyboardDefault = defaults & 64;
        if (keyboardDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= composer.changed(keyboardType) ? 1048576 : 524288;
        }

        int passwordDefault = defaults & 128;
        if (passwordDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= composer.changed(password) ? 8388608 : 4194304;
        }

        int singleLineDefault = defaults & 256;
        if (singleLineDefault != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= composer.changed(singleLine) ? 67108864 : 33554432;
        }

        int maxLinesDefault = defaults & 512;
        if (maxLinesDefault != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= composer.changed(maxLines) ? 536870912 : 268435456;
        }

        int enabledDefault = defaults & 1024;
        int dirty2;
        if (enabledDefault != 0) {
            dirty2 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty2 = changed1 | (composer.changed(enabled) ? 4 : 2);
        } else {
            dirty2 = changed1;
        }

        int largeDefault = defaults & 2048;
        if (largeDefault != 0) {
            dirty2 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty2 |= composer.changed(large) ? 32 : 16;
        }

        // 384 marks slot 2 of the second mask static. focusRequester is compared into bits 10–12
        // only when it was supplied; when omitted, 3456 marks that slot static.
        int dirty2Base = dirty2 | 384;
        int focusDefault = defaults & 8192;
        int dirty2All;
        if (focusDefault != 0) {
            dirty2All = dirty2 | 3456;
        } else {
            dirty2All = dirty2Base | (composer.changed(focusRequester) ? 2048 : 1024);
        }

        Function1 resolvedFocus;
        String placeholderResult;
        boolean largeResult;
        // 306783379 is bit 0 plus the low bit of all ten slots of dirty, and 1171 does the same
        // for four slots of dirty2All. The field redraws if any slot in either mask fails to read
        // unchanged.
        if (composer.shouldExecute((dirty & 306783379) != 306783378 || (dirty2All & 1171) != 1170, dirty & 1)) {
            Modifier fieldModifier = Arrangements.modifier;
            if (modifierDefault != 0) {
                resolvedModifier = fieldModifier;
            }

            if (labelDefault != 0) {
                resolvedLabel = null;
            }

            if (placeholderDefault != 0) {
                resolvedPlaceholder = "";
            }

            if (hintDefault != 0) {
                resolvedHint = null;
            }

            if (keyboardDefault != 0) {
                keyboardType = 1;
            }

            if (passwordDefault != 0) {
                password = false;
            }

            if (singleLineDefault != 0) {
                singleLine = true;
            }

            if (maxLinesDefault != 0) {
                maxLines = 1;
            }

            if (enabledDefault != 0) {
                enabled = true;
            }

            if (largeDefault != 0) {
                large = false;
            }

            if (focusDefault != 0) {
                resolvedFocus = null;
            } else {
                resolvedFocus = focusRequester;
            }

            AppColors palette = (AppColors) composer.consume(AppTheme.themeShapes);
            // Large fields use a 24sp semibold heading style copied with one override from
            // SetUtils.alpha(0.5). Normal fields use bodyStyle(16, null, 1.4F). Both copies set
            // palette.text as the colour.
            TextStyle textStyle = large ? Fonts.copy(TextStyles.headingStyle(24.0F, FontWeight.Companion.getSemiBold(), 1.3F), palette.text, 0L, null, null, null, SetUtils.alpha(0.5), 0L, null, 16744318)
                    : Fonts.copy(TextStyles.bodyStyle(16.0F, null, 1.4F, 2), palette.text, 0L, null, null, null, 0L, 0L, null, 16777214);
            Modifier columnModifier = Listener.fillMaxWidth(resolvedModifier, 1.0F);
            MeasurePolicy columnPolicy = ColumnPolicies.create(new SpacedArrangement(7.0F, true, new IndexedLambda(3)), Alignments.start, composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Constants2.materialize(composer, columnModifier);
            LayoutNodeFactory.companion.getClass();
            Function0 constructor = LayoutNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeUtils.set(LayoutNodeSetters.setMeasurePolicy, composer, columnPolicy);
            NodeUtils.set(LayoutNodeSetters.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            NodeUtils.set(LayoutNodeSetters.setKeyHash, composer, keyHash);
            NodeUtils.set(LayoutNodeSetters.setModifier, composer, materialized);
            if (resolvedLabel != null) {
                composer.startReplaceableGroup(-804929962);
                // dirty >> 9 & 14 moves the label's slot (bits 10–12) into slot 0 for
                // drawFieldLabel; 48 marks small static.
                drawFieldLabel(resolvedLabel, false, composer, dirty >> 9 & 14 | 48);
            } else {
                composer.startReplaceableGroup(817010513);
            }

            composer.endReplaceableGroup();
            if (resolvedFocus != null) {
                composer.startReplaceableGroup(-804924011);
                // The focus lambda is rebuilt only when the focusRequester slot of dirty2All reads
                // changed (2048); otherwise the remembered one is reused.
                int focusInvalid = (dirty2All & 7168) != 2048 ? 0 : 1;
                Object focusBlock = composer.rememberedValue();
                if (focusInvalid != 0 || focusBlock == ComposerEmptyHolder.empty) {
                    focusBlock = new FocusLambda(10, resolvedFocus);
                    composer.updateRememberedValue(focusBlock);
                }

                // The focus handler is attached to the field modifier, which starts from
                // Arrangements.modifier rather than the caller's modifier; the caller's modifier
                // goes to the surrounding column.
                fieldModifier = FocusModifiers.onFocus(fieldModifier, (Function1) focusBlock);
            } else {
                composer.startReplaceableGroup(-804922695);
            }

            composer.endReplaceableGroup();
            Brush cursorBrush = VectorIcons.solid(palette.primary);
            // Password mode masks the text with PasswordVisualTransformation and replaces
            // keyboardType with 7 when building the keyboard options.
            VisualTransformation transformation = password ? new PasswordVisualTransformation() : VisualTransformation.Companion.getNone();
            KeyboardOptions keyboardOptions = TextFields.keyboardOptions(password ? 7 : keyboardType, 123);
            TextStyle fieldStyle;
            // A new FieldDecoration is made every pass and registered under a fixed key, so the
            // decoration always sees the current value, placeholder, style and large flag.
            Function3 decoration = AnimationSpecs.composableLambda(-1339174002, new FieldDecoration(largeResult = large, palette, value, placeholderResult = resolvedPlaceholder, fieldStyle = textStyle), composer);
            // The two masks realign slots to textField's parameter order; for instance, enabled's
            // bits 1–3 in dirty2All are shifted up by 9 into bits 10–12.
            TextFields.textField(value, onValueChange, fieldModifier, enabled, fieldStyle, keyboardOptions, null, singleLine, 0, maxLines, transformation, null, cursorBrush, decoration, composer,
                    dirty2All << 9 & 7168 | dirty & 126 | dirty & 234881024, dirty >> 27 & 14 | 196608);
            if (resolvedHint != null) {
                composer.startReplaceableGroup(-804872566);
                // The hint is drawn at 12sp. Defaults 12 lets drawHint pick Arrangements.modifier
                // and palette.textMuted, and dirty >> 15 & 14 moves the hint's slot (bits 16–18)
                // into slot 0.
                drawHint(resolvedHint, 12.0F, null, 0L, composer, dirty >> 15 & 14 | 48, 12);
            } else {
                composer.startReplaceableGroup(818778257);
            }

            composer.endReplaceableGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            largeResult = large;
            placeholderResult = resolvedPlaceholder;
            resolvedFocus = focusRequester;
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextFieldBlock(value, onValueChange, resolvedModifier, resolvedLabel, placeholderResult, resolvedHint, keyboardType, password, singleLine, maxLines, enabled, largeResult, resolvedFocus, changed, changed1, defaults));
        }
    }

    /**
     * Row of equal-weight segments inside an 11dp-rounded track of palette.surfaceMuted at 40%
     * alpha, with a 1dp border, padding 4 and 4dp gaps. Each option Pair supplies a key and a
     * String label. A segment whose key equals selected gets a primary fill at 16% alpha and
     * primary text, and tapping it runs a SelectionLambda holding onSelect and that key.
     */
    public static final void drawSegmentedControl(List options, Boolean selected, Function1 onSelect, Modifier modifier, boolean fillWidth, boolean enabled, Composer composer, int changed) {
        Shape rectangle = Modifiers.rectangle;
        onSelect.getClass();
        composer.startRestartGroup(705152066);
        // Only selected is compared. 224256 writes 0b011 into slots 3, 4 and 5 (bits 10–18),
        // marking modifier, fillWidth and enabled static; options' slot comes from the caller.
        int dirty = changed | (composer.changed(selected) ? 32 : 16) | 224256;
        Modifier resolvedModifier;
        if (composer.shouldExecute((74899 & dirty) != 74898, dirty & 1)) {
            AppColors palette = (AppColors) composer.consume(AppTheme.themeShapes);
            resolvedModifier = Arrangements.modifier;
            Modifier clippedTrack = MapBuilders.clip(Listener.fillMaxWidth(resolvedModifier, 1.0F), RoundedCorners.dp(11.0F));
            long trackColor = palette.surfaceMuted;
            long selectedColor = palette.primary;
            Modifier trackModifier = Modifiers.paddingAll(Borders.border(CoroutineUtils.background(clippedTrack, ColorMath.withAlpha(0.4F, trackColor), rectangle), 1.0F, palette.border, RoundedCorners.dp(11.0F)), 4.0F);
            Object layer = composer.rememberedValue();
            Object empty = ComposerEmptyHolder.empty;
            // The layer block takes no inputs, so it is created on first composition and reused
            // afterwards.
            if (layer == empty) {
                layer = new IndexedCallback(17);
                composer.updateRememberedValue(layer);
            }

            Modifier rowModifier = CoroutineUtils.pointerInput(trackModifier, (Function1) layer);
            MeasurePolicy rowPolicy = RowPolicies.create(new SpacedArrangement(4.0F, true, new IndexedLambda(3)), Alignments.top, composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Constants2.materialize(composer, rowModifier);
            LayoutNodeFactory.companion.getClass();
            Function0 constructor = LayoutNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeUtils.set(LayoutNodeSetters.setMeasurePolicy, composer, rowPolicy);
            NodeUtils.set(LayoutNodeSetters.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            NodeUtils.set(LayoutNodeSetters.setKeyHash, composer, keyHash);
            NodeUtils.set(LayoutNodeSetters.setModifier, composer, materialized);
            composer.startReplaceableGroup(2132565394);
            // The loop runs inside one replaceable group. Each iteration emits one Box and uses
            // the next remembered slot in order, and each element must be a Pair or the cast
            // throws ClassCastException.
            for (Pair option : (List<Pair>) options) {
                Object key = option.getFirst();
                String optionLabel = (String) option.getSecond();
                // Keys are compared with Objects2.areEqual per segment, so if several options
                // share the selected key, each of them is highlighted.
                boolean isSelected = Objects2.areEqual(key, selected);
                Modifier segmentBackground = CoroutineUtils.background(MapBuilders.clip(FlexModifiers.weight(1.0F), RoundedCorners.dp(8.0F)), isSelected ? ColorMath.withAlpha(0.16F, selectedColor) : ColorMath.transparent, rectangle);
                boolean keyChanged = composer.changedInstance(key) | composer.changedInstance(onSelect);
                Object selectAction = composer.rememberedValue();
                // The select callback is cached per segment slot and rebuilt only when that
                // segment's key instance or the onSelect callback changes.
                if (keyChanged || selectAction == empty) {
                    selectAction = new SelectionLambda(20, onSelect, key);
                    composer.updateRememberedValue(selectAction);
                }

                Modifier segmentModifier = Modifiers.paddingSymmetric(Listener.clickable(segmentBackground, true, null, null, (Function0) selectAction, 14), 14.0F, 9.0F);
                MeasurePolicy boxPolicy = ThemeCompose.boxPolicy(Alignments.center, false);
                int segmentKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap segmentLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier segmentMaterialized = Constants2.materialize(composer, segmentModifier);
                LayoutNodeFactory.companion.getClass();
                Function0 segmentConstructor = LayoutNodeSetters.constructor;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(segmentConstructor);
                } else {
                    composer.useNode();
                }

                NodeUtils.set(LayoutNodeSetters.setMeasurePolicy, composer, boxPolicy);
                NodeUtils.set(LayoutNodeSetters.setLocalMap, composer, segmentLocalMap);
                Integer segmentKeyHashValue = segmentKeyHash;
                NodeUtils.set(LayoutNodeSetters.setKeyHash, composer, segmentKeyHashValue);
                NodeUtils.set(LayoutNodeSetters.setModifier, composer, segmentMaterialized);
                TextStyle textStyle = TextStyles.labelStyle(13.0F, FontWeight.Companion.getSemiBold(), 1.2F);
                // Mask 0 lets Text.draw compare each label and colour itself, since these values
                // come from the loop rather than from this function's slots.
                Text.draw(optionLabel, null, isSelected ? selectedColor : palette.textMuted, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
                composer.endNode();
            }

            composer.endReplaceableGroup();
            composer.endNode();
            // After a full pass the restart block stores true for enabled and fillWidth and
            // Arrangements.modifier for the modifier.
            enabled = true;
            fillWidth = true;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RadioGroupBlock(options, selected, onSelect, resolvedModifier, fillWidth, enabled, changed));
        }
    }

    /**
     * Forwards unchanged to drawHint, so its defaults bits apply: 2 gives size 12.5, 4
     * Arrangements.modifier and 8 palette.textMuted.
     */
    public static final void bodyText(String text, float size, Modifier modifier, long color, Composer composer, int changed, int defaults) {
        drawHint(text, size, modifier, color, composer, changed, defaults);
    }

    /**
     * Forwards to drawSizedText; on a full pass the colour becomes palette.text.
     */
    public static final void heading(String text, int fontSize, long color, Composer composer, int changed) {
        drawSizedText(text, fontSize, color, composer, changed);
    }

    /**
     * Forwards to drawUppercaseLabel; on a full pass the colour becomes palette.primary.
     */
    public static final void sectionLabel(String text, long color, Modifier modifier, Composer composer, int changed) {
        drawUppercaseLabel(text, color, modifier, composer, changed);
    }

    /**
     * Short rule in the given colour; defaults: base modifier, 48dp wide, 2dp thick.
     */
    public static final void divider(Modifier modifier, float width, float thickness, long color, Composer composer, int changed, int defaults) {
        // A null modifier is handled like an omitted one.
        Modifier base = (defaults & 1) != 0 || modifier == null ? Arrangements.modifier : modifier;
        float resolvedWidth = (defaults & 2) != 0 ? 48.0F : width;
        float resolvedThickness = (defaults & 4) != 0 ? 2.0F : thickness;
        // Draws directly, with no restart group or skip test, so it runs again every time its
        // caller's group runs; the colour is used as passed, with no palette default.
        ThemeCompose.boxContent(CoroutineUtils.background(Listener.height(Listener.width(base, resolvedWidth), resolvedThickness), color, Modifiers.rectangle), composer, 0);
    }

    /**
     * Forwards to drawBodyText: defaults bit 4 gives palette.text at 85% alpha and bit 8 gives
     * FontWeight.Normal.
     */
    public static final void labelText(String text, float size, long color, FontWeight weight, Composer composer, int changed, int defaults) {
        drawBodyText(text, size, color, weight, composer, changed, defaults);
    }

    public static final void mutedText(String text, float size, Modifier modifier, long color, Composer composer, int changed, int defaults) {
        drawHint(text, size, modifier, color, composer, changed, defaults);
    }

    /**
     * Forwards to drawStatusBadge; a null tone that is not defaulted throws there on a full pass.
     */
    public static final void statusBadge(String text, TextTone tone, Composer composer, int changed, int defaults) {
        drawStatusBadge(text, tone, composer, changed, defaults);
    }

    /**
     * Forwards to the full-width 1dp drawDivider, not to the short-rule overload above.
     */
    public static final void divider(Modifier modifier, Composer composer, int changed) {
        drawDivider(modifier, composer, changed);
    }

    /**
     * Forwards to drawUppercaseCaption, whose colour becomes palette.textMuted on a full pass.
     */
    public static final void sectionTitle(String text, long color, Composer composer, int changed) {
        drawUppercaseCaption(text, color, composer, changed);
    }

    /**
     * Forwards every argument, including the defaults mask, to drawPanel, so cornerRadius again
     * ends up 18 on a full pass.
     */
    public static final void drawIconButton(Modifier modifier, long borderColor, long backgroundColor, float cornerRadius, Insets padding, float spacing, Function3 content, Composer composer, int changed, int defaults) {
        drawPanel(modifier, borderColor, backgroundColor, cornerRadius, padding, spacing, content, composer, changed, defaults);
    }

    /**
     * Forwards to drawDangerNotice: a panel with a danger border at 40% and fill at 8%.
     */
    public static final void drawOutlinedButton(String text, Composer composer, int changed) {
        drawDangerNotice(text, composer, changed);
    }

    /**
     * Forwards to drawNotice, which uses all of drawPanel's defaults.
     */
    public static final void drawSmallButton(String text, Composer composer, int changed) {
        drawNotice(text, composer, changed);
    }

    public static final void card(Modifier modifier, long borderColor, long backgroundColor, float cornerRadius, Insets padding, float spacing, Function3 content, Composer composer, int changed, int defaults) {
        drawPanel(modifier, borderColor, backgroundColor, cornerRadius, padding, spacing, content, composer, changed, defaults);
    }

    public static final void text(String text, float size, Modifier modifier, long color, Composer composer, int changed, int defaults) {
        drawHint(text, size, modifier, color, composer, changed, defaults);
    }

    /**
     * Forwards both change masks and the defaults mask unchanged, so the thirteen-parameter slot
     * split of drawTextField applies to callers here too.
     */
    public static final void textField(String value, Function1 onValueChange, Modifier modifier, String label, String placeholder, String hint, int keyboardType, boolean password, boolean singleLine, int maxLines, boolean enabled, boolean large, Function1 focusRequester, Composer composer, int changed, int changed1, int defaults) {
        drawTextField(value, onValueChange, modifier, label, placeholder, hint, keyboardType, password, singleLine, maxLines, enabled, large, focusRequester, composer, changed, changed1, defaults);
    }

    /**
     * Forwards to drawSectionCard, which always takes its colours from the palette on a full pass.
     */
    public static final void surface(Modifier modifier, long borderColor, long backgroundColor, float padding, float spacing, Function3 content, Composer composer, int changed, int defaults) {
        drawSectionCard(modifier, borderColor, backgroundColor, padding, spacing, content, composer, changed, defaults);
    }

    /**
     * Forwards to drawActionButton with the same defaults bits (4 through 256).
     */
    public static final void button(String text, Function0 onClick, Modifier modifier, ButtonStyle style, ButtonSize size, boolean enabled, boolean loading, boolean glow, ImageVector icon, Composer composer, int changed, int defaults) {
        drawActionButton(text, onClick, modifier, style, size, enabled, loading, glow, icon, composer, changed, defaults);
    }

    public static final void drawStyledText(String text, float size, Modifier modifier, long color, Composer composer, int changed, int defaults) {
        drawHint(text, size, modifier, color, composer, changed, defaults);
    }

    /**
     * Forwards to drawAppLogo: defaults bit 1 gives size 34 and bit 2 gives corner radius 9.
     */
    public static final void drawLogo(float size, float cornerRadius, Composer composer, int changed, int defaults) {
        drawAppLogo(size, cornerRadius, composer, changed, defaults);
    }

    public static final void drawCounter(String text, int fontSize, long color, Composer composer, int changed) {
        drawSizedText(text, fontSize, color, composer, changed);
    }

    /**
     * Forwards to drawDangerNotice; only text and the masks are passed, since the colours are
     * fixed there.
     */
    public static final void errorMessage(String text, Composer composer, int changed) {
        drawDangerNotice(text, composer, changed);
    }

    public static final void loadingText(String text, Composer composer, int changed) {
        drawNotice(text, composer, changed);
    }

    public static final void sectionTitle(String text, int fontSize, long color, Composer composer, int changed) {
        drawSizedText(text, fontSize, color, composer, changed);
    }

    public static final void actionButton(String text, Function0 onClick, Modifier modifier, ButtonStyle style, ButtonSize size, boolean enabled, boolean loading, boolean glow, ImageVector icon, Composer composer, int changed, int defaults) {
        drawActionButton(text, onClick, modifier, style, size, enabled, loading, glow, icon, composer, changed, defaults);
    }

    /**
     * Forwards to drawSelectableChip; callers must still supply a non-null onClick.
     */
    public static final void filterChip(String text, boolean selected, Function0 onClick, Composer composer, int changed) {
        drawSelectableChip(text, selected, onClick, composer, changed);
    }

    /**
     * Forwards to buildAnimatedModifier, whose remembered slots live in the caller's group.
     */
    public static final Modifier indexedModifier(int index, Composer composer, int changed) {
        return buildAnimatedModifier(index, composer, changed);
    }

    /**
     * content is cast to Function3 before drawPanel runs, so any other object fails here with
     * ClassCastException.
     */
    public static final void card(Modifier modifier, long borderColor, long backgroundColor, float cornerRadius, Insets padding, float spacing, Object content, Composer composer, int changed, int defaults) {
        drawPanel(modifier, borderColor, backgroundColor, cornerRadius, padding, spacing, (Function3) content, composer, changed, defaults);
    }

    public static final void drawLabelRow(String text, float size, Modifier modifier, long color, Composer composer, int changed, int defaults) {
        drawHint(text, size, modifier, color, composer, changed, defaults);
    }
    public static final void errorText(String text, Composer composer, int changed) {
        drawDangerNotice(text, composer, changed);
    }
    public static final void badge(String text, TextTone tone, Composer composer, int changed, int defaults) {
        drawStatusBadge(text, tone, composer, changed, defaults);
    }
    public static final void panel(Modifier modifier, long borderColor, long backgroundColor, float padding, float spacing, Function3 content, Composer composer, int changed, int defaults) {
        drawSectionCard(modifier, borderColor, backgroundColor, padding, spacing, content, composer, changed, defaults);
    }
    /**
     * Forwards to drawStatusBadge; an omitted tone (defaults bit 2) gives TextTone.Primary.
     */
    public static final void drawStatusIndicator(String text, TextTone tone, Composer composer, int changed, int defaults) {
        drawStatusBadge(text, tone, composer, changed, defaults);
    }
    /**
     * Forwards to drawPaddedBox, whose omitted gaps (bits 2 and 4) become 8.
     */
    public static final void drawFlowRow(Modifier modifier, float horizontalSpacing, float verticalSpacing, Function3 content, Composer composer, int changed, int defaults) {
        drawPaddedBox(modifier, horizontalSpacing, verticalSpacing, content, composer, changed, defaults);
    }
    public static final void drawCard(Modifier modifier, long borderColor, long backgroundColor, float cornerRadius, Insets padding, float spacing, Function3 content, Composer composer, int changed, int defaults) {
        drawPanel(modifier, borderColor, backgroundColor, cornerRadius, padding, spacing, content, composer, changed, defaults);
    }
    public static final void drawButton(String text, Function0 onClick, Modifier modifier, ButtonStyle style, ButtonSize size, boolean enabled, boolean loading, boolean glow, ImageVector icon, Composer composer, int changed, int defaults) {
        drawActionButton(text, onClick, modifier, style, size, enabled, loading, glow, icon, composer, changed, defaults);
    }
    public static final void drawCaption(String text, float size, Modifier modifier, long color, Composer composer, int changed, int defaults) {
        drawHint(text, size, modifier, color, composer, changed, defaults);
    }
    /**
     * Forwards to drawBodyText with the same colour and weight defaults.
     */
    public static final void drawSmallText(String text, float size, long color, FontWeight weight, Composer composer, int changed, int defaults) {
        drawBodyText(text, size, color, weight, composer, changed, defaults);
    }
    /**
     * Forwards to buildAnimatedModifier; each call site gets its own Animatable, created on first
     * composition.
     */
    public static final Modifier entranceModifier(int index, Composer composer, int changed) {
        return buildAnimatedModifier(index, composer, changed);
    }
    public static final void drawHeading(String text, int fontSize, long color, Composer composer, int changed) {
        drawSizedText(text, fontSize, color, composer, changed);
    }

    /**
     * Draws through TextViews.text instead of Text.draw and opens no restart group. defaults bit 4
     * swaps color for palette.text, while weight goes straight to TextStyles.sized.
     */
    public static final void drawStyledText(String text, float size, long color, FontWeight weight, Composer composer, int changed, int defaults) {
        TextViews.text(text, null, (defaults & 4) != 0 ? ((AppColors) composer.consume(AppTheme.themeShapes)).text : color, 0L, 0L, null, 0L, 0, false, 0, 0,
                TextStyles.sized(size, weight, 0.0F, 4), composer, 0, 0, 131066);
    }
}
