/*
 * Pins down UserProfile's JSON form, value equality, copy and text, along with RoleSet labels and
 * Address completeness. toJson and fromJson are checked against each other, and fromJson is also
 * checked against sparse input. The fixtures share one Address and one RoleSet, so each inequality
 * comes from a single field.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserProfileTest {
    private static final Address ADDRESS = new Address("12 MG Road", "", "Bengaluru", "Karnataka", "29", "560001", "India");
    /**
     * The flags follow toString's order: hobbyist, rd, admin, owner, influencer, techEnthusiast.
     * So hobbyist, R&D and owner are set here.
     */
    private static final RoleSet ROLES = new RoleSet(true, true, false, true, false, false);

    private static UserProfile profile(Address address, String username) {
        return new UserProfile("u1", "Asha", "asha@example.com", "+919876543210", address, ROLES, username);
    }

    @Test
    public void toJsonWritesNullsRolesAndAlwaysTheUserRole() throws Exception {
        // This RoleSet sets only rd and techEnthusiast, yet the JSON still carries user: true,
        // which no flag controls.
        JSONObject json = new UserProfile("u1", "Asha", "a@b.c", "", null, new RoleSet(false, true, false, false, false, true), null).toJson();
        // A null address and a null username are written as JSONObject.NULL rather than left out,
        // so the keys are always present.
        assertSame(JSONObject.NULL, json.get("address"));
        assertSame(JSONObject.NULL, json.get("username"));
        JSONObject roles = json.getJSONObject("roles");
        assertTrue(roles.getBoolean("user"));
        assertTrue(roles.getBoolean("rd"));
        assertTrue(roles.getBoolean("techEnthusiast"));
        assertFalse(roles.getBoolean("owner"));
        assertEquals("Bengaluru", profile(ADDRESS, "asha").toJson().getJSONObject("address").getString("city"));
    }

    @Test
    public void fromJsonReadsWhatToJsonWrites() {
        UserProfile full = profile(ADDRESS, "asha");
        assertEquals(full, UserProfile.fromJson(full.toJson()));
        UserProfile bare = profile(null, null);
        assertEquals(bare, UserProfile.fromJson(bare.toJson()));
    }

    @Test
    public void fromJsonFillsMissingFieldsAndDefaultsTheCountry() throws Exception {
        // Sparse input: no name, no username and no roles, the phone as an explicit null, and an
        // address with only a city and a blank country.
        UserProfile user = UserProfile.fromJson(new JSONObject()
                .put("id", "u2").put("phone", JSONObject.NULL)
                .put("address", new JSONObject().put("city", "Pune").put("country", " ")));
        assertEquals("", user.name);
        // The explicit null phone reads as an empty string, the same as the missing name.
        assertEquals("", user.phone);
        assertNull(user.username);
        // The blank country falls back to India, while the other missing address fields become
        // empty strings.
        assertEquals(new Address("", "", "Pune", "", "", "", "India"), user.address);
        assertEquals(new RoleSet(false, false, false, false, false, false), user.roles);
        // With no role set, the labels fall back to the single entry Member.
        assertEquals(Arrays.asList("Member"), user.roles.labels());
    }

    @Test
    public void equalityHashAndTextCoverEveryField() {
        UserProfile a = profile(ADDRESS, "asha");
        // A separately built but equal Address gives the same hash, so Address is compared by
        // value.
        assertEquals(a.hashCode(), profile(new Address("12 MG Road", "", "Bengaluru", "Karnataka", "29", "560001", "India"), "asha").hashCode());
        assertNotEquals(a, profile(ADDRESS, null));
        assertNotEquals(a, profile(null, "asha"));
        assertNotEquals(a.hashCode(), profile(null, "asha").hashCode());
        assertEquals("User(id=u1, name=Asha, email=asha@example.com, phone=+919876543210, address=null, roles="
                + "Roles(hobbyist=true, rd=true, admin=false, owner=true, influencer=false, techEnthusiast=false), username=null)",
                profile(null, null).toString());
    }

    @Test
    public void copyWithKeepsIdentityAndRoles() {
        // copyWith replaces only the name, phone and address; the id, email, roles and username
        // carry over.
        UserProfile copy = UserProfile.copyWith(profile(null, "asha"), "Asha K", "+911234567890", ADDRESS);
        assertEquals(new UserProfile("u1", "Asha K", "asha@example.com", "+911234567890", ADDRESS, ROLES, "asha"), copy);
    }

    /**
     * The asserts come before add. A wrong order therefore fails with an AssertionError, which
     * does not satisfy the expected exception.
     */
    @Test(expected = UnsupportedOperationException.class)
    public void roleLabelsComeOwnerFirstAndReadOnly() {
        List<String> labels = new RoleSet(true, true, true, true, true, true).labels();
        assertEquals(Arrays.asList("Owner", "Admin", "R&D", "Influencer", "Tech enthusiast", "Hobbyist"), labels);
        labels.add("Member");
    }

    @Test
    public void addressIsCompleteOnlyWithEveryRequiredField() {
        assertTrue(ADDRESS.isComplete());
        // A four-digit pincode alone makes the address incomplete.
        assertFalse(new Address("12 MG Road", "", "Bengaluru", "Karnataka", "29", "5600", "India").isComplete());
        assertFalse(new Address().isComplete());
        assertEquals("", new Address().formatted());
    }
}
