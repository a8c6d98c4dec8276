/*
 * Wraps the server's HTTP API for a forum, shop and marketplace app. Each method builds a URL or
 * JSON body, sends it through the shared ApiClient, and maps the reply into model objects, filling
 * in defaults for missing fields. Most replies pass through JsonUtils.unwrap first.
 * fetchLatestAppVersion, fetchMarketplaceListing, fetchShopProduct, fetchUserProfile,
 * fetchCurrentUser and signUp read the raw reply and turn a null reply into a null result. Beyond
 * the client the class keeps no state, so the only ordering between calls is data one call returns
 * and another takes, such as uploaded image ids for createMarketplaceListing.
 */
package unnamed

import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The ApiClient is the only field, and no method stores anything between calls, so each result
 * depends only on its arguments and the server's reply.
 */
class ForumShopApi(val http: ApiClient) {
    /**
     * Returns null when the name can be used and an error message when it can't. A reply with no
     * `available` field counts as unavailable. For {"available":false,"error":""} the blank error
     * becomes "That username isn't available."
     */
    suspend fun checkUsernameAvailable(username: String): String? {
        // The username goes into the query string, so it is URL-encoded to keep characters such as
        // & or spaces from splitting the parameter.
        val data = JsonUtils.unwrap(http.get("/api/forum/users/me/username?username=${JsonUtils.urlEncode(username)}"))
        if (data.optBoolean("available", false)) return null
        return data.str("error").ifBlank { "That username isn't available." }
    }

    /**
     * Returns the username as the server's reply states it rather than the argument, read with
     * JsonUtils.getString.
     */
    suspend fun updateUsername(username: String): String {
        val body = JsonUtils.obj("username" to username)
        val data = JsonUtils.unwrap(http.put("/api/forum/users/me/username", body))
        return JsonUtils.getString("username", data)
    }

    suspend fun searchUsers(query: String): List<UserSummary> {
        // The query is trimmed first and then loses one leading "@". So " @ana " becomes "ana",
        // while "@@ana" keeps one "@".
        val data = JsonUtils.unwrap(http.get("/api/forum/users/search?q=${JsonUtils.urlEncode(query.trim().removePrefix("@"))}"))
        // A reply without a `users` array gives an empty list rather than an error; the same
        // pattern recurs in the list fetches below.
        val arr = data.optJSONArray("users") ?: return emptyList()
        return arr.mapObjects { UserSummary.fromJson(it) }
    }

    suspend fun fetchMessageThreads(): List<MessageThread> {
        val data = JsonUtils.unwrap(http.get("/api/forum/messages"))
        val arr = data.optJSONArray("threads") ?: return emptyList()
        // Each thread's last message is optional. When `lastMessage` is missing, every last* field
        // is null, except lastIsMine, which falls back to false.
        return arr.mapObjects { t ->
            val last = t.objOpt("lastMessage")
            // The status string maps "seen" to Seen and "delivered" to Delivered. Any other
            // present value, including unknown ones, becomes Sent, and an absent status stays
            // null.
            MessageThread(
                id = t.str("id"),
                listingTitle = t.strOrNull("listingTitle"),
                other = UserSummary.fromJson(t.objOpt("other")),
                lastMessageAt = t.strOrNull("lastMessageAt"),
                unread = t.optInt("unread", 0),
                lastMessageId = last?.strOrNull("id"),
                lastSenderId = last?.strOrNull("senderId"),
                lastIsMine = last?.optBoolean("isMine", false) ?: false,
                lastE2e = E2eEnvelope.fromJson(last?.objOpt("e2e")),
                lastSenderSignKey = last?.strOrNull("senderSignKey"),
                lastLegacyText = last?.strOrNull("legacyText"),
                lastStatus = last?.strOrNull("status")?.let { status ->
                    when (status) {
                        "seen"      -> MessageStatus.Seen
                        "delivered" -> MessageStatus.Delivered
                        else        -> MessageStatus.Sent
                    }
                },
            )
        }
    }

    suspend fun fetchMessageThread(threadId: String): ChatState {
        val data = JsonUtils.unwrap(http.get("/api/forum/messages/${JsonUtils.urlEncode(threadId)}"))
        // A reply without `thread` is read as an empty object, so the thread fields take their
        // defaults instead of the call failing.
        val t = data.optJSONObject("thread") ?: JSONObject()
        val devicesArr = data.optJSONArray("devices")
        // Each device record defaults `active` to true when the field is absent, matching the
        // mapping in registerE2eDevice.
        val devices = if (devicesArr != null) devicesArr.mapObjects { d ->
            DeviceRecord(
                deviceId = d.str("deviceId"),
                userId = d.str("userId"),
                encKey = d.str("encKey"),
                signKey = d.str("signKey"),
                platform = d.str("platform"),
                label = d.str("label"),
                active = d.optBoolean("active", true),
            )
        } else emptyList()
        val msgsArr = data.optJSONArray("messages")
        // Messages are parsed by ChatMessage.fromJson in the order the server sends them.
        val messages = if (msgsArr != null) msgsArr.mapObjects { ChatMessage.fromJson(it) } else emptyList()
        // blockedByMe defaults to false when the thread omits it.
        return ChatState(
            threadId = t.str("id"),
            listingTitle = t.strOrNull("listingTitle"),
            listingSlug = t.strOrNull("listingSlug"),
            other = UserSummary.fromJson(t.objOpt("other")),
            devices = devices,
            messages = messages,
            blockedByMe = t.optBoolean("blockedByMe", false),
        )
    }

