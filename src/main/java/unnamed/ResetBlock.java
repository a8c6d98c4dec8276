/*
 * Passes each node straight to the wrapped block and returns its result unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The block run on a layout node once its composite key hash is set. */
public final class ResetBlock implements Function1 {
    public final Function1 block;

    public ResetBlock(Function1 block) {
        this.block = block;
    }

    @Override
    public final Object invoke(Object node) {
        return this.block.invoke(node);
    }
}
