/*
 * Holds six values passed to the constructor, all final and unchecked. The recipients list is kept
 * by reference, so later changes to that list show through here.
 */
package unnamed;

import java.util.List;

public final class SignedMessage {
    public final String messageId;
    public final String senderPublicKey;
    public final String iv;
    public final String ciphertext;
    public final String signature;
    public final List recipients;

    public SignedMessage(String messageId, String senderPublicKey, String iv, String ciphertext, String signature, List recipients) {
        this.messageId = messageId;
        this.senderPublicKey = senderPublicKey;
        this.iv = iv;
        this.ciphertext = ciphertext;
        this.signature = signature;
        this.recipients = recipients;
    }
}