    /**
     * Registers this phone's public keys for end-to-end messaging. The platform is always sent as
     * "android", whatever the caller passes.
     */
    suspend fun registerE2eDevice(deviceId: String, encKey: String, signKey: String, label: String): DeviceRecord {
        val body = JsonUtils.obj(
            "deviceId" to deviceId,
            "encKey" to encKey,
            "signKey" to signKey,
            "platform" to "android",
            "label" to label,
        )
        // The reply is unwrapped before the `device` object is looked up, so errors reported by
        // JsonUtils.unwrap surface before the missing-device check below.
        val data = JsonUtils.unwrap(http.post("/api/forum/e2e/devices", body))
        // A reply without `device` is turned into an ApiException with code 500, so callers never
        // receive an empty record.
        val d = data.optJSONObject("device") ?: throw ApiException(500, "Couldn't set up secure messaging on this phone.")
        // The returned record is built from the server's reply rather than the arguments, so it
        // carries the server-side fields such as userId.
        return DeviceRecord(
            deviceId = d.str("deviceId"),
            userId = d.str("userId"),
            encKey = d.str("encKey"),
            signKey = d.str("signKey"),
            platform = d.str("platform"),
            label = d.str("label"),
            active = d.optBoolean("active", true),
        )
    }

    /**
     * Serializes the envelope into short field names. The version field is fixed at 1, and `keys`
     * holds one {d, iv, k} object per entry in e2e.keys, in list order. An empty keys list sends
     * an empty array.
     */
    @Throws(JSONException::class)
    suspend fun sendEncryptedMessage(threadId: String, e2e: E2eEnvelope, clientId: String): ChatMessage {
        // Envelope properties map onto the wire names sd, epk, iv, ct and sig. Changing a name
        // here changes what the server stores and what E2eEnvelope.fromJson must read back.
        val e2eJson = JSONObject()
            .put("v", 1)
            .put("sd", e2e.senderDeviceId)
            .put("epk", e2e.epk)
            .put("iv", e2e.iv)
            .put("ct", e2e.ciphertext)
            .put("keys", JSONArray().also { keysArray ->
                e2e.keys.forEach { k ->
                    keysArray.put(
                        JSONObject()
                            .put("d", k.deviceId)
                            .put("iv", k.wrapIv)
                            .put("k", k.wrappedKey)
                    )
                }
            })
            .put("sig", e2e.signature)
        // clientId travels beside the envelope, not inside it.
        val body = JsonUtils.obj("e2e" to e2eJson, "clientId" to clientId)
        val data = JsonUtils.unwrap(http.post("/api/forum/messages/${JsonUtils.urlEncode(threadId)}", body))
        // A reply without `message` still yields a ChatMessage, built from an empty object.
        return ChatMessage.fromJson(data.optJSONObject("message") ?: JSONObject())
    }

    /**
     * Any mix of the three targets may be given. Each is sent only when non-blank, so passing all
     * three as null or blank posts an empty object.
     */
    suspend fun startMessageThread(username: String?, recipientId: String?, listingId: String?): String {
        val body = JSONObject().apply {
            // The username is trimmed and loses one leading "@" before sending, as in searchUsers.
            if (!username.isNullOrBlank()) put("username", username.trim().removePrefix("@"))
            if (!recipientId.isNullOrBlank()) put("recipientId", recipientId)
            if (!listingId.isNullOrBlank()) put("listingId", listingId)
        }
        // Returns the new or existing thread's id from the unwrapped reply.
        return JsonUtils.unwrap(http.post("/api/forum/messages", body)).str("threadId")
    }

    suspend fun markMessageSeen(threadId: String) {
        // Posts with no body and ignores the reply; failures surface only as whatever the client
        // throws.
        http.post("/api/forum/messages/${JsonUtils.urlEncode(threadId)}/seen", null)
    }

    suspend fun blockUser(username: String) {
        // Only a leading "@" is removed here; unlike searchUsers the name is not trimmed. The body
        // is an empty JSON object rather than null.
        http.post("/api/forum/users/${JsonUtils.urlEncode(username.removePrefix("@"))}/block", JSONObject())
    }

    suspend fun unblockUser(username: String) {
        // Unblocking uses DELETE on the same path blockUser posts to.
        http.request("DELETE", "/api/forum/users/${JsonUtils.urlEncode(username.removePrefix("@"))}/block", null)
    }

    suspend fun fetchBlockedUsers(): List<BlockedUser> {
        // Each blocked entry keeps username nullable, while id and name are read with str.
        val data = JsonUtils.unwrap(http.get("/api/forum/users/me/blocks"))
        val arr = data.optJSONArray("blocked") ?: return emptyList()
        return arr.mapObjects { b ->
            BlockedUser(
                id = b.str("id"),
                name = b.str("name"),
                username = b.strOrNull("username"),
            )
        }
    }

    /**
     * details is trimmed; reason, targetType and targetId are sent as given, and messageText is
     * passed to JsonUtils.obj even when null.
     */
    suspend fun submitReport(targetType: String, targetId: String, reason: String, details: String, messageText: String?) {
        val body = JsonUtils.obj(
            "targetType" to targetType,
            "targetId" to targetId,
            "reason" to reason,
            "details" to details.trim(),
            "messageText" to messageText,
        )
        http.post("/api/forum/reports", body)
    }

    /**
     * The three role-request calls all return the full RoleRequests state parsed from the reply,
     * so callers can replace their copy after each change.
     */
    suspend fun fetchForumRoleRequests(): RoleRequests {
        val data = JsonUtils.unwrap(http.get("/api/forum/roles/requests"))
        return RoleRequests.parse(data)
    }

    suspend fun requestForumRole(role: String, note: String): RoleRequests {
        val body = JsonUtils.obj("role" to role, "note" to note.trim())
        val data = JsonUtils.unwrap(http.post("/api/forum/roles/requests", body))
        return RoleRequests.parse(data)
    }

    suspend fun deleteRoleRequest(id: String): RoleRequests {
        // The request id goes in the query string of a DELETE, not in a body.
        val data = JsonUtils.unwrap(http.request("DELETE", "/api/forum/roles/requests?id=${JsonUtils.urlEncode(id)}", null))
        return RoleRequests.parse(data)
    }

    suspend fun deleteForumMessage(threadId: String) {
        // Sends DELETE to the thread path built from threadId, the same path sendEncryptedMessage
        // posts to.
        http.request("DELETE", "/api/forum/messages/${JsonUtils.urlEncode(threadId)}", null)
    }

