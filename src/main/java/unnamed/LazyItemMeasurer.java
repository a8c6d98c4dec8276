/*
 * Measures lazy-list items on demand. For an index it reads the item's key and content type,
 * measures that item's placeables once and caches them by index. It then wraps them in a
 * MeasuredItem with spacing, padding, alignment, layout direction and flags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LazyItemMeasurer {
    public final MeasureContext measureScope;
    public final int itemCount;
    public final int spacing;
    public final Alignment horizontalAlignment;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final long maxSize;
    public final ValueHolder state;
    public final PlaceablesCache placeablesCache;
    public final ItemProvider itemProvider;
    public final MeasureContext placeablesProvider;
    public final long constraints;

    public LazyItemMeasurer(long containerConstraints, ItemProvider itemProvider, MeasureContext measureScope, int itemCount, int spacing, Alignment horizontalAlignment, int beforeContentPadding, int afterContentPadding, long maxSize, ValueHolder state) {
        this.measureScope = measureScope;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.horizontalAlignment = horizontalAlignment;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.maxSize = maxSize;
        this.state = state;
        PlaceablesCache empty = Defaults2.EMPTY;
        this.placeablesCache = new PlaceablesCache();
        this.itemProvider = itemProvider;
        this.placeablesProvider = measureScope;
        // Minimum 0 and a maximum taken from containerConstraints on one axis, and 0 up to
        // Integer.MAX_VALUE on the other, so items are unbounded along the list.
        this.constraints = ConstraintsUtil.create(0, SizeUtils.unpack(containerConstraints), 0, Integer.MAX_VALUE, 5);
    }

    public final MeasuredItem measureItem(long childConstraints, int index) {
        ItemProvider itemProvider = this.itemProvider;
        Object key = itemProvider.getKey(index);
        Object contentType = itemProvider.getContentType(index);
        PlaceablesCache cache = this.placeablesCache;
        // Cached placeables are reused without remeasuring, so childConstraints only matter on the
        // first call for an index. A later call with different constraints still gets the old
        // measurements.
        List placeables = (List) cache.get(index);
        if (placeables == null) {
            List items = this.placeablesProvider.getPlaceables(index);
            int size = items.size();
            ArrayList measured = new ArrayList(size);
            for (int i = 0; i < size; ++i) {
                measured.add(((PlaceableItem) items.get(i)).measure(childConstraints));
            }

            cache.put(index, measured);
            placeables = measured;
        }

        // The last item gets no trailing spacing. With itemCount 5 and spacing 8, items 0 to 3 get
        // 8 and item 4 gets 0.
        int spacing = index != this.itemCount - 1 ? this.spacing : 0;

        LayoutDirection layoutDirection = this.measureScope.layout.getLayoutDirection();
        LayoutFlags flags = this.state.flags;
        int beforeContentPadding = this.beforeContentPadding;
        int afterContentPadding = this.afterContentPadding;
        long maxSize = this.maxSize;
        return new MeasuredItem(index, placeables, this.horizontalAlignment, layoutDirection, beforeContentPadding, afterContentPadding, spacing, maxSize, key, contentType, flags, childConstraints);
    }
}
