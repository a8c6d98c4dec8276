/*
 * Holds two fixed flags saying whether scrolling toward the start and toward the end is possible.
 */
package unnamed;

public final class ScrollFlags {
   public final boolean canScrollStart;
   public final boolean canScrollEnd;

   public ScrollFlags(boolean canScrollStart, boolean canScrollEnd) {
      this.canScrollStart = canScrollStart;
      this.canScrollEnd = canScrollEnd;
   }
}
