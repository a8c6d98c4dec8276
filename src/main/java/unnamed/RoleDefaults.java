package unnamed;

public abstract class RoleDefaults {
    public static final TextRole primary = TextRole.PRIMARY;
    public static final TextRole secondary = TextRole.SECONDARY;
    public static final TextRole tertiary = TextRole.TERTIARY;
}
