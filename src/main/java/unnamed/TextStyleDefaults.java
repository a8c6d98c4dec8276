/*
 * Persistent map from StateConverter keys to StateValue values, stored in a CompactNode trie;
 * withEntry returns a new map and leaves this one unchanged. Each lookup first checks the key's
 * type, so a key of any other type gives false, null or the caller's default without touching the
 * trie.
 */
package unnamed;

public final class TextStyleDefaults extends AbstractPersistentMap implements PersistentMapApi {
    /**
     * Shared empty map of size 0.
     */
    public static final TextStyleDefaults EMPTY = new TextStyleDefaults(CompactNode.EMPTY, 0);

    public TextStyleDefaults(CompactNode node, int size) {
        super(node, size);
    }

    @Override
    public final PersistentMap entries() {
        EntryIterator entryIterator = new EntryIterator(this);
        entryIterator.source = this;
        return entryIterator;
    }

    @Override
    public final PersistentMap keys() {
        EntryIterator entryIterator = new EntryIterator(this);
        entryIterator.source = this;
        return entryIterator;
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof StateConverter)) {
            return false;
        }
        return super.containsKey((StateConverter) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof StateValue)) {
            return false;
        }
        return super.containsValue((StateValue) obj);
    }

    public final TextStyleDefaults withEntry(StateConverter key, StateValue value) {
        int hashCode = key.hashCode();
        TextStyleDefaults textStyleDefaults;
        // A null result from node.put means this same map is returned. Otherwise a new map takes
        // the returned node and count plus queue.sizeDelta, so 3 entries with a delta of 1 become
        // 4.
        TimeoutQueue queue = node.put(hashCode, 0, key, value);
        TextStyleDefaults textStyleDefaults2 = this;
        if (queue == null) {
            textStyleDefaults = textStyleDefaults2;
        } else {
            textStyleDefaults = new TextStyleDefaults((CompactNode) queue.node,
                    textStyleDefaults2.count + queue.sizeDelta);
        }
        return textStyleDefaults;
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof StateConverter)) {
            return null;
        }
        return (StateValue) super.get((StateConverter) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof StateConverter)) {
            return obj2;
        }
        return (StateValue) super.getOrDefault((StateConverter) obj,
                (StateValue) obj2);
    }
}
