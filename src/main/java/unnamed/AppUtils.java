package unnamed;

import org.json.JSONObject;

public final class AppUtils {
    /**
     * Reads the role flags written by UserProfile.toJson; a missing roles object or flag is false.
     */
    public static RoleSet parseRoles(JSONObject roles) {
        if (roles == null) {
            return new RoleSet(false, false, false, false, false, false);
        }
        return new RoleSet(roles.optBoolean("hobbyist"), roles.optBoolean("rd"), roles.optBoolean("admin"),
                roles.optBoolean("owner"), roles.optBoolean("influencer"), roles.optBoolean("techEnthusiast"));
    }
}
