package unnamed;

public abstract class Defaults3 {
    /**
     * Exposes the shared DefaultSpec.INSTANCE rather than creating a new spec.
     */
    public static final DefaultSpec DEFAULT_SPEC = DefaultSpec.INSTANCE;
}
