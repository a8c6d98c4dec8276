/*
 * Tracks, for one stream id, a running total and the part of it that has been acknowledged. update
 * adds non-negative deltas under the object's lock and checks that acknowledged never exceeds
 * total, and getUnacknowledged returns the difference under the same lock.
 */
package unnamed;

public final class WindowCounter {
    public final int streamId;

    public long total;

    public long acknowledged;

    public WindowCounter(int streamId) {
        this.streamId = streamId;
    }

    /**
     * Locks so both fields are read together; with total 100 and acknowledged 40 this returns 60.
     */
    public final synchronized long getUnacknowledged() {
        return this.total - this.acknowledged;
    }

    @Override
    public final String toString() {
        return "WindowCounter(streamId=" + this.streamId + ", total=" + this.total + ", acknowledged=" + this.acknowledged + ", unacknowledged=" + getUnacknowledged() + ')';
    }

    // Bit 0 of mask resets totalDelta to 0, bit 1 resets acknowledgedDelta to 0.
    public static void update(WindowCounter windowCounter, long totalDelta, long acknowledgedDelta, int mask) {
        if ((mask & 1) != 0) {
            totalDelta = 0;
        }
        if ((mask & 2) != 0) {
            acknowledgedDelta = 0;
        }
        // Each delta is checked before anything is written, but the final check runs after both
        // fields are stored: total 10, acknowledged 8 and acknowledgedDelta 5 store 10 and 13,
        // then throw.
        synchronized (windowCounter) {
            if (!(totalDelta >= 0)) {
                throw new IllegalStateException("Check failed.");
            }
            if (!(acknowledgedDelta >= 0)) {
                throw new IllegalStateException("Check failed.");
            }
            long newTotal = windowCounter.total + totalDelta;
            windowCounter.total = newTotal;
            long newAcknowledged = windowCounter.acknowledged + acknowledgedDelta;
            windowCounter.acknowledged = newAcknowledged;
            if (!(newAcknowledged <= newTotal)) {
                throw new IllegalStateException("Check failed.");
            }
        }
    }
}
