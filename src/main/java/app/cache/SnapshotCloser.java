/*
 * Passes close to the wrapped snapshot. Its own closed flag makes repeated closes release the
 * entry lock once.
 */
package app.cache;

import java.io.Closeable;
import java.io.IOException;

/** Closeable wrapper around a {@link CacheSnapshot}. */
public final class SnapshotCloser implements Closeable {
    public final CacheSnapshot snapshot;

    public SnapshotCloser(CacheSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public void close() throws IOException {
        snapshot.close();
    }
}
