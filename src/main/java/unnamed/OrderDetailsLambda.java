/*
 * Draws one of two Compose blocks into a caller-supplied column scope, chosen by which constructor
 * built the instance: a FAQ-style row with a title, a chevron and an animated answer, or an order
 * card with amount, status badge, line items and an optional cost and tracking breakdown. Both
 * branches first ask the composer whether to run, using the incoming change flags, and skip to the
 * group end if not. Layout nodes are emitted by hand as startNode, then createNode on insertion or
 * useNode otherwise, then the property setters, then endNode, and these calls must stay balanced
 * and nested. Optional content is wrapped in replaceable groups whose keys differ per branch, so
 * composition state stays aligned when content appears or disappears.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.icons.outlined.ExpandMoreKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * Compose content lambda taking scope, composer and change flags; the two constructors fix which
 * branch of invoke runs, and any variant other than 0 takes the order branch.
 */
public final class OrderDetailsLambda implements Function3 {
    // 0 renders an expandable section header, 1 renders an order card
    public final int variant;
    /**
     * Holds a Faq when variant is 0 and an Order otherwise; invoke casts it without checking, so
     * the constructor used must match the model type.
     */
    public final Object model;
    /**
     * In the FAQ branch this picks the chevron and drives AnimatedVisibility; in the order branch
     * it chooses between the full breakdown and a one-line hint.
     */
    public final boolean expanded;
    public final AppColors colors;