    suspend fun fetchWallet(): WalletState {
        // The wallet object, profile completion and both lists are each optional in the reply.
        val data = JsonUtils.unwrap(http.get("/api/wallet"))
        val wallet = data.objOpt("wallet")
        // Wallet use defaults to off when the server omits `canUseWallet`.
        val canUse = data.optBoolean("canUseWallet", false)
        val profile = data.objOpt("profileCompletion")
        // missingFields comes from profileCompletion.missingFields; when either level is absent
        // the null array is passed to JsonUtils.stringList.
        val missing = JsonUtils.stringList(profile?.optJSONArray("missingFields"))
        val txArr = data.optJSONArray("transactions")
        // Transactions read amount with num, while balanceAfter may be null.
        val transactions = if (txArr != null) txArr.mapObjects { t ->
            WalletTransaction(
                id = t.str("id"),
                direction = t.str("direction"),
                amount = t.num("amount"),
                status = t.str("status"),
                source = t.str("source"),
                description = t.strOrNull("description"),
                balanceAfter = t.numOrNull("balanceAfter"),
                createdAt = t.strOrNull("createdAt"),
            )
        } else emptyList()
        // reviewNote prefers `reviewNote` and falls back to `failureReason`. So
        // {"failureReason":"expired"} with no reviewNote gives reviewNote = "expired".
        val topupArr = data.optJSONArray("topups")
        val topups = if (topupArr != null) topupArr.mapObjects { t ->
            TopupRecord(
                topupId = t.str("topupId"),
                amount = t.num("amount"),
                method = t.str("method"),
                status = t.str("status"),
                reviewNote = t.strOrNull("reviewNote") ?: t.strOrNull("failureReason"),
                createdAt = t.strOrNull("createdAt"),
            )
        } else emptyList()
        // Without a `wallet` object the balance is 0.0 and the status an empty string.
        return WalletState(
            canUseWallet = canUse,
            missingFields = missing,
            balance = wallet?.num("balance") ?: 0.0,
            status = wallet?.str("status") ?: "",
            transactions = transactions,
            topups = topups,
        )
    }

    /**
     * The amount is sent as a Double. The manual reference and note are added, trimmed, only when
     * method is exactly "manual"; for other methods they are not sent at all.
     */
    suspend fun createWalletTopup(amount: Double, method: String, manualReference: String, manualNote: String): TopupResult {
        val body = JsonUtils.obj("amount" to amount, "method" to method).also { obj ->
            if (method == "manual") {
                obj.put("manualPaymentReference", manualReference.trim())
                obj.put("manualPaymentNote", manualNote.trim())
            }
        }
        val data = JsonUtils.unwrap(http.post("/api/wallet/topups", body))
        // The returned amount is read as a Long with default 0, not the Double that was sent.
        // Currency falls back to "INR" when blank. Gateway fields such as orderId and
        // payuRedirectUrl stay null when the server omits them.
        return TopupResult(
            topupId = data.str("topupId"),
            method = data.str("method"),
            orderId = data.strOrNull("orderId"),
            amount = data.optLong("amount", 0L),
            currency = data.str("currency").ifBlank { "INR" },
            paymentSessionId = data.strOrNull("paymentSessionId"),
            payuRedirectUrl = data.strOrNull("payuRedirectUrl"),
        )
    }

    /**
     * Posts the top-up id with the gateway's payment id, order id and signature. The reply is
     * ignored, so success is only the absence of an exception.
     */
    suspend fun confirmWalletTopup(topupId: String, paymentId: String, razorpayOrderId: String, razorpaySignature: String) {
        val body = JsonUtils.obj(
            "topupId" to topupId,
            "paymentId" to paymentId,
            "razorpayOrderId" to razorpayOrderId,
            "razorpaySignature" to razorpaySignature,
        )
        http.post("/api/wallet/topups/confirm", body)
    }

    /** Latest published build, or null when the server reports none. */
    suspend fun fetchLatestAppVersion(): UpdateInfo? {
        // This endpoint is not unwrapped; the raw reply is read directly, and a null reply means
        // no update.
        val data = http.get("/api/android/latest") ?: return null
        val latest = data.objOpt("latest") ?: return null
        // minSdkVersion is null when the field is absent or JSON null, otherwise an Int. sha256 is
        // lowercased, so a comparison with a lowercase hex digest does not depend on the server's
        // letter case. A blank downloadPath falls back to "/api/android/download".
        return UpdateInfo(
            id = latest.str("id"),
            versionCode = latest.optLong("versionCode", 0L),
            versionName = latest.str("versionName"),
            packageName = latest.str("packageName"),
            minSdkVersion = if (latest.isNull("minSdkVersion") || !latest.has("minSdkVersion")) null else latest.optInt("minSdkVersion", 0),
            sha256 = latest.str("sha256").lowercase(),
            sizeBytes = latest.optLong("sizeBytes", 0L),
            filename = latest.str("filename"),
            notes = latest.str("notes"),
            mandatory = latest.optBoolean("mandatory", false),
            publishedAt = latest.str("publishedAt"),
            downloadPath = latest.str("downloadPath").ifBlank { "/api/android/download" },
        )
    }

