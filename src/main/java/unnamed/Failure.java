/*
 * Wraps one Throwable in a final field; equality is identity, since nothing is overridden.
 */
package unnamed;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
