/*
 * Adapts a composable body to the three-argument function shape expected by its callers, choosing
 * the body by id. Only id 5 has a body.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** Merged card bodies by case id; 5 is the empty order history, with a way to the shop. */
class ServicesContentLambda(private val services: AppServices, private val id: Int) : Function3<Any?, Composer, Int, Unit> {
    /**
     * The body lambda is created once per instance. The id is checked only when the body composes,
     * so an unknown id fails then with error().
     */
    private val content: @Composable () -> Unit = {
        when (id) {
            5 -> {
                AppComponents.drawSizedText("No orders yet", 18, 0L, currentComposer, 6)
                AppComponents.drawHint("Orders you place in the app or on the website show up here.", 13.5f, null, 0L, currentComposer, 6, 12)
                AppComponents.drawActionButton(
                    "Browse the shop", { services.navigationEvents.send(ShopScope()) }, null, null,
                    null, false, false, false, null, currentComposer, 6, 508
                )
            }
            else -> error("Unknown content $id")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
