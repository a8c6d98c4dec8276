package unnamed;

public final class VectorDefaults {
    public static final int FILL_TYPE = VectorIcons.NON_ZERO;
}
