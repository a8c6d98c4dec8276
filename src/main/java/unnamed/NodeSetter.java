package unnamed;

import kotlin.jvm.functions.Function2;

public final class NodeSetter implements Function2 {
    public final Function2 block;

    public NodeSetter(Function2 block) {
        this.block = block;
    }

    @Override
    public final Object invoke(Object node, Object value) {
        return this.block.invoke(node, value);
    }
}
