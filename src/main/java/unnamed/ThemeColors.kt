package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

private fun c(value: Long) = Color(value.toULong())

private fun Color.bits(): Long = value.toLong()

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

fun colorScheme(v: LongArray): ColorScheme = ColorScheme(
    c(v[0]), c(v[1]), c(v[2]), c(v[3]), c(v[4]), c(v[5]), c(v[6]), c(v[7]), c(v[8]), c(v[9]), c(v[10]), c(v[11]),
    c(v[12]), c(v[13]), c(v[14]), c(v[15]), c(v[16]), c(v[17]), c(v[18]), c(v[19]), c(v[20]), c(v[21]), c(v[22]),
    c(v[23]), c(v[24]), c(v[25]), c(v[26]), c(v[27]), c(v[28]), c(v[29]), c(v[30]), c(v[31]), c(v[32]), c(v[33]),
    c(v[34]), c(v[35]), c(v[36]), c(v[37]), c(v[38]), c(v[39]), c(v[40]), c(v[41]), c(v[42]), c(v[43]), c(v[44]),
    c(v[45]), c(v[46]), c(v[47])
)

object DarkColorTokens {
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
    @JvmField val surfaceContainer = dark.surfaceContainer.bits()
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
        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = c(color).copy(alpha = alpha).bits()
    }
}
