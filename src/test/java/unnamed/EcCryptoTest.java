/*
 * Tests EcCrypto.decryptAndVerify against seal, which builds messages the way a sender does. The
 * payload is encrypted under a random AES-GCM content key. That key is wrapped for one device with
 * a key derived from an ephemeral EC pair. The result is signed with ECDSA and the DER signature
 * is converted to raw r||s. The tests send valid, tampered and mismatched messages through open.
 * reason then requires an UnavailableMessage and returns its text. The fixed conversation, thread
 * and sender ids form the context that is bound into both the encryption and the signature.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class EcCryptoTest {
    /**
     * Opening with a different conversation id changes the context, and the signature no longer
     * verifies.
     */
    private static final String CONV = "conv-1";
    private static final String THREAD = "thread-9";
    private static final String SENDER_DEVICE = "dev-sender";
    private static final String DEVICE = "dev-phone";
    private static final String HIDDEN = "This message couldn't be verified and is hidden.";
    private static final String UNDECRYPTABLE = "This message couldn't be decrypted.";

    /**
     * JUnit makes a new instance per test method, so every test gets its own key pairs.
     */
    private final KeyPair signing = EcCrypto.generateKeyPair();
    private final KeyPair device = EcCrypto.generateKeyPair();
    /**
     * The sender's verification key as base64 of the encoded public key, the form decryptAndVerify
     * takes.
     */
    private final String signKey = b64(signing.getPublic().getEncoded());

    @Test
    public void signedMessageForThisDeviceDecryptsToItsText() throws Exception {
        // Eight rounds, each with new random content keys, IVs and ephemeral keys.
        for (int i = 0; i < 8; i++) {
            SignedMessage message = seal("{\"t\":\"hello " + i + "\"}", DEVICE, device.getPublic(), signing.getPrivate());
            MessageResult result = open(message, DEVICE, device.getPrivate(), signKey);
            assertEquals("hello " + i, ((DecryptedMessage) result).text);
        }
    }

    @Test
    public void tamperedOrUnverifiableMessagesAreHidden() throws Exception {
        SignedMessage good = seal("{\"t\":\"hi\"}", DEVICE, device.getPublic(), signing.getPrivate());
        byte[] sig = EcCrypto.base64Decode(good.signature);
        // Flipping one bit in the raw signature must fail verification.
        sig[10] ^= 1;
        SignedMessage badSignature = new SignedMessage(good.messageId, good.senderPublicKey, good.iv, good.ciphertext, b64(sig), good.recipients);
        byte[] ct = EcCrypto.base64Decode(good.ciphertext);
        ct[0] ^= 1;
        SignedMessage badPayload = new SignedMessage(good.messageId, good.senderPublicKey, good.iv, b64(ct), good.signature, good.recipients);
        // 63 bytes is one short of two 32-byte scalars.
        SignedMessage shortSignature = new SignedMessage(good.messageId, good.senderPublicKey, good.iv, good.ciphertext,
                b64(Arrays.copyOf(EcCrypto.base64Decode(good.signature), 63)), good.recipients);

        assertEquals(HIDDEN, reason(open(badSignature, DEVICE, device.getPrivate(), signKey)));
        assertEquals(HIDDEN, reason(open(badPayload, DEVICE, device.getPrivate(), signKey)));
        assertEquals(HIDDEN, reason(open(shortSignature, DEVICE, device.getPrivate(), signKey)));
        // A different conversation id gives a different context, so a good message is hidden.
        assertEquals(HIDDEN, reason(EcCrypto.decryptAndVerify(good, "conv-2", THREAD, DEVICE, device.getPrivate(), signKey)));
        assertEquals(HIDDEN, reason(open(good, DEVICE, device.getPrivate(), b64(EcCrypto.generateKeyPair().getPublic().getEncoded()))));
        // A missing sender key is treated like a wrong one.
        assertEquals(HIDDEN, reason(open(good, DEVICE, device.getPrivate(), null)));
    }

    @Test
    public void messageWithoutKeyForThisDeviceIsUnavailable() throws Exception {
        SignedMessage message = seal("{\"t\":\"hi\"}", DEVICE, device.getPublic(), signing.getPrivate());
        // The signature is valid but no recipient entry matches the device id, so this gives its
        // own reason rather than the hidden text.
        assertEquals("Sent before this phone was set up for secure messaging, so it can't be read here.",
                reason(open(message, "dev-unknown", device.getPrivate(), signKey)));
    }

    @Test
    public void verifiedMessageThatCannotBeOpenedIsUndecryptable() throws Exception {
        // The content key is wrapped for an unrelated public key. The signature still verifies,
        // but unwrapping fails.
        SignedMessage wrongDeviceKey = seal("{\"t\":\"hi\"}", DEVICE, EcCrypto.generateKeyPair().getPublic(), signing.getPrivate());
        // Decrypts fine, but the JSON has no "t" field, so there is no text to show.
        SignedMessage noText = seal("{\"x\":\"hi\"}", DEVICE, device.getPublic(), signing.getPrivate());
        assertEquals(UNDECRYPTABLE, reason(open(wrongDeviceKey, DEVICE, device.getPrivate(), signKey)));
        assertEquals(UNDECRYPTABLE, reason(open(noText, DEVICE, device.getPrivate(), signKey)));
    }

    @Test
    public void normalizeScalarPadsToThirtyTwoBytesAndRejectsLonger() {
        // Leading zeros are dropped and the value is right-aligned in 32 bytes: {0,0,5,0,7} leaves
        // 5,0,7 at indexes 29 to 31 and zeros before them.
        byte[] padded = EcCrypto.normalizeScalar(new byte[] {0, 0, 5, 0, 7});
        assertEquals(32, padded.length);
        assertArrayEquals(new byte[] {5, 0, 7}, Arrays.copyOfRange(padded, 29, 32));
        byte[] tooLong = new byte[34];
        // The nonzero byte at index 1 leaves 33 significant bytes after the leading zero, more
        // than 32.
        tooLong[1] = 1;
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> EcCrypto.normalizeScalar(tooLong));
        assertEquals("Bad signature length", e.getMessage());
    }

    @Test
    public void safetyCodeIsFirstEightHashBytesInHexGroupsAndOrderMatters() throws Exception {
        // The expected code is recomputed here: SHA-256 of "keyA|keyB", first 8 bytes as lowercase
        // hex.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest("keyA|keyB".getBytes(UTF_8));
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            hex.append(String.format("%02x", hash[i]));
            // A space goes after bytes 1, 3 and 5, giving four groups of four hex digits.
            if (i % 2 == 1 && i < 7) {
                hex.append(' ');
            }
        }
        assertEquals(hex.toString(), EcCrypto.hashPair("keyA", "keyB"));
        // The keys are joined in argument order, so swapping them changes the hash.
        assertNotEquals(EcCrypto.hashPair("keyA", "keyB"), EcCrypto.hashPair("keyB", "keyA"));
    }

    private static MessageResult open(SignedMessage message, String deviceId, PrivateKey ownPrivate, String senderSignKey) {
        return EcCrypto.decryptAndVerify(message, CONV, THREAD, deviceId, ownPrivate, senderSignKey);
    }

    private static String reason(MessageResult result) {
        // On failure the assertion message shows what the result actually was.
        assertTrue(String.valueOf(result), result instanceof UnavailableMessage);
        return ((UnavailableMessage) result).reason;
    }

    private static String b64(byte[] bytes) {
        return EcCrypto.ENCODER.encodeToString(bytes);
    }

    /** Seals a payload the way the sending device does: content key under AES-GCM, wrapped for one device, signed as raw r||s. */
    private static SignedMessage seal(String payload, String deviceId, PublicKey devicePublic, PrivateKey signPrivate) throws Exception {
        // The same context bytes authenticate both the payload and the wrapped content key, so a
        // context mismatch breaks either.
        byte[] aad = EcCrypto.buildContext(CONV, THREAD, SENDER_DEVICE).getBytes(UTF_8);
        byte[] contentKey = new byte[32];
        byte[] iv = new byte[12];
        byte[] wrapIv = new byte[12];
        EcCrypto.RANDOM.nextBytes(contentKey);
        EcCrypto.RANDOM.nextBytes(iv);
        EcCrypto.RANDOM.nextBytes(wrapIv);
        // 1 is Cipher.ENCRYPT_MODE.
        byte[] ciphertext = EcCrypto.aesGcm(1, contentKey, iv, aad, payload.getBytes(UTF_8));
        KeyPair ephemeral = EcCrypto.generateKeyPair();
        byte[] epk = ephemeral.getPublic().getEncoded();
        // The wrap key comes from the ephemeral private key and the device public key, bound to
        // the ephemeral public bytes and the device id.
        byte[] wrapKey = EcCrypto.deriveMessageKey(ephemeral.getPrivate(), devicePublic, epk, deviceId);
        RecipientKey key = new RecipientKey(deviceId, b64(wrapIv), b64(EcCrypto.aesGcm(1, wrapKey, wrapIv, aad, contentKey)));
        // The signature is left empty because the signed bytes are built from this message's
        // fields. The senderPublicKey slot carries the ephemeral public key.
        SignedMessage unsigned = new SignedMessage(SENDER_DEVICE, b64(epk), b64(iv), b64(ciphertext), "", Collections.singletonList(key));

        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(signPrivate);
        signer.update(EcCrypto.buildSignedBytes(EcCrypto.buildContext(CONV, THREAD, SENDER_DEVICE), unsigned));
        byte[] der = signer.sign();
        // Walks the DER SEQUENCE with short-form lengths: r's length at 3, r from 4, s's length at
        // 5+rLength, s from 6+rLength. A DER integer may carry a leading zero byte (33 bytes),
        // which normalizeScalar strips before padding to 32.
        int rLength = der[3];
        byte[] r = Arrays.copyOfRange(der, 4, 4 + rLength);
        byte[] s = Arrays.copyOfRange(der, 6 + rLength, 6 + rLength + der[5 + rLength]);
        byte[] raw = ByteUtils.concat(EcCrypto.normalizeScalar(r), EcCrypto.normalizeScalar(s));
        return new SignedMessage(SENDER_DEVICE, unsigned.senderPublicKey, unsigned.iv, unsigned.ciphertext, b64(raw), unsigned.recipients);
    }
}
