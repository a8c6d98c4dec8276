package unnamed

/** What the server answers to a send: the id it keeps the sent item under. */
data class SendReceipt(@JvmField val id: String)
