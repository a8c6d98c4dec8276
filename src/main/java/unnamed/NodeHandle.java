/*
 * A handle that looks up a node entry in its owning registry in two steps, key to NodeKey and then
 * NodeKey to entry, and reports whether that entry is enabled.
 */
package unnamed;

public final class NodeHandle {
    public final int kind;
    public final NodeRegistry owner;
    public final Object key;

    public NodeHandle(NodeRegistry owner, Object key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    private final void reset() {
    }

    public NodeEntry resolveNode() {
        NodeRegistry owner = this.owner;
        NodeKey nodeKey = (NodeKey) owner.keys.get(this.key);
        if (nodeKey != null) {
            return (NodeEntry) owner.entries.get(nodeKey);
        }

        return null;
    }

    public final boolean isEnabled() {
        boolean boolResult = true;
        // Kind 0 is always enabled. Any other kind is enabled unless a resolved node has an
        // enablement that reports inactive, so a missing node or a missing enablement counts as
        // enabled.
        switch (this.kind) {
            case 0:
                break;
            case 1:
            default:
                NodeEntry node = this.resolveNode();
                if (node != null) {
                    NodeEnablement enablement = node.enablement;
                    if (enablement != null) {
                        boolResult = enablement.isActive();
                    }
                }
                break;
        }

        return boolResult;
    }
}
