/*
 * Stand-in for the app's backend (not available here): the FPV shop, /api/shop/*, with a small catalogue of its own,
 * each account's cart, shipping quotes and orders (the payment settings the app reads come from WalletApi). Prices include 18% GST; the server prices
 * every order from its own catalogue (what the app sends is only product ids and quantities). A Razorpay order is paid
 * only when its confirmation carries the signature Razorpay would make (HMAC-SHA256 of "orderId|paymentId" with the
 * key secret of the payment settings); the Cashfree and PayU pages take no payment and send the buyer back unpaid.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendServer.Reply;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShopApi {
    public static final int MAX_QUANTITY = 99;
    public static final double RAZORPAY_FEE_PERCENT = 2.0;
    public static final double FREE_SHIPPING_FROM = 2999.0;
    public static final double SHIPPING_FEE = 79.0;
    public static final String COUPON = "FPV10";

    public static final class Product {
        public final String id;
        public final String name;
        public final String slug;
        public final String sku;
        public final double price;
        public final Double salePrice;
        public final String categoryId;
        public final String description;
        public final List<String> images;
        public volatile int stock;

        Product(String id, String name, String sku, double price, Double salePrice, int stock, String categoryId, String description, List<String> images) {
            this.id = id;
            this.name = name;
            this.slug = name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
            this.sku = sku;
            this.price = price;
            this.salePrice = salePrice;
            this.stock = stock;
            this.categoryId = categoryId;
            this.description = description;
            this.images = images;
        }

        public double unitPrice() {
            return salePrice != null ? salePrice : price;
        }

        public JSONObject toJson() throws JSONException {
            return new JSONObject().put("id", id).put("name", name).put("slug", slug).put("sku", sku).put("price", price)
                    .put("salePrice", salePrice == null ? JSONObject.NULL : salePrice).put("images", new JSONArray(images))
                    .put("stock", stock).put("categoryId", categoryId).put("description", description);
        }
    }

    /** The shop's state kept by the server: each user's cart (product id to quantity) and the orders by id. */
    public static final class State {
        public final Map<String, Map<String, Integer>> carts = new ConcurrentHashMap<>();
        public final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
        public final Map<String, String> orderOwners = new ConcurrentHashMap<>();
        public final Map<String, Product> products = new LinkedHashMap<>();

        public State() {
            for (Product p : List.of(
                    new Product("p-frame-5", "Apex 5 inch Freestyle Frame", "FR-APX5", 3499, 2999.0, 12, "frames",
                            "5 mm carbon arms, 3 mm top plate, room for 20 and 30 mm stacks.", List.of("/shop/apex-frame.jpg", "/shop/apex-frame-side.jpg")),
                    new Product("p-frame-3", "Cine 3 inch Ducted Frame", "FR-CIN3", 2499, null, 0, "frames",
                            "Ducted 3 inch frame for indoor cinematic flying.", List.of("/shop/cine-frame.jpg")),
                    new Product("p-motor-2207", "Velox 2207 1950KV Motor", "MT-2207", 1299, null, 40, "motors",
                            "N52 magnets, 5 mm titanium shaft; sold singly.", List.of("/shop/velox-2207.jpg")),
                    new Product("p-esc-45", "Stack 45A 4-in-1 ESC", "ESC-45A", 4599, null, 3, "escs",
                            "BLHeli_32, 3-6S, 30x30 mounting.", List.of("/shop/esc-45a.jpg")),
                    new Product("p-lipo-1300", "Tattu 1300mAh 6S LiPo", "BAT-6S1300", 2899, 2599.0, 150, "batteries",
                            "120C, XT60 connector.", List.of("/shop/lipo-6s.jpg")))) {
                products.put(p.id, p);
            }
        }

        public Product bySlug(String slug) {
            for (Product p : products.values()) {
                if (p.slug.equals(slug)) {
                    return p;
                }
            }
            return null;
        }
    }

    private static final String[][] CATEGORIES = {
            {"frames", "Frames", "frames", "Carbon frames for freestyle, racing and cinewhoops."},
            {"motors", "Motors", "motors", "Brushless motors."},
            {"escs", "ESCs", "escs", "4-in-1 and single ESCs."},
            {"batteries", "LiPo packs", "batteries", "LiPo and Li-ion packs."}};

    private ShopApi() {
    }

    static void register(BackendServer server) {
        State shop = server.store.shop;
        server.route("GET", "/api/shop/categories", call -> {
            JSONArray categories = new JSONArray();
            for (String[] c : CATEGORIES) {
                categories.put(new JSONObject().put("id", c[0]).put("name", c[1]).put("slug", c[2]).put("description", c[3]));
            }
            return Reply.ok(new JSONObject().put("categories", categories));
        });
        server.route("GET", "/api/shop/products", call -> {
            String category = call.query("categoryId", "");
            String search = call.query("search", "").trim().toLowerCase(Locale.ROOT);
            int limit = Math.max(1, Math.min(200, Integer.parseInt(call.query("limit", "50"))));
            JSONArray products = new JSONArray();
            for (Product p : shop.products.values()) {
                boolean inCategory = category.isEmpty() || category.equals(p.categoryId);
                boolean matches = search.isEmpty() || p.name.toLowerCase(Locale.ROOT).contains(search) || p.sku.toLowerCase(Locale.ROOT).contains(search);
                if (inCategory && matches && products.length() < limit) {
                    products.put(p.toJson());
                }
            }
            return Reply.ok(new JSONObject().put("products", products));
        });
        server.route("GET", "/api/shop/products/{slug}", call -> {
            Product p = shop.bySlug(call.param("slug"));
            if (p == null) {
                throw new ApiError(404, "Product not found");
            }
            return Reply.ok(new JSONObject().put("product", p.toJson()));
        });
        server.route("GET", "/api/shop/cart", call -> Reply.ok(cartJson(shop, call.requireUser().id)));
        server.route("PUT", "/api/shop/cart", call -> {
            Store.User user = call.requireUser();
            Map<String, Integer> cart = new LinkedHashMap<>();
            JSONArray items = call.body().optJSONArray("items");
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject line = items.getJSONObject(i);
                Product p = shop.products.get(line.optString("productId"));
                int quantity = line.optInt("quantity", 0);
                if (p != null && quantity > 0) {
                    int cap = p.stock > 0 ? Math.min(p.stock, MAX_QUANTITY) : MAX_QUANTITY;
                    cart.merge(p.id, Math.min(quantity, cap), (a, b) -> Math.min(a + b, cap));
                }
            }
            shop.carts.put(user.id, cart);
            return Reply.ok(cartJson(shop, user.id));
        });
        server.route("POST", "/api/shop/shipping/estimate", call -> {
            JSONObject body = call.body();
            String pincode = body.optString("pincode").trim();
            if (!pincode.matches("[1-9][0-9]{5}")) {
                throw new ApiError(400, "Enter a valid 6-digit pincode.");
            }
            double subtotal = subtotal(shop, lines(shop, body.optJSONArray("items")));
            return Reply.ok(quote(pincode, subtotal));
        });
        server.route("POST", "/api/shop/razorpay/order", call -> createOrder(shop, call));
        server.route("POST", "/api/shop/orders/confirm", call -> {
            Store.User user = call.requireUser();
            JSONObject body = call.body();
            JSONObject order = ownOrder(shop, user, body.optString("orderId"));
            String paymentId = body.optString("paymentId");
            if (paymentId.isEmpty() || !body.optString("razorpayOrderId").equals(order.getString("orderId"))
                    || !WalletApi.signature(order.getString("orderId"), paymentId, call.server.store.paymentSettings.razorpayKeySecret).equals(body.optString("razorpaySignature"))) {
                throw new ApiError(400, "The payment could not be verified.");
            }
            if (!"created".equals(order.getString("status"))) {
                throw new ApiError(409, "This order is " + order.getString("status") + ".");
            }
            markPaid(shop, user, order, paymentId);
            return Reply.ok(new JSONObject().put("ok", true).put("order", order));
        });
        server.route("POST", "/api/shop/cashfree/verify", call -> {
            JSONObject order = ownOrder(shop, call.requireUser(), call.body().optString("orderId"));
            boolean paid = "completed".equals(order.getString("status"));
            return Reply.ok(new JSONObject().put("paid", paid).put("paymentId", paid ? order.opt("paymentId") : JSONObject.NULL));
        });
        server.route("PATCH", "/api/shop/orders/{orderId}", call -> {
            JSONObject order = ownOrder(shop, call.requireUser(), call.param("orderId"));
            JSONObject body = call.body();
            if (!"cancelled".equals(body.optString("status"))) {
                throw new ApiError(403, "Only cancelling is allowed.");
            }
            if (!"created".equals(order.getString("status"))) {
                throw new ApiError(409, "This order can no longer be cancelled.");
            }
            order.put("status", "cancelled");
            history(order, "cancelled", body.optString("note", "Cancelled by customer"));
            return Reply.ok(new JSONObject().put("order", order));
        });
        server.route("GET", "/api/shop/orders", call -> {
            Store.User user = call.requireUser();
            int limit = Math.max(1, Math.min(100, Integer.parseInt(call.query("limit", "20"))));
            List<JSONObject> mine = new ArrayList<>();
            for (Map.Entry<String, String> e : shop.orderOwners.entrySet()) {
                if (e.getValue().equals(user.id)) {
                    mine.add(shop.orders.get(e.getKey()));
                }
            }
            mine.sort((a, b) -> b.optString("createdAt").compareTo(a.optString("createdAt")));
            return Reply.ok(new JSONObject().put("orders", new JSONArray(mine.subList(0, Math.min(limit, mine.size())))));
        });
        server.route("GET", "/api/cashfree/checkout", call -> page("Cashfree", call.server.baseUrl() + "/shop/checkout?gateway=cashfree"));
        server.route("GET", "/api/payu/checkout", call -> page("PayU", call.server.baseUrl() + "/shop/checkout?gateway=payu&status=failure&reason=cancelled"));
    }

    public static JSONObject paymentSettings() throws JSONException {
        return new JSONObject()
                .put("razorpay", new JSONObject().put("enabled", true).put("surchargePercent", RAZORPAY_FEE_PERCENT))
                .put("cashfree", new JSONObject().put("enabled", true).put("shopEnabled", true).put("servicesEnabled", true).put("surchargePercent", 1.5))
                .put("payu", new JSONObject().put("enabled", true).put("shopEnabled", true).put("servicesEnabled", false).put("surchargePercent", 0))
                .put("manual", new JSONObject().put("enabled", true).put("displayName", "UPI / bank transfer")
                        .put("instructions", "Pay to the UPI id or account below, then enter the UTR.").put("upiId", "fpvshop@upi")
                        .put("bankName", "State Bank of India").put("accountName", "FPV Shop").put("accountNumber", "00001234567890").put("ifsc", "SBIN0000001"))
                .put("wallet", new JSONObject().put("enabled", false))
                .put("guestCheckout", new JSONObject().put("enabled", false))
                .put("maintenance", new JSONObject().put("enabled", false).put("message", ""));
    }

    /** Product and capped quantity of each line the app sends; an unknown product or a bad quantity is a 400. */
    static Map<Product, Integer> lines(State shop, JSONArray items) throws JSONException {
        Map<Product, Integer> lines = new LinkedHashMap<>();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject line = items.getJSONObject(i);
            Product p = shop.products.get(line.optString("productId"));
            int quantity = line.optInt("quantity", 0);
            if (p == null) {
                throw new ApiError(400, "A product in your cart is no longer sold.");
            }
            if (quantity < 1 || quantity > MAX_QUANTITY) {
                throw new ApiError(400, "Quantities must be between 1 and " + MAX_QUANTITY + ".");
            }
            lines.merge(p, quantity, Integer::sum);
        }
        return lines;
    }

    static double subtotal(State shop, Map<Product, Integer> lines) {
        double subtotal = 0;
        for (Map.Entry<Product, Integer> line : lines.entrySet()) {
            subtotal += line.getKey().unitPrice() * line.getValue();
        }
        return subtotal;
    }

    /** Metro pincodes (Delhi, Mumbai, Bengaluru, Chennai, Kolkata) take 3 days, the rest 5; free shipping from ₹2999. */
    static JSONObject quote(String pincode, double subtotal) throws JSONException {
        int days = pincode.matches("(11|40|56|60|70).*") ? 3 : 5;
        double fee = subtotal >= FREE_SHIPPING_FROM ? 0 : SHIPPING_FEE;
        return new JSONObject().put("serviceable", true).put("shippingFee", fee).put("courier", new JSONObject()
                .put("name", "Delhivery Surface").put("etd", LocalDate.now().plusDays(days).toString()).put("estimatedDeliveryDays", days));
    }

    private static Reply createOrder(State shop, Call call) throws Exception {
        Store.User user = call.user();
        if (user == null) {
            throw new ApiError(401, "Sign in to check out. Guest checkout is turned off.");
        }
        JSONObject body = call.body();
        Map<Product, Integer> lines = lines(shop, body.optJSONArray("items"));
        if (lines.isEmpty()) {
            throw new ApiError(400, "Your cart is empty.");
        }
        for (Map.Entry<Product, Integer> line : lines.entrySet()) {
            if (line.getValue() > line.getKey().stock) {
                throw new ApiError(409, line.getKey().stock <= 0 ? line.getKey().name + " is out of stock."
                        : "Only " + line.getKey().stock + " of " + line.getKey().name + " left.");
            }
        }
        JSONObject address = body.optJSONObject("address");
        if (address == null || address.optString("name").isBlank() || !address.optString("phone").replaceAll("\\D", "").matches("\\d{10}|91\\d{10}")
                || address.optString("line1").isBlank() || address.optString("city").isBlank() || address.optString("stateCode").isBlank()) {
            throw new ApiError(400, "Enter the delivery name, 10-digit phone and full address.");
        }
        String pincode = address.optString("pincode");
        if (!pincode.matches("[1-9][0-9]{5}")) {
            throw new ApiError(400, "Enter a valid 6-digit pincode.");
        }
        String method = body.optString("paymentMethod");
        JSONObject settings = paymentSettings();
        JSONObject gateway = settings.optJSONObject(method);
        boolean offered = gateway != null && gateway.optBoolean("enabled") && gateway.optBoolean("shopEnabled", true) && !"wallet".equals(method);
        if (!offered) {
            throw new ApiError(400, "This payment method isn't available.");
        }
        String coupon = body.optString("couponCode").trim();
        if (!coupon.isEmpty() && !coupon.equalsIgnoreCase(COUPON)) {
            throw new ApiError(400, "This coupon code isn't valid.");
        }
        if ("manual".equals(method) && body.optString("manualPaymentReference").isBlank()) {
            throw new ApiError(400, "Enter the UTR / reference number of your transfer.");
        }
        double subtotal = subtotal(shop, lines);
        double discount = coupon.isEmpty() ? 0 : Math.round(subtotal * 10) / 100.0;
        JSONObject quote = quote(pincode, subtotal);
        double shipping = quote.getDouble("shippingFee");
        double fee = Math.round((subtotal - discount + shipping) * gateway.optDouble("surchargePercent", 0)) / 100.0;
        double total = subtotal - discount + shipping + fee;
        String orderId = ("razorpay".equals(method) ? "order_" : "ORD") + Store.newId().substring(0, 14);
        JSONArray items = new JSONArray();
        for (Map.Entry<Product, Integer> line : lines.entrySet()) {
            Product p = line.getKey();
            items.put(new JSONObject().put("productId", p.id).put("name", p.name).put("sku", p.sku).put("quantity", line.getValue())
                    .put("unitPrice", p.unitPrice()).put("subtotal", p.unitPrice() * line.getValue()).put("image", p.images.get(0)));
        }
        JSONObject order = new JSONObject().put("orderId", orderId).put("status", "created").put("paymentMethod", method)
                .put("subtotal", subtotal).put("discountTotal", discount)
                .put("tax", new JSONObject().put("totalTax", Math.round((subtotal - discount) * 18 / 118.0 * 100) / 100.0))
                .put("shippingFee", shipping).put("paymentSurchargeFee", fee).put("total", total).put("items", items)
                .put("address", address).put("customerEmail", body.optString("customerEmail"))
                .put("shipping", new JSONObject().put("courierName", quote.getJSONObject("courier").getString("name"))
                        .put("etd", quote.getJSONObject("courier").getString("etd")))
                .put("statusHistory", new JSONArray()).put("createdAt", Instant.now().toString());
        history(order, "created", "Order placed in the app");
        shop.orders.put(orderId, order);
        shop.orderOwners.put(orderId, user.id);
        JSONObject reply = new JSONObject().put("orderId", orderId).put("paymentMethod", method).put("currency", "INR").put("total", total);
        switch (method) {
            case "razorpay":
                reply.put("amount", Math.round(total * 100));
                break;
            case "cashfree":
                reply.put("paymentSessionId", "session_" + orderId);
                break;
            case "payu":
                reply.put("payuRedirectUrl", "/api/payu/checkout?order=" + orderId);
                break;
            default:
                order.put("status", "pending").put("manualPayment", new JSONObject().put("status", "pending_review")
                        .put("reference", body.optString("manualPaymentReference")).put("note", body.optString("manualPaymentNote")));
                history(order, "pending", "Waiting for the transfer to be verified");
                shop.carts.remove(user.id);
        }
        return Reply.ok(reply);
    }

    private static void markPaid(State shop, Store.User user, JSONObject order, String paymentId) throws JSONException {
        JSONArray items = order.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            Product p = shop.products.get(items.getJSONObject(i).getString("productId"));
            p.stock = Math.max(0, p.stock - items.getJSONObject(i).getInt("quantity"));
        }
        order.put("status", "completed").put("paymentId", paymentId).put("paidAt", Instant.now().toString());
        history(order, "completed", "Payment received");
        shop.carts.remove(user.id);
    }

    private static JSONObject ownOrder(State shop, Store.User user, String orderId) {
        JSONObject order = shop.orders.get(orderId);
        if (order == null || !user.id.equals(shop.orderOwners.get(orderId))) {
            throw new ApiError(404, "Order not found");
        }
        return order;
    }

    private static void history(JSONObject order, String status, String note) throws JSONException {
        order.getJSONArray("statusHistory").put(new JSONObject().put("status", status).put("note", note).put("at", Instant.now().toString()));
    }

    private static JSONObject cartJson(State shop, String userId) throws JSONException {
        JSONArray items = new JSONArray();
        for (Map.Entry<String, Integer> line : shop.carts.getOrDefault(userId, Map.of()).entrySet()) {
            Product p = shop.products.get(line.getKey());
            items.put(new JSONObject().put("productId", line.getKey()).put("quantity", line.getValue()).put("product", p == null ? JSONObject.NULL : p.toJson()));
        }
        return new JSONObject().put("items", items);
    }

    /** A gateway's hosted page: no payment is taken here; its link returns the buyer to the app unpaid. */
    private static Reply page(String gateway, String returnUrl) {
        String html = "<!doctype html><html><body><h1>" + gateway + " (stand-in)</h1><p>No payment can be made here.</p>"
                + "<a href=\"" + returnUrl + "\">Return to the shop</a></body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
