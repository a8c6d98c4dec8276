/*
 * Runs one of ten background jobs against AppServices, chosen by caseIndex. Two jobs loop forever
 * on a fixed delay and end only when their coroutine is cancelled. The other jobs run once. They
 * fetch the profile, notifications, cart or device state, write the results into the viewModel's
 * state holders, and some show a message through messenger.
 */
package unnamed

import android.app.Application
import com.valtano.app.sync.SyncWorker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class SyncTask(
    private val caseIndex: Int,
    private val viewModel: AppServices
) {

    /**
     * caseIndex 0 to 8 map to the cases below in order, and any other value runs stateUpdate, so
     * an unknown index resets state rather than failing.
     */
    suspend fun run(): Any? {
        return when (caseIndex) {
            0 -> {
                this.periodicSync()
            }

            1 -> {
                this.refreshLoop()
            }

            2 -> {
                this.messageCheck()
            }

            3 -> {
                this.profileSync()
            }

            4 -> {
                this.notificationCheck()
            }

            5 -> {
                this.cartSync()
            }

            6 -> {
                this.deviceStateSync()
            }

            7 -> {
                this.notificationReadAll()
            }

            8 -> {
                this.releaseCheck()
            }

            else -> {
                this.stateUpdate()
            }
        }
    }

    private suspend fun periodicSync() {
        viewModel.authRepository.client.sync()
        while (true) {
            // The interval is chosen again before every sync: 20 seconds while isOnline is true,
            // otherwise 8 seconds.
            delay(if (viewModel.isOnline()) 20_000L else 8_000L)
            viewModel.authRepository.client.sync()
        }
    }

    private suspend fun refreshLoop() {
        viewModel.refreshAll()
        // One refresh runs immediately, then one every 60 seconds until cancelled.
        while (true) {
            delay(60_000L)
            viewModel.refreshAll()
        }
    }

    private suspend fun messageCheck() {
        ChoreographerHolder.shared.events.collect(MessageListener(1, viewModel))
    }

    private suspend fun profileSync() {
        val updatedUser = ProfileService.fetchUpdatedUser(viewModel.authRepository, viewModel.sessionStore)
        // A null result or a user whose id differs from the current user is ignored, so a stale
        // fetch cannot replace another account's cached user.
        if (updatedUser != null && updatedUser.id == viewModel.getCurrentUser()?.id) {
            viewModel.cacheUser(updatedUser, true)
            viewModel.messenger.show(
                "Your profile changes are saved to your account.",
                MessageType.Success,
                null,
                null
            )
        }
        // This runs whether or not the profile was updated.
        viewModel.hasDeviceSnapshot.value = viewModel.sessionStore.deviceSnapshot() != null
    }

    private suspend fun notificationCheck() {
        val application: Application = viewModel.application
        val items = NotificationRepository.fetchNotifications(
            application = application,
            repository = viewModel.authRepository,
            sessionStore = viewModel.sessionStore,
            markRead = false
        )
        if (items.isNotEmpty()) {
            val iterator = items.iterator()
            // The background sync starts at most once, on the first unread item; break skips the
            // rest.
            while (iterator.hasNext()) {
                if (!NotificationState.isRead(iterator.next())) {
                    viewModel.startBackgroundSync()
                    break
                }
            }
        }
        // Message notifications are not announced while the messages screen is shown
        val screen = viewModel.navigator.currentScreen()
        val onMessages = screen is MessagesScreen || (screen is TabScreen && screen.tab == Tab.Messages)
        // Read items are always dropped, and items of kind "message" are also dropped while the
        // messages screen or tab is open.
        val unread = items.filter { item ->
            !NotificationState.isRead(item) && (!onMessages || item.kind != "message")
        }
        val first = ListUtils.firstOrNull(unread)
        if (first != null) {
            // With three unread items the title shows " (+2 more)"; with one, no suffix is added.
            val suffix = if (unread.size > 1) {
                " (+${unread.size - 1} more)"
            } else {
                ""
            }
            viewModel.messenger.show(
                "${first.title}$suffix",
                MessageType.Info,
                "Open"
            ) {
                // The Open action always links to the first unread item, even when more were
                // counted.
                viewModel.handleLink(first.id, first.link)
            }
        }
    }

    private suspend fun cartSync() {
        val cartItems = viewModel.cartItems
        try {
            val remoteCartItems = viewModel.authRepository.fetchCart()
            // If a save job is running, the fetched cart is thrown away and the local list is left
            // as is.
            if (viewModel.cartSaveJob?.isRunning() == true) {
                return
            }

            cartItems.clear()
            for (item in remoteCartItems) {
                cartItems.add(CartItem(item.id, item.title, item.quantity))
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            return
        }
    }

    private suspend fun deviceStateSync() {
        // Loading is shown only when the state is not already Ready, so a ready state stays on
        // screen during a refresh.
        if (viewModel.deviceSyncState.value !is DeviceSyncReady) {
            viewModel.deviceSyncState.value = DeviceSyncLoading
        }
        val application = viewModel.application
        val sync = DeviceSync.load(
            context = application,
            repository = viewModel.authRepository,
            sessionStore = viewModel.sessionStore,
            currentUserId = viewModel.getCurrentUser()?.id
        )
        viewModel.deviceSyncState.value = sync
        // The worker is scheduled only when the loaded state is DeviceSyncLinked.
        if (sync is DeviceSyncLinked) {
            SyncWorker.schedule(application)
        }
    }

    private suspend fun notificationReadAll() {
        NotificationRepository.markAllRead(viewModel.authRepository)
    }

    private suspend fun releaseCheck() {
        ReleaseUtils.checkForRelease(viewModel, null)
    }

    private suspend fun stateUpdate() {
        // The state is reset before the scoped update coroutine starts.
        viewModel.resetState()
        CoroutineHelpers.runScoped(null, StateUpdateCoroutine(viewModel, null))
    }
}
