/*
 * Stateless modifier element whose instances all compare equal and share Modifiers.DEFAULT's hash.
 * createNode builds a DefaultModifierNode on DEFAULT_SCOPE holding Modifiers.DEFAULT. updateNode
 * changes nothing when the node already holds that modifier; otherwise it reassigns it and, if the
 * node has a holder whose entry differs from the node's cached entry, copies that entry and calls
 * refresh.
 */
package unnamed;

final class DefaultModifierElement extends ModifierElement {
    public DefaultModifierElement() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultModifierElement)) {
            return false;
        }
        return true;
    }

    @Override
    public final AbstractAction createNode() {
        Modifier modifier = Modifiers.DEFAULT;
        Scope scope = BordersKt.DEFAULT_SCOPE;
        DefaultModifierNode node = new DefaultModifierNode(scope);
        node.modifier = modifier;
        return node;
    }

    @Override
    public final void updateNode(AbstractAction axis) {
        DefaultModifierNode node = (DefaultModifierNode) axis;
        Modifier modifier = Modifiers.DEFAULT;
        if (node.modifier == modifier) {
            return;
        }
        node.modifier = modifier;
        ViewStateHolder holder = node.holder;
        if (holder != null) {
            KeyedEntry entry = holder.entry;
            if (!ObjectsUtil.equal(entry, node.entry)) {
                node.entry = entry;
                node.refresh();
            }
        }
    }

    @Override
    public final int hashCode() {
        return Modifiers.DEFAULT.hashCode();
    }
}
