/*
 * Reads a parentless CompletableDeferred as one of three states without suspending. It gives
 * IncompleteState while pending, a FailedState carrying the cause if the deferred failed or was
 * cancelled, and otherwise its completed value.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class CompletableResult {
    public final CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred(null);

    public final Object getState() {
        if (!deferred.isCompleted()) {
            return IncompleteState.INSTANCE;
        }
        Throwable cause = deferred.getCompletionExceptionOrNull();
        return cause != null ? new FailedState(cause) : deferred.getCompleted();
    }
}
