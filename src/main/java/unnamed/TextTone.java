/*
 * Six tones for text; Destructive is the Danger constant under a second name.
 */
package unnamed;

public enum TextTone {
    Primary,
    Secondary,
    Success,
    Warning,
    Danger,
    Muted;

    public static final TextTone Destructive = Danger;
}
