/*
 * Checks how the disk cache builder picks the cache's maximum size. Each case points the cache
 * folder at a volume faked through Robolectric's StatFs shadow, sets the fraction and the bounds,
 * builds the cache and reads the resulting limit. The cases cover a fraction of the volume clamped
 * between the bounds, a fallback to the minimum when sizing fails, a zero fraction that takes the
 * fixed maximum, and a missing directory that makes build throw.
 */
package app.cache

import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class DiskCacheBuilderTest {
    @get:Rule val tmp = TemporaryFolder()

    private fun builder(fraction: Double, min: Long, max: Long) = DiskCacheBuilder().apply {
        val dir = tmp.root.resolve("cache")
        ShadowStatFs.registerStats(dir, 100, 0, 0) // 100 blocks of 4096 bytes
        fileSystem = FileSystem.SYSTEM
        directory = dir.toOkioPath()
        maxSizeFraction = fraction
        minSize = min
        maxSize = max
        dispatcher = Dispatchers.Unconfined
    }

    private fun size(fraction: Double, min: Long, max: Long) = builder(fraction, min, max).build().cache.maxSize

    @Test
    fun buildSizesTheCacheAsAFractionOfTheVolume() {
        // Half of the 409600-byte volume is 204800, which is kept as is here. The same half is
        // capped to 100000 by a lower maximum, or raised to 300000 by a higher minimum.
        assertEquals(204_800, size(0.5, 1_000, 1_000_000))
        assertEquals(100_000, size(0.5, 1_000, 100_000))
        assertEquals(300_000, size(0.5, 300_000, 1_000_000))
    }

    @Test
    fun buildFallsBackToMinSizeOrFixedMaxSizeAndNeedsADirectory() {
        assertEquals(5_000, size(0.5, 5_000, 10)) // sizing fails: no size fits
        assertEquals(1_000_000, size(0.0, 1_000, 1_000_000)) // no fraction: the fixed maximum
        val noDirectory = builder(0.5, 1_000, 1_000_000).apply { directory = null }
        assertEquals("directory == null", runCatching { noDirectory.build() }.exceptionOrNull()?.message)
    }
}
