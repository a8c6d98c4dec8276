/*
 * A Function1 chosen by id: id 0 ignores its argument and returns Unit, id 23 joins a
 * RecipientKey's fields with colons, and id 24 hex-formats a byte. Other ids throw.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Callback implements Function1 {
    public final int id;

    public Callback(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            case 23: {
                RecipientKey key = (RecipientKey) value;
                // For example, deviceId d1, wrapIv iv and wrappedKey k give d1:iv:k.
                return key.deviceId + ":" + key.wrapIv + ":" + key.wrappedKey;
            }
            case 24:
                return String.format("%02x", (Byte) value);
            default:
                throw new IllegalArgumentException("Unknown callback " + this.id);
        }
    }
}
