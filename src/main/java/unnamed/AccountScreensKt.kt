/*
 * Compose screens for the account, profile, password-reset, code-entry, registration and wallet
 * flows, plus helpers they share. Each top-level screen reads AppServices from LocalAppServices,
 * keeps its form fields in remembered MutableState objects, and hands those states to a content
 * composable inside ScreenContainer, which can both read and change them. Screens that send codes
 * share rememberResendCountdown, passing its current seconds and its start function separately.
 * The credential helpers wrap Credential Manager so that a password can be saved or fetched
 * without any failure reaching the caller, except coroutine cancellation. onProfileLoaded finishes
 * a login by registering the user, greeting them and navigating.
 */
@file:JvmName("AccountScreensKt")

package unnamed

import android.app.Activity
import android.util.Patterns
import unnamed.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material.icons.outlined.PhoneAndroid
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.ColumnScope
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import java.time.Instant
import java.util.regex.Pattern
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.delay

/**
 * Android's built-in e-mail address regex, kept as a top-level value so any screen can test typed
 * input with matcher(text).matches().
 */
val emailPattern: Pattern = Patterns.EMAIL_ADDRESS

@Composable
fun AccountSection() {
    val services = LocalAppServices.current
    val context = LocalContext.current
    val colors = LocalAppColors.current
    // With no signed-in user the section draws nothing, because the return leaves before
    // ScreenContainer is called.
    val user = services.user ?: return
    ScreenContainer { AccountOverview(user, colors, services) }
}

@Composable
fun showAccountInfo(name: String, email: String) {
    // Stacks the section label, the name as a heading and the e-mail as body text, 8 dp apart.
    Column(cardModifier(0), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionLabel("Account")
        Text(name, color = LocalAppColors.current.textPrimary, style = headingStyle(30))
        BodyText(email, 14f)
    }
}

@Composable
fun ProfileForm() {
    val services = LocalAppServices.current
    val scope = rememberCoroutineScope()
    val user = services.user ?: return
    // These remembers have no keys, so the fields are seeded from the user only on first
    // composition; later changes to services.user do not reset what has been typed.
    val name = remember { mutableStateOf(user.name) }
    val phone = remember { mutableStateOf(user.phone) }
    // A missing address becomes an empty Address(), so the form always has an object to edit.
    val address = remember { mutableStateOf(user.address ?: Address()) }
    val editing = remember { mutableStateOf(false) }
    ScreenContainer { EditProfileContent(user, services, scope, name, phone, address, editing) }
}

@Composable
fun EmptyFormScreen() {
    val services = LocalAppServices.current
    val scope = rememberCoroutineScope()
    val email = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val newPass = remember { mutableStateOf("") }
    val codeSent = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    // The first value is the seconds left and the second starts the countdown; the two are passed
    // on as separate arguments.
    val resend = rememberResendCountdown()
    ScreenContainer(false) {
        // ResetPasswordContent returns a composable lambda that takes the column scope; it is
        // called here with this scope, the current composer and 0 as the change flags.
        ResetPasswordContent(services, scope, resend.first, resend.second, email, codeSent, code, newPass, busy, 0).invoke(this, currentComposer, 0)
    }
}

@Composable
fun LabeledRow(label: String, value: String) {
    Row {
        val colors = LocalAppColors.current
        // Weights 0.3 and 0.7 split the row's width 30/70 between the label and the value.
        Text(
            label,
            Modifier.weight(0.3f),
            color = colors.textSecondary,
            style = textStyle(13.5f)
        )
        Text(
            value,
            Modifier.weight(0.7f),
            color = colors.textPrimary,
            style = textStyle(13.5f, FontWeight.Medium)
        )
    }
}

@Composable
fun SavedStatusRow(pending: Boolean, lastSyncedAt: Long) {
    val colors = LocalAppColors.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        val icon = if (pending) Icons.Outlined.CloudUpload else Icons.Outlined.PhoneAndroid
        val tint = if (pending) colors.warning else colors.positive
        Icon(icon, null, Modifier.size(15.dp), tint = tint)
        Spacer(Modifier.width(6.dp))
        // Three cases. A pending upload shows the offline notice. A positive lastSyncedAt, in
        // epoch milliseconds, adds the sync time, which Instant.toString turns into ISO-8601 UTC
        // text before formatTimestamp receives it. Zero or less, meaning never synced, shows the
        // plain offline text.
        val text = when {
            pending -> "Saved on this phone \u00b7 goes to your account when you're back online"
            lastSyncedAt > 0L -> "Saved on this phone \u00b7 synced " + formatTimestamp(Instant.ofEpochMilli(lastSyncedAt).toString())
            else -> "Saved on this phone, so it opens offline"
        }
        Text(
            text,
            color = if (pending) colors.warning else colors.positive,
            style = textStyle(12f, FontWeight.Medium)
        )
    }
}