    suspend fun fetchPaymentSettings(): PaymentConfig {
        val data = JsonUtils.unwrap(http.get("/api/shop/payment-settings"))
        // Settings may be nested under `settings` or sent at the top level of the reply; both
        // shapes are accepted.
        val s = data.objOpt("settings") ?: data
        // Each missing section becomes an empty object, so the lookups below fall back to their
        // defaults instead of throwing.
        val rp = s.objOpt("razorpay") ?: JSONObject()
        val manual = s.objOpt("manual") ?: JSONObject()
        val wallet = s.objOpt("wallet") ?: JSONObject()
        val guest = s.objOpt("guestCheckout") ?: JSONObject()
        val maintenance = s.objOpt("maintenance") ?: JSONObject()
        // Razorpay counts as enabled when its flag is absent, while every wallet, manual, guest
        // and maintenance flag defaults to off. Each guest-checkout flag needs both the master
        // `enabled` and its own flag: enabled=true with shopEnabled=false gives false.
        return PaymentConfig(
            razorpayEnabled = rp.optBoolean("enabled", true),
            razorpaySurchargePercent = rp.num("surchargePercent"),
            cashfree = GatewayConfig.fromJson(s.objOpt("cashfree")),
            payu = GatewayConfig.fromJson(s.objOpt("payu")),
            manual = ManualPaymentConfig(
                enabled = manual.optBoolean("enabled", false),
                displayName = manual.str("displayName").ifBlank { "UPI / bank transfer" },
                instructions = manual.str("instructions"),
                upiId = manual.str("upiId"),
                bankName = manual.str("bankName"),
                accountName = manual.str("accountName"),
                accountNumber = manual.str("accountNumber"),
                ifsc = manual.str("ifsc"),
            ),
            walletEnabled = wallet.optBoolean("enabled", false),
            walletShopEnabled = wallet.optBoolean("shopEnabled", false),
            walletServicesEnabled = wallet.optBoolean("servicesEnabled", false),
            walletRazorpayTopupEnabled = wallet.optBoolean("razorpayTopupEnabled", false),
            walletCashfreeTopupEnabled = wallet.optBoolean("cashfreeTopupEnabled", false),
            walletPayuTopupEnabled = wallet.optBoolean("payuTopupEnabled", false),
            walletManualTopupEnabled = wallet.optBoolean("manualTopupEnabled", false),
            walletMinTopupRupees = wallet.num("minTopupRupees"),
            walletMaxTopupRupees = wallet.num("maxTopupRupees"),
            guestCheckoutShopEnabled = guest.optBoolean("enabled", false) && guest.optBoolean("shopEnabled", false),
            guestCheckoutServicesEnabled = guest.optBoolean("enabled", false) && guest.optBoolean("servicesEnabled", false),
            maintenanceEnabled = maintenance.optBoolean("enabled", false),
            maintenanceMessage = maintenance.str("message"),
        )
    }

    // --- Cart -------------------------------------------------------------

    /** Returns the cart lines; [CartLine.product] is null when a line
     *  carries no product object. */
    suspend fun fetchCartItems(): List<CartLine> {
        // Cart lines come from the unwrapped reply's `items` array; without it the cart is empty.
        val data = JsonUtils.unwrap(http.get("/api/shop/cart"))
        val arr = data.optJSONArray("items") ?: return emptyList()
        // Quantity is forced to at least 1, so a missing, 0 or -3 quantity all become 1. The
        // product is null when the line has no product object.
        return arr.mapObjects { line ->
            CartLine(
                line.str("productId"),
                line.optInt("quantity", 0).coerceAtLeast(1),
                line.objOpt("product")?.let { p ->
                    Product(
                        id          = p.str("id"),
                        name        = p.str("name"),
                        slug        = p.str("slug"),
                        sku         = p.str("sku"),
                        price       = p.num("price"),
                        salePrice   = p.numOrNull("salePrice"),
                        images      = JsonUtils.stringList(p.optJSONArray("images")),
                        stock       = p.optInt("stock", 0),
                        categoryId  = p.strOrNull("categoryId"),
                        description = p.str("description"),
                    )
                },
            )
        }
    }

    /** Sends the given `productId to quantity` lines to the cart endpoint. */
    suspend fun addToCart(items: ArrayList<Pair<String, Int>>) {
        // Builds the same productId/quantity array shape that toProductItemsJson produces, in list
        // order.
        val itemsArray = JSONArray().also { arr ->
            for ((productId, quantity) in items) {
                arr.put(JsonUtils.obj("productId" to productId, "quantity" to quantity))
            }
        }
        // The items are sent with PUT under `items`, and the reply is ignored.
        http.put("/api/shop/cart", JsonUtils.obj("items" to itemsArray))
    }

    // --- Marketplace ------------------------------------------------------
    // Listings are paged with a cursor pair.

    suspend fun fetchMarketplaceListings(cursorId: String? = null, cursorCreatedAt: String? = null): PagedResponse<Item> {
        // The page size is fixed at 20. Cursor parameters are added only when non-blank, so the
        // first page is requested with limit alone.
        val params = buildList {
            add("limit=20")
            if (!cursorId.isNullOrBlank()) add("cursorId=${JsonUtils.urlEncode(cursorId)}")
            if (!cursorCreatedAt.isNullOrBlank()) add("cursorCreatedAt=${JsonUtils.urlEncode(cursorCreatedAt)}")
        }
        // The parameters are joined with "&", for example "limit=20&cursorId=x&cursorCreatedAt=y".
        val data = JsonUtils.unwrap(http.get("/api/forum/marketplace?${params.joinToString("&")}"))
        // When the reply has no `nextCursor`, both next-cursor fields in the result are null.
        val page = data.objOpt("nextCursor")
        val arr = data.optJSONArray("listings")
        return PagedResponse(
            items = if (arr != null) arr.mapObjects { Item.fromJson(it) } else emptyList(),
            nextCursorId = page?.strOrNull("cursorId"),
            nextCursorCreatedAt = page?.strOrNull("cursorCreatedAt"),
        )
    }

    suspend fun fetchMarketplaceListing(slug: String): Item? {
        // The raw reply is used without unwrap, and a null reply gives null.
        val data = http.get("/api/forum/marketplace/${JsonUtils.urlEncode(slug)}") ?: return null
        // The listing may arrive under `listing` or as the whole reply.
        return Item.fromJson(data.objOpt("listing") ?: data)
    }

    /** Uploads a single photo and returns its id, ready to be passed to
     *  [createMarketplaceListing]. */
    suspend fun uploadMarketplaceImage(bytes: ByteArray, contentType: String, fileName: String?): String {
        // A random UUID is used as the multipart boundary for this upload.
        val boundary = UUID.randomUUID().toString()
        // The photo goes in a form part named "file". toMediaTypeOrNull yields null for an
        // unparsable contentType, so the part is then sent without a media type.
        val body = MultipartBody.Builder(boundary = boundary)
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", fileName, bytes.toRequestBody(contentType.toMediaTypeOrNull()))
            .build()
        // The multipart body is passed to request directly, since the get/post helpers take JSON
        // objects.
        val data = JsonUtils.unwrap(http.request("POST", "/api/forum/marketplace/images", body))
        // A blank id in the reply is turned into an ApiException with code 500, so callers never
        // get an empty id to attach to a listing.
        return data.str("id").ifBlank { throw ApiException(500, "The photo upload failed.") }
    }

