/*
 * Immutable name, email and phone holder with value equality, a combined hash and a readable
 * toString. The constructor rejects null for any of the three fields.
 */
package unnamed;

public final class PrefillInfo {

    public final String name;
    public final String email;
    public final String phone;

    public PrefillInfo(String str, String str2, String str3) {
        // getClass() on a null argument throws NullPointerException, so each field is checked
        // before it is assigned.
        str.getClass();
        this.name = str;
        str2.getClass();
        this.email = str2;
        str3.getClass();
        this.phone = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrefillInfo)) {
            return false;
        }
        PrefillInfo prefillInfo = (PrefillInfo) obj;
        // Equal only when another PrefillInfo matches on all three fields.
        return Objects2.areEqual(this.name, prefillInfo.name) && Objects2.areEqual(this.email, prefillInfo.email) && Objects2.areEqual(this.phone, prefillInfo.phone);
    }

    public final int hashCode() {
        // The hash combines all three fields, so any two instances equal under equals get the same
        // hash.
        return this.phone.hashCode() + StringUtils2.mixHash(this.name.hashCode() * 31, 31, this.email);
    }

    public final String toString() {
        // Produces text of the form Prefill(name=…, email=…, phone=…).
        return StringUtils2.appendAndBuild(StringUtils2.startBuilder("Prefill(name=", this.name, ", email=", this.email, ", phone="), this.phone, ")");
    }
}
