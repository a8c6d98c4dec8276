/*
 * Value key for a text layout request: label, start and end points, brush, color, line limit and
 * soft-wrap flag. equals and hashCode cover those fields but not id, so keys built from equal
 * inputs match even though each instance gets its own sequence number.
 */
package unnamed;

public final class LayoutCacheKey {
    public static int instanceCount = 0;
    public static final LockObject idLock = new LockObject(16);
    public final String label;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final TextBrush brush;
    public final long color;
    public final int maxLines;
    public final boolean softWrap;
    public final int id;

    public LayoutCacheKey(String str, float f, float f2, float f3, float f4, TextBrush textBrush, long j, int i, boolean z) {
        int nextId;
        // The shared lock keeps concurrent constructors from receiving the same id; the int
        // counter wraps to negative after Integer.MAX_VALUE.
        synchronized(LayoutCacheKey.idLock) {
            nextId = LayoutCacheKey.instanceCount++;
        }
        label = str;
        startX = f;
        startY = f2;
        endX = f3;
        endY = f4;
        brush = textBrush;
        color = j;
        maxLines = i;
        softWrap = z;
        id = nextId;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof LayoutCacheKey)) {
            return false;
        }
        if(!Objects2.areEqual(label, ((LayoutCacheKey)object).label)) {
            return false;
        }
        if(!FloatUtils.equal(startX, ((LayoutCacheKey)object).startX)) {
            return false;
        }
        if(!FloatUtils.equal(startY, ((LayoutCacheKey)object).startY)) {
            return false;
        }
        if(endX != ((LayoutCacheKey)object).endX) {
            return false;
        }
        if(endY != ((LayoutCacheKey)object).endY) {
            return false;
        }
        if(!(brush).equals(((LayoutCacheKey)object).brush)) {
            return false;
        }
        if(!ColorMath.colorEquals(color, ((LayoutCacheKey)object).color)) {
            return false;
        }
        if(maxLines != ((LayoutCacheKey)object).maxLines) {
            return false;
        }
        return softWrap == ((LayoutCacheKey)object).softWrap;
    }

    @Override
    public final int hashCode() {
        int v = (brush).hashCode();
        // A 31-multiplier chain folds in label, startX, startY, endX and endY in order, adds
        // brush, then folds color, maxLines and softWrap; id is left out to agree with equals.
        int v1 = StringUtils2.hashFloat(endY, StringUtils2.hashFloat(endX, StringUtils2.hashFloat(startY, StringUtils2.hashFloat(startX, label.hashCode() * 0x1F, 0x1F), 0x1F), 0x1F), 0x1F);
        long v2 = color;
        int v3 = ColorMath.stable;
        return Boolean.hashCode(softWrap) + StringUtils2.hashInt(maxLines, StringUtils2.hashLong((v + v1) * 0x1F, 0x1F, v2), 0x1F);
    }
}
