/*
 * Pads its child by the part of its insets not already taken by ancestors. On attach it visits
 * ancestors under the shared key with callback mode 1, then rebuilds consumedInsets from the
 * inherited and provided insets. It pushes the result to descendants and requests a new measure.
 * On detach it falls back to the inherited insets and notifies descendants again.
 */
package unnamed;

public class ConsumedInsetsLayout
extends ModifierNode
implements LayoutModifier,
InspectableValue {
    public Insets providedInsets;
    public Insets insets = MapBuilders.NONE;
    public Insets consumedInsets = this.insets;

    public ConsumedInsetsLayout(Insets insets) {
        this.providedInsets = insets;
    }

    @Override
    public void onAttach() {
        NodeUtils.traverseAncestors(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new ConsumedInsetsCallback(this, 1));
        this.updateConsumedInsets();
    }

    @Override
    public void onDetach() {
        this.consumedInsets = this.insets;
        NodeUtils.traverseDescendants(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new ConsumedInsetsCallback(this, 0));
    }

    @Override
    public final void onReset() {
        // Clears the inherited insets so values from before the reset are not kept.
        this.insets = MapBuilders.NONE;
    }

    public final void updateConsumedInsets() {
        Insets insets = this.insets;
        Insets insets2 = this.providedInsets;
        this.consumedInsets = new ConsumedInsets(insets, insets2);
        NodeUtils.traverseDescendants(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new ConsumedInsetsCallback(this, 0));
        JsonUtils.invalidateMeasurement(this);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        // Padding on each side is consumed minus inherited: consumed left 24 with 16 already
        // inherited leaves 8.
        int left = this.consumedInsets.getLeft(measureScope, measureScope.getLayoutDirection()) - this.insets.getLeft(measureScope, measureScope.getLayoutDirection());
        int top = this.consumedInsets.getTop(measureScope) - this.insets.getTop(measureScope);
        int right = this.consumedInsets.getRight(measureScope, measureScope.getLayoutDirection()) - this.insets.getRight(measureScope, measureScope.getLayoutDirection());
        int bottom = this.consumedInsets.getBottom(measureScope) - this.insets.getBottom(measureScope);
        int horizontal = right + left;
        int vertical = bottom + top;
        // The child is measured in constraints shrunk by the padding. Its size is then grown back
        // by the padding and clamped to the original constraints, and the child is placed at
        // (left, top).
        Placeable placeable = measurable.measure(Constraints.offset(-horizontal, -vertical, constraints));
        int width = Constraints.constrainWidth(constraints, placeable.width + horizontal);
        int height = Constraints.constrainHeight(constraints, placeable.height + vertical);
        PlacementBlock placement = new PlacementBlock(placeable, left, top, 0);
        return measureScope.layout(width, height, EmptyMaps.EMPTY, placement);
    }

    @Override
    public final Object getInspectorName() {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }
}
