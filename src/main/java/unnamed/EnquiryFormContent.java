/*
 * Composable body of an enquiry form. It draws text fields for name, email and phone, a dropdown
 * of eight fixed service choices, a five-line message field and a full-width send button, each
 * bound to one of the MutableStates it was built with. Each field's change handler sits in a
 * remembered slot, so it is made once and reused on later recompositions. The button runs a
 * SubmitFormAction over the same states and shows progress while the sending state is true.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class EnquiryFormContent implements Function3 {
    public final AppServices viewModel;
    public final MutableState emailState;
    public final MutableState serviceState;
    public final MutableState sendingState;
    public final CoroutineScope scope;
    public final MutableState nameState;
    public final MutableState messageState;
    public final MutableState phoneState;
    public final UserProfile profile;

    public EnquiryFormContent(UserProfile profile, AppServices viewModel, CoroutineScope scope, MutableState nameState, MutableState emailState, MutableState phoneState, MutableState serviceState, MutableState messageState, MutableState sendingState) {
        this.profile = profile;
        this.viewModel = viewModel;
        this.scope = scope;
        this.nameState = nameState;
        this.emailState = emailState;
        this.phoneState = phoneState;
        this.serviceState = serviceState;
        this.messageState = messageState;
        this.sendingState = sendingState;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        Composer composeScope = (Composer)composer;
        int flags = (Integer) changed;
        // When the low bits of changed are exactly 0x10, with bit 0x01 clear, the first argument
        // is false and the composer may skip this body and jump to the group end.
        if (!composeScope.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            composeScope.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MutableState nameState = this.nameState;
        String name = (String) nameState.getValue();
        // Remembered values come back in call order, so the name, email, phone, service and
        // message handlers must keep this sequence. Reordering them would give a field another
        // field's handler.
        Object nameUpdater = composeScope.rememberedValue();
        Object empty = ComposerEmptyHolder.EMPTY;
        if (nameUpdater == empty) {
            nameUpdater = new FieldUpdater(nameState, 20);
            composeScope.updateRememberedValue(nameUpdater);
        }
        AppComponents.drawTextField(name, (Function1) nameUpdater, null, "Name", null, null, 0, false, false, 0, false, false, null, composeScope, 3120, 0, 16372);
        MutableState emailState = this.emailState;
        String email = (String) emailState.getValue();
        Object emailUpdater = composeScope.rememberedValue();
        if (emailUpdater == empty) {
            emailUpdater = new FieldUpdater(emailState, 21);
            composeScope.updateRememberedValue(emailUpdater);
        }
        AppComponents.drawTextField(email, (Function1) emailUpdater, null, "Email", null, null, 6, false, false, 0, false, false, null, composeScope, 1575984, 0, 16308);
        MutableState phoneState = this.phoneState;
        String phone = (String) phoneState.getValue();
        Object phoneUpdater = composeScope.rememberedValue();
        if (phoneUpdater == empty) {
            phoneUpdater = new FieldUpdater(phoneState, 22);
            composeScope.updateRememberedValue(phoneUpdater);
        }
        AppComponents.drawTextField(phone, (Function1) phoneUpdater, null, "Phone (optional)", null, null, 4, false, false, 0, false, false, null, composeScope, 1575984, 0, 16308);
        // The check below compares the service state against the first part of each pair, so keys
        // such as "defense" must match this list.
        List services = CoroutineUtils.listOf(new Pair[]{new Pair("aerial-photography", "Aerial photography"), new Pair("events", "Event videography"), new Pair("mapping", "Mapping & surveying"), new Pair("fpv-repair", "FPV repair"), new Pair("shop", "Shop & parts"), new Pair("rental", "Drone fleet rental"), new Pair("defense", "Defense UAV"), new Pair("other", "Something else")});
        MutableState serviceState = this.serviceState;
        String service = (String) serviceState.getValue();
        Object serviceUpdater = composeScope.rememberedValue();
        if (serviceUpdater == empty) {
            serviceUpdater = new FieldUpdater(serviceState, 23);
            composeScope.updateRememberedValue(serviceUpdater);
        }
        AppComponents.drawDropdown("Service", services, service, (Function1) serviceUpdater, null, null, composeScope, 3126, 48);
        // The hint appears only when "defense" is chosen and no profile is present. The two
        // branches use different replace-group keys, so the hint's slots stay apart from the empty
        // branch.
        if (Objects2.areEqual((String) serviceState.getValue(), "defense") && this.profile == null) {
            composeScope.startReplaceGroup(2045027742);
            AppComponents.drawHint("Defense enquiries need you to be signed in.", 12.5f, null, ((AppColors)composeScope.consume(AppTheme.themeShapes)).textMuted, composeScope, 54, 4);
        } else {
            composeScope.startReplaceGroup(-1028560063);
        }
        composeScope.endReplaceGroup();
        MutableState messageState = this.messageState;
        String message = (String) messageState.getValue();
        Object messageUpdater = composeScope.rememberedValue();
        if (messageUpdater == empty) {
            messageUpdater = new FieldUpdater(messageState, 24);
            composeScope.updateRememberedValue(messageUpdater);
        }
        String scope = "Message";
        int lines = 5;
        AppComponents.drawTextField(message, (Function1) messageUpdater, null, scope, null, null, 0, false, false, lines, false, false, null, composeScope, 905972784, 0, 15604);
        boolean pending = (Boolean) this.sendingState.getValue();
        Modifier buttonModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
        boolean inputsChanged = composeScope.changed(this.viewModel);
        // Bitwise | rather than || makes both changed() calls run on every pass. The action is
        // rebuilt when either the view model or the scope changes.
        inputsChanged = composeScope.changed(this.scope) | inputsChanged;
        Object rememberedValue = composeScope.rememberedValue();
        if (inputsChanged || rememberedValue == empty) {
            // The states go in the order name, email, message, sending, phone, service, which the
            // eight-state constructor stores. Its invoke checks the name, email and message, then
            // sets the sending state to true before launching.
            rememberedValue = new SubmitFormAction(this.viewModel, this.scope, this.nameState, this.emailState, this.messageState, this.sendingState, this.phoneState, this.serviceState);
            composeScope.updateRememberedValue(rememberedValue);
        }
        // The pending flag is read from the sending state, so the button reflects a send in
        // progress.
        AppComponents.drawActionButton("Send message", (Function0) rememberedValue, buttonModifier, null, null, false, pending, true, null, composeScope, 12583302, 312);
        return Unit.INSTANCE;
    }
}
