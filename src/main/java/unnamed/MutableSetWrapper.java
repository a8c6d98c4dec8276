/*
 * Adapts a HashSetStorage to the Java Set interface. The set and mutableSet fields hold the same
 * instance: reads go through set and writes through mutableSet. addAll and removeAll inline the
 * storage's work. addAll inserts elements and links them in insertion order. removeAll runs an
 * open-addressing probe over groups of eight control bytes before removing by slot. Both return
 * whether the size changed.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MutableSetWrapper implements KotlinSet, Set, KotlinSetMarker {
   public final HashSetStorage set;
   public final HashSetStorage mutableSet;

   public MutableSetWrapper(HashSetStorage set) {
      this.set = set;
      this.mutableSet = set;
   }

   @Override
   public final boolean add(Object element) {
      return this.mutableSet.add(element);
   }

   @Override
   public final boolean addAll(Collection elements) {
      HashSetStorage target = this.mutableSet;
      int previousSize = target.size;
      for (Object element : elements) {
         // Each element gets its slot from findInsertSlot and is then written and appended to the
         // insertion-order chain. The result rests on the size changing over the loop.
         int slot = target.findInsertSlot(element);
         target.elements[slot] = element;
         // append the slot to the insertion-order links
         long[] links = target.links;
         int tail = target.tail;
         // Each link packs the previous slot in bits 0 to 30 and the next slot in bits 31 to 61.
         // Integer.MAX_VALUE means none. The new slot points back to the old tail and has no next.
         links[slot] = tail & 0x7fffffffL | 0x3fffffff80000000L;
         if (tail != Integer.MAX_VALUE) {
            // Rewrites only the old tail's next field to the new slot, keeping its previous field
            // and its top two bits.
            links[tail] = (slot & 0x7fffffffL) << 31 | links[tail] & 0xc00000007fffffffL;
         }
         target.tail = slot;
         // The first element appended to an empty chain also becomes the head.
         if (target.head == Integer.MAX_VALUE) {
            target.head = slot;
         }
      }
      return previousSize != target.size;
   }

   @Override
   public final void clear() {
      this.mutableSet.clear();
   }

   @Override
   public final boolean contains(Object element) {
      return this.set.contains(element);
   }

   @Override
   public final boolean containsAll(Collection elements) {
      for (Object element : elements) {
         if (!this.set.contains(element)) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Only another MutableSetWrapper of exactly this class can be equal. The underlying
         // storages are then compared.
         return other != null && MutableSetWrapper.class == other.getClass() ? SharedUtils.equal(this.set, ((MutableSetWrapper)other).set) : false;
      }
   }

   @Override
   public final int hashCode() {
      return this.set.hashCode();
   }

   @Override
   public final boolean isEmpty() {
      return this.set.size == 0;
   }

   @Override
   public final Iterator iterator() {
      return new SetWrapperIterator(this);
   }

   @Override
   public final boolean remove(Object element) {
      return this.mutableSet.remove(element);
   }

   @Override
   public final boolean removeAll(Collection elements) {
      HashSetStorage target = this.mutableSet;
      int previousSize = target.size;
      Iterator iterator = elements.iterator();
      nextElement:
      while (true) {
         boolean hasNext = iterator.hasNext();
         int probeOffset = 0;
         if (!hasNext) {
            break;
         }
         Object element = iterator.next();
         // Hashes the element, with null hashing to 0. The low 7 bits of the spread value become
         // the tag, and the remaining bits, masked, choose the first group.
         int hash = (element != null ? element.hashCode() : 0) * -862048943;
         int spread = hash ^ hash << 16;
         int tag = spread & 0x7f;
         int mask = target.mask;
         int groupStart = spread >>> 7 & mask;
         // probe groups of eight control bytes until the element or an empty slot is found
         while (true) {
            long[] control = target.controlBytes;
            int word = groupStart >> 3;
            // A group of eight control bytes can straddle two longs. When shift is 0, a Java shift
            // by 64 would leave the value unchanged, so the mask -(long)shift >> 63 zeroes the
            // second word.
            int shift = (groupStart & 7) << 3;
            long low = control[word] >>> shift;
            long group = control[word + 1] << 64 - shift & -(long)shift >> 63 | low;
            long matchBits = tag * 72340172838076673L ^ group;
            // XOR with the tag repeated in every byte turns each matching byte into zero, and this
            // expression flags zero bytes in their high bits. A flag can be a false hit, so each
            // candidate is confirmed with equal before removal.
            long candidates = ~matchBits & matchBits - 72340172838076673L & 0x8080808080808080L;
            while (true) {
               int slot;
               if (candidates != 0L) {
                  slot = (Long.numberOfTrailingZeros(candidates) >> 3) + groupStart & mask;
                  if (!SharedUtils.equal(target.elements[slot], element)) {
                     // Clears the lowest flagged byte and tries the next candidate in the same
                     // group.
                     candidates &= candidates - 1L;
                     continue;
                  }
               } else {
                  // With no candidate left and no stop byte in the group, probing moves on. The
                  // offsets grow by 8, 16, 24 and so on, so successive group starts lie 8, 24 and
                  // 48 slots past the first.
                  if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                     probeOffset += 8;
                     groupStart = groupStart + probeOffset & mask;
                     break;
                  }
                  // A stop byte with no match means the element is absent, and slot -1 skips the
                  // removal.
                  slot = -1;
               }
               if (slot >= 0) {
                  target.removeAt(slot);
               }
               continue nextElement;
            }
         }
      }
      return previousSize != target.size;
   }

   @Override
   public final boolean retainAll(Collection elements) {
      return this.mutableSet.retainAll(elements);
   }

   @Override
   public final int size() {
      return this.set.size;
   }

   @Override
   public final Object[] toArray(Object[] array) {
      return Modifiers.toArrayOf(this, array);
   }

   @Override
   public final String toString() {
      return this.set.toString();
   }

   @Override
   public final Object[] toArray() {
      return Modifiers.toArray(this);
   }
}
