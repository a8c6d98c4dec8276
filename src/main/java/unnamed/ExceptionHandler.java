/*
 * Coroutine context element whose handleException gets a context and a throwable and may itself
 * throw.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element {
    void handleException(CoroutineContext context, Throwable throwable) throws Throwable;
}
