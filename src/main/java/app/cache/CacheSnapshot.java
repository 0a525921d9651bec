package app.cache;

import java.io.Closeable;
import java.io.IOException;

/**
 * A snapshot of the values for an entry.
 */
public final class CacheSnapshot implements Closeable {
    public final DiskLruCache cache;
    public final CacheEntry entry;
    public boolean closed;

    public CacheSnapshot(DiskLruCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    /** Closes the snapshot and unlocks the corresponding entry. */
    @Override
    public void close() throws IOException {
        // A second close returns here, so lockCount drops only once per snapshot.
        if (closed) {
            return;
        }
        closed = true;

        // Same monitor as CleanupTask, so the count and removal never interleave with trimming.
        synchronized (cache) {
            entry.lockCount--;
            if (entry.lockCount == 0 && entry.zombie) {
                cache.removeEntry(entry);
            }
        }
    }
}
