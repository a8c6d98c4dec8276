/*
 * Exposes the keys of a MapStorage as a serializable Set. Size, membership, insertion, removal and
 * clearing all go to the map. The bulk mutators first call checkMutable, then reuse BaseSet's
 * loops. EMPTY shares MapStorage.EMPTY.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapBackedSet extends BaseSet implements Serializable {
   public static final MapBackedSet EMPTY = new MapBackedSet(MapStorage.EMPTY);
   public final MapStorage map;

   public MapBackedSet() {
      this(new MapStorage());
   }

   @Override
   public final int size() {
      return this.map.size;
   }

   @Override
   public final boolean add(Object element) {
      // Reports a change only when insert returns a non-negative value.
      return this.map.insert(element) >= 0;
   }

   @Override
   public final boolean addAll(Collection elements) {
      // checkMutable runs before the inherited loop, so it is applied even when the argument
      // collection is empty and the loop would never touch the map.
      this.map.checkMutable();
      return super.addAll(elements);
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(Object element) {
      return this.map.containsKey(element);
   }

   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return new MapStorageIterator(this.map, 1);
   }

   @Override
   public final boolean remove(Object element) {
      MapStorage storage = this.map;
      storage.checkMutable();
      // A negative index means the element is absent, and nothing is removed.
      int index = storage.indexOf(element);
      if (index < 0) {
         return false;
      }
      storage.removeAt(index);
      return true;
   }

   @Override
   public final boolean removeAll(Collection elements) {
      this.map.checkMutable();
      return super.removeAll(elements);
   }

   @Override
   public final boolean retainAll(Collection elements) {
      this.map.checkMutable();
      return super.retainAll(elements);
   }

   /**
    * The super call with 0 only initialises BaseSet. All state lives in the given map, which the
    * set uses directly rather than copying.
    */
   public MapBackedSet(MapStorage map) {
      super(0);
      this.map = map;
   }
}
