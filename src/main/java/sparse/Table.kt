/*
 * Keeps values in two parallel arrays sorted by long key and found by binary search. get treats a
 * slot holding the shared DELETED marker as absent. put overwrites a found key, or shifts the tail
 * one slot right to insert a new one. When full, it first grows both arrays to 2n + 1, so 10 slots
 * become 21.
 */
package sparse

import arrays.ContainerHelpers

/** Values by sorted long keys; a removed value is marked [Tables.DELETED]. */
class Table(initialCapacity: Int?) {
    @JvmField
    var keys = LongArray(initialCapacity ?: 10)
    @JvmField
    var values = arrayOfNulls<Any?>(initialCapacity ?: 10)
    @JvmField
    var count = 0
    @JvmField
    var garbage = false

    fun get(key: Long): Any? {
        val index = ContainerHelpers.binarySearch(key, keys, count)
        return if (index < 0 || values[index] === Tables.DELETED) null else values[index]
    }

    fun put(key: Long, value: Any?) {
        var index = ContainerHelpers.binarySearch(key, keys, count)
        if (index >= 0) {
            values[index] = value
            return
        }
        // A negative search result marks a miss, and its complement is the insertion slot, so -3
        // means insert at 2.
        index = index.inv()
        if (count == keys.size) {
            keys = keys.copyOf(count * 2 + 1)
            values = values.copyOf(count * 2 + 1)
        }
        keys.copyInto(keys, index + 1, index, count)
        values.copyInto(values, index + 1, index, count)
        keys[index] = key
        values[index] = value
        count++
    }
}

object Tables {
    @JvmField
    val DELETED = Any()
}
