/*
 * Walks the keys of a PersistentMap along a stack of MapNode cursors, one per trie level,
 * inherited from BaseHashIterator. next() fails fast when the map's modCount no longer matches the
 * snapshot taken at construction. remove() deletes the last returned key through the map's mutable
 * view. Because that can reshape the trie, it rebuilds the cursor path from the new root via
 * insertAt and then resyncs the snapshot.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public class MapKeyIterator extends BaseHashIterator {
    public Object currentKey;
    public boolean canRemove = false;
    public final PersistentMap map;
    public int expectedModCount;

    public MapKeyIterator(PersistentMap persistentMap, MapNode[] path) {
        super(persistentMap.root, path);
        this.map = persistentMap;
        this.expectedModCount = persistentMap.modCount;
    }

    // Rebuilds the iteration path so that it points at the given key again.
    public final void insertAt(int hash, CompactNode node, Object key, int level) {
        // Each level consumes 5 hash bits, so levels 0 to 6 (shift 0 to 30) index by hash segment;
        // level 7 gives shift 35 and falls through to the linear collision scan below.
        int shift = level * 5;
        MapNode[] path = this.path;
        if (shift <= 30) {
            int bit = 1 << AnimationRunner.indexSegment(hash, shift);
            if (node.hasEntryAt(bit)) {
                // The cursor length is bitCount(dataMap) * 2 because each entry takes a key slot
                // and a value slot; three entries give a length of 6.
                path[level].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, node.entryKeyIndex(bit));
                this.pathIndex = level;
                return;
            } else {
                int nodeIndex = node.nodeIndex(bit);
                path[level].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, nodeIndex);
                // The key lives in a child node, so this level's cursor points at that child and
                // the search continues one level deeper.
                insertAt(hash, node.nodeAtIndex(nodeIndex), key, level + 1);
                return;
            }
        }
        MapNode mapNode = path[level];
        Object[] buffer = node.buffer;
        int length = buffer.length;
        mapNode.reset(buffer, length, 0);
        // Past the deepest level the keys are scanned linearly, two slots per entry.
        while (true) {
            MapNode current = path[level];
            if (ObjectsUtil.areEqual(current.buffer[current.index], key)) {
                this.pathIndex = level;
                return;
            } else {
                path[level].index += 2;
            }
        }
    }

    @Override
    public final Object next() {
        // Checked before anything else, so a map changed other than through this iterator throws
        // even when no elements remain.
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!this.hasNext) {
            CollectionErrors.noSuchElement();
            return null;
        }
        MapNode mapNode = this.path[this.pathIndex];
        this.currentKey = mapNode.buffer[mapNode.index];
        // Only a successful next() re-arms remove(); remove() clears this flag again, so two
        // removes in a row throw IllegalStateException.
        this.canRemove = true;
        return super.next();
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        boolean hasNext = this.hasNext;
        PersistentMap persistentMap = this.map;
        if (hasNext) {
            if (!hasNext) {
                CollectionErrors.noSuchElement();
                return;
            }
            MapNode mapNode = this.path[this.pathIndex];
            // The following key is read before the removal, because removing can rebuild nodes and
            // leave the current cursors pointing at stale buffers.
            Object nextKey = mapNode.buffer[mapNode.index];
            Object removedKey = this.currentKey;
            MapBuilders.asMutableMap(persistentMap).remove(removedKey);
            // The path is rebuilt from the updated root using the following key's hash, with null
            // hashed as 0, so iteration resumes exactly at that key.
            insertAt(nextKey != null ? nextKey.hashCode() : 0, persistentMap.root, nextKey, 0);
        } else {
            Object removedKey = this.currentKey;
            MapBuilders.asMutableMap(persistentMap).remove(removedKey);
        }
        this.currentKey = null;
        this.canRemove = false;
        // Adopting the map's new modCount keeps this iterator's own removal from tripping the
        // check in next().
        this.expectedModCount = persistentMap.modCount;
    }
}
