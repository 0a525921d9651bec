package app.cache;

import java.io.IOException;
import java.util.ArrayList;

import app.edit.Editor;

import okio.Path;

/** A cache entry. Each entry has a key. */
public final class CacheEntry {
    public final String key;

    /** Lengths of this entry's files. */
    public final long[] lengths;

    public final ArrayList<Path> cleanFiles;

    public final ArrayList<Path> dirtyFiles;
    public final DiskLruCache cache;
    /** True if this entry is currently readable. */
    public boolean readable;

    /** True if this entry is removed once its last snapshot is closed. */
    public boolean zombie;

    /** The outstanding open editor, or null if there isn't currently one. */
    public Editor currentEditor;

    /** The number of open snapshots of this entry. */
    public int lockCount;

    /**
     * Builds two clean paths and two dirty paths per entry, at indexes 0 and 1.
     */
    public CacheEntry(DiskLruCache cache, String key) {
        this.cache = cache;
        this.key = key;

        // Each entry has two files.
        lengths = new long[2];
        cleanFiles = new ArrayList<>(2);
        dirtyFiles = new ArrayList<>(2);

        // Files are named "key.i" and "key.i.tmp"; one builder serves all of them.
        StringBuilder fileBuilder = new StringBuilder(key);
        fileBuilder.append('.');
        // For key "abc" the paths are "abc.0", "abc.0.tmp", "abc.1" and "abc.1.tmp".
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < 2; i++) {
            fileBuilder.append(i);
            cleanFiles.add(cache.directory.resolve(fileBuilder.toString()));
            fileBuilder.append(".tmp");
            dirtyFiles.add(cache.directory.resolve(fileBuilder.toString()));
            // Cuts back to "key." so the next index starts from a clean prefix.
            fileBuilder.setLength(truncateTo);
        }
    }

    /**
     * Returns a snapshot of this entry, or null if it is unreadable, being edited, a zombie or
     * missing one of its files.
     */
    public CacheSnapshot snapshot() throws IOException {
        if (!readable) {
            return null;
        }

        // An entry under edit or awaiting removal hands out no snapshot, even if its files exist.
        if (currentEditor != null || zombie) {
            return null;
        }

        for (Path path : cleanFiles) {
            if (!cache.fileSystem.exists(path)) {
                // A file is missing, so the entry is dropped.
                try {
                    // Removal goes through the cache so its bookkeeping stays consistent with the
                    // files on disk.
                    cache.removeEntry(this);
                } catch (IOException ignored) {
                    // No snapshot is returned either way.
                }
                return null;
            }
        }

        // Each snapshot holds one count until it is closed; CacheSnapshot.close() gives it back.
        lockCount++;
        return new CacheSnapshot(cache, this);
    }
}
