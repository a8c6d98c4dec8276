/*
 * Packs several composable or callback bodies into one Function2, with caseIndex choosing the body
 * and up to three captured objects as its inputs. Each constructor fixes caseIndex and fills the
 * captured slots: the address form uses 3, the product card uses 7, and the generic constructors
 * take the index from the caller. invoke casts the captured objects to the types its branch
 * expects. Most branches treat arg1 as the Composer and arg2 as change flags, but case 6 treats
 * arg1 as a Float drag value. Every branch returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
    public final Object captured2;
    public final Object captured1;
    public final Object captured3;
    /**
     * Selects the switch branch in invoke. Any value outside 0 to 6 falls through to the
     * product-card branch, so 7 and unexpected indexes behave the same.
     */
    public final int caseIndex;

    /**
     * The address goes to captured2 and the modifier to captured1, which is how case 3 reads them
     * back.
     */
    public ComposableLambda2(Address address, OnValueChange onValueChange, Modifier modifier, int mask) {
        this.caseIndex = 3;
        this.captured2 = address;
        this.captured3 = onValueChange;
        this.captured1 = modifier;
    }

    /**
     * The product goes to captured2, the modifier to captured1 and the action to captured3,
     * matching the default branch.
     */
    public ComposableLambda2(Product product, Modifier modifier, Action0 action, int mask) {
        this.caseIndex = 7;
        this.captured2 = product;
        this.captured1 = modifier;
        this.captured3 = action;
    }

    /**
     * Stores the three objects in order. The caller's caseIndex must match the casts its branch
     * applies, or invoke throws ClassCastException.
     */
    public ComposableLambda2(Object first, Object second, ModifierMarker third, int mask, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured1 = first;
        this.captured2 = second;
        this.captured3 = third;
    }

    public ComposableLambda2(Object first, Object second, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured1 = first;
        this.captured2 = second;
        this.captured3 = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int caseIndex = this.caseIndex;
        // Compared with rememberedValue results below to detect a slot where nothing has been
        // remembered yet.
        Object empty = ComposerEmptyHolder.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object captured3 = this.captured3;
        Object captured1 = this.captured1;
        Object captured2 = this.captured2;
        switch (caseIndex) {
            case 0: {
                Modifier modifier = (Modifier) captured1;
                MutableState state = (MutableState) captured2;
                Function2 contentLambda = (Function2) captured3;
                Composer composer = (Composer) arg1;
                int flags = (Integer) arg2;
                // The low two bits of flags report whether parameters changed; (flags & 3) == 2
                // means unchanged, so the composer may skip the body. In that case skipToGroupEnd
                // keeps its position consistent.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Object callback = composer.rememberedValue();
                    // The StateSetter is created once and remembered, so later recompositions
                    // reuse the same callback object.
                    if (callback == empty) {
                        callback = new StateSetter(state, 19);
                        composer.updateRememberedValue(callback);
                    }

                    Modifier boxModifier = MapBuilders.withCallback(modifier, (OnValueChange) callback);
                    MeasurePolicy measurePolicy = ThemeCompose.boxPolicy(Alignments.topStart, true);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier composed = Constants2.composed(composer, boxModifier);
                    Function0 constructor = NodeOps.constructor;
                    // Emits a layout node: a new node is created while inserting, otherwise the
                    // existing one is reused. The setters below then push measure policy, locals,
                    // key hash and modifier into the node before the child content is composed.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    NodeUtils.setNodeValue(NodeOps.setProvided, composer, measurePolicy);
                    NodeUtils.setNodeValue(NodeOps.setLocals, composer, locals);
                    Integer hash = hashCode;
                    NodeUtils.setNodeValue(NodeOps.setHash, composer, hash);
                    NodeUtils.applyNode(composer, NodeOps.initialize);
                    NodeUtils.setNodeValue(NodeOps.setModifier, composer, composed);
                    // The child content composes inside this node, with 0 as its change flags.
                    contentLambda.invoke(composer, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 1: {
                NotificationItem item = (NotificationItem) captured1;
                Action0 firstAction = (Action0) captured2;
                Action0 secondAction = (Action0) captured3;
                Composer composer = (Composer) arg1;
                // Cases 1 to 4 and the default ignore arg2 and delegate to another composable,
                // passing flags built by changedFlags.
                ReleaseUtils.drawNotification(item, firstAction, secondAction, composer, ComposerUtils.changedFlags(1));
                return unit;
            }
            case 2: {
                Modifier modifier = (Modifier) captured1;
                TextFieldSelectionManager viewModel = (TextFieldSelectionManager) captured2;
                Function2 contentLambda = (Function2) captured3;
                Composer composer = (Composer) arg1;
                Listener.bind(modifier, viewModel, contentLambda, composer, ComposerUtils.changedFlags(385));
                return unit;
            }
            case 3: {
                Address address = (Address) captured2;
                OnValueChange onValueChange = (OnValueChange) captured3;
                Modifier modifier = (Modifier) captured1;
                Composer composer = (Composer) arg1;
                StateCodes.AddressForm(address, onValueChange, modifier, composer, ComposerUtils.changedFlags(49));
                return unit;
            }
            case 4: {
                BubbleModel bubble = (BubbleModel) captured1;
                Action0 firstAction = (Action0) captured2;
                Action0 secondAction = (Action0) captured3;
                Composer composer = (Composer) arg1;
                ChatScreensKt.messageBubble(bubble, firstAction, secondAction, composer, ComposerUtils.changedFlags(1));
                return unit;
            }
            case 5: {
                String reportType = (String) captured1;
                MutableState selectedReason = (MutableState) captured2;
                MutableState details = (MutableState) captured3;
                Composer composer = (Composer) arg1;
                int flags = (Integer) arg2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // A full-width, vertically scrollable column whose children are spaced 8
                    // apart.
                    Modifier modifier = CoroutineUtils.verticalScroll(Listener.fillMaxWidth(1, 0.0F), CoroutineUtils.rememberScrollState(composer), true);
                    ColumnMeasurePolicy measurePolicy = ShapeDefaults.create(new SpacedArrangement(8.0F, true, new IndexedLambda(3)), Alignments.start, composer, 6);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier composed = Constants2.composed(composer, modifier);
                    Function0 constructor = NodeOps.constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    NodeUtils.setNodeValue(NodeOps.setProvided, composer, measurePolicy);
                    NodeUtils.setNodeValue(NodeOps.setLocals, composer, locals);
                    Integer hash = hashCode;
                    NodeUtils.setNodeValue(NodeOps.setHash, composer, hash);
                    NodeUtils.applyNode(composer, NodeOps.initialize);
                    NodeUtils.setNodeValue(NodeOps.setModifier, composer, composed);
                    // The text shown depends on whether reportType equals "message".
                    AppComponents.drawLabelRow(reportType.equals("message")
                            ? "The message text on your screen is sent with your report so our team can review it."
                            : "Tell us what's wrong. They aren't told who reported them.", 13.0F, null, 0L, composer, 48,
                            12);
                    // The option loop runs inside its own replace group, closed by
                    // endReplaceGroup, so the varying number of rows stays bracketed.
                    composer.startReplaceGroup(1962815971);
                    for (ReportOption option : (List<ReportOption>) ReportCatalog.options) {
                        String label = option.label;
                        // A row is marked selected when the stored reason string equals the
                        // option's value.
                        boolean isSelected = Objects2.equal((String) selectedReason.getValue(), option.value);
                        // The select callback is rebuilt only when the option object changed since
                        // the last composition; otherwise the remembered one is reused.
                        boolean changed = composer.changed(option);
                        Object onSelect = composer.rememberedValue();
                        if (changed || onSelect == empty) {
                            onSelect = new SelectOptionAction(option, selectedReason, 1);
                            composer.updateRememberedValue(onSelect);
                        }

                        PaymentUiKt.PaymentOptionRow(label, isSelected, (Action0) onSelect, composer, 0);
                    }

                    composer.endReplaceGroup();
                    String value = (String) details.getValue();
                    // Remembered once; it wraps the same details state whose current value feeds
                    // the field.
                    Object onValueChange = composer.rememberedValue();
                    if (onValueChange == empty) {
                        onValueChange = new StateSetter(details, 1);
                        composer.updateRememberedValue(onValueChange);
                    }

                    AppComponents.drawTextField(value, (OnValueChange) onValueChange, null, "More details (optional)", null, null, 0, false, false, 2, false,
                            false, null, composer, 905972784, 0, 15604);
                    // Closes the column node opened by startReusableNode above; the two calls must
                    // pair.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 6: {
                DragState dragState = (DragState) captured1;
                Scroller scroller = (Scroller) captured2;
                FlingState flingState = (FlingState) captured3;
                float value = (Float) arg1;
                // Turns the change since the last recorded offset into the scroller's scroll delta
                // and lets the fling scroller step it at its current velocity. The consumed amount
                // is then added to dragState.offset, so the next call measures from there.
                long scrollDelta = scroller.toLong(scroller.toScroll(value - dragState.offset));
                Scroller flingScroller = flingState.scroller;
                float consumed = scroller.toScroll(scroller.toFloat(flingScroller.step(flingScroller.currentVelocity, scrollDelta, 1)));
                dragState.offset += consumed;
                return unit;
            }
            default: {
                Product product = (Product) captured2;
                Modifier modifier = (Modifier) captured1;
                Action0 action = (Action0) captured3;
                Composer composer = (Composer) arg1;
                SequenceUtils.productCard(product, modifier, action, composer, ComposerUtils.changedFlags(9));
                return unit;
            }
        }
    }
}
