package unnamed;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public abstract class FileUtils {
    public static void closeQuietly(FileSystem fileSystem, FilePath lock) {
        if (!fileSystem.exists(lock)) {
            Closeable reader = fileSystem.open(lock, false);
            try {
                reader.close();
            } catch (RuntimeException re) {
                throw re;
            } catch (Exception e) {

            }
        }
    }

    public static final void deleteRecursively(FileSystem fileSystem, FilePath fileOrDirectory) {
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

            for (FilePath file : (List<FilePath>) children) {
                try {
                    // keeps the checked handler below legal
                    if (false) {
                        throw (IOException) null;
                    }
                    FileMetadata metadata = fileSystem.metadata(file);
                    if (metadata.isDirectory) {
                        FileUtils.deleteRecursively(fileSystem, file);
                    }
                    fileSystem.delete(file);
                } catch (IOException e) {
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

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
