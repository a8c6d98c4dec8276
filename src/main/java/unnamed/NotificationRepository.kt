/*
 * Keeps the notification inbox in a state flow, mirrors its unread count to NotificationCenter and
 * caches the list as JSON in cacheFile. Reads are applied on the phone first and queued in prefs,
 * as pending ids or a pending read-all time. flushPendingReads then sends them to the server,
 * either at once or on the next fetch with markRead. fetchNotifications loads the inbox, posts
 * unseen unread items to the tray while the app is in the background, and remembers up to 200
 * announced ids. Until prefs is set, markRead, markAllRead and delete do nothing, and without
 * cacheFile no cache is written.
 */
package unnamed

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import com.valtano.app.R
import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray

object NotificationRepository {
    /**
     * Channels are looked up by these ids, so a new id creates a new channel and nothing here
     * removes the old one.
     */
    const val CHANNEL_NOTIFICATIONS = "notifications"
    const val CHANNEL_MESSAGES = "messages"

    @JvmField
    var prefs: MagnifierHandle? = null

    @JvmField
    var cacheFile: File? = null

    /**
     * The mutable source stays private, and notifications exposes it read-only, so every write
     * goes through updateList or reset.
     */
    private val items = MutableStateFlow<List<NotificationItem>>(emptyList())
    val notifications: StateFlow<List<NotificationItem>> = items.asStateFlow()
    /**
     * Counted from the current list on each read, so it includes local read marks.
     */
    val unreadCount: Int get() = items.value.count { !it.isRead }

    /**
     * Reads marked on this phone but not yet sent count as read: ids in the pending set, and with a
     * pending read-all everything created up to that time. The list is written to the cache file.
     */
    @JvmStatic
    fun updateList(list: List<NotificationItem>, prefs: MagnifierHandle) {
        val pendingIds = prefs.pendingReadNotificationIds
        val readAllAt = prefs.preferences.getString("pending_read_all_at", null)
        // Precedence: an item already read stays as it is. An unread item created at or before a
        // pending read-all takes that time as readAt. Failing that, an id in the pending set takes
        // its own createdAt. For example, with a read-all pending at time T, an unread pending
        // item created after T is marked read at its createdAt.
        items.value = list.map { item ->
            when {
                item.isRead -> item
                // The <= compares strings, which orders correctly only while both sides use the
                // fixed-width UTC format that timestamp produces.
                readAllAt != null && item.createdAt <= readAllAt -> item.copy(readAt = readAllAt)
                item.id in pendingIds -> item.copy(readAt = item.createdAt)
                else -> item
            }
        }
        // The counter is refreshed after every list change, including a change to an empty list.
        NotificationCenter.unreadCount.value = unreadCount
        // Without a cache file the list is kept only in memory.
        val file = cacheFile ?: return
        runCatching {
            file.parentFile?.mkdirs()
            val array = JSONArray()
            // The cache gets the list as passed in, without the local read marks. Any failure
            // creating the folder or writing the file is swallowed by runCatching.
            for (item in list) array.put(item.toJson())
            file.writeText(array.toString())
        }
    }

    /** Forgets the inbox of the account that signed out, with its cache and unsent reads. */
    @JvmStatic
    fun reset() {
        items.value = emptyList()
        NotificationCenter.unreadCount.value = 0
        cacheFile?.delete()
        // Only the queued reads and the announced ids are removed; other prefs stay. Nothing is
        // removed when prefs is unset.
        prefs?.let { store ->
            store.preferences.edit()
                .remove("pending_read_notification_ids")
                .remove("pending_read_all_at")
                .remove("shown_notification_ids")
                .apply()
        }
    }

