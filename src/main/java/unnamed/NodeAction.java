/*
 * Function1 that forwards its single argument to the wrapped block and returns the block's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class NodeAction implements Function1 {
    public final Function1 block;

    public NodeAction(Function1 block) {
        this.block = block;
    }

    @Override
    public final Object invoke(Object node) {
        return this.block.invoke(node);
    }
}
