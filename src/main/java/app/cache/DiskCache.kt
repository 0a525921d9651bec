package app.cache

/** A cache of entries kept on disk. */
interface DiskCache
