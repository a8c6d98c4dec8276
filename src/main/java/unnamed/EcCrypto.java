/*
 * Opens and checks end-to-end encrypted direct messages on the P-256 curve. decryptAndVerify
 * drives the flow. It builds a context string from the ids, checks the ECDSA signature over that
 * context and the message fields, and picks this device's recipient entry. It then derives a
 * device key by ECDH plus HMAC-SHA256, unwraps the per-message key with AES-GCM and decrypts the
 * body. Failures inside signature checking and decryption become an UnavailableMessage with
 * user-facing text instead of being thrown.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import org.json.JSONObject;

public abstract class EcCrypto {
    public static final Base64.Decoder DECODER = Base64.getDecoder();
    public static final Base64.Encoder ENCODER = Base64.getEncoder();
    public static final SecureRandom RANDOM = new SecureRandom();

    public static KeyPair generateKeyPair() {
        try {
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance("EC");
            // secp256r1 is the NIST P-256 curve, which gives the 32-byte scalars and 64-byte raw
            // signatures expected elsewhere in this class.
            keyGen.initialize(new ECGenParameterSpec("secp256r1"), RANDOM);
            KeyPair keyPair = keyGen.generateKeyPair();
            keyPair.getClass();
            return keyPair;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static String buildContext(String conversationId, String threadId, String messageId) {
        conversationId.getClass();
        threadId.getClass();
        // Produces rc-dm/1|conversation|thread|message, for example rc-dm/1|c1|t1|m1. This same
        // string is signed and used as GCM authenticated data, so any change to its layout makes
        // existing messages fail both verification and decryption.
        StringBuilder append = new StringBuilder().append("rc-dm/1|").append(conversationId).append('|').append(threadId).append('|');
        return append.append(messageId).toString();
    }

    // HKDF-style extract and expand of the ECDH secret into a 32-byte key
    public static byte[] deriveMessageKey(PrivateKey ownPrivate, PublicKey peerPublic, byte[] salt, String deviceId)
            throws InvalidKeyException, NoSuchAlgorithmException {
        KeyAgreement ka = KeyAgreement.getInstance("ECDH");
        ka.init(ownPrivate);
        ka.doPhase(peerPublic, true);
        byte[] secret = ka.generateSecret();
        secret.getClass();
        // Putting deviceId into the info bytes gives each device a different key from the same
        // shared secret.
        byte[] infoBytes = "rc-dm/1 key|".concat(deviceId).getBytes(Charsets.UTF_8);
        infoBytes.getClass();
        Mac extractor = Mac.getInstance("HmacSHA256");
        // Extract step: an HMAC keyed with the salt over the shared secret yields a 32-byte
        // pseudo-random key. SecretKeySpec rejects an empty salt.
        extractor.init(new SecretKeySpec(salt, "HmacSHA256"));
        byte[] pseudoRandomKey = extractor.doFinal(secret);

        Mac expander = Mac.getInstance("HmacSHA256");
        expander.init(new SecretKeySpec(pseudoRandomKey, "HmacSHA256"));
        byte[] result = new byte[32];
        // Expand step: block i is HMAC(previous block, info, i as one byte), starting with i = 1
        // and an empty previous block. HMAC-SHA256 output is 32 bytes, so the loop runs once:
        // chunk length is min(32, 32) = 32, offset becomes 32, and the key is block 1.
        int i = 1;
        byte[] previous = new byte[0];
        for (int offset = 0; offset < 32; i++) {
            expander.update(previous);
            expander.update(infoBytes);
            expander.update((byte) i);
            previous = expander.doFinal();
            previous.getClass();
            int chunkLength = Math.min(previous.length, 32 - offset);
            System.arraycopy(previous, 0, result, offset, chunkLength);
            offset += chunkLength;
        }
        return result;
    }

    public static byte[] aesGcm(int mode, byte[] key, byte[] iv, byte[] aad, byte[] input)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Mode is a Cipher mode constant, and 2 is DECRYPT_MODE as used by the callers here. The
        // tag is 128 bits, and when decrypting, a tampered aad or input, or a wrong key, makes
        // doFinal throw AEADBadTagException.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        cipher.updateAAD(aad);
        byte[] result = cipher.doFinal(input);
        result.getClass();
        return result;
    }

    /**
     * Strips leading zero bytes, then left-pads to exactly 32 bytes. For example, 33 bytes
     * starting with 0x00 become the last 32, bytes 00 00 05 become 31 zeros followed by 05, and an
     * all-zero input becomes 32 zeros.
     */
    public static final byte[] normalizeScalar(byte[] bytes) {
        List trimmed = new ArrayList<>();
        boolean trimming = false;
        for (byte b : bytes) {
            if (trimming) {
                trimmed.add(b);
            } else if (b != 0) {
                trimmed.add(b);
                trimming = true;
            }
        }
        byte[] trimmedArray = CollectionsKt.toByteArray(trimmed);
        if (trimmedArray.length <= 32) {
            return ByteUtils.concat(new byte[32 - trimmedArray.length], trimmedArray);
        }
        Errors.fail("Bad signature length");
        return null;
    }

    public static byte[] buildSignedBytes(String context, SignedMessage message) {
        String recipientString = CollectionsKt.joinToString(message.recipients, ",", "", "", -1, "...", new Callback(23));
        // The fields are joined with newlines in this fixed order, and the recipients are
        // comma-joined with no limit. The signer must produce byte-identical text, or the ECDSA
        // check fails.
        String concat = context + "\n" + message.senderPublicKey + "\n" + message.iv + "\n" + message.ciphertext + "\n" + recipientString;
        byte[] signedBytes = concat.getBytes(Charsets.UTF_8);
        signedBytes.getClass();
        return signedBytes;
    }

    public static String hashPair(String aPublicKey, String bPublicKey) {
        try {
            aPublicKey.getClass();
            bPublicKey.getClass();
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Argument order matters: hashing a|b and b|a gives different results, so callers must
            // pass the two keys in an agreed order.
            byte[] inputBytes = (aPublicKey + "|" + bPublicKey).getBytes(Charsets.UTF_8);
            inputBytes.getClass();
            byte[] hashBytes = digest.digest(inputBytes);
            hashBytes.getClass();
            // joins the first eight hash bytes, then groups the text in fours separated by spaces
            String firstSegment = CollectionsKt.joinToString(ByteUtils.take(hashBytes, 8), "", "", "", -1, "...", new Callback(24));
            return CollectionsKt.joinToString(StringUtils.chunked(4, firstSegment), " ", "", "", -1, "...", null);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static MessageResult decryptAndVerify(SignedMessage message, String conversationId, String threadId, String deviceId, PrivateKey ownPrivate, String senderPublicKeyBase64) {
        message.getClass();
        String senderPublicKey = message.senderPublicKey;
        threadId.getClass();
        String context = buildContext(conversationId, threadId, message.messageId);
        // When no sender key is supplied, the signature step is skipped and the message is
        // reported as unverifiable.
        if (senderPublicKeyBase64 != null) {
            Object derResult;
            try {
                Signature signature = Signature.getInstance("SHA256withECDSA");
                // The signature is checked against the separately supplied sender key, while
                // decryption below uses the key carried in the message.
                PublicKey rawSignature = decodePublicKey(senderPublicKeyBase64);
                signature.initVerify(rawSignature);

                byte[] signedData = buildSignedBytes(context, message);
                signature.update(signedData);
                byte[] rawSig = base64Decode(message.signature);

                // A raw signature is 32 bytes of r followed by 32 bytes of s.
                if (rawSig.length != 64) {
                    throw new IllegalArgumentException("Bad signature length");
                }
                // converts the raw r||s signature into a DER sequence of two integers
                byte[] rBytes = ByteUtils.copyOfRange(rawSig, 0, 32);
                // BigInteger(1, ...) reads the bytes as unsigned. toByteArray drops leading zeros
                // and adds a 0x00 byte when the top bit is set, so each integer is 1 to 33 bytes
                // long. Tag 2 marks a DER INTEGER and 48 a SEQUENCE. The largest body is 2 + 33 +
                // 2 + 33 = 70, which stays under 128, so single-byte lengths are always valid.
                byte[] rEncoded = new BigInteger(1, rBytes).toByteArray();
                byte[] xSig = ByteUtils.concat(new byte[]{2, (byte) rEncoded.length}, rEncoded);
                byte[] sBytes = ByteUtils.copyOfRange(rawSig, 32, 64);
                byte[] sEncoded = new BigInteger(1, sBytes).toByteArray();
                byte[] combined = ByteUtils.concat(xSig, ByteUtils.concat(new byte[]{2, (byte) sEncoded.length}, sEncoded));
                byte[] derSignature = ByteUtils.concat(new byte[]{48, (byte) combined.length}, combined);
                derResult = signature.verify(derSignature);
            } catch (Throwable e) {
                // Any exception, including a malformed key or bad base64, counts as not verified
                // rather than propagating.
                derResult = new Result.Failure(e);
            }
            Boolean isVerified = (Boolean) (derResult instanceof Result.Failure ? Boolean.FALSE : derResult);

            if (isVerified) {
                RecipientKey targetRecipient = null;
                for (Object element : message.recipients) {
                    if (((RecipientKey) element).deviceId.equals(deviceId)) {
                        targetRecipient = (RecipientKey) element;
                        break;
                    }
                }
                if (targetRecipient == null) {
                    return new UnavailableMessage(
                        "Sent before this phone was set up for secure messaging, so it can't be read here.");
                }
                Object decryptResult;
                try {
                    Charset charset = Charsets.UTF_8;
                    byte[] aadBytes = context.getBytes(charset);
                    aadBytes.getClass();

                    // The sender's encoded public key bytes serve as the salt, and the same string
                    // parsed as a key is the ECDH peer.
                    byte[] senderPubKeyBytes = base64Decode(senderPublicKey);
                    PublicKey senderPubKey = decodePublicKey(senderPublicKey);
                    byte[] messageKey = deriveMessageKey(ownPrivate, senderPubKey, senderPubKeyBytes, deviceId);

                    byte[] wrapIv = base64Decode(targetRecipient.wrapIv);
                    byte[] wrappedKey = base64Decode(targetRecipient.wrappedKey);
                    // The first decrypt unwraps the per-message key with the device key, and the
                    // second decrypts the body with that key. Both use the context as
                    // authenticated data, so a message replayed under another conversation, thread
                    // or message id fails the tag check.
                    byte[] keyDecryptKey = aesGcm(2, messageKey, wrapIv, aadBytes, wrappedKey);

                    byte[] messageIv = base64Decode(message.iv);
                    byte[] ciphertext = base64Decode(message.ciphertext);
                    byte[] plaintext = aesGcm(2, keyDecryptKey, messageIv, aadBytes, ciphertext);

                    JSONObject payload = new JSONObject(new String(plaintext, charset));
                    // Valid JSON without a t field is reported as undecryptable. Invalid JSON
                    // throws and is caught below.
                    if (!payload.has("t")) {
                        decryptResult = new UnavailableMessage("This message couldn't be decrypted.");
                    } else {
                        decryptResult = new DecryptedMessage(Objects.requireNonNull(payload.getString("t")));
                    }
                } catch (Throwable e) {
                    decryptResult = new Result.Failure(e);
                }

                // A caught failure maps to the same text as a missing t field; otherwise
                // decryptResult already holds a MessageResult.
                Throwable e2 = ResultExtensions.exceptionOrNull(decryptResult);
                if (e2 != null) {
                    return new UnavailableMessage("This message couldn't be decrypted.");
                }
                return (MessageResult) decryptResult;
            }
        }
        return new UnavailableMessage("This message couldn't be verified and is hidden.");
    }

    public static PublicKey decodePublicKey(String base64Der) throws NoSuchAlgorithmException, InvalidKeySpecException {
        base64Der.getClass();
        KeyFactory keyFactory = KeyFactory.getInstance("EC");
        byte[] decoded = base64Decode(base64Der);
        PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(decoded));
        publicKey.getClass();
        return publicKey;
    }

    public static byte[] base64Decode(String value) {
        value.getClass();
        byte[] decoded = DECODER.decode(value);
        decoded.getClass();
        return decoded;
    }

    /**
     * The unchecked cast to the type parameter lets a checked exception leave without being
     * declared. The declared return type lets callers write throw rethrow(e), but the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
