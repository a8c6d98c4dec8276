package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Compose lambda object with two shapes: kind 0 renders the sign-in form, kind 1 renders the
 * account sheet that nests a kind-0 instance. Constructor arguments map to fields differently per
 * shape.
 */
public final class SignInContent implements jt0 {
    public final int kind;
    public final AccountViewModel viewModel;
    public final u50 callbacks;
    public final ListingCallback scope;
    public final Activity activity;
    public final int resendSeconds;
    public final OnValueChange onResend;
    public final um1 usePassword;
    public final um1 showCodeEntry;
    public final um1 email;
    public final um1 password;
    public final um1 loading;
    public final um1 code;

    public SignInContent(AccountViewModel viewModel, u50 callbacks, ListingCallback scope, Activity activity, int resendSeconds, OnValueChange onResend, um1 usePassword, um1 showCodeEntry, um1 email, um1 password, um1 loading, um1 code) {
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
    public final Object d(Object receiver, Object composerParam, Object changedParam) {
        int kind = this.kind;
        b43 unit = b43.a;
        switch (kind) {
            case 0:
                {
                    au0 composer = (au0) composerParam;
                    int changed = (Integer) changedParam;
                    // Skips drawing and calls R only when the changed flags say nothing relevant
                    // moved; bit 0 forces the check.
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        // Radio options pair a Boolean with a label, so selecting one writes true
                        // or false into the use-password state.
                        Feature[] options = new Feature[2];
                        Boolean yes = Boolean.TRUE;
                        options[0] = new Feature(yes, "Password");
                        Boolean no = Boolean.FALSE;
                        options[1] = new Feature(no, "Email code");
                        List list = CoroutineUtils.listOf(options);
                        um1 usePassword = this.usePassword;
                        Boolean usePasswordValue = (Boolean) usePassword.getValue();
                        // L returns the remembered slot value, or EMPTY on first composition; f0
                        // stores the new value in that slot.
                        Object onSelect = composer.L();
                        um1 showCodeEntry = this.showCodeEntry;
                        Object empty = ComposerEmptyHolder.EMPTY;
                        // Lambdas are remembered across recompositions until their inputs change
                        if (onSelect == empty) {
                            onSelect = new ValueChangeAction(usePassword, showCodeEntry, 0);
                            composer.f0(onSelect);
                        }
                        AppComponents.drawRadioGroup(list, usePasswordValue, (OnValueChange) onSelect, null, false, false, composer, 390);
                        um1 email = this.email;
                        String emailValue = (String) email.getValue();
                        Object onEmailChange = composer.L();
                        if (onEmailChange == empty) {
                            onEmailChange = new StateSetter(email, 9);
                            composer.f0(onEmailChange);
                        }
                        OnValueChange emailSetter = (OnValueChange) onEmailChange;
                        AppComponents.drawTextField(emailValue, emailSetter, null, "Email", null, null, 6, false, false, 0, false, false, FieldStyles.Plain, composer, 1575984, 0, 8116);
                        boolean passwordMode = (Boolean) usePassword.getValue();
                        ButtonStyle buttonStyle = ButtonStyle.Outline;
                        Arrangements arrangements = Arrangements.FILL;
                        AccountViewModel viewModel = this.viewModel;
                        u50 callbacks = this.callbacks;
                        ListingCallback scope = this.scope;
                        um1 loading = this.loading;
                        // W and p bracket a replaceable group; each branch uses its own key so the
                        // composer can tell the password and code layouts apart.
                        if (passwordMode) {
                            composer.W(508474450);
                            um1 password = this.password;
                            String passwordValue = (String) password.getValue();
                            Object onPasswordChange = composer.L();
                            if (onPasswordChange == empty) {
                                onPasswordChange = new StateSetter(password, 10);
                                composer.f0(onPasswordChange);
                            }
                            AppComponents.drawTextField(passwordValue, (OnValueChange) onPasswordChange, null, "Password", null, null, 0, true, false, 0, false, false, FieldStyles.Password, composer, 12586032, 0, 8052);
                            boolean isLoading = (Boolean) loading.getValue();
                            ik1 weight = Listener.weight(arrangements, 1.0F);
                            // Uses non-short-circuit | so every h call runs and records its input
                            // in the slot table even when an earlier one already changed.
                            boolean changedDeps = composer.h(viewModel) | composer.h(callbacks) | composer.h(scope);
                            Activity activity = this.activity;
                            boolean invalid = composer.h(activity) | changedDeps;
                            Object signIn = composer.L();
                            // The sign-in action captures the view model, callbacks, scope and
                            // activity, so it is rebuilt whenever any of them changes.
                            if (invalid || signIn == empty) {
                                signIn = new SignInAction(viewModel, email, password, callbacks, loading, scope, activity);
                                composer.f0(signIn);
                            }
                            AppComponents.drawActionButton("Sign in", (Action0) signIn, weight, null, null, false, isLoading, true, null, composer, 12583302, 312);
                            // The key icon is built once and cached
                            f11 keyIcon = AnimationRunner.keyIcon;
                            if (keyIcon == null) {
                                VectorBuilder vectorBuilder = new VectorBuilder("Outlined.Key", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int fillType = k63.a;
                                op2 fill = new op2(ColorMath.BLACK);
                                ix0 path = new ix0(1);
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
                                VectorBuilder.addPath(vectorBuilder, path.a, 0, fill);
                                keyIcon = vectorBuilder.build();
                                AnimationRunner.keyIcon = keyIcon;
                            }
                            // The saved-password button is disabled while a sign-in is in flight.
                            boolean notLoading = !(Boolean) loading.getValue();
                            ik1 weight2 = Listener.weight(arrangements, 1.0F);
                            boolean invalid2 = composer.h(callbacks) | composer.h(activity) | composer.h(viewModel) | composer.h(scope);
                            Object savedPassword = composer.L();
                            if (invalid2 || savedPassword == empty) {
                                // Same class as the sign-in action but a different argument order,
                                // which selects its other behaviour.
                                savedPassword = new SignInAction(callbacks, activity, viewModel, email, password, loading, scope);
                                composer.f0(savedPassword);
                            }
                            AppComponents.drawActionButton("Use a saved password", (Action0) savedPassword, weight2, buttonStyle, null, notLoading, false, false, keyIcon, composer, 3462, 208);
                            boolean invalid3 = composer.h(viewModel);
                            Object forgotPassword = composer.L();
                            if (invalid3 || forgotPassword == empty) {
                                forgotPassword = new ClickAction(viewModel, 10);
                                composer.f0(forgotPassword);
                            }
                            AppComponents.drawLabel("Forgot password?", 0L, 13.0F, (Action0) forgotPassword, composer, 390);
                            composer.p(false);
                        } else {
                            // Starts true and is cleared below unless loading is on and the code
                            // field is still hidden.
                            boolean resendLoading = true;
                            composer.W(510231747);
                            // The code field and its verify button appear only after a code has
                            // been requested.
                            if ((Boolean) showCodeEntry.getValue()) {
                                composer.W(510215472);
                                um1 code = this.code;
                                String codeValue = (String) code.getValue();
                                Object onCodeChange = composer.L();
                                if (onCodeChange == empty) {
                                    onCodeChange = new StateSetter(code, 11);
                                    composer.f0(onCodeChange);
                                }
                                AppComponents.drawTextField(codeValue, (OnValueChange) onCodeChange, null, "6-digit code", null, null, 3, false, false, 0, false, true, null, composer, 1575984, 48, 14260);
                                boolean isLoading = (Boolean) loading.getValue();
                                ik1 weight = Listener.weight(arrangements, 1.0F);
                                boolean invalid = composer.h(callbacks) | composer.h(viewModel) | composer.h(scope);
                                Object verify = composer.L();
                                if (invalid || verify == empty) {
                                    ActionRunner action = new ActionRunner(callbacks, loading, viewModel, email, code, scope);
                                    composer.f0(action);
                                    verify = action;
                                }
                                AppComponents.drawActionButton("Verify & sign in", (Action0) verify, weight, null, null, false, isLoading, true, null, composer, 12583302, 312);
                                composer.p(false);
                            } else {
                                composer.W(511271611);
                                // An empty group keeps group structure stable when the code field
                                // is hidden.
                                composer.p(false);
                            }
                            int resendSeconds = this.resendSeconds;
                            // A positive countdown shows, for example, "Resend in 30s"; at zero
                            // the label depends on whether a code was already sent.
                            String resendLabel = resendSeconds > 0 ? StringUtils2.format("Resend in ", resendSeconds, "s")
                                    : ((Boolean) showCodeEntry.getValue()).booleanValue() ? "Resend code" : "Email me a code";
                            if (!(Boolean) showCodeEntry.getValue()) {
                                // Before any code is sent, the resend button is the primary
                                // action, so it gets the default style instead of outline.
                                buttonStyle = ButtonStyle.Default;
                            }
                            // Only exactly zero enables resend; a negative value keeps it
                            // disabled.
                            boolean resendEnabled = resendSeconds == 0;
                            if (!(Boolean) loading.getValue() || (Boolean) showCodeEntry.getValue()) {
                                resendLoading = false;
                            }
                            ik1 weight4 = Listener.weight(arrangements, 1.0F);
                            boolean changedDeps = composer.h(viewModel) | composer.h(callbacks);
                            OnValueChange onResend = this.onResend;
                            // onResend is compared with f rather than h, so an equal but different
                            // callback still rebuilds the action.
                            boolean changedOnResend = composer.f(onResend) | changedDeps;
                            Object resend = composer.L();
                            if (changedOnResend || resend == empty) {
                                ActionRunner action = new ActionRunner(viewModel, callbacks, email, loading, onResend, showCodeEntry);
                                composer.f0(action);
                                resend = action;
                            }
                            AppComponents.drawActionButton(resendLabel, (Action0) resend, weight4, buttonStyle, null, resendEnabled, resendLoading, false, null, composer, 384, 400);
                            composer.p(false);
                        }
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            default:
                {
                    au0 composer = (au0) composerParam;
                    int changed = (Integer) changedParam;
                    if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                        AccountScreensKt.showAccountInfo("Sign in",
                                "Use the same account as shop.example \u2014 your cart, orders and wallet are shared.",
                                composer, 438);
                        AccountViewModel viewModel = this.viewModel;
                        // The saved-logins button is drawn only when at least one saved login
                        // exists.
                        boolean noSavedLogins = viewModel.savedLogins.isEmpty();
                        // In the sheet shape this slot holds the email state.
                        um1 email = this.usePassword;
                        if (!noSavedLogins) {
                            composer.W(-1560548048);
                            AppComponents.drawIconButton(AppComponents.buildAnimatedModifier(1, composer, 54), 0L, 0L, 0.0F, null, 0.0F, AnimationSpecs.rememberComposable(549577410, new AccountSectionLambda(viewModel, email, 1), composer), composer,
                                    1572864, 62);
                            composer.p(false);
                        } else {
                            composer.W(-1559980097);
                            composer.p(false);
                        }
                        ListingCallback scope = this.scope;
                        AppComponents.drawIconButton(AppComponents.buildAnimatedModifier(2, composer, 54), 0L, 0L, 0.0F, null, 0.0F,
                                AnimationSpecs.rememberComposable(11694823,
                                new SignInContent(viewModel, this.callbacks, scope, this.activity, this.resendSeconds, this.onResend, this.showCodeEntry, this.email, email, this.password, this.loading,
                                this.code), composer), composer, 1572864, 62);
                        AppComponents.drawIconButton(AppComponents.buildAnimatedModifier(3, composer, 54), 0L, 0L, 0.0F, null, 0.0F, AnimationSpecs.rememberComposable(-786569058, new ProfileAction(viewModel, scope, 0), composer), composer,
                                1572864, 62);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
        }
    }

    // Sheet form: the email state is kept in the usePassword slot and the use-password and code-sent
    // states shift one slot along; the sheet hands them back to the form in form order.
    public SignInContent(AccountViewModel viewModel, um1 email, u50 callbacks, ListingCallback scope, Activity activity, int resendSeconds, OnValueChange onResend, um1 usePassword, um1 showCodeEntry, um1 password, um1 loading, um1 code) {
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
