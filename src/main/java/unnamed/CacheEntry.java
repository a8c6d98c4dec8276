/*
 * Represents one key of a disk cache: two clean files and two temporary dirty files named after
 * the key, the length of each slot, and flags for readability, errors and an active editor.
 * newSnapshot returns a Snapshot only when the entry is readable, has no editor and no errors, and
 * every clean file passes the cache's limiter. If a clean file fails the limiter, the entry is
 * evicted instead.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class CacheEntry {
    public final DiskCache cache;
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public boolean hasErrors;
    public ObservedTableState currentEditor;
    public int snapshotCount;

    public CacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        // For key "k" the loop builds "k.0" and "k.0.tmp", then "k.1" and "k.1.tmp". setLength
        // trims the builder back to "k." between slots.
        StringBuilder builder = new StringBuilder(key);
        builder.append('.');
        int length = builder.length();
        for (int i = 0; i < 2; ++i) {
            builder.append(i);
            this.cleanFiles.add(this.cache.fileSystem.file(builder.toString()));
            builder.append(".tmp");
            this.dirtyFiles.add(this.cache.fileSystem.file(builder.toString()));
            builder.setLength(length);
        }

    }

    public final Snapshot newSnapshot() {
        if (!this.readable || this.currentEditor != null || this.hasErrors) {
            return null;
        }

        ArrayList cleanFiles = this.cleanFiles;
        int size = cleanFiles.size();
        DiskCache cache = this.cache;
        for (int i = 0; i < size; ++i) {
            FileRef file = (FileRef) cleanFiles.get(i);
            if (!cache.limiter.allow(file)) {
                // A clean file failed the check: evict the entry (I/O failures are ignored) and give no snapshot
                try {
                    cache.evictEntry(this);
                } catch (Exception e) {
                    if (!(e instanceof IOException)) {
                        throw e;
                    }
                }

                return null;
            }
        }

        // Incremented once for each snapshot handed out from this entry.
        this.snapshotCount++;
        return new Snapshot(cache, this);
    }
}
