/*
 * Maps an int config code to an android.graphics.Bitmap.Config.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Build

object BitmapConfigs {
    /** Maps an ImageBitmapConfig value (Argb8888 0, Alpha8 1, Rgb565 2, F16 3, Gpu 4) to the platform config. */
    @JvmStatic
    fun configFor(config: Int): Bitmap.Config = when (config) {
        1 -> Bitmap.Config.ALPHA_8
        2 -> Bitmap.Config.RGB_565
        3 -> Bitmap.Config.RGBA_F16
        // HARDWARE exists only from API 26, so older devices get ARGB_8888 for code 4; unknown
        // codes also fall back to ARGB_8888.
        4 -> if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888
        else -> Bitmap.Config.ARGB_8888
    }
}
