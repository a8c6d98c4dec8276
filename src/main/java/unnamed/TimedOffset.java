/*
 * A timed record of one long offset: assign copies the offset from another TimedOffset, and read
 * makes a copy stamped with the given time.
 */
package unnamed;

public final class TimedOffset extends TimedBase {
    public long offset;

    public TimedOffset(long time, long offset) {
        super(time);
        this.offset = offset;
    }

    @Override
    public final void assign(TimedBase timedBase) {
        this.offset = ((TimedOffset) timedBase).offset;
    }

    @Override
    public final TimedBase read(long time) {
        return new TimedOffset(time, this.offset);
    }
}
