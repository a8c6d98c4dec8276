/*
 * Holds the app's observable session state (sign-in, current user, cart, saved logins, update
 * settings and device sync status) as Compose state, and keeps it in step with SharedPreferences
 * and the API repository. The init block rebuilds that state from stored preferences. It picks an
 * auth state from whether the HTTP client still has a session, then starts the first syncs.
 * Sign-in, sign-out and refreshAll move the state between accounts. Cart edits are written to the
 * guest_cart preference or sent to the server, depending on isAuthenticated. Background work runs
 * in viewModelScope, and most Job fields stop a second run from starting while one is still
 * active.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.valtano.app.ValtanoApp
import com.valtano.app.sync.SyncWorker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class AppServices(
    application: Application,
) : AndroidViewModel(application) {
    /**
     * The cast throws ClassCastException unless the Application subclass is ValtanoApp.
     */
    private val app = application as ValtanoApp
    val authRepository = app.api
    /**
     * Only a getter alias: api and authRepository return the same object.
     */
    val api: ForumShopApi get() = authRepository
    val messenger = app.syncManager
    val sessionStore = app.prefs
    /**
     * openNotification sends destinations into this channel; observers of it do the actual
     * navigation.
     */
    val navigationEvents = EventChannel<ViewScope>()
    /** Where the user is: the home page first, then each destination opened on top of it. */
    val backStack = mutableStateListOf<ViewScope>(HomeScope.INSTANCE)
    /**
     * Despite its name, prefs is the same EventChannel as navigationEvents, not the preferences
     * store (that is sessionStore).
     */
    @JvmField val prefs = navigationEvents
    /**
     * cartHolder, messages and notifier all reach the same messenger.notices object.
     */
    @JvmField val cartHolder = messenger.notices
    val messages: Logger get() = cartHolder
    @JvmField val notifier = cartHolder

    val authState = mutableStateOf<AuthState>(AuthState.Loading)
    val currentUser = mutableStateOf<UserProfile?>(null)
    /**
     * Dark unless the stored theme_mode is exactly "light": a missing key or any other value gives
     * dark.
     */
    val darkTheme = mutableStateOf((sessionStore.preferences.getString("theme_mode", "dark") ?: "dark") != "light")
    val consentAccepted = mutableStateOf(sessionStore.preferences.getBoolean("valtano-consent-accepted-v1", false))
    val permissionsOnboarded = mutableStateOf(sessionStore.preferences.getBoolean("permissions-onboarded-v1", false))
    val updateDisclaimerAccepted = mutableStateOf(sessionStore.preferences.getBoolean("update-disclaimer-accepted-v1", false))
    /**
     * 0 stands for "never accepted"; a real acceptance time is a positive epoch millisecond value.
     */
    val updateDisclaimerAcceptedAt = mutableStateOf(sessionStore.preferences.getLong("update-disclaimer-accepted-at", 0L))
    val autoUpdate = mutableStateOf(sessionStore.preferences.getBoolean("auto_update", true))
    val updateWifiOnly = mutableStateOf(sessionStore.preferences.getBoolean("update_wifi_only", false))
    /**
     * 0 means no version has been skipped; skipVersion writes both this state and the preference.
     */
    val dismissedVersionCode = mutableStateOf(sessionStore.preferences.getLong("dismissed_version_code", 0L))
    /**
     * A queued snapshot wins over a past sync time. restored is true only when the cached user id
     * is non-blank and equals last_synced_device_user. For example, a last sync at 1000 for user
     * "u1" with cached user "u1" gives SyncedState(1000, true).
     */
    val deviceSyncState = mutableStateOf(
        run {
            val cachedUserId = SessionCache.cachedUser(sessionStore)?.id
            val prefs = sessionStore.preferences
            when {
                prefs.getString("pending_device_snapshot", null) != null -> PendingState("Saved on this phone. It's sent when you're back online.")
                prefs.getLong("last_device_sync_at", 0L) > 0L -> SyncedState(
                    at = prefs.getLong("last_device_sync_at", 0L),
                    restored = cachedUserId != null && cachedUserId.isNotBlank() &&
                        prefs.getString("last_synced_device_user", null) == cachedUserId,
                )
                else -> IdleState
            }
        },
    )
    val savedLogins = mutableStateListOf<SavedLogin>()
    /**
     * Tracks the queued profile edit (pendingProfileEdit), not the pending_device_snapshot
     * preference.
     */
    val hasDeviceSnapshot = mutableStateOf(sessionStore.pendingProfileEdit != null)
    val cachedUserSyncedAt = mutableStateOf(sessionStore.preferences.getLong("cached_user_synced_at", 0L))
    val isOnline = NetworkMonitor.isOnline
    /**
     * Bumped at the end of every refreshAll that runs while online, so observers can reload after
     * a full refresh.
     */
    val syncCounter = mutableIntStateOf(0)
    val pendingRedirect = mutableStateOf<String?>(null)
    val paymentConfig = mutableStateOf<PaymentConfig?>(null)
    val cartItems = mutableStateListOf<CartLine>()

    private var deviceSyncJob: Job? = null
    private var accountSyncJob: Job? = null
    private var cartSyncJob: Job? = null
    /**
     * persistCart cancels this before each new send, so only the latest cart upload keeps running.
     */
    var cartSaveJob: Job? = null
    private var deviceSnapshotJob: Job? = null
    private var authJob: Job? = null
    /**
     * Holds the three loops from startBackgroundSync; signOut and a signed-out session check
     * cancel them.
     */
    private var syncJobs: List<Job> = emptyList()

    init {
        // The guest cart is loaded before auth is decided, so onSignedIn can later merge it into
        // the account.
        loadGuestCart()

        // Corrupt JSON gives an empty list, and entries with a blank email are skipped. Stored
        // order is kept, and onSignedIn keeps the newest login first.
        val storedLogins = runCatching {
            JSONArray(sessionStore.preferences.getString("saved_logins", "[]") ?: "[]")
        }.getOrDefault(JSONArray())
        savedLogins.clear()
        for (index in 0 until storedLogins.length()) {
            val entry = storedLogins.optJSONObject(index) ?: continue
            val email = entry.optString("email")
            if (email.isBlank()) continue
            savedLogins.add(SavedLogin(email, entry.optString("name"), entry.optLong("lastUsedAt")))
        }

        // A parse failure or a blank id counts as having no cached user.
        val cachedUser = sessionStore.preferences.getString("cached_user", null)
            ?.let { raw -> runCatching { UserProfile.fromJson(JSONObject(raw)) }.getOrNull() }
            ?.takeIf { it.id.isNotBlank() }

        // No session plus a usable cached user gives an offline sign-in with no server check. With
        // a session and a cached user, the user is shown at once while the session is checked in
        // the background, without going back to Loading. A session with no cached user waits in
        // Loading for refreshSession.
        if (!authRepository.http.hasSession()) {
            // When NetworkMonitor.isLocked is set, the cached user is discarded even though it
            // parsed.
            if (cachedUser != null && !NetworkMonitor.isLocked) {
                currentUser.value = cachedUser
                setAuthState(AuthState.Authenticated)
            } else {
                // Clearing the cached user and cookies together keeps a later start from restoring
                // a half-signed-in state.
                sessionStore.cachedUser = null
                authRepository.http.clearCookies()
                setAuthState(AuthState.Anonymous)
            }
        } else if (cachedUser != null) {
            currentUser.value = cachedUser
            setAuthState(AuthState.Authenticated)
            refreshSession(resetAuth = false)
            syncCurrentUser()
        } else {
            refreshSession(resetAuth = true)
        }

        // Only syncs after 1.5 s if by then the user is authenticated and online.
        scheduleDeviceSnapshot()

        // A single global callback: assigning it replaces any earlier value, so realtime refreshes
        // reach this instance.
        RealtimeSync.onRefresh = { refreshAll() }

        // Refresh the products held in the cart in the background.
        launchSync(9)
        launchSync(8)
        // currentUser is set in both authenticated branches above, so an anonymous start launches
        // no session loops.
        if (currentUser.value != null) startBackgroundSync()
    }

    /**
     * Starts the loops of the signed-in session, unless they run: the realtime sync, the refresh and the message
     * events (SyncTask). Signing out stops them.
     */
    fun startBackgroundSync() {
        // Any active job means the loops already run. Cancelled jobs report inactive, so a new
        // sign-in restarts all three.
        if (syncJobs.any { it.isActive }) return
        syncJobs = listOf(0, 1, 2).map { launchSync(it) }
    }

    /** Runs one of the app's loops or syncs (SyncTask) while the view model lives; a run that fails ends quietly. */
    fun launchSync(case: Int): Job = viewModelScope.launch {
        // Failures are swallowed. CancellationException is rethrown so the job ends as cancelled
        // instead of completing normally.
        try {
            SyncTask(case, this@AppServices).run()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
        }
    }

    /** Takes the cart back to the one saved on this phone. */
    fun resetState() = loadGuestCart()

    val isDarkTheme: Boolean get() = darkTheme.value
    val signedInUser: UserProfile? get() = currentUser.value
    /**
     * Both parts are needed: during Loading this is false even with a cached user, and
     * Authenticated with no user is also false.
     */
    val isAuthenticated: Boolean get() = authState.value == AuthState.Authenticated && signedInUser != null

    fun currentUser(): UserProfile? = signedInUser

    fun isSignedIn(): Boolean = isAuthenticated
    val online: Boolean get() = isOnline.value

    /**
     * Replaces the stored Product on lines whose id appears in products and differs; lines not in
     * the list are left alone.
     */
    fun reconcileCart(products: List<Product>) {
        val byId = products.associateBy { it.id }
        var changed = false
        cartItems.forEachIndexed { index, item ->
            val fresh = byId[item.productId] ?: return@forEachIndexed
            if (fresh != item.product) {
                cartItems[index] = item.copy(product = fresh)
                changed = true
            }
        }
        // Signed-in carts are not re-sent because persistCart only uploads ids and quantities,
        // which this does not change.
        if (changed && !isAuthenticated) saveGuestCart()
    }

    fun addToCart(product: Product, quantity: Int) {
        // The cap is min(stock, 99) when stock is positive, and 99 when stock is 0 or below. Stock
        // 5 gives 5, stock 0 gives 99.
        val maxQty = product.stock.takeIf { it > 0 }?.coerceAtMost(99) ?: 99
        val existingIndex = cartItems.indexOfFirst { it.productId == product.id }
        if (existingIndex >= 0) {
            val existing = cartItems[existingIndex]
            // Merges into the existing line and refreshes its product. For example, 3 in the cart
            // plus 4 with stock 5 gives 5.
            cartItems[existingIndex] = existing.copy(quantity = (existing.quantity + quantity).coerceAtMost(maxQty), product = product)
        } else {
            // A new line is clamped into 1..maxQty, so asking for 0 still adds one.
            cartItems.add(CartLine(product.id, quantity.coerceIn(1, maxQty), product))
        }
        persistCart()
    }

    fun updateCartQuantity(quantity: Int, productId: String) {
        val index = cartItems.indexOfFirst { it.productId == productId }
        if (index < 0) return
        // Zero or a negative number removes the line. Otherwise the quantity is capped at 99 only,
        // without the stock check addToCart applies.
        if (quantity <= 0) {
            cartItems.removeAt(index)
        } else {
            cartItems[index] = cartItems[index].copy(quantity = quantity.coerceAtMost(99))
        }
        persistCart()
    }

    /**
     * Marks the notification read in the background without waiting. It then chooses, in order: an
     * update notification, an in-app route, an external https link, or the notification list.
     */
    fun openNotification(id: String, link: String?) {
        viewModelScope.launch { NotificationRepository.markRead(authRepository, listOf(id)) }
        // Only notifications already loaded in NotificationRepository are checked for the update
        // case.
        for (notification in NotificationRepository.notifications.value) {
            if (notification.id == id && isUpdateNotification(notification)) {
                navigationEvents.send(Destination.UPDATES)
                startUpdate()
                return
            }
        }
        val destination = link
            ?.takeIf { it.isNotBlank() }
            ?.let { Routes.resolveRoute(it, authRepository.http.allowedHosts) }
        // A null result from resolveRoute falls through to the external-link check below.
        if (destination != null) {
            navigationEvents.send(destination)
            return
        }
        // Only https links leave the app; http or any other scheme ends on the notification list.
        if (link != null && link.startsWith("https://")) {
            try {
                val context: Context = getApplication()
                // FLAG_ACTIVITY_NEW_TASK is required because the context is the Application, not
                // an Activity. A failure such as no app handling the link is ignored.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (_: Throwable) {
            }
            return
        }
        navigationEvents.send(Destination.NOTIFICATIONS)
    }

    fun handleLink(id: String, link: String?) = openNotification(id, link)

    /** Remembers [versionCode] as skipped, so an optional update of that version is not offered again. */
    fun skipVersion(versionCode: Long) {
        dismissedVersionCode.value = versionCode
        sessionStore.preferences.edit().putLong("dismissed_version_code", versionCode).apply()
    }

    fun acceptConsent() {
        // The preference is written before the state flips, so observers never see accepted
        // without it being stored.
        sessionStore.preferences.edit().putBoolean("valtano-consent-accepted-v1", true).apply()
        consentAccepted.value = true
    }

    fun startUpdate() {
        UpdateManager.start(getApplication(), authRepository)
    }

    /**
     * Returns true when the server saved the edit, and false when the edit was queued on the phone
     * or no one is signed in (nothing is stored then). A 4xx reaches the caller as an
     * HttpException.
     */
    suspend fun updateProfile(name: String, phone: String, address: Address): Boolean {
        val cached = signedInUser ?: return false
        try {
            val updated = authRepository.updateProfile(name, phone, address)
            sessionStore.pendingProfileEdit = null
            hasDeviceSnapshot.value = false
            cacheUser(updated, syncedFromBackend = true)
            return true
        } catch (error: HttpException) {
            // A 4xx (bad input: validation, auth, not-found, conflict) is a real error to surface.
            // Only 5xx / no-status (server down, timeout, offline) falls through to the local save.
            if (error.code != 0 && error.code < 500) throw error
        }
        // Couldn't reach the server — keep the edit on the phone and sync it later.
        sessionStore.pendingProfileEdit = JSONObject()
            .put("userId", cached.id).put("name", name.trim()).put("phone", phone)
            .put("address", address.toJson()).toString()
        hasDeviceSnapshot.value = true
        cacheUser(cached.copy(name = name.trim(), phone = phone, address = address), syncedFromBackend = false)
        // Gives the queued edit a background retry even if the app is closed.
        SyncWorker.schedule(getApplication())
        return false
    }

    fun onSignedIn(user: UserProfile) {
        val email = user.email
        val accountKey = user.id
        val displayName = user.name
        // Cancels an in-flight session check so it cannot clear the user or set Anonymous after
        // this sign-in.
        authJob?.cancel()
        // Also true when no one was signed in before, because a null id never equals accountKey.
        val changedAccount = signedInUser?.id != accountKey
        if (changedAccount && signedInUser != null) {
            // Account switch: drop the previous account's state.
            NotificationRepository.reset()
            // Replaces the previous account's cart with the guest cart stored on the phone.
            loadGuestCart()
        }
        // A queued edit overrides the server's values only when its userId matches; otherwise it
        // is ignored here but left stored.
        val pendingProfile = sessionStore.pendingProfileEdit
            ?.let { raw -> runCatching { JSONObject(raw) }.getOrNull() }
            ?.takeIf { it.optString("userId") == accountKey }
        val authenticatedUser = if (pendingProfile != null) user.copy(
            name = pendingProfile.optString("name", displayName),
            phone = pendingProfile.optString("phone", user.phone),
            address = pendingProfile.optJSONObject("address")?.let { json ->
                val country = stringValue("country", json)
                Address(
                    stringValue("line1", json),
                    stringValue("line2", json),
                    stringValue("city", json),
                    stringValue("state", json),
                    stringValue("stateCode", json),
                    stringValue("pincode", json),
                    if (country.isBlank()) "India" else country,
                )
            } ?: user.address,
        ) else user
        // While an edit is still queued the user counts as not synced, so cached_user_synced_at
        // keeps its old value.
        cacheUser(authenticatedUser, syncedFromBackend = sessionStore.pendingProfileEdit == null)
        setAuthState(AuthState.Authenticated)
        val latestLogin = savedLogins.firstOrNull()
        // The list is rewritten when it is empty, when the newest email differs
        // (case-insensitively) or when the account changed. A blank email is never saved.
        if ((latestLogin == null || !latestLogin.email.equals(email, ignoreCase = true) || changedAccount) && email.isNotBlank()) {
            val login = SavedLogin(email, displayName, System.currentTimeMillis())
            val otherLogins = savedLogins.filterNot { it.email.equals(email, ignoreCase = true) }
            savedLogins.clear()
            // The current login moves to the front without duplicates, and the list keeps five.
            // For example, [b,c,d,e,f] signing in as a gives [a,b,c,d,e].
            savedLogins.addAll((listOf(login) + otherLogins).take(5))
            persistSavedLogins()
        }
        // Flushes a queued edit right away instead of waiting for the delayed snapshot.
        if (sessionStore.pendingProfileEdit != null && online) syncDeviceSnapshot()
        // Register this device for push notifications.
        if (online) viewModelScope.launch { authRepository.registerPushDevice(accountKey) }
        RealtimeSync.start(getApplication(), authRepository, sessionStore)
        // Failures of the messenger session request are ignored.
        viewModelScope.launch { runCatching { messenger.requestSession(accountKey) } }

        if (changedAccount) {
            // The copy taken here decides which lines count as guest lines in mergeGuestCart;
            // lines added later do not.
            val guestCart = cartItems.toList()
            // Move the guest cart into the new account.
            cartSyncJob = viewModelScope.launch {
                try {
                    mergeGuestCart(guestCart)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                }
            }
            scheduleDeviceSnapshot()
            syncProfile()
        }
        // Returns early when the loops still run from an earlier sign-in.
        startBackgroundSync()
    }

    /**
     * The account's saved cart with the guest cart added on top (99 at most a line), saved when the guest cart had
     * lines; the app's cart is then the one the server answers, and the guest cart is emptied.
     */
    private suspend fun mergeGuestCart(guestCart: List<CartLine>) {
        // Lines added while the saved cart loads stay as they are.
        for (saved in authRepository.fetchCartItems()) {
            // A saved line missing locally is added. A line in both carts is summed up to 99, for
            // example guest 2 plus saved 3 gives 5, and 60 plus 50 gives 99. A local line not in
            // the guest copy keeps its quantity.
            val index = cartItems.indexOfFirst { it.productId == saved.productId }
            if (index < 0) {
                cartItems.add(saved)
            } else if (guestCart.any { it.productId == saved.productId }) {
                cartItems[index] = cartItems[index].copy(quantity = (cartItems[index].quantity + saved.quantity).coerceAtMost(99))
            }
        }
        if (guestCart.isNotEmpty()) {
            // The whole merged cart is uploaded, not just the guest lines.
            authRepository.addToCart(ArrayList(cartItems.map { it.productId to it.quantity }))
            SyncTask(5, this).run()
        }
        // Only the stored guest cart is emptied; the in-memory cart stays as merged.
        sessionStore.preferences.edit().putString("guest_cart", "[]").apply()
    }

    fun signOut() {
        // The loops and the realtime job stop first so they cannot refill user state after it is
        // cleared.
        syncJobs.forEach { it.cancel() }
        RealtimeSync.job?.cancel()
        RealtimeSync.job = null
        // Read before clearing, so it reflects the session being ended.
        val hadSession = signedInUser != null || sessionStore.preferences.getString("cached_user", null) != null
        currentUser.value = null
        sessionStore.cachedUser = null
        sessionStore.preferences.edit().putLong("cached_user_synced_at", 0L).apply()
        sessionStore.pendingProfileEdit = null
        hasDeviceSnapshot.value = false
        authRepository.http.clearCookies()
        setAuthState(AuthState.Anonymous)
        cartItems.clear()
        // After a merge guest_cart holds "[]", so the cart is often empty here unless a guest cart
        // was saved since.
        loadGuestCart()
        if (hadSession) {
            NotificationRepository.reset()
            // The scheduled sync checks isAuthenticated after 1.5 s, so it only runs if someone
            // signs in within that time.
            scheduleDeviceSnapshot()
        }
    }

    private fun setAuthState(state: AuthState) {
        authState.value = state
    }

    fun refreshAll() {
        // Offline, nothing runs, not even the syncCounter bump.
        if (!online) return
        refreshSession(resetAuth = false)
        if (isAuthenticated) syncCurrentUser()
        if (sessionStore.pendingProfileEdit != null ||
            sessionStore.preferences.getString("pending_device_snapshot", null) != null
        ) {
            syncDeviceSnapshot()
        }
        syncProfile()
        syncCart()
        if (isAuthenticated) launchSync(4)
        syncCounter.intValue++
    }

    private fun refreshSession(resetAuth: Boolean) {
        // A Loading check that is still running is not restarted. Any other call cancels the
        // current check and starts a new one.
        if (resetAuth && (authJob?.isActive == true) && authState.value == AuthState.Loading) return
        authJob?.cancel()
        if (resetAuth) setAuthState(AuthState.Loading)
        authJob = viewModelScope.launch {
            try {
                // refreshSession yields a Result whose false value means the server ended the
                // session; a failed Result is thrown into the catch below.
                val signedOut = !authRepository.refreshSession().getOrThrow()
                if (signedOut) {
                    syncJobs.forEach { it.cancel() }
                    currentUser.value = null
                    sessionStore.cachedUser = null
                    authRepository.http.clearCookies()
                    setAuthState(AuthState.Anonymous)
                } else if (authState.value == AuthState.Loading) {
                    setAuthState(AuthState.Authenticated)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // Session check failed but we have a cached user — stay authenticated (offline sign-in).
                if (authState.value == AuthState.Loading && currentUser.value != null) setAuthState(AuthState.Authenticated)
            }
        }
    }

    fun syncCurrentUser() {
        if (!isAuthenticated) return
        viewModelScope.launch {
            try {
                // As in the profile sync, a user fetched after a sign-out or an account switch is ignored.
                cacheUser(authRepository.fetchCurrentUser()?.takeIf { it.id == signedInUser?.id } ?: return@launch, syncedFromBackend = true)
            } catch (_: Exception) {
                // Transient network errors are ignored.
            }
        }
    }

    /**
     * Updates the in-memory user and the stored JSON together. The sync timestamp moves only for
     * data that came from the server.
     */
    fun cacheUser(user: UserProfile, syncedFromBackend: Boolean) {
        currentUser.value = user
        sessionStore.cachedUser = user.toJson().toString()
        val prefs: SharedPreferences = sessionStore.preferences
        if (syncedFromBackend) {
            prefs.edit().putLong("cached_user_synced_at", System.currentTimeMillis()).apply()
            // Reads back the value just written, so the state matches the stored preference.
            cachedUserSyncedAt.value = prefs.getLong("cached_user_synced_at", 0L)
        }
    }

    /**
     * Fetches the update config and stores its wifi-only and auto-update flags in preferences and
     * state. Only one fetch runs at a time, and a failure keeps the previous values.
     */
    fun syncProfile() {
        if (accountSyncJob?.isActive == true) return
        accountSyncJob = viewModelScope.launch {
            try {
                val config = authRepository.fetchUpdateConfig()
                sessionStore.preferences.edit()
                    .putBoolean("update_wifi_only", config.wifiOnly)
                    .putBoolean("auto_update", config.autoUpdate)
                    .apply()
                updateWifiOnly.value = config.wifiOnly
                autoUpdate.value = config.autoUpdate
            } catch (e: Exception) {
                if (e is CancellationException) throw e
            }
        }
    }

    fun syncCart() {
        if (cartSyncJob?.isActive == true) return
        cartSyncJob = viewModelScope.launch {
            try {
                // The sign-in check runs inside the coroutine, so it reflects the state when the
                // job starts.
                if (!isAuthenticated) return@launch
                SyncTask(5, this@AppServices).run()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
            }
        }
    }

    /**
     * Lines whose product fails to parse keep a null product. Quantities are clamped to 1..99, and
     * a missing quantity counts as 1.
     */
    private fun loadGuestCart() {
        val stored = runCatching {
            JSONArray(sessionStore.preferences.getString("guest_cart", "[]") ?: "[]")
        }.getOrNull() ?: JSONArray()
        cartItems.clear()
        for (index in 0 until stored.length()) {
            val entry = stored.optJSONObject(index) ?: continue
            val product = entry.optJSONObject("product")?.let { json ->
                runCatching {
                    Product(
                        id = stringValue("id", json),
                        name = stringValue("name", json),
                        slug = stringValue("slug", json),
                        sku = stringValue("sku", json),
                        price = doubleValue("price", json),
                        salePrice = nullableDoubleValue("salePrice", json),
                        images = stringList(json.optJSONArray("images")),
                        stock = json.optInt("stock", 0),
                        categoryId = nullableString("categoryId", json),
                        description = stringValue("description", json),
                    )
                }.getOrNull()
            }
            cartItems.add(CartLine(entry.optString("productId"), entry.optInt("quantity", 1).coerceIn(1, 99), product))
        }
    }

    private fun persistCart() {
        // Guest carts are written to preferences at once; signed-in carts are sent to the server.
        if (!isAuthenticated) { saveGuestCart(); return }
        // The payload is captured before launching, so the send reflects the cart at call time.
        // Failures are ignored and the change then exists only on the phone.
        val payload = cartItems.map { it.productId to it.quantity }
        cartSaveJob?.cancel()
        cartSaveJob = viewModelScope.launch {
            try {
                authRepository.addToCart(ArrayList(payload))
            } catch (_: Exception) {
            }
        }
    }

    private fun saveGuestCart() {
        val items = JSONArray()
        for (item in cartItems) {
            // Uses the same keys loadGuestCart reads. Null fields are written as JSONObject.NULL
            // so the stored entry still parses.
            val entry = JSONObject().put("productId", item.productId).put("quantity", item.quantity)
            val product = item.product
            val productJson: Any = if (product != null) {
                JSONObject().put("id", product.id).put("name", product.name).put("slug", product.slug)
                    .put("sku", product.sku).put("price", product.price)
                    .put("salePrice", product.salePrice ?: JSONObject.NULL)
                    .put("images", JSONArray(product.images))
                    .put("stock", product.stock)
                    .put("categoryId", product.categoryId ?: JSONObject.NULL)
                    .put("description", product.description)
            } else {
                JSONObject.NULL
            }
            items.put(entry.put("product", productJson))
        }
        sessionStore.preferences.edit().putString("guest_cart", items.toString()).apply()
    }

    /** Removes a saved login from this phone. */
    fun forgetSavedLogin(login: SavedLogin) {
        // Removes by SavedLogin equality, so an entry matching on every field is dropped.
        savedLogins.remove(login)
        persistSavedLogins()
    }

    private fun persistSavedLogins() {
        val items = JSONArray()
        for (login in savedLogins) {
            items.put(JSONObject().put("email", login.email).put("name", login.name).put("lastUsedAt", login.lastUsedAt))
        }
        sessionStore.preferences.edit().putString("saved_logins", items.toString()).apply()
    }

    /**
     * Only one run at a time. It runs SyncTask 3, flushes a queued profile edit, runs SyncTask 6,
     * then marks the device synced.
     */
    fun syncDeviceSnapshot() {
        if (deviceSyncJob?.isActive == true) return
        deviceSyncJob = viewModelScope.launch {
            deviceSyncState.value = SavingState
            try {
                SyncTask(3, this@AppServices).run()
                // Flush a profile edit that couldn't reach the server earlier (offline / backend down).
                sessionStore.pendingProfileEdit?.let { raw ->
                    val pending = runCatching { JSONObject(raw) }.getOrNull()
                    val current = signedInUser
                    if (pending != null && current != null && pending.optString("userId") == current.id) {
                        try {
                            // Sends the current user's address, which updateProfile or onSignedIn
                            // already set from the queued edit through cacheUser.
                            val updated = authRepository.updateProfile(
                                pending.optString("name", current.name),
                                pending.optString("phone", current.phone),
                                current.address,
                            )
                            cacheUser(updated, syncedFromBackend = true)
                        } catch (e: HttpException) {
                            // 5xx / no-status keeps the edit queued for the next attempt; a 4xx drops it.
                            if (e.code == 0 || e.code >= 500) throw e
                        }
                    }
                    // Reached after a success, after a 4xx, or for an edit that is unparsable or
                    // belongs to another user. Every one of these drops the edit.
                    sessionStore.pendingProfileEdit = null
                    hasDeviceSnapshot.value = false
                }

                val prefs = sessionStore.preferences
                SyncTask(6, this@AppServices).run()
                // A PendingState set while SyncTask 6 ran means the snapshot is still not sent, so
                // it is not marked synced.
                if (deviceSyncState.value is PendingState) return@launch
                val at = System.currentTimeMillis()
                prefs.edit()
                    .remove("pending_device_snapshot")
                    .putLong("last_device_sync_at", at)
                    .putString("last_synced_device_user", signedInUser?.id)
                    .apply()
                deviceSyncState.value = SyncedState(at, restored = signedInUser != null)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                deviceSyncState.value = PendingState("Couldn't sync. Your saved changes are safe on this phone and will retry soon.")
            }
        }
        // Checked when this call returns, which may be before the launched sync removes the key. A
        // retry is then scheduled 1.5 s later and returns early if this run is still active.
        if (sessionStore.preferences.getString("pending_device_snapshot", null) != null) scheduleDeviceSnapshot()
    }

    private fun scheduleDeviceSnapshot() {
        // Each call cancels the waiting one, so several calls within 1.5 s lead to a single sync.
        deviceSnapshotJob?.cancel()
        deviceSnapshotJob = viewModelScope.launch {
            delay(1_500)
            if (isAuthenticated && online) syncDeviceSnapshot()
        }
    }
}
