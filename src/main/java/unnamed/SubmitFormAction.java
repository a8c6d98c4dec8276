/*
 * No-argument action that runs one of four form submissions, chosen by state; each constructor
 * sets its own mode. The constructors reuse the same eight fields for different inputs, so invoke
 * casts each field back according to the constructor that filled it. Modes 0, 2 and 3 check or
 * flag their inputs and then launch a coroutine in the given scope. Mode 1 builds and queues a
 * chat message directly.
 */
package unnamed;

import android.util.Patterns;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import java.time.Instant;
import java.util.Objects;
import java.util.UUID;

public final class SubmitFormAction implements Function0 {
    // Selects which of the four form actions this instance runs.
    public final int state;

    public final AppServices viewModel;
    public final Object messageState;
    public final MutableState nameState;
    public final CoroutineScope scope;
    public final Object consentState;
    public final MutableState emailState;
    public final Object sendingState;
    public final Object phoneState;

    /**
     * Mode 0: the fifth argument is checked as a password, the sixth is a flag set to true before
     * the launch, and the seventh is the function handed to the launched task.
     */
    public SubmitFormAction(AppServices viewModel, CoroutineScope scope, MutableState nameState, MutableState emailState, MutableState phoneState, MutableState consentState, Function1 sendingState, MutableState messageState) {
        this.state = 0;
        this.viewModel = viewModel;
        this.scope = scope;
        this.nameState = nameState;
        this.emailState = emailState;
        this.phoneState = phoneState;
        this.consentState = consentState;
        this.sendingState = sendingState;
        this.messageState = messageState;
    }

    /**
     * Mode 3: the request handle goes into messageState and the callback into sendingState.
     * nameState is the flag set to true when the withdrawal starts.
     */
    public SubmitFormAction(AppServices viewModel, RoleRequest requestHandle, CoroutineScope scope, MutableState nameState, Function1 onValueChange, MutableState emailState, MutableState phoneState, MutableState consentState) {
        this.state = 3;
        this.viewModel = viewModel;
        this.messageState = requestHandle;
        this.scope = scope;
        this.nameState = nameState;
        this.sendingState = onValueChange;
        this.emailState = emailState;
        this.phoneState = phoneState;
        this.consentState = consentState;
    }

    /**
     * Mode 2: stored in argument order. invoke reads phoneState as a text that must not be blank
     * and consentState as the flag to set, and forwards messageState and sendingState to the task.
     */
    public SubmitFormAction(AppServices viewModel, CoroutineScope scope, MutableState nameState, MutableState emailState, MutableState phoneState, MutableState consentState, MutableState messageState, MutableState sendingState) {
        this.state = 2;
        this.viewModel = viewModel;
        this.scope = scope;
        this.nameState = nameState;
        this.emailState = emailState;
        this.phoneState = phoneState;
        this.consentState = consentState;
        this.messageState = messageState;
        this.sendingState = sendingState;
    }

    /**
     * Mode 1: phoneState holds the message list, consentState the profile, messageState the
     * conversation id and sendingState the store. nameState is the input text.
     */
    public SubmitFormAction(SnapshotStateList formState, MutableState nameState, CoroutineScope scope, MutableState emailState, AppServices viewModel, UserProfile profile, String conversationId, MessageStore store) {
        this.state = 1;
        this.phoneState = formState;
        this.nameState = nameState;
        this.scope = scope;
        this.emailState = emailState;
        this.viewModel = viewModel;
        this.consentState = profile;
        this.messageState = conversationId;
        this.sendingState = store;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.state) {
            case 0:
                String error;
                MutableState nameState = (MutableState)this.phoneState, emailState = (MutableState)this.consentState;
                Function1 sendingState = (Function1)this.sendingState;
                MutableState messageState = (MutableState)this.messageState;
                // Checks stop at the first failure: a blank name, then an email that fails the
                // pattern, then whatever checkPasswordStrength returns; a null from it means every
                // check passed.
                if (StringUtils.isBlank((String) this.nameState.getValue())) {
                    error = "Enter your name.";
                } else if (!AccountScreensKt.getEmailPattern().matcher((String) this.emailState.getValue()).matches()) {
                    error = "Enter a valid email.";
                } else {
                    error = AccountScreensKt.checkPasswordStrength((String) nameState.getValue());
                }
                if (error != null) {
                    // An error is shown through the notifier, and nothing is launched.
                    this.viewModel.notifier.show(error, MessageType.Error, null, null);
                } else {
                    // The sixth constructor argument is flagged true before the task is launched.
                    AccountScreensKt.updateFlag(emailState, true);
                    Objects2.launch(this.scope, null, null, new SubmitTask(sendingState, this.viewModel, this.emailState, messageState, emailState, null, 1), 3);
                }
                return unit;
            case 1:
                SnapshotStateList formState = (SnapshotStateList)this.phoneState;
                UserProfile profile = (UserProfile)this.consentState;
                String conversationId = (String)this.messageState;
                MessageStore store = (MessageStore)this.sendingState;
                // Whitespace-only input trims to empty and sends nothing. Otherwise the message
                // gets a random UUID id and the current instant as an ISO-8601 string.
                String messageText = StringUtils.trim((String)this.nameState.getValue()).toString();
                if (messageText.length() != 0) {
                    OutboxMessage messages = new OutboxMessage(Objects.requireNonNull(UUID.randomUUID().toString()), messageText, Objects.requireNonNull(Instant.now().toString()), false);
                    // The message is added to the list and the input is cleared before
                    // resendMessage runs with it.
                    formState.add(messages);
                    this.nameState.setValue("");
                    ChatScreensKt.resendMessage(formState, this.scope, this.emailState, this.viewModel, profile, conversationId, store, messages);
                }
                return unit;
            case 2:
                MutableState nameState2 = (MutableState)this.phoneState, mutableState = (MutableState)this.consentState;
                MutableState messageState2 = (MutableState)this.messageState;
                MutableState sendingState2 = (MutableState)this.sendingState;
                MutableState emailState2 = this.nameState;
                // The values in nameState and phoneState must be non-blank and emailState must
                // match Patterns.EMAIL_ADDRESS. Only then is the consentState flag set to true and
                // the task launched.
                if (!StringUtils.isBlank((String) emailState2.getValue()) && Patterns.EMAIL_ADDRESS.matcher((String) this.emailState.getValue()).matches() && !StringUtils.isBlank((String) nameState2.getValue())) {
                    mutableState.setValue(Boolean.TRUE);
                    Objects2.launch(this.scope, null, null, new AuthCoroutine(this.viewModel, emailState2, this.emailState, messageState2, sendingState2, nameState2, mutableState, null), 3);
                } else {
                    this.viewModel.notifier.show("Add your name, a valid email and a message.", MessageType.Error, null, null);
                }
                return unit;
            default:
                RoleRequest bloc = (RoleRequest) this.messageState;
                Function1 api = (Function1) this.sendingState;
                MutableState shared = (MutableState) this.phoneState;
                MutableState context2 = (MutableState) this.consentState;
                AppServices geocoder = this.viewModel;
                MutableState parseError = this.nameState;
                // The flag is set before launching. The WithdrawTask is wrapped in an
                // ActionCoroutine together with the callback, the "Request withdrawn." text and
                // the remaining states.
                parseError.setValue(Boolean.TRUE);
                Objects2.launch(this.scope, null, null, new ActionCoroutine(new WithdrawTask(geocoder, bloc, null, 3), api, geocoder, "Request withdrawn.", this.emailState, shared, context2, parseError, null), 3);
                return unit;
        }
    }
}
