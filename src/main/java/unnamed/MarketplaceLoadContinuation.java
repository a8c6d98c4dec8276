/*
 * Holds the saved state of one suspended ChatScreensKt.sendMessage call: the resume result, a
 * label for where execution stopped, and the repository, user, caches, state holders and pending
 * task it reads again when resumed.
 */
package unnamed;

public final class MarketplaceLoadContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public AppServices repository;
   public String images;
   public UserProfile callback;
   public ValueHolder cache;
   public FlagHolder productState;
   public StateHolder messageState;
   public StateHolder viewModel;
   public StateHolder reportState;
   public StateHolder listingState;
   public PendingTask pendingTask;
   public ValueHolder lastCache;

   public MarketplaceLoadContinuation(Continuation2 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the label, so sendMessage recognises this object as its own
      // resumed state and does not wrap it in a new continuation; its arguments are all null
      // because it reloads its values from this object's fields.
      this.label |= Integer.MIN_VALUE;
      return ChatScreensKt.sendMessage(null, null, null, null, null, null, null, null, null, this);
   }
}
