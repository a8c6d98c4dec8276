/*
 * Measures one child inside padding and places it. Start and end are resolved for the current
 * layout direction, and any negative side is rejected. The constraints are adjusted by the padding
 * totals before the child is measured. The child's size plus the padding is then clamped back into
 * the incoming constraints, and the child is placed at the start and top offsets.
 */
package unnamed;

public final class PaddingModifier extends AbstractAction implements MeasuringModifier {
    public PaddingSpec paddings;

    @Override
    public final LayoutResult measure(LayoutScope scope, MeasureTarget measurable, long constraints) {
        float start = this.paddings.start(scope.getLayoutDirection());
        PaddingSpec paddings = this.paddings;
        float top = paddings.top;
        float end = paddings.end(scope.getLayoutDirection());
        float bottom = this.paddings.bottom;
        // The bitwise & of four 0/1 flags evaluates every comparison. A result of 0 means at least
        // one side is below zero.
        if (((FloatUtils.compare(start, 0.0F) >= 0 ? 1 : 0) & (FloatUtils.compare(top, 0.0F) >= 0 ? 1 : 0)
                & (FloatUtils.compare(end, 0.0F) >= 0 ? 1 : 0) & (FloatUtils.compare(bottom, 0.0F) >= 0 ? 1 : 0)) == 0) {
            LayoutChecks.require("Padding must be non-negative");
        }
        // Horizontal and vertical totals are each the sum of two separately rounded sides. For
        // example, 8.4 and 8.4 round to 8 each, giving a total of 16.
        int startPx = scope.roundToPx(start);
        int horizontal = scope.roundToPx(end) + startPx;
        int topPx = scope.roundToPx(top);
        int vertical = scope.roundToPx(bottom) + topPx;
        // The child is offered the incoming constraints, adjusted by the negated horizontal and
        // vertical padding totals.
        PlacedItem placeable = measurable.measure(ConstraintMath.deflate(-horizontal, -vertical, constraints));
        // The outer width is the child width plus the horizontal padding, clamped to the
        // constraints. For example, a child 84 wide with 16 padding gives 100 if the constraints
        // allow it.
        int width = ConstraintMath.constrainWidth(constraints, placeable.width + horizontal);
        int height = ConstraintMath.constrainHeight(constraints, placeable.height + vertical);
        PlacementBlock placement = new PlacementBlock(placeable, startPx, topPx, 2);
        return scope.layout(width, height, EmptyAlignments.map, placement);
    }
}