@Composable
fun SavedItemCard(login: SavedLogin, selected: Boolean, onSelect: () -> Unit, onRemove: () -> Unit) {
    val email = login.email
    val name = login.name
    val colors = LocalAppColors.current
    // A selected card is tinted with the accent at 10% alpha and gets a 45% accent border;
    // otherwise it uses the surface variant at 35% alpha and the outline colour.
    val background = if (selected) colors.accent.copy(alpha = 0.1f) else colors.surfaceVariant.copy(alpha = 0.35f)
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(background)
            .border(
                1.dp,
                if (selected) colors.accent.copy(alpha = 0.45f) else colors.outline,
                RoundedCornerShape(12.dp)
            )
            .clickable(onClick = onSelect)
            .padding(start = 12.dp, top = 10.dp, end = 4.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .size(34.dp)
                .clip(CircleShape)
                .background(colors.accent.copy(alpha = 0.16f)),
            contentAlignment = Alignment.Center
        ) {
            // First letter of the name, or of the e-mail when no name is saved
            val initial = (if (name.isBlank()) email else name).take(1).uppercase()
            // When both the name and the e-mail are blank, take(1) gives an empty string and the
            // circle shows no letter.
            Text(initial, color = colors.accent, style = textStyle(14f, FontWeight.Bold))
        }
        Spacer(Modifier.width(10.dp))
        // weight(1f) gives the text column all the width left over, which pushes the remove button
        // to the row's end.
        Column(Modifier.weight(1f)) {
            // A blank name is left out, so the e-mail alone fills the column.
            if (name.isNotBlank()) {
                Text(
                    name,
                    color = colors.textPrimary,
                    maxLines = 1,
                    style = textStyle(14f, FontWeight.SemiBold)
                )
            }
            Text(
                email,
                color = colors.textSecondary,
                maxLines = 1,
                style = textStyle(12.5f)
            )
        }
        // This button has its own clickable, so a tap on it calls onRemove rather than the row's
        // onSelect.
        Box(
            Modifier
                .size(36.dp)
                .clip(CircleShape)
                .clickable(onClick = onRemove),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Outlined.Close, "Remove from this phone", Modifier.size(17.dp), tint = colors.textSecondary)
        }
    }
}

@Composable
fun ConfirmPayment(callback: ListingCallback) {
    val services = LocalAppServices.current
    val activity = LocalActivity.current
    val scope = rememberCoroutineScope()
    // loading starts as true.
    val loading = remember { mutableStateOf(true) }
    // The e-mail is prefilled from the first saved login, or left empty when there is none.
    val email = remember { mutableStateOf(services.savedLogins.firstOrNull()?.email.orEmpty()) }
    val password = remember { mutableStateOf("") }
    val otp = remember { mutableStateOf("") }
    val isCode = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    val resend = rememberResendCountdown()
    ScreenContainer(false) {
        // The same call pattern as the reset screen: the returned lambda is invoked with the
        // column scope, the composer and flags 0.
        SignInContent(services, email, scope, callback, activity, resend.first, resend.second, loading, isCode, password, busy, otp).invoke(this, currentComposer, 0)
    }
}

/**
 * Writes value into state, so a caller can pass a plain function instead of the state's setter.
 */
fun updateFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

@Composable
fun PaymentForm(callback: ListingCallback) {
    val services = LocalAppServices.current
    val activity = LocalActivity.current
    val scope = rememberCoroutineScope()
    val name = remember { mutableStateOf("") }
    val last = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val terms = remember { mutableStateOf("") }
    val busy = remember { mutableStateOf(false) }
    val codeSent = remember { mutableStateOf(false) }
    val resend = rememberResendCountdown()
    ScreenContainer(false) {
        SignUpContent(scope, services, callback, activity, resend.first, resend.second, name, last, busy, email, phone, password, terms, codeSent)
    }
}

/**
 * Has the same effect as updateFlag.
 */
