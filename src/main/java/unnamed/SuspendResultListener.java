/*
 * Declares a suspending awaitValue and an onResult callback that takes any value.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface SuspendResultListener {

  Object awaitValue(ContinuationImpl $completion);

  void onResult(Object any);
}