    suspend fun createMarketplaceListing(
        title: String,
        price: String,
        description: String,
        condition: String,
        location: String,
        imageIds: List<String>,
    ): String {
        // The price is sent as a trimmed string, not a number. condition is sent untrimmed, while
        // the other text fields are trimmed.
        val body = JsonUtils.obj(
            "title" to title.trim(),
            "price" to price.trim(),
            "description" to description.trim(),
            "condition" to condition,
            "location" to location.trim(),
            "imageIds" to JSONArray(imageIds),
        )
        val data = JsonUtils.unwrap(http.post("/api/forum/marketplace", body))
        // Returns the new listing's slug, the key fetchMarketplaceListing looks listings up by.
        return data.str("slug")
    }

    // --- Shop catalog -----------------------------------------------------

    suspend fun fetchShopProducts(categoryId: String? = null, search: String? = null, limit: Int): List<Product> {
        // The category and search filters are added only when non-blank, and search is trimmed.
        // limit is always sent, so a request with no filters becomes "limit=N".
        val params = buildList {
            if (!categoryId.isNullOrBlank()) add("categoryId=${JsonUtils.urlEncode(categoryId)}")
            if (!search.isNullOrBlank()) add("search=${JsonUtils.urlEncode(search.trim())}")
            add("limit=$limit")
        }
        val data = JsonUtils.unwrap(http.get("/api/shop/products?${params.joinToString("&")}"))
        val arr = data.optJSONArray("products") ?: return emptyList()
        // Products are mapped field by field in the same way as in fetchShopProduct and
        // fetchCartItems; a field change must be made in all three.
        return arr.mapObjects { p ->
            Product(
                id = p.str("id"), name = p.str("name"), slug = p.str("slug"),
                sku = p.str("sku"), price = p.num("price"), salePrice = p.numOrNull("salePrice"),
                images = JsonUtils.stringList(p.optJSONArray("images")),
                stock = p.optInt("stock", 0), categoryId = p.strOrNull("categoryId"),
                description = p.str("description"),
            )
        }
    }

    suspend fun fetchShopProduct(slug: String): Product? {
        // The raw reply is used without unwrap, and a null reply gives null.
        val data = http.get("/api/shop/products/${JsonUtils.urlEncode(slug)}") ?: return null
        // The product may arrive under `product` or as the whole reply.
        val p = data.objOpt("product") ?: data
        return Product(
            id = p.str("id"), name = p.str("name"), slug = p.str("slug"),
            sku = p.str("sku"), price = p.num("price"), salePrice = p.numOrNull("salePrice"),
            images = JsonUtils.stringList(p.optJSONArray("images")),
            stock = p.optInt("stock", 0), categoryId = p.strOrNull("categoryId"),
            description = p.str("description"),
        )
    }

    suspend fun fetchCategories(): List<Category> {
        val data = JsonUtils.unwrap(http.get("/api/shop/categories"))
        val arr = data.optJSONArray("categories") ?: return emptyList()
        // Each category is read with str for all four fields, so missing fields are filled in by
        // str.
        return arr.mapObjects { c ->
            Category(id = c.str("id"), name = c.str("name"), slug = c.str("slug"), description = c.str("description"))
        }
    }

    // --- Forum ------------------------------------------------------------

    suspend fun fetchForumPosts(): List<ForumPost> {
        val data = JsonUtils.unwrap(http.get("/api/forum/posts"))
        val arr = data.optJSONArray("posts") ?: return emptyList()
        // The id prefers `_id` and falls back to `id`. A blank category becomes "General", and a
        // blank author name becomes "Vantorly member".
        return arr.mapObjects { p ->
            ForumPost(
                id = p.str("_id").ifBlank { p.str("id") },
                title = p.str("title"), body = p.str("body"),
                category = p.str("category").ifBlank { "General" },
                authorName = p.str("authorName").ifBlank { "Vantorly member" },
                authorId = p.strOrNull("authorId"),
                authorUsername = p.strOrNull("authorUsername"),
                authorRoles = AppUtils.parseRoles(p.objOpt("authorRoles")),
                createdAt = p.strOrNull("createdAt"),
            )
        }
    }

    suspend fun fetchUserProfile(username: String): Listing? {
        // A 404 means the profile doesn't exist and returns null. Any other ApiException is
        // rethrown, and a null response also returns null.
        val data = try {
            http.get("/api/forum/users/${JsonUtils.urlEncode(username.removePrefix("@"))}")
        } catch (err: ApiException) {
            if (err.code == 404) return null
            throw err
        } ?: return null
        // The raw reply, not unwrapped here, is handed to parsePublicProfile.
        return parsePublicProfile(data)
    }

    suspend fun createForumPost(title: String, body: String, category: String) {
        // The title and body are trimmed; the category is sent as given. The reply is ignored.
        http.post("/api/forum/posts", JsonUtils.obj("title" to title.trim(), "body" to body.trim(), "category" to category))
    }

    // --- Orders -----------------------------------------------------------

