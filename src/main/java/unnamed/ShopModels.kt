/*
 * Plain data holders for the shop, service packages, checkout, payments and the wallet, with
 * @JvmField fields for direct Java access. Only PaymentOrder and GatewayConfig parse themselves
 * from JSON here, through JSON helper extensions. ShippingEstimate passes its fee, courier and
 * delivery days up to ShippingQuote, so checkout code can hold an estimate as a plain quote.
 */
package unnamed

import org.json.JSONObject

/**
 * A store category; id, name, slug and description are all non-null strings.
 */
data class Category(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val slug: String,
    @JvmField val description: String,
)

/**
 * One step of an order's status history; at may be null.
 */
data class OrderStatusEntry(
    @JvmField val status: String,
    @JvmField val note: String,
    @JvmField val at: String?,
)

/** A placed shop order, as listed under My orders. */
data class Order(
    @JvmField val orderId: String,
    @JvmField val awb: String?,
    @JvmField val status: String,
    @JvmField val paymentMethod: String,
    @JvmField val paymentId: String?,
    @JvmField val paymentManualStatus: String?,
    @JvmField val subtotal: Double,
    @JvmField val discountTotal: Double,
    @JvmField val taxTotal: Double,
    @JvmField val shippingFee: Double,
    @JvmField val paymentSurchargeFee: Double,
    @JvmField val total: Double,
    @JvmField val items: List<OrderItem>,
    @JvmField val address: Address?,
    @JvmField val courierName: String?,
    @JvmField val etd: String?,
    @JvmField val statusHistory: List<OrderStatusEntry>,
    @JvmField val createdAt: String?,
    @JvmField val paidAt: String?,
)

/**
 * Fee, courierName and estimatedDeliveryDays are also handed to ShippingQuote as amount, carrier
 * and etaDays, so both sets of names read the same values; etd is not passed up. Checkout keeps an
 * estimate as its quote only when serviceable is true.
 */
data class ShippingEstimate(
    @JvmField val serviceable: Boolean,
    @JvmField val fee: Double,
    @JvmField val courierName: String?,
    @JvmField val etd: String?,
    @JvmField val estimatedDeliveryDays: Int?,
) : ShippingQuote(fee, courierName, estimatedDeliveryDays)

/** A shipping estimate as the checkout shows it: the fee, the courier and the days to deliver. */
open class ShippingQuote(
    @JvmField val amount: Double,
    @JvmField val carrier: String?,
    @JvmField val etaDays: Int?,
)

/**
 * A package's price breakdown; every amount is a Double in rupees, as the field names state.
 */
data class PackagePricing(
    @JvmField val basePriceRupees: Double,
    @JvmField val gstAmountRupees: Double,
    @JvmField val totalWithGstRupees: Double,
    @JvmField val advancePayableRupees: Double,
    @JvmField val balanceDueRupees: Double,
    @JvmField val priceIncludesGst: Boolean,
)

/**
 * A bookable service package; pricing carries the full breakdown alongside basePriceRupees, and
 * the optional text fields may be null.
 */
data class ServicePackage(
    @JvmField val id: String,
    @JvmField val serviceSlug: String,
    @JvmField val serviceName: String,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val basePriceRupees: Double,
    @JvmField val target: String?,
    @JvmField val highlights: List<String>,
    @JvmField val turnaround: String?,
    @JvmField val idealFor: String?,
    @JvmField val note: String?,
    @JvmField val pricing: PackagePricing,
)

/** What the buyer entered at checkout, for shop and service orders alike. */
data class CheckoutInput(
    @JvmField val name: String,
    @JvmField val email: String,
    @JvmField val phone: String,
    @JvmField val address: Address,
    @JvmField val paymentMethod: String,
    @JvmField val couponCode: String,
    @JvmField val manualReference: String,
    @JvmField val manualNote: String,
)

/**
 * A payment order opened on the server. `amount` is in the gateway's unit and handed to the
 * gateway unchanged.
 */
data class PaymentOrder(
    @JvmField val orderId: String,
    @JvmField val paymentMethod: String,
    @JvmField val amount: Long?,
    @JvmField val currency: String,
    @JvmField val total: Double?,
    @JvmField val guestAccessToken: String?,
    @JvmField val paymentSessionId: String?,
    @JvmField val payuRedirectUrl: String?,
) {
    companion object {
        /**
         * amount is null when the key is missing or holds JSON null; otherwise optLong reads it,
         * falling back to 0 for a value that isn't a number. A blank currency becomes INR, e.g.
         * {"currency":""} gives INR.
         */
        @JvmStatic
        fun fromJson(json: JSONObject): PaymentOrder = PaymentOrder(
            orderId = json.str("orderId"),
            paymentMethod = json.str("paymentMethod"),
            amount = if (json.isNull("amount")) null else json.optLong("amount", 0L),
            currency = json.str("currency").ifBlank { "INR" },
            // Without a top-level total, the payable-now amount of `pricing` is used.
            total = json.numOrNull("total") ?: json.objOpt("pricing")?.numOrNull("payableNowRupees"),
            guestAccessToken = json.strOrNull("guestAccessToken"),
            paymentSessionId = json.strOrNull("paymentSessionId"),
            payuRedirectUrl = json.strOrNull("payuRedirectUrl"),
        )
    }
}

