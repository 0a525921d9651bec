package app.util.bits;

import java.util.Arrays;

/** A 2D matrix of bits, addressed by column {x} and row {y}. */
public final class BitMatrix implements Cloneable {
    public int width;
    public int height;
    /**
     * Number of ints per row; row y begins at word y * rowSize.
     */
    public int rowSize;
    /**
     * With rowSize 2, the cell at x 40, y 2 is in word 2 * 2 + 40 / 32 = 5, bit 40 & 31 = 8.
     */
    public int[] bits;

    /** Returns the bit at column x, row y. */
    public final boolean get(int x, int y) {
        // offset is at -> (y * rowsize) + (x / 32)
        int offset = this.rowSize * y + x / 32;
        // Return the bit at offset -> (x & 31)
        return ((this.bits[offset] >>> (x & 31)) & 1) != 0;
    }

    /**
     * The bit array is copied, so changes to the clone do not reach this matrix.
     */
    public Object clone() {
        // Copy of width, height, rowsize and bits
        int[] bits = this.bits.clone();
        BitMatrix clone = new BitMatrix();
        clone.width = this.width;
        clone.height = this.height;
        clone.rowSize = this.rowSize;
        clone.bits = bits;
        return clone;
    }

    /**
     * Each cell takes two characters, so the capacity is only a starting size and the builder
     * grows as needed.
     */
    public String toString() {
        // Initialize builder  of len ((width + 1) * height)
        StringBuilder result = new StringBuilder(((this.width + 1) * this.height));
        // for y to < height
        for (int y = 0; y < this.height; y++) {
            // for x to < width
            for (int x = 0; x < this.width; x++) {
                // get [x][y]
                result.append(this.get(x, y) ? "X " : "  ");
            }
            // Append new line after each row
            result.append("\n");
        }
        return result.toString();
    }

    /** Check if another BitMatrix is equal to this object */
    @Override
    public boolean equals(Object o) {
        // Not a BitMatrix, invalid
        if (!(o instanceof BitMatrix)) {
            return false;
        }

        // rowSize is compared as well, so matrices with the same size but different row padding
        // are unequal.
        BitMatrix other = (BitMatrix)o;

        // Check width, height, rowsize and bits against the other BitMatrix vals
        return this.width == other.width
                && this.height == other.height
                && this.rowSize == other.rowSize
                && Arrays.equals(this.bits, other.bits);
    }

    /** Returns a hash of the dimensions and bits */
    @Override
    public int hashCode() {
        // width * 31 + width equals width * 32; height, rowSize and the bits are then mixed in
        // with factor 31.
        return 31 * (31 * (31 * (this.width * 31 + this.width) + this.height) + this.rowSize) + Arrays.hashCode(this.bits);
    }
}
