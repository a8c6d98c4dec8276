package unnamed;

public final class UnknownCredentialException extends CredentialException {
    public UnknownCredentialException(CharSequence charSequence) {
        // Error type string follows the platform credential exception naming.
        super(charSequence, "android.credentials.GetCredentialException.TYPE_UNKNOWN");
    }
}
