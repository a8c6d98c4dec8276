package unnamed;

public interface SuspendResultListener {

  /**
   * Takes the caller's continuation as the last argument, in the suspend calling convention.
   */
  Object awaitValue(ContinuationBase $completion);

  void onResult(Object any);
}