    /**
     * Builds the order-card variant (1).
     */
    public OrderDetailsLambda(Order orderDetails, boolean expanded, AppColors appColors) {
        this.variant = 1;
        this.model = orderDetails;
        this.expanded = expanded;
        this.colors = appColors;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        Modifier baseModifier = Modifier.Companion;
        switch (this.variant) {
            case 0: {
                Faq section = (Faq) this.model;
                ColumnScope contentScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                // getClass() throws NullPointerException on a null scope, so this acts as a
                // non-null check before composing.
                contentScope.getClass();
                // When bits 6 are clear the caller gave no stability info for the scope, so
                // composer.changed decides: 4 if it changed, 2 if not; for example flags 16 with
                // an unchanged scope become 18.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(contentScope) ? 4 : 2;
                }
                // With flags 18 the expression (18 & 19) != 18 is false, so the composer may skip
                // this group; any other value in those bits forces execution.
                if (!composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    Alignment.Vertical vertical = Alignments.centerVertically;
                    // Horizontal row with start arrangement and vertically centred children; it
                    // hosts the title and the chevron.
                    MeasurePolicy rowPolicy = RowPolicies.create(Arrangements.start, vertical, composer, 48);
                    // The composite key hash and current composition locals are captured before
                    // startNode and attached to the new node by the setters below.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifierValue = ComposedModifierKt.materializeModifier(composer, baseModifier);
                    UiNode.companion.getClass();
                    Function0 constructor = NodeKt.constructor;
                    // createNode is used only while inserting for the first time; on recomposition
                    // useNode reuses the existing node, and either way endNode must close it.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUtils.set(NodeKt.setMeasurePolicy, composer, rowPolicy);
                    NodeUtils.set(NodeKt.setLocals, composer, localMap);
                    Integer integer = hashCode;
                    NodeUtils.set(NodeKt.setCompositeKey, composer, integer);
                    NodeUtils.update(composer, NodeKt.updateKey);
                    NodeUtils.set(NodeKt.setModifier, composer, modifierValue);
                    String title = section.question;
                    TextStyle titleStyle = TextStyles.styled(15.0f, FontWeights.emphasis, 0.0F, 4);
                    long titleColor = this.colors.text;
                    // The weight of 1 with fill true lets the title take all width left after the
                    // icon, keeping the icon at the row's end.
                    TextViews.text(title, RowScopeInstance.INSTANCE.weight(baseModifier, 1.0f, true), titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131064);
                    boolean expanded = this.expanded;
                    ImageVector icon;
                    if (expanded) {
                        icon = ComposeSupport.expandLessIcon;
                        // Built only when the static cache is still null, so later expanded rows
                        // reuse the same ImageVector.
                        if (icon == null) {
                            // builds the upward chevron once and caches it
                            ImageVector.Builder builder = VectorIcons.iconBuilder("Outlined.ExpandLess", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorDefaults.fillType;
                            Brush brush = VectorIcons.solid(VectorIcons.BLACK);
                            // The path coordinates are in the 24 by 24 viewport given to the
                            // builder above.
                            ArrayList path = new ArrayList<>(32);
                            path.add(new PathNode.MoveTo(12.0f, 8.0f));
                            path.add(new PathNode.RelativeLineTo(-6.0f, 6.0f));
                            path.add(new PathNode.RelativeLineTo(1.41f, 1.41f));
                            path.add(new PathNode.LineTo(12.0f, 10.83f));
                            path.add(new PathNode.RelativeLineTo(4.59f, 4.58f));
                            path.add(new PathNode.LineTo(18.0f, 14.0f));
                            path.add(new PathNode.RelativeLineTo(-6.0f, -6.0f));
                            path.add(PathNode.Close.INSTANCE);
                            VectorIcons.addPath(builder, path, brush);
                            icon = builder.build();
                            ComposeSupport.expandLessIcon = icon;
                        }
                    } else {
                        // The collapsed state uses the library's outlined ExpandMore icon instead
                        // of a locally built one.
                        icon = ExpandMoreKt.getExpandMore(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
                    }
                    // The icon has a null content description and is tinted with the muted text
                    // colour.
                    Icons.icon(icon, null, null, this.colors.textMuted, composer, 48, 4);
                    // Closing the row here places the animated answer below it in the caller's
                    // column rather than inside the row.
                    composer.endNode();
                    // The answer content is a remembered CardContentLambda built with the section,
                    // and the scope bits of the incoming flags (intValue & 0xe) are forwarded to
                    // AnimatedVisibility.
                    AnimatedVisibilityKt.AnimatedVisibility(contentScope, expanded, null, null, null, null,
                            ComposeSupport.rememberLambda(-62335582, new CardContentLambda(5, section), composer), composer,
                            intValue & 0xe | 0x180000, 30);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Order orderDetails = (Order) this.model;
                ColumnScope contentScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                Alignment.Horizontal horizontal = Alignments.start;
                Arrangement.Vertical arrangement = Arrangements.top;
                contentScope.getClass();
                // Unlike the FAQ branch, the scope is never checked with composer.changed; the
                // decision rests only on the caller's flags, so flags 16 allow a skip.
                if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    Alignment.Vertical vertical = Alignments.centerVertically;
                    // Outer row: a weighted text column on the left, the status badge on the
                    // right.
                    MeasurePolicy rowPolicy = RowPolicies.create(Arrangements.start, vertical, composer, 48);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifierValue = ComposedModifierKt.materializeModifier(composer, baseModifier);
                    UiNode.companion.getClass();
                    Function0 constructor = NodeKt.constructor;
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The setter functions and the node constructor are kept in locals because the
                    // same ones are reused for the inner column and each timeline entry.
                    Function2 setPolicy = NodeKt.setMeasurePolicy;
                    NodeUtils.set(setPolicy, composer, rowPolicy);
                    Function2 setDensity = NodeKt.setLocals;
                    NodeUtils.set(setDensity, composer, localMap);
                    Integer integer = hashCode;
                    Function2 setCompositionKey = NodeKt.setCompositeKey;
                    NodeUtils.set(setCompositionKey, composer, integer);
                    Function1 updateBlock = NodeKt.updateKey;
                    NodeUtils.update(composer, updateBlock);
                    Function2 setModifier = NodeKt.setModifier;
                    NodeUtils.set(setModifier, composer, modifierValue);
                    // The weight gives the inner column the remaining row width so the badge is
                    // pushed to the end.
                    Modifier weight = RowScopeInstance.INSTANCE.weight(baseModifier, 1.0f, true);
                    MeasurePolicy columnPolicy = ColumnPolicies.create(arrangement, horizontal, composer, 0);
                    int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierValue2 = ComposedModifierKt.materializeModifier(composer, weight);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUtils.set(setPolicy, composer, columnPolicy);
                    NodeUtils.set(setDensity, composer, localMap2);
                    // StringUtils2.setKeyHash receives the key hash together with the same key
                    // setter and update block that other nodes pass to NodeUtils directly.
                    StringUtils2.setKeyHash(hashCode1, composer, setCompositionKey, composer, updateBlock);
                    NodeUtils.set(setModifier, composer, modifierValue2);
                    // Order fields are read once into locals; timeline, discount, tax and gateway
                    // fee are used only in the expanded breakdown.
                    String title = orderDetails.orderId;
                    List timeline = orderDetails.statusHistory;
                    double gatewayFee = orderDetails.paymentSurchargeFee;
                    double gst = orderDetails.taxTotal;
                    double discount = orderDetails.discountTotal;
                    String status = orderDetails.status;
                    double total = orderDetails.total;
                    AppComponents.labelText(title, 12.0f, this.colors.textMuted, null, composer, 48, 8);
                    AppColors appColors = this.colors;
                    String amount = Formats.money(total);
                    TextStyle amountStyle = TextStyles.sized(20, 6);
                    TextViews.text(amount, null, appColors.text, 0L, 0L, null, 0L, 0, false, 0, 0, amountStyle, composer, 0, 0, 131066);
                    // Closes the inner column, so the badge below becomes the row's second child.
                    composer.endNode();
                    String statusLabel = Formats.humanize(status);
                    TextTone tone;
                    // A switch on a String throws NullPointerException if status is null; unknown
                    // values such as "shipped" fall to Primary, while failed, refunded and
                    // cancelled share Destructive.
                    switch (status) {
                        case "completed":
                            tone = StatusTone.Success;
                            break;
                        case "failed":
                            tone = StatusTone.Destructive;
                            break;
                        case "refunded":
                            tone = StatusTone.Destructive;
                            break;
                        case "pending":
                            tone = StatusTone.Warning;
                            break;
                        case "delivered":
                            tone = StatusTone.Success;
                            break;
                        case "cancelled":
                            tone = StatusTone.Destructive;
                            break;
                        case "created":
                            tone = StatusTone.Warning;
                            break;
                        default:
                            tone = StatusTone.Primary;
                            break;
                    }
                    AppComponents.statusBadge(statusLabel, tone, composer, 0, 12);
                    // Closes the outer row; everything after this is emitted into the caller's
                    // column below it.
                    composer.endNode();
                    // Creation date and humanized payment method are joined with a middle dot.
                    AppComponents.mutedText(Formats.date(orderDetails.createdAt) + " \u00b7 " + Formats.humanize(orderDetails.paymentMethod), 12.5f, null, 0L, composer, 48, 12);
                    String manualNote = orderDetails.paymentManualStatus;
                    // Each branch opens a group with its own key and the shared
                    // endReplaceableGroup closes either one, keeping state stable when the manual
                    // status appears or disappears.
                    if (manualNote == null) {
                        composer.startReplaceableGroup(1615378087);
                    } else {
                        composer.startReplaceableGroup(1615378088);
                        AppComponents.mutedText("Manual payment: ".concat(Formats.humanize(manualNote)), 12.5f, null, 0L, composer, 48, 12);
                    }
                    composer.endReplaceableGroup();
                    // One row per item as "name × quantity" with the formatted subtotal; an empty
                    // item list still opens and closes this group.
                    composer.startReplaceableGroup(-502077655);
                    for (OrderItem orderItem : (List<OrderItem>) orderDetails.items) {
                        SummaryRows.row(orderItem.name + " \u00d7 " + orderItem.quantity, Formats.money(orderItem.subtotal), false, composer, 0, 4);
                    }
                    composer.endReplaceableGroup();
                    // Expanded shows the cost breakdown and tracking details; collapsed shows only
                    // a tap hint in the primary colour.
                    if (this.expanded) {
                        composer.startReplaceableGroup(1615625437);
                        AppComponents.divider(null, composer, 0);
                        SummaryRows.row("Subtotal", Formats.money(orderDetails.subtotal), false, composer, 6, 4);
                        // Discount appears only when strictly positive and is prefixed with a
                        // minus sign, so a discount of 50 shows as "−" followed by money(50); zero
                        // or negative values are left out.
                        if (discount > 0.0d) {
                            composer.startReplaceableGroup(-502069610);
                            SummaryRows.row("Discount", "\u2212".concat(Formats.money(discount)), false, composer, 6, 4);
                        } else {
                            composer.startReplaceableGroup(1615767014);
                        }
                        composer.endReplaceableGroup();
                        // GST and the gateway fee follow the same rule: shown only when greater
                        // than zero, while shipping is always shown, even at zero.
                        if (gst > 0.0d) {
                            composer.startReplaceableGroup(-502066586);
                            SummaryRows.row("GST", Formats.money(gst), false, composer, 6, 4);
                        } else {
                            composer.startReplaceableGroup(1615845382);
                        }
                        composer.endReplaceableGroup();
                        SummaryRows.row("Shipping", Formats.money(orderDetails.shippingFee), false, composer, 6, 4);
                        if (gatewayFee > 0.0d) {
                            composer.startReplaceableGroup(-502061671);
                            SummaryRows.row("Gateway fee", Formats.money(gatewayFee), false, composer, 6, 4);
                        } else {
                            composer.startReplaceableGroup(1616016006);
                        }
                        composer.endReplaceableGroup();
                        // The total row passes true, unlike every other summary row, and uses
                        // different flags (390, 0).
                        SummaryRows.row("Total", Formats.money(total), true, composer, 390, 0);
                        String awb = orderDetails.awb;
                        if (awb == null) {
                            composer.startReplaceableGroup(1616109315);
                        } else {
                            composer.startReplaceableGroup(1616109316);
                            // Each tracking line is shown only when its field is non-null, using
                            // paired group keys as for the manual status.
                            AppComponents.labelText("AWB ".concat(awb), 12.5f, 0L, null, composer, 48, 12);
                        }
                        composer.endReplaceableGroup();
                        String courier = orderDetails.courierName;
                        if (courier == null) {
                            composer.startReplaceableGroup(1616176554);
                        } else {
                            composer.startReplaceableGroup(1616176555);
                            String eta = orderDetails.etd;
                            // The ETA suffix is added only when etd is non-null, giving "Courier:
                            // " plus the courier name plus " · ETA " plus the etd value, or just
                            // the first two parts otherwise.
                            AppComponents.mutedText(StringUtils2.join("Courier: ", courier, eta != null ? " \u00b7 ETA ".concat(eta) : ""), 12.5f, null, 0L, composer, 48, 12);
                        }
                        composer.endReplaceableGroup();
                        Address address = orderDetails.address;
                        if (address == null) {
                            composer.startReplaceableGroup(1616293486);
                        } else {
                            composer.startReplaceableGroup(1616293487);
                            AppComponents.mutedText("Ship to: ".concat(address.summary()), 12.5f, null, 0L, composer, 48, 12);
                        }
                        composer.endReplaceableGroup();
                        // An empty timeline still opens and closes a group with its own key, so
                        // both outcomes balance the same way.
                        if (!timeline.isEmpty()) {
                            composer.startReplaceableGroup(1616411225);
                            AppComponents.sectionTitle("Timeline", 0L, composer, 6);
                            Iterator it = timeline.iterator();
                            while (it.hasNext()) {
                                OrderStatusEntry event = (OrderStatusEntry) it.next();
                                // Each status entry gets its own padded column node, reusing the
                                // setters captured earlier.
                                Modifier eventPadding = Modifiers.paddingEdges(baseModifier, 4.0f, 0.0f, 0.0f, 14);
                                MeasurePolicy eventPolicy = ColumnPolicies.create(arrangement, horizontal, composer, 0);
                                int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                                CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                                Modifier modifierValue3 = ComposedModifierKt.materializeModifier(composer, eventPadding);
                                composer.startNode();
                                if (composer.getInserting()) {
                                    composer.createNode(constructor);
                                } else {
                                    composer.useNode();
                                }
                                NodeUtils.set(setPolicy, composer, eventPolicy);
                                NodeUtils.set(setDensity, composer, localMap3);
                                Integer integer2 = hashCode2;
                                NodeUtils.set(setCompositionKey, composer, integer2);
                                NodeUtils.update(composer, updateBlock);
                                NodeUtils.set(setModifier, composer, modifierValue3);
                                String eventStatus = Formats.humanize(event.status);
                                TextStyle eventStyle = TextStyles.styled(13.0f, FontWeights.emphasis, 0.0F, 4);
                                TextViews.text(eventStatus, null, appColors.text, 0L, 0L, null, 0L, 0, false, 0, 0, eventStyle, composer, 0, 0, 131066);
                                String note = event.note;
                                // A blank note becomes null so filterNotNull drops it; an entry
                                // with note "Packed" shows "Packed · " plus the formatted time,
                                // and one with a blank note shows only the time.
                                if (StringsKt.isBlank(note)) {
                                    note = null;
                                }
                                AppComponents.mutedText(CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{note, Formats.dateTime(event.at)}), " \u00b7 ", "", "", -1, "...", null), 12.0f, null, 0L, composer, 48, 12);
                                // Closes this entry's column before the next one starts.
                                composer.endNode();
                            }
                            // Ends the timeline group opened when the list is non-empty.
                            composer.endReplaceableGroup();
                        } else {
                            composer.startReplaceableGroup(1616854246);
                            composer.endReplaceableGroup();
                        }
                        // Ends the group opened for the expanded breakdown.
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(1616873125);
                        AppComponents.mutedText("Tap for details and tracking", 12.0f, null, appColors.primary, composer, 54, 4);
                        composer.endReplaceableGroup();
                    }
                    // A zero-size spacer ends the card content in both the expanded and the
                    // collapsed case.
                    NodeUtils.spacer(composer, SizeModifiers.size(baseModifier, 0.0f));
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Builds the FAQ variant (0); note the argument order differs from the order constructor, with
     * the flag coming first.
     */
    public OrderDetailsLambda(boolean expanded, Faq section, AppColors appColors) {
        this.variant = 0;
        this.expanded = expanded;
        this.model = section;
        this.colors = appColors;
    }
}
