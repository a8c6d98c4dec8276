/*
 * Shared singleton CoroutineScope whose context is always DefaultDispatchers.INSTANCE, so
 * coroutines launched from it run on that fixed context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class FixedDispatcherProvider implements CoroutineScope {
    public static final FixedDispatcherProvider INSTANCE = new FixedDispatcherProvider();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return DefaultDispatchers.INSTANCE;
    }
}
