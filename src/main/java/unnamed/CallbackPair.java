package unnamed;

/**
 * Holds separate handlers for the success and failure outcomes.
 */
public final class CallbackPair {
   public final OnValueChange successHandler;
   public final OnValueChange failureHandler;

   public CallbackPair(OnValueChange successHandler, OnValueChange failureHandler) {
      this.successHandler = successHandler;
      this.failureHandler = failureHandler;
   }
}
