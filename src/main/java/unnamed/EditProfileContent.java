/*
 * Composable content for an edit-profile card, written as a Function3 whose behavior depends on
 * kind. Any kind other than 0 draws the section header and an icon-button container whose content
 * is a new instance of this class with kind 0. Kind 0 draws name, email, phone and address inputs
 * bound to the MutableState fields, plus a Save button. Both instances share the same account,
 * services, scope and state objects, so edits made in the form land in the caller's states.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class EditProfileContent implements Function3 {
    /**
     * 0 renders the form body; any other value renders the outer card.
     */
    public final int kind;
    public final UserProfile account;
    public final AppServices callbacks;
    public final CoroutineScope scope;
    /**
     * As the casts in the form show, nameState and phoneState hold a String, avatarState an
     * Address and notifyState a Boolean.
     */
    public final MutableState nameState;
    public final MutableState phoneState;
    public final MutableState avatarState;
    public final MutableState notifyState;

    public EditProfileContent(
            UserProfile account,
            AppServices callbacks,
            CoroutineScope scope,
            MutableState nameState,
            MutableState phoneState,
            MutableState avatarState,
            MutableState notifyState,
            int kind) {
        this.kind = kind;
        this.account = account;
        this.callbacks = callbacks;
        this.scope = scope;
        this.nameState = nameState;
        this.phoneState = phoneState;
        this.avatarState = avatarState;
        this.notifyState = notifyState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (kind){
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The third argument is the Compose changed mask; the body may be skipped only
                    // when the mask ANDed with 0x11 equals 16, which leaves bit 0 (forced
                    // recomposition) clear.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        ProfileSectionCard.render("Account", "Edit profile", "Saved to your account, so the website shows the same details. Offline, it's kept on this phone and sent when you reconnect.", null, composer, 438, 8);
                        // The nested instance copies every captured value and fixes kind to 0, so
                        // it draws the form; composableLambda lets Compose track and restart it as
                        // its own group.
                        AppComponents.drawIconButton(null, 0L, 0L, 0.0f, null, 0.0f, AnimationSpecs.composableLambda(1331971065,
                                new EditProfileContent(account, this.callbacks, this.scope, this.nameState, this.phoneState, this.avatarState, this.notifyState, 0), composer), composer, 0x180000, 63);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        MutableState nameState = this.nameState;
                        String nameStr = (String) nameState.getValue();
                        // Remember slots are read in the same order on every composition, so
                        // reordering them or making one conditional would hand a callback
                        // another's slot; this setter is created only while the slot still holds
                        // EMPTY.
                        Object onNameChange = composer.rememberedValue();
                        Object empty = ComposerEmptyHolder.EMPTY;
                        if (onNameChange == empty) {
                            onNameChange = new StateSetter(nameState, 0);
                            composer.updateRememberedValue(onNameChange);
                        }
                        AppComponents.drawTextField(nameStr, (Function1) onNameChange, null, "Full name", null, null, 0, false, false, 0, false, false, InputOptions.forName, composer, 3120, 0, 8180);
                        String emailStr = account.email;
                        Object lambda = composer.rememberedValue();
                        if (lambda == empty) {
                            // Email is shown from account.email rather than from a state, with a
                            // handler remembered once, and the field carries the website hint
                            // instead.
                            lambda = new Callback(0);
                            composer.updateRememberedValue(lambda);
                        }
                        AppComponents.drawTextField(emailStr, (Function1) lambda, null, "Email", null, "Change your email on the website.", 0, false, false, 0, false, false, null, composer, 199728, 6, 15316);
                        MutableState phoneState = this.phoneState;
                        String phoneStr = (String) phoneState.getValue();
                        Object onPhoneChange = composer.rememberedValue();
                        if (onPhoneChange == empty) {
                            // StateSetter tags 0, 1 and 2 pair with nameState, phoneState and
                            // avatarState respectively.
                            onPhoneChange = new StateSetter(phoneState, 1);
                            composer.updateRememberedValue(onPhoneChange);
                        }
                        AppComponents.drawTextField(phoneStr, (Function1) onPhoneChange, null, "Phone", "+91 98765 43210", null, 4, false, false, 0, false, false, InputOptions.forPhone, composer, 1600560, 0, 8100);
                        MutableState avatarState = this.avatarState;
                        Address avatarValue = (Address) avatarState.getValue();
                        Object onAvatarChange = composer.rememberedValue();
                        if (onAvatarChange == empty) {
                            onAvatarChange = new StateSetter(avatarState, 2);
                            composer.updateRememberedValue(onAvatarChange);
                        }
                        // avatarState holds an Address and is edited through the address form.
                        StateCodes.AddressForm(avatarValue, (Function1) onAvatarChange, null, composer, 48);
                        MutableState notifyState = this.notifyState;
                        // Save is enabled by notifyState's current value, read on each
                        // composition.
                        boolean enabled = (Boolean) notifyState.getValue();
                        Modifier modifier = PrimitiveRing.fillMaxWidth(Arrangements.empty, 1.0F);
                        AppServices callbacks = this.callbacks;
                        boolean callbacksChanged = composer.changed(callbacks);
                        CoroutineScope scope = this.scope;
                        // The two changed() calls are joined with | rather than ||, so both always
                        // run and the composer's slot order stays stable.
                        boolean inputsChanged = composer.changed(scope) | callbacksChanged;
                        Object onSave = composer.rememberedValue();
                        // The save handler is rebuilt when callbacks or scope changed, or on first
                        // run; the MutableState objects are the same each time, so they need no
                        // key.
                        if (inputsChanged || onSave == empty) {
                            onSave = new OnsubmitCallback(callbacks, scope, nameState, notifyState, phoneState, avatarState, 0);
                            composer.updateRememberedValue(onSave);
                        }
                        // Compose 绘制函数,draw当前按钮组件
                        AppComponents.drawActionButton("Save", (Function0) onSave, modifier, null, null, false, enabled, true, null, composer, 12583302, 312);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }

    }
}
