package unnamed;

/**
 * Holds one two-argument function, fixed at construction.
 */
public abstract class ValueHolder3 {
    public final BinaryFunction value;

    public ValueHolder3(BinaryFunction value) {
        this.value = value;
    }
}