    suspend fun fetchOrders(): List<Order> {
        // Orders are fetched with a fixed limit of 50 and no paging.
        val data = JsonUtils.unwrap(http.get("/api/shop/orders?limit=50"))
        val arr = data.optJSONArray("orders") ?: return emptyList()
        // A blank status becomes "created". The tax total comes from the nested tax.totalTax and
        // is 0.0 without a `tax` object. The address is null when absent, and its country falls
        // back to "India". courierName and etd both come from the `shipping` object.
        return arr.mapObjects { o ->
            Order(
                orderId = o.str("orderId"),
                awb = o.strOrNull("awb"),
                status = o.str("status").ifBlank { "created" },
                paymentMethod = o.str("paymentMethod"),
                paymentId = o.strOrNull("paymentId"),
                paymentManualStatus = o.objOpt("manualPayment")?.strOrNull("status"),
                subtotal = o.num("subtotal"),
                discountTotal = o.num("discountTotal"),
                taxTotal = o.objOpt("tax")?.num("totalTax") ?: 0.0,
                shippingFee = o.num("shippingFee"),
                paymentSurchargeFee = o.num("paymentSurchargeFee"),
                total = o.num("total"),
                items = o.optJSONArray("items")?.mapObjects { i ->
                    OrderItem(
                        i.str("name"), i.str("sku"), i.optInt("quantity", 0),
                        i.num("unitPrice"), i.num("subtotal"),
                        i.strOrNull("image"),
                    )
                } ?: emptyList(),
                address = o.objOpt("address")?.let { a ->
                    Address(
                        a.str("line1"), a.str("line2"), a.str("city"), a.str("state"),
                        a.str("stateCode"), a.str("pincode"), a.str("country").ifBlank { "India" },
                    )
                },
                courierName = o.objOpt("shipping")?.strOrNull("courierName"),
                etd = o.objOpt("shipping")?.strOrNull("etd"),
                statusHistory = o.optJSONArray("statusHistory")?.mapObjects { h ->
                    OrderStatusEntry(h.str("status"), h.str("note"), h.strOrNull("at"))
                } ?: emptyList(),
                createdAt = o.strOrNull("createdAt"),
                paidAt = o.strOrNull("paidAt"),
            )
        }
    }

    suspend fun cancelOrder(orderId: String) {
        val body = JsonUtils.obj("status" to "cancelled", "note" to "Checkout closed by customer")
        // Cancels through PATCH with a fixed status and note. The JSON is serialized to a string
        // because request takes a RequestBody, not a JSONObject.
        http.request("PATCH", "/api/shop/orders/${JsonUtils.urlEncode(orderId)}", body.toString().toRequestBody(MediaTypes.JSON))
    }

    // --- Shipping ---------------------------------------------------------

    suspend fun estimateShipping(pincode: String, items: ArrayList<Pair<String, Int>>): ShippingEstimate {
        // The pincode is trimmed, and the items use the shared productId/quantity array.
        val body = JsonUtils.obj("pincode" to pincode.trim(), "items" to toProductItemsJson(items))
        val data = JsonUtils.unwrap(http.post("/api/shop/shipping/estimate", body))
        val courier = data.objOpt("courier")
        // serviceable defaults to true when omitted. estimatedDeliveryDays is null when there is
        // no courier object, and also when the field is absent or JSON null, since org.json's
        // isNull covers both cases.
        return ShippingEstimate(
            serviceable = data.optBoolean("serviceable", true),
            fee = data.num("shippingFee"),
            courierName = courier?.strOrNull("name"),
            etd = courier?.strOrNull("etd"),
            estimatedDeliveryDays = courier?.let { if (it.isNull("estimatedDeliveryDays")) null else it.optInt("estimatedDeliveryDays") },
        )
    }

    // --- Services ---------------------------------------------------------

    suspend fun fetchServicePackages(): List<ServicePackage> {
        val data = JsonUtils.unwrap(http.get("/api/services/packages"))
        val arr = data.optJSONArray("packages") ?: return emptyList()
        return arr.mapObjects { pkg ->
            val pricing = pkg.objOpt("pricing") ?: JSONObject()
            ServicePackage(
                id = pkg.str("id"),
                serviceSlug = pkg.str("serviceSlug"),
                serviceName = pkg.str("serviceName"),
                title = pkg.str("title"),
                description = pkg.str("description"),
                basePriceRupees = pkg.num("basePriceRupees"),
                target = pkg.strOrNull("target"),
                highlights = JsonUtils.stringList(pkg.optJSONArray("highlights")),
                turnaround = pkg.strOrNull("turnaround"),
                idealFor = pkg.strOrNull("idealFor"),
                note = pkg.strOrNull("note"),
                pricing = PackagePricing(
                    basePriceRupees = pricing.num("basePriceRupees"),
                    gstAmountRupees = pricing.num("gstAmountRupees"),
                    totalWithGstRupees = pricing.num("totalWithGstRupees"),
                    advancePayableRupees = pricing.num("advancePayableRupees"),
                    balanceDueRupees = pricing.num("balanceDueRupees"),
                    priceIncludesGst = pricing.optBoolean("priceIncludesGst", false),
                ),
            )
        }
    }

    suspend fun fetchFaqs(): List<Faq> {
        val data = JsonUtils.unwrap(http.get("/api/faqs"))
        val arr = data.optJSONArray("faqs") ?: return emptyList()
        // As with forum posts, the id prefers `_id` and falls back to `id`.
        return arr.mapObjects { f ->
            Faq(f.str("_id").ifBlank { f.str("id") }, f.str("question"), f.str("answer"))
        }
    }

    // --- Account ----------------------------------------------------------

    /** Returns the signed-in member, or null when there is no session. */
    suspend fun fetchCurrentUser(): UserProfile? {
        // A 401 from the server means no session and returns null; any other ApiException is
        // rethrown. A null reply or a missing `user` object also gives null.
        return try {
            http.get("/api/auth/me")?.objOpt("user")?.let { UserProfile.fromJson(it) }
        } catch (err: ApiException) {
            if (err.code == 401) null else throw err
        }
    }

    suspend fun requestVerificationCode(email: String, purpose: String): Int {
        val body = JsonUtils.obj("email" to email.trim(), "purpose" to purpose)
        // Returns the server's `retryAfter` value, or 60 when the reply omits it.
        return JsonUtils.unwrap(http.post("/api/auth/request-code", body)).optInt("retryAfter", 60)
    }

    /**
     * A state/stateCode address is attached only when stateCode is non-blank; state is sent even
     * if it is null. The password is never trimmed.
     */
    suspend fun signUp(name: String, email: String, password: String, phone: String, verificationCode: String, state: String?, stateCode: String?): UserProfile? {
        val body = JsonUtils.obj(
            "name" to name.trim(), "email" to email.trim(), "password" to password,
            "phone" to phone.trim(), "verificationCode" to verificationCode.trim(),
        ).also { obj ->
            if (!stateCode.isNullOrBlank()) {
                obj.put("address", JsonUtils.obj("state" to state, "stateCode" to stateCode))
            }
        }
        // The reply is read without unwrap, and the result is null when there is no reply or no
        // `user` object.
        return http.post("/api/auth/signup", body)?.objOpt("user")?.let { UserProfile.fromJson(it) }
    }

