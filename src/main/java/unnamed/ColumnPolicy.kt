/*
 * Like ColumnMeasurePolicy, it forwards all measuring to the wrapped policy and compares by it,
 * but it is never equal to a ColumnMeasurePolicy.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A column's measure policy (Compose's columnMeasurePolicy), equal to another wrapping the same policy. */
class ColumnPolicy(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is ColumnPolicy && other.policy == policy
    override fun hashCode(): Int = policy.hashCode()
}
