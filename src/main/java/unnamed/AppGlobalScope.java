/*
 * Exposes GlobalScope under one shared name; coroutines started on it are tied to no screen and
 * can outlive it.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class AppGlobalScope {
    public static final CoroutineScope INSTANCE = GlobalScope.INSTANCE;
}
