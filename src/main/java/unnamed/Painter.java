/*
 * Base for drawable content that remembers alpha, color filter and layout direction between draws.
 * For each changed value, draw() first calls a subclass hook (applyAlpha, applyColorFilter). When
 * the hook returns false, the value is stored on a lazily created paint and hasLayer marks that a
 * layer is needed. It then narrows the canvas by the gap between the cache size and the requested
 * size. Next it calls onDraw, either directly or inside a layer bounded by that size. Finally it
 * reverses the narrowing, on both normal exit and thrown errors.
 */
package unnamed;

public abstract class Painter {

    public PaintHandle canvas;
    /**
     * True when the last handled alpha or filter change went to the paint instead of a subclass
     * hook, so onDraw runs inside a layer.
     */
    public boolean hasLayer;
    public TintFilter colorFilter;
    /**
     * Last alpha seen by draw(). Starting at 1 means a first draw at full opacity changes nothing.
     */
    public float alpha = 1.0f;
    public UiDirection layoutDirection = UiDirection.Ltr;

    public boolean applyAlpha(float alpha) {
        return false;
    }

    public boolean applyColorFilter(TintFilter colorFilter) {
        return false;
    }

    public void onLayoutDirectionChanged(UiDirection layoutDirection) {
    }

    public abstract long getIntrinsicSize();

    public abstract void onDraw(PaintScope drawScope);

    public final void draw(PaintScope drawScope, long size, float alpha, TintFilter colorFilter) {
        ComposeCache composeCache = drawScope.cache;
        // Acts only when alpha differs from the last draw. The cached value is updated whether the
        // hook or the paint took it.
        if (this.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                // Full opacity needs no layer, so an existing paint is reset to 1 and no paint is
                // created.
                if (alpha == 1.0f) {
                    PaintHandle paint = this.canvas;
                    if (paint != null) {
                        paint.setAlpha(alpha);
                    }
                    this.hasLayer = false;
                } else {
                    PaintHandle paint = this.canvas;
                    if (paint == null) {
                        paint = PaintUtils.createPaint();
                        this.canvas = paint;
                    }
                    paint.setAlpha(alpha);
                    this.hasLayer = true;
                }
            }
            this.alpha = alpha;
        }
        // Same pattern as alpha. A null filter clears the paint's filter, and a non-null one is
        // put on the paint and asks for a layer.
        if (!PaintUtils.equal(this.colorFilter, colorFilter)) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    PaintHandle paint = this.canvas;
                    if (paint != null) {
                        paint.setColorFilter(null);
                    }
                    this.hasLayer = false;
                } else {
                    PaintHandle paint = this.canvas;
                    if (paint == null) {
                        paint = PaintUtils.createPaint();
                        this.canvas = paint;
                    }
                    paint.setColorFilter(colorFilter);
                    this.hasLayer = true;
                }
            }
            this.colorFilter = colorFilter;
        }
        UiDirection layoutDirection = drawScope.getLayoutDirection();
        // onLayoutDirectionChanged is called only when the direction differs from the one seen
        // last time.
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection);
            this.layoutDirection = layoutDirection;
        }
        // Packed sizes hold width as float bits in the upper 32 bits and height in the lower 32.
        // This line gives the cache width minus the requested width; for example, 200 and 150 give
        // 50.
        float intBitsToFloat = Float.intBitsToFloat((int) (composeCache.getSize() >> 32)) - Float.intBitsToFloat((int) (size >> 32));
        // Same difference for height, taken from the lower 32 bits.
        float intBitsToFloat2 = Float.intBitsToFloat((int) (composeCache.getSize() & 4294967295L)) - Float.intBitsToFloat((int) (size & 4294967295L));
        // Shrink the drawing area to the requested size, undone after drawing
        ((MagnifierHandle) composeCache.canvasHolder.transform).setSizeFromBounds(0.0f, 0.0f, intBitsToFloat, intBitsToFloat2);
        // At zero alpha or with an empty size nothing is drawn, but the narrowing is still undone
        // after the block.
        if (alpha > 0.0f) {
            try {
                if (Float.intBitsToFloat((int) (size >> 32)) > 0.0f && Float.intBitsToFloat((int) (size & 4294967295L)) > 0.0f) {
                    if (this.hasLayer) {
                        float width = Float.intBitsToFloat((int) (size >> 32));
                        float height = Float.intBitsToFloat((int) (size & 4294967295L));
                        long widthBits = Float.floatToRawIntBits(width);
                        // Repacks width and height into a long and turns it into bounds that start
                        // at the origin.
                        Bounds bounds = NodeUtils.toRect(0L, Float.floatToRawIntBits(height) & 4294967295L | widthBits << 32);
                        Transform layerCanvas = composeCache.canvasHolder.getCanvas();
                        PaintHandle paint = this.canvas;
                        if (paint == null) {
                            paint = PaintUtils.createPaint();
                            this.canvas = paint;
                        }
                        try {
                            // Opens a layer with the paint's alpha and filter and draws the
                            // content into it. The restore in finally closes the layer even if
                            // onDraw throws.
                            layerCanvas.draw(bounds, paint);
                            onDraw(drawScope);
                        } finally {
                            layerCanvas.restore();
                        }
                    } else {
                        onDraw(drawScope);
                    }
                }
            } catch (Throwable e) {
                ((MagnifierHandle) composeCache.canvasHolder.transform).setSizeFromBounds(-0.0f, -0.0f, -intBitsToFloat, -intBitsToFloat2);
                throw e;
            }
        }
        ((MagnifierHandle) composeCache.canvasHolder.transform).setSizeFromBounds(-0.0f, -0.0f, -intBitsToFloat, -intBitsToFloat2);
    }
}
