/*
 * Plain data types for account deletion, FAQs, notifications and app updates. Only
 * NotificationItem adds behaviour: a read flag and a JSON form.
 */
package unnamed

import org.json.JSONObject

/**
 * Passes requestId and createdAt to Detail, so code holding a Detail reads the same values as
 * reference and sentAt.
 */
data class AccountDeletionRequest(
    @JvmField val requestId: String,
    @JvmField val status: String,
    @JvmField val createdAt: String?,
) : Detail(requestId, createdAt)

/** A pending account deletion request as its card shows it: the reference and when it was sent. */
open class Detail(
    @JvmField val reference: String,
    @JvmField val sentAt: String?,
)

data class Faq(
    @JvmField val id: String,
    @JvmField val question: String,
    @JvmField val answer: String,
)

data class NotificationItem(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val body: String,
    @JvmField val link: String?,
    @JvmField val category: String,
    @JvmField val createdAt: String,
    @JvmField val readAt: String?,
) {
    /**
     * True whenever readAt is set, whatever its text.
     */
    val isRead: Boolean get() = readAt != null

    /**
     * A null link or readAt is written as JSONObject.NULL because put with a null value removes
     * the key; this keeps every key present.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("title", title)
        .put("body", body)
        .put("link", link ?: JSONObject.NULL)
        .put("category", category)
        .put("createdAt", createdAt)
        .put("readAt", readAt ?: JSONObject.NULL)
}

/**
 * unread is a count stored beside the list; it is not derived from the list here.
 */
data class FetchResult(
    @JvmField val unread: Int,
    @JvmField val notifications: List<NotificationItem>,
)

/** A published build of the app, as `/api/android/latest` describes it. */
data class UpdateInfo(
    @JvmField val id: String,
    @JvmField val versionCode: Long,
    @JvmField val versionName: String,
    @JvmField val packageName: String,
    @JvmField val minSdkVersion: Int?,
    @JvmField val sha256: String,
    @JvmField val sizeBytes: Long,
    @JvmField val filename: String,
    @JvmField val notes: String,
    @JvmField val mandatory: Boolean,
    @JvmField val publishedAt: String,
    @JvmField val downloadPath: String,
)
