package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One of two renderers selected by variant. Each invocation takes a content scope, a composer and
 * an Integer flags word, and always returns UnitValue.INSTANCE.
 */
public final class OrderDetailsLambda implements TriFunction {
    // 0 renders an expandable section header, 1 renders an order card
    public final int variant;
    public final Object model;
    public final boolean expanded;
    public final AppColors colors;

    /**
     * Builds the order-card renderer (variant 1).
     */
    public OrderDetailsLambda(OrderDetails orderDetails, boolean expanded, AppColors appColors) {
        this.variant = 1;
        this.model = orderDetails;
        this.expanded = expanded;
        this.colors = appColors;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        BaseModifier baseModifier = BaseModifier.EMPTY;
        switch (this.variant) {
            case 0: {
                ExpandableSection section = (ExpandableSection) this.model;
                ContentScope contentScope = (ContentScope) scopeArg;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                contentScope.getClass();
                // When bits 1 and 2 of the flags are both clear, the caller has not said whether
                // the scope changed, so ask the composer. It sets 4 for changed and 2 for
                // unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(contentScope) ? 4 : 2;
                }
                // Work is skipped only when the bits under mask 19 equal 18 and the composer
                // agrees. For example, flags 18 means nothing relevant changed, so it returns via
                // skipToGroupEnd.
                if (!composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    composer.skipToGroupEnd();
                } else {
                    VerticalAlignment vertical = Alignments.vertical;
                    RowMeasure rowPolicy = RowLayout.measurePolicy(Arrangements.horizontal, vertical, composer, 48);
                    int hashCode = Long.hashCode(composer.compositionKey);
                    LocalValues localMap = composer.currentLocals();
                    UiModifier modifierValue = ModifierSupport.materialize(composer, baseModifier);
                    UiNode.companion.getClass();
                    NodeFactory constructor = NodeKt.constructor;
                    composer.startNode();
                    // While inserting, a fresh node is created. Otherwise the existing node is
                    // reused, so the setters below only update it.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUtils.set(NodeKt.setMeasurePolicy, composer, rowPolicy);
                    NodeUtils.set(NodeKt.setLocals, composer, localMap);
                    Integer integer = hashCode;
                    NodeUtils.set(NodeKt.setCompositeKey, composer, integer);
                    // The composite key is set before the modifier, in the same order as the other
                    // node blocks in this file.
                    NodeUtils.update(composer, NodeKt.updateKey);
                    NodeUtils.set(NodeKt.setModifier, composer, modifierValue);
                    String title = section.title;
                    TextAppearance titleStyle = TextStyles.styled(15.0f, FontWeights.emphasis, 0.0F, 4);
                    long titleColor = this.colors.text;
                    // The weight of 1 with fill true lets the title take all remaining row width,
                    // which pushes the chevron to the end.
                    TextViews.text(title, new WeightModifier(1.0f, true), titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131064);
                    boolean expanded = this.expanded;
                    VectorIcon icon;
                    if (expanded) {
                        icon = ComposeSupport.expandLessIcon;
                        // The icon is built lazily on first need and stored in a static field.
                        // Later expansions reuse the same instance rather than building a new path
                        // on every recomposition.
                        if (icon == null) {
                            // builds the upward chevron once and caches it
                            VectorIconBuilder builder = new VectorIconBuilder("Outlined.ExpandLess", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorDefaults.fillType;
                            SolidBrush brush = new SolidBrush(Colors.defaultColor);
                            ArrayList path = new ArrayList<>(32);
                            path.add(new PathMove(12.0f, 8.0f));
                            path.add(new PathRelativeLine(-6.0f, 6.0f));
                            path.add(new PathRelativeLine(1.41f, 1.41f));
                            path.add(new PathLine(12.0f, 10.83f));
                            path.add(new PathRelativeLine(4.59f, 4.58f));
                            path.add(new PathLine(18.0f, 14.0f));
                            path.add(new PathRelativeLine(-6.0f, -6.0f));
                            path.add(PathClose.CLOSE);
                            VectorIconBuilder.addPath(builder, path, 0, brush);
                            icon = builder.build();
                            ComposeSupport.expandLessIcon = icon;
                        }
                    } else {
                        icon = ExpandIcons.expandMore();
                    }
                    IconView.icon(icon, null, null, this.colors.subtle, composer, 48, 4);
                    // Closes the row node opened above. This must happen before the animated body
                    // starts, so the body is laid out outside the row.
                    composer.endGroup(true);
                    // The animated visibility gets the low scope bits (mask 0xe) of the incoming
                    // flags, combined with 0x180000. The lambda key is a fixed number, so it must
                    // stay stable across recompositions.
                    AnimatedVisibilities.show(contentScope, expanded, null, null, null, null,
                            ComposeSupport.rememberLambda(-62335582, new CardContentLambda(5, section), composer), composer,
                            intValue & 0xe | 0x180000, 30);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                OrderDetails orderDetails = (OrderDetails) this.model;
                ContentScope contentScope = (ContentScope) scopeArg;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                HorizontalAlignment horizontal = Alignments.horizontal;
                VerticalArrangement arrangement = Arrangements.vertical;
                contentScope.getClass();
                // Same skip test as the header variant, but with mask 17 and expected value 16.
                // This variant never queries whether the scope changed.
                if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    VerticalAlignment vertical = Alignments.vertical;
                    RowMeasure rowPolicy = RowLayout.measurePolicy(Arrangements.horizontal, vertical, composer, 48);
                    int hashCode = Long.hashCode(composer.compositionKey);
                    LocalValues localMap = composer.currentLocals();
                    UiModifier modifierValue = ModifierSupport.materialize(composer, baseModifier);
                    UiNode.companion.getClass();
                    NodeFactory constructor = NodeKt.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSlot setPolicy = NodeKt.setMeasurePolicy;
                    NodeUtils.set(setPolicy, composer, rowPolicy);
                    NodeSlot setDensity = NodeKt.setLocals;
                    NodeUtils.set(setDensity, composer, localMap);
                    Integer integer = hashCode;
                    NodeSlot setCompositionKey = NodeKt.setCompositeKey;
                    NodeUtils.set(setCompositionKey, composer, integer);
                    NodeUpdate updateBlock = NodeKt.updateKey;
                    NodeUtils.update(composer, updateBlock);
                    NodeSlot setModifier = NodeKt.setModifier;
                    NodeUtils.set(setModifier, composer, modifierValue);
                    WeightModifier weight = new WeightModifier(1.0f, true);
                    // An inner column, weighted to fill the row, holds the title and amount. The
                    // status badge sits outside it, to its right.
                    ColumnMeasure columnPolicy = ColumnLayout.measurePolicy(arrangement, horizontal, composer, 0);
                    int hashCode1 = Long.hashCode(composer.compositionKey);
                    LocalValues localMap2 = composer.currentLocals();
                    UiModifier modifierValue2 = ModifierSupport.materialize(composer, weight);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUtils.set(setPolicy, composer, columnPolicy);
                    NodeUtils.set(setDensity, composer, localMap2);
                    SharedCalls.applyCompositeKey(hashCode1, composer, setCompositionKey, composer, updateBlock);
                    NodeUtils.set(setModifier, composer, modifierValue2);
                    String title = orderDetails.title;
                    List timeline = orderDetails.timeline;
                    double gatewayFee = orderDetails.gatewayFee;
                    double gst = orderDetails.gst;
                    double discount = orderDetails.discount;
                    String status = orderDetails.status;
                    double total = orderDetails.total;
                    AppComponents.labelText(title, 12.0f, this.colors.subtle, null, composer, 48, 8);
                    AppColors appColors = this.colors;
                    String amount = Formats.money(total);
                    TextAppearance amountStyle = TextStyles.sized(20, 6);
                    TextViews.text(amount, null, appColors.text, 0L, 0L, null, 0L, 0, false, 0, 0, amountStyle, composer, 0, 0, 131066);
                    // Ends the inner column. The badge that follows is a sibling of the column
                    // within the row.
                    composer.endGroup(true);
                    String statusLabel = Formats.humanize(status);
                    StatusTone tone;
                    // The tone comes from the raw status string. Completed and delivered map to
                    // Success. Failed, refunded and cancelled map to Destructive. Pending and
                    // created map to Warning. Any other value, including an unknown one, falls
                    // back to Primary. A null status would throw here.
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
                    // Ends the outer row that holds the title, amount and badge.
                    composer.endGroup(true);
                    AppComponents.mutedText(Formats.date(orderDetails.createdAt) + " \u00b7 " + Formats.humanize(orderDetails.paymentMethod), 12.5f, null, 0L, composer, 48, 12);
                    String manualNote = orderDetails.manualPaymentNote;
                    // Each optional field opens a group with its own key in both branches. Empty
                    // and present states then occupy distinct, matched group slots.
                    if (manualNote == null) {
                        composer.startReplaceableGroup(1615378087);
                    } else {
                        composer.startReplaceableGroup(1615378088);
                        AppComponents.mutedText("Manual payment: ".concat(Formats.humanize(manualNote)), 12.5f, null, 0L, composer, 48, 12);
                    }
                    composer.endGroup(false);
                    // A single group wraps all item rows. With an empty items list, the group is
                    // opened and closed with nothing inside it.
                    composer.startReplaceableGroup(-502077655);
                    for (OrderItem orderItem : (List<OrderItem>) orderDetails.items) {
                        SummaryRows.row(orderItem.name + " \u00d7 " + orderItem.quantity, Formats.money(orderItem.price), false, composer, 0, 4);
                    }
                    composer.endGroup(false);
                    if (this.expanded) {
                        composer.startReplaceableGroup(1615625437);
                        AppComponents.divider(null, composer, 0);
                        SummaryRows.row("Subtotal", Formats.money(orderDetails.subtotal), false, composer, 6, 4);
                        // Discount, GST and gateway fee rows appear only for strictly positive
                        // amounts. Zero and negative values are hidden. Subtotal, shipping and
                        // total always show.
                        if (discount > 0.0d) {
                            composer.startReplaceableGroup(-502069610);
                            // The discount uses a Unicode minus sign as a prefix. For example,
                            // 50.0 is shown as the minus sign followed by the money format of
                            // 50.0.
                            SummaryRows.row("Discount", "\u2212".concat(Formats.money(discount)), false, composer, 6, 4);
                        } else {
                            composer.startReplaceableGroup(1615767014);
                        }
                        composer.endGroup(false);
                        if (gst > 0.0d) {
                            composer.startReplaceableGroup(-502066586);
                            SummaryRows.row("GST", Formats.money(gst), false, composer, 6, 4);
                        } else {
                            composer.startReplaceableGroup(1615845382);
                        }
                        composer.endGroup(false);
                        SummaryRows.row("Shipping", Formats.money(orderDetails.shipping), false, composer, 6, 4);
                        if (gatewayFee > 0.0d) {
                            composer.startReplaceableGroup(-502061671);
                            SummaryRows.row("Gateway fee", Formats.money(gatewayFee), false, composer, 6, 4);
                        } else {
                            composer.startReplaceableGroup(1616016006);
                        }
                        composer.endGroup(false);
                        // The true flag marks the total row for emphasis, unlike the other summary
                        // rows.
                        SummaryRows.row("Total", Formats.money(total), true, composer, 390, 0);
                        String awb = orderDetails.awb;
                        if (awb == null) {
                            composer.startReplaceableGroup(1616109315);
                        } else {
                            composer.startReplaceableGroup(1616109316);
                            AppComponents.labelText("AWB ".concat(awb), 12.5f, 0L, null, composer, 48, 12);
                        }
                        composer.endGroup(false);
                        String courier = orderDetails.courier;
                        if (courier == null) {
                            composer.startReplaceableGroup(1616176554);
                        } else {
                            composer.startReplaceableGroup(1616176555);
                            String eta = orderDetails.eta;
                            // The ETA is appended only when present. With courier "X" and no ETA,
                            // the text is just "Courier: X".
                            AppComponents.mutedText(SharedCalls.concat("Courier: ", courier, eta != null ? " \u00b7 ETA ".concat(eta) : ""), 12.5f, null, 0L, composer, 48, 12);
                        }
                        composer.endGroup(false);
                        Address address = orderDetails.address;
                        if (address == null) {
                            composer.startReplaceableGroup(1616293486);
                        } else {
                            composer.startReplaceableGroup(1616293487);
                            AppComponents.mutedText("Ship to: ".concat(address.summary()), 12.5f, null, 0L, composer, 48, 12);
                        }
                        composer.endGroup(false);
                        // The timeline heading and events appear only when the list is non-empty.
                        // The empty case still opens and closes its own keyed group.
                        if (!timeline.isEmpty()) {
                            composer.startReplaceableGroup(1616411225);
                            AppComponents.sectionTitle("Timeline", 0L, composer, 6);
                            Iterator it = timeline.iterator();
                            while (it.hasNext()) {
                                TimelineEvent event = (TimelineEvent) it.next();
                                UiModifier eventPadding = PaddingModifiers.padding(baseModifier, 4.0f, 0.0f, 0.0f, 14);
                                ColumnMeasure eventPolicy = ColumnLayout.measurePolicy(arrangement, horizontal, composer, 0);
                                int hashCode2 = Long.hashCode(composer.compositionKey);
                                LocalValues localMap3 = composer.currentLocals();
                                UiModifier modifierValue3 = ModifierSupport.materialize(composer, eventPadding);
                                composer.startNode();
                                if (composer.inserting) {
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
                                TextAppearance eventStyle = TextStyles.styled(13.0f, FontWeights.emphasis, 0.0F, 4);
                                TextViews.text(eventStatus, null, appColors.text, 0L, 0L, null, 0L, 0, false, 0, 0, eventStyle, composer, 0, 0, 131066);
                                String note = event.note;
                                // A blank note is treated as absent, so that only the timestamp is
                                // joined. This avoids a leading separator.
                                if (TextChecks.isBlank(note)) {
                                    note = null;
                                }
                                // The filter drops the null note, so the separator appears only
                                // when both parts exist.
                                AppComponents.mutedText(CollectionText.join(ArrayFilters.nonNulls(new String[]{note, Formats.dateTime(event.timestamp)}), " \u00b7 ", null, null, null, 62), 12.0f, null, 0L, composer, 48, 12);
                                composer.endGroup(true);
                            }
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(1616854246);
                            composer.endGroup(false);
                        }
                        // Closes the expanded-details group opened at 1615625437.
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(1616873125);
                        AppComponents.mutedText("Tap for details and tracking", 12.0f, null, appColors.hint, composer, 54, 4);
                        composer.endGroup(false);
                    }
                    // A zero-size spacer ends the card column.
                    NodeUtils.spacer(composer, SizeModifiers.size(baseModifier, 0.0f));
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Builds the section-header renderer (variant 0). The section's own content is passed into the
     * animated body, not rendered here.
     */
    public OrderDetailsLambda(boolean expanded, ExpandableSection section, AppColors appColors) {
        this.variant = 0;
        this.expanded = expanded;
        this.model = section;
        this.colors = appColors;
    }
}
