package unnamed

/** How a gateway checkout ended. */
sealed class PaymentResult {
    object Succeeded : PaymentResult()

    object Cancelled : PaymentResult()

    object UnsupportedGateway : PaymentResult()

    data class Failed(val message: String) : PaymentResult()
}
