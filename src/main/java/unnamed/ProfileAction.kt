package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** Card bodies of the sign-in sheet by case id; 0 is the way to create an account, then on to [next]. */
class ProfileAction(private val services: AppServices, private val next: ViewScope?, private val id: Int) : Function3<Any?, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        when (id) {
            0 -> {
                AppComponents.drawSizedText("New here?", 18, 0L, currentComposer, 6)
                AppComponents.drawHint("Create an account with your email to order, book and pay from the app.", 13.5f, null, 0L, currentComposer, 6, 12)
                AppComponents.drawActionButton(
                    "Create an account", { services.navigationEvents.send(SignUpScope(next ?: AccountScope.INSTANCE)) }, null,
                    ButtonStyle.Outline, null, false, false, false, null, currentComposer, 6, 500
                )
            }
            else -> error("Unknown content $id")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
