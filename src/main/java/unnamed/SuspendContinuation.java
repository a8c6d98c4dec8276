/*
 * Continuation frame for a suspend function. On resume it stores the result, ORs the sign bit into
 * label, and calls the function again with this frame.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
   public final SuspendFunction suspendFunction;
   public SuspendContext context;
   public Object result;
   public int label;

   public SuspendContinuation(SuspendFunction suspendFunction, ContinuationBase completion) {
      super(completion);
      this.suspendFunction = suspendFunction;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.suspendFunction.invoke(this);
   }
}
