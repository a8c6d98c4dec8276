/*
 * Modifier element keyed by the identity of elementType: equals compares that reference, and
 * hashCode uses its hash, so equal elements hash alike. createNode and updateNode both write
 * elementType and the same fixed flags value into the KeyedNode, so an update overwrites any flags
 * changed on the node since.
 */
package unnamed;

final class TypeKeyedElement extends ModifierElement {
    public final OnValueChange elementType;

    public TypeKeyedElement(OnValueChange elementType) {
        this.elementType = elementType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeKeyedElement)) {
            return false;
        }
        return this.elementType == ((TypeKeyedElement) obj).elementType;
    }

    @Override
    public final AbstractAction createNode() {
        KeyedNode keyedNode = new KeyedNode();
        keyedNode.type = this.elementType;
        keyedNode.flags = -9223372034707292160L;
        return keyedNode;
    }

    @Override
    public final void updateNode(AbstractAction abstractAction) {
        KeyedNode keyedNode = (KeyedNode) abstractAction;
        keyedNode.type = this.elementType;
        keyedNode.flags = -9223372034707292160L;
    }

    @Override
    public final int hashCode() {
        return this.elementType.hashCode();
    }
}
