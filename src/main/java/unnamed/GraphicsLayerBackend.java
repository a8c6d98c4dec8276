/*
 * Declares the operations a graphics layer implementation provides: getters and setters for
 * transform, alpha, blend, shadow, clip, outline and colour-filter properties, a draw call that
 * takes density, direction, parent layer and a draw block, and the lifecycle calls invalidate,
 * discardDisplayList, discardContent, reset, detach and release.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface GraphicsLayerBackend {
   void discardDisplayList();

   long getTopLeft();

   float getScaleX();

   void reset();

   void discardContent();

   void setOutline(Outline outline, long size);

   void setScaleX(float scaleX);

   Matrix getMatrix();

   float getScaleY();

   void setClip(boolean clip);

   float getShadowElevation();

   void setScaleY(float scaleY);

   /**
    * Implementations that don't override this report the layer as visible.
    */
   default boolean isVisible() {
      return true;
   }

   float getAlpha();

   float getRotationZ();

   void setAlpha(float alpha);

   void setTranslationX(float translationX);

   void setBlendMode(int blendMode);

   float getRotationX();

   float getTranslationX();

   void setSize(long size);

   long getPivotOffset();

   float getRotationY();

   void setTranslationY(float translationY);

   void detach();

   void setColorFilter(Transform colorFilter);

   /**
    * Takes left and top as separate ints plus a packed size, while setTopLeft takes left and top
    * packed into one long.
    */
   void setPosition(int left, int top, long size);

   int getCompositingStrategy();

   int getBlendMode();

   void setCompositingStrategyValue(int value);

   void setPivotOffset(long pivotOffset);

   float getTranslationY();

   void setTopLeft(long topLeft);

   void setShadowElevation(float shadowElevation);

   void draw(DrawDensity density, DrawDirection direction, ParentLayer layer, DrawBlock block);

   LayerEffect getRenderEffect();

   void invalidate();

   float getCameraDistance();

   void release();

   /**
    * Shared constant of the interface, set to Alignments.LAYER_DEFAULT.
    */
   Alignments DEFAULT_VALUE = Alignments.LAYER_DEFAULT;
}
