/*
 * A credential retrieval error with the fixed unknown type string and a caller-supplied message.
 */
package unnamed;

import androidx.credentials.exceptions.GetCredentialException;

public final class UnknownCredentialException extends GetCredentialException {
    public UnknownCredentialException(CharSequence charSequence) {
        super("android.credentials.GetCredentialException.TYPE_UNKNOWN", charSequence);
    }
}
