package unnamed

import org.json.JSONObject

data class NotificationItem(
    val id: String,
    val title: String,
    val body: String,
    val link: String?,
    val category: String,
    val createdAt: String,
    val readAt: String?,
) {
    val isRead: Boolean get() = readAt != null

    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("title", title)
        .put("body", body)
        .put("link", link ?: JSONObject.NULL)
        .put("category", category)
        .put("createdAt", createdAt)
        .put("readAt", readAt ?: JSONObject.NULL)
}
