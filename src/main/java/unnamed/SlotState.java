/*
 * Mutable slot fields, plus a helper returning the index next to the visible items: last index + 1
 * forward, or first index - 1 backward.
 */
package unnamed;

public final class SlotState {
   public int position;
   public SlotItem item;
   public boolean active;
   public int offset;
   public float fraction;

   public static int findAdjacentIndex(VisibleItemsInfo info, boolean forward) {
      if (forward) {
         return ((VisibleItem) CollectionsKt.last(info.visibleItems)).index + 1;
      }
      return ((VisibleItem) CollectionsKt.first(info.visibleItems)).index - 1;
   }
}
