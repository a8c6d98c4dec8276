/*
 * Draws a reset-password screen as a Compose content lambda, with one class playing two roles
 * chosen by switchIndex. Index 0 shows the header text and an icon-button card whose content is a
 * copy of this object built with index 1. That copy renders the email field and, once useEmail is
 * true, the code and new-password fields with a submit button, followed in both stages by a
 * send/resend button. All input lives in the shared MutableState objects, so both instances read
 * and write the same values, and callbacks are cached in the composer's remembered slots.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class ResetPasswordContent implements Function3 {
    public final int switchIndex;
    public final AppServices navigator;
    public final CoroutineScope viewModel;
    public final int resendSeconds;
    public final Function1 onValueChange;
    public final MutableState emailState;
    public final MutableState useEmail;
    public final MutableState codeState;
    public final MutableState newPasswordState;
    public final MutableState submitEnabled;

    /**
     * The final int picks the branch that invoke runs; the other arguments are only stored, so a
     * copy with another index sees the same state objects.
     */
    public ResetPasswordContent(AppServices navigator, CoroutineScope viewModel, int resendSeconds, Function1 onValueChange, MutableState emailState, MutableState useEmail, MutableState codeState, MutableState newPasswordState, MutableState submitEnabled, int i) {
        this.switchIndex = i;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.resendSeconds = resendSeconds;
        this.onValueChange = onValueChange;
        this.emailState = emailState;
        this.useEmail = useEmail;
        this.codeState = codeState;
        this.newPasswordState = newPasswordState;
        this.submitEnabled = submitEnabled;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object flags) {
        int switchIndex = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        // index 0 draws the header and the card, any other index the form inside the card
        switch (switchIndex) {
            case 0: {

                ColumnScope boxScope = (ColumnScope) scope;
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) flags;
                // Calling getClass() only forces a null check on the scope, throwing if it is
                // null; the scope is not otherwise used.
                boxScope.getClass();
                // When the masked flags equal 16, nothing passed in changed, so the first argument
                // is false and shouldExecute may let the composer skip. For example, flags 16
                // gives 16 & 0x11 = 16.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    AccountScreensKt.showAccountInfo("Reset your password", "We'll email you a code to set a new password.", composer, 438);
                    // The card's content wraps a copy of this object with index 1, so the default
                    // branch draws the form inside the card.
                    AppComponents.drawIconButton(AppComponents.buildAnimatedModifier(1, composer, 54), 0L, 0L, 0.0F, null, 0.0F,
                            AnimationSpecs.composableLambda(-791425358,
                                    new ResetPasswordContent(this.navigator, this.viewModel, this.resendSeconds, this.onValueChange, this.emailState, this.useEmail, this.codeState, this.newPasswordState, this.submitEnabled, 1), composer),
                            composer, 0x180000, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {

                ColumnScope boxScope = (ColumnScope) scope;
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) flags;
                boxScope.getClass();
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    MutableState emailState = this.emailState;
                    String emailValue = (String) emailState.getValue();
                    // The email setter is created only when the slot still holds the empty
                    // sentinel, i.e. on first composition, and is reused on later passes.
                    Object emailCallback = composer.rememberedValue();
                    Object empty = ComposerEmptyHolder.EMPTY;
                    if (emailCallback == empty) {
                        emailCallback = new StateSetter(emailState, 6);
                        composer.updateRememberedValue(emailCallback);
                    }
                    Function1 onEmailChange = (Function1) emailCallback;
                    MutableState useEmail = this.useEmail;
                    AppComponents.drawTextField(emailValue, onEmailChange, null, "Email", null, null, 6, false, false, 0, !(Boolean) useEmail.getValue(), false, null, composer, 0x180c30, 0, 15284);
                    boolean emailUsed = (Boolean) useEmail.getValue();
                    Modifier arrangement = Arrangements.empty;
                    AppServices navigator = this.navigator;
                    CoroutineScope viewModel = this.viewModel;
                    boolean resendEnabled;
                    // The code, password and submit controls exist only in the second stage, after
                    // useEmail has turned true.
                    if (emailUsed) {
                        // Each branch opens its own replaceable group with a distinct key, and the
                        // else branch opens an empty one. This keeps the composer's slot layout
                        // consistent when useEmail flips between compositions.
                        composer.startReplaceableGroup(2017816240);
                        MutableState codeState = this.codeState;
                        String codeValue = (String) codeState.getValue();
                        Object codeCallback = composer.rememberedValue();
                        if (codeCallback == empty) {
                            codeCallback = new StateSetter(codeState, 7);
                            composer.updateRememberedValue(codeCallback);
                        }
                        Function1 onCodeChange = (Function1) codeCallback;
                        // resendEnabled starts as true in both branches and is cleared later only
                        // by a non-zero countdown.
                        resendEnabled = true;
                        AppComponents.drawTextField(codeValue, onCodeChange, null, "6-digit code", null, null, 3, false, false, 0, false, true, null, composer, 0x180c30, 48, 14260);
                        MutableState newPasswordState = this.newPasswordState;
                        String passwordValue = (String) newPasswordState.getValue();
                        Object passwordCallback = composer.rememberedValue();
                        if (passwordCallback == empty) {
                            passwordCallback = new StateSetter(newPasswordState, 8);
                            composer.updateRememberedValue(passwordCallback);
                        }
                        AppComponents.drawTextField(passwordValue, (Function1) passwordCallback, null, "New password", null, "8+ characters with uppercase, lowercase and a number.", 0, true, false, 0, false, false, null, composer, 0xc30c30, 0, 16212);
                        MutableState submitState = this.submitEnabled;
                        boolean submitEnabled = (Boolean) submitState.getValue();
                        Modifier modifier = Listener.fillMaxWidth(arrangement, 1.0F);
                        boolean inputsChanged = composer.changedInstance(navigator) | composer.changedInstance(viewModel);
                        Object submitCallback = composer.rememberedValue();
                        // Rebuilt on first composition or when navigator or viewModel is a
                        // different instance; the captured state objects are not compared. The
                        // non-short-circuit | makes both changedInstance calls run every time.
                        if (inputsChanged || submitCallback == empty) {

                            MutableState emailStateLocal;
                            AppServices navigatorLocal;
                            CoroutineScope viewModelLocal;
                            SubmitLambda submitLambda = new SubmitLambda(viewModelLocal = viewModel, newPasswordState, navigatorLocal = navigator, submitState, emailStateLocal = emailState, codeState);
                            submitCallback= submitLambda;

                            viewModel = viewModelLocal;
                            navigator = navigatorLocal;
                            emailState = emailStateLocal;
                            composer.updateRememberedValue(submitLambda);
                        }
                        AppComponents.drawActionButton("Set new password", (Function0) submitCallback, modifier, null, null, false, submitEnabled, true, null, composer, 0xc00186, 312);
                        composer.endReplaceableGroup();
                    } else {
                        resendEnabled = true;
                        composer.startReplaceableGroup(2019292336);
                        composer.endReplaceableGroup();
                    }
                    int resendSeconds = this.resendSeconds;
                    String label;
                    // A positive countdown puts the remaining seconds in the label, while at zero
                    // the label depends on the stage. Example: 30 gives a label built from "Resend
                    // in ", 30 and "s"; 0 gives "Resend code" once useEmail is set and "Send reset
                    // code" before.
                    if (resendSeconds > 0) {
                        label = StringUtils2.format("Resend in ", resendSeconds, "s");
                    } else {
                        Boolean b = (Boolean) useEmail.getValue();
                        label = b.booleanValue() ? "Resend code" : "Send reset code";
                    }
                    Boolean emailIn = (Boolean) useEmail.getValue();
                    // Outline style is used in the second stage, where the submit button is also
                    // shown; the first stage uses Default.
                    ButtonStyle buttonStyle = emailIn ? ButtonStyle.Outline : ButtonStyle.Default;
                    // Any non-zero countdown disables the button. A negative value fails the > 0
                    // test and so shows a send label, yet still leaves the button disabled.
                    if (resendSeconds != 0) {
                        resendEnabled = false;

                    }

                    Modifier modifier = Listener.fillMaxWidth(arrangement, 1.0F);
                    boolean inputsChanged = composer.changedInstance(navigator) | composer.changedInstance(viewModel);
                    Function1 onValueChange = this.onValueChange;
                    // The resend lambda also depends on onValueChange, compared with changed
                    // rather than by identity. A new callback, navigator or viewModel therefore
                    // rebuilds it.
                    boolean shouldUpdate = composer.changed(onValueChange) | inputsChanged;
                    Object resendCallback = composer.rememberedValue();
                    if (shouldUpdate || resendCallback == empty) {
                        ResendLambda resendLambda = new ResendLambda(navigator, viewModel, emailState, onValueChange, useEmail);
                        composer.updateRememberedValue(resendLambda);
                        resendCallback = resendLambda;
                    }
                    // The countdown comes only from the final constructor field, so a new
                    // countdown value needs a new instance of this class.
                    AppComponents.drawActionButton(label, (Function0) resendCallback, modifier, buttonStyle, null, resendEnabled, false, false, null, composer, 0x180, 464);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
