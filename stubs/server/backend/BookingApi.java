/*
 * Stand-in for the app's backend (not available here): booking a service package, /api/services/razorpay/order,
 * /api/services/orders/confirm and /api/services/cashfree/verify, under the payment settings the payment sheet reads
 * first (WalletApi: /api/shop/payment-settings, /api/razorpay/config). A booking charges the package's 50% advance
 * (ServicesApi.pricing) in paise; guests may book only while the settings' guestCheckout allows services, and
 * then the order carries a guest access token. A Razorpay booking is confirmed only when its confirmation carries
 * Razorpay's signature (HMAC-SHA256 of "orderId|paymentId" with the key secret); a manual transfer waits for review
 * with its reference. Cashfree is switched off here, so its verification answers unpaid.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Reply;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;

import org.json.JSONObject;

public final class BookingApi {
    private BookingApi() {
    }

    public static final class Booking {
        public final String orderId = "order_" + Store.newId().substring(0, 14);
        public final String userId;
        public final String guestAccessToken;
        public final ServicesApi.Package pkg;
        public final JSONObject customer;
        public final String paymentMethod;
        public final long advanceRupees;
        public final String manualPaymentReference;
        public final String manualPaymentNote;
        public final String createdAt = Instant.now().toString();
        public volatile String status;
        public volatile String paymentId;

        Booking(String userId, String guestAccessToken, ServicesApi.Package pkg, JSONObject customer, String paymentMethod,
                long advanceRupees, String reference, String note, String status) {
            this.userId = userId;
            this.guestAccessToken = guestAccessToken;
            this.pkg = pkg;
            this.customer = customer;
            this.paymentMethod = paymentMethod;
            this.advanceRupees = advanceRupees;
            this.manualPaymentReference = reference;
            this.manualPaymentNote = note;
            this.status = status;
        }
    }

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("POST", "/api/services/razorpay/order", call -> {
            WalletApi.Settings settings = store.paymentSettings;
            JSONObject guest = settings.toJson().getJSONObject("guestCheckout");
            Store.User user = call.user();
            if (user == null && !(guest.optBoolean("enabled") && guest.optBoolean("servicesEnabled"))) {
                throw new ApiError(401, "Please sign in to book a service.");
            }
            JSONObject body = call.body();
            ServicesApi.Package pkg = ServicesApi.find(body.optString("packageId", ""));
            if (pkg == null) {
                throw new ApiError(404, "This package is not available.");
            }
            JSONObject customer = body.optJSONObject("customer");
            if (customer == null) {
                throw new ApiError(400, "Your details are missing.");
            }
            String name = customer.optString("name", "").trim();
            String email = Store.normalEmail(customer.optString("email", ""));
            String phone = customer.optString("phone", "").replaceAll("\\D", "");
            if (name.isEmpty()) {
                throw new ApiError(400, "Enter your full name.");
            }
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError(400, "Enter a valid email address.");
            }
            if (phone.length() != 10) {
                throw new ApiError(400, "Enter a 10-digit mobile number.");
            }
            String coupon = body.optString("couponCode", "").trim();
            if (!coupon.isEmpty()) {
                throw new ApiError(400, "This coupon code is not valid.");
            }
            String method = body.optString("paymentMethod", "");
            String reference = body.optString("manualPaymentReference", "").trim();
            String status;
            if ("razorpay".equals(method) && settings.razorpayEnabled) {
                status = "awaiting_payment";
            } else if ("manual".equals(method) && settings.manualEnabled) {
                if (reference.isEmpty()) {
                    throw new ApiError(400, "Enter the payment reference.");
                }
                status = "pending_verification";
            } else {
                throw new ApiError(400, "This payment method is not available.");
            }
            JSONObject pricing = ServicesApi.pricing(pkg.basePriceRupees);
            long advance = pricing.getLong("advancePayableRupees");
            Booking booking = new Booking(user == null ? null : user.id, user == null ? Store.newId() : null, pkg,
                    new JSONObject().put("name", name).put("email", email).put("phone", phone)
                            .put("address", customer.optJSONObject("address") == null ? new JSONObject() : customer.optJSONObject("address")),
                    method, advance, reference, body.optString("manualPaymentNote", "").trim(), status);
            store.bookings.put(booking.orderId, booking);
            JSONObject reply = new JSONObject().put("orderId", booking.orderId).put("paymentMethod", method)
                    .put("amount", advance * 100).put("currency", "INR")
                    .put("pricing", pricing.put("payableNowRupees", advance))
                    .put("guestAccessToken", booking.guestAccessToken == null ? JSONObject.NULL : booking.guestAccessToken);
            return Reply.ok(reply);
        });
        server.route("POST", "/api/services/orders/confirm", call -> {
            JSONObject body = call.body();
            Booking booking = ownBooking(store, call, body);
            WalletApi.Settings settings = store.paymentSettings;
            String paymentId = body.optString("paymentId", "");
            String expected = WalletApi.signature(booking.orderId, paymentId, settings.razorpayKeySecret);
            if (paymentId.isEmpty() || !"razorpay".equals(booking.paymentMethod)
                    || !MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8),
                            body.optString("razorpaySignature", "").getBytes(StandardCharsets.UTF_8))) {
                throw new ApiError(400, "Payment verification failed.");
            }
            booking.paymentId = paymentId;
            booking.status = "confirmed";
            return Reply.ok(new JSONObject().put("ok", true).put("orderId", booking.orderId).put("status", booking.status));
        });
        server.route("POST", "/api/services/cashfree/verify", call -> {
            Booking booking = ownBooking(store, call, call.body());
            boolean paid = "cashfree".equals(booking.paymentMethod) && "confirmed".equals(booking.status);
            return Reply.ok(new JSONObject().put("paid", paid).put("paymentId", paid ? booking.paymentId : JSONObject.NULL));
        });
    }

    /** The booking named by orderId, when the caller placed it (its member, or a guest holding its token). */
    private static Booking ownBooking(Store store, BackendServer.Call call, JSONObject body) {
        Booking booking = store.bookings.get(body.optString("orderId", ""));
        if (booking == null) {
            throw new ApiError(404, "Order not found.");
        }
        Store.User user = call.user();
        boolean own = booking.userId != null ? user != null && user.id.equals(booking.userId)
                : booking.guestAccessToken.equals(body.optString("guestAccessToken", ""));
        if (!own) {
            throw new ApiError(404, "Order not found.");
        }
        return booking;
    }
}
