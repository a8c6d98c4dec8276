package unnamed;

import android.app.Activity;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composable screens and helpers for the service catalogue and the checkout sheet, plus the
 * gateway list that both the sheet and its fee effect key on.
 */
public abstract class PaymentUiKt {
    /**
     * Static catalogue of services; each id is the lookup key used by ServiceDetail, and the first
     * entry doubles as the fallback when an id is not found.
     */
    public static final List SERVICES = CollectionsKt.listOf(new ServiceItem[]{new ServiceItem("aerial-photography", "Aerial Photography", "Stunning high-resolution aerial photography for real estate, marketing, and creative projects.", "/professional-aerial-photography-drone-landscape.jpg", CollectionsKt.listOf(new Pair[]{new Pair("4K/8K Quality", "Ultra-high resolution imagery with professional-grade cameras and stabilization systems."), new Pair("Fast Turnaround", "Same-day delivery available with professional editing and color correction included."), new Pair("Licensed Pilots", "DGCA-certified pilots with extensive experience in commercial operations."), new Pair("Weather Backup", "Flexible scheduling with weather contingency plans to ensure perfect conditions.")})), new ServiceItem("events", "Event Coverage", "Dynamic aerial videography for weddings, corporate events, and special occasions \u2014 cinematic shots, highlight reels and social-ready edits.", "/wedding-event-drone-aerial-photography-celebration.jpg", CollectionsKt.listOf(new Pair[]{new Pair("Cinematic Videography", "Smooth aerial shots and multi-angle coverage of the whole occasion."), new Pair("Highlight Reels", "Edited highlight films and photos, ready to share."), new Pair("Live Streaming", "Aerial feeds for guests who can't be there."), new Pair("Social Media Ready", "Vertical and square edits for reels and posts.")})), new ServiceItem("mapping", "Mapping & Surveying", "Precision mapping and surveying services for construction, agriculture, and land development.", "/drone-mapping-survey-topographic-aerial-view.jpg", CollectionsKt.listOf(new Pair[]{new Pair("Orthomosaic Maps", "Georeferenced, stitched imagery of your site."), new Pair("3D Modeling", "Terrain and structure models for planning and volume work."), new Pair("Topographic Surveys", "Elevation data for construction and land development."), new Pair("Progress Monitoring", "Repeat flights to track work over time.")})), new ServiceItem("fpv-repair", "FPV Repair", "FPV repair plans, tuning and bench diagnostics \u2014 from a post-crash health check to complete custom builds.", "/aerial-photography-drone-shot-of-landscape.jpg", CollectionsKt.listOf(new Pair[]{new Pair("Bench Diagnostics", "Motor, ESC, RX/VTX and power checks before anything is replaced."), new Pair("Repairs & Rebuilds", "ESC swaps, motor replacements and frame rebuilds."), new Pair("Performance Tuning", "Betaflight and ArduPilot tuning for freestyle or cinematic rigs."), new Pair("Custom Builds", "Complete and long-range builds to your specification.")}))});

