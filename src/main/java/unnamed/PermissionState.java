package unnamed;

public final class PermissionState {
    public final boolean notificationsAllowed;
    public final boolean installAllowed;
    public final boolean mediaAllowed;
    public final boolean mediaPartial;
    public final PermissionStatus locationStatus;

    public PermissionState(boolean notificationsAllowed, boolean installAllowed, boolean mediaAllowed, boolean mediaPartial, PermissionStatus locationStatus) {
        this.notificationsAllowed = notificationsAllowed;
        this.installAllowed = installAllowed;
        this.mediaAllowed = mediaAllowed;
        this.mediaPartial = mediaPartial;
        this.locationStatus = locationStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PermissionState)) {
            return false;
        }
        PermissionState state = (PermissionState) other;
        return this.notificationsAllowed == state.notificationsAllowed && this.installAllowed == state.installAllowed && this.mediaAllowed == state.mediaAllowed && this.mediaPartial == state.mediaPartial && this.locationStatus == state.locationStatus;
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(this.notificationsAllowed);
        hash = hash * 31 + Boolean.hashCode(this.installAllowed);
        hash = hash * 31 + Boolean.hashCode(this.mediaAllowed);
        hash = hash * 31 + Boolean.hashCode(this.mediaPartial);
        return hash * 31 + this.locationStatus.hashCode();
    }

    @Override
    public final String toString() {
        return "PermissionState(notificationsAllowed=" + this.notificationsAllowed + ", installAllowed=" + this.installAllowed + ", mediaAllowed=" + this.mediaAllowed + ", mediaPartial=" + this.mediaPartial + ", locationStatus=" + this.locationStatus + ")";
    }
}
