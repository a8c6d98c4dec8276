/*
 * Gives Java callers modifier and semantics helpers that take sizes as plain floats read as dp and
 * default masks as ints. Each helper extends a given Modifier or starts from the empty one. Mask
 * bits choose which arguments are dropped in favour of the library default. The clickable helpers
 * map their role argument through roleOf, which accepts either a Role or a SemanticsLambda.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Listener {
    /**
     * One shared fill-max-size modifier, built once when the object is first used.
     */
    @JvmField
    val fillMaxSize: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** The material "Outlined.DeleteOutline" icon, built on first use. */
    @JvmField var deleteOutlineIcon: ImageVector? = null

    /**
     * Same as the width above, but starts a new chain from the empty Modifier instead of extending
     * one.
     */
    @JvmStatic
    fun width(width: Float): Modifier = Modifier.width(width.dp)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /**
     * Gives the same result as size above; both set width and height to one dp value.
     */
    @JvmStatic
    fun sized(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /**
     * The fraction is taken of the incoming maximum width: 1 fills it, 0.5 takes half.
     */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** [Modifier.defaultMinSize]; bit 0 of [defaults] leaves the minimum width unspecified. */
    @JvmStatic
    fun heightIn(modifier: Modifier, minWidth: Float, minHeight: Float, defaults: Int): Modifier =
        modifier.defaultMinSize(if (defaults and 1 != 0) Dp.Unspecified else minWidth.dp, minHeight.dp)

    /** [Modifier.clickable]; bits 0 to 2 of [defaults] leave enabled, the click label and the role at their defaults. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(
            enabled = if (defaults and 1 != 0) true else enabled,
            onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
            role = if (defaults and 4 != 0) null else roleOf(role),
            onClick = onClick
        )

    /** [Modifier.clickable] with its own interaction source and indication; bits 2 to 4 of [defaults] as in [clickable]. */
    @JvmStatic
    fun clickableWithSource(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        role: Any?, onClick: () -> Unit, defaults: Int
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = if (defaults and 4 != 0) true else enabled,
        role = if (defaults and 16 != 0) null else roleOf(role),
        onClick = onClick
    )

    /**
     * A Role passes through unchanged. A SemanticsLambda is mapped by its id: 0 Button through 5
     * Image, and any other id, such as 9, DropdownList. Anything else, including null, gives no
     * role.
     */
    private fun roleOf(role: Any?): Role? = when (role) {
        is Role -> role
        is SemanticsLambda -> when (role.id) {
            0 -> Role.Button
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            5 -> Role.Image
            else -> Role.DropdownList
        }
        else -> null
    }

    /**
     * Bit 0 of defaults forces the full width, so defaults 1 with fraction 0.5 still gives 1f.
     */
    @JvmStatic
    fun fillMaxWidth(defaults: Int, fraction: Float): Modifier = Modifier.fillMaxWidth(if (defaults and 1 != 0) 1f else fraction)

    /** A text field's root: the field's box with the selection manager's context menu around [content]. */
    @Composable
    @JvmStatic
    fun bind(modifier: Modifier, manager: Any, content: @Composable () -> Unit) = TextFieldRoot(modifier, manager, content)

    /**
     * With enabled false, user drags no longer scroll, while the position stays in state.
     */
    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = modifier.verticalScroll(state, enabled)

    /**
     * Built separately from fillMaxSize above, with the same settings.
     */
    @JvmField
    val FILL_MAX_SIZE: Modifier = Modifier.fillMaxSize()

    /**
     * Applies the same dp padding to all four sides.
     */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun size(size: Float): Modifier = Modifier.size(size.dp)
}
