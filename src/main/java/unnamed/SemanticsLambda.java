/*
 * Carries only an id that is fixed at construction. Nothing shown here acts on it.
 */
package unnamed;

public final class SemanticsLambda {
    public final int id;

    public SemanticsLambda(int id) {
        this.id = id;
    }
}
