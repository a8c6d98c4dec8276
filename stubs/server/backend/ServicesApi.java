/*
 * Stand-in for the app's backend (not available here): the services' bookable packages, /api/services/*. Prices are
 * kept as base prices in rupees; each package's pricing adds 18% GST and splits the total into a 50% advance paid
 * when booking and the balance due after the job. Mapping & Surveying is quoted on request, so it has no packages.
 */
package backend;

import backend.BackendServer.Reply;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServicesApi {
    public static final int GST_PERCENT = 18;
    public static final int ADVANCE_PERCENT = 50;

    public static final class Package {
        public final String id;
        public final String serviceSlug;
        public final String serviceName;
        public final String title;
        public final String description;
        public final long basePriceRupees;
        public final String target;
        public final List<String> highlights;
        public final String turnaround;
        public final String idealFor;
        public final String note;

        Package(String id, String serviceSlug, String serviceName, String title, String description, long basePriceRupees,
                String target, List<String> highlights, String turnaround, String idealFor, String note) {
            this.id = id;
            this.serviceSlug = serviceSlug;
            this.serviceName = serviceName;
            this.title = title;
            this.description = description;
            this.basePriceRupees = basePriceRupees;
            this.target = target;
            this.highlights = highlights;
            this.turnaround = turnaround;
            this.idealFor = idealFor;
            this.note = note;
        }

        public JSONObject toJson() throws JSONException {
            return new JSONObject().put("id", id).put("serviceSlug", serviceSlug).put("serviceName", serviceName)
                    .put("title", title).put("description", description).put("basePriceRupees", basePriceRupees)
                    .put("target", target).put("highlights", new JSONArray(highlights)).put("turnaround", turnaround)
                    .put("idealFor", idealFor).put("note", note == null ? JSONObject.NULL : note)
                    .put("pricing", pricing(basePriceRupees));
        }
    }

    public static final List<Package> PACKAGES = List.of(
            new Package("aerial-starter", "aerial-photography", "Aerial Photography", "Aerial Starter",
                    "One location, one flight window: edited stills for a listing, a storefront or a social post.", 8000,
                    "Real estate & small businesses", List.of("20 edited photos", "1 location", "Up to 1 hour on site"),
                    "2 working days", "Property listings and shop fronts", null),
            new Package("aerial-pro", "aerial-photography", "Aerial Photography", "Aerial Pro",
                    "A half-day shoot with stills and a short 4K film, colour-graded and ready to publish.", 18000,
                    "Brands, resorts & developers", List.of("50 edited photos", "60-second 4K film", "Up to 3 locations"),
                    "5 working days", "Marketing campaigns and project showcases", "Travel beyond 30 km is billed at cost."),
            new Package("events-highlights", "events", "Event Coverage", "Event Highlights",
                    "Aerial coverage of the main moments with a cinematic highlight reel.", 15000,
                    "Weddings & private functions", List.of("Up to 4 hours of flying", "3-minute highlight reel", "30 edited stills"),
                    "7 working days", "Weddings, receptions and family occasions", null),
            new Package("events-full", "events", "Event Coverage", "Full Event Coverage",
                    "Two pilots across the whole event, with highlight film, social edits and all raw footage.", 35000,
                    "Corporate events & festivals", List.of("Two pilots", "Full-day coverage", "Highlight film and social edits", "Raw footage"),
                    "10 working days", "Conferences, launches and festivals", "Venue flight permissions are arranged by us."),
            new Package("fpv-health-check", "fpv-repair", "FPV Repair", "Post-crash Health Check",
                    "Bench diagnostics of motors, ESC, receiver, VTX and power, with a written report.", 1500,
                    "FPV pilots", List.of("Motor and ESC tests", "RX/VTX and power checks", "Written report"),
                    "2 working days", "Quads after a crash or a hard landing", "Parts are quoted separately."),
            new Package("fpv-rebuild", "fpv-repair", "FPV Repair", "Repair & Rebuild",
                    "ESC swaps, motor replacements and frame rebuilds, test-flown before return.", 4500,
                    "FPV pilots", List.of("Component replacement", "Frame rebuild", "Test flight"),
                    "5 working days", "Damaged freestyle and racing quads", "Parts are billed at shop prices."),
            new Package("fpv-custom-build", "fpv-repair", "FPV Repair", "Custom Build",
                    "A complete build to your specification, tuned in Betaflight or ArduPilot.", 12000,
                    "Freestyle, cinematic & long-range pilots", List.of("Parts selection", "Assembly and soldering", "Tuning and test flight"),
                    "10 working days", "Pilots who want a quad built and tuned for them", "Parts are billed at shop prices."));

    private ServicesApi() {
    }

    /** The price breakdown of a base price: GST on top, a 50% advance of the total, the rest due after the job. */
    public static JSONObject pricing(long basePriceRupees) throws JSONException {
        long gst = Math.round(basePriceRupees * GST_PERCENT / 100.0);
        long total = basePriceRupees + gst;
        long advance = Math.round(total * ADVANCE_PERCENT / 100.0);
        return new JSONObject().put("basePriceRupees", basePriceRupees).put("gstAmountRupees", gst)
                .put("totalWithGstRupees", total).put("advancePayableRupees", advance)
                .put("balanceDueRupees", total - advance).put("priceIncludesGst", false);
    }

    public static Package find(String id) {
        for (Package p : PACKAGES) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/services/packages", call -> {
            JSONArray packages = new JSONArray();
            for (Package p : PACKAGES) {
                packages.put(p.toJson());
            }
            return Reply.ok(new JSONObject().put("packages", packages));
        });
    }
}
