/*
 * ThreadFactory that names each new thread with one of two fixed prefixes followed by a running
 * count.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
   public final AtomicInteger threadCount;
   public final boolean useWorkManagerPrefix;

   public NamedThreadFactory(boolean useWorkManagerPrefix) {
      this.useWorkManagerPrefix = useWorkManagerPrefix;
      this.threadCount = new AtomicInteger(0);
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      String var10000 = this.useWorkManagerPrefix ? "WM.task-" : "androidx.work-";
      // incrementAndGet makes the first name end in 1 and keeps the numbers unique when calls run
      // concurrently.
      return new Thread(runnable, var10000 + this.threadCount.incrementAndGet());
   }
}
