/*
 * Holds one theme's colour palette as long values, with a flag for dark themes. Some fields are
 * aliases that the constructor fills from other parameters: headingColor and onSurface copy text,
 * muted copies textMuted, and outline copies border. getForeground also returns text.
 */
package unnamed;

public final class AppColors {
    public final boolean isDark;
    public final long background;
    public final long text;
    public final long surface;
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public final long surfaceMuted;
    public final long textMuted;
    public final long accent;
    public final long onAccent;
    public final long danger;
    public final long onDanger;
    public final long border;
    public final long inputBorder;
    public final long success;
    public final long onSuccess;
    public final long warning;
    public final long onWarning;
    public final long primarySoft;
    public final long accentSoft;
    public final long overlay;
    public final long headingColor;

    /**
     * The parameter order differs from the field order: onSecondary comes before secondary, and
     * onAccent comes before accent. Positional callers must follow this parameter list, or those
     * pairs of colours end up swapped.
     */
    public AppColors(boolean isDark, long background, long text, long surface, long primary, long onPrimary, long onSecondary, long secondary, long surfaceMuted, long textMuted, long onAccent, long accent, long danger, long onDanger, long border, long inputBorder, long success, long onSuccess, long warning, long onWarning, long primarySoft, long accentSoft, long overlay) {
        this.isDark = isDark;
        this.background = background;
        this.text = text;
        this.surface = surface;
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.surfaceMuted = surfaceMuted;
        this.textMuted = textMuted;
        this.accent = accent;
        this.onAccent = onAccent;
        this.danger = danger;
        this.onDanger = onDanger;
        this.border = border;
        this.inputBorder = inputBorder;
        this.success = success;
        this.onSuccess = onSuccess;
        this.warning = warning;
        this.onWarning = onWarning;
        this.primarySoft = primarySoft;
        this.accentSoft = accentSoft;
        this.overlay = overlay;
        // The aliases are copied from the parameters, and every field is final, so each alias
        // always equals its source.
        this.headingColor = text;
        this.onSurface = text;
        this.muted = textMuted;
        this.outline = border;
    }

    /** The content colour, as some screens name the text colour. */
    public final long getForeground() {
        return this.text;
    }

    public final long onSurface;

    public final long muted;

    public final long outline;
}
