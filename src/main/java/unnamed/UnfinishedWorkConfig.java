/*
 * Holds a one-hour interval of 3,600,000 milliseconds and a log tag built by Logger.tagWithPrefix.
 */
package unnamed;

import androidx.work.Logger;

public abstract class UnfinishedWorkConfig {
    public static final long unfinishedWorkIntervalMillis;
    public static final String logTag = Logger.tagWithPrefix("UnfinishedWorkListener");

    static {
        unfinishedWorkIntervalMillis = 3600000L;
    }
}
