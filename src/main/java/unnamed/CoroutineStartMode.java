/*
 * UNDISPATCHED runs a new coroutine on the caller's thread until its first suspension.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

public final class CoroutineStartMode {
    public static final CoroutineStart UNDISPATCHED = CoroutineStart.UNDISPATCHED;
}
