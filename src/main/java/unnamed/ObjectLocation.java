/*
 * An immutable pair of a group number and an optional data offset. equals and hashCode treat a
 * null offset as its own value.
 */
package unnamed;

public final class ObjectLocation {
    public final int group;
    public final Integer dataOffset;

    public ObjectLocation(int group, Integer dataOffset) {
        this.group = group;
        this.dataOffset = dataOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectLocation)) {
            return false;
        }
        ObjectLocation other = (ObjectLocation) obj;
        if (this.group != other.group) {
            return false;
        }
        return Objects2.areEqual(this.dataOffset, other.dataOffset);
    }

    @Override
    public final int hashCode() {
        // Group times 31 plus the offset's hash, or plus 0 for a null offset, so group 2 with no
        // offset hashes to 62.
        int hashCode = Integer.hashCode(this.group) * 31;
        Integer num = this.dataOffset;
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ')';
    }
}
