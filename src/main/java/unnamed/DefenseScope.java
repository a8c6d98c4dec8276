/*
 * A stateless ViewScope singleton; the private constructor keeps it unique.
 */
package unnamed;

public final class DefenseScope implements ViewScope {
    public static final DefenseScope INSTANCE = new DefenseScope();

    private DefenseScope() {
    }
}
