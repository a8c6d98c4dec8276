/*
 * Views an EntryData's parallel key and value lists as a read-only list of map entries.
 */
package unnamed;

import java.util.AbstractMap;

public final class IndexedEntryList extends IndexedListBase {
    public final EntryListHolder source;

    public IndexedEntryList(EntryListHolder entryListHolder) {
        super();
        this.source = entryListHolder;
    }

    @Override
    public final int size() {
        return this.source.data.values.size();
    }

    @Override
    public final Object get(int index) {
        EntryData data = this.source.data;
        // A new immutable entry is built on each call. Size comes from values, so keys must be at
        // least as long as values.
        return new AbstractMap.SimpleImmutableEntry<>(data.keysSource.keys.get(index), data.values.get(index));
    }
}
