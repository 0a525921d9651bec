/*
 * Keeps an on-disk LRU index of entries, each with two files and two lengths, and persists it as
 * an append-only journal that is replayed at start. initialize replays the journal into lruEntries
 * and totals size, or writes a fresh journal; after that, get, removeEntry and trimToSize append a
 * record for each change they make, and every public method holds the object's monitor.
 * redundantOpCount counts records that no longer describe a live entry. When it reaches
 * REBUILD_AT, or size exceeds maxSize, get launches a cleanup off the caller's thread.
 * rebuildJournal compacts the journal to one record per entry.
 */
package app.cache

import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okio.BufferedSink
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * Entries of at most [maxSize] bytes in all, kept in [directory] and listed in its journal, one
 * record a line: `CLEAN key length0 length1`, `DIRTY key`, `REMOVE key`, `READ key`. The object is
 * the lock.
 */
class DiskLruCache(
    @JvmField val maxSize: Long,
    fileSystem: FileSystem,
    @JvmField val directory: Path,
    dispatcher: CoroutineDispatcher,
) {
    @JvmField val fileSystem: FileSystem = ParentDirCreatingFileSystem(fileSystem)
    private val journalFile = directory / "journal"
    private val journalFileTmp = directory / "journal.tmp"
    /**
     * SupervisorJob keeps the scope usable after one cleanup fails, so later calls to get can
     * still launch cleanups.
     */
    private val cleanupScope = CoroutineScope(SupervisorJob() + dispatcher)

    /** In access order: the least recently used entry first. */
    @JvmField val lruEntries = LinkedHashMap<String, CacheEntry>(0, 0.75f, true)
    /**
     * Sum of both lengths of every entry in lruEntries, zombies included, because removeEntry only
     * subtracts lengths when it really deletes the files.
     */
    @JvmField var size = 0L
    /**
     * Journal records beyond one per live entry; initialize derives it, removeEntry and get add to
     * it, and rebuildJournal resets it to zero.
     */
    @JvmField var redundantOpCount = 0
    /**
     * Stays null until initialize or rebuildJournal opens it; writeJournal silently writes nothing
     * while it is null.
     */
    @JvmField var journalWriter: BufferedSink? = null
    @JvmField var initialized = false
    @JvmField var closed = false
    @JvmField var mostRecentTrimFailed = false
    @JvmField var mostRecentRebuildFailed = false

    /** Takes up the journal an earlier use left in [directory], or starts one. */
    @Synchronized
    @Throws(IOException::class)
    fun initialize() {
        // Repeated calls return at once, so get can call this on every lookup.
        if (initialized) return
        if (fileSystem.exists(journalFile)) {
            var lines = 0
            fileSystem.read(journalFile) {
                while (true) {
                    val parts = readUtf8Line()?.split(' ') ?: break
                    // Every record counts, including the CLEAN lines that still describe live
                    // entries; the subtraction below removes those.
                    lines++
                    when (parts[0]) {
                        "CLEAN" -> lruEntries.getOrPut(parts[1]) { CacheEntry(this@DiskLruCache, parts[1]) }.apply {
                            // A later CLEAN for the same key overwrites the lengths, so the last
                            // record wins.
                            readable = true
                            lengths[0] = parts[2].toLong()
                            lengths[1] = parts[3].toLong()
                        }
                        "READ" -> lruEntries[parts[1]] // makes it the most recently used
                        // REMOVE, or DIRTY: removed while a snapshot was open, so its files go too.
                        else -> lruEntries.remove(parts[1])?.cleanFiles?.forEach { fileSystem.delete(it) }
                    }
                }
            }
            // For example, 5 records that leave 3 entries give 2 redundant records.
            redundantOpCount = lines - lruEntries.size
            // For example, one entry with lengths 100 and 50 gives a size of 150.
            size = lruEntries.values.sumOf { it.lengths.sum() }
            journalWriter = newJournalWriter()
        } else {
            rebuildJournal()
        }
        initialized = true
    }

    /** A snapshot of the entry for [key], or null if the cache holds none that can be read. */
    @Synchronized
    @Throws(IOException::class)
    operator fun get(key: String): CacheSnapshot? {
        initialize()
        val snapshot = lruEntries[key]?.snapshot()
        if (snapshot != null) {
            // A miss writes no READ record, so only hits count toward a rebuild.
            redundantOpCount++
            writeJournal("READ", key)
        }
        // The check runs on hits and misses alike, so any lookup can start a cleanup once the
        // limits are passed.
        if (size > maxSize || redundantOpCount >= REBUILD_AT) {
            @Suppress("UNCHECKED_CAST")
            cleanupScope.launch(block = CleanupTask(this, null) as suspend CoroutineScope.() -> Unit)
        }
        return snapshot
    }

    /** Removes the least recently used entries until the cache fits; open ones become zombies. */
    @Synchronized
    @Throws(IOException::class)
    fun trimToSize() {
        while (size > maxSize) {
            // Zombies are skipped because removing one leaves its size in place, so picking it
            // again would loop forever; when only zombies remain, the method returns without
            // clearing mostRecentTrimFailed.
            removeEntry(lruEntries.values.firstOrNull { !it.zombie } ?: return)
        }
        // This flag is only cleared when the size actually fits.
        mostRecentTrimFailed = false
    }

    @Synchronized
    @Throws(IOException::class)
    fun removeEntry(entry: CacheEntry) {
        // The entry is still in use by an open snapshot, so it keeps its files, its size and its
        // place in lruEntries for now.
        if (entry.lockCount > 0) {
            // Its files go when its last snapshot closes; till then the journal marks it dirty.
            entry.zombie = true
            writeJournal("DIRTY", entry.key)
            return
        }
        for (i in 0..1) {
            fileSystem.delete(entry.cleanFiles[i])
            // For example, lengths 100 and 50 lower size by 150.
            size -= entry.lengths[i]
        }
        lruEntries.remove(entry.key)
        redundantOpCount++
        writeJournal("REMOVE", entry.key)
    }

    /** Writes the journal afresh from the entries, with no redundant records. */
    @Synchronized
    @Throws(IOException::class)
    fun rebuildJournal() {
        // The old writer is closed first, so no appended record can land between the snapshot
        // written below and the swap.
        journalWriter?.close()
        fileSystem.write(journalFileTmp) {
            // Iterating in access order writes the entries least recently used first, so replaying
            // the journal rebuilds the same LRU order.
            for (entry in lruEntries.values) {
                // A zombie is written as DIRTY, so a later initialize drops it and deletes its
                // files.
                if (entry.zombie) writeUtf8("DIRTY ${entry.key}\n")
                else writeUtf8("CLEAN ${entry.key} ${entry.lengths[0]} ${entry.lengths[1]}\n")
            }
        }
        // The new journal only replaces the old one once it is complete, so a failure while
        // writing leaves the old journal in place.
        fileSystem.atomicMove(journalFileTmp, journalFile)
        journalWriter = newJournalWriter()
        redundantOpCount = 0
        mostRecentRebuildFailed = false
    }

    // A record the journal failed to take leaves it behind the entries: the next cleanup rewrites it.
    private fun newJournalWriter(): BufferedSink =
        FaultHidingSink(fileSystem.appendingSink(journalFile)) { redundantOpCount = REBUILD_AT }.buffer()

    private fun writeJournal(op: String, key: String) {
        journalWriter?.run {
            writeUtf8("$op $key\n")
            // Each record is flushed at once, so what is on disk stays close to the in-memory
            // index.
            flush()
        }
    }

    companion object {
        /** Redundant journal records that make a cleanup rewrite the journal. */
        const val REBUILD_AT = 2000
    }
}
