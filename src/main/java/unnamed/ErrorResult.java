/*
 * Carries the result of a failed coil3 image request: an optional image, the request, and the
 * throwable that caused the failure. Equality and hashing cover all three fields.
 */
package unnamed;

import coil3.Image;
import coil3.request.ImageRequest;
import coil3.request.ImageResult;

public final class ErrorResult implements ImageResult {
   public final Image image;
   public final ImageRequest request;
   public final Throwable throwable;

   public ErrorResult(Image image, ImageRequest request, Throwable throwable) {
      this.image = image;
      this.request = request;
      this.throwable = throwable;
   }

   @Override
   public final Image getImage() {
      return this.image;
   }

   @Override
   public final ImageRequest getRequest() {
      return this.request;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErrorResult)) {
         return false;
      } else {
         ErrorResult that = (ErrorResult)other;
         // The image and request are compared through SharedUtils.equal. The throwable is compared
         // with its own equals, so throwable must be non-null here.
         return SharedUtils.equal(this.image, that.image) && SharedUtils.equal(this.request, that.request) && this.throwable.equals(that.throwable);
      }
   }

   @Override
   public final int hashCode() {
      // The image may be null and then adds 0. The request and the throwable are dereferenced
      // directly.
      int imageHash = 0;
      if (this.image != null) {
         imageHash = this.image.hashCode();
      }

      // Combines the fields as throwable + 31 * (request + 31 * image).
      return this.throwable.hashCode() + (this.request.hashCode() + imageHash * 31) * 31;
   }

   @Override
   public final String toString() {
      return "ErrorResult(image=" + this.image + ", request=" + this.request + ", throwable=" + this.throwable + ")";
   }
}
