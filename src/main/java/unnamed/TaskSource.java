/*
 * Wraps a CompletableFuture as a one-shot result holder. The first trySet call wins and returns
 * true; later calls, of either kind, return false and leave the outcome as it was.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

/** The pending answer of a Play services call: set once, with a result or a failure. */
public final class TaskSource {
    public final CompletableFuture<Object> task = new CompletableFuture<>();

    public boolean trySetResult(Object result) {
        return this.task.complete(result);
    }

    public boolean trySetException(Exception exception) {
        return this.task.completeExceptionally(exception);
    }
}
