/*
 * Stand-in for the app's backend (not available here): the community's posts (/api/forum/posts) and the marketplace
 * (/api/forum/marketplace: listings newest first, paged with a cursor of the last listing's id and creation time; a
 * listing by its slug; photos uploaded one by one as multipart `file` and served back by id). Posts and listings live
 * in Store.posts and Store.listings as the app reads them, with the member's id under "authorId"; those of members
 * blocked either way are hidden from the viewer. Writing needs a live `rc_session` cookie (else 401).
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendServer.Reply;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves posts and marketplace listings from the in-memory lists Store.posts and Store.listings.
 * Each read passes through visible and hidden, which drop items whose "authorId" is blocked either
 * way with the viewer, and sorts them with NEWEST_FIRST: creation instant descending, then id
 * descending. New posts and listings are added at the front, and their author fields, including
 * "authorId", come from author. A listing page skips every listing that sorts at or before the
 * cursor, so a cursor taken from nextCursor resumes right after the last listing returned. For
 * example, with 45 visible listings and limit 20, the first page holds positions 0 to 19 and its
 * cursor is listing 19. Photos are uploaded first through uploadPhoto, which scans the raw
 * multipart body with the byte search indexOf, and are kept in Store.listingPhotos. createListing
 * rejects the request if any photo id is missing or belongs to another member.
 */
public final class ForumApi {
    public static final int PAGE_LIMIT = 50;
    public static final int MAX_PHOTO_BYTES = 10 * 1024 * 1024;
    private static final Set<String> PHOTO_TYPES = Set.of("image/jpeg", "image/png", "image/webp");
    private static final Comparator<JSONObject> NEWEST_FIRST = Comparator
            .comparing((JSONObject o) -> Instant.parse(o.optString("createdAt"))).reversed()
            .thenComparing(o -> o.optString("id"), Comparator.reverseOrder());

