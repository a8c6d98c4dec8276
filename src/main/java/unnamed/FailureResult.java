/*
 * A serializable failure value. Two values are equal when SharedUtils.equal matches their
 * exceptions, and the hash is the exception's own hash.
 */
package unnamed;

import java.io.Serializable;

public final class FailureResult implements Serializable {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FailureResult && SharedUtils.equal(this.exception, ((FailureResult) other).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        // For example, an IOException with message x prints as Failure(java.io.IOException: x).
        return "Failure(" + this.exception + ')';
    }
}
