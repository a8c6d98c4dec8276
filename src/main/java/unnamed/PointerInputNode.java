/*
 * On attach and on each pointer event, visits nodes under the pointer-input traversal key, passing
 * a fresh Callback.
 */
package unnamed;

public final class PointerInputNode extends AbstractAction implements ActionCallback {

    public Callback callbacks;

    @Override
    public void onAttach() {
        NodeTraversal.visit(this, TraversalKeys.POINTER_INPUT, new Callback(13));
    }

    @Override
    public void onPointerEvent(PointerEvent event) {
        NodeTraversal.visit(this, TraversalKeys.POINTER_INPUT, new Callback(12));
        // callbacks must be set before events arrive; a null field throws NullPointerException
        // here.
        callbacks.getClass();
    }
}
