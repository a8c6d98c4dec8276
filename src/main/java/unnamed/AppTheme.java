/*
 * Builds two color palettes at class load and wraps composable content in a theme. ThemedContent
 * picks one palette by the dark flag and turns it into a Material 3 ColorScheme. It then provides
 * that palette through the themeShapes composition local and composes a content lambda built from
 * the scheme and the border argument. The dark branch fills the Material roles the palette lacks
 * from DarkColorTokens, while the other branch hands only palette values to
 * ColorSchemes.lightScheme. A restart scope lets Compose call ThemedContent again with the same
 * arguments when it recomposes.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

// App color palettes and the theme entry point.
public abstract class AppTheme {

    /**
     * Palette chosen when ThemedContent receives dark == true; its first constructor flag is true.
     */
    public static final AppColors lightColors;
    /**
     * Palette chosen when dark is false.
     */
    public static final AppColors darkColors;

    public static final long brandColor;

    /**
     * dark selects both the palette and the scheme builder, border is passed into the content
     * lambda, and composer and changed carry the Compose calling convention.
     */
    public static final void ThemedContent(final boolean dark, final Function2 border, Composer composer, final int changed) {
        composer.startRestartGroup(-1270945600);
        // Compose packs per-argument change flags into changed; for the first argument, 4 means
        // changed and 2 means unchanged, so the composer's verdict on dark is ORed into the
        // caller's flags, while bits for border come only from the caller.
        int changed1 = (composer.changed(dark) ? 4 : 2) | changed;
        // The body runs unless changed1 & 0x13 equals 18, meaning dark unchanged (2), border
        // unchanged (16) and no forced recomposition in bit 0; for example, caller flags of 16
        // with dark unchanged give 18, and the composer may then skip.
        if (composer.shouldExecute((changed1 & 0x13) != 18, changed1 & 1)) {
            AppColors colors;
            // The palette and the scheme builder follow the same dark flag, so the provided
            // AppColors and the ColorScheme always come from one branch.
            if (dark) {
                colors = AppTheme.lightColors;
            } else {
                colors = AppTheme.darkColors;
            }
            ColorScheme scheme;
            // Dark path: AppColors supplies the core roles, and every container, inverse,
            // tertiary, fixed and extra surface role comes from DarkColorTokens.
            if (dark) {
                long primary = colors.primary;
                long onPrimary = colors.onPrimary;
                long secondary = colors.secondary;
                long onSecondary = colors.onSecondary;
                long background = colors.background;
                long onBackground = colors.text;
                long surface = colors.surface;
                long surfaceVariant = colors.surfaceMuted;
                long onSurfaceVariant = colors.textMuted;
                long error = colors.danger;
                long onError = colors.onDanger;
                long outline = colors.border;
                ProvidableCompositionLocal localColorScheme = ColorSchemes.localColorScheme;
                long primaryContainer = DarkColorTokens.primaryContainer;
                long onPrimaryContainer = DarkColorTokens.onPrimaryContainer;
                long inversePrimary = DarkColorTokens.inversePrimary;
                long secondaryContainer = DarkColorTokens.secondaryContainer;
                long onSecondaryContainer = DarkColorTokens.onSecondaryContainer;
                long tertiary = DarkColorTokens.tertiary;
                long onTertiary = DarkColorTokens.onTertiary;
                long tertiaryContainer = DarkColorTokens.tertiaryContainer;
                long onTertiaryContainer = DarkColorTokens.onTertiaryContainer;
                long inverseSurface = DarkColorTokens.inverseSurface;
                long inverseOnSurface = DarkColorTokens.inverseOnSurface;
                long errorContainer = DarkColorTokens.errorContainer;
                long onErrorContainer = DarkColorTokens.onErrorContainer;
                long scrim = DarkColorTokens.scrim;
                long surfaceBright = DarkColorTokens.surfaceBright;
                long surfaceContainerLowest = DarkColorTokens.surfaceContainerLowest;
                long surfaceDim = DarkColorTokens.surfaceDim;
                long surfaceContainerLow = DarkColorTokens.surfaceContainerLow;
                long primaryFixed = DarkColorTokens.primaryFixed;
                long primaryFixedDim = DarkColorTokens.primaryFixedDim;
                long onPrimaryFixed = DarkColorTokens.onPrimaryFixed;
                long onPrimaryFixedVariant = DarkColorTokens.onPrimaryFixedVariant;
                long secondaryFixed = DarkColorTokens.secondaryFixed;
                long secondaryFixedDim = DarkColorTokens.secondaryFixedDim;
                long onSecondaryFixed = DarkColorTokens.onSecondaryFixed;
                long onSecondaryFixedVariant = DarkColorTokens.onSecondaryFixedVariant;
                long tertiaryFixed = DarkColorTokens.tertiaryFixed;
                long tertiaryFixedDim = DarkColorTokens.tertiaryFixedDim;
                long onTertiaryFixed = DarkColorTokens.onTertiaryFixed;
                long onTertiaryFixedVariant = DarkColorTokens.onTertiaryFixedVariant;
                // Some palette values fill several slots: primary, text, border and surfaceMuted
                // appear twice each and surface three times, so changing one AppColors field moves
                // every slot it feeds.
                scheme = ColorSchemes.scheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                        secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                        tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onBackground,
                        surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, error, onError,
                        errorContainer, onErrorContainer, outline, outline, scrim, surfaceBright, surfaceDim,
                        surface, surface, surfaceVariant, surfaceContainerLow, surfaceContainerLowest, primaryFixed,
                        primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant, secondaryFixed, secondaryFixedDim,
                        onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed, tertiaryFixedDim, onTertiaryFixed,
                        onTertiaryFixedVariant);
            } else {
                long primary = colors.primary;
                long onPrimary = colors.onPrimary;
                long secondary = colors.secondary;
                long onSecondary = colors.onSecondary;
                long background = colors.background;
                long onBackground = colors.text;
                long surface = colors.surface;
                long surfaceVariant = colors.surfaceMuted;
                long onSurfaceVariant = colors.textMuted;
                long error = colors.danger;
                long onError = colors.onDanger;
                long outline = colors.border;
                // Light path: only the twelve AppColors roles go in, with text, border and
                // surfaceMuted repeated and surface passed three times; no DarkColorTokens value
                // is used, and the two trailing integers are forwarded as they are.
                scheme = ColorSchemes.lightScheme(primary, onPrimary, secondary, onSecondary, background, onBackground,
                        surface, onBackground, surfaceVariant, onSurfaceVariant, error, onError, outline, outline,
                        surface, surface, surfaceVariant, 859316124, 65534);
            }
            // The chosen AppColors is bound to themeShapes, and inside that provider the content
            // lambda carrying the scheme and border is composed.
            PrimitiveRing.provideLocal(
                    AppTheme.themeShapes.provides(colors),
                    AnimationSpecs.composableLambda(1955257344, new IndexedContent(19, scheme, border), composer),
                    composer,
                    56
            );
        } else {
            // Inputs are unchanged, so Compose keeps this group's previous output.
            composer.skipToGroupEnd();
        }
        // A non-null scope means Compose may recompose this group on its own, so it is given a
        // lambda that calls ThemedContent again with the same dark, border and changed.
        ScopeUpdateScope composer2 = composer.endRestartGroup();
        if (composer2 != null) {
            composer2.updateScope(new OnUpdateThemeLambda(dark, border, changed));
        }
    }

    /**
     * Composition local holding AppColors; being created by staticCompositionLocalOf, providing a
     * different palette recomposes the whole provided subtree rather than tracking single reads,
     * and its default comes from IndexedProvider(25).
     */
    public static final ProvidableCompositionLocal themeShapes;

    static {
        // Each AppColors takes a boolean flag, nineteen opaque colors from Objects2.color, and
        // three translucent colors made by ColorMath.withAlpha from a base color.
        AppColors colorScheme = new AppColors(
                true,
                Objects2.color(4278190597L),
                Objects2.color(4293653497L),
                Objects2.color(4278322702L),
                Objects2.color(4278238207L),

                Objects2.color(4278190597L),
                Objects2.color(4278785313L),
                Objects2.color(4293653497L),
                Objects2.color(4278652953L),
                Objects2.color(4287932598L),
                Objects2.color(4278203187L),
                Objects2.color(4293653497L),
                Objects2.color(4292298565L),
                Objects2.color(4294048511L),
                Objects2.color(4279442986L),
                Objects2.color(4279245863L),
                Objects2.color(4279286145L),
                Objects2.color(4278326029L),
                Objects2.color(4294759245L),
                Objects2.color(4280095750L),
                ColorMath.withAlpha(0.13F, Objects2.color(4278238207L)),
                ColorMath.withAlpha(0.12F, Objects2.color(4278231971L)),
                ColorMath.withAlpha(0.05F, Objects2.color(4293653497L))
        );
        // This palette passes true and uses alpha factors 0.13, 0.12 and 0.05 for its translucent
        // entries.
        lightColors = colorScheme;
        // This palette passes false and uses alpha factors 0.1, 0.22 and 0.06.
        darkColors = new AppColors(
                false,
                Objects2.color(4294310396L),
                Objects2.color(4278586904L),
                Objects2.color(4294704895L),
                Objects2.color(4278215624L),

                Objects2.color(4294310396L),
                Objects2.color(4292799219L),
                Objects2.color(4278982435L),
                Objects2.color(4293258483L),
                Objects2.color(4282799203L),
                Objects2.color(4290373092L),
                Objects2.color(4278196521L),
                Objects2.color(4293328907L),
                Objects2.color(4294310396L),
                Objects2.color(4291614430L),
                Objects2.color(4292074725L),
                Objects2.color(4278556265L),
                Objects2.color(4294114295L),
                Objects2.color(4292441862L),
                Objects2.color(4280095750L),
                ColorMath.withAlpha(0.1F, Objects2.color(4278215624L)),
                ColorMath.withAlpha(0.22F, Objects2.color(4285253316L)),
                ColorMath.withAlpha(0.06F, Objects2.color(4278586904L))
        );
        brandColor = Objects2.color(4278849049L);
        IndexedProvider provider = new IndexedProvider(25);
        themeShapes = CompositionLocalKt.staticCompositionLocalOf(provider);
    }
}
