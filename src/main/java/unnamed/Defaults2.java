package unnamed;

public abstract class Defaults2 {
    /**
     * Shared zero spec; create gives a fresh default-constructed one each call.
     */
    public static final DimensionSpec DEFAULT = new DimensionSpec(0);

    public static final DimensionSpec create() {
        return new DimensionSpec();
    }
}