fun setToggle(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

@Composable
fun PaymentMethodList() {
    val services = LocalAppServices.current
    val colors = LocalAppColors.current
    val activity = LocalActivity.current
    val scope = rememberCoroutineScope()
    val orderState = remember { mutableStateOf<WalletState?>(null) }
    // Reading .value during composition makes this screen recompose whenever the payment config
    // changes.
    val config = services.paymentConfig.value
    val paymentError = remember { mutableStateOf<String?>(null) }
    val amount = remember { mutableStateOf("") }
    // The default provider is only a first guess; the effect below replaces it when razorpay is
    // not offered.
    val provider = remember { mutableStateOf("razorpay") }
    val reference = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val processing = remember { mutableStateOf(false) }
    // Incrementing this key reruns the loading effect; it is passed down so the content can ask
    // for a reload.
    val reloadKey = remember { mutableIntStateOf(0) }
    // The effect restarts, cancelling any load still running, whenever the services' refresh
    // counter or the local reload key changes.
    LaunchedEffect(services.refreshCounter.value, reloadKey.value) {
        loadPaymentStatus(services, paymentError, orderState)
    }
    // The list is rebuilt on every composition and stays empty when the config is null or
    // disabled. For example, if Razorpay is off and Cashfree and manual payment are on, the list
    // starts with cashfree.
    val options = buildList {
        if (config != null && config.enabled) {
            if (config.razorpayEnabled) add(Pair("razorpay", "Razorpay (UPI, cards, net banking)"))
            if (config.cashfreeEnabled) add(Pair("cashfree", "Cashfree (UPI, cards, net banking)"))
            if (config.payuEnabled) add(Pair("payu", "PayU (UPI, cards, net banking)"))
            if (config.manualEnabled) {
                val label = config.manualPayment.label
                add(Pair("manual", label))
            }
        }
    }
    // Keep the selected provider among the ones currently offered
    LaunchedEffect(options) {
        // Lists compare by content, so the effect reruns only when the offered set changes. In the
        // example above, "razorpay" is missing, so the provider becomes "cashfree". With an empty
        // list, firstOrNull is null and the provider is left unchanged.
        if (options.none { it.first == provider.value }) {
            options.firstOrNull()?.let { provider.value = it.first }
        }
    }
    ScreenContainer {
        PaymentContent(
            colors, orderState, paymentError, services, config, options, scope, activity,
            amount, provider, reference, note, processing, reloadKey
        )
    }
}

/**
 * The order is: register the user with the services, greet them, then navigate to the callback's
 * destination. A blank name falls back to the e-mail, so the message reads "Welcome back, "
 * followed by the address and a full stop.
 */
fun onProfileLoaded(services: AppServices, callback: ListingCallback, user: UserProfile) {
    services.onSignedIn(user)
    val messages = services.messages
    val name = user.name
    messages.show("Welcome back, " + (if (name.isBlank()) user.email else name) + ".", MessageType.Success, null, null)
    services.navigation.goTo(callback)
}

// Offers the signed-in e-mail and password to the system password store; failures are ignored
suspend fun storeCredentials(activity: Activity?, id: String, password: String) {
    // Nothing is offered without an activity or when the password is blank.
    if (activity == null || password.isBlank()) return
    try {
        val credentialManager = CredentialManager.create(activity)
        credentialManager.createCredential(activity, CreatePasswordRequest(id, password))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
    }
}

// Asks the system password store for a saved password; null when none is picked or on failure
suspend fun requestSavedPassword(activity: Activity?): PasswordCredential? {
    if (activity == null) return null
    return try {
        val request = GetCredentialRequest(listOf(GetPasswordOption()))
        val response = CredentialManager.create(activity).getCredential(activity, request)
        // The safe cast yields null when the picked credential is not a password credential.
        response.credential as? PasswordCredential
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}

fun checkPasswordStrength(password: String): String? {
    // Length counts UTF-16 chars. For example, "abcdefgh" passes this check but fails the next,
    // while "Abcdefg1" passes both and gets null.
    if (password.length < 8) return "Use at least 8 characters."
    if (!password.any { it.isUpperCase() } || !password.any { it.isLowerCase() } || !password.any { it.isDigit() }) {
        return "Include uppercase, lowercase and a number."
    }
    return null
}

// Countdown in seconds and a function that starts it
@Composable
fun rememberResendCountdown(): Pair<Int, (Int) -> Unit> {
    // Each change of seconds restarts the effect. While the value is above zero it waits one
    // second and then decrements, which changes the key and schedules the next tick, so start(30)
    // counts 30, 29 … 0 over about 30 seconds and then stops.
    val seconds = remember { mutableIntStateOf(0) }
    LaunchedEffect(seconds.value) {
        if (seconds.intValue > 0) {
            delay(1000)
            seconds.intValue -= 1
        }
    }
    // The lambda is remembered, so callers get the same instance on every recomposition. Calling
    // it mid-countdown changes the key, and the count restarts from the new value.
    val start = remember { { value: Int -> seconds.intValue = value } }
    // Returning the value read here makes the caller recompose on every tick.
    return Pair(seconds.value, start)
}

/** The wallet page's body ([WalletScreen]) in the page's column. */
@Composable
fun ColumnScope.PaymentContent(
    colors: AppPalette, wallet: MutableState<WalletState?>, error: MutableState<String?>, services: AppServices,
    config: PaymentConfig?, options: List<Pair<String, String>>, scope: CoroutineScope, activity: Activity?,
    amount: MutableState<String>, provider: MutableState<String>, reference: MutableState<String>,
    note: MutableState<String>, processing: MutableState<Boolean>, reloadKey: MutableIntState,
) = WalletScreen(
    colors.colors, wallet, error, services, config, options, scope, activity,
    amount, provider, reference, note, processing, reloadKey
).invoke(this, currentComposer, 0)