    /** Signs in with email and password. */
    suspend fun signIn(email: String, password: String): UserProfile {
        val body = JsonUtils.obj("email" to email.trim(), "password" to password)
        // A reply without `user` still yields a UserProfile, built from an empty object.
        return UserProfile.fromJson(JsonUtils.unwrap(http.post("/api/auth/signin", body)).optJSONObject("user") ?: JSONObject())
    }

    /** Signs in with email and an emailed verification code. */
    suspend fun signInWithCode(email: String, verificationCode: String): UserProfile {
        // Uses the same sign-in endpoint as signIn; the server tells the two apart by whether the
        // body carries a password or a verificationCode.
        val body = JsonUtils.obj("email" to email.trim(), "verificationCode" to verificationCode.trim())
        return UserProfile.fromJson(JsonUtils.unwrap(http.post("/api/auth/signin", body)).optJSONObject("user") ?: JSONObject())
    }

    suspend fun resetPassword(email: String, code: String, newPassword: String) {
        // The email and code are trimmed, the new password is not, and the reply is ignored.
        val body = JsonUtils.obj("email" to email.trim(), "code" to code.trim(), "newPassword" to newPassword)
        http.post("/api/auth/reset-password", body)
    }

    suspend fun signOut() {
        // Posts with no body; clearing any stored session is left to the client.
        http.post("/api/auth/signout", null)
    }

    suspend fun updateProfile(name: String, phone: String, address: Address): UserProfile {
        val body = JsonUtils.obj("name" to name.trim(), "phone" to phone.trim(), "address" to address.toJson())
        // The profile update is a PATCH with the body serialized to a string, as in cancelOrder.
        // The returned profile falls back to an empty object when `user` is missing.
        val data = JsonUtils.unwrap(http.request("PATCH", "/api/forum/users/me", body.toString().toRequestBody(MediaTypes.JSON)))
        return UserProfile.fromJson(data.optJSONObject("user") ?: JSONObject())
    }

    suspend fun requestAccountDeletion(reason: String, details: String): AccountDeletionRequest? {
        // acceptPolicy is always true and source always "app", whatever the caller passes.
        val body = JsonUtils.obj(
            "reason" to reason,
            "details" to details.trim(),
            "acceptPolicy" to true,
            "source" to "app",
        )
        val data = JsonUtils.unwrap(http.post("/api/account/deletion", body))
        // Returns null when the reply carries no `request` object.
        val r = data.objOpt("request") ?: return null
        return AccountDeletionRequest(
            requestId = r.str("requestId"),
            status = r.str("status"),
            createdAt = r.strOrNull("createdAt"),
        )
    }

    suspend fun fetchAccountDeletionRequest(): AccountDeletionRequest? {
        val data = JsonUtils.unwrap(http.get("/api/account/deletion"))
        // Same mapping as requestAccountDeletion; null means no deletion request is on record.
        val r = data.objOpt("request") ?: return null
        return AccountDeletionRequest(
            requestId = r.str("requestId"),
            status = r.str("status"),
            createdAt = r.strOrNull("createdAt"),
        )
    }

    suspend fun deleteAccount() {
        // Sends DELETE to the same path the deletion request is posted to, and ignores the reply.
        http.request("DELETE", "/api/account/deletion", null)
    }

    // --- Notifications ----------------------------------------------------

    suspend fun fetchNotifications(limit: Int): FetchResult {
        // limit is placed in the query unencoded, since it is an Int.
        val data = JsonUtils.unwrap(http.get("/api/android/notifications?limit=$limit"))
        val arr = data.optJSONArray("notifications")
        // The unread count defaults to 0. A blank category becomes "announcement"; link and readAt
        // stay nullable.
        return FetchResult(
            unread = data.optInt("unread", 0),
            notifications = if (arr != null) arr.mapObjects { n ->
                NotificationItem(
                    id = n.str("id"),
                    title = n.str("title"),
                    body = n.str("body"),
                    link = n.strOrNull("link"),
                    category = n.str("category").ifBlank { "announcement" },
                    createdAt = n.str("createdAt"),
                    readAt = n.strOrNull("readAt"),
                )
            } else emptyList(),
        )
    }

    suspend fun updateDevice(deviceId: String, body: JSONObject) {
        // The caller's body is sent unchanged with PUT to the URL-encoded device path.
        http.put("/api/android/devices/${JsonUtils.urlEncode(deviceId)}", body)
    }

    suspend fun markAllNotificationsRead() {
        http.post("/api/android/notifications/read", JsonUtils.obj("all" to true))
    }

    suspend fun markNotificationsRead(ids: Collection<String>) {
        // Marks only the given ids. An empty collection sends an empty `ids` array, not the "all"
        // flag.
        http.post("/api/android/notifications/read", JsonUtils.obj("ids" to JSONArray(ids.toList())))
    }

    /** Passing null deletes every notification. */
    suspend fun deleteNotifications(ids: Collection<String>?) {
        // Null selects {"all":true}, while an empty collection sends {"ids":[]}. The two cases are
        // not the same request.
        val body = when (ids) {
            null -> JsonUtils.obj("all" to true)
            else -> JsonUtils.obj("ids" to JSONArray(ids.toList()))
        }
        http.post("/api/android/notifications/delete", body)
    }

    // --- Payments ---------------------------------------------------------

    suspend fun fetchRazorpayKeyId(): String {
        val data = JsonUtils.unwrap(http.get("/api/razorpay/config"))
        // A blank keyId is turned into an ApiException with code 500, so callers never start a
        // payment with an empty key.
        return data.str("keyId").ifBlank { throw ApiException(500, "Razorpay is not configured.") }
    }

