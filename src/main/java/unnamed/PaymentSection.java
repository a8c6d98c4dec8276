/*
 * Draws the payment block of a checkout column as a composable lambda, in one of two modes. Mode 0
 * serves a ServicePackage booking and mode 1 serves a UserProfile order. invoke shows a heading
 * and a status hint. It then shows a selectable row per (key, label) option, a reference-and-note
 * form when "manual" is chosen, a coupon field and one action button. Every user input lives in
 * MutableState objects shared with the caller: the row and field callbacks write into them, and
 * the click action receives the same states. Callbacks are cached in composer slots, so unchanged
 * inputs reuse the same objects across recompositions.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class PaymentSection implements Function3 {
    /**
     * 0 from the ServicePackage constructor and 1 from the UserProfile constructor; invoke sends
     * any non-zero value to the order branch.
     */
    public final int mode;
    public final PaymentConfig paymentConfig;
    /**
     * Pairs of (method key, display label), one row each. When empty, the button is disabled, and
     * the unavailable hint shows once paymentConfig is loaded.
     */
    public final List paymentOptions;
    /**
     * A ServicePackage in mode 0 and a UserProfile in mode 1, cast in invoke by mode.
     */
    public final Object details;
    public final AppServices accountViewModel;
    public final CoroutineScope coroutineScope;
    public final Activity activity;
    /**
     * Holds the chosen method key as a String. It is compared with each option key and with
     * "manual". Mode 1 calls getClass on it, so a null value there throws NullPointerException.
     */
    public final MutableState selectedMethod;
    public final MutableState manualReference;
    public final MutableState manualNote;
    public final MutableState couponCode;
    /**
     * Boolean state passed to the action button as its submitting argument; the click action
     * receives it too.
     */
    public final MutableState isSubmitting;
    /**
     * This and the next two states are only handed to the click action; invoke never reads them.
     */
    public final MutableState firstSubmitState;
    public final MutableState secondSubmitState;
    public final MutableState thirdSubmitState;
    /**
     * A MutableState in mode 0 and an ArrayList in mode 1; only the matching click action receives
     * it.
     */
    public final Object payload;

    /**
     * The order variant (mode 1), which takes a UserProfile and an ArrayList payload.
     */
    public PaymentSection(PaymentConfig paymentConfig, List paymentOptions, AppServices accountViewModel, CoroutineScope coroutineScope, UserProfile details, ArrayList payload, Activity activity, MutableState selectedMethod, MutableState manualReference, MutableState manualNote, MutableState couponCode, MutableState isSubmitting, MutableState firstSubmitState, MutableState secondSubmitState, MutableState thirdSubmitState) {
        this.mode = 1;
        this.paymentConfig = paymentConfig;
        this.paymentOptions = paymentOptions;
        this.accountViewModel = accountViewModel;
        this.coroutineScope = coroutineScope;
        this.details = details;
        this.payload = payload;
        this.activity = activity;
        this.selectedMethod = selectedMethod;
        this.manualReference = manualReference;
        this.manualNote = manualNote;
        this.couponCode = couponCode;
        this.isSubmitting = isSubmitting;
        this.firstSubmitState = firstSubmitState;
        this.secondSubmitState = secondSubmitState;
        this.thirdSubmitState = thirdSubmitState;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Modifier arrangements = Arrangements.modifier;
        Object empty = ComposerEmptyHolder.EMPTY;
        Object payload = this.payload;
        Object details = this.details;
        List list = this.paymentOptions;
        switch (mode) {
            case 0: {
                ServicePackage booking = (ServicePackage) details;
                MutableState payloadState = (MutableState) payload;
                ColumnScope boxScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boxScope.getClass();
                // Masking 0x11 and comparing with 16 gives false only when bit 4 is set and bit 0
                // is clear, for example changed = 16. The composer then decides, using bit 0,
                // whether to run the body or fall through to skipToGroupEnd.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    AppComponents.drawSizedText("Payment", 18, 0L, composer, 54);
                    PaymentConfig paymentConfig = this.paymentConfig;
                    // The null check comes first, so a missing config shows the loading hint even
                    // when the option list is also empty. The final branch opens an empty group,
                    // so that each of the three cases emits exactly one group.
                    if (paymentConfig == null) {
                        composer.startReplaceGroup(-651903635);
                        AppComponents.drawHint("Loading payment options...", 13.0f, null, 0L, composer, 54, 12);
                        composer.endReplaceGroup();
                    } else if (list.isEmpty()) {
                        composer.startReplaceGroup(-651900874);
                        AppComponents.drawHint("Online payment is unavailable right now. Please contact us to book.", 13.0f, null, 0L, composer, 54, 12);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1266007844);
                        composer.endReplaceGroup();
                    }
                    // Wraps the rows in one group because their number follows the list size.
                    composer.startReplaceGroup(-651896944);
                    Iterator it = list.iterator();
                    MutableState selectedMethod;
                    // selectedMethod is reassigned before the exit test, so it also holds the
                    // field value after the loop ends, even for an empty list.
                    while (true) {
                        boolean hasNext = it.hasNext();
                        selectedMethod = this.selectedMethod;
                        if (!hasNext) {
                            break;
                        }
                        Pair feature = (Pair) it.next();
                        String key = (String) feature.getFirst();
                        String label = (String) feature.getSecond();
                        boolean isSelected = Objects2.areEqual(key, (String) selectedMethod.getValue());
                        // The row's select callback is rebuilt when the key at this slot differs
                        // from the last composition, or when nothing is remembered yet. Otherwise
                        // the cached one, bound to the old key, is reused.
                        boolean keyChanged = composer.changed(key);
                        Object onSelect = composer.rememberedValue();
                        if (keyChanged || onSelect == empty) {
                            onSelect = new StateActionLambda(key, selectedMethod, 1);
                            composer.updateRememberedValue(onSelect);
                        }
                        PaymentUiKt.PaymentOptionRow(label, isSelected, (Function0) onSelect, composer, 0);
                    }
                    composer.endReplaceGroup();
                    // The reference and note form appears only for the exact key "manual".
                    boolean isManual = Objects2.areEqual((String) selectedMethod.getValue(), "manual");
                    MutableState manualReference = this.manualReference;
                    MutableState manualNote = this.manualNote;
                    if (isManual) {
                        composer.startReplaceGroup(-651893137);
                        String reference = (String) manualReference.getValue();
                        Object onReferenceChange = composer.rememberedValue();
                        // Built only when the slot is empty; no input check invalidates it
                        // afterwards.
                        if (onReferenceChange == empty) {
                            onReferenceChange = new StateUpdateLambda(manualReference, 4);
                            composer.updateRememberedValue(onReferenceChange);
                        }
                        Function1 onValueChange = (Function1) onReferenceChange;
                        String note = (String) manualNote.getValue();
                        Object onNoteChange = composer.rememberedValue();
                        if (onNoteChange == empty) {
                            onNoteChange = new StateUpdateLambda(manualNote, 5);
                            composer.updateRememberedValue(onNoteChange);
                        }
                        PaymentUiKt.ManualPaymentForm(paymentConfig, reference, onValueChange, note, (Function1) onNoteChange, composer, 24960);
                    } else {
                        // Opens a group with no content so that, on either branch, the
                        // endReplaceGroup after it closes exactly one group.
                        composer.startReplaceGroup(1266227076);
                    }
                    composer.endReplaceGroup();
                    MutableState couponCode = this.couponCode;
                    String coupon = (String) couponCode.getValue();
                    Object onCouponChange = composer.rememberedValue();
                    if (onCouponChange == empty) {
                        onCouponChange = new StateUpdateLambda(couponCode, 6);
                        composer.updateRememberedValue(onCouponChange);
                    }
                    // The coupon field is drawn in every state, whatever the config or selection,
                    // and writes through its cached callback into couponCode.
                    AppComponents.drawTextField(coupon, (Function1) onCouponChange, null, "Coupon code (optional)", null, null, 0, false, false, 0, false, false, null, composer, 3120, 0, 16372);
                    String buttonText;
                    // A selection found in gatewayNames shows "Pay <formatted
                    // advancePayableRupees> advance"; any other key shows "Confirm booking".
                    if (PaymentGateway.gatewayNames.containsKey((String) selectedMethod.getValue())) {
                        buttonText = StringUtils2.join("Pay ", Formats.formatAmount(booking.pricing.advancePayableRupees), " advance");
                    } else {
                        buttonText = "Confirm booking";
                    }
                    MutableState isSubmitting = this.isSubmitting;
                    boolean submitting = (Boolean) isSubmitting.getValue();
                    // Depends only on the list being non-empty, not on the config having loaded or
                    // a method being chosen.
                    boolean enabled = !list.isEmpty();
                    Modifier modifier = Listener.fillMaxWidth(arrangements, 1.0f);
                    AppServices accountViewModel = this.accountViewModel;
                    // Non-short-circuit | makes every changedInstance check run on each pass,
                    // instead of stopping at the first true. The MutableState inputs are not
                    // checked here.
                    boolean configChanged = composer.changedInstance(accountViewModel) | composer.changedInstance(paymentConfig);
                    CoroutineScope coroutineScope = this.coroutineScope;
                    boolean inputsChanged = configChanged | composer.changedInstance(coroutineScope) | composer.changedInstance(booking);
                    Activity activity = this.activity;
                    boolean invalid = inputsChanged | composer.changedInstance(activity);
                    Object onClick = composer.rememberedValue();
                    // The click handler is rebuilt whenever one of its captured inputs changed.
                    if (invalid || onClick == empty) {
                        // The booking action captures paymentConfig and the payload state, in
                        // addition to the selection, manual fields, coupon and submit states
                        // shared with mode 1.
                        BookingConfirmAction action = new BookingConfirmAction(accountViewModel, paymentConfig, coroutineScope, this.firstSubmitState, this.secondSubmitState, this.thirdSubmitState, payloadState, selectedMethod, manualReference, isSubmitting, booking, activity, couponCode, manualNote);
                        composer.updateRememberedValue(action);
                        onClick = action;
                    }
                    // Uses the text chosen above, the enabled flag from the option list and the
                    // submitting flag from isSubmitting.
                    AppComponents.drawActionButton(buttonText, (Function0) onClick, modifier, null, null, enabled, submitting, true, null, composer, 12583296, 280);
                    return unit;
                }
                // Taken when shouldExecute returned false; nothing in the body is drawn.
                composer.skipToGroupEnd();
                return unit;
            }
            default: {
                // The order branch; its steps match the booking branch apart from the fee note,
                // the button text and the click action.
                UserProfile userProfile = (UserProfile) details;
                ArrayList arrayList = (ArrayList) payload;
                ColumnScope boxScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boxScope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    AppComponents.drawSizedText("Payment", 18, 0L, composer, 54);
                    PaymentConfig paymentConfig = this.paymentConfig;
                    if (paymentConfig == null) {
                        composer.startReplaceGroup(-1989991312);
                        AppComponents.drawHint("Loading payment options...", 13.0f, null, 0L, composer, 54, 12);
                        composer.endReplaceGroup();
                    } else if (list.isEmpty()) {
                        composer.startReplaceGroup(-1989988578);
                        AppComponents.drawHint("Online payment is unavailable right now.", 13.0f, null, 0L, composer, 54, 12);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1560031263);
                        composer.endReplaceGroup();
                    }
                    composer.startReplaceGroup(-1989985485);
                    Iterator it = list.iterator();
                    MutableState selectedMethod;
                    while (true) {
                        boolean hasNext = it.hasNext();
                        selectedMethod = this.selectedMethod;
                        if (!hasNext) {
                            break;
                        }
                        Pair feature = (Pair) it.next();
                        String key = (String) feature.getFirst();
                        String label = (String) feature.getSecond();
                        boolean isSelected = Objects2.areEqual(key, (String) selectedMethod.getValue());
                        boolean keyChanged = composer.changed(key);
                        Object onSelect = composer.rememberedValue();
                        if (keyChanged || onSelect == empty) {
                            onSelect = new StateActionLambda(key, selectedMethod, 2);
                            composer.updateRememberedValue(onSelect);
                        }
                        PaymentUiKt.PaymentOptionRow(label, isSelected, (Function0) onSelect, composer, 0);
                    }
                    composer.endReplaceGroup();
                    // Only the order branch shows a fee note, for the current selection, between
                    // the option rows and the manual form.
                    PaymentUiKt.GatewayFeeNote(paymentConfig, (String) selectedMethod.getValue(), composer, 0);
                    boolean isManual = Objects2.areEqual((String) selectedMethod.getValue(), "manual");
                    MutableState manualReference = this.manualReference;
                    MutableState manualNote = this.manualNote;
                    if (isManual) {
                        composer.startReplaceGroup(-1989980238);
                        String reference = (String) manualReference.getValue();
                        Object onReferenceChange = composer.rememberedValue();
                        if (onReferenceChange == empty) {
                            onReferenceChange = new StateUpdateLambda(manualReference, 12);
                            composer.updateRememberedValue(onReferenceChange);
                        }
                        Function1 onValueChange = (Function1) onReferenceChange;
                        String note = (String) manualNote.getValue();
                        Object onNoteChange = composer.rememberedValue();
                        if (onNoteChange == empty) {
                            onNoteChange = new StateUpdateLambda(manualNote, 13);
                            composer.updateRememberedValue(onNoteChange);
                        }
                        PaymentUiKt.ManualPaymentForm(paymentConfig, reference, onValueChange, note, (Function1) onNoteChange, composer, 24960);
                    } else {
                        composer.startReplaceGroup(-1559767391);
                    }
                    composer.endReplaceGroup();
                    MutableState couponCode = this.couponCode;
                    String coupon = (String) couponCode.getValue();
                    Object onCouponChange = composer.rememberedValue();
                    if (onCouponChange == empty) {
                        onCouponChange = new StateUpdateLambda(couponCode, 14);
                        composer.updateRememberedValue(onCouponChange);
                    }
                    AppComponents.drawTextField(coupon, (Function1) onCouponChange, null, "Coupon code (optional)", null, null, 0, false, false, 0, false, false, null, composer, 3120, 0, 16372);
                    String methodKey = (String) selectedMethod.getValue();
                    methodKey.getClass();
                    // Example: a key absent from gatewayNames gives null here, and the button
                    // reads "Place order". A key present gives "Pay with " followed by its mapped
                    // name.
                    String gatewayName = (String) PaymentGateway.gatewayNames.get(methodKey);
                    String buttonText = gatewayName != null ? "Pay with ".concat(gatewayName) : "Place order";
                    MutableState isSubmitting = this.isSubmitting;
                    boolean submitting = (Boolean) isSubmitting.getValue();
                    boolean enabled = !list.isEmpty();
                    Modifier modifier = Listener.fillMaxWidth(arrangements, 1.0f);
                    AppServices accountViewModel = this.accountViewModel;
                    boolean accountChanged = composer.changedInstance(accountViewModel);
                    CoroutineScope coroutineScope = this.coroutineScope;
                    // Unlike the booking branch, the order action does not watch paymentConfig. It
                    // watches the user profile and the ArrayList payload instead.
                    boolean inputsChanged = accountChanged | composer.changedInstance(coroutineScope) | composer.changedInstance(userProfile) | composer.changedInstance(arrayList);
                    Activity activity = this.activity;
                    boolean invalid = inputsChanged | composer.changedInstance(activity);
                    Object onClick = composer.rememberedValue();
                    // The click handler is rebuilt whenever one of its captured inputs changed.
                    if (invalid || onClick == empty) {
                        // The order action receives no paymentConfig; it gets the profile and the
                        // ArrayList payload in its place.
                        OrderConfirmAction action = new OrderConfirmAction(accountViewModel, coroutineScope, this.firstSubmitState, this.secondSubmitState, this.thirdSubmitState, selectedMethod, manualReference, isSubmitting, userProfile, arrayList, activity, couponCode, manualNote);
                        composer.updateRememberedValue(action);
                        onClick = action;
                    }
                    AppComponents.drawActionButton(buttonText, (Function0) onClick, modifier, null, null, enabled, submitting, true, null, composer, 12583296, 280);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
        }
    }

    /**
     * The booking variant (mode 0), which takes a ServicePackage and a MutableState payload.
     */
    public PaymentSection(PaymentConfig paymentConfig, List paymentOptions, ServicePackage details, AppServices accountViewModel, CoroutineScope coroutineScope, Activity activity, MutableState selectedMethod, MutableState manualReference, MutableState manualNote, MutableState couponCode, MutableState isSubmitting, MutableState firstSubmitState, MutableState secondSubmitState, MutableState thirdSubmitState, MutableState payload) {
        this.mode = 0;
        this.paymentConfig = paymentConfig;
        this.paymentOptions = paymentOptions;
        this.details = details;
        this.accountViewModel = accountViewModel;
        this.coroutineScope = coroutineScope;
        this.activity = activity;
        this.selectedMethod = selectedMethod;
        this.manualReference = manualReference;
        this.manualNote = manualNote;
        this.couponCode = couponCode;
        this.isSubmitting = isSubmitting;
        this.firstSubmitState = firstSubmitState;
        this.secondSubmitState = secondSubmitState;
        this.thirdSubmitState = thirdSubmitState;
        this.payload = payload;
    }
}
