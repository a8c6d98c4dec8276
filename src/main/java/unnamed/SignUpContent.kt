/*
 * Draws the sign-up form and runs its two server steps. Every form value lives in a MutableState
 * owned by the caller, so the composable, sendCode, createAccount and launchSignUp all read and
 * write the same state. sendCode has to succeed first: it sets codeSent, which locks the detail
 * fields and shows the code field and the create button, whose handler passes the form on to
 * launchSignUp. One shared busy flag stops either step from starting while a request is in flight.
 */
package unnamed

import android.app.Activity
import android.util.Patterns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.dp

/**
 * The sign-up page's body: name, e-mail, phone, state, password; "Email me a code" checks them and
 * has the server e-mail a code, then "Create account" creates the account with that code and goes
 * on to [next].
 */
@Composable
fun ColumnScope.SignUpContent(
    scope: CoroutineScope, services: AppServices, next: ViewScope, activity: Activity?, resendSeconds: Int,
    startCountdown: (Int) -> Unit, name: MutableState<String>, stateCode: MutableState<String>, busy: MutableState<Boolean>,
    email: MutableState<String>, phone: MutableState<String>, password: MutableState<String>, code: MutableState<String>,
    codeSent: MutableState<Boolean>,
) {
    showAccountInfo("Create an account", "One account for the shop, bookings and your wallet, here and on the website.")
    Column(cardModifier(0), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        val composer = currentComposer
        // Once a code has been sent, name, e-mail, phone and password get !locked, so they stay as
        // they were when the code was requested; the state dropdown takes no such flag and stays
        // editable.
        val locked = codeSent.value
        AppComponents.drawTextField(name.value, { v: String -> name.value = v }, null, "Full name", null, null, 0, false, false, 0, !locked, false, InputOptions.forName, composer, 0, 0, 820)
        AppComponents.drawTextField(email.value, { v: String -> email.value = v }, null, "Email", null, null, 6, false, false, 0, !locked, false, FieldStyles.Plain, composer, 0, 0, 820)
        AppComponents.drawTextField(phone.value, { v: String -> phone.value = v }, null, "Phone (optional)", "+91 98765 43210", null, 4, false, false, 0, !locked, false, InputOptions.forPhone, composer, 0, 0, 804)
        // The picked value is cast to String and stored in stateCode; launchSignUp later turns a
        // blank code into nulls.
        AppComponents.drawDropdown("State (optional)", StateCodes.states, stateCode.value, { v: Any? -> stateCode.value = v as String }, null, "Select your state", composer, 0, 0)
        AppComponents.drawTextField(password.value, { v: String -> password.value = v }, null, "Password", null, "8+ characters with uppercase, lowercase and a number.", 0, true, false, 0, !locked, false, FieldStyles.Password, composer, 0, 0, 788)
        if (codeSent.value) {
            // Unlike the detail fields, the code field is always editable once shown.
            AppComponents.drawTextField(code.value, { v: String -> code.value = v }, null, "6-digit code", null, null, 3, false, false, 0, true, true, null, composer, 0, 0, 4916)
            AppComponents.drawActionButton(
                "Create account", { createAccount(scope, services, next, activity, name, stateCode, busy, email, phone, password, code) },
                Listener.fillMaxWidth(Arrangements.empty, 1f), null, null, true, busy.value, true, null, composer, 0, 312
            )
        }
        // The checks run in order, so a running countdown wins: resendSeconds 42 gives "Resend in
        // 42s"; at 0 the label is "Resend code" after a send, else "Email me a code".
        val label = when {
            resendSeconds > 0 -> StringUtils2.format("Resend in ", resendSeconds, "s")
            codeSent.value -> "Resend code"
            else -> "Email me a code"
        }
        // resendSeconds == 0 is passed as the enable flag, and busy only counts for this button
        // before a code is sent, so a running create step does not mark it busy.
        AppComponents.drawActionButton(
            label, { sendCode(scope, services, startCountdown, name, busy, email, password, codeSent) },
            Listener.fillMaxWidth(Arrangements.empty, 1f), if (codeSent.value) ButtonStyle.Outline else ButtonStyle.Default,
            null, resendSeconds == 0, busy.value && !codeSent.value, false, null, composer, 0, 272
        )
        // The sign-in scope is built with this form's next, so next is carried across when the
        // user switches to signing in.
        AppComponents.drawLabel("Already have an account? Sign in", 0L, 13f, { services.navigationEvents.send(SignInScope(next)) }, composer, 0)
    }
}

