/*
 * Snapshots the current entry of a MapIterator as a Map.Entry whose setValue writes through to the
 * iterator's store. The write is refused with ConcurrentModificationException when the store's
 * modification count differs from the iterator's expected count.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapIteratorEntry implements Map.Entry, EntryMarker {
    public final MapIterator iterator;
    public final Object key;
    public Object value;

    public MapIteratorEntry(MapIterator iterator) {
        this.iterator = iterator;
        
        // Key and value are read from iterator.entry once, here; the getClass calls throw
        // NullPointerException when there is no current entry.
        Object key = iterator.entry;
        key.getClass();
        this.key = ((Map.Entry) key).getKey();
        
        key = iterator.entry;
        key.getClass();
        value = ((Map.Entry) key).getValue();
    }


    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    
    @Override
    public final Object setValue(Object newValue) {
        MapIterator owner = this.iterator;
        if (owner.store.getHeader().modCount != owner.expectedModCount) {
            throw new ConcurrentModificationException();
        } else {
            Object previous = value;
            owner.store.put(key, newValue);
            value = newValue;
            return previous;
        }
    }
}
