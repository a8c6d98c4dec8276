/*
 * Lists the account-deletion reasons in a fixed order; List.of makes the list immutable and
 * rejects null elements.
 */
package unnamed;

import java.util.List;

public final class DeletionReasons {
    /**
     * The list throws on add or remove, so callers must copy it before changing it.
     */
    public static final List<DeletionReason> ALL = List.of(
            new DeletionReason("not_using", "I don't use the app any more"),
            new DeletionReason("privacy", "Privacy concerns"),
            new DeletionReason("too_many_messages", "Too many e-mails or notifications"),
            new DeletionReason("other_account", "I have another account"),
            new DeletionReason("bad_experience", "I had a bad experience"),
            new DeletionReason("other", "Something else"));
}
