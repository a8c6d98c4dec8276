/*
 * NoSuchElementException subtype carrying only a message, so handlers for the parent type also
 * catch it.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class MissingElementException
        extends NoSuchElementException {

    public MissingElementException(String msg) {
        super(msg);
    }
}
