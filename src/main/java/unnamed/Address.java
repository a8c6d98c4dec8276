/*
 * Holds one postal address as seven unchangeable strings, checks whether it is complete enough for
 * a delivery, and renders it as a full line, a short summary or JSON. Both text renderings go
 * through addPart, which trims each part and leaves out blank ones. Equality and the hash cover
 * all seven fields exactly as stored, so two copies that differ only in spacing or case count as
 * different addresses.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class Address {
    public final String addressLine1;
    public final String addressLine2;
    public final String city;
    public final String state;
    public final String stateCode;
    public final String pincode;
    public final String country;

    /**
     * Every text field starts empty and only the country has a value, so a new form is incomplete
     * until it is filled.
     */
    public Address() {
        this("", "", "", "", "", "", "India");
    }

    public Address(String addressLine1, String addressLine2, String city, String state, String stateCode, String pincode, String country) {
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.city = city;
        this.state = state;
        this.stateCode = stateCode;
        this.pincode = pincode;
        this.country = country;
    }

    /**
     * Line 2 is optional; every other field a delivery needs must be filled and the pincode must
     * have six digits.
     */
    public final boolean isComplete() {
        // The pincode is trimmed before the six-digit check, so " 560001 " passes while "56000"
        // fails; the country is never checked.
        return !StringUtils.isBlank(this.addressLine1) && !StringUtils.isBlank(this.city) && !StringUtils.isBlank(this.state)
                && !StringUtils.isBlank(this.stateCode) && this.pincode.trim().matches("[0-9]{6}");
    }

    /**
     * The filled parts joined with ", ", for example "12 MG Road, Bengaluru, Karnataka 560001";
     * blank when nothing but the country is set.
     */
    public final String formatted() {
        ArrayList<String> parts = new ArrayList<>();
        addPart(parts, this.addressLine1);
        addPart(parts, this.addressLine2);
        addPart(parts, this.city);
        // State and pincode share one part. With both set it reads "Karnataka 560001", with one
        // set it is that one alone, and with neither it is empty and addPart drops it. The state
        // code and the country never appear in this text.
        addPart(parts, (this.state.trim() + " " + this.pincode.trim()).trim());
        return String.join(", ", parts);
    }

    /**
     * One short line for order cards: city, state and pincode, or the formatted text when those
     * are missing.
     */
    public final String summary() {
        ArrayList<String> parts = new ArrayList<>();
        addPart(parts, this.city);
        addPart(parts, this.state);
        addPart(parts, this.pincode);
        // If city, state and pincode are all blank, the summary falls back to formatted, which
        // then holds only the two address lines.
        return parts.isEmpty() ? formatted() : String.join(", ", parts);
    }

    private static void addPart(ArrayList<String> parts, String part) {
        if (!StringUtils.isBlank(part)) {
            parts.add(part.trim());
        }
    }

    public final JSONObject toJson() throws JSONException {
        // The keys for the two address lines are "line1" and "line2", not the field names.
        return new JSONObject().put("line1", this.addressLine1).put("line2", this.addressLine2).put("city", this.city)
                .put("state", this.state).put("stateCode", this.stateCode).put("pincode", this.pincode).put("country", this.country);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Address)) return false;
        Address other = (Address) o;
        return this.addressLine1.equals(other.addressLine1) && this.addressLine2.equals(other.addressLine2) && this.city.equals(other.city)
                && this.state.equals(other.state) && this.stateCode.equals(other.stateCode) && this.pincode.equals(other.pincode)
                && this.country.equals(other.country);
    }

    @Override
    public final int hashCode() {
        int result = this.addressLine1.hashCode();
        result = result * 31 + this.addressLine2.hashCode();
        result = result * 31 + this.city.hashCode();
        result = result * 31 + this.state.hashCode();
        result = result * 31 + this.stateCode.hashCode();
        result = result * 31 + this.pincode.hashCode();
        return result * 31 + this.country.hashCode();
    }

    @Override
    public final String toString() {
        return "Address(line1=" + this.addressLine1 + ", line2=" + this.addressLine2 + ", city=" + this.city + ", state=" + this.state
                + ", stateCode=" + this.stateCode + ", pincode=" + this.pincode + ", country=" + this.country + ")";
    }
}
