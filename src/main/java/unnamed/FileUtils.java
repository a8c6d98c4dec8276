/*
 * Static helpers for files and map entries: creating an empty file only when none exists, emptying
 * a directory tree through an okio FileSystem, null checks for a key/value pair, and UTF-8 text
 * reads and writes through Kotlin's file extensions. deleteRecursively rethrows checked okio
 * exceptions unchecked through rethrow, so its callers can see an IOException without a throws
 * clause.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import okio.FileMetadata;
import okio.FileSystem;
import okio.Path;

import kotlin.io.FilesKt;

public abstract class FileUtils {
    /**
     * Opens a sink only when lock does not exist, which creates an empty file, and closes it at
     * once. An existing file is never opened, so it is not truncated. Checked exceptions from
     * close are dropped and runtime ones are rethrown.
     */
    public static void closeQuietly(FileSystem fileSystem, Path lock) throws IOException {
        if (!fileSystem.exists(lock)) {
            Closeable reader = fileSystem.sink(lock, false);
            try {
                reader.close();
            } catch (RuntimeException re) {
                throw re;
            } catch (Exception e) {

            }
        }
    }

    /**
     * Deletes everything beneath fileOrDirectory but not fileOrDirectory itself: each child
     * directory is emptied by recursion before the child is deleted. A path that does not exist
     * returns quietly.
     */
    public static final void deleteRecursively(FileSystem fileSystem, Path fileOrDirectory) {
        try {
            List children;
            try {
                // keeps the checked handler below legal
                if (false) {
                    throw (FileNotFoundException) null;
                }
                children = fileSystem.list(fileOrDirectory);
            } catch (FileNotFoundException ignore) {
                return;
            }
            IOException thrown = null;

            for (Path file : (List<Path>) children) {
                try {
                    // keeps the checked handler below legal
                    if (false) {
                        throw (IOException) null;
                    }
                    FileMetadata metadata = fileSystem.metadata(file);
                    if (metadata.isDirectory()) {
                        FileUtils.deleteRecursively(fileSystem, file);
                    }
                    fileSystem.delete(file);
                } catch (IOException e) {
                    // Only the first failure is kept, and the loop goes on with the remaining
                    // children. A failure inside a recursive call also lands here, and the delete
                    // of that child is then skipped.
                    if (thrown == null) {
                        thrown = e;
                    }
                }
            }
            if (thrown != null) {
                throw thrown;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    public static void requireNonNullEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException(StringUtils2.concat("null value in entry: ", key.toString(), "=null"));
        }
    }

    public static String readText(File file) {
        return FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
    }

    public static void writeText(File file, String text) {
        FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
