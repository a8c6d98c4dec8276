/*
 * Turns a profile JSON object into a UserProfile. It reads the top-level strings, an optional
 * address object with a country fallback, roles parsed by AppUtils, and an optional username.
 */
package unnamed;

import org.json.JSONObject;

public final class UserProfileFactory {
    public final UserProfile fromJson(JSONObject json) {
        String id = JsonUtils.getString("id", json);
        String name = JsonUtils.getString("name", json);
        String email = JsonUtils.getString("email", json);
        String phone = JsonUtils.getString("phone", json);
        // A missing address object leaves the profile's address null rather than building an
        // Address from empty parts.
        JSONObject addressJson = JsonUtils.getObject("address", json);
        Address address;
        if (addressJson != null) {
            String line1 = JsonUtils.getString("line1", addressJson);
            String line2 = JsonUtils.getString("line2", addressJson);
            String city = JsonUtils.getString("city", addressJson);
            String state = JsonUtils.getString("state", addressJson);
            String stateCode = JsonUtils.getString("stateCode", addressJson);
            String pincode = JsonUtils.getString("pincode", addressJson);
            String country = JsonUtils.getString("country", addressJson);
            // A blank or missing country defaults to "India"; the other address fields stay as
            // parsed.
            address = new Address(line1, line2, city, state, stateCode, pincode, StringUtils.isBlank(country) ? "India" : country);
        } else {
            address = null;
        }
        // Whatever getObject returns for roles, null included, goes straight to parseRoles.
        RoleSet roles = AppUtils.parseRoles(JsonUtils.getObject("roles", json));
        // username is read as an optional field, unlike the other top-level fields.
        String username = JsonUtils.getOptString("username", json);
        // The argument order must match UserProfile's constructor: id, name, email, phone,
        // address, roles, username.
        return new UserProfile(id, name, email, phone, address, roles, username);
    }
}
