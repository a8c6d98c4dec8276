package unnamed;

/**
 * Button visual style.
 */
public enum ButtonStyle {
    Default,
    Outline,
    Ghost,
    Destructive,
    Secondary
}
