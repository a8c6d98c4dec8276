/*
 * Holds a selection manager whose only operation is reset, so that code holding the host can clear
 * a selection.
 */
package unnamed;

public final class SelectionHost {
    public final Selection manager;

    public SelectionHost(Selection manager) {
        this.manager = manager;
    }

    public interface Selection {
        void reset();
    }
}
