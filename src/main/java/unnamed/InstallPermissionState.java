package unnamed;

/** Whether the app may install packages, which automatic updates need. */
public final class InstallPermissionState {
    public final boolean granted;

    public InstallPermissionState(boolean granted) {
        this.granted = granted;
    }
}
