package unnamed;

public enum ForumSection {
    Feed,
    Marketplace,
    Sell,
    Messages,
    Settings
}
