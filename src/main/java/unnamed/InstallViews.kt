/*
 * Builds the composable pieces of the install and update flow: the slots handed to a material3
 * alert dialog, and the permission rows, sign-in gate and loading card placed inside a column.
 * Each piece is a small class whose private constructor stores an id and up to five untyped
 * values. The public constructors fix the id and the order of those values, and Part() casts them
 * back by id when the piece is composed. Both classes expose a parameterless @Composable lambda as
 * a Function2 or Function3 taking a Composer and a changed mask, so Java callers can pass them
 * where composable content is expected. Palette colours travel as packed Longs and become Colors
 * through color().
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

/**
 * Reuses the Long's bits unchanged as unsigned and wraps them as Compose's packed Color value, so
 * the palette Long must already hold that packed form; no ARGB int conversion happens here.
 */
private fun color(packed: Long) = Color(packed.toULong())

/** A packed colour of 0 leaves the slot to the dialog's default. */

object InstallDialogs {
    /** material3's AlertDialog with the palette's packed colours. */
    @JvmStatic
    @Composable
    fun showDialog(
        onDismiss: () -> Unit,
        confirmButton: @Composable () -> Unit,
        modifier: Modifier?,
        dismissButton: (@Composable () -> Unit)?,
        icon: (@Composable () -> Unit)?,
        title: (@Composable () -> Unit)?,
        text: (@Composable () -> Unit)?,
        shape: Shape?,
        containerColor: Long,
        iconContentColor: Long,
        titleContentColor: Long,
        textContentColor: Long,
        properties: DialogProperties?,
    ) = ComponentBridge.alertDialog(
        onDismiss, confirmButton, modifier, dismissButton, icon, title, text, shape,
        containerColor, iconContentColor, titleContentColor, textContentColor, properties,
    )
}

/**
 * The slots of the install flow's dialogs, by case id: 0 confirm button (label, action), 1 "Not
 * now" (action), 2 icon, 3 title, 4 body, 5 "Skip this version" (services, update), 6 update title,
 * 7 update text with its status (update, status), 8 the update's confirm button.
 */
class InstallDialogPart private constructor(
    private val id: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val working: Boolean,
) : Function2<Composer, Int, Unit> {
    /**
     * Used for ids 0 to 7. Third and fourth stay null and working is false, so only the id 8
     * constructor can show a busy button.
     */
    constructor(id: Int, first: Any?, second: Any?) : this(id, first, second, null, null, false)

    /**
     * Always id 8: context, services, update and the ask-install state fill first to fourth.
     * Working is fixed for this instance, so a new part is needed when the busy state changes.
     */
    constructor(working: Boolean, context: Context, services: AppServices, info: UpdateInfo, askInstall: MutableState<Any?>) :
        this(8, context, services, info, askInstall, working)

    /**
     * Kept as a parameterless composable lambda so invoke can hand it the Composer and changed
     * mask its callers supply.
     */
    private val content: @Composable () -> Unit = { Part() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Part() {
        // Every case casts the untyped values back, so a part built with values in the wrong order
        // for its id throws ClassCastException, either while composing or on tap.
        when (id) {
            // Case 0 keeps the label in first and the action in second, while case 1 keeps its
            // only value, the action, in first.
            0 -> TextButton(onClick = { (second as () -> Any?).invoke() }) { Text(first as String) }
            1 -> TextButton(onClick = { (first as () -> Any?).invoke() }) { Text("Not now") }
            2 -> Icon(first as ImageVector, contentDescription = null)
            3, 4 -> Text(first as String)
            5 -> {
                // This cast runs while composing, not inside the click, so a wrong value fails as
                // soon as the button is shown; the version code itself is read at tap time.
                val info = second as UpdateInfo
                TextButton(onClick = { (first as AppServices).skipVersion(info.versionCode) }) { Text("Skip this version") }
            }
            6 -> Text(if ((first as UpdateInfo).mandatory) "Update required" else "Update available")
            7 -> {
                val info = first as UpdateInfo
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("Version ${info.versionName} is ready to install.")
                    // Blank notes, including whitespace-only ones, add no line, so the body is
                    // then just the version sentence and the status.
                    if (info.notes.isNotBlank()) Text(info.notes, fontSize = 13.sp)
                    // Reading the State's value during composition subscribes this part to it, so
                    // a status change recomposes the body without rebuilding the dialog; the value
                    // must be an UpdateStatus.
                    InstallFlowUi.UpdateStatus((second as State<*>).value as UpdateStatus, currentComposer, 0)
                }
            }
            8 -> {
                val info = third as UpdateInfo
                // A new InstallLambda, with 1 as its last argument, is built on every composition
                // of this part and captured by onClick, so a tap runs with the values this part
                // holds.
                val action = InstallLambda(first as Context, second as AppServices, info, fourth as MutableState<*>, 1)
                // While working is true the button is disabled and reads "Updating...", so this
                // button cannot start a second install.
                TextButton(onClick = { action.invoke() }, enabled = !working) {
                    Text(if (working) "Updating..." else "Update now")
                }
            }
            else -> error("Unknown dialog part $id")
        }
    }
}

