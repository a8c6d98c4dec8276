/*
 * An immutable map from role key to description. get returns null for a key not listed, and Map.of
 * would fail at class load on a duplicate key.
 */
package unnamed;

import java.util.Map;

/** What each role means, by role key, for roles the server sends without a description. */
public final class RoleDescriptions {
    public static final Map<String, String> DEFAULTS = Map.of(
            "hobbyist", "Flies and builds for fun.",
            "rd", "Research & development builds and test programs.",
            "admin", "Manages the shop, users and content.",
            "owner", "Runs the company account.",
            "influencer", "Shares drone content with the community.",
            "techEnthusiast", "Follows new drone tech and gear.");
}
