/*
 * Stand-in for the app's backend (not available here): the information pages' API and the site's pages. Contact
 * messages and defense access requests are kept in memory as received; the FAQs are the site's questions; the site's
 * pages (terms, policies, downloads, admin) are plain HTML with their titles.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Reply;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps contact messages and access requests in static lists shared by every server in the JVM.
 * FAQ ids are built from list positions, "faq-1", "faq-2" and so on. One GET route is registered
 * per PAGES entry and returns a bare HTML page whose title and heading are that entry's value;
 * "/admin" answers 403 unless the caller holds the "admin" role.
 */
public final class InfoApi {
    public static final List<JSONObject> CONTACT_MESSAGES = new CopyOnWriteArrayList<>();
    public static final List<JSONObject> ACCESS_REQUESTS = new CopyOnWriteArrayList<>();
    public static final List<String[]> FAQS = new CopyOnWriteArrayList<>(List.of(
            new String[] {"How far ahead should I book a shoot?", "A week ahead is usually enough; weddings and events a month ahead."},
            new String[] {"Do you repair drones you didn't sell?", "Yes. Bring or ship any FPV drone; we diagnose it on the bench first."}));
    public static final Map<String, String> PAGES = Map.of(
            "/terms", "Terms & conditions", "/privacy", "Privacy policy", "/shipping-policy", "Shipping policy",
            "/wrc-policies", "WRC policies", "/account-deletion", "Account deletion policy", "/downloads", "Downloads",
            "/defense-uav/terms", "RATS/RADS/RDOS terms", "/admin", "Admin panel");

    private InfoApi() {
    }

    static void register(BackendServer server) {
        server.route("POST", "/api/contact", call -> {
            JSONObject body = call.body();
            if (body.optString("name").isBlank() || !body.optString("email").contains("@") || body.optString("message").isBlank()) {
                throw new ApiError(400, "Name, email and message are required");
            }
            CONTACT_MESSAGES.add(body);
            return Reply.ok(new JSONObject().put("ok", true));
        });
        server.route("POST", "/api/defense/access-request", call -> {
            Store.User user = call.requireUser();
            JSONObject body = call.body();
            if (body.optString("organization").isBlank() || body.optString("useCase").isBlank() || !body.optBoolean("agreedToTerms")) {
                throw new ApiError(400, "Organization, use case and the terms are required");
            }
            ACCESS_REQUESTS.add(new JSONObject(body.toString()).put("userId", user.id));
            return Reply.ok(new JSONObject().put("ok", true));
        });
        server.route("GET", "/api/faqs", call -> {
            JSONArray faqs = new JSONArray();
            for (int i = 0; i < FAQS.size(); i++) {
                faqs.put(new JSONObject().put("_id", "faq-" + (i + 1)).put("question", FAQS.get(i)[0]).put("answer", FAQS.get(i)[1]));
            }
            return Reply.ok(new JSONObject().put("faqs", faqs));
        });
        for (Map.Entry<String, String> page : PAGES.entrySet()) {
            server.route("GET", page.getKey(), call -> {
                if (page.getKey().equals("/admin") && (call.user() == null || !call.user().roles.contains("admin"))) {
                    throw new ApiError(403, "Admins only");
                }
                String html = "<!doctype html><html><head><title>" + page.getValue() + "</title></head><body><h1>"
                        + page.getValue() + "</h1></body></html>";
                return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            });
        }
    }
}
