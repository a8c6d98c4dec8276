/*
 * Immutable user profile with JSON output, value equality and a copy helper. fromJson hands
 * parsing to the shared FACTORY, while toJson builds the object itself: the scalar fields, the
 * address as nested JSON or JSONObject.NULL, a roles object and the username. equals, hashCode and
 * toString cover all seven fields, treating address and username as nullable and the rest as
 * non-null.
 */
package unnamed;

import org.json.JSONObject;

public final class UserProfile {
    public static final UserProfileFactory FACTORY = new UserProfileFactory();
    public final String id;
    public final String name;
    public final String email;
    public final String phone;
    public final Address address;
    public final RoleSet roles;
    public final String username;

    public UserProfile(String id, String name, String email, String phone, Address address, RoleSet roles, String username) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.roles = roles;
        this.username = username;
    }

    public static UserProfile fromJson(JSONObject json) {
        return FACTORY.fromJson(json);
    }

    /**
     * Keeps id, email, roles and username from the given profile and replaces name, phone and
     * address with the arguments, so a null address clears it.
     */
    public static UserProfile copyWith(UserProfile userProfile, String name, String phone, Address address) {
        return new UserProfile(userProfile.id, name, userProfile.email, phone, address, userProfile.roles, userProfile.username);
    }

    public final JSONObject toJson() {
        try {
            Address address = this.address;
            // A null address is written as JSONObject.NULL, so the key is still present.
            JSONObject profileJson = new JSONObject().put("id", this.id).put("name", this.name).put("email", this.email).put("phone", this.phone).put("address", address != null ? address.toJson() : JSONObject.NULL);
            // user is always written as true, ahead of the six flags read from roles; roles must
            // be non-null or the reads below throw.
            JSONObject rolesBase = new JSONObject().put("user", true);
            RoleSet roleSet = this.roles;
            // The researchDev flag is written under the key rd, so a reader must use that key.
            JSONObject rolesJson = rolesBase.put("hobbyist", roleSet.hobbyist).put("rd", roleSet.researchDev).put("admin", roleSet.admin).put("owner", roleSet.owner).put("influencer", roleSet.influencer).put("techEnthusiast", roleSet.techEnthusiast);
            JSONObject withRoles = profileJson.put("roles", rolesJson);
            String user = this.username;
            JSONObject result = withRoles.put("username", user != null ? user : JSONObject.NULL);
            return result;
        } catch (Throwable thrown) {
            // Any failure, including the checked JSONException that put can throw, leaves through
            // rethrow unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UserProfile) {
                UserProfile other = (UserProfile) o;
                // id, name, email and phone must be non-null here; address and username may be
                // null and compare through ObjectsUtil.equal.
                if (this.id.equals(other.id) && this.name.equals(other.name) && this.email.equals(other.email) && this.phone.equals(other.phone) && ObjectsUtil.equal(this.address, other.address) && this.roles.equals(other.roles)
                        && ObjectsUtil.equal(this.username, other.username)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = StringUtils2.hashStep(StringUtils2.hashStep(StringUtils2.hashStep(this.id.hashCode() * 31, 31, this.name), 31, this.email), 31, this.phone);
        Address address = this.address;
        // A null address adds 0 before the multiply by 31, the same as an address whose hash is 0,
        // and equals still tells the two apart.
        int withAddress = (hash + (address == null ? 0 : address.hashCode())) * 31;
        int withRoles = (this.roles.hashCode() + withAddress) * 31;
        String user = this.username;
        return withRoles + (user != null ? user.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output starts with User( rather than the class name.
        StringBuilder builder = StringUtils2.builderOf("User(id=", this.id, ", name=", this.name, ", email=");
        StringParts.appendAll(builder, this.email, ", phone=", this.phone, ", address=");
        return StringUtils2.appendWithSuffix(builder.append(this.address).append(", roles=").append(this.roles).append(", username="), this.username, ")");
    }

    // rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is, and
        // the RuntimeException return type lets callers write throw rethrow(thrown).
        throw (T) thrown;
    }
}
