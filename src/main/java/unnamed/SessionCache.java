package unnamed;

import org.json.JSONObject;

public final class SessionCache {
    public static UserProfile cachedUser(MagnifierHandle store) {
        String raw = store.getCachedUser();
        if (raw == null) {
            return null;
        }
        try {
            UserProfile user = UserProfile.fromJson(new JSONObject(raw));
            return StringUtils.isBlank(user.id) ? null : user;
        } catch (Exception e) {
            return null;
        }
    }
}
