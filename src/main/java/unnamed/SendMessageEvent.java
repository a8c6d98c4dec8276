/*
 * A ViewScope value that carries the id of the message thread it points at.
 */
package unnamed;

public final class SendMessageEvent implements ViewScope {
    public final String threadId;

    public SendMessageEvent(String threadId) {
        this.threadId = threadId;
    }
}
