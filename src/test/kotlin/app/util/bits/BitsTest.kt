/*
 * Tests the bit array and bit matrix types: appending and reading bits, byte size, text form,
 * cloning, equality and hash codes.
 */
package app.util.bits

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BitsTest {
    private fun bits(vararg runs: Pair<Int, Int>) = BitArray().apply { runs.forEach { (v, n) -> appendBits(v, n) } }

    @Test
    fun bitArrayAppendsReadsClonesAndCompares() {
        val a = BitArray()
        a.appendBit(true)
        a.appendBit(false)
        // 0x1E in 6 bits is 011110, appended from its most significant bit, so bits 2 to 7 read 0
        // 1 1 1 1 0.
        a.appendBits(0x1E, 6)
        a.appendBits(-1, 32)
        val read = (0 until a.size).map { if (a.getBit(it)) 1 else 0 }
        assertEquals(listOf(1, 0, 0, 1, 1, 1, 1, 0) + List(32) { 1 }, read)
        assertEquals(5, a.getSizeInBytes())
        // Each group of 8 bits is preceded by a space, with X for a set bit and a dot for a clear
        // one.
        assertEquals(" X..XXXX. XXXXXXXX XXXXXXXX XXXXXXXX XXXXXXXX", a.toString())

        val copy = a.clone() as BitArray
        assertEquals(a, copy)
        assertEquals(a.hashCode(), copy.hashCode())
        copy.appendBit(true)
        assertNotEquals(a, copy)
        assertEquals(40, a.size)
        assertNotEquals(bits(5 to 3), bits(6 to 3))
        // An Int holds only 32 bits, so asking for 33 is rejected.
        assertThrows(IllegalArgumentException::class.java) { a.appendBits(0, 33) }
    }

    private fun matrix(width: Int, height: Int, vararg words: Int) = BitMatrix().apply {
        this.width = width
        this.height = height
        rowSize = (width + 31) / 32
        bits = words
    }

    @Test
    fun bitMatrixReadsClonesPrintsAndCompares() {
        // 40 x 2: row 0 has cells 0 and 33, row 1 has cell 39
        val m = matrix(40, 2, 1, 2, 0, 1 shl 7)
        assertEquals(listOf(true, false, true, true), listOf(m.get(0, 0), m.get(1, 0), m.get(33, 0), m.get(39, 1)))
        assertEquals(false, m.get(39, 0))

        val copy = m.clone() as BitMatrix
        assertEquals(m, copy)
        assertEquals(m.hashCode(), copy.hashCode())
        // Changing the copy's words leaves the original intact, so clone copies the array.
        copy.bits[0] = 0
        assertEquals(true, m.get(0, 0))
        assertNotEquals(m, copy)

        // With width 3, 5 is 101 and 2 is 010, and each cell prints as X or a space followed by a
        // space.
        assertEquals("X   X \n  X   \n", matrix(3, 2, 5, 2).toString())
    }
}
