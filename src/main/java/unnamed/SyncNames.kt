/*
 * Gives other names to view-model members, API calls and states through type aliases and one-line
 * extensions, each forwarding to the member it wraps. A few pieces have behaviour of their own. A
 * shared event flow buffers up to 64 events, and a collector refreshes everything on each event.
 * An update check launches in the view-model scope, and a device sync runs on the IO dispatcher
 * and casts its result to ReportState.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The names the app's loops (SyncTask, StateUpdateCoroutine) give the view model and what it holds. */
typealias MainViewModel = AppServices

/**
 * checkForUpdates passes this to the update check.
 */
val AppServices.application: Application get() = getApplication()

fun AppServices.getCurrentUser(): UserProfile? = signedInUser

fun AppServices.isOnline(): Boolean = online

/** Where the user is: the back stack, its last entry on screen. */
val AppServices.navigator: SnapshotStateList<ViewScope> get() = backStack

/**
 * last() throws NoSuchElementException on an empty back stack, so the stack must hold at least one
 * entry when this is read.
 */
fun SnapshotStateList<ViewScope>.currentScreen(): ViewScope = last()

/** A conversation. */
typealias MessagesScreen = SendMessageEvent

/** The community, on one of its sections. */
typealias TabScreen = ForumScope

typealias Tab = ForumSection

val ForumScope.tab: ForumSection get() = section

/** The cart's lines. */
val AppServices.items: List<CartLine> get() = cartItems

/**
 * Takes products, not cart lines; reconcileCart does the work.
 */
fun AppServices.setItems(products: List<Product>) = reconcileCart(products)

/**
 * Category, search and limit pass through unchanged, nulls included.
 */
suspend fun ForumShopApi.fetchItems(categoryId: String?, search: String?, limit: Int) = fetchShopProducts(categoryId, search, limit)

suspend fun ForumShopApi.fetchCart() = fetchCartItems()

val CartLine.id: String get() = productId

/** What the line is of: its product. */
val CartLine.title: Product? get() = product

/**
 * Parameter order differs from CartLine's: title comes second here but goes last to CartLine,
 * after quantity.
 */
fun CartItem(id: String, title: Product?, quantity: Int) = CartLine(id, quantity, title)

fun Job.isRunning(): Boolean = isActive

/**
 * Launched in viewModelScope, so the check is cancelled when the view model is cleared. The
 * returned Job can be tested with isRunning.
 */
fun AppServices.checkForUpdates(): Job = viewModelScope.launch { UpdateManager.checkForUpdates(application, authRepository) }

/** The offline profile edit waiting to be sent. */
fun MagnifierHandle.deviceSnapshot(): String? = pendingProfileEdit

/** The community roles a member holds and asks for: what the role request loads. */
typealias LoadResult = RoleRequests

val RoleRequests.value: List<RoleRequest> get() = requests

suspend fun ForumShopApi.load(): LoadResult = fetchForumRoleRequests()

/** Asks for the role with [key], with the member's [note]. */
suspend fun ForumShopApi.send(key: String, note: String): LoadResult = requestForumRole(key, note)

object CoroutineHelpers {
    /** Runs [task] in a scope of its own, in [context] when one is given. */
    suspend fun runScoped(context: CoroutineContext?, task: StateUpdateCoroutine) =
        withContext(context ?: EmptyCoroutineContext) { task() }
}

/** The profile edit made offline, sent to the account. */
object ProfileService {
    /**
     * Delegates to variant0's syncUser with the same api and session store.
     */
    suspend fun fetchUpdatedUser(api: ForumShopApi, sessionStore: MagnifierHandle): UserProfile? =
        RazorpayPaymentHandler.variant0.syncUser(api, sessionStore)
}

object NotificationState {
    fun isRead(item: NotificationItem): Boolean = item.isRead
}

val NotificationItem.kind: String get() = category

/** The event names of the signed-in message stream, for the loop that follows them (SyncTask case 2). */
class ChoreographerHolder {
    /**
     * With no replay, an event emitted while nothing collects is lost. Up to 64 events wait beyond
     * the collectors before emit suspends and tryEmit returns false.
     */
    val events = MutableSharedFlow<String>(extraBufferCapacity = 64)

    companion object {
        // One instance for the whole app; @JvmField lets Java read it as a plain static field.
        @JvmField
        val shared = ChoreographerHolder()
    }
}

/** Collectors of the app's event flows, by case id; case 1 refreshes the app on each message event. */
class MessageListener(private val id: Int, private val viewModel: AppServices) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Case 1 refreshes on every value, whatever the event's name. An unknown id throws on the
        // first event, not at construction.
        when (id) {
            1 -> viewModel.refreshAll()
            else -> error("Unknown listener $id")
        }
    }
}

/** The device report's states as the device sync names them. */
typealias DeviceSyncReady = SyncedState

/**
 * Ready and linked are the same type, so the type alone cannot tell them apart.
 */
typealias DeviceSyncLinked = SyncedState

typealias DeviceSyncLoading = SavingState

object DeviceSync {
    /**
     * Sends the device report off the main thread, so its lock never waits on the main thread to be let go; a report
     * that reached the server links this device to the account.
     */
    suspend fun load(context: Context, repository: ForumShopApi, sessionStore: MagnifierHandle, currentUserId: String?): ReportState =
        withContext(Dispatchers.IO) { UpdateFetcher.sync(context, repository, sessionStore, currentUserId) as ReportState }
}
