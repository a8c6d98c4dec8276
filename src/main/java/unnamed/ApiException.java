package unnamed;

import java.io.IOException;

/**
 * Marks failures reported by the API as I/O errors so existing IOException handling catches them.
 */
public final class ApiException extends IOException {
}
