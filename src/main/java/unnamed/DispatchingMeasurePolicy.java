/*
 * Measure policy whose behaviour depends on kind. Kind 0 pushes the provider's layout direction
 * into the target view and lays out an empty 0 by 0 result. Any other kind splits the children
 * into regular ones and overlay-marked ones. Regular children are measured to fit the bounds list
 * returned by the provider and positioned at each bounds' rounded top-left. Overlays are measured
 * through the target. The result takes the constraints' size, with a placement block carrying both
 * lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DispatchingMeasurePolicy implements LayoutMeasurePolicy {
   public final int kind;
   public final Object target;
   public final Object provider;

   public DispatchingMeasurePolicy(int kind, Object target, Object provider) {
      this.kind = kind;
      this.target = target;
      this.provider = provider;
   }

   @Override
   public final MeasureOutcome measure(LayoutMeasureScope scope, List measurables, long constraints) {
      int kind = this.kind;
      EmptyMap emptyMap = EmptyMap.INSTANCE;

      Object owner = this.target;
      Object scrollScope = this.provider;

      switch (kind) {
         case 0:
            ((ParentLayoutView) owner).setParentLayoutDirection((LayoutDirection) scrollScope);
            return scope.layout(0, 0, emptyMap, PlacementBlocks.EMPTY);
         default:
            {
               // Children without an overlay marker are placed at the provided bounds
               ArrayList regular = new ArrayList<>(measurables.size());
               int count = measurables.size();
               for (int i = 0; i < count; i++) {
                  Object child = measurables.get(i);
                  if (!(((LayoutMeasurable) child).parentData() instanceof OverlayMarker)) {
                     regular.add(child);
                  }
               }

               // The provider is invoked on every measure pass; a null list means no regular child
               // is measured or placed.
               List boundsList = (List) ((Action0) scrollScope).invoke();

               ArrayList placed;
               if (boundsList != null) {
                  placed = new ArrayList<>(boundsList.size());
                  int boundsCount = boundsList.size();
                  for (int i = 0; i < boundsCount; i++) {
                     Bounds bounds = (Bounds) boundsList.get(i);
                     Feature feature;

                     // A null bounds entry skips its child, but the index still advances, so
                     // bounds and regular children are paired by position.
                     if (bounds != null) {
                        float top = bounds.top;
                        float left = bounds.left;
                        // Sizes are floored to whole pixels. For example, left 2.4 and right 13.1
                        // give a width of floor(10.7) = 10.
                        int w = (int) (float) Math.floor(bounds.right - left);
                        int h = (int) (float) Math.floor(bounds.bottom - top);

                        LayoutMeasurable measurable = (LayoutMeasurable) regular.get(i);
                        PlaceableItem placeable = measurable.measure(ConstraintsUtils.create(0, w, 0, h, 5));

                        // Position is rounded, not floored, and packed with x in the high 32 bits
                        // and y in the low 32. Masking keeps a negative y from spilling into x.
                        // For example, left 2.4 and top 5.6 pack x = 2 and y = 6.
                        int x = Math.round(left);
                        long packed = Math.round(top) & 0xffffffffL | (long) x << 32;
                        PackedOffset value = new PackedOffset(packed);
                        feature = new Feature(placeable, value);
                     } else {
                        feature = null;
                     }

                     if (feature != null) {
                        placed.add(feature);
                     }
                  }
               } else {
                  placed = null;
               }

               // Overlay children are collected in a second pass, keeping their original order.
               ArrayList overlays = new ArrayList<>(measurables.size());
               int overlayCount = measurables.size();
               for (int i = 0; i < overlayCount; i++) {
                  Object child = measurables.get(i);
                  if (((LayoutMeasurable) child).parentData() instanceof OverlayMarker) {
                     overlays.add(child);
                  }
               }

               ArrayList measuredOverlays = Objects2.measureAll(overlays, (Action0) owner);

               // The layout size comes from the constraints alone, not from the measured children.
               int width = ConstraintsOps.width(constraints);
               int height = ConstraintsOps.height(constraints);

               return scope.layout(width, height, emptyMap, new PlacementBlock(6, placed, measuredOverlays));
            }
      }
   }
}