/**
 * Column content of the install flow, by case id: 0 one permission row (icon, title, description,
 * and its status or an "Allow" button), 1 the sign-in gate of a page (a spinner while the session
 * loads), 2 the loading card.
 */
class InstallSection private constructor(
    private val id: Int,
    private val colors: AppColors?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val flag: Boolean,
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * Id 0: description goes to first, icon to second, title to third, status to fourth and the
     * Allow action to fifth, and allowed becomes flag.
     */
    constructor(description: String, allowed: Boolean, colors: AppColors, icon: ImageVector, title: String, status: String?, action: () -> Any?) :
        this(0, colors, description, icon, title, status, action, allowed)

    /**
     * Id 1 stores no palette, so this case reads its colours from the theme; flag holds loading
     * and third is the page handed to sign-in.
     */
    constructor(loading: Boolean, services: AppServices, authState: MutableState<*>, destination: ViewScope) :
        this(1, null, services, authState, destination, null, null, loading)

    constructor(colors: AppColors) : this(2, colors, null, null, null, null, null, false)

    private val content: @Composable () -> Unit = { Part() }

    /**
     * The scope argument is ignored, and only bit 0 of the caller's changed mask is forwarded;
     * every other bit is cleared.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed and 1)

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Part() {
        when (id) {
            0 -> {
                // The constructors for ids 0 and 2 take a non-null AppColors, so this !! never
                // throws for them.
                val colors = colors!!
                // The middle Column has weight 1, so it takes the width left after the icon and
                // the trailing status or button; a long description wraps instead of pushing them
                // off the row.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(second as ImageVector, contentDescription = null, modifier = Modifier.size(22.dp), tint = color(colors.accent))
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                        Text(third as String, color = color(colors.text), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                        Text(first as String, color = color(colors.textMuted), fontSize = 12.5.sp)
                    }
                    // When allowed, a null status falls back to "Allowed". When not allowed, the
                    // row shows the Allow button and the status is not displayed.
                    if (flag) {
                        Text((fourth as String?) ?: "Allowed", color = color(colors.success), fontSize = 12.5.sp, fontWeight = FontWeight.SemiBold)
                    } else {
                        TextButton(onClick = { (fifth as () -> Any?).invoke() }) { Text("Allow") }
                    }
                }
            }
            // Case 1 emits its texts and button straight into the caller's column, leaving the
            // spacing to that column's arrangement.
            1 -> {
                if (flag) {
                    // While loading, only a full-width spinner is emitted; the texts and the
                    // sign-in button are left out entirely.
                    InstallFlowUi.LoadingIndicator(Modifier.fillMaxWidth(), currentComposer, 6)
                } else {
                    val services = first as AppServices
                    val destination = third as ViewScope
                    // The theme local must hold an AppColors here, or the cast throws while
                    // composing.
                    val palette = AppTheme.themeShapes.current as AppColors
                    Text("Sign in to continue", color = color(palette.text), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                    Text("This page needs your account. After signing in you come straight back here.", color = color(palette.textMuted), fontSize = 14.sp)
                    // Sends a SignInScope wrapping this page's destination on the navigation
                    // events, so the destination travels with the sign-in request.
                    Button(onClick = { services.navigationEvents.send(SignInScope(destination)) }) { Text("Sign in") }
                }
            }
            2 -> {
                val colors = colors!!
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(Modifier.size(18.dp), color = color(colors.accent), strokeWidth = 2.dp)
                    Text("Loading...", color = color(colors.textMuted), fontSize = 14.sp)
                }
            }
            else -> error("Unknown section $id")
        }
    }
}
