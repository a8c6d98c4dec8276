/*
 * Immutable data models for users, encrypted chat messages and threads, devices, roles, forum
 * posts and marketplace listings, plus companion parsers that build them from org.json objects.
 * @JvmField exposes each property to Java as a public field, and the data classes give value
 * equality and copy. The parsers rely on the shared str, strOrNull, objOpt and mapObjects helpers,
 * and a missing array becomes an empty list rather than null.
 */
package unnamed

import org.json.JSONObject

/**
 * Equality covers all four fields, so two summaries that differ only in status are different
 * values.
 */
data class UserSummary(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val username: String?,
    @JvmField val status: String = "",
) {
    /**
     * A null object also gives an empty status and a null username.
     */
    companion object {
        /** A missing object reads as a user with blank id and name. */
        @JvmStatic
        fun fromJson(json: JSONObject?): UserSummary = UserSummary(
            id = json?.str("id") ?: "",
            name = json?.str("name") ?: "",
            username = json?.strOrNull("username"),
            status = json?.str("status") ?: "",
        )
    }
}

data class BlockedUser(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val username: String?,
)

/**
 * The ordinals run Sent 0, Delivered 1, Seen 2.
 */
enum class MessageStatus { Sent, Delivered, Seen }

/**
 * All six parts stay as the strings that were read; nothing here decrypts, unwraps keys or checks
 * the signature.
 */
data class E2eEnvelope(
    @JvmField val senderDeviceId: String,
    @JvmField val epk: String,
    @JvmField val iv: String,
    @JvmField val ciphertext: String,
    @JvmField val keys: List<RecipientKey>,
    @JvmField val signature: String,
) {
    companion object {
        /** Reads the wire form (`sd`, `epk`, `iv`, `ct`, `keys[{d, iv, k}]`, `sig`); null stays null. */
        @JvmStatic
        fun fromJson(json: JSONObject?): E2eEnvelope? {
            // A message or thread without an e2e object therefore gets no envelope at all.
            if (json == null) return null
            // A missing keys array gives an empty list; each entry's d, iv and k fill one
            // RecipientKey.
            return E2eEnvelope(
                senderDeviceId = json.str("sd"),
                epk = json.str("epk"),
                iv = json.str("iv"),
                ciphertext = json.str("ct"),
                keys = json.optJSONArray("keys")?.mapObjects { RecipientKey(it.str("d"), it.str("iv"), it.str("k")) }
                    ?: emptyList(),
                signature = json.str("sig"),
            )
        }
    }
}

/**
 * One message in a thread: e2e carries the encrypted body and legacyText a plain one, and either
 * may be null.
 */
data class ChatMessage(
    @JvmField val id: String,
    @JvmField val senderId: String,
    @JvmField val isMine: Boolean,
    @JvmField val createdAt: String,
    @JvmField val status: MessageStatus,
    @JvmField val clientId: String?,
    @JvmField val e2e: E2eEnvelope?,
    @JvmField val legacyText: String?,
) {
    companion object {
        /**
         * isMine is false when absent; legacyText is read only when its key exists, so an absent
         * key leaves it null.
         */
        @JvmStatic
        fun fromJson(json: JSONObject): ChatMessage = ChatMessage(
            id = json.str("id"),
            senderId = json.str("senderId"),
            isMine = json.optBoolean("isMine", false),
            createdAt = json.str("createdAt"),
            // A missing or unknown status counts as sent.
            status = when (json.strOrNull("status")) {
                "seen" -> MessageStatus.Seen
                "delivered" -> MessageStatus.Delivered
                else -> MessageStatus.Sent
            },
            clientId = json.strOrNull("clientId"),
            e2e = E2eEnvelope.fromJson(json.objOpt("e2e")),
            legacyText = if (json.has("legacyText")) json.str("legacyText") else null,
        )
    }
}

/**
 * One registered device of a user, with its encKey and signKey as strings and a flag for whether
 * it is active.
 */
data class DeviceRecord(
    @JvmField val deviceId: String,
    @JvmField val userId: String,
    @JvmField val encKey: String,
    @JvmField val signKey: String,
    @JvmField val platform: String,
    @JvmField val label: String,
    @JvmField val active: Boolean,
)

/**
 * A thread summary: the other member, the unread count, and the latest message's fields, all of
 * which are nullable except lastIsMine.
 */
data class MessageThread(
    @JvmField val id: String,
    @JvmField val listingTitle: String?,
    @JvmField val other: UserSummary,
    @JvmField val lastMessageAt: String?,
    @JvmField val unread: Int,
    @JvmField val lastMessageId: String?,
    @JvmField val lastSenderId: String?,
    @JvmField val lastIsMine: Boolean,
    @JvmField val lastE2e: E2eEnvelope?,
    @JvmField val lastSenderSignKey: String?,
    @JvmField val lastLegacyText: String?,
    @JvmField val lastStatus: MessageStatus?,
)

