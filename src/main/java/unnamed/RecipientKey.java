/*
 * Holds one device's key entry as three final strings: deviceId, wrapIv and wrappedKey.
 */
package unnamed;

public final class RecipientKey {
    public final String deviceId;
    public final String wrapIv;
    public final String wrappedKey;

    public RecipientKey(String deviceId, String wrapIv, String wrappedKey) {
        this.deviceId = deviceId;
        this.wrapIv = wrapIv;
        this.wrappedKey = wrappedKey;
    }
}
