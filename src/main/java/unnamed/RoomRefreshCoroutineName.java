/*
 * Coroutine context element carrying one fixed name. equals and hashCode use only that name, so
 * any two instances are equal, and toString wraps the name as CoroutineName(name).
 */
package unnamed;

public final class RoomRefreshCoroutineName extends CoroutineContextElement {
    /**
     * Every instance passes this object to the superclass as its key.
     */
    public static final ComposerEmpty Key = new ComposerEmpty(26);
    public final String name;

    public RoomRefreshCoroutineName() {
        super(Key);
        this.name = "Room Invalidation Tracker Refresh";
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomRefreshCoroutineName)) {
            return false;
        }
        if (ObjectsUtil.equal(this.name, ((RoomRefreshCoroutineName) obj).name)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringUtils2.appendWithChar(new StringBuilder("CoroutineName("), this.name, ')');
    }
}
