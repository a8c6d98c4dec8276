/*
 * Packs a 2D velocity into one Long: the float bits of x fill the high 32 bits and those of y the
 * low 32.
 */
package unnamed

import androidx.compose.ui.input.pointer.util.VelocityTracker

object Velocity {
    @JvmStatic
    fun getX(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun getY(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

    @JvmStatic
    fun describe(packed: Long): String = androidx.compose.ui.unit.Velocity(getX(packed), getY(packed)).toString()

    @JvmStatic
    fun calculate(tracker: VelocityTracker, maximum: Long): Long {
        val velocity = tracker.calculateVelocity(androidx.compose.ui.unit.Velocity(getX(maximum), getY(maximum)))
        // y is masked so that its sign extension can't overwrite the high half. For example, x
        // 1.0f and y 0f pack to 0x3F80000000000000.
        return (velocity.x.toRawBits().toLong() shl 32) or (velocity.y.toRawBits().toLong() and 0xffffffffL)
    }
}
