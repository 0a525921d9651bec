/*
 * Binary search over a prefix of a sorted LongArray.
 */
package arrays

object ContainerHelpers {
    /** The index of [key] in the first [count] sorted [keys], or the inverted insertion point. */
    fun binarySearch(key: Long, keys: LongArray, count: Int): Int {
        var lo = 0
        var hi = count - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            when {
                keys[mid] < key -> lo = mid + 1
                keys[mid] > key -> hi = mid - 1
                else -> return mid
            }
        }
        // For keys 10, 20, 30 and the key 25, lo ends at 2 and the method returns -3; calling
        // inv() on that gives back 2.
        return lo.inv()
    }
}
