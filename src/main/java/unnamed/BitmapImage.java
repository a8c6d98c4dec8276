/*
 * Wraps an Android Bitmap as a coil3 Image. Width, height and drawing come straight from the
 * bitmap, and the image always reports itself as shareable. getSize reports the bitmap's memory
 * footprint, and equality and hashing follow the wrapped bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import coil3.Image;

public final class BitmapImage implements Image {
   public final Bitmap bitmap;

   public BitmapImage(Bitmap bitmap) {
      this.bitmap = bitmap;
   }

   @Override
   public final int getWidth() {
      return this.bitmap.getWidth();
   }

   @Override
   public final int getHeight() {
      return this.bitmap.getHeight();
   }

   @Override
   public final boolean getShareable() {
      return true;
   }

   @Override
   public final void draw(Canvas canvas) {
      // Draws at the canvas origin with no Paint, so any placement or scaling must already be set
      // on the canvas.
      canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, null);
   }

   @Override
   public final long getSize() {
      Bitmap bitmap = this.bitmap;
      // A recycled bitmap has no pixel memory to measure, so asking for its size fails fast and
      // the message lists the bitmap's dimensions and config.
      if (bitmap.isRecycled()) {
         String message = "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig();
         throw new IllegalStateException(message.toString());
      }
      int byteCount;
      try {
         byteCount = bitmap.getAllocationByteCount();
      } catch (Exception e) {
         // estimate from the pixel count and the bytes per pixel of the config
         int width = bitmap.getWidth();
         int pixels = bitmap.getHeight() * width;
         Bitmap.Config config = bitmap.getConfig();
         // When the byte count call fails, the size is estimated from the pixels and the config.
         // For example, a 100 x 50 RGB_565 bitmap gives 2 * 5000 = 10000 bytes. A config not
         // listed here, including null, counts as 4 bytes per pixel.
         byteCount = (config == Bitmap.Config.ALPHA_8 ? 1
               : config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 ? 2
               : config == Bitmap.Config.RGBA_F16 ? 8 : 4) * pixels;
      }
      return byteCount;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof BitmapImage) {
         BitmapImage that = (BitmapImage)other;
         return SharedUtils.equal(this.bitmap, that.bitmap);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The constant shareable flag is folded in ahead of the bitmap hash, mirroring the two
      // fields toString prints.
      return Boolean.hashCode(true) + this.bitmap.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "BitmapImage(bitmap=" + this.bitmap + ", shareable=true)";
   }
}
