/*
 * Immutable set of six role flags with value equality. labels turns the set flags into display
 * names in a fixed priority order and falls back to a single default label.
 */
package unnamed;

import java.util.List;

public final class RoleSet {
    public final boolean hobbyist;
    public final boolean researchDev;
    public final boolean admin;
    public final boolean owner;
    public final boolean influencer;
    public final boolean techEnthusiast;

    public RoleSet(boolean hobbyist, boolean researchDev, boolean admin, boolean owner, boolean influencer, boolean techEnthusiast) {
        this.hobbyist = hobbyist;
        this.researchDev = researchDev;
        this.admin = admin;
        this.owner = owner;
        this.influencer = influencer;
        this.techEnthusiast = techEnthusiast;
    }

    public final List<String> labels() {
        // Labels follow the order of these checks, not the constructor order. With owner and
        // hobbyist both true the list is [Owner, Hobbyist].
        List<String> result = CoroutineUtils.newList();
        if (this.owner) {
            result.add("Owner");
        }

        if (this.admin) {
            result.add("Admin");
        }

        if (this.researchDev) {
            result.add("R&D");
        }

        if (this.influencer) {
            result.add("Influencer");
        }

        if (this.techEnthusiast) {
            result.add("Tech enthusiast");
        }

        if (this.hobbyist) {
            result.add("Hobbyist");
        }

        // With no flag set the result is exactly [Member], so the list is never empty.
        if (result.isEmpty()) {
            result.add("Member");
        }

        return CoroutineUtils.readOnly(result);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RoleSet)) return false;
        RoleSet roles = (RoleSet) other;
        if (this.hobbyist != roles.hobbyist) return false;
        if (this.researchDev != roles.researchDev) return false;
        if (this.admin != roles.admin) return false;
        if (this.owner != roles.owner) return false;
        if (this.influencer != roles.influencer) return false;
        return this.techEnthusiast == roles.techEnthusiast;
    }

    @Override
    public final int hashCode() {
        // Folds the six flags in constructor order through HashUtils.combine with 31. These are
        // the same fields equals compares, so equal sets hash alike.
        int result = Boolean.hashCode(this.hobbyist) * 31;
        result = HashUtils.combine(result, 31, this.researchDev);
        result = HashUtils.combine(result, 31, this.admin);
        result = HashUtils.combine(result, 31, this.owner);
        result = HashUtils.combine(result, 31, this.influencer);
        return Boolean.hashCode(this.techEnthusiast) + result;
    }

    @Override
    public final String toString() {
        // researchDev is printed under the name rd.
        return "Roles(hobbyist=" + this.hobbyist + ", rd=" + this.researchDev + ", admin=" + this.admin + ", owner=" + this.owner + ", influencer=" + this.influencer + ", techEnthusiast=" + this.techEnthusiast + ")";
    }
}