    suspend fun createShopRazorpayOrder(
        items: ArrayList<Pair<String, Int>>,
        customer: CheckoutInput,
    ): PaymentOrder {
        // For shop orders, name and phone are added into the address object itself, unlike
        // createRazorpayOrder, which nests them in `customer`.
        val address = customer.address.toJson().put("name", customer.name.trim()).put("phone", customer.phone.trim())
        // The manual-payment fields are added, trimmed, only when paymentMethod is exactly
        // "manual"; the coupon code is always sent, trimmed.
        val body = JsonUtils.obj(
            "items" to toProductItemsJson(items),
            "address" to address,
            "customerEmail" to customer.email.trim(),
            "paymentMethod" to customer.paymentMethod,
            "couponCode" to customer.couponCode.trim(),
        ).also { obj ->
            if (customer.paymentMethod == "manual") {
                obj.put("manualPaymentReference", customer.manualReference.trim())
                obj.put("manualPaymentNote", customer.manualNote.trim())
            }
        }
        val data = JsonUtils.unwrap(http.post("/api/shop/razorpay/order", body))
        // The unwrapped reply is parsed by PaymentOrder.fromJson.
        return PaymentOrder.fromJson(data)
    }

    suspend fun createRazorpayOrder(
        packageId: String,
        customer: CheckoutInput,
    ): PaymentOrder {
        // For service orders, the customer's name, email, phone and address go under `customer`,
        // and the package is chosen by packageId.
        val body = JsonUtils.obj(
            "packageId" to packageId,
            "customer" to JsonUtils.obj(
                "name" to customer.name.trim(), "email" to customer.email.trim(),
                "phone" to customer.phone.trim(), "address" to customer.address.toJson(),
            ),
            "paymentMethod" to customer.paymentMethod,
            "couponCode" to customer.couponCode.trim(),
        ).also { obj ->
            if (customer.paymentMethod == "manual") {
                obj.put("manualPaymentReference", customer.manualReference.trim())
                obj.put("manualPaymentNote", customer.manualNote.trim())
            }
        }
        val data = JsonUtils.unwrap(http.post("/api/services/razorpay/order", body))
        return PaymentOrder.fromJson(data)
    }

    suspend fun confirmOrderPayment(orderId: String, paymentId: String, razorpaySignature: String, guestAccessToken: String) {
        // The same orderId is sent both as `orderId` and as `razorpayOrderId`, so one argument
        // fills both fields.
        val body = JsonUtils.obj(
            "orderId" to orderId,
            "paymentId" to paymentId,
            "razorpayOrderId" to orderId,
            "razorpaySignature" to razorpaySignature,
            "guestAccessToken" to guestAccessToken,
        )
        http.post("/api/shop/orders/confirm", body)
    }

    /**
     * Same body as confirmOrderPayment, posted to the services confirm endpoint instead of the
     * shop one.
     */
    suspend fun confirmRazorpayPayment(orderId: String, paymentId: String, razorpaySignature: String, guestAccessToken: String) {
        val body = JsonUtils.obj(
            "orderId" to orderId,
            "paymentId" to paymentId,
            "razorpayOrderId" to orderId,
            "razorpaySignature" to razorpaySignature,
            "guestAccessToken" to guestAccessToken,
        )
        http.post("/api/services/orders/confirm", body)
    }

    /**
     * Asks the server whether a Cashfree service order is paid; returns the
     * payment id, or null when it isn't.
     */
    suspend fun verifyCashfreeServiceOrder(orderId: String, guestAccessToken: String): String? {
        val body = JsonUtils.obj("orderId" to orderId, "guestAccessToken" to guestAccessToken)
        // Both verify calls pass the unwrapped reply to resolveCashfreePaymentId, so they share
        // its rules for unpaid and missing ids.
        val data = JsonUtils.unwrap(http.post("/api/services/cashfree/verify", body))
        return resolveCashfreePaymentId(orderId, data)
    }

    suspend fun verifyCashfreeShopOrder(orderId: String, guestAccessToken: String): String? {
        val body = JsonUtils.obj("orderId" to orderId, "guestAccessToken" to guestAccessToken)
        // The shop variant differs from verifyCashfreeServiceOrder only in its endpoint.
        val data = JsonUtils.unwrap(http.post("/api/shop/cashfree/verify", body))
        return resolveCashfreePaymentId(orderId, data)
    }

    suspend fun sendContactMessage(name: String, email: String, phone: String, service: String?, message: String) {
        // service may be null and is passed to JsonUtils.obj as is; the other fields are trimmed.
        val body = JsonUtils.obj("name" to name.trim(), "email" to email.trim(), "phone" to phone.trim(), "service" to service, "message" to message.trim())
        http.post("/api/contact", body)
    }

    suspend fun submitDefenseAccessRequest(organization: String, roleTitle: String, phone: String, defenseNeed: String, useCase: String) {
        // agreedToTerms is always sent as true, and every text field is trimmed.
        val body = JsonUtils.obj(
            "organization" to organization.trim(), "roleTitle" to roleTitle.trim(), "phone" to phone.trim(),
            "defenseNeed" to defenseNeed.trim(), "useCase" to useCase.trim(), "agreedToTerms" to true,
        )
        http.post("/api/defense/access-request", body)
    }

    companion object {
        /**
         * Turns productId/quantity pairs into [{"productId":..,"quantity":..}] in list order, for
         * estimateShipping and createShopRazorpayOrder.
         */
        fun toProductItemsJson(items: List<Pair<String, Int>>): JSONArray = JSONArray().also { arr ->
            for ((productId, quantity) in items) {
                arr.put(JsonUtils.obj("productId" to productId, "quantity" to quantity))
            }
        }

        /** A paid result without an explicit `paymentId` falls back to the
         *  order reference as the payment id. */
        fun resolveCashfreePaymentId(orderId: String, data: JSONObject): String? {
            // A reply without `paid`, or with paid=false, gives null.
            if (!data.optBoolean("paid", false)) return null
            // With paid=true and no paymentId, order "A1" resolves to "CASHFREE_A1".
            return data.strOrNull("paymentId") ?: "CASHFREE_$orderId"
        }
    }
}
