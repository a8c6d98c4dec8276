/*
 * Binder stub registered under the identity-credentials callback interface descriptor, holding the
 * result callback it was given.
 */
package unnamed;

public final class IdentityCredentialCallback
extends BinderStub {
    public final ResultCallback callback;

    public IdentityCredentialCallback(ResultCallback callback) {
        super(4);
        this.callback = callback;
        this.attachInterface(this, "com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks");
    }
}
