/*
 * Each invoke calls the wrapped function once and returns its result unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Creates the layout node a composable emits (ComposeUiNode.Constructor). */
public final class NodeFactory implements Function0 {
    public final Function0 constructor;

    public NodeFactory(Function0 constructor) {
        this.constructor = constructor;
    }

    @Override
    public final Object invoke() {
        return this.constructor.invoke();
    }
}
