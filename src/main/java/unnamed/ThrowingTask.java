/*
 * Runs the wrapped task and then always throws TaskAbortedException. Any throwable, including that
 * exception or one thrown by the task, is rethrown through sneakyThrow as is, without being
 * wrapped.
 */
package unnamed;

public final class ThrowingTask extends TaskBase {
   public final Task task;

   public ThrowingTask(Task task) {
      this.task = task;
   }

   @Override
   public final void run() {
      try {
         this.task.execute();
         throw new TaskAbortedException();
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   // rethrows any throwable without wrapping it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
