/*
 * Stand-in for the app's backend (not available here): the member's wallet, /api/wallet/*, and the payment settings and
 * Razorpay key the app reads before paying (/api/shop/payment-settings, /api/razorpay/config). A wallet is usable once
 * the member's profile holds what a delivery needs (an e-mail and a complete address, the rule Address.isComplete
 * states); top-ups are checked against the settings' limits and methods. A Razorpay top-up adds to the balance only
 * when its confirmation carries Razorpay's signature (HMAC-SHA256 of "orderId|paymentId" with the key secret); a
 * manual top-up waits as pending for review.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Reply;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WalletApi {
    private WalletApi() {
    }

    /** The site's payment settings as far as the wallet uses them; tests may change them. */
    public static final class Settings {
        public volatile boolean walletEnabled = true;
        public volatile boolean razorpayEnabled = true;
        public volatile boolean razorpayTopupEnabled = true;
        public volatile boolean manualEnabled = true;
        public volatile boolean shopCashfreeAndPayUEnabled = false;
        public volatile boolean manualTopupEnabled = true;
        public volatile long minTopupRupees = 100;
        public volatile long maxTopupRupees = 50_000;
        public volatile String razorpayKeyId = "rzp_test_standin";
        public final String razorpayKeySecret = Store.newId();

        public JSONObject toJson() throws JSONException {
            return new JSONObject()
                    .put("razorpay", new JSONObject().put("enabled", razorpayEnabled).put("surchargePercent", 0))
                    .put("cashfree", new JSONObject().put("enabled", shopCashfreeAndPayUEnabled).put("shopEnabled", true).put("servicesEnabled", false))
                    .put("payu", new JSONObject().put("enabled", shopCashfreeAndPayUEnabled).put("shopEnabled", true).put("servicesEnabled", false))
                    .put("manual", new JSONObject().put("enabled", manualEnabled).put("displayName", "UPI / bank transfer")
                            .put("instructions", "Pay to the UPI id or the account below, then enter the UTR / reference.")
                            .put("upiId", "payments@okexample").put("bankName", "Example Bank")
                            .put("accountName", "Example Drones Pvt Ltd").put("accountNumber", "001122334455")
                            .put("ifsc", "EXMP0001234"))
                    .put("wallet", new JSONObject().put("enabled", walletEnabled).put("shopEnabled", walletEnabled)
                            .put("servicesEnabled", walletEnabled).put("razorpayTopupEnabled", razorpayTopupEnabled)
                            .put("cashfreeTopupEnabled", false).put("payuTopupEnabled", false)
                            .put("manualTopupEnabled", manualTopupEnabled).put("minTopupRupees", minTopupRupees)
                            .put("maxTopupRupees", maxTopupRupees))
                    .put("guestCheckout", new JSONObject().put("enabled", false).put("shopEnabled", false).put("servicesEnabled", false))
                    .put("maintenance", new JSONObject().put("enabled", false).put("message", ""));
        }
    }

    public static final class Transaction {
        public final String id = Store.newId();
        public final String direction;
        public final BigDecimal amount;
        public volatile String status;
        public final String source;
        public final String description;
        public volatile BigDecimal balanceAfter;
        public final String createdAt = Instant.now().toString();

        Transaction(String direction, BigDecimal amount, String status, String source, String description) {
            this.direction = direction;
            this.amount = amount;
            this.status = status;
            this.source = source;
            this.description = description;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("id", id).put("direction", direction).put("amount", amount).put("status", status)
                    .put("source", source).put("description", description)
                    .put("balanceAfter", balanceAfter == null ? JSONObject.NULL : balanceAfter).put("createdAt", createdAt);
        }
    }

    public static final class Topup {
        public final String topupId = Store.newId();
        public final String userId;
        public final BigDecimal amount;
        public final String method;
        public final String orderId;
        public final String manualPaymentReference;
        public final String manualPaymentNote;
        public final String createdAt = Instant.now().toString();
        public volatile String status;
        public volatile String paymentId;
        public volatile Transaction transaction;

        Topup(String userId, BigDecimal amount, String method, String orderId, String reference, String note, String status) {
            this.userId = userId;
            this.amount = amount;
            this.method = method;
            this.orderId = orderId;
            this.manualPaymentReference = reference;
            this.manualPaymentNote = note;
            this.status = status;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("topupId", topupId).put("amount", amount).put("method", method).put("status", status)
                    .put("createdAt", createdAt);
        }
    }

    /** One member's wallet: the balance, its entries and top-ups, newest last. */
    public static final class Wallet {
        public BigDecimal balance = BigDecimal.ZERO;
        public String status = "active";
        public final List<Transaction> transactions = new ArrayList<>();
        public final List<Topup> topups = new ArrayList<>();
    }

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("GET", "/api/shop/payment-settings", call -> Reply.ok(new JSONObject().put("settings", store.paymentSettings.toJson())));
        server.route("GET", "/api/razorpay/config", call -> Reply.ok(new JSONObject().put("keyId", store.paymentSettings.razorpayKeyId)));
        server.route("GET", "/api/wallet", call -> {
            Store.User user = call.requireUser();
            Wallet wallet = store.wallet(user);
            List<String> missing = missingFields(user);
            synchronized (wallet) {
                JSONArray transactions = new JSONArray();
                for (int i = wallet.transactions.size() - 1; i >= 0; i--) {
                    transactions.put(wallet.transactions.get(i).toJson());
                }
                JSONArray topups = new JSONArray();
                for (int i = wallet.topups.size() - 1; i >= 0; i--) {
                    topups.put(wallet.topups.get(i).toJson());
                }
                return Reply.ok(new JSONObject()
                        .put("wallet", new JSONObject().put("balance", wallet.balance).put("status", wallet.status))
                        .put("canUseWallet", missing.isEmpty() && "active".equals(wallet.status))
                        .put("profileCompletion", new JSONObject().put("missingFields", new JSONArray(missing)))
                        .put("transactions", transactions).put("topups", topups));
            }
        });
        server.route("POST", "/api/wallet/topups", call -> {
            Store.User user = call.requireUser();
            JSONObject body = call.body();
            Settings settings = store.paymentSettings;
            if (!missingFields(user).isEmpty()) {
                throw new ApiError(403, "Complete your profile to use the wallet.");
            }
            if (!settings.walletEnabled) {
                throw new ApiError(403, "The wallet is turned off right now.");
            }
            String method = body.optString("method", "");
            boolean offered = "razorpay".equals(method) ? settings.razorpayEnabled && settings.razorpayTopupEnabled
                    : "manual".equals(method) && settings.manualEnabled && settings.manualTopupEnabled;
            if (!offered) {
                throw new ApiError(400, "This payment method can't be used to add money.");
            }
            Object raw = body.opt("amount");
            if (!(raw instanceof Number)) {
                throw new ApiError(400, "Enter an amount.");
            }
            BigDecimal amount = new BigDecimal(raw.toString());
            if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2) {
                throw new ApiError(400, "Enter an amount.");
            }
            if (amount.compareTo(BigDecimal.valueOf(settings.minTopupRupees)) < 0
                    || settings.maxTopupRupees > 0 && amount.compareTo(BigDecimal.valueOf(settings.maxTopupRupees)) > 0) {
                throw new ApiError(400, "Top-ups must be between ₹" + settings.minTopupRupees + " and ₹" + settings.maxTopupRupees + ".");
            }
            amount = amount.setScale(2, RoundingMode.UNNECESSARY);
            Wallet wallet = store.wallet(user);
            JSONObject reply = new JSONObject().put("currency", "INR");
            if ("manual".equals(method)) {
                String reference = body.optString("manualPaymentReference", "").trim();
                if (reference.isEmpty()) {
                    throw new ApiError(400, "Enter the payment reference.");
                }
                Topup topup = new Topup(user.id, amount, method, null, reference, body.optString("manualPaymentNote", "").trim(), "pending_review");
                topup.transaction = new Transaction("credit", amount, "pending", "topup", "Wallet top-up (UPI / bank transfer)");
                synchronized (wallet) {
                    wallet.topups.add(topup);
                    wallet.transactions.add(topup.transaction);
                }
                reply.put("topupId", topup.topupId).put("method", method).put("amount", amount.movePointRight(2).longValueExact());
            } else {
                // The order id is made up here with no call to Razorpay, unlike a real Razorpay
                // order, which Razorpay's Orders API creates and Razorpay Checkout needs in order
                // to take a payment. So no real payment can be made against it. The confirm route
                // still accepts it once the caller sends a signature computed with
                // signature(orderId, paymentId, razorpayKeySecret).
                Topup topup = new Topup(user.id, amount, method, "order_" + Store.newId().substring(0, 14), null, null, "created");
                synchronized (wallet) {
                    wallet.topups.add(topup);
                }
                reply.put("topupId", topup.topupId).put("method", method).put("orderId", topup.orderId)
                        .put("amount", amount.movePointRight(2).longValueExact());
            }
            return Reply.json(201, reply);
        });
        server.route("POST", "/api/wallet/topups/confirm", call -> {
            Store.User user = call.requireUser();
            JSONObject body = call.body();
            Wallet wallet = store.wallet(user);
            String topupId = body.optString("topupId", "");
            synchronized (wallet) {
                Topup topup = null;
                for (Topup each : wallet.topups) {
                    if (each.topupId.equals(topupId)) {
                        topup = each;
                    }
                }
                if (topup == null) {
                    throw new ApiError(404, "Top-up not found.");
                }
                if (!"razorpay".equals(topup.method)) {
                    throw new ApiError(400, "This top-up is confirmed after review.");
                }
                String paymentId = body.optString("paymentId", "");
                String expected = signature(topup.orderId, paymentId, store.paymentSettings.razorpayKeySecret);
                if (paymentId.isEmpty() || !topup.orderId.equals(body.optString("razorpayOrderId", ""))
                        || !MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8),
                                body.optString("razorpaySignature", "").getBytes(StandardCharsets.UTF_8))) {
                    throw new ApiError(400, "Payment verification failed.");
                }
                if (!"paid".equals(topup.status)) {
                    wallet.balance = wallet.balance.add(topup.amount);
                    Transaction entry = new Transaction("credit", topup.amount, "completed", "topup", "Wallet top-up (Razorpay)");
                    entry.balanceAfter = wallet.balance;
                    wallet.transactions.add(entry);
                    topup.transaction = entry;
                    topup.paymentId = paymentId;
                    topup.status = "paid";
                }
                return Reply.ok(new JSONObject().put("ok", true).put("balance", wallet.balance));
            }
        });
    }

    /** What the member's profile lacks for the wallet: the e-mail, then each part of the address a delivery needs. */
    public static List<String> missingFields(Store.User user) {
        List<String> missing = new ArrayList<>();
        if (blank(user.email)) {
            missing.add("email");
        }
        JSONObject address = user.address;
        if (address == null) {
            missing.add("address");
            return missing;
        }
        if (blank(address.optString("line1", ""))) {
            missing.add("address line 1");
        }
        if (blank(address.optString("city", ""))) {
            missing.add("city");
        }
        if (blank(address.optString("state", "")) || blank(address.optString("stateCode", ""))) {
            missing.add("state");
        }
        if (!address.optString("pincode", "").trim().matches("[0-9]{6}")) {
            missing.add("pincode");
        }
        return missing;
    }

    /** Razorpay's payment signature: hex HMAC-SHA256 of "orderId|paymentId" with the key secret. */
    public static String signature(String orderId, String paymentId, String keySecret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(keySecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal((orderId + "|" + paymentId).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