/**
 * A loaded thread: its listing title and slug, the other member, that member's devices, the
 * messages, and whether the viewer has blocked the other member.
 */
data class ChatState(
    @JvmField val threadId: String,
    @JvmField val listingTitle: String?,
    @JvmField val listingSlug: String?,
    @JvmField val other: UserSummary,
    @JvmField val devices: List<DeviceRecord>,
    @JvmField val messages: List<ChatMessage>,
    @JvmField val blockedByMe: Boolean,
) {
    companion object
}

data class Role(
    @JvmField val id: String,
    @JvmField val key: String,
    @JvmField val name: String,
    @JvmField val description: String?,
)

/**
 * A request for a role, which names the role by roleName rather than by id and keeps its status as
 * a raw string.
 */
data class RoleRequest(
    @JvmField val id: String,
    @JvmField val roleName: String,
    @JvmField val status: String,
)

/** The requestable roles, each with whether the member already holds it, and the member's requests. */
data class RoleRequests(
    @JvmField val roles: List<Pair<Role, Boolean>>,
    @JvmField val requests: List<RoleRequest>,
) {
    companion object {
        /**
         * A missing roles or requests array gives an empty list; a role without held counts as not
         * held.
         */
        @JvmStatic
        fun parse(data: JSONObject): RoleRequests = RoleRequests(
            roles = data.optJSONArray("roles")?.mapObjects { r ->
                val id = r.str("id")
                // A blank key falls back to the id: id "r7" with key "" gives Role("r7", "r7",
                // ...).
                Role(id, r.str("key").ifBlank { id }, r.str("name"), r.strOrNull("description")) to
                    r.optBoolean("held", false)
            } ?: emptyList(),
            requests = data.optJSONArray("requests")?.mapObjects { q ->
                RoleRequest(q.str("id"), q.str("roleName"), q.str("status"))
            } ?: emptyList(),
        )
    }
}

/**
 * A forum post with its author's display name, optional id and username, and roles as a RoleSet;
 * createdAt may be null.
 */
data class ForumPost(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val body: String,
    @JvmField val category: String,
    @JvmField val authorName: String,
    @JvmField val authorId: String?,
    @JvmField val authorUsername: String?,
    @JvmField val authorRoles: RoleSet,
    @JvmField val createdAt: String?,
)

/** A marketplace listing. */
data class Item(
    @JvmField val id: String,
    @JvmField val slug: String,
    @JvmField val title: String,
    @JvmField val price: String,
    @JvmField val description: String,
    @JvmField val condition: String,
    @JvmField val location: String,
    @JvmField val imageIds: List<String>,
    @JvmField val status: String,
    @JvmField val sellerId: String,
    @JvmField val sellerName: String,
    @JvmField val sellerUsername: String?,
    @JvmField val link: String?,
    @JvmField val tags: List<String>,
    @JvmField val createdAt: String?,
) {
    /** The asking price as money when it is a number, else as the seller wrote it. */
    fun priceText(): String = price.toDoubleOrNull()?.let { Formats.formatAmount(it) } ?: price

    companion object {
        /**
         * imageIds and tags go through JsonUtils.stringList, which receives null for a missing
         * array. sellerUsername, link and createdAt use strOrNull, and every other field uses str.
         */
        @JvmStatic
        fun fromJson(json: JSONObject): Item = Item(
            id = json.str("id"),
            slug = json.str("slug"),
            title = json.str("title"),
            price = json.str("price"),
            description = json.str("description"),
            condition = json.str("condition"),
            location = json.str("location"),
            imageIds = JsonUtils.stringList(json.optJSONArray("imageIds")),
            status = json.str("status"),
            sellerId = json.str("sellerId"),
            sellerName = json.str("sellerName"),
            sellerUsername = json.strOrNull("sellerUsername"),
            link = json.strOrNull("link"),
            tags = JsonUtils.stringList(json.optJSONArray("tags")),
            createdAt = json.strOrNull("createdAt"),
        )
    }
}

/**
 * One page of items; the next page is located by an id and a creation time, each of which is
 * nullable.
 */
data class PagedResponse<T>(
    @JvmField val items: List<T>,
    @JvmField val nextCursorId: String?,
    @JvmField val nextCursorCreatedAt: String?,
)

/**
 * A member's public profile page: the member under `user` (or the bare object), their marketplace `listings`, and
 * `blocked` when the viewer has blocked them.
 */
fun parsePublicProfile(data: JSONObject): Listing = Listing(
    user = UserProfile.fromJson(data.objOpt("user") ?: data),
    listings = data.optJSONArray("listings")?.mapObjects { Item.fromJson(it) } ?: emptyList(),
    followed = data.optBoolean("blocked"),
)
