/*
 * Holds the file system and, in the constructor, builds one DiskLruCache from the size, file
 * system, directory and dispatcher.
 */
package app.cache;

import kotlinx.coroutines.CoroutineDispatcher;

import okio.FileSystem;
import okio.Path;

/** Disk cache backed by a {@link DiskLruCache}. */
public final class LazyDiskCache implements DiskCache {
    public final FileSystem fileSystem;
    public final DiskLruCache cache;

    public LazyDiskCache(long maxSize, FileSystem fileSystem, Path dir, CoroutineDispatcher dispatcher) {
        this.fileSystem = fileSystem;
        this.cache = new DiskLruCache(maxSize, fileSystem, dir, dispatcher);
    }
}
