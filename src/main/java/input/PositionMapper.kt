/*
 * Declares a functional interface that converts packed screen positions into local ones.
 */
package input

/** Maps a packed screen position to a local one. */
fun interface PositionMapper {
    fun toLocal(position: Long): Long
}
