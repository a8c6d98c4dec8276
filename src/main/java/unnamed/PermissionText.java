package unnamed;

public final class PermissionText {
    public final String title;
    public final String body;
    public final String button;

    public PermissionText(String title, String body, String button) {
        this.title = title;
        this.body = body;
        this.button = button;
    }
}