    @JvmStatic
    fun createChannels(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        // Each channel is created only when it is missing, so a channel the user has changed keeps
        // its settings.
        if (manager.getNotificationChannel(CHANNEL_NOTIFICATIONS) == null) {
            val channel = NotificationChannel(CHANNEL_NOTIFICATIONS, "Notifications", NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "Orders, bookings, wallet and announcements"
            manager.createNotificationChannel(channel)
        }
        if (manager.getNotificationChannel(CHANNEL_MESSAGES) == null) {
            val channel = NotificationChannel(CHANNEL_MESSAGES, "Messages", NotificationManager.IMPORTANCE_HIGH)
            channel.description = "New community messages"
            manager.createNotificationChannel(channel)
        }
    }

    /**
     * Sends the reads queued on this phone first when markRead is set, then loads the inbox. Unread
     * items not announced before are posted to the system tray while no screen of the app is shown.
     */
    suspend fun fetchNotifications(
        application: Application,
        repository: ForumShopApi,
        sessionStore: MagnifierHandle,
        markRead: Boolean,
    ): List<NotificationItem> {
        // Queued reads go first, so the fetched list already shows them as read on the server. A
        // failure here propagates and skips the fetch.
        if (markRead) flushPendingReads(repository, sessionStore)
        // At most 50 notifications are requested.
        val result = repository.fetchNotifications(50)
        updateList(result.notifications, sessionStore)
        val shown = sessionStore.shownNotificationIds.map { it.toString() }.toMutableList()
        // Fresh means unread and never announced. Items read locally, or announced on an earlier
        // fetch, are left out.
        val fresh = items.value.filter { !it.isRead && it.id !in shown }
        if (fresh.isNotEmpty()) {
            // While the app is in the foreground nothing is posted, yet the items are still
            // recorded as announced, so a later fetch never posts them.
            if (!ActivityTracker.isForeground) fresh.forEach { post(application, it) }
            shown.addAll(fresh.map { it.id })
            // Only the newest 200 ids are kept. For example, with 190 stored and 15 fresh, the 5
            // oldest are dropped.
            sessionStore.preferences.edit()
                .putString("shown_notification_ids", shown.takeLast(200).joinToString(","))
                .apply()
        }
        return items.value
    }

    private suspend fun flushPendingReads(repository: ForumShopApi, sessionStore: MagnifierHandle) {
        // The read-all is sent before the ids. Each queue is cleared only after its call returns,
        // so a failed call leaves it for the next flush.
        if (sessionStore.preferences.getString("pending_read_all_at", null) != null) {
            repository.markAllNotificationsRead()
            sessionStore.setPendingReadAllAt(null)
        }
        val ids = sessionStore.pendingReadNotificationIds.map { it.toString() }
        if (ids.isNotEmpty()) {
            repository.markNotificationsRead(ids)
            sessionStore.setPendingReadNotificationIds(emptySet<String>())
        }
    }

    /**
     * Marks items read on this phone at once and queues them; the queue goes to the server now, or
     * with the next fetch or sync when the server can't be reached.
     */
    suspend fun markRead(repository: ForumShopApi, ids: Collection<String>) {
        val store = prefs ?: return
        // The new ids are added to the pending set, and ids already queued appear only once.
        store.setPendingReadNotificationIds(store.pendingReadNotificationIds.map { it.toString() }.toSet() + ids)
        updateList(items.value, store)
        // Network failures are swallowed here, and the ids stay queued for a later flush.
        sendPendingReads(repository, store)
    }

    /** Marks everything received so far read, the same way as [markRead]. */
    suspend fun markAllRead(repository: ForumShopApi) {
        val store = prefs ?: return
        store.setPendingReadAllAt(timestamp())
        updateList(items.value, store)
        sendPendingReads(repository, store)
    }

    /** Deletes on the server first; the inbox drops the items only once the server has. */
    suspend fun delete(repository: ForumShopApi, ids: Collection<String>) {
        val store = prefs ?: return
        // If the server call throws, the list is left unchanged.
        repository.deleteNotifications(ids)
        updateList(items.value.filter { it.id !in ids }, store)
    }

    private suspend fun sendPendingReads(repository: ForumShopApi, store: MagnifierHandle) {
        try {
            flushPendingReads(repository, store)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
        }
    }

    /** The server's time format, so a pending read-all compares with createdAt as text. */
    @JvmStatic
    fun timestamp(): String =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now())

    @JvmStatic
    fun post(context: Context, item: NotificationItem) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        // Nothing is posted when the app's notifications are turned off or the app has no launch
        // intent.
        if (!manager.areNotificationsEnabled()) return
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.putExtra("notification_id", item.id)
        if (item.link != null) intent.putExtra("notification_link", item.link)
        // The hash of the item id is the request code, so each item gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras when the same item is posted again. Two ids
        // with equal hashes share one intent.
        val contentIntent = PendingIntent.getActivity(
            context,
            item.id.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        // Only the message category uses the high-importance messages channel.
        val channel = if (item.category == "message") CHANNEL_MESSAGES else CHANNEL_NOTIFICATIONS
        val notification = Notification.Builder(context, channel)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(item.title)
            .setContentText(item.body)
            .setStyle(Notification.BigTextStyle().bigText(item.body))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        try {
            // The item id is the tag, with 0 as the id, so posting the same item again replaces
            // its tray entry. A SecurityException from notify is ignored.
            manager.notify(item.id, 0, notification)
        } catch (_: SecurityException) {
        }
    }
}

/** Update announcements open the updates screen instead of their link. */
fun isUpdateNotification(item: NotificationItem): Boolean =
    item.category == "update" || item.link?.substringBefore('?')?.trimEnd('/')?.endsWith("/app-updates") == true
