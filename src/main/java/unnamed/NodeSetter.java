/*
 * Forwards both arguments to the wrapped setter and returns its result, adding no checks.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** A layout node property setter (ComposeUiNode.SetMeasurePolicy and its siblings) as the update block applies it. */
public final class NodeSetter implements Function2 {
    public final Function2 setter;

    public NodeSetter(Function2 setter) {
        this.setter = setter;
    }

    @Override
    public final Object invoke(Object node, Object value) {
        return this.setter.invoke(node, value);
    }
}
