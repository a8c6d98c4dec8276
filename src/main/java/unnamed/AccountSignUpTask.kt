/*
 * Runs an account sign-up as a resumable two-argument suspend block with two variants, chosen by
 * which constructor is used. Variant 0 reads the form fields, asks the repository to create the
 * account, fetches the current user if that returns none, then shows a message and navigates.
 * Variant 1 builds a SubmitAction from the same fields and hands it to ReleaseUtils.runSuspended.
 * invoke gets a fresh instance from create and starts it, and each resume re-enters invokeSuspend,
 * which uses label to find where it left off. The untyped fields hold different types per variant,
 * so every read casts to what that variant stored.
 */
package unnamed

import android.app.Activity
import java.util.concurrent.CancellationException

/**
 * Suspend lambda for account sign-up. Variant 0 creates the account and routes on;
 * variant 1 runs a [SubmitAction] through [ReleaseUtils.runSuspended].
 */
class AccountSignUpTask : ContinuationImpl, Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 before the first step; in variant 0, 1 after the sign-up call and 2 after
     * the current-user fetch; in variant 1, 1 after runSuspended; any other value ends in
     * Errors.fail.
     */
    var label = 0
    /**
     * Set once by the constructor used, 0 or 1; invokeSuspend and create both branch on it.
     */
    val variant: Int
    val form: Any?            // Destination (variant 0) or ListingCallback (variant 1)
    val phoneField: MutableState<String>
    val nameField: MutableState<String>
    val viewModel: AccountViewModel
    /**
     * Holds a MutableState<String> in variant 0 and a plain String in variant 1; emailField,
     * loadingState and activity follow the same pattern, so their casts must match the variant.
     */
    val countryField: Any?
    val emailField: Any?
    val loadingState: Any?
    val activity: Any?
    val lastNameField: MutableState<String>
    val passwordField: MutableState<String>

    /**
     * Variant 0 constructor; form is the destination to navigate to once an account and profile
     * exist.
     */
    constructor(
        viewModel: AccountViewModel,
        form: Destination,
        phoneField: MutableState<String>,
        nameField: MutableState<String>,
        lastNameField: MutableState<String>,
        passwordField: MutableState<String>,
        countryField: MutableState<String>,
        emailField: MutableState<String>,
        activity: Activity,
        loadingState: MutableState<Boolean>,
        completion: Continuation<*>,
    ) : super(2, completion) {
        variant = 0
        this.viewModel = viewModel
        this.form = form
        this.phoneField = phoneField
        this.nameField = nameField
        this.lastNameField = lastNameField
        this.passwordField = passwordField
        this.countryField = countryField
        this.emailField = emailField
        this.activity = activity
        this.loadingState = loadingState
    }

    /**
     * Variant 1 constructor; here countryField is a String, emailField a UserProfile?,
     * loadingState a SubmitState and activity a SubmitTarget, despite the shared field names.
     */
    constructor(
        form: ListingCallback,
        phoneField: MutableState<String>,
        nameField: MutableState<String>,
        viewModel: AccountViewModel,
        countryField: String,
        emailField: UserProfile?,
        loadingState: SubmitState,
        activity: SubmitTarget,
        lastNameField: MutableState<String>,
        passwordField: MutableState<String>,
        completion: Continuation<*>,
    ) : super(2, completion) {
        variant = 1
        this.form = form
        this.phoneField = phoneField
        this.nameField = nameField
        this.viewModel = viewModel
        this.countryField = countryField
        this.emailField = emailField
        this.loadingState = loadingState
        this.activity = activity
        this.lastNameField = lastNameField
        this.passwordField = passwordField
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Variant 0 runs its own state machine in signUp; the rest of this method serves variant 1
        // only.
        if (variant == 0) return signUp(result, suspended)
        var value: Any? = Unit
        when (label) {
            0 -> {
                ResultHelper.throwOnFailure(result)
                val submit = SubmitAction(
                    viewModel, null, phoneField, nameField, lastNameField, passwordField,
                    activity as SubmitTarget, loadingState as SubmitState, emailField as UserProfile?, countryField as String
                )
                // label moves to 1 before the call so that a suspended runSuspended resumes into
                // branch 1.
                label = 1
                // Returns the suspension marker when runSuspended suspends; otherwise the block
                // finishes with Unit.
                if (ReleaseUtils.runSuspended(form as ListingCallback, submit, this) === suspended) value = suspended
            }
            // Resumed after runSuspended: only checks for a failure, and the resumed value is
            // discarded.
            1 -> ResultHelper.throwOnFailure(result)
            else -> {
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                value = null
            }
        }
        return value
    }

    /**
     * Creates the account, falling back to the current user, then greets and routes.
     * The loading flag is cleared once the step finishes, but not while suspended.
     */
    @Suppress("UNCHECKED_CAST")
    private fun signUp(result: Any?, suspended: Any?): Any? {
        // Casts back to the variant 0 types stored by the first constructor.
        val destination = form as Destination
        val em = emailField as MutableState<String>
        val st = loadingState as MutableState<Boolean>
        val state = label
        // Only labels 0, 1 and 2 are valid; label 0 checks the start value here, while 1 and 2
        // check theirs inside the try so that a failure still clears the loading flag.
        if (state == 0) {
            ResultHelper.throwOnFailure(result)
        } else if (state != 1 && state != 2) {
            Errors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // The outer try clears the loading flag on any throwable, including cancellation rethrown
        // by the inner catch, and then rethrows it.
        try {
            try {
                var profile: UserProfile?
                if (state == 2) {
                    // Resumed from fetchCurrentUser: its result is the profile, possibly null.
                    ResultHelper.throwOnFailure(result)
                    profile = result as UserProfile?
                } else {
                    val user: Any?
                    if (state == 1) {
                        ResultHelper.throwOnFailure(result)
                        user = result
                    } else {
                        // Only a phone value of exactly 10 characters is sent, with the fixed
                        // prefix; e.g. 9876543210 becomes +919876543210, while 9 or 11 characters
                        // send an empty string.
                        val phone = if (phoneField.value.length == 10) "+91" + phoneField.value else ""
                        // label is set before the call so that a suspension resumes in the state
                        // == 1 branch with the created user as result.
                        label = 1
                        // Blank values for the last two string arguments are sent as null through
                        // ifBlank.
                        user = viewModel.authRepository.signUp(
                            nameField.value, lastNameField.value, passwordField.value, phone,
                            (countryField as MutableState<String>).value, StateCodes.stateNameForCode(em.value).ifBlank { null },
                            em.value.ifBlank { null }, this
                        )
                        if (user === suspended) return suspended
                    }
                    profile = user as UserProfile?
                    if (profile == null) {
                        // A null user from sign-up leads to a current-user fetch; label 2 makes
                        // its resume land in the state == 2 branch.
                        label = 2
                        val current = viewModel.authRepository.fetchCurrentUser(this)
                        if (current === suspended) return suspended
                        profile = current as UserProfile?
                    }
                }
                // With a profile: records the sign-in, shows a welcome with the profile name,
                // navigates to the destination and starts an ActivityCoroutine with the last name
                // and password.
                if (profile != null) {
                    viewModel.onSignedIn(profile)
                    viewModel.cartHolder.showMessage("Welcome to Bluefield Shop, ${profile.name}.", MessageType.Success, null, null)
                    viewModel.navigationEvents.navigate(destination)
                    val activityCoroutine = ActivityCoroutine(activity as Activity, lastNameField.value, passwordField.value, null, 1)
                    // Launched in the view model scope, not awaited, so this block finishes and
                    // clears the loading flag without waiting for it.
                    Objects2.launch(ProfileSectionCard.viewModelScope(viewModel), block = activityCoroutine)
                } else {
                    // Still no profile after the fallback: navigates to a SignInRoute that carries
                    // the original destination.
                    viewModel.cartHolder.showMessage("Account created. Sign in to continue.", MessageType.Success, null, null)
                    viewModel.navigationEvents.navigate(SignInRoute(destination))
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine can end; any other exception becomes
                // an error message and the block then finishes normally.
                if (e is CancellationException) throw e
                viewModel.cartHolder.showMessage(ErrorFormatter.format("Couldn't create the account.", e), MessageType.Error, null, null)
            }
        } catch (e: Throwable) {
            AuthUtils.setToggle(st, false)
            throw e
        }
        // Reached on success and after a handled exception; a suspension returns earlier and
        // leaves the flag set.
        AuthUtils.setToggle(st, false)
        return Unit
    }

    /**
     * Builds a fresh instance of the same variant from the captured fields; the scope argument is
     * not used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        when (variant) {
            0 -> AccountSignUpTask(
                viewModel = viewModel,
                form = form as Destination,
                phoneField = phoneField,
                nameField = nameField,
                lastNameField = lastNameField,
                passwordField = passwordField,
                countryField = countryField as MutableState<String>,
                emailField = emailField as MutableState<String>,
                activity = activity as Activity,
                loadingState = loadingState as MutableState<Boolean>,
                completion = completion
            )
            else -> AccountSignUpTask(
                form = form as ListingCallback,
                phoneField = phoneField,
                nameField = nameField,
                viewModel = viewModel,
                countryField = countryField as String,
                emailField = emailField as UserProfile?,
                loadingState = loadingState as SubmitState,
                activity = activity as SubmitTarget,
                lastNameField = lastNameField,
                passwordField = passwordField,
                completion = completion
            )
        }

    /**
     * Starts the fresh copy at label 0 with Unit as the first resume value.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(completion, scope) as AccountSignUpTask).invokeSuspend(Unit)
}
