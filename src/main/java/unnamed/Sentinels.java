/*
 * Exposes Kotlin's UNINITIALIZED_VALUE marker to Java, so code can compare against that same
 * instance.
 */
package unnamed;

public final class Sentinels {
    public static final Object UNINITIALIZED = kotlin.UNINITIALIZED_VALUE.INSTANCE;
}
