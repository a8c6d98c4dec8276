/*
 * Holds an id plus two untyped values and acts as either a two- or a three-argument function. The
 * id picks the case and fixes what first and second must be. Calling a case with the wrong number
 * of arguments, or using an unknown id, throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Merged lambdas by case id. 1 is the body under a member's profile header (a link to their public
 * profile, or a hint while they have no username); 10 measures a lazy layout: [first] is its item
 * content factory, [second] its measure policy.
 */
class ComposableLambda(private val id: Int, private val first: Any?, private val second: Any?) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        // Each call builds a new measure scope around the subcompose scope, then runs the policy's
        // measure inside it with the given constraints.
        10 -> with(second as LazyLayoutMeasurePolicy) {
            LazyLayoutMeasureScopeImpl(first as LazyLayoutItemContentFactory, p1 as SubcomposeMeasureScope).measure(p2 as Constraints)
        }
        else -> error("Unknown lambda $id")
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (id) {
        // The first argument is ignored; the composer and change flags go straight to the
        // parameterless composable body.
        1 -> (profileLinks as (Composer, Int) -> Unit)(p2 as Composer, p3 as Int)
        else -> error("Unknown lambda $id")
    }

    /**
     * The lambda is created with the object, but first and second are cast only when it runs, so
     * an instance for case 10 never casts them to profile types.
     */
    private val profileLinks: @Composable () -> Unit = {
        val profile = first as UserProfile
        val services = second as AppServices
        val username = profile.username
        if (username == null) {
            AppComponents.drawHint("Choose a username to get a public profile.", 12.5f, null, 0L, currentComposer, 6, 12)
        } else {
            AppComponents.drawActionButton(
                "View public profile", { services.navigationEvents.send(UserScope(username)) }, null, ButtonStyle.Outline,
                null, false, false, false, null, currentComposer, 3078, 500
            )
        }
    }
}
