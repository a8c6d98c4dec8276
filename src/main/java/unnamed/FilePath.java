/*
 * Wraps a path held as raw bytes and answers questions about it by scanning those bytes for '/'
 * and '\' separators, a drive letter and the root length from PathUtils. segments, getName,
 * getParent and getVolumeLetter work only on this path's bytes. relativeTo compares both paths'
 * roots and segments to build a chain of ".." steps followed by the remaining segments. Equality,
 * ordering and hashing all delegate to the ByteString, so the same location spelled with different
 * separators compares as different.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import okio.Buffer;
import okio.ByteString;

public final class FilePath implements Comparable {
    /**
     * Platform separator, used by relativeTo only when neither path yields a separator of its own.
     */
    public static final String separator;

    static {
        String str = File.separator;
        str.getClass();
        separator = str;
    }

    public FilePath(ByteString bytes) {
        bytes.getClass();
        this.bytes = bytes;
    }

    /**
     * Example: "a/b\c" with no root gives a, b and c. A trailing separator adds no empty last
     * segment, but "a//b" gives a, an empty segment and b.
     */
    public final ArrayList segments() {
        ArrayList arrayList = new ArrayList();
        int rootLength = PathUtils.rootLength(this);
        if (rootLength == -1) {
            rootLength = 0;
        } else if (rootLength < this.bytes.size() && this.bytes.getByte(rootLength) == 92) {
            rootLength++;
        }
        int c = this.bytes.size();
        int i = rootLength;
        // split on '/' and '\'
        for (; rootLength < c; rootLength++) {
            // 47 is '/' and 92 is '\'.
            if (this.bytes.getByte(rootLength) == 47 || this.bytes.getByte(rootLength) == 92) {
                arrayList.add(this.bytes.substring(i, rootLength));
                i = rootLength + 1;
            }
        }
        if (i < this.bytes.size()) {
            arrayList.add(this.bytes.substring(i, this.bytes.size()));
        }
        return arrayList;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Ordering compares raw bytes lexicographically rather than segment by segment.
        FilePath filePath = (FilePath) obj;
        filePath.getClass();
        return this.bytes.compareTo(filePath.bytes);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FilePath) && Objects2.areEqual(((FilePath) obj).bytes, this.bytes);
    }

    @Override
    public final int hashCode() {
        return this.bytes.hashCode();
    }

    /**
     * Returns the text after the last '/', or after the last '\' only when there is no '/'. For
     * example, "dir/file.txt" gives "file.txt". With no separator, a bare drive such as "C:" gives
     * an empty name, and any other path is returned whole.
     */
    public final String getName() {
        ByteString byteString = PathUtils.SLASH;
        ByteString byteString2 = this.bytes;
        int j = byteString2.lastIndexOf(byteString);
        if (j == -1) {
            j = byteString2.lastIndexOf(PathUtils.BACKSLASH);
        }
        return (j == -1 ? (getVolumeLetter() == null || byteString2.size() != 2) ? byteString2 : ByteString.EMPTY :
                byteString2.substring(j + 1)).utf8();
    }

    /**
     * Returns null for ".", "/", "\", bare drives and paths ending in a ".." segment; otherwise it
     * cuts the path at its last separator. For example, "C:\dir" gives "C:\", "a/b" gives "a",
     * "/a" gives "/", "a" gives ".", and "C:a" gives "C:".
     */
    public final FilePath getParent() {
        ByteString byteString = PathUtils.DOT;
        ByteString byteString2 = PathUtils.SLASH;
        ByteString byteString3 = PathUtils.BACKSLASH;
        ByteString byteString4 = this.bytes;
        if (Objects2.areEqual(byteString4, byteString)) {
            return null;
        }
        if (Objects2.areEqual(byteString4, byteString2)) {
            return null;
        }
        if (Objects2.areEqual(byteString4, byteString3)) {
            return null;
        }
        ByteString byteString5 = PathUtils.DOT_DOT;
        byteString4.getClass();
        byteString5.getClass();
        // True when the path ends in ".." and that is either the whole path or is preceded by a
        // separator, as in "a/..".
        if (byteString4.rangeEquals(byteString4.size() - byteString5.size(), byteString5, 0, byteString5.size()) && (byteString4.size() == 2 || byteString4.rangeEquals(byteString4.size() - 3, byteString2, 0, 1) ||
                byteString4.rangeEquals(byteString4.size() - 3, byteString3, 0, 1))) {
            return null;
        }
        int j = byteString4.lastIndexOf(byteString2);
        if (j == -1) {
            j = byteString4.lastIndexOf(byteString3);
        }
        // A separator at index 2 after a drive letter, as in "C:\x", keeps the three-byte drive
        // root; "C:\" itself has no parent.
        if (j == 2 && getVolumeLetter() != null) {
            if (byteString4.size() == 3) {
                return null;
            }
            return new FilePath(byteString4.substring(0, 3));
        } else if (j == 1 && byteString4.rangeEquals(0, byteString3, 0, byteString3.size())) {
            return null;
        } else {
            if (j == -1 && getVolumeLetter() != null) {
                if (byteString4.size() == 2) {
                    return null;
                }
                return new FilePath(byteString4.substring(0, 2));
            } else if (j == -1) {
                // A single relative name has the current directory "." as its parent.
                return new FilePath(byteString);
            } else {
                if (j == 0) {
                    // A separator at index 0 keeps just that root separator.
                    return new FilePath(byteString4.substring(0, 1));
                }
                return new FilePath(byteString4.substring(0, j));
            }
        }
    }

    /**
     * Example: "a/b/c" relative to "a/x" shares one segment. It gets one "../" for x, then "b/"
     * and "c/", and the buffer "../b/c/" is passed to PathUtils.build.
     */
    public final FilePath relativeTo(FilePath other) {
        other.getClass();
        ByteString byteString = other.bytes;
        int rootLength = PathUtils.rootLength(this);
        ByteString thisBytes = this.bytes;
        ByteString byteString2 = null;
        ByteString byteString3 = byteString;
        FilePath filePath2 = rootLength == -1 ? null : new FilePath(thisBytes.substring(0, rootLength));
        int rootLength2 = PathUtils.rootLength(other);
        // Roots are compared as FilePath values, so two relative paths (both roots null) pass,
        // while an absolute path against a relative one throws.
        if (!Objects2.areEqual(filePath2,
                rootLength2 == -1 ? null : new FilePath(byteString3.substring(0, rootLength2)))) {
            String message = "Paths of different roots cannot be relative to each other: " + this + " and " + other;
            message.toString();
            throw new IllegalArgumentException(message);
        }
        List<Object> segments = segments();
        List<Object> segments2 = other.segments();
        int min = Math.min(segments.size(), segments2.size());
        int i = 0;
        while (i < min && Objects2.areEqual(segments.get(i), segments2.get(i))) {
            i++;
        }
        // All compared segments match and the byte lengths are equal, as when a path is taken
        // relative to itself, so the result is ".".
        if (i == min && thisBytes.size() == byteString3.size()) {
            return LockObject.pathOf(".");
        }
        // A ".." among the other path's unmatched segments cannot be stepped back over with a
        // fixed "..", so this throws instead.
        if (segments2.subList(i, segments2.size()).indexOf(PathUtils.DOT_DOT) != -1) {
            String str = "Impossible relative path to resolve: " + this + " and " + other;
            str.toString();
            throw new IllegalArgumentException(str);
        } else if (Objects2.areEqual(byteString3, PathUtils.DOT)) {
            return this;
        } else {
            Buffer buffer = new Buffer();
            // Separator preference is the other path's separator, then this path's, then the
            // platform separator.
            ByteString separatorOf = PathUtils.getSeparatorOf(other);
            if (separatorOf == null) {
                ByteString separatorOf2 = PathUtils.getSeparatorOf(this);
                if (separatorOf2 != null) {
                    byteString2 = separatorOf2;
                } else {
                    byteString2 = PathUtils.toBytes(separator);
                }
            } else {
                byteString2 = separatorOf;
            }
            int size = segments2.size();
            for (int i2 = i; i2 < size; i2++) {
                buffer.write(PathUtils.DOT_DOT);
                buffer.write(byteString2);
            }
            int size2 = segments.size();
            while (i < size2) {
                buffer.write((ByteString) segments.get(i));
                buffer.write(byteString2);
                i++;
            }
            return PathUtils.build(buffer, false);
        }
    }

    /**
     * Parses child into a path through a buffer, then lets PathUtils.resolve join it onto this
     * path.
     */
    public final FilePath resolve(String child) {
        child.getClass();
        Buffer buffer = new Buffer();
        buffer.writeUtf8(child);
        return PathUtils.resolve(this, PathUtils.build(buffer, false), false);
    }

    public final File toFile() {
        return new File(this.bytes.utf8());
    }

    /**
     * Returns the first byte as a letter only when the path has no '/', has at least two bytes and
     * has ':' (byte 58) second. The letter must fall in a–z or A–Z, since '{' and '[' are the
     * bytes just past 'z' and 'Z'. So "C:\x" gives 'C', while "C:/x" gives null.
     */
    public final Character getVolumeLetter() {
        char c;
        ByteString byteString = PathUtils.SLASH;
        ByteString byteString2 = this.bytes;
        if (byteString2.indexOf(byteString) != -1 || byteString2.size() < 2 || byteString2.getByte(1) != 58 || (('a' > (c = (char) byteString2.getByte(0)) || c >= '{') && ('A' > c || c >= '['))) {
            return null;
        }
        return Character.valueOf(c);
    }

    @Override
    public final String toString() {
        return this.bytes.utf8();
    }
    /**
     * Immutable backing bytes; every query, comparison and conversion reads them.
     */
    public final ByteString bytes;
}
