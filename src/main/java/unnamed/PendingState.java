/*
 * Value object for a pending report state that carries a reason string. Equality and hash code
 * depend only on the reason, and toString renders it as Pending(reason=...).
 */
package unnamed;

public final class PendingState implements ReportState {
    public final String reason;

    public PendingState(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof PendingState && this.reason.equals(((PendingState) other).reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils2.concat("Pending(reason=", this.reason, ")");
    }
}
