/*
 * Holds a button's container, content and disabled-container colours as untyped Objects, so
 * readers must cast each one back to the type it was stored as.
 */
package unnamed;

public final class ButtonColors {
    public final Object containerColor;
    public final Object contentColor;
    public final Object disabledContainerColor;

    public ButtonColors(Object containerColor, Object contentColor, Object disabledContainerColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
    }
}
