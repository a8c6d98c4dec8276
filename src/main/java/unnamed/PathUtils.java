/*
 * Helpers over paths stored as UTF-8 bytes in FilePath. They use okio's Path to find roots, build
 * and resolve paths, and to pick or check a separator. The ByteString constants are shared and
 * never change.
 */
package unnamed;

import okio.Buffer;
import okio.ByteString;
import okio.Path;

public final class PathUtils {
    public static final ByteString SLASH = ByteString.encodeUtf8("/");
    public static final ByteString BACKSLASH = ByteString.encodeUtf8("\\");
    public static final ByteString DOT = ByteString.encodeUtf8(".");
    public static final ByteString DOT_DOT = ByteString.encodeUtf8("..");

    public static int rootLength(FilePath path) {
        Path root = new Path(path.bytes).getRoot();
        // Returns the root's byte length, or -1 when there is no root. For example, "/a/b" gives 1
        // and "a/b" gives -1.
        return root == null ? -1 : root.getBytes$okio().size();
    }

    public static ByteString getSeparatorOf(FilePath path) {
        // Slash is checked first, so a path containing both separators reports SLASH. A path with
        // neither gives null.
        if (path.bytes.indexOf(SLASH) != -1) {
            return SLASH;
        }
        if (path.bytes.indexOf(BACKSLASH) != -1) {
            return BACKSLASH;
        }
        return null;
    }

    public static ByteString toBytes(String separator) {
        if ("/".equals(separator)) {
            return SLASH;
        }
        if ("\\".equals(separator)) {
            return BACKSLASH;
        }
        // Any other string throws, null included, which produces the message "not a directory
        // separator: null".
        throw new IllegalArgumentException("not a directory separator: " + separator);
    }

    public static FilePath build(Buffer buffer, boolean normalize) {
        // Reads and consumes the whole buffer as UTF-8 text. With normalize, okio collapses "."
        // and ".." segments.
        return new FilePath(Path.get(buffer.readUtf8(), normalize).getBytes$okio());
    }

    public static FilePath resolve(FilePath parent, FilePath child, boolean normalize) {
        // Resolution follows okio, so an absolute child replaces the parent. normalize is passed
        // through unchanged.
        return new FilePath(new Path(parent.bytes).resolve(new Path(child.bytes), normalize).getBytes$okio());
    }
}
