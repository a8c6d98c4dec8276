/*
 * Builds a FilePath from a string by writing it as UTF-8 into a fresh okio Buffer and passing that
 * to PathUtils.build with false.
 */
package unnamed;

import okio.Buffer;

public final class LockObject {
    public static FilePath pathOf(String path) {
        Buffer buffer = new Buffer();
        buffer.writeUtf8(path);
        return PathUtils.build(buffer, false);
    }
}
