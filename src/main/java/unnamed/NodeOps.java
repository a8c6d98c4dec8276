/*
 * Static handles to ComposeUiNode's constructor and setters for layout emission, both as raw
 * functions and wrapped in NodeFactory, NodeSetter and ResetBlock. Several fields share one source
 * under different names. setProvided is the measure-policy setter, and setLocals and setHash
 * repeat the locals and key-hash setters. SET_LOCALS alone wraps LocalsMap.SET instead of
 * ComposeUiNode's resolved-locals setter. Code that switches between setLocals and SET_LOCALS
 * therefore changes which setter runs.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NodeOps {
    public static final Function0 constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function1 keyHashUpdate = ComposeNodeFactory.APPLY_KEY_HASH;

    public static final Function2 setProvided = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function1 initialize = ComposeNodeFactory.APPLY_KEY_HASH;
    public static final NodeFactory CONSTRUCTOR = new NodeFactory(ComposeUiNode.Companion.getConstructor());
    public static final NodeSetter SET_POLICY = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter SET_LOCALS = new NodeSetter(LocalsMap.SET);
    public static final NodeSetter SET_KEY_HASH = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final ResetBlock APPLY_KEY_HASH = new ResetBlock(ComposeNodeFactory.APPLY_KEY_HASH);
    public static final NodeSetter SET_MODIFIER = new NodeSetter(ComposeUiNode.Companion.getSetModifier());
}
