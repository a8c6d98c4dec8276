/*
 * Compose content lambda that draws one of two column sections, chosen by the mode set in its
 * constructor. Mode 0 is an add-money form: an amount field with a range hint, one selectable row
 * per payment option, a manual form when "manual" is picked, and a pay button. Mode 1 is an
 * account section: a header and then an error, loading text, an existing deletion request, or a
 * deletion form. All input comes from MutableState objects passed in, and every callback handed to
 * child composables is cached in composer slots. Those callbacks are rebuilt only when the inputs
 * they capture change.
 */
package unnamed;

import android.app.Activity;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;
import java.util.List;

public final class PaymentContent implements Function3 {
    /**
     * Selects the branch in invoke: 0 for the add-money form, 1 for the account section. The
     * fields below hold different types in each mode, and invoke casts them to match.
     */
    public final int mode;
    public final Object paymentOptions;
    public final Object methods;
    public final AppServices viewModel;
    public final CoroutineScope scope;
    public final Object activity;
    public final MutableState amountState;
    public final MutableState methodState;
    public final MutableState manualState;
    public final MutableState extraState;
    public final MutableState enabledState;
    public final MutableState config;

    /**
     * Mode 0 constructor. paymentConfig may be null while options are loading, and the int status
     * state is kept in config.
     */
    public PaymentContent(PaymentConfig paymentConfig, List list, AppServices accountViewModel, CoroutineScope coroutineScope, Activity activity, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableIntState statusState) {
        this.mode = 0;
        this.paymentOptions = paymentConfig;
        this.methods = list;
        this.viewModel = accountViewModel;
        this.scope = coroutineScope;
        this.activity = activity;
        this.amountState = mutableState;
        this.methodState = mutableState2;
        this.manualState = mutableState3;
        this.extraState = mutableState4;
        this.enabledState = mutableState5;
        this.config = statusState;
    }

