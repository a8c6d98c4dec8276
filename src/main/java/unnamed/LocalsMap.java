/*
 * Wraps a CompositionLocalMap so layout nodes can receive composition locals through SET. SET
 * unwraps a LocalsMap, or casts any other value to CompositionLocalMap, before calling
 * ComposeUiNode's resolved-locals setter. Any other type fails with ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/** The composition locals a layout node is given, as UiComposer.currentLocals reads them. */
public final class LocalsMap {
    /** Sets a node's locals from a LocalsMap or a CompositionLocalMap. */
    public static final Function2 SET = (node, value) -> ((Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals()).invoke(node, value instanceof LocalsMap ? ((LocalsMap) value).map : (CompositionLocalMap) value);

    public final CompositionLocalMap map;

    public LocalsMap(CompositionLocalMap map) {
        this.map = map;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hash follow the wrapped map, so two wrappers around equal maps compare
        // equal; a bare CompositionLocalMap never equals a wrapper.
        return other instanceof LocalsMap && ((LocalsMap) other).map.equals(this.map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }
}
