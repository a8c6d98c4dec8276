/*
 * Immutable record of a remembered sign-in, compared by email, name and last-use time together.
 */
package unnamed;

public final class SavedLogin {
    public final String email;
    public final String name;
    public final long lastUsedAt;

    public SavedLogin(String email, String name, long lastUsedAt) {
        super();
        this.email = email;
        this.name = name;
        this.lastUsedAt = lastUsedAt;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof SavedLogin)) {
            return false;
        }
        SavedLogin other = (SavedLogin) object;
        // email and name are dereferenced here and in hashCode, so both must be non-null.
        if(this.email.equals(other.email) && this.name.equals(other.name) && this.lastUsedAt == other.lastUsedAt) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the email hash times 31 and the name through StringUtils2.hashCombine, then adds
        // the hash of lastUsedAt, so equal records hash equally.
        return Long.hashCode(this.lastUsedAt) + StringUtils2.hashCombine((0x1F * this.email.hashCode()), 0x1F, this.name);
    }

    @Override
    public final String toString() {
        return "SavedLogin(email=" + this.email + ", name=" + this.name + ", lastUsedAt=" + this.lastUsedAt + ")";
    }
}
