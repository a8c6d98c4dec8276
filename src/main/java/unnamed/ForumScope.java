package unnamed;

public final class ForumScope implements ViewScope {
    public final ForumSection section;

    public ForumScope() {
        this(ForumSection.Feed);
    }

    public ForumScope(ForumSection section) {
        this.section = section;
    }
}
