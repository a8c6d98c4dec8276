/*
 * canceled is volatile, so a cancel set on one thread is seen by the others.
 */
package unnamed;

public final class CallState {
    public volatile boolean canceled;
}
