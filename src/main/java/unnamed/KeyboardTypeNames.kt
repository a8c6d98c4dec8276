/*
 * Turns a keyboard type's raw int back into a readable name, searching the ten known types.
 */
package unnamed

import androidx.compose.ui.text.input.KeyboardType

object KeyboardTypeNames {
    private val types = listOf(
        KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
        KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
    )

    @JvmStatic
    fun nameOf(type: Int): String = types.firstOrNull { it.hashCode() == type }?.toString() ?: "Invalid"
}
