/*
 * Equality checks the type as well, so a RowPolicy never equals a RowMeasurePolicy that wraps the
 * same policy.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A row's measure policy (Compose's rowMeasurePolicy), equal to another wrapping the same policy. */
class RowPolicy(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is RowPolicy && other.policy == policy
    override fun hashCode(): Int = policy.hashCode()
}
