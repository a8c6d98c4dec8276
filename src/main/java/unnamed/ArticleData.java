/*
 * Holds one device's id, two private keys and two public-key strings, all fixed at construction.
 */
package unnamed;

import java.security.PrivateKey;

/**
 * This phone's end-to-end device keys: the device id the server registered, the encryption and
 * signing private keys, and their public keys as base64 DER (primaryKey, secondaryKey).
 */
public final class ArticleData {
    public final String deviceId;
    public final String keyId;
    public final String remoteKey;
    public final PrivateKey localKey;
    public final PrivateKey signingKey;
    public final String primaryKey;
    public final String secondaryKey;

    /**
     * The parameters interleave private and public values: localKey comes before primaryKey, and
     * signingKey before secondaryKey.
     */
    public ArticleData(String deviceId, PrivateKey localKey, String primaryKey, PrivateKey signingKey, String secondaryKey) {
        this.deviceId = deviceId;
        // keyId and remoteKey get no argument of their own, so both always equal deviceId.
        this.keyId = deviceId;
        this.remoteKey = deviceId;
        this.localKey = localKey;
        this.signingKey = signingKey;
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }
}
