/*
 * Reads the default flow concurrency once, at class load, through a system property lookup given
 * 16, 1 and Integer.MAX_VALUE.
 */
package unnamed;

public abstract class FlowConcurrencyDefaults {
    public static final int defaultConcurrency;

    static {
        defaultConcurrency = (int) ResultHelper.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
