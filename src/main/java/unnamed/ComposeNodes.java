package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeNodes {
    public static final ComposeUiNode.Companion Instance = ComposeUiNode.Companion;

    public static final NodeConstructor constructor = new NodeConstructor(ComposeUiNode.Companion.getConstructor());

    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function1 attachCheck = ComposeNodeFactory.APPLY_KEY_HASH;

    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();

    public static final NodeFactory CONSTRUCTOR = new NodeFactory(ComposeUiNode.Companion.getConstructor());

    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());

    public static final NodeSetter SET_STYLE = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());

    public static final NodeSetter SET_KEY = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());

    public static final NodeAction APPLY_NODE = new NodeAction(ComposeNodeFactory.APPLY_KEY_HASH);

    public static final NodeSetter SET_MODIFIER = new NodeSetter(ComposeUiNode.Companion.getSetModifier());
}
