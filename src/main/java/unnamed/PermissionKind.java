package unnamed;

public enum PermissionKind {
    Notifications,
    InstallUpdates,
    Media,
    Location
}
