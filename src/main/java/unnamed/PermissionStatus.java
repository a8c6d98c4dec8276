package unnamed;

public enum PermissionStatus {
    Denied,
    Approximate,
    Precise
}
