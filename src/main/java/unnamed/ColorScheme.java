/*
 * Carries the two packed colours the settings cards need and builds those cards. The of method
 * takes the accent and text colours from AppColors, and each builder returns a ScreenContent over
 * a state and this scheme.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;

/** The two palette colours the settings cards draw with: their icons' colour and their text's. */
public final class ColorScheme {
    public final long surface;
    public final long onSurface;

    public ColorScheme(long surface, long onSurface) {
        this.surface = surface;
        this.onSurface = onSurface;
    }

    public static ColorScheme of(AppColors colors) {
        return new ColorScheme(colors.accent, colors.text);
    }

    /** The blocked accounts card (ScreenContent variant 1) over this list state, in these colours. */
    public Function3 blockedAccounts(MutableState state) {
        // The two builders reach different ScreenContent constructors only through the order of
        // their argument types, so swapping the arguments changes which card is built.
        return new ScreenContent(state, this);
    }

    /** This phone's security code card (ScreenContent variant 0) over its device keys' state. */
    public Function3 securityCode(MutableState keys) {
        return new ScreenContent(this, keys);
    }
}
