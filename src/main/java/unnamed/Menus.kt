/*
 * Wraps the material3 dropdown menu and its items behind plain parameter types, so callers can
 * pass untyped lambdas and packed colour longs. dropdownMenu takes its content as an untyped
 * three-argument function and casts it back to a composable column-scope lambda. dropdownItem
 * turns a packed colour into a Color for its text.
 */
@file:JvmName("Menus")

package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A material3 [DropdownMenu]; the offset, scroll state, properties, shape, colour and elevation keep their defaults. */
@Composable
fun dropdownMenu(
    expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier?, offset: Long, scrollState: Any?,
    properties: Any?, shape: Any?, containerColor: Long, tonalElevation: Float, content: Function3<*, *, *, *>
) {
    // A null modifier falls back to the empty Modifier.
    DropdownMenu(expanded, onDismissRequest, modifier ?: Modifier, content = uncheckedCast<@Composable ColumnScope.() -> Unit>(content))
}

/** A composable lambda object as a composable function type; an `as` cast would check the arity and fail on it. */
@Suppress("UNCHECKED_CAST")
fun <T> uncheckedCast(value: Any): T = value as T

/** One menu row with [label] in the packed [color]. */
@Composable
fun dropdownItem(label: String, color: Long, onClick: () -> Unit) {
    // The Long holds the colour's packed bits, and toULong reinterprets them without change, so a
    // negative Long is still a valid colour.
    DropdownMenuItem(text = { Text(label, color = Color(color.toULong())) }, onClick = onClick)
}
