/*
 * Pairs a reason's machine id with its display label.
 */
package unnamed;

public final class DeletionReason {
    public final String id;
    public final String label;

    public DeletionReason(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