    /**
     * Checkout sheet for the item identified by str. Every form field lives in remembered state,
     * so values typed by the user survive recomposition and are seeded from the signed-in profile
     * only on first composition.
     */
    public static final void PaymentSheet(String str, Composer composer, int i) {
        composer.startRestartGroup(961277447);
        // Bit pattern 4 marks str as changed and 2 as unchanged; the sheet skips its body only
        // when nothing changed and the caller permits skipping.
        int i2 = i | (composer.changed(str) ? 4 : 2);
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            AppServices accountViewModel = (AppServices) composer.consume(Routes.servicesKey);
            AppColors colorScheme = (AppColors) composer.consume(AppTheme.themeShapes);
            Activity activity = (Activity) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Each rememberedValue call reads the next slot in order, so the sequence of remember
            // blocks below must stay fixed; reordering or conditionally skipping one would hand a
            // slot's value to the wrong field.
            Object scopeValue = composer.rememberedValue();
            Object empty = ComposerEmptyHolder.empty;
            if (scopeValue == empty) {
                scopeValue = Constants2.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            UserProfile currentUser = accountViewModel.getSignedInUser();
            Object resultValue = composer.rememberedValue();
            if (resultValue == empty) {
                resultValue = ComposerUtils.mutableStateOf(null);
                composer.updateRememberedValue(resultValue);
            }
            MutableState resultState = (MutableState) resultValue;
            PaymentConfig paymentConfig = (PaymentConfig) accountViewModel.getPaymentConfig().getValue();
            Object nameValue = composer.rememberedValue();
            if (nameValue == empty) {
                // Missing user or missing name both seed an empty field rather than null, so the
                // text field always has a string.
                String name = currentUser != null ? currentUser.name : null;
                if (name == null) {
                    name = "";
                }
                nameValue = ComposerUtils.mutableStateOf(name);
                composer.updateRememberedValue(nameValue);
            }
            MutableState nameState = (MutableState) nameValue;
            Object emailValue = composer.rememberedValue();
            if (emailValue == empty) {
                String email = currentUser != null ? currentUser.email : null;
                if (email == null) {
                    email = "";
                }
                emailValue = ComposerUtils.mutableStateOf(email);
                composer.updateRememberedValue(emailValue);
            }
            MutableState emailState = (MutableState) emailValue;
            Object phoneValue = composer.rememberedValue();
            if (phoneValue == empty) {
                String phone = currentUser != null ? currentUser.phone : null;
                if (phone == null) {
                    phone = "";
                }
                // The phone field is seeded with only the last ten digits of the stored number, so
                // a stored value with a country prefix still fits the local-number field.
                phoneValue = ComposerUtils.mutableStateOf(StateCodes.lastTenDigits(phone));
                composer.updateRememberedValue(phoneValue);
            }
            MutableState phoneState = (MutableState) phoneValue;
            Object addressValue = composer.rememberedValue();
            if (addressValue == empty) {
                Address address;
                // A fresh Address is used when there is no user or the user has none, so the
                // address state is never null.
                if (currentUser == null || (address = currentUser.address) == null) {
                    address = new Address();
                }
                addressValue = ComposerUtils.mutableStateOf(address);
                composer.updateRememberedValue(addressValue);
            }
            MutableState addressState = (MutableState) addressValue;
            Object gatewayValue = composer.rememberedValue();
            if (gatewayValue == empty) {
                // The gateway selection starts on "razorpay" even if that gateway is not offered;
                // the fee sync effect below is keyed on the gateway list and receives this state.
                gatewayValue = ComposerUtils.mutableStateOf("razorpay");
                composer.updateRememberedValue(gatewayValue);
            }
            MutableState gatewayState = (MutableState) gatewayValue;
            Object errorValue = composer.rememberedValue();
            if (errorValue == empty) {
                errorValue = ComposerUtils.mutableStateOf("");
                composer.updateRememberedValue(errorValue);
            }
            MutableState errorState = (MutableState) errorValue;
            Object utrValue = composer.rememberedValue();
            if (utrValue == empty) {
                utrValue = ComposerUtils.mutableStateOf("");
                composer.updateRememberedValue(utrValue);
            }
            MutableState utrState = (MutableState) utrValue;
            Object noteValue = composer.rememberedValue();
            if (noteValue == empty) {
                noteValue = ComposerUtils.mutableStateOf("");
                composer.updateRememberedValue(noteValue);
            }
            MutableState noteState = (MutableState) noteValue;
            Object submittingValue = composer.rememberedValue();
            if (submittingValue == empty) {
                submittingValue = ComposerUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(submittingValue);
            }
            MutableState submittingState = (MutableState) submittingValue;
            // The sign-in effect is rebuilt when the view model instance or str changes; (i2 & 14)
            // == 4 is the "str changed" bit from above.
            boolean zChanged = composer.changedInstance(accountViewModel) | (i2 & 14) == 4;
            Object signInEffect = composer.rememberedValue();
            if (zChanged || signInEffect == empty) {
                signInEffect = new PackageLoad(accountViewModel, errorState, resultState, str, 0);
                composer.updateRememberedValue(signInEffect);
            }
            // Keyed on str, so the effect restarts only when the item changes, not on every
            // recomposition.
            Constants2.launchedEffect((Function2) signInEffect, composer, str);
            // The services flags are used here; the wallet entry appears only for an authenticated
            // account.
            List gateways = availableGateways(paymentConfig, true, accountViewModel.isAuthenticated());
            // The fee effect is recreated and relaunched whenever a new gateway list instance is
            // produced, which availableGateways does on every call.
            boolean zChanged2 = composer.changedInstance(gateways);
            Object feeEffect = composer.rememberedValue();
            if (zChanged2 || feeEffect == empty) {
                feeEffect = new FeeSyncEffect(gateways, gatewayState);
                composer.updateRememberedValue(feeEffect);
            }
            Constants2.launchedEffect((Function2) feeEffect, composer, gateways);
            AppScaffold.render(false, AnimationSpecs.composableLambda(-687841798, new PaymentFormContent(resultState, paymentConfig, gatewayState, accountViewModel, str, nameState, emailState, phoneState, addressState, gateways, coroutineScope, activity, utrState, noteState, errorState, submittingState), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope closableEndRestartGroup = composer.endRestartGroup();
        if (closableEndRestartGroup != null) {
            // Restart callback: recomposes this sheet again with the same str and caller flags.
            closableEndRestartGroup.updateScope(new ScopeUpdate(i, 6, str));
        }
    }

    /**
     * One-line note about the surcharge of the chosen gateway; renders nothing when the gateway
     * has no display name or its fee is zero or less.
     */
    public static final void GatewayFeeNote(PaymentConfig paymentConfig, String str, Composer composer, int i) {
        // Fails fast with a NullPointerException if the gateway key is null.
        str.getClass();
        composer.startRestartGroup(-78558862);
        int i2 = (composer.changed(paymentConfig) ? 4 : 2) | i | (composer.changed(str) ? 32 : 16);
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            double d = 0.0d;
            if (paymentConfig != null) {
                // Switch on hashCode with an equals check per case is the string switch; unknown
                // keys, including "wallet" and "manual", leave the fee at 0 and so show no note.
                switch (str.hashCode()) {
                    case 3433677:
                        if (str.equals("payu")) {
                            d = paymentConfig.payu.feePercent;
                        }
                        break;
                    case 24625183:
                        if (str.equals("cashfree")) {
                            d = paymentConfig.cashfree.feePercent;
                        }
                        break;
                    case 604200602:
                        if (str.equals("razorpay")) {
                            // Razorpay's fee comes from a top-level field, unlike the nested
                            // per-gateway configs of Cashfree and PayU.
                            d = paymentConfig.razorpaySurchargePercent;
                        }
                        break;
                }
            }
            String str2 = (String) PaymentGatewayKt.getGatewayNames().get(str);
            // Each early return still ends the restart group and registers its own restart
            // callback, otherwise the composer's group stack would be unbalanced.
            if (str2 == null) {
                ScopeUpdateScope closableEndRestartGroup = composer.endRestartGroup();
                if (closableEndRestartGroup != null) {
                    closableEndRestartGroup.updateScope(new GatewayFeeUpdate(paymentConfig, str, i, 0));
                    return;
                }
                return;
            }
            if (d <= 0.0d) {
                ScopeUpdateScope closableEndRestartGroup2 = composer.endRestartGroup();
                if (closableEndRestartGroup2 != null) {
                    closableEndRestartGroup2.updateScope(new GatewayFeeUpdate(paymentConfig, str, i, 1));
                    return;
                }
                return;
            }
            // whole percentages are shown without a decimal part
            String string = d % 1.0d == 0.0d ? String.valueOf((int) d) : String.valueOf(d);
            AppComponents.drawHint(str2 + " adds a " + string + "% gateway fee, shown on the payment page.", 12.0f, null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope closableEndRestartGroup3 = composer.endRestartGroup();
        if (closableEndRestartGroup3 != null) {
            closableEndRestartGroup3.updateScope(new GatewayFeeUpdate(paymentConfig, str, i, 2));
        }
    }

    /**
     * Instructions for paying by UPI or bank transfer, plus fields for the UTR and an optional
     * note; str and str2 are the current field values and the two callbacks receive edits.
     */
    public static final void ManualPaymentForm(PaymentConfig paymentConfig, String str, Function1 onValueChange, String str2, Function1 onValueChange2, Composer composer, int i) {
        str.getClass();
        onValueChange.getClass();
        str2.getClass();
        onValueChange2.getClass();
        composer.startRestartGroup(-444483100);
        int i2 = i | (composer.changed(paymentConfig) ? 4 : 2) | (composer.changed(str) ? 32 : 16) | (composer.changed(str2) ? 2048 : 1024);
        // 9363 masks the changed bits of the three stable parameters plus the force bit; the
        // callbacks are not compared, so a new callback alone does not force recomposition.
        if (composer.shouldExecute((i2 & 9363) != 9362, i2 & 1)) {
            // With no config nothing is drawn, but the restart group is still closed properly.
            if (paymentConfig == null) {
                ScopeUpdateScope closableEndRestartGroup = composer.endRestartGroup();
                if (closableEndRestartGroup != null) {
                    closableEndRestartGroup.updateScope(new ManualFormUpdate(paymentConfig, str, onValueChange, str2, onValueChange2, i, 0));
                    return;
                }
                return;
            }
            ManualPaymentConfig manualPaymentConfig = paymentConfig.manual;
            String holderName = manualPaymentConfig.instructions;
            String accountNumber = manualPaymentConfig.accountNumber;
            String upiId = manualPaymentConfig.upiId;
            AppColors colorScheme = (AppColors) composer.consume(AppTheme.themeShapes);
            // Card look: full width, 12dp rounded corners, surface at 40% alpha, a 1dp outline and
            // 14dp inner padding.
            Modifier modifierCard = Modifiers.padding(Borders.border(Modifiers.background(MapBuilders.clip(Listener.fillMaxWidth(ModifierBase.base, 1.0f), Shapes.rounded(12.0f)), ColorMath.withAlpha(0.4f, colorScheme.surface), Modifiers.CARD_SHAPE), 1.0f, colorScheme.border, Shapes.rounded(12.0f)), 14.0f);
            MeasurePolicy measurePolicy = ColumnPolicies.create(new SpacedArrangement(6.0f, true, new IndexedLambda(3)), Alignments.start, composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierComposed = Constants2.composedModifier(composer, modifierCard);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeSetters.constructor;
            // Node creation on first insertion, reuse afterwards; the setters must follow in this
            // order for the node to be laid out with current locals and key.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            Updater.set(NodeSetters.setCompositionLocalMap, composer, localMap);
            Integer integer = keyHash;
            Updater.set(NodeSetters.setCompositeKeyHash, composer, integer);
            Updater.set(NodeSetters.setModifier, composer, modifierComposed);
            // Each optional line sits in its own replaceable group with a distinct key for the
            // shown and hidden branches, so toggling a blank value swaps only that group.
            if (StringUtils.isBlank(holderName)) {
                composer.startReplaceableGroup(1711476008);
            } else {
                composer.startReplaceableGroup(-1468812928);
                AppComponents.drawHint(holderName, 13.0f, null, 0L, composer, 48, 12);
            }
            composer.endReplaceableGroup();
            if (StringUtils.isBlank(upiId)) {
                composer.startReplaceableGroup(1711611912);
            } else {
                composer.startReplaceableGroup(1711518695);
                String upiText = "UPI: ".concat(upiId);
                TextStyle textStyle = TextStyles.textStyle(13.5f, FontWeights.SEMI_BOLD, 0.0f, 4);
                Texts.Text(upiText, null, colorScheme.text, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
            }
            composer.endReplaceableGroup();
            if (StringUtils.isBlank(accountNumber)) {
                composer.startReplaceableGroup(1711883720);
            } else {
                composer.startReplaceableGroup(1711666534);
                // Bank and account name are printed as-is, even if blank, whenever an account number
                // exists.
                AppComponents.drawHint(manualPaymentConfig.bankName + " · " + manualPaymentConfig.accountName, 13.0f, null, 0L, composer, 48, 12);
                String accountText = "A/C " + accountNumber + " · IFSC " + manualPaymentConfig.ifsc;
                TextStyle textStyle = TextStyles.textStyle(13.5f, FontWeights.SEMI_BOLD, 0.0f, 4);
                Texts.Text(accountText, null, colorScheme.text, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
            }
            composer.endReplaceableGroup();
            composer.endNode();
            // (i2 >> 3) & 14 forwards the changed bits of str to the text field as its first
            // parameter.
            AppComponents.drawTextField(str, onValueChange, null, "UTR / reference number", "From your UPI or bank app", null, 0, false, false, 0, false, false, null, composer, (i2 >> 3) & 14 | 27696, 0, 16356);
            // (i2 >> 9) & 14 does the same for str2, which sits three parameters further on.
            AppComponents.drawTextField(str2, onValueChange2, null, "Note (optional)", null, null, 0, false, false, 0, false, false, null, composer, (i2 >> 9) & 14 | 3120, 0, 16372);
            AppComponents.drawHint("Our team verifies the payment, then confirms your order.", 12.0f, null, 0L, composer, 54, 12);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope closableEndRestartGroup2 = composer.endRestartGroup();
        if (closableEndRestartGroup2 == null) {
            return;
        }
        closableEndRestartGroup2.updateScope(new ManualFormUpdate(paymentConfig, str, onValueChange, str2, onValueChange2, i, 1));
    }

    /**
     * Radio-style row for one payment option; tapping anywhere in the row calls action0.
     */
    public static final void PaymentOptionRow(String str, boolean selected, Function0 action0, Composer composer, int i) {
        str.getClass();
        action0.getClass();
        composer.startRestartGroup(2064102766);
        int i2 = i | (composer.changed(str) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(action0) ? 256 : 128);
        if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            AppColors colorScheme = (AppColors) composer.consume(AppTheme.themeShapes);
            Modifier modifierBase = ModifierBase.base;
            Modifier modifierClipped = MapBuilders.clip(Listener.fillMaxWidth(modifierBase, 1.0f), Shapes.rounded(12.0f));
            // Selected rows get a 10% primary tint and a 50% primary border; others are
            // transparent with the plain outline.
            long withAlpha = selected ? ColorMath.withAlpha(0.1f, colorScheme.primary) : ColorMath.TRANSPARENT;
            Shape shape = Modifiers.CARD_SHAPE;
            Modifier modifierRow = Modifiers.padding(Listener.clickable(Borders.border(Modifiers.background(modifierClipped, withAlpha, shape), 1.0f, selected ? ColorMath.withAlpha(0.5f, colorScheme.primary) : colorScheme.border, Shapes.rounded(12.0f)), false, null, null, action0, 15), 14.0f);
            Alignment.Vertical alignment = Alignments.centerVertically;
            MeasurePolicy rowMeasurePolicy = RowPolicies.create(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierComposed = Constants2.composedModifier(composer, modifierRow);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, rowMeasurePolicy);
            Function2 setCompositionLocalMap = NodeSetters.setCompositionLocalMap;
            Updater.set(setCompositionLocalMap, composer, localMap);
            Integer integer = keyHash;
            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            Updater.set(setCompositeKeyHash, composer, integer);
            Function2 setModifier = NodeSetters.setModifier;
            Updater.set(setModifier, composer, modifierComposed);
            Modifier modifierSized = Listener.width(modifierBase, 18.0f);
            Shape circle = Shapes.CIRCLE;
            // The 18dp-wide circle is the radio ring; its dot is drawn only when selected.
            Modifier modifierRadio = Modifiers.padding(Borders.border(MapBuilders.clip(modifierSized, circle), 2.0f, selected ? colorScheme.primary : colorScheme.textMuted, circle), 4.0f);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierComposed2 = Constants2.composedModifier(composer, modifierRadio);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, boxMeasurePolicy);
            Updater.set(setCompositionLocalMap, composer, localMap2);
            Updater.set(setCompositeKeyHash, composer, keyHash2);
            Updater.set(setModifier, composer, modifierComposed2);
            if (selected) {
                composer.startReplaceableGroup(-1091609554);
                BoxKt.Box(Modifiers.background(MapBuilders.clip(Listener.fillMaxSize, circle), colorScheme.primary, shape), composer, 0);
            } else {
                composer.startReplaceableGroup(519944062);
            }
            composer.endReplaceableGroup();
            composer.endNode();
            SharedHelpers.horizontalSpace(12.0f, composer, 6);
            TextStyle textStyle = TextStyles.textStyle(14.0f, FontWeights.MEDIUM, 0.0f, 4);
            // i2 & 14 passes the changed state of str straight to the text.
            Texts.Text(str, null, colorScheme.text, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, i2 & 14, 0, 131066);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope closableEndRestartGroup = composer.endRestartGroup();
        if (closableEndRestartGroup != null) {
            closableEndRestartGroup.updateScope(new PaymentOptionUpdate(str, selected, action0, i, 1));
        }
    }

    /**
     * Payment group shown inside an icon-button container whose content lambda receives the group,
     * colours and click action.
     */
    public static final void PaymentGroupCard(ServicePackage paymentGroup, Function0 action0, Composer composer, int i) {
        composer.startRestartGroup(-1584896779);
        int i2 = (composer.changedInstance(paymentGroup) ? 4 : 2) | i | (composer.changedInstance(action0) ? 32 : 16);
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            AppColors colorScheme = (AppColors) composer.consume(AppTheme.themeShapes);
            AppComponents.drawPanel(null, 0L, 0L, 0.0f, null, 0.0f, AnimationSpecs.composableLambda(-1645900687, new LandingPageContent(paymentGroup, colorScheme, action0, 4), composer), composer, 1572864, 63);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope closableEndRestartGroup = composer.endRestartGroup();
        if (closableEndRestartGroup != null) {
            closableEndRestartGroup.updateScope(new PaymentGroupUpdate(i, 15, paymentGroup, action0));
        }
    }

    /**
     * Label and value on one row; the label takes the remaining width so the value sits at the
     * end.
     */
    public static final void TitleSubtitleRow(String str, String str2, boolean emphasized, Composer composer, int i, int i2) {
        composer.startRestartGroup(-373877353);
        // Bits in i that are already set mean the caller has stated whether str changed, so the
        // comparison is skipped.
        int i3 = ((i & 6) == 0 ? (composer.changed(str) ? 4 : 2) | i : i) | (composer.changed(str2) ? 32 : 16);
        // bit 4 of the defaults mask means "emphasized" was not passed
        int emphasizedDefault = i2 & 4;
        if (emphasizedDefault != 0) {
            // 384 marks emphasized as static when it was defaulted, since the default false never
            // changes.
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composer.changed(emphasized) ? 256 : 128;
        }
        if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            if (emphasizedDefault != 0) {
                emphasized = false;
            }
            Alignment.Vertical alignment = Alignments.centerVertically;
            MeasurePolicy rowMeasurePolicy = RowPolicies.create(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierComposed = Constants2.composedModifier(composer, ModifierBase.base);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.setMeasurePolicy, composer, rowMeasurePolicy);
            Updater.set(NodeSetters.setCompositionLocalMap, composer, localMap);
            Integer integer = keyHash;
            Updater.set(NodeSetters.setCompositeKeyHash, composer, integer);
            Updater.set(NodeSetters.setModifier, composer, modifierComposed);
            TextStyle textStyle = TextStyles.textStyle(14.0f, emphasized ? FontWeights.SEMI_BOLD : FontWeights.REGULAR, 0.0f, 4);
            long titleColor;
            if (emphasized) {
                composer.startReplaceableGroup(1142805981);
                titleColor = ((AppColors) composer.consume(AppTheme.themeShapes)).text;
            } else {
                composer.startReplaceableGroup(1142806818);
                titleColor = ((AppColors) composer.consume(AppTheme.themeShapes)).textMuted;
            }
            composer.endReplaceableGroup();
            // ScaledModifier(1.0f, true) gives the title the leftover row width, pushing the value
            // to the end.
            Texts.Text(str, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, i3 & 14, 0, 131064);
            TextStyle textStyle2 = TextStyles.textStyle(14.0f, emphasized ? FontWeights.BOLD : FontWeights.MEDIUM, 0.0f, 4);
            Texts.Text(str2, null, ((AppColors) composer.consume(AppTheme.themeShapes)).text, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer, (i3 >> 3) & 14, 0, 131066);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope closableEndRestartGroup = composer.endRestartGroup();
        if (closableEndRestartGroup != null) {
            closableEndRestartGroup.updateScope(new TitleSubtitleUpdate(str, str2, emphasized, i, i2));
        }
    }

    /**
     * Detail page for the service whose id equals str.
     */
    public static final void ServiceDetail(String str, Composer composer, int i) {
        composer.startRestartGroup(-1659943059);
        int i2 = (composer.changed(str) ? 4 : 2) | i;
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            AppServices accountViewModel = (AppServices) composer.consume(Routes.servicesKey);
            AppColors colorScheme = (AppColors) composer.consume(AppTheme.themeShapes);
            List list = SERVICES;
            Iterator it = list.iterator();
            Object found;
            // Linear search in catalogue order; the first match wins if ids repeat.
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                } else {
                    found = it.next();
                    if (((ServiceItem) found).id.equals(str)) {
                        break;
                    }
                }
            }
            ServiceItem serviceItem = (ServiceItem) found;
            // unknown ids fall back to the first service
            ServiceItem serviceItem2 = serviceItem == null ? (ServiceItem) CollectionsKt.first(list) : serviceItem;
            Object firstValue = composer.rememberedValue();
            Object empty = ComposerEmptyHolder.empty;
            if (firstValue == empty) {
                firstValue = ComposerUtils.mutableStateOf(null);
                composer.updateRememberedValue(firstValue);
            }
            MutableState mutableState = (MutableState) firstValue;
            Object secondValue = composer.rememberedValue();
            if (secondValue == empty) {
                secondValue = ComposerUtils.mutableStateOf(null);
                composer.updateRememberedValue(secondValue);
            }
            MutableState mutableState2 = (MutableState) secondValue;
            // The sync counter's current value is one of the effect keys, so bumping it reruns the
            // effect for the same service.
            Integer numCurrent = accountViewModel.getSyncCounter().getIntValue();
            // The effect object is rebuilt when str or the view model instance changes.
            boolean zChanged = (i2 & 14) == 4 | composer.changedInstance(accountViewModel);
            Object syncEffect = composer.rememberedValue();
            if (zChanged || syncEffect == empty) {
                syncEffect = new PackageLoad(accountViewModel, mutableState2, mutableState, str, 1);
                composer.updateRememberedValue(syncEffect);
            }
            Constants2.launchedEffectTwoKeys(str, numCurrent, (Function2) syncEffect, composer);
            AppScaffold.render(false, AnimationSpecs.composableLambda(-1620605280, new ScreenContentLambda(serviceItem2, colorScheme, str, mutableState, accountViewModel, mutableState2), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope closableEndRestartGroup = composer.endRestartGroup();
        if (closableEndRestartGroup != null) {
            closableEndRestartGroup.updateScope(new ScopeUpdate(i, 7, str));
        }
    }

    public static final void ServicesList(Composer composer, int i) {
        composer.startRestartGroup(1046800232);
        // This screen has no parameters, so any non-zero flag value counts as a reason to run the
        // body.
        if (composer.shouldExecute(i != 0, i & 1)) {
            AppServices accountViewModel = (AppServices) composer.consume(Routes.servicesKey);
            AppColors colorScheme = (AppColors) composer.consume(AppTheme.themeShapes);
            AppScaffold.render(false, AnimationSpecs.composableLambda(1264331285, new PageContent(colorScheme, accountViewModel, 4), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope closableEndRestartGroup = composer.endRestartGroup();
        if (closableEndRestartGroup != null) {
            closableEndRestartGroup.updateScope(new ServicesListUpdate(i, 11));
        }
    }

    // services picks the services or the shop flags of each gateway
    public static final List availableGateways(PaymentConfig paymentConfig, boolean services, boolean authenticated) {
        List featureListMutableListOf = new ArrayList();
        if (paymentConfig != null) {
            // Razorpay has a single enabled flag for shop and services.
            if (paymentConfig.razorpayEnabled) {
                featureListMutableListOf.add(new Pair("razorpay", "Razorpay (UPI, cards, net banking)"));
            }
            GatewayConfig cashfree = paymentConfig.cashfree;
            if (services ? cashfree.servicesEnabled : cashfree.shopEnabled) {
                featureListMutableListOf.add(new Pair("cashfree", "Cashfree (UPI, cards, net banking)"));
            }
            GatewayConfig payu = paymentConfig.payu;
            if (services ? payu.servicesEnabled : payu.shopEnabled) {
                featureListMutableListOf.add(new Pair("payu", "PayU (UPI, cards, net banking)"));
            }
            // Wallet needs all three: an authenticated account, the global wallet switch and the
            // shop or services flag.
            if (authenticated && paymentConfig.walletEnabled && (services ? paymentConfig.walletServicesEnabled : paymentConfig.walletShopEnabled)) {
                featureListMutableListOf.add(new Pair("wallet", "Skyvane wallet"));
            }
            ManualPaymentConfig manual = paymentConfig.manual;
            if (manual.enabled) {
                // The manual option shows its label from config, which may be empty or null as
                // stored.
                String str = manual.displayName;
                featureListMutableListOf.add(new Pair("manual", str));
            }
        }
        return Collections.unmodifiableList(featureListMutableListOf);
    }
}
