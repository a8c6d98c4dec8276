/*
 * A MessageResult that carries only the reason the message is unavailable.
 */
package unnamed;

public final class UnavailableMessage implements MessageResult {
    public final String reason;

    public UnavailableMessage(String reason) {
        this.reason = reason;
    }
}
