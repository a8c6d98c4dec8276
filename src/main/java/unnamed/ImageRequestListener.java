/*
 * Declares the callbacks a request handler implements: capability checks on request info and
 * specs, attaching to a target, state changes, completion, reset, retry and readiness.
 */
package unnamed;

import android.content.Context;

public interface ImageRequestListener {
   boolean canHandle(ImageRequestInfo info);

   boolean accepts(ImageSpec spec);

   void onAttach(Context context, ImageTarget target);

   void onStateChanged(ImageState state);

   void onComplete(ImageTarget target, boolean finished);

   void reset();

   boolean canRetry(ImageRequestInfo info);

   boolean isReady();
}
