package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object StyleLocal {
    @JvmField
    val KEY: ProvidableCompositionLocal<RippleConfiguration?> = LocalRippleConfiguration
}

object ColorLocal {
    @JvmField
    val KEY: ProvidableCompositionLocal<Color> = LocalContentColor
}

object MapBuilders {
    @JvmStatic
    fun currentValueOf(node: Any, key: ProvidableCompositionLocal<*>): Any? =
        (node as CompositionLocalConsumerModifierNode).currentValueOf(key).let { if (it is Color) ColorMath(it.value.toLong()) else it }

    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

class Style(configuration: RippleConfiguration) {
    @JvmField
    val color: Long = configuration.color.value.toLong()

    companion object {
        @JvmStatic
        fun of(configuration: Any?): Style? = (configuration as RippleConfiguration?)?.let { Style(it) }
    }
}

object Equality {
    @JvmStatic
    fun isSame(unit: Long, other: Long): Boolean = TextUnitType(unit) == TextUnitType(other)

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

object Unspecified {
    @JvmField
    val VALUE: Long = Float.NaN.toRawBits().toLong() and 0xffffffffL
}

object FlowCollector {
    @JvmStatic
    fun of(value: Float, unit: Long): Long =
        TextUnit(value, TextUnitType(unit)).let { unit or (it.value.toRawBits().toLong() and 0xffffffffL) }
}
