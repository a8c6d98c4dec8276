package unnamed;

import android.graphics.ImageDecoder;

/** Tolerates partially-decoded image data instead of aborting the load. */
public final class LenientPartialImageListener implements ImageDecoder.OnPartialImageListener {
  @Override
  public boolean onPartialImage(ImageDecoder.DecodeException e) {
    return true;
  }
}
