/*
 * Holds graphics-layer style properties and records in the changedFlags bit mask which of them
 * were changed. Each setter writes only when the new value differs and then ORs in that property's
 * bit. reset restores every default the same way, then clears the mask. Intrinsic size queries are
 * forwarded to the wrapped painter.
 */
package unnamed;

public final class PaintProperties implements ContentPainter {
    /**
     * Bits: scaleX 1, scaleY 2, alpha 4, translationX 16, translationY 32, ambient shadow 64, spot
     * shadow 128, camera distance 2048, transform origin 4096, shape 8192, clip 16384, compositing
     * strategy 32768, blend mode 524288.
     */
    public int changedFlags;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float alpha = 1.0F;
    public float translationX;
    public float translationY;
    public long ambientShadowColor;
    public long spotShadowColor;
    public float cameraDistance;
    public long transformOrigin;
    public Shape shape;
    public boolean clip;
    public RenderEffect renderEffect;
    public int compositingStrategy;
    public long size;
    public ContentPainter painter;
    public LayoutDirection layoutDirection;
    public int blendMode;

    public PaintProperties() {
        long shadowColor = Colors.UNSPECIFIED;
        this.ambientShadowColor = shadowColor;
        this.spotShadowColor = shadowColor;
        this.cameraDistance = 8.0F;
        this.transformOrigin = TransformOrigins.DEFAULT;
        this.shape = Modifiers.RECTANGLE;
        this.compositingStrategy = 0;
        // reset writes this same size value again.
        this.size = 9205357640488583168L;
        this.painter = Modifiers.emptyPainter();
        this.layoutDirection = LayoutDirection.Ltr;
        this.blendMode = 3;
    }

    public final void reset() {
        this.setScaleX(1.0F);
        this.setScaleY(1.0F);
        this.setAlpha(1.0F);
        this.setTranslationX(0.0F);
        this.setTranslationY(0.0F);
        long shadowColor = Colors.UNSPECIFIED;
        this.setAmbientShadowColor(shadowColor);
        this.setSpotShadowColor(shadowColor);
        // cameraDistance, blendMode and compositingStrategy have no setters here, so reset updates
        // them inline with the same compare-then-flag pattern.
        if (this.cameraDistance != 8.0F) {
            this.changedFlags |= 2048;
            this.cameraDistance = 8.0F;
        }

        this.setTransformOrigin(TransformOrigins.DEFAULT);
        this.setShape(Modifiers.RECTANGLE);
        this.setClip(false);
        if (this.blendMode != 3) {
            this.changedFlags |= 524288;
            this.blendMode = 3;
        }

        if (this.compositingStrategy != 0) {
            this.changedFlags |= 32768;
            this.compositingStrategy = 0;
        }

        this.size = 9205357640488583168L;
        this.renderEffect = null;
        // Clearing changedFlags last discards every bit raised above, so after reset no property
        // reads as changed, even ones that moved back to defaults.
        this.changedFlags = 0;
    }

    @Override
    public final float getIntrinsicWidth() {
        return this.painter.getIntrinsicWidth();
    }

    public final void setAlpha(float alpha) {
        // The != comparison means setting NaN while alpha is already NaN still counts as a change,
        // because NaN never equals itself.
        if (this.alpha != alpha) {
            this.changedFlags |= 4;
            this.alpha = alpha;
        }

    }

    public final void setAmbientShadowColor(long ambientShadowColor) {
        // Packed long colors are compared through ColorMath.isEqual, and bit 64 is set only when
        // that reports a difference.
        if (!ColorMath.isEqual(this.ambientShadowColor, ambientShadowColor)) {
            this.changedFlags |= 64;
            this.ambientShadowColor = ambientShadowColor;
        }

    }

    public final void setClip(boolean clip) {
        if (this.clip != clip) {
            this.changedFlags |= 16384;
            this.clip = clip;
        }

    }

    public final void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            this.changedFlags |= 1;
            this.scaleX = scaleX;
        }

    }

    public final void setScaleY(float scaleY) {
        if (this.scaleY != scaleY) {
            this.changedFlags |= 2;
            this.scaleY = scaleY;
        }

    }

    public final void setTranslationY(float translationY) {
        if (this.translationY != translationY) {
            this.changedFlags |= 32;
            this.translationY = translationY;
        }

    }

    public final void setShape(Shape shape) {
        // Shapes are compared by equality, not identity, so an equal new shape leaves bit 8192
        // unset.
        if (!Objects2.equal(this.shape, shape)) {
            this.changedFlags |= 8192;
            this.shape = shape;
        }

    }

    public final void setSpotShadowColor(long spotShadowColor) {
        if (!ColorMath.isEqual(this.spotShadowColor, spotShadowColor)) {
            this.changedFlags |= 128;
            this.spotShadowColor = spotShadowColor;
        }

    }

    public final void setTransformOrigin(long transformOrigin) {
        if (!TransformOrigins.isSame(this.transformOrigin, transformOrigin)) {
            this.changedFlags |= 4096;
            this.transformOrigin = transformOrigin;
        }

    }

    @Override
    public final float getIntrinsicHeight() {
        return this.painter.getIntrinsicHeight();
    }

    public final void setTranslationX(float translationX) {
        if (this.translationX != translationX) {
            this.changedFlags |= 16;
            this.translationX = translationX;
        }

    }
}
