/*
 * Collects cache settings in public fields; build() then creates a LazyDiskCache, and directory
 * must be set before that call. With a positive fraction, the size is that share of the volume
 * holding the directory, clamped to [minSize, maxSize].
 */
package app.cache;

import android.os.StatFs;

import java.io.File;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.ranges.RangesKt;

import okio.FileSystem;
import okio.Path;

public final class DiskCacheBuilder {
    public FileSystem fileSystem;
    public Path directory;
    public double maxSizeFraction;
    public long minSize;
    public long maxSize;
    public CoroutineDispatcher dispatcher;

    public LazyDiskCache build() {
        long maxSize;

        if (directory == null) {
            throw new IllegalStateException("directory == null");
        }

        // The size is a fraction of the volume, clamped to [minSize, maxSize].
        if (maxSizeFraction > 0) {
            try {
                File directory = this.directory.toFile();
                // StatFs needs an existing path; mkdir's result is ignored.
                directory.mkdir();

                String absolutePath = directory.getAbsolutePath();
                StatFs stat = new StatFs(absolutePath);
                // Example: a fraction of 0.02 on a 10,000,000,000-byte volume gives 200,000,000.
                // With bounds of 10 MB and 250 MB, that value is kept.
                long maxSizeBytes = (long) (maxSizeFraction * stat.getBlockCountLong() * stat.getBlockSizeLong());
                maxSize = RangesKt.coerceIn(maxSizeBytes, minSize, this.maxSize);
            } catch (Exception e) {
                // Any failure falls back to minSize. That includes StatFs errors and coerceIn
                // throwing when minSize exceeds maxSize.
                maxSize = minSize;
            }
        } else {
            // A fraction of zero or less gives the fixed maximum size.
            maxSize = this.maxSize;
        }

        return new LazyDiskCache(maxSize, fileSystem, directory, dispatcher);
    }
}
