/*
 * Turns a Data into bytes by delegating to the library's V1 serializer.
 */
package unnamed;

import androidx.work.Data;

/** A WorkManager Data as the bytes its database stores. */
public final class DataBytes {
    public static byte[] toByteArray(Data data) {
        return Data.toByteArrayInternalV1(data);
    }
}