    /**
     * Mode 1 constructor. The colour scheme goes into paymentOptions, and three extra states go
     * into methods, activity and config.
     */
    public PaymentContent(AppColors colorScheme, AppServices accountViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, CoroutineScope coroutineScope, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.mode = 1;
        this.paymentOptions = colorScheme;
        this.viewModel = accountViewModel;
        this.amountState = mutableState;
        this.methodState = mutableState2;
        this.manualState = mutableState3;
        this.scope = coroutineScope;
        this.extraState = mutableState4;
        this.enabledState = mutableState5;
        this.methods = mutableState6;
        this.activity = mutableState7;
        this.config = mutableState8;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Called by Compose with the column scope, the composer and the changed-flags int; it
        // always returns Unit.
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                PaymentConfig paymentConfig = (PaymentConfig) this.paymentOptions;
                List list = (List) this.methods;
                Activity activity = (Activity) this.activity;
                MutableIntState statusState = (MutableIntState) this.config;
                ColumnScope boxScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Throws NullPointerException if the receiver scope is null.
                boxScope.getClass();
                // The body runs unless the composer is allowed to skip. For example, changed = 16
                // gives 16 & 0x11 = 16, so the parameters are reported unchanged and the call may
                // skip. changed = 17 gives 17, so it must run.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    AppComponents.drawCounter("Add money", 18, 0L, composer, 54);
                    // Both bounds fall back to 0.0 when the config is missing, which also
                    // suppresses the hint below.
                    double minAmount = paymentConfig != null ? paymentConfig.walletMinTopupRupees : 0.0d;
                    double maxAmount = paymentConfig != null ? paymentConfig.walletMaxTopupRupees : 0.0d;
                    MutableState amountState = this.amountState;
                    String amount = (String) amountState.getValue();
                    // The hint is shown only when both bounds are positive. With a min of 10 and a
                    // max of 500 it reads "Between " plus the two formatted amounts plus "."; if
                    // either bound is 0 the hint is null.
                    String hint = minAmount > 0.0d && maxAmount > 0.0d ? "Between " + Formats.formatAmount(minAmount) + " and " + Formats.formatAmount(maxAmount) + "." : null;
                    Object onAmountChange = composer.rememberedValue();
                    Object composerEmpty = ComposerEmptyHolder.EMPTY;
                    // A slot equal to EMPTY has never been filled. The setter is created once and
                    // then reused on every recomposition.
                    if (onAmountChange == composerEmpty) {
                        onAmountChange = new StateSetter(amountState, 3);
                        composer.updateRememberedValue(onAmountChange);
                    }
                    AppComponents.drawTextField(amount, (OnValueChange) onAmountChange, null, "Amount (₹)", null, hint, 9, false, false, 0, false, false, null, composer, 1575984, 0, 16276);
                    AppComponents.drawPaddedBox(null, 0.0f, 0.0f, ComposableLambdas.composableLambda(370736635, new StateContentLambda(amountState, 0), composer), composer, 3072, 7);
                    // Each status message gets its own group key, so the composer can tell the
                    // branches apart when the config or the list changes.
                    if (paymentConfig == null) {
                        composer.startReplaceGroup(-1399643772);
                        AppComponents.drawLabelRow("Loading payment options...", 13.0f, null, 0L, composer, 54, 12);
                        composer.endReplaceGroup();
                    } else if (list.isEmpty()) {
                        composer.startReplaceGroup(-1399640785);
                        AppComponents.drawLabelRow("Adding money is turned off right now.", 13.0f, null, 0L, composer, 54, 12);
                        composer.endReplaceGroup();
                    } else {
                        // The success case still opens and closes an empty group, so the group
                        // structure stays the same shape in every branch.
                        composer.startReplaceGroup(-439113811);
                        composer.endReplaceGroup();
                    }
                    composer.startReplaceGroup(-1399637273);
                    // Each element is a Pair of option id and display label.
                    Iterator iterator = list.iterator();
                    MutableState methodState = this.methodState;
                    while (iterator.hasNext()) {
                        Pair option = (Pair) iterator.next();
                        String optionId = (String) option.getFirst();
                        String optionLabel = (String) option.getSecond();
                        // A row is selected when its id equals the current method;
                        // Objects2.areEqual is called with an id and a possibly-null current
                        // value.
                        boolean selected = Objects2.areEqual(optionId, (String) methodState.getValue());
                        boolean idChanged = composer.changed(optionId);
                        Object onSelect = composer.rememberedValue();
                        // The select action captures optionId, so it is rebuilt when the id at
                        // this position differs from the last composition.
                        if (idChanged || onSelect == composerEmpty) {
                            onSelect = new SelectMethodAction(optionId, methodState, 0);
                            composer.updateRememberedValue(onSelect);
                        }
                        PaymentUiKt.PaymentOptionRow(optionLabel, selected, (Action0) onSelect, composer, 0);
                    }
                    composer.endReplaceGroup();
                    // Only the literal id "manual" opens the extra form fields.
                    boolean manual = Objects2.areEqual((String) methodState.getValue(), "manual");
                    MutableState manualState = this.manualState;
                    MutableState extraState = this.extraState;
                    if (manual) {
                        composer.startReplaceGroup(-1399633210);
                        String manualValue = (String) manualState.getValue();
                        Object onManualChange = composer.rememberedValue();
                        if (onManualChange == composerEmpty) {
                            onManualChange = new StateSetter(manualState, 4);
                            composer.updateRememberedValue(onManualChange);
                        }
                        OnValueChange onValueChange = (OnValueChange) onManualChange;
                        String extraValue = (String) extraState.getValue();
                        // Each rememberedValue call reads the next slot, so this setter is cached
                        // separately from the one above.
                        Object onExtraChange = composer.rememberedValue();
                        if (onExtraChange == composerEmpty) {
                            onExtraChange = new StateSetter(extraState, 5);
                            composer.updateRememberedValue(onExtraChange);
                        }
                        PaymentUiKt.ManualPaymentForm(paymentConfig, manualValue, onValueChange, extraValue, (OnValueChange) onExtraChange, composer, 24960);
                    } else {
                        // This group has no matching end here; the endReplaceGroup after the
                        // if/else closes whichever branch's group was opened.
                        composer.startReplaceGroup(-438878707);
                    }
                    composer.endReplaceGroup();
                    String method = (String) methodState.getValue();
                    List services = PaymentUiKt.SERVICES;
                    // For example, a method with an entry in gatewayNames gives "Pay with " plus
                    // that name. A method with no entry, including null or "manual" if unmapped,
                    // gives "Add money".
                    String gatewayName = (String) PaymentGateway.gatewayNames.get(method);
                    String label = gatewayName != null ? "Pay with ".concat(gatewayName) : "Add money";
                    MutableState enabledState = this.enabledState;
                    boolean enabled = (Boolean) enabledState.getValue();
                    // With no payment options the button is passed false here.
                    boolean hasMethods = !list.isEmpty();
                    Modifier modifier = Listener.fillMaxWidth(Arrangements.base, 1.0f);
                    // The action is recreated when either bound, the view model, the scope or the activity changes.
                    Object minSlot = composer.rememberedValue();
                    boolean minChanged;
                    // The slot keeps the last min amount as a Double. If it was 10.0 and minAmount
                    // is still 10.0, nothing is written; any other value or type stores the new
                    // bound and marks it changed.
                    if (minSlot instanceof Double && minAmount == ((Number) minSlot).doubleValue()) {
                        minChanged = false;
                    } else {
                        composer.updateRememberedValue(minAmount);
                        minChanged = true;
                    }
                    Object maxSlot = composer.rememberedValue();
                    // Starts true and is cleared only when the stored max equals the current one.
                    boolean maxChanged = true;
                    if (maxSlot instanceof Double && maxAmount == ((Number) maxSlot).doubleValue()) {
                        maxChanged = false;
                    } else {
                        composer.updateRememberedValue(maxAmount);
                    }
                    AppServices viewModel = this.viewModel;
                    CoroutineScope scope = this.scope;
                    // Bitwise | is used instead of || so every changed and changedInstance call
                    // runs; each of those reads a slot, and skipping one would misalign the slots
                    // that follow.
                    boolean invalid = minChanged | maxChanged | composer.changedInstance(viewModel) | composer.changedInstance(scope) | composer.changedInstance(activity);
                    Object onPay = composer.rememberedValue();
                    if (invalid || onPay == composerEmpty) {
                        // The action captures both bounds and all the form states, which is why
                        // any change in bounds or dependencies forces a new instance.
                        AddMoneyAction action = new AddMoneyAction(minAmount, maxAmount, viewModel, scope, amountState, methodState, manualState, enabledState, activity, extraState, statusState);
                        composer.updateRememberedValue(action);
                        onPay = action;
                    }
                    AppComponents.drawActionButton(label, (Action0) onPay, modifier, null, null, hasMethods, enabled, true, null, composer, 12583296, 280);
                    return unit;
                }
                // Reached when the composer allowed the skip; it moves past the whole group
                // without drawing.
                composer.skipToGroupEnd();
                return unit;
            }
            default: {
                // In mode 1 these fields hold states and colours rather than config, list and
                // activity.
                AppColors colorScheme = (AppColors) this.paymentOptions;
                MutableState firstState = (MutableState) this.methods;
                MutableState secondState = (MutableState) this.activity;
                ColumnScope boxScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boxScope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    ProfileSectionCard.draw("Account", "Delete your account", "Ask us to delete your Nimbusly account and the data linked to it.", null, composer, 438, 8);
                    AppServices accountViewModel = this.viewModel;
                    AppComponents.drawIconButton(null, 0L, 0L, 0.0f, null, 0.0f, ComposableLambdas.composableLambda(1602644739, new PageContent(accountViewModel, colorScheme, 3), composer), composer, 1572864, 63);
                    // amountState holds the current AccountDeletionRequest in this mode, or null
                    // when there is none.
                    MutableState detailState = this.amountState;
                    AccountDeletionRequest status = (AccountDeletionRequest) detailState.getValue();
                    MutableState loadedState = this.methodState;
                    MutableState errorState = this.manualState;
                    // When loading has finished without success and an error is set, only the
                    // error text is drawn. The method then returns before the other branches run.
                    if (!((Boolean) loadedState.getValue()).booleanValue() && errorState.getValue() != null) {
                        composer.startReplaceGroup(474495353);
                        String error = (String) errorState.getValue();
                        AppComponents.drawOutlinedButton(error, composer, 0);
                        composer.endReplaceGroup();
                        return unit;
                    }
                    // While not loaded and with no error, a checking message is shown.
                    if (!((Boolean) loadedState.getValue()).booleanValue()) {
                        composer.startReplaceGroup(474496718);
                        AppComponents.drawSmallButton("Checking your account...", composer, 6);
                        composer.endReplaceGroup();
                    } else if (status != null) {
                        composer.startReplaceGroup(474500333);
                        long background = ColorMath.copyWithAlpha(0.5f, colorScheme.accent);
                        ScreenContentLambda screenContentLambda = new ScreenContentLambda(status, colorScheme, this.scope, accountViewModel, this.extraState, detailState);
                        AppComponents.drawIconButton(null, background, 0L, 0.0f, null, 0.0f, ComposableLambdas.composableLambda(1228764227, screenContentLambda, composer), composer, 1572864, 61);
                        composer.endReplaceGroup();
                    } else {
                        // When loaded with no request, the deletion form is drawn from the
                        // remaining states.
                        composer.startReplaceGroup(474544892);
                        ScreenContentLambda2 deletionFormContent = new ScreenContentLambda2(this.enabledState, firstState, secondState, this.extraState, this.config);
                        AppComponents.drawIconButton(null, 0L, 0L, 0.0f, null, 0.0f, ComposableLambdas.composableLambda(-1632713438, deletionFormContent, composer), composer, 1572864, 63);
                        composer.endReplaceGroup();
                    }
                } else {
                    // Reached when the composer allowed the skip; the whole section is passed
                    // over.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
