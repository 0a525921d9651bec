/*
 * Tests the disk LRU cache against a real temporary folder. Each test seeds the folder through
 * cache(), which leaves data files and a journal naming every key as clean, so a fresh cache finds
 * them when it initializes. Extra journal lines add redundant operations to push a journal
 * rebuild. The tests cover locked snapshots, reads that must skip an entry, closing and zombie
 * removal, least-recently-used trimming, failures that only set flags, a sink that swallows
 * errors, and parent folder creation.
 */
package app.cache

import app.edit.Editor
import java.io.IOException
import okio.Buffer
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.Sink
import okio.blackholeSink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class DiskLruCacheTest {
    @get:Rule val tmp = TemporaryFolder()
    private val fs = FileSystem.SYSTEM
    private val dir get() = tmp.root.toOkioPath()

    /** A cache over what an earlier use left: two 10-byte files a key, its journal, then [extra]. */
    private fun cache(maxSize: Long, vararg keys: String, extra: String = "", fileSystem: FileSystem = fs): DiskLruCache {
        // Files are named key.0 and key.1, matching the two sizes of 10 on each CLEAN line, so
        // every key counts 20 bytes.
        for (key in keys) for (i in 0..1) fs.write(dir / "$key.$i") { writeUtf8("0123456789") }
        fs.write(dir / "journal") { keys.forEach { writeUtf8("CLEAN $it 10 10\n") }; writeUtf8(extra) }
        // Dispatchers.Unconfined starts launched work in the calling thread, so cleanup that a
        // call triggers is done before the assertions run.
        return DiskLruCache(maxSize, fileSystem, dir, Dispatchers.Unconfined)
    }

    private fun journal() = fs.read(dir / "journal") { readUtf8() }

    @Test
    fun readGivesALockedSnapshotOfAnEntryOnDisk() {
        val snapshot = cache(100, "a")["a"]!!
        assertEquals(1, snapshot.entry.lockCount)
        assertEquals("0123456789", fs.read(snapshot.entry.cleanFiles[1]) { readUtf8() })
    }

    @Test
    fun readGivesNoneForAnEditedZombieOrIncompleteEntry() {
        val cache = cache(100, "a", "b", "c")
        cache.initialize()
        cache.lruEntries["a"]!!.currentEditor = Editor()
        cache.lruEntries["b"]!!.zombie = true
        // Deleting c.0 leaves c incomplete, so the read also removes c.1. That takes away 20 bytes
        // and leaves 40 of the 60 seeded.
        fs.delete(dir / "c.0")
        assertNull(cache["a"])
        assertNull(cache["b"])
        assertNull(cache["c"])
        assertFalse(fs.exists(dir / "c.1"))
        assertEquals(40, cache.size)
        // A fresh cache over the same folder no longer finds c. It keeps a and b, whose editor and
        // zombie flags were set only in memory.
        val later = DiskLruCache(100, fs, dir, Dispatchers.Unconfined).apply { initialize() }
        assertEquals(setOf("a", "b"), later.lruEntries.keys)
    }

    @Test
    fun closeUnlocksOnceAndRemovesAZombieAtTheLastClose() {
        val cache = cache(100, "a")
        val first = cache["a"]!!
        val second = cache["a"]!!
        first.close()
        // A repeated close is ignored, so the lock count falls only once, from 2 to 1.
        first.close()
        assertEquals(1, first.entry.lockCount)
        // With a lock still held, removal only marks the entry a zombie and keeps its files on
        // disk.
        cache.removeEntry(first.entry)
        assertTrue(first.entry.zombie)
        assertTrue(fs.exists(dir / "a.0"))
        SnapshotCloser(second).close()
        assertFalse(fs.exists(dir / "a.0"))
        assertTrue(cache.lruEntries.isEmpty())
    }

    @Test
    fun cleanupTrimsLeastRecentlyUsedFirstAndRebuildsTheJournal() {
        // Three 20-byte entries exceed the 40-byte limit, and 2000 READ lines make enough
        // redundant operations for the journal to be rebuilt.
        val cache = cache(40, "a", "b", "c", extra = "READ a\n".repeat(2000))
        cache["b"]!!.close() // used last: b, then a; c least recently
        assertFalse(fs.exists(dir / "c.0"))
        assertEquals("CLEAN a 10 10\nCLEAN b 10 10\n", journal())
        assertEquals(0, cache.redundantOpCount)
    }

    @Test
    fun cleanupFailuresBecomeFlagsAndJournalWritesGoNowhere() {
        val failing = object : ForwardingFileSystem(fs) {
            override fun delete(path: Path, mustExist: Boolean) = throw IOException("read-only")
            override fun atomicMove(source: Path, target: Path) = throw IOException("read-only")
        }
        val cache = cache(10, "a", "b", extra = "READ a\n".repeat(2000), fileSystem = failing)
        cache["b"]!!.close()
        assertTrue(cache.mostRecentTrimFailed)
        assertTrue(cache.mostRecentRebuildFailed)
        // After the failed rebuild the journal writer drops its output, so a later read leaves the
        // file unchanged.
        val before = journal()
        cache["b"]!!.close()
        assertEquals(before, journal())
    }

    @Test
    fun faultHidingSinkReportsAFaultOnceAndDropsLaterWrites() {
        val errors = mutableListOf<IOException>()
        val broken = object : Sink by blackholeSink() {
            override fun write(source: Buffer, byteCount: Long) = throw IOException("disk full")
        }
        // The callback gets only the first IOException. Later writes are dropped, and the source
        // buffer is still emptied.
        val sink = FaultHidingSink(broken) { errors += it }
        sink.write(Buffer().writeUtf8("abc"), 3)
        val later = Buffer().writeUtf8("def")
        sink.write(later, 3)
        assertEquals(1, errors.size)
        assertEquals(0, later.size)
    }

    @Test
    fun fileSystemCreatesMissingFoldersForASink() {
        ParentDirCreatingFileSystem(fs).write(dir / "x" / "y" / "f") { writeUtf8("ok") }
        assertEquals("ok", fs.read(dir / "x" / "y" / "f") { readUtf8() })
    }
}
