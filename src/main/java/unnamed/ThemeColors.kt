/*
 * Moves Material 3 colors between Compose and plain Long bits so Java code can pass them as
 * primitives. c turns packed bits back into a Color and bits does the reverse, so a round trip
 * keeps the value exactly. lightScheme and colorScheme build schemes from such Longs.
 * DarkColorTokens reads default dark-scheme roles out as Longs. ColorMath's companion keeps common
 * colors and alpha helpers in the same form.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

private fun c(value: Long) = Color(value.toULong())

private fun Color.bits(): Long = value.toLong()

/**
 * Only seventeen roles are taken; every other role, such as primaryContainer or tertiary, keeps
 * the lightColorScheme default.
 */
fun lightScheme(
    primary: Long, onPrimary: Long, secondary: Long, onSecondary: Long, background: Long, onBackground: Long,
    surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, error: Long, onError: Long,
    outline: Long, outlineVariant: Long, surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long
): ColorScheme = lightColorScheme(
    primary = c(primary), onPrimary = c(onPrimary), secondary = c(secondary), onSecondary = c(onSecondary),
    background = c(background), onBackground = c(onBackground), surface = c(surface), onSurface = c(onSurface),
    surfaceVariant = c(surfaceVariant), onSurfaceVariant = c(onSurfaceVariant), error = c(error), onError = c(onError),
    outline = c(outline), outlineVariant = c(outlineVariant), surfaceContainer = c(surfaceContainer),
    surfaceContainerHigh = c(surfaceContainerHigh), surfaceContainerHighest = c(surfaceContainerHighest)
)

/**
 * Reads indices 0 through 47 in the fixed order written below. An array shorter than 48 throws
 * ArrayIndexOutOfBoundsException, and entries past index 47 are ignored.
 */
fun colorScheme(v: LongArray): ColorScheme = ColorScheme(
    primary = c(v[0]), onPrimary = c(v[1]), primaryContainer = c(v[2]), onPrimaryContainer = c(v[3]),
    inversePrimary = c(v[4]), secondary = c(v[5]), onSecondary = c(v[6]), secondaryContainer = c(v[7]),
    onSecondaryContainer = c(v[8]), tertiary = c(v[9]), onTertiary = c(v[10]), tertiaryContainer = c(v[11]),
    onTertiaryContainer = c(v[12]), background = c(v[13]), onBackground = c(v[14]), surface = c(v[15]),
    onSurface = c(v[16]), surfaceVariant = c(v[17]), onSurfaceVariant = c(v[18]), surfaceTint = c(v[19]),
    inverseSurface = c(v[20]), inverseOnSurface = c(v[21]), error = c(v[22]), onError = c(v[23]),
    errorContainer = c(v[24]), onErrorContainer = c(v[25]), outline = c(v[26]), outlineVariant = c(v[27]),
    scrim = c(v[28]), surfaceBright = c(v[29]), surfaceDim = c(v[30]), surfaceContainer = c(v[31]),
    surfaceContainerHigh = c(v[32]), surfaceContainerHighest = c(v[33]), surfaceContainerLow = c(v[34]),
    surfaceContainerLowest = c(v[35]), primaryFixed = c(v[36]), primaryFixedDim = c(v[37]), onPrimaryFixed = c(v[38]),
    onPrimaryFixedVariant = c(v[39]), secondaryFixed = c(v[40]), secondaryFixedDim = c(v[41]),
    onSecondaryFixed = c(v[42]), onSecondaryFixedVariant = c(v[43]), tertiaryFixed = c(v[44]),
    tertiaryFixedDim = c(v[45]), onTertiaryFixed = c(v[46]), onTertiaryFixedVariant = c(v[47])
)

object DarkColorTokens {
    // Declared first because the fields below read it during initialization, which runs in
    // declaration order; moved below them, it would still be null when they read it.
    private val dark = darkColorScheme()
    @JvmField val primaryContainer = dark.primaryContainer.bits()
    @JvmField val onPrimaryContainer = dark.onPrimaryContainer.bits()
    @JvmField val inversePrimary = dark.inversePrimary.bits()
    @JvmField val secondaryContainer = dark.secondaryContainer.bits()
    @JvmField val onSecondaryContainer = dark.onSecondaryContainer.bits()
    @JvmField val tertiary = dark.tertiary.bits()
    @JvmField val onTertiary = dark.onTertiary.bits()
    @JvmField val tertiaryContainer = dark.tertiaryContainer.bits()
    @JvmField val onTertiaryContainer = dark.onTertiaryContainer.bits()
    @JvmField val inverseSurface = dark.inverseSurface.bits()
    @JvmField val inverseOnSurface = dark.inverseOnSurface.bits()
    @JvmField val errorContainer = dark.errorContainer.bits()
    @JvmField val onErrorContainer = dark.onErrorContainer.bits()
    @JvmField val scrim = dark.scrim.bits()
    @JvmField val surfaceBright = dark.surfaceBright.bits()
    @JvmField val surfaceContainerLowest = dark.surfaceContainerLowest.bits()
    @JvmField val surfaceDim = dark.surfaceDim.bits()
    @JvmField val surfaceContainerLow = dark.surfaceContainerLow.bits()
    @JvmField val primaryFixed = dark.primaryFixed.bits()
    @JvmField val primaryFixedDim = dark.primaryFixedDim.bits()
    @JvmField val onPrimaryFixed = dark.onPrimaryFixed.bits()
    @JvmField val onPrimaryFixedVariant = dark.onPrimaryFixedVariant.bits()
    @JvmField val secondaryFixed = dark.secondaryFixed.bits()
    @JvmField val secondaryFixedDim = dark.secondaryFixedDim.bits()
    @JvmField val onSecondaryFixed = dark.onSecondaryFixed.bits()
    @JvmField val onSecondaryFixedVariant = dark.onSecondaryFixedVariant.bits()
    @JvmField val tertiaryFixed = dark.tertiaryFixed.bits()
    @JvmField val tertiaryFixedDim = dark.tertiaryFixedDim.bits()
    @JvmField val onTertiaryFixed = dark.onTertiaryFixed.bits()
    @JvmField val onTertiaryFixedVariant = dark.onTertiaryFixedVariant.bits()
}

class ColorMath(@JvmField val value: Long) {
    companion object {
        /** Read where code only touches the class. */
        @JvmField
        val tag: Int = 0

        /**
         * TRANSPARENT and transparent, BLACK and black, and WHITE and white are pairs holding the
         * same bits, so either spelling compares equal.
         */
        @JvmField
        val TRANSPARENT: Long = Color.Transparent.bits()

        /**
         * Keeps the color's RGB and color space and replaces only alpha: withAlpha(0.5f, WHITE)
         * gives white at half opacity. Alpha is the first argument.
         */
        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = c(color).copy(alpha = alpha).bits()

        @JvmField
        val transparent: Long = Color.Transparent.bits()

        @JvmField
        val black: Long = Color.Black.bits()

        /**
         * Builds an sRGB color from float components on the 0 to 1 scale, so rgba(1f, 0f, 0f, 1f)
         * is opaque red.
         */
        @JvmStatic
        fun rgba(red: Float, green: Float, blue: Float, alpha: Float): Long = Color(red, green, blue, alpha).bits()

        @JvmField
        val BLACK: Long = Color.Black.bits()

        @JvmField
        val WHITE: Long = Color.White.bits()

        @JvmField
        val white: Long = Color.White.bits()

        @JvmStatic
        fun copyWithAlpha(alpha: Float, color: Long): Long = withAlpha(alpha, color)
    }
}
