/*
 * Modifier node carrying an insets snapshot, reported to inspection under a shared key.
 */
package unnamed;

public final class InsetsInspector
extends ModifierNode
implements InspectableValue {
    public InsetsSnapshot insets;

    @Override
    public final Object getInspectorName() {
        return InspectorNames.KEY;
    }
}
