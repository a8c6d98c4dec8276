/*
 * Lets an Android Drawable be painted inside Compose. The intrinsic size and an invalidation
 * counter are kept in observable state. onAttached connects a lazily created drawable callback and
 * starts animation, and onForgotten or onDiscarded undo this in reverse order. Alpha, color filter
 * and layout direction go straight onto the drawable, and each draw sizes it to the target area.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class gf0 extends BasePainter implements PainterCallbacks {
    public final LazyHolder callbackState;
    public final Drawable drawable;
    public final ObservableState intrinsicSize;
    public final ObservableState invalidateTick;

    public gf0(Drawable drawable) {
        drawable.getClass();
        this.drawable = drawable;
        this.invalidateTick = ComposerUtils.mutableStateOf(0);
        this.intrinsicSize = ComposerUtils.mutableStateOf(new PackedSize(DrawableSizes.intrinsicSizeOf(drawable)));
        this.callbackState = new LazyHolder(new CallbackProvider(12, this));
        // A drawable without an intrinsic size reports -1, and in that case its bounds are left
        // for drawing to set.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final void onAttached() {
        Drawable.Callback callback = (Drawable.Callback) this.callbackState.getValue();
        Drawable drawable = this.drawable;
        // The callback is set before the drawable is made visible. Passing true for restart
        // restarts any animation from the beginning.
        drawable.setCallback(callback);
        drawable.setVisible(true, true);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public final void onDiscarded() {
        onForgotten();
    }

    @Override
    public final void onForgotten() {
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        drawable.setVisible(false, false);
        drawable.setCallback(null);
    }

    @Override
    public final void applyLayoutDirection(f81 layoutDirection) {
        layoutDirection.getClass();
        int direction;
        // Ordinals 0 and 1 map to Android's layout direction values 0 (left to right) and 1 (right
        // to left). Any other ordinal goes to Errors.unreachable and leaves the drawable
        // unchanged.
        switch (layoutDirection.ordinal()) {
            case 0:
                direction = 0;
                break;
            case 1:
                direction = 1;
                break;
            default:
                Errors.unreachable();
                return;
        }
        this.drawable.setLayoutDirection(direction);
    }

    @Override
    public final boolean applyAlpha(float alpha) {
        // Alpha 0.4 becomes 102. Out-of-range values are clamped, so 1.2 (306) gives 255 and -0.1
        // gives 0.
        int clampedAlpha = BitUtils.clamp(Constants2.roundToInt(255 * alpha), 0, 255);
        this.drawable.setAlpha(clampedAlpha);
        return true;
    }

    @Override
    public final boolean applyColorFilter(ColorFilterValue colorFilterValue) {
        ColorFilter colorFilter = null;
        if (colorFilterValue != null) {
            colorFilter = colorFilterValue.colorFilter;
        }
        this.drawable.setColorFilter(colorFilter);
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        return ((PackedSize) this.intrinsicSize.getValue()).packedValue;
    }

    @Override
    public final void drawIntoScope(w81 scope) {
        DrawState drawState = scope.h;
        DrawCanvas canvas = drawState.context.getCanvas();
        ((Number) this.invalidateTick.getValue()).intValue();
        try {
            // save, with restore in finally, keeps the scale applied below from leaking into later
            // drawing, even if draw throws.
            canvas.save();
            Drawable drawable = this.drawable;
            // below API 31 an AnimatedImageDrawable is scaled through the canvas instead of its bounds
            if (Build.VERSION.SDK_INT < 31 && drawable instanceof AnimatedImageDrawable) {
                // Each scale factor is target size over intrinsic size. For a 200 by 100 target
                // and a 100 by 50 drawable, both factors are 2.
                canvas.scale(
                    PackedSize.width(drawState.size()) / PackedSize.width(getIntrinsicSize()),
                    PackedSize.height(drawState.size()) / PackedSize.height(getIntrinsicSize())
                );
            } else {
                // Other drawables are stretched by setting their bounds to the target size,
                // rounded to whole pixels.
                drawable.setBounds(0, 0, Constants2.roundToInt(PackedSize.width(drawState.size())), Constants2.roundToInt(PackedSize.height(drawState.size())));
            }
            Canvas defaultCanvas = CanvasHolder.defaultCanvas;
            drawable.draw(((q6) canvas).a);
        } finally {
            canvas.restore();
        }
    }
}
