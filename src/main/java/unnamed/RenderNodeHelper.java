/*
 * Static pass-through wrappers for android.graphics.RenderNode, TextPaint and Window calls, so
 * callers set graphics-layer properties, text cursor positions and status-bar contrast through one
 * class. Most forward their arguments unchanged; the enable, disable and reset variants supply the
 * boolean or zero value themselves.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.text.TextPaint;
import android.view.Window;

public abstract class RenderNodeHelper {
    public static void applyPivotY(RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }

    public static void  disableClipToBounds(RenderNode renderNode) {
        renderNode.setClipToBounds(false);
    }

    public static void applyCameraDistance(RenderNode renderNode, float camDis) {
        renderNode.setCameraDistance(camDis);
    }

    public static void applyElevation(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }

    /**
     * The context runs from 0 to ctxEnd and is laid out left to right (isRtl false). Cursor option
     * 2 is Paint.CURSOR_BEFORE, so the result is the valid cursor position before offset.
     */
    public static int getCursorBefore(TextPaint text, CharSequence charSequence, int ctxEnd, int offset) {
        return text.getTextRunCursor(charSequence, 0, ctxEnd, false, offset, 2);
    }

    /**
     * The string passed to RenderNode is only a debugging name.
     */
    public static RenderNode createGraphicsLayer() {
        return new RenderNode("graphicsLayer");
    }

    public static void applyScaleY(RenderNode renderNode, float scaleY) {
        renderNode.setScaleY(scaleY);
    }

    public static void applyOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    /**
     * Forces drawing into an offscreen layer; paint supplies alpha, blend mode or color filter
     * when that layer is composited.
     */
    public static void enableCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(true, paint);
    }

    public static void applyClipToBounds(RenderNode renderNode, boolean clip) {
        renderNode.setClipToBounds(clip);
    }

    public static void disableStatusBarContrastEnforced(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    /**
     * Uses the same context as getCursorBefore, with option 0 (Paint.CURSOR_AFTER), to find the
     * position after offset.
     */
    public static int getCursorAfter(TextPaint text, CharSequence charSequence, int ctxEnd, int offset) {
        return text.getTextRunCursor(charSequence, 0, ctxEnd, false, offset, 0);
    }

    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void applyTranslationY(RenderNode renderNode, float translationY) {
        renderNode.setTranslationY(translationY);
    }

    public static void disableCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(false, paint);
    }

    public static void applyClipToOutline(RenderNode renderNode, boolean clipToOutline) {
        renderNode.setClipToOutline(clipToOutline);
    }

    public static void disableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    public static void applyAlpha(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }

    public static void resetRotationX(RenderNode renderNode) {
        renderNode.setRotationX(0f);
    }

    public static void applyScaleX(RenderNode renderNode, float scaleX) {
        renderNode.setScaleX(scaleX);
    }

    /**
     * Clears any pivot set by applyPivotX or applyPivotY, so the node rotates and scales around
     * its center again.
     */
    public static void resetPivot(RenderNode renderNode) {
        renderNode.resetPivot();
    }

    public static void applyPivotX(RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }

}
