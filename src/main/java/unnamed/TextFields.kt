/*
 * Builds text fields for Java callers. It picks keyboard options from a number, and wraps
 * BasicTextField with fallbacks for null arguments and line limits. It also draws a rounded input
 * box with a placeholder and forwards plain text to TextViews. textField takes its decorationBox
 * from the caller, and decoration draws a box of that kind, taking the inner field last and
 * drawing it over the placeholder.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

object TextFields {
    /**
     * The types keyboardOptions searches. Order does not matter, since a type is found by its
     * hashCode, which for this value class is its own int: for example, type 6 picks Email.
     */
    private val keyboardTypes = listOf(
        KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
        KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
    )

    /** Keyboard options of the keyboard type numbered [type] (1 text ... 7 password ... 9 decimal); the rest keep their defaults. */
    @JvmStatic
    fun keyboardOptions(type: Int, defaults: Int): KeyboardOptions =
        KeyboardOptions(keyboardType = keyboardTypes.firstOrNull { it.hashCode() == type } ?: KeyboardType.Text)

    /**
     * Forwards to BasicTextField with fallbacks. A null keyboardActions becomes Default and a null
     * onTextLayout a no-op. singleLine forces maxLines to 1 whatever was passed, and a minLines
     * below 1 is raised to 1, so 0 becomes 1.
     */
    @JvmStatic
    @Composable
    fun textField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, textStyle: TextStyle,
        keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions?, singleLine: Boolean, minLines: Int, maxLines: Int,
        visualTransformation: VisualTransformation, onTextLayout: ((TextLayoutResult) -> Unit)?, cursorBrush: Brush,
        decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit
    ) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions ?: KeyboardActions.Default,
            singleLine = singleLine,
            maxLines = if (singleLine) 1 else maxLines,
            minLines = minLines.coerceAtLeast(1),
            visualTransformation = visualTransformation,
            onTextLayout = onTextLayout ?: {},
            cursorBrush = cursorBrush,
            decorationBox = decorationBox
        )
    }

    /** The field's rounded input box, taller when [large]: the placeholder in muted text while [value] is empty, under the text itself. */
    @JvmStatic
    @Composable
    fun decoration(large: Boolean, colors: AppColors, value: String, placeholder: String, style: TextStyle, innerTextField: @Composable () -> Unit) {
        // A 10dp corner radius, shared by the clip, the fill and the border.
        val shape = RoundedCornerShape(10.dp)
        // inputBorder is a packed color Long; toULong reinterprets its bits as a Color without
        // conversion.
        val border = Color(colors.inputBorder.toULong())
        Box(
            Modifier.fillMaxWidth()
                .defaultMinSize(minHeight = if (large) 56.dp else 44.dp)
                .clip(shape)
                .background(border.copy(alpha = 0.22f), shape)
                .border(1.dp, border, shape)
                .padding(horizontal = 12.dp, vertical = if (large) 12.dp else 10.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // The placeholder shows only while the value is empty and there is placeholder text.
            // It is drawn before innerTextField, so the field sits over it in the box.
            if (value.isEmpty() && placeholder.isNotEmpty()) {
                Text(placeholder, style = style.copy(color = Color(colors.textMuted.toULong())))
            }
            // Drawn whether or not the placeholder shows.
            innerTextField()
        }
    }

    /**
     * Forwards all arguments unchanged to TextViews.text; modifier and textAlign may be null here.
     */
    @JvmStatic
    fun basicText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextViews.text(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
}
