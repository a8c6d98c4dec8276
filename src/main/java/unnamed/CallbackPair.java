/*
 * Immutable holder that pairs a one-argument success callback with a one-argument failure
 * callback; this class never invokes either of them.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackPair {
   public final Function1 successHandler;
   public final Function1 failureHandler;

   public CallbackPair(Function1 successHandler, Function1 failureHandler) {
      this.successHandler = successHandler;
      this.failureHandler = failureHandler;
   }
}
