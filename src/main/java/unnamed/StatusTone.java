/*
 * Static aliases to TextTone values; Destructive maps to TextTone.Danger, and the others map to
 * tones of the same name.
 */
package unnamed;

public final class StatusTone {
    public static final TextTone Success = TextTone.Success;
    public static final TextTone Destructive = TextTone.Danger;
    public static final TextTone Warning = TextTone.Warning;
    public static final TextTone Primary = TextTone.Primary;
}
