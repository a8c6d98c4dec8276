package unnamed;

public final class VectorDefaults {
    public static final int fillType = VectorIcons.NON_ZERO;
}
