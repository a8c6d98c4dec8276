/*
 * Both constants are the empty coroutine context, so code given either adds no dispatcher or job.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DefaultDispatchers {
    public static final CoroutineContext DEFAULT = EmptyCoroutineContext.INSTANCE;

    public static final CoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;
}
