/*
 * Holds one insertion-ordered, unsynchronized map that callers fill and read directly.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LoaderOptions {
    public final LinkedHashMap map = new LinkedHashMap();
}
