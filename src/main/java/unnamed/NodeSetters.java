/*
 * Static handles to ComposeUiNode's constructor and setters, several wrapped in NodeConstructor,
 * NodeSetter, KeyHashSetter or NodeFactory. The capitalised fields point at the same instances as
 * the lower-case fields above them. Density holds the resolved composition-locals setter.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NodeSetters {
    public static final NodeConstructor constructor = new NodeConstructor(ComposeUiNode.Companion.getConstructor());
    public static final NodeSetter setMeasurePolicy = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final NodeSetter setModifier = new NodeSetter(ComposeUiNode.Companion.getSetModifier());
    public static final Function0 Constructor = constructor;
    public static final Function2 Measure = setMeasurePolicy;
    public static final Function2 Density = setCompositionLocalMap;
    public static final Function2 CompositeKeyHash = setCompositeKeyHash;
    public static final Function2 SetModifier = setModifier;
    /**
     * setLocalMap and setLocals are two separate wrappers around the same resolved-locals setter.
     */
    public static final NodeSetter setLocalMap = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());    public static final NodeSetter setLocals = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());

    public static final NodeSetter setKeyHash = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());

    /**
     * applyKeyHash wraps ComposeNodeFactory's key-hash block rather than a ComposeUiNode setter.
     */
    public static final KeyHashSetter applyKeyHash = new KeyHashSetter(ComposeNodeFactory.APPLY_KEY_HASH);

    public static final NodeFactory factory = new NodeFactory(ComposeUiNode.Companion.getConstructor());
}
