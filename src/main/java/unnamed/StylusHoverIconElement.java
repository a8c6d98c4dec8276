/*
 * Modifier element that creates and updates a StylusHoverIconModifierNode. The node gets the fixed
 * AnimationSpecs.DEFAULT_ICON and this element's touchBoundsExpansion. Because the icon is the
 * same constant for every instance, only touchBoundsExpansion makes one element differ from
 * another in equals, hashCode and toString.
 */
package unnamed;

public final class StylusHoverIconElement extends ModifierElement {

    public StylusHoverIconElement(PointerIcon touchBoundsExpansion) {
        this.touchBoundsExpansion = touchBoundsExpansion;
    }

    @Override
    public AbstractAction create() {
        PointerIcon touchBoundsExpansion = this.touchBoundsExpansion;
        HoverIcon icon = AnimationSpecs.DEFAULT_ICON;
        return new StylusHoverIconModifierNode(icon, touchBoundsExpansion);
    }

    @Override
    public void update(AbstractAction node) {
        // The icon is reassigned only when the node's icon differs from the default, and refresh
        // runs only if the node is also active. touchBoundsExpansion is copied on every update.
        HoverIconModifierNode hoverNode = (StylusHoverIconModifierNode) node;
        HoverIcon icon = AnimationSpecs.DEFAULT_ICON;
        if (!Objects2.areEqual(hoverNode.icon, icon)) {
            hoverNode.icon = icon;
            if (hoverNode.active) {
                hoverNode.refresh();
            }
        }
        hoverNode.touchBoundsExpansion = touchBoundsExpansion;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StylusHoverIconElement)) {
            return false;
        }
        StylusHoverIconElement stylusHoverIconElement = (StylusHoverIconElement) other;
        HoverIcon icon = AnimationSpecs.DEFAULT_ICON;
        return icon.equals(icon) && Objects2.areEqual(touchBoundsExpansion, stylusHoverIconElement.touchBoundsExpansion);
    }

    public final int hashCode() {
        // The first term is fixed for every instance, so hashes differ only through
        // touchBoundsExpansion, which counts as 0 when null.
        int value = HashUtils.combine(1022 * 31, 31, false);
        PointerIcon touchBoundsExpansion = this.touchBoundsExpansion;
        return value + (touchBoundsExpansion != null ? touchBoundsExpansion.hashCode() : 0);
    }

    /**
     * overrideDescendants always prints false.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StylusHoverIconModifierElement(icon=");
        HoverIcon icon = AnimationSpecs.DEFAULT_ICON;
        sb.append(icon);
        sb.append(", overrideDescendants=");
        sb.append(false);
        sb.append(", touchBoundsExpansion=");
        sb.append(touchBoundsExpansion);
        sb.append(')');
        return sb.toString();
    }

    public final PointerIcon touchBoundsExpansion;
}