/** A hosted-checkout gateway (Cashfree, PayU): switched on, per order kind, with its fee. */
data class GatewayConfig(
    @JvmField val enabled: Boolean,
    @JvmField val shopEnabled: Boolean,
    @JvmField val servicesEnabled: Boolean,
    @JvmField val feePercent: Double,
) {
    companion object {
        /** A missing object means the gateway is off. */
        @JvmStatic
        fun fromJson(json: JSONObject?): GatewayConfig {
            // Every flag needs enabled to be true, e.g. {"enabled":true} alone turns on shop and
            // services, while {"shopEnabled":true} alone leaves all off. The !! below cannot
            // throw: enabled is only true when json is non-null, and && skips the right side
            // otherwise.
            val enabled = json?.optBoolean("enabled", false) ?: false
            // feePercent comes from surchargePercent and is 0.0 when the object is null.
            return GatewayConfig(
                enabled = enabled,
                shopEnabled = enabled && json!!.optBoolean("shopEnabled", true),
                servicesEnabled = enabled && json!!.optBoolean("servicesEnabled", true),
                feePercent = json?.num("surchargePercent") ?: 0.0,
            )
        }
    }
}

/**
 * Manual payment settings: whether it is offered, the name and instructions shown, and the UPI and
 * bank details to pay into.
 */
data class ManualPaymentConfig(
    @JvmField val enabled: Boolean,
    @JvmField val displayName: String,
    @JvmField val instructions: String,
    @JvmField val upiId: String,
    @JvmField val bankName: String,
    @JvmField val accountName: String,
    @JvmField val accountNumber: String,
    @JvmField val ifsc: String,
)

/**
 * Server payment settings for checkout and the wallet: which gateways and top-up routes are on,
 * surcharges, top-up limits in rupees, guest checkout per order kind, and a maintenance switch
 * with its message.
 */
data class PaymentConfig(
    @JvmField val razorpayEnabled: Boolean,
    @JvmField val razorpaySurchargePercent: Double,
    @JvmField val cashfree: GatewayConfig,
    @JvmField val payu: GatewayConfig,
    @JvmField val manual: ManualPaymentConfig,
    @JvmField val walletEnabled: Boolean,
    @JvmField val walletShopEnabled: Boolean,
    @JvmField val walletServicesEnabled: Boolean,
    @JvmField val walletRazorpayTopupEnabled: Boolean,
    @JvmField val walletCashfreeTopupEnabled: Boolean,
    @JvmField val walletPayuTopupEnabled: Boolean,
    @JvmField val walletManualTopupEnabled: Boolean,
    @JvmField val walletMinTopupRupees: Double,
    @JvmField val walletMaxTopupRupees: Double,
    @JvmField val guestCheckoutShopEnabled: Boolean,
    @JvmField val guestCheckoutServicesEnabled: Boolean,
    @JvmField val maintenanceEnabled: Boolean,
    @JvmField val maintenanceMessage: String,
)

/**
 * One wallet ledger entry; description, balanceAfter and createdAt may be null.
 */
data class WalletTransaction(
    @JvmField val id: String,
    @JvmField val direction: String,
    @JvmField val amount: Double,
    @JvmField val status: String,
    @JvmField val source: String,
    @JvmField val description: String?,
    @JvmField val balanceAfter: Double?,
    @JvmField val createdAt: String?,
)

/**
 * A wallet top-up with its method and status; reviewNote and createdAt may be null.
 */
data class TopupRecord(
    @JvmField val topupId: String,
    @JvmField val amount: Double,
    @JvmField val method: String,
    @JvmField val status: String,
    @JvmField val reviewNote: String?,
    @JvmField val createdAt: String?,
)

/**
 * The wallet's data: canUseWallet with missingFields, the balance and status, and the transaction
 * and top-up lists.
 */
data class WalletState(
    @JvmField val canUseWallet: Boolean,
    @JvmField val missingFields: List<String>,
    @JvmField val balance: Double,
    @JvmField val status: String,
    @JvmField val transactions: List<WalletTransaction>,
    @JvmField val topups: List<TopupRecord>,
)

/**
 * What starting a top-up returns; amount is a Long, unlike the Double amounts elsewhere, and the
 * order, session and redirect fields may be null.
 */
data class TopupResult(
    @JvmField val topupId: String,
    @JvmField val method: String,
    @JvmField val orderId: String?,
    @JvmField val amount: Long,
    @JvmField val currency: String,
    @JvmField val paymentSessionId: String?,
    @JvmField val payuRedirectUrl: String?,
)
