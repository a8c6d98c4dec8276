/*
 * Holds one int dimension; the no-argument constructor gives 0.
 */
package unnamed;

public final class DimensionSpec {
    public final int value;

    public DimensionSpec() {
        this(0);
    }

    public DimensionSpec(int value) {
        this.value = value;
    }
}