    private ForumApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("GET", "/api/forum/posts", call -> {
            JSONArray posts = new JSONArray();
            for (JSONObject post : visible(store, store.posts, call.user())) {
                posts.put(post);
            }
            return Reply.ok(new JSONObject().put("posts", posts));
        });
        server.route("POST", "/api/forum/posts", call -> createPost(store, call));
        server.route("GET", "/api/forum/marketplace", call -> listings(store, call));
        server.route("POST", "/api/forum/marketplace", call -> createListing(store, call));
        server.route("POST", "/api/forum/marketplace/images", call -> uploadPhoto(store, call));
        server.route("GET", "/api/forum/marketplace/images/{id}", call -> {
            Photo photo = store.listingPhotos.get(call.param("id"));
            if (photo == null) {
                throw new ApiError(404, "No such photo.");
            }
            return Reply.bytes(photo.contentType, photo.bytes);
        });
        server.route("GET", "/api/forum/marketplace/{slug}", call -> {
            Store.User viewer = call.user();
            for (JSONObject listing : store.listings) {
                if (listing.optString("slug").equals(call.param("slug")) && !hidden(store, listing, viewer)) {
                    return Reply.ok(new JSONObject().put("listing", listing));
                }
            }
            throw new ApiError(404, "This listing is no longer available.");
        });
    }

    /** A photo uploaded for a listing, kept until the stand-in stops. */
    public static final class Photo {
        public final String ownerId;
        public final String contentType;
        public final byte[] bytes;

        Photo(String ownerId, String contentType, byte[] bytes) {
            this.ownerId = ownerId;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static boolean hidden(Store store, JSONObject item, Store.User viewer) {
        return viewer != null && store.blockedEitherWay(viewer.id, item.optString("authorId"));
    }

    private static List<JSONObject> visible(Store store, List<JSONObject> items, Store.User viewer) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject item : items) {
            if (!hidden(store, item, viewer)) {
                out.add(item);
            }
        }
        out.sort(NEWEST_FIRST);
        return out;
    }

    private static JSONObject author(Store.User user, String prefix, JSONObject into) throws Exception {
        return into.put(prefix + "Id", user.id).put(prefix + "Name", user.name)
                .put(prefix + "Username", user.username == null ? JSONObject.NULL : user.username)
                .put("authorId", user.id);
    }

    private static Reply createPost(Store store, Call call) throws Exception {
        Store.User user = call.requireUser();
        JSONObject body = call.body();
        String title = body.optString("title").trim();
        String text = body.optString("body").trim();
        if (title.isEmpty() || text.isEmpty()) {
            throw new ApiError(400, "Add a title and some text.");
        }
        String category = body.optString("category").trim();
        String id = Store.newId();
        JSONObject post = author(user, "author", new JSONObject())
                .put("id", id).put("title", title).put("body", text).put("category", category.isEmpty() ? "General" : category)
                .put("authorRoles", user.toJson().getJSONObject("roles")).put("createdAt", Instant.now().toString());
        store.posts.add(0, post);
        return Reply.json(201, new JSONObject().put("post", post));
    }

    /** One page, newest first: `limit` (1..50, default 20) listings after the cursor's listing, and the next cursor
     * (the last listing's id and creation time) when more remain. */
    private static Reply listings(Store store, Call call) throws Exception {
        int limit;
        try {
            limit = Math.max(1, Math.min(PAGE_LIMIT, Integer.parseInt(call.query("limit", "20"))));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "limit must be a number.");
        }
        String cursorId = call.query("cursorId", "");
        String cursorCreatedAt = call.query("cursorCreatedAt", "");
        List<JSONObject> all = visible(store, store.listings, call.user());
        int start = 0;
        if (!cursorId.isEmpty() && !cursorCreatedAt.isEmpty()) {
            JSONObject cursor = new JSONObject().put("id", cursorId).put("createdAt", cursorCreatedAt);
            while (start < all.size() && NEWEST_FIRST.compare(all.get(start), cursor) <= 0) {
                start++;
            }
        }
        int end = Math.min(all.size(), start + limit);
        JSONArray page = new JSONArray();
        for (JSONObject listing : all.subList(start, end)) {
            page.put(listing);
        }
        JSONObject reply = new JSONObject().put("listings", page);
        if (end < all.size()) {
            JSONObject last = all.get(end - 1);
            reply.put("nextCursor", new JSONObject().put("cursorId", last.optString("id"))
                    .put("cursorCreatedAt", last.optString("createdAt")));
        }
        return Reply.ok(reply);
    }

    private static Reply createListing(Store store, Call call) throws Exception {
        Store.User user = call.requireUser();
        JSONObject body = call.body();
        String title = body.optString("title").trim();
        String price = body.optString("price").trim();
        String description = body.optString("description").trim();
        if (title.isEmpty() || price.isEmpty() || description.isEmpty()) {
            throw new ApiError(400, "Add a title, a price and a description.");
        }
        JSONArray imageIds = body.optJSONArray("imageIds");
        JSONArray images = new JSONArray();
        for (int i = 0; imageIds != null && i < imageIds.length(); i++) {
            Photo photo = store.listingPhotos.get(imageIds.optString(i));
            if (photo == null || !photo.ownerId.equals(user.id)) {
                throw new ApiError(400, "A photo of this listing was not uploaded.");
            }
            images.put(imageIds.optString(i));
        }
        String location = body.optString("location").trim();
        String id = Store.newId();
        String slug = title.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        slug = (slug.isEmpty() ? "listing" : slug) + "-" + id.substring(0, Math.min(6, id.length())).toLowerCase(Locale.ROOT);
        JSONObject listing = author(user, "seller", new JSONObject())
                .put("id", id).put("slug", slug).put("title", title).put("price", price).put("description", description)
                .put("condition", body.optString("condition").trim()).put("location", location.isEmpty() ? "India" : location)
                .put("imageIds", images).put("status", "active").put("tags", new JSONArray())
                .put("createdAt", Instant.now().toString());
        store.listings.add(0, listing);
        return Reply.json(201, new JSONObject().put("slug", slug).put("listing", listing));
    }

    /** A multipart upload with one `file` part (JPEG, PNG or WebP, at most 10 MB); answers the photo's id. */
    private static Reply uploadPhoto(Store store, Call call) throws Exception {
        Store.User user = call.requireUser();
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (type == null || !type.startsWith("multipart/form-data") || at < 0) {
            throw new ApiError(400, "Send the photo as multipart/form-data.");
        }
        String boundary = type.substring(at + "boundary=".length()).replace("\"", "").trim();
        byte[] body = call.bytes();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int partStart = indexOf(body, delimiter, 0);
        while (partStart >= 0) {
            int headersStart = partStart + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            if (headers.toLowerCase(Locale.ROOT).contains("name=\"file\"")) {
                String partType = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                        partType = line.substring("content-type:".length()).trim().toLowerCase(Locale.ROOT);
                    }
                }
                int dataStart = headersEnd + 4;
                int dataEnd = next - 2;
                if (!PHOTO_TYPES.contains(partType)) {
                    throw new ApiError(415, "Upload a JPEG, PNG or WebP photo.");
                }
                if (dataEnd <= dataStart) {
                    throw new ApiError(400, "The photo is empty.");
                }
                if (dataEnd - dataStart > MAX_PHOTO_BYTES) {
                    throw new ApiError(413, "The photo is larger than 10 MB.");
                }
                byte[] bytes = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
                String id = Store.newId();
                store.listingPhotos.put(id, new Photo(user.id, partType, bytes));
                return Reply.json(201, new JSONObject().put("id", id));
            }
            partStart = next;
        }
        throw new ApiError(400, "No photo in the upload (the part must be named file).");
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
