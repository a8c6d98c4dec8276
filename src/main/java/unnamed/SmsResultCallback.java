/*
 * A local binder the remote side calls back on: onTransact reads one status and settles source
 * with a result or an exception, and kind only labels the failure message.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcel;

/**
 * The status callback the SMS retriever answers on (IStatusCallback, transaction 1: a present flag, then the status
 * code). Status code 0 completes the source with null; any other code fails it. Kind 1 answers the user-consent call,
 * kind 0 the retriever call.
 */
public final class SmsResultCallback extends Binder {
    /**
     * enforceInterface in onTransact checks incoming data against this token, so the caller has to
     * write the same descriptor.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback";
    public final TaskSource source;
    public final int kind;

    public SmsResultCallback(TaskSource source, int kind) {
        this.source = source;
        this.kind = kind;
        // With a null owner, queryLocalInterface gives back no local object, so calls always
        // arrive through onTransact.
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Any transaction code other than 1 is declined by returning false.
        if (code != 1) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        // A zero first int means no status was written, and status 13 is used; data 1,0 gives
        // status 0 and a null result, while data 0 gives 13 and a failure.
        int status = data.readInt() != 0 ? data.readInt() : 13;
        if (status == 0) {
            this.source.trySetResult(null);
        } else {
            this.source.trySetException(new IllegalStateException("SMS retriever status " + status + " (call " + this.kind + ")"));
        }
        return true;
    }
}
