/*
 * A Thread that runs the given Runnable, adding nothing else.
 */
package unnamed;

public final class WorkerThread extends Thread {
    public WorkerThread(Runnable runnable) {
        super(runnable);
    }
}
