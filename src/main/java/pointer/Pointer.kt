package pointer

/** One pointer of an input event; positions are packed offsets. */
data class Change(
    val id: Long,
    val uptime: Long,
    val position: Long,
    val down: Boolean,
    val pressure: Float = 1f,
    val type: Int = 1,
    val historical: List<*> = emptyList<Any>(),
    val scrollDelta: Long = 0,
    val originalEventPosition: Long = position,
    val positionOnScreen: Long = position,
)

/** A pointer change with its previous uptime, position and down state. */
data class Result(
    val id: Long,
    val uptime: Long,
    val position: Long,
    val down: Boolean,
    val pressure: Float,
    val previousUptime: Long,
    val previousPosition: Long,
    val previousDown: Boolean,
    val type: Int,
    val historical: List<*>,
    val scrollDelta: Long,
    val originalEventPosition: Long,
)

/** What is kept of a down pointer for the next event. */
class Stored(@JvmField val uptime: Long, @JvmField val positionOnScreen: Long, @JvmField val down: Boolean)
