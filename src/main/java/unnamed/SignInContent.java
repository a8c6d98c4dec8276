/*
 * Compose content with two modes. Kind 0 draws the sign-in form: a password-or-code selector, an
 * email field, then either the password layout (password field, Sign in, Use a saved password,
 * Forgot password) or the code layout (optional code field with Verify, then a resend button).
 * Kind 1 draws the account sheet: a header, a saved-login button only when logins exist, a button
 * hosting a new kind-0 form, and a profile button. The two modes share state only through the same
 * MutableState holders. Each click action lives in a composer slot, read with rememberedValue and
 * rebuilt when its inputs change, so slot reads must stay in the order written.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class SignInContent implements Function3 {
    /**
     * Set only by the constructors: 0 by the form constructor, 1 by the sheet constructor, whose
     * second parameter is the email state.
     */
    public final int kind;
    public final AppServices viewModel;
    public final CoroutineScope callbacks;
    public final ViewScope scope;
    public final Activity activity;
    /**
     * Any value above zero shows the countdown label, and only exactly zero enables the resend
     * button. A negative value therefore shows the normal label but keeps the button disabled.
     */
    public final int resendSeconds;
    public final Function1 onResend;
    /**
     * true selects the password layout and false the code layout; the selector's action receives
     * both this and showCodeEntry.
     */
    public final MutableState usePassword;
    /**
     * In the code layout, true adds the code field and Verify button and changes the resend label
     * and style.
     */
    public final MutableState showCodeEntry;
    public final MutableState email;
    public final MutableState password;
    public final MutableState loading;
    public final MutableState code;

    public SignInContent(AppServices viewModel, CoroutineScope callbacks, ViewScope scope, Activity activity, int resendSeconds, Function1 onResend, MutableState usePassword, MutableState showCodeEntry, MutableState email, MutableState password, MutableState loading, MutableState code) {
        kind = 0;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.scope = scope;
        this.activity = activity;
        this.resendSeconds = resendSeconds;
        this.onResend = onResend;
        this.usePassword = usePassword;
        this.showCodeEntry = showCodeEntry;
        this.email = email;
        this.password = password;
        this.loading = loading;
        this.code = code;
    }

    // kind 0 draws the sign-in form, any other kind draws the account sheet that hosts it
    @Override
    public final Object invoke(Object receiver, Object composerParam, Object changedParam) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerParam;
                    int changed = (Integer) changedParam;
                    // Skips drawing and calls skipToGroupEnd only when the changed flags say nothing relevant
                    // moved; bit 0 forces the check.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Each pair maps a Boolean choice to its label, and usePassword's current
                        // value is passed as the selection.
                        Pair[] options = new Pair[2];
                        Boolean yes = Boolean.TRUE;
                        options[0] = new Pair(yes, "Password");
                        Boolean no = Boolean.FALSE;
                        options[1] = new Pair(no, "Email code");
                        List list = CoroutineUtils.listOf(options);
                        MutableState usePassword = this.usePassword;
                        Boolean usePasswordValue = (Boolean) usePassword.getValue();
                        // rememberedValue returns the slot value, or EMPTY on first composition; updateRememberedValue
                        // stores the new value in that slot.
                        Object onSelect = composer.rememberedValue();
                        MutableState showCodeEntry = this.showCodeEntry;
                        Object empty = ComposerEmptyHolder.EMPTY;
                        // Lambdas are remembered across recompositions until their inputs change
                        if (onSelect == empty) {
                            // No input is checked here, so the first action stays for the life of
                            // the slot. It captures state holders, not their values, so it still
                            // sees later changes.
                            onSelect = new ValueChangeAction(usePassword, showCodeEntry, 0);
                            composer.updateRememberedValue(onSelect);
                        }
                        AppComponents.drawSegmentedControl(list, usePasswordValue, (Function1) onSelect, null, false, false, composer, 390);
                        MutableState email = this.email;
                        String emailValue = (String) email.getValue();
                        Object onEmailChange = composer.rememberedValue();
                        // The email setter follows the same one-time pattern as the selector
                        // action.
                        if (onEmailChange == empty) {
                            onEmailChange = new StateSetter(email, 9);
                            composer.updateRememberedValue(onEmailChange);
                        }
                        Function1 emailSetter = (Function1) onEmailChange;
                        AppComponents.drawTextField(emailValue, emailSetter, null, "Email", null, null, 6, false, false, 0, false, false, FieldStyles.Plain, composer, 1575984, 0, 8116);
                        boolean passwordMode = (Boolean) usePassword.getValue();
                        // Starts as Outline. The saved-password button always uses it, and the
                        // code layout switches to Default until a code has been sent.
                        ButtonStyle buttonStyle = ButtonStyle.Outline;
                        // Every full-width button modifier below is derived from this one base
                        // modifier.
                        Modifier arrangements = Arrangements.empty;
                        AppServices viewModel = this.viewModel;
                        CoroutineScope callbacks = this.callbacks;
                        ViewScope scope = this.scope;
                        MutableState loading = this.loading;
                        // startReplaceableGroup and endReplaceableGroup bracket a group; each branch uses its own key so the
                        // composer can tell the password and code layouts apart.
                        if (passwordMode) {
                            composer.startReplaceableGroup(508474450);
                            MutableState password = this.password;
                            String passwordValue = (String) password.getValue();
                            Object onPasswordChange = composer.rememberedValue();
                            if (onPasswordChange == empty) {
                                onPasswordChange = new StateSetter(password, 10);
                                composer.updateRememberedValue(onPasswordChange);
                            }
                            AppComponents.drawTextField(passwordValue, (Function1) onPasswordChange, null, "Password", null, null, 0, true, false, 0, false, false, FieldStyles.Password, composer, 12586032, 0, 8052);
                            // Loading is read here for Sign in; the saved-password button reads it
                            // again and receives the negation.
                            boolean isLoading = (Boolean) loading.getValue();
                            Modifier weight = Listener.fillMaxWidth(arrangements, 1.0F);
                            // Uses non-short-circuit | so every changedInstance call runs and records its input
                            // in the slot table even when an earlier one already changed.
                            boolean changedDeps = composer.changedInstance(viewModel) | composer.changedInstance(callbacks) | composer.changedInstance(scope);
                            Activity activity = this.activity;
                            // The action is rebuilt when any captured view model, scope, callback
                            // scope or activity instance changes, or on first composition.
                            boolean invalid = composer.changedInstance(activity) | changedDeps;
                            Object signIn = composer.rememberedValue();
                            if (invalid || signIn == empty) {
                                // SignInAction has two seven-argument constructors that differ in
                                // parameter order. Java picks this one or the saved-password one
                                // by argument types.
                                signIn = new SignInAction(viewModel, email, password, callbacks, loading, scope, activity);
                                composer.updateRememberedValue(signIn);
                            }
                            AppComponents.drawActionButton("Sign in", (Function0) signIn, weight, null, null, false, isLoading, true, null, composer, 12583302, 312);
                            // The key icon is built once and cached
                            ImageVector keyIcon = AnimationRunner.keyIcon;
                            if (keyIcon == null) {
                                ImageVector.Builder vectorBuilder = VectorIcons.iconBuilder("Outlined.Key", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int fillType = VectorIcons.NON_ZERO;
                                Brush fill = VectorIcons.solid(VectorIcons.BLACK);
                                IconPath path = new IconPath();
                                path.i(21.0F, 10.0F);
                                path.f(-8.35F);
                                path.c(11.83F, 7.67F, 9.61F, 6.0F, 7.0F, 6.0F);
                                path.d(-3.31F, 0.0F, -6.0F, 2.69F, -6.0F, 6.0F);
                                path.l(2.69F, 6.0F, 6.0F, 6.0F);
                                path.d(2.61F, 0.0F, 4.83F, -1.67F, 5.65F, -4.0F);
                                path.e(13.0F);
                                path.h(2.0F, 2.0F);
                                path.h(2.0F, -2.0F);
                                path.h(2.0F, 2.0F);
                                path.h(4.0F, -4.04F);
                                path.g(21.0F, 10.0F);
                                path.b();
                                path.i(7.0F, 15.0F);
                                path.d(-1.65F, 0.0F, -3.0F, -1.35F, -3.0F, -3.0F);
                                path.d(0.0F, -1.65F, 1.35F, -3.0F, 3.0F, -3.0F);
                                path.l(3.0F, 1.35F, 3.0F, 3.0F);
                                path.c(10.0F, 13.65F, 8.65F, 15.0F, 7.0F, 15.0F);
                                path.b();
                                VectorIcons.addPath(vectorBuilder, path.a, fill);
                                keyIcon = vectorBuilder.build();
                                AnimationRunner.keyIcon = keyIcon;
                            }
                            boolean notLoading = !(Boolean) loading.getValue();
                            Modifier weight2 = Listener.fillMaxWidth(arrangements, 1.0F);
                            // The same four inputs as the Sign in action are checked in a
                            // different order. Each call compares against its own slot, so
                            // reordering them would compare against values stored for other
                            // inputs.
                            boolean invalid2 = composer.changedInstance(callbacks) | composer.changedInstance(activity) | composer.changedInstance(viewModel) | composer.changedInstance(scope);
                            Object savedPassword = composer.rememberedValue();
                            if (invalid2 || savedPassword == empty) {
                                savedPassword = new SignInAction(callbacks, activity, viewModel, email, password, loading, scope);
                                composer.updateRememberedValue(savedPassword);
                            }
                            AppComponents.drawActionButton("Use a saved password", (Function0) savedPassword, weight2, buttonStyle, null, notLoading, false, false, keyIcon, composer, 3462, 208);
                            // Forgot password depends only on the view model instance.
                            boolean invalid3 = composer.changedInstance(viewModel);
                            Object forgotPassword = composer.rememberedValue();
                            if (invalid3 || forgotPassword == empty) {
                                forgotPassword = new ViewModelAction(viewModel, 10);
                                composer.updateRememberedValue(forgotPassword);
                            }
                            AppComponents.drawLabel("Forgot password?", 0L, 13.0F, (Function0) forgotPassword, composer, 390);
                            // Must pair with the start call above; leaving one out on any path
                            // would unbalance the group stack.
                            composer.endReplaceableGroup();
                        } else {
                            // Starts true and stays true only while loading and no code has been
                            // sent. loading=true with showCodeEntry=false keeps it; loading=true
                            // with showCodeEntry=true clears it.
                            boolean resendLoading = true;
                            composer.startReplaceableGroup(510231747);
                            // The code field and Verify button appear only after a code has been
                            // requested.
                            if ((Boolean) showCodeEntry.getValue()) {
                                composer.startReplaceableGroup(510215472);
                                MutableState code = this.code;
                                String codeValue = (String) code.getValue();
                                Object onCodeChange = composer.rememberedValue();
                                if (onCodeChange == empty) {
                                    onCodeChange = new StateSetter(code, 11);
                                    composer.updateRememberedValue(onCodeChange);
                                }
                                AppComponents.drawTextField(codeValue, (Function1) onCodeChange, null, "6-digit code", null, null, 3, false, false, 0, false, true, null, composer, 1575984, 48, 14260);
                                boolean isLoading = (Boolean) loading.getValue();
                                Modifier weight = Listener.fillMaxWidth(arrangements, 1.0F);
                                boolean invalid = composer.changedInstance(callbacks) | composer.changedInstance(viewModel) | composer.changedInstance(scope);
                                Object verify = composer.rememberedValue();
                                if (invalid || verify == empty) {
                                    // The verify action captures the email and code states plus
                                    // loading, and is rebuilt when the callback scope, view model
                                    // or scope instance changes.
                                    ActionRunner action = new ActionRunner(callbacks, loading, viewModel, email, code, scope);
                                    composer.updateRememberedValue(action);
                                    verify = action;
                                }
                                AppComponents.drawActionButton("Verify & sign in", (Function0) verify, weight, null, null, false, isLoading, true, null, composer, 12583302, 312);
                                composer.endReplaceableGroup();
                            } else {
                                // The empty group keeps a stable group in this position while the
                                // code field is hidden.
                                composer.startReplaceableGroup(511271611);
                                composer.endReplaceableGroup();
                            }
                            int resendSeconds = this.resendSeconds;
                            // resendSeconds 30 gives a label built from "Resend in ", 30 and "s".
                            // At 0 the label is "Resend code" once a code is shown, otherwise
                            // "Email me a code".
                            String resendLabel = resendSeconds > 0 ? StringUtils2.format("Resend in ", resendSeconds, "s")
                                    : ((Boolean) showCodeEntry.getValue()).booleanValue() ? "Resend code" : "Email me a code";
                            if (!(Boolean) showCodeEntry.getValue()) {
                                buttonStyle = ButtonStyle.Default;
                            }
                            // Only exactly zero enables the button: 30 disables it and 0 enables
                            // it.
                            boolean resendEnabled = resendSeconds == 0;
                            if (!(Boolean) loading.getValue() || (Boolean) showCodeEntry.getValue()) {
                                resendLoading = false;
                            }
                            Modifier weight4 = Listener.fillMaxWidth(arrangements, 1.0F);
                            boolean changedDeps = composer.changedInstance(viewModel) | composer.changedInstance(callbacks);
                            Function1 onResend = this.onResend;
                            // onResend is compared with changed rather than changedInstance, so an equal but different
                            // callback still rebuilds the action.
                            boolean changedOnResend = composer.changed(onResend) | changedDeps;
                            Object resend = composer.rememberedValue();
                            if (changedOnResend || resend == empty) {
                                // The resend action also receives onResend and showCodeEntry, so a
                                // completed request can switch the layout to code entry.
                                ActionRunner action = new ActionRunner(viewModel, callbacks, email, loading, onResend, showCodeEntry);
                                composer.updateRememberedValue(action);
                                resend = action;
                            }
                            AppComponents.drawActionButton(resendLabel, (Function0) resend, weight4, buttonStyle, null, resendEnabled, resendLoading, false, null, composer, 384, 400);
                            composer.endReplaceableGroup();
                        }
                    } else {
                        // When nothing relevant changed, the previous output and all remembered
                        // actions are kept untouched.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerParam;
                    int changed = (Integer) changedParam;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        AccountScreensKt.showAccountInfo("Sign in",
                                "Use the same account as shop.example \u2014 your cart, orders and wallet are shared.",
                                composer, 438);
                        AppServices viewModel = this.viewModel;
                        // getSavedLogins is called on every composition, so the saved-login button
                        // appears or disappears as the list changes.
                        boolean noSavedLogins = viewModel.getSavedLogins().isEmpty();
                        MutableState email = this.usePassword;
                        if (!noSavedLogins) {
                            composer.startReplaceableGroup(-1560548048);
                            // The saved-login content receives the view model and the email state.
                            AppComponents.drawIconButton(AppComponents.buildAnimatedModifier(1, composer, 54), 0L, 0L, 0.0F, null, 0.0F, AnimationSpecs.rememberComposable(549577410, new AccountSectionLambda(viewModel, email, 1), composer), composer,
                                    1572864, 62);
                            composer.endReplaceableGroup();
                        } else {
                            // The empty group keeps group positions stable when no saved logins
                            // exist.
                            composer.startReplaceableGroup(-1559980097);
                            composer.endReplaceableGroup();
                        }
                        ViewScope scope = this.scope;
                        // A new kind-0 form is allocated on each sheet composition and handed to
                        // rememberComposable under a fixed key; its arguments are in
                        // form-constructor order.
                        AppComponents.drawIconButton(AppComponents.buildAnimatedModifier(2, composer, 54), 0L, 0L, 0.0F, null, 0.0F,
                                AnimationSpecs.rememberComposable(11694823,
                                new SignInContent(viewModel, this.callbacks, scope, this.activity, this.resendSeconds, this.onResend, this.showCodeEntry, this.email, email, this.password, this.loading,
                                this.code), composer), composer, 1572864, 62);
                        // The third button's content is a ProfileAction built from the view model
                        // and scope.
                        AppComponents.drawIconButton(AppComponents.buildAnimatedModifier(3, composer, 54), 0L, 0L, 0.0F, null, 0.0F, AnimationSpecs.rememberComposable(-786569058, new ProfileAction(viewModel, scope, 0), composer), composer,
                                1572864, 62);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    // Sheet form: the email state is kept in the usePassword slot and the use-password and code-sent
    // states shift one slot along; the sheet hands them back to the form in form order.
    public SignInContent(AppServices viewModel, MutableState email, CoroutineScope callbacks, ViewScope scope, Activity activity, int resendSeconds, Function1 onResend, MutableState usePassword, MutableState showCodeEntry, MutableState password, MutableState loading, MutableState code) {
        kind = 1;
        this.viewModel = viewModel;
        this.usePassword = email;
        this.callbacks = callbacks;
        this.scope = scope;
        this.activity = activity;
        this.resendSeconds = resendSeconds;
        this.onResend = onResend;
        this.showCodeEntry = usePassword;
        this.email = showCodeEntry;
        this.password = password;
        this.loading = loading;
        this.code = code;
    }
}
