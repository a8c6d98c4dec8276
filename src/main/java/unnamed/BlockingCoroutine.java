/*
 * Lets a coroutine cancellation interrupt a thread blocked in work, without the interrupt
 * outliving that work. The blocking thread must build this object, because it captures
 * Thread.currentThread(). Cancellation calls invoke, and the worker calls clearInterrupt when its
 * work ends.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

public final class BlockingCoroutine implements Function1 {
    public static final AtomicIntegerFieldUpdater STATE = AtomicIntegerFieldUpdater.newUpdater(BlockingCoroutine.class, "state");
    private static final int WORKING = 0;
    private static final int FINISHED = 1;
    private static final int INTERRUPTING = 2;
    private static final int INTERRUPTED = 3;

    public volatile int state;
    public final Thread targetThread = Thread.currentThread();
    public DisposableHandle cancelHandle;

    @Override
    public final Object invoke(Object cause) {
        while (true) {
            int current = state;
            if (current == WORKING) {
                // The compare-and-set settles a race with clearInterrupt. Only one of the two
                // moves the state out of WORKING, so the thread is never interrupted after it has
                // finished.
                if (STATE.compareAndSet(this, WORKING, INTERRUPTING)) {
                    targetThread.interrupt();
                    state = INTERRUPTED;
                    return Unit.INSTANCE;
                }
            } else if (current == FINISHED || current == INTERRUPTING || current == INTERRUPTED) {
                return Unit.INSTANCE;
            } else {
                invalidState(current);
            }
        }
    }

    public final void clearInterrupt() {
        while (true) {
            int current = state;
            if (current == WORKING) {
                if (STATE.compareAndSet(this, WORKING, FINISHED)) {
                    if (cancelHandle != null) {
                        // Disposing the handle drops the cancellation callback, because the work
                        // is done.
                        cancelHandle.dispose();
                    }
                    return;
                }
            } else if (current == INTERRUPTING) {
                // INTERRUPTING means interrupt() is about to land. Waiting here stops the worker
                // from returning and then being interrupted during unrelated code.
                Thread.onSpinWait();
            } else if (current == INTERRUPTED) {
                // Clears the interrupt flag that invoke left, so later blocking calls on this
                // thread are not broken by it.
                Thread.interrupted();
                return;
            } else {
                invalidState(current);
            }
        }
    }

    public static void invalidState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }
}
