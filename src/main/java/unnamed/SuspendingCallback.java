/*
 * Single-method callback taking a CallRequest and a continuation and returning an Object result.
 */
package unnamed;

public interface SuspendingCallback {
    Object handle(CallRequest request, ContinuationImpl fc);
}