/** Checks the form and has the server e-mail a sign-up code; the countdown starts from the server's wait. */
private fun sendCode(
    scope: CoroutineScope, services: AppServices, startCountdown: (Int) -> Unit, name: MutableState<String>,
    busy: MutableState<Boolean>, email: MutableState<String>, password: MutableState<String>, codeSent: MutableState<Boolean>,
) {
    // busy is shared with createAccount, so a tap during either request is ignored.
    if (busy.value) return
    // The trimmed address is what gets checked, sent and shown in the success message; the e-mail
    // state itself keeps any spaces.
    val address = email.value.trim()
    // Only the first failure is shown: blank name, then the e-mail pattern, then
    // checkPasswordStrength, whose null result means the password passes.
    val problem = when {
        name.value.isBlank() -> "Enter your name."
        !Patterns.EMAIL_ADDRESS.matcher(address).matches() -> "Enter a valid email."
        else -> checkPasswordStrength(password.value)
    }
    if (problem != null) {
        services.messages.show(problem, MessageType.Error, null, null)
        return
    }
    // busy is set before the launch, so a second tap before the coroutine starts is already
    // refused above.
    busy.value = true
    scope.launch {
        try {
            // The returned value goes to startCountdown, and codeSent is set first, so the form
            // moves to the code step even if the countdown call throws.
            val retryAfter = services.api.requestVerificationCode(address, "signup")
            codeSent.value = true
            startCountdown(retryAfter)
            services.messages.show("We sent a code to $address.", MessageType.Success, null, null)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine ends normally instead of showing an error
            // message.
            if (e is CancellationException) throw e
            services.messages.show(ErrorFormatter.format("Couldn't send the code.", e), MessageType.Error, null, null)
        } finally {
            // Runs on success, failure and cancellation alike, so the buttons are always usable
            // again.
            busy.value = false
        }
    }
}

/**
 * Creates the account with the e-mailed code; with no user in the answer the session's user is
 * asked for. Signed in, the new user is greeted and taken on, and the password is offered to the
 * system password store.
 */
private fun createAccount(
    scope: CoroutineScope, services: AppServices, next: ViewScope, activity: Activity?, name: MutableState<String>,
    stateCode: MutableState<String>, busy: MutableState<Boolean>, email: MutableState<String>, phone: MutableState<String>,
    password: MutableState<String>, code: MutableState<String>,
) {
    // Only the trimmed length is checked: " 123456 " passes and "12345" is refused; the characters
    // are not checked to be digits here.
    if (busy.value) return
    if (code.value.trim().length != 6) {
        services.messages.show("Enter the 6-digit code from the email.", MessageType.Error, null, null)
        return
    }
    // busy is set here, before the launch, and launchSignUp's finally block is the place that
    // clears it.
    busy.value = true
    launchSignUp(scope, services, next, activity, name, stateCode, busy, email, phone, password, code)
}

/** Signs up in [scope] with the form's values (the sign-up form, and ListingSubmitAction mode 0); clears [busy] at the end. */
fun launchSignUp(
    scope: CoroutineScope, services: AppServices, next: ViewScope, activity: Activity?, name: MutableState<String>,
    stateCode: MutableState<String>, busy: MutableState<Boolean>, email: MutableState<String>, phone: MutableState<String>,
    password: MutableState<String>, code: MutableState<String>,
) {
    scope.launch {
        try {
            // Only exactly ten digits become a number, with +91 in front; an empty or shorter
            // phone sends an empty string, not null.
            val digits = StateCodes.lastTenDigits(phone.value)
            val number = if (digits.length == 10) "+91$digits" else ""
            // A blank state code sends null for both the state name and the code, and a blank name
            // lookup also sends a null name.
            val state = stateCode.value
            // If signUp and fetchCurrentUser both give null, the else branch below treats the
            // account as created but not signed in.
            val user = services.api.signUp(
                name.value, email.value.trim(), password.value, number, code.value.trim(),
                StateCodes.stateNameForCode(state).ifBlank { null }, state.ifBlank { null }
            ) ?: services.api.fetchCurrentUser()
            if (user != null) {
                // Order matters: the user is recorded before the greeting and the navigation to
                // next, and the password offer comes last.
                services.onSignedIn(user)
                services.messages.show("Welcome to Bluefield Shop, ${user.name}.", MessageType.Success, null, null)
                services.navigationEvents.send(next)
                // Offered in the app's scope so the save prompt doesn't hold up the form.
                if (activity != null) {
                    val save = ActivityCoroutine(activity, email.value.trim(), password.value, 1)
                    // Because it is launched in viewModelScope, the save is not a child of scope,
                    // so cancelling scope after the navigation does not cancel it.
                    services.viewModelScope.launch { save.run() }
                }
            } else {
                // With no user, sign-in is opened and still carries next.
                services.messages.show("Account created. Sign in to continue.", MessageType.Success, null, null)
                services.navigationEvents.send(SignInScope(next))
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            services.messages.show(ErrorFormatter.format("Couldn't create the account.", e), MessageType.Error, null, null)
        } finally {
            // This is the only reset of busy in this path; callers set it before calling, as
            // createAccount does.
            busy.value = false
        }
    }
}
