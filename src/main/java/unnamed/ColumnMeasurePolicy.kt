/*
 * Sends every MeasurePolicy call to the wrapped policy. Equality and hash follow that policy, so
 * two wrappers of one policy act as one key.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A column's measure policy (Compose's columnMeasurePolicy), equal to another wrapping the same policy. */
class ColumnMeasurePolicy(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy {
    /**
     * Only another ColumnMeasurePolicy can match; a ColumnPolicy around the same policy does not.
     */
    override fun equals(other: Any?): Boolean = other is ColumnMeasurePolicy && other.policy == policy

    override fun hashCode(): Int = policy.hashCode()
}
