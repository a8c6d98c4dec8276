/*
 * A timed record of an owner plus start and end indices. assign copies all three from another
 * record while holding the shared Codecs lock. read makes a record for the given time that carries
 * only the owner, with both indices 0.
 */
package unnamed;

public final class SynchronizedPosition extends TimedBase {
    public Holder owner;
    public int startIndex;
    public int endIndex;

    public SynchronizedPosition(long time, Holder owner) {
        super(time);
        this.owner = owner;
    }

    @Override
    public final void assign(TimedBase timedBase) {
        synchronized (Codecs.LOCK) {
            // The argument must be a SynchronizedPosition, or the cast throws.
            this.owner = ((SynchronizedPosition) timedBase).owner;
            this.startIndex = ((SynchronizedPosition) timedBase).startIndex;
            this.endIndex = ((SynchronizedPosition) timedBase).endIndex;
        }
    }

    @Override
    public final TimedBase read(long time) {
        return new SynchronizedPosition(time, this.owner);
    }
}
