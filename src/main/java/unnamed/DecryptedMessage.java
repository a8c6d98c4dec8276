/*
 * A MessageResult that carries a single text string.
 */
package unnamed;

public final class DecryptedMessage implements MessageResult {
    public final String text;

    public DecryptedMessage(String text) {
        this.text = text;
    }
}
