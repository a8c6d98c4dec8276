/*
 * A Runnable that carries a time and a blocking flag, both fixed at construction, for whatever
 * schedules it. Subclasses supply run().
 */
package unnamed;

public abstract class ScheduledTask implements Runnable {
    public final long time;
    public final boolean blocking;

    public ScheduledTask(long time, boolean blocking) {
        this.time = time;
        this.blocking = blocking;
    }
}
