/*
 * Each method forwards one WorkManager value to WorkTypeConverters and returns its integer or
 * byte-array encoding as is, so code outside the library can write the same encodings.
 */
package unnamed;

import android.net.NetworkRequest;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;

import java.util.Set;

/** WorkManager's database column values (WorkTypeConverters). */
public final class WorkConverters {
    public static int stateToInt(WorkInfo.State state) {
        return WorkTypeConverters.stateToInt(state);
    }

    public static int networkTypeToInt(NetworkType type) {
        return WorkTypeConverters.networkTypeToInt(type);
    }

    public static byte[] networkRequestToBytes(Object request) {
        // Takes either a NetworkRequestCompat or a platform NetworkRequest, wrapping the latter;
        // any other type fails the cast with ClassCastException.
        NetworkRequestCompat compat = request instanceof NetworkRequestCompat ? (NetworkRequestCompat) request : new NetworkRequestCompat((NetworkRequest) request);
        return WorkTypeConverters.fromNetworkRequest$work_runtime_release(compat);
    }

    public static byte[] triggersToBytes(Set<Constraints.ContentUriTrigger> triggers) {
        return WorkTypeConverters.setOfTriggersToByteArray(triggers);
    }
}
