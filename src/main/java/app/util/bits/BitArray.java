package app.util.bits;

import java.util.Arrays;

/**
 * Growable bit list packed 32 bits per int, bit i in word i / 32 at position i & 31.
 */
public final class BitArray implements Cloneable {
    public static final int[] EMPTY_BITS = new int[0];
    public int[] bits;
    public int size;

    public BitArray() {
        this.size = 0;
        this.bits = EMPTY_BITS;
    }

    /** Leaves the fields unset; {@link #clone()} fills them in. */
    public BitArray(int size) {
    }

    /** @param bit bit to set. */
    public void appendBit(boolean bit) {
        // size is the index the new bit will take.
        ensureCapacity(size + 1);
        if (bit) {
            // A false bit writes nothing and relies on words beyond size still being zero.
            bits[size / 32] |= 1 << (size & 0x1F);
        }

        size++;
    }

    /**
     * Appends the least-significant bits, from value, in order from most-significant to
     * least-significant. For example, appending 6 bits from 0x000001E will append the bits
     * 0, 1, 1, 1, 1, 0 in that order.
     */
    public void appendBits(int value, int numBits) {
        // 0 appends nothing; 32 appends the whole int, with 1 << 31 reading its sign bit.
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }

        int nextSize = this.size;
        ensureCapacity(nextSize + numBits);
        for (int numBitsLeft = numBits - 1; numBitsLeft >= 0; numBitsLeft--) {
            if ((value & (1 << numBitsLeft)) != 0) {
                this.bits[nextSize / 32] |= 1 << (nextSize & 0x1F);
            }

            nextSize++;
        }

        this.size = nextSize;
    }

    public void ensureCapacity(int size) {
        // Grow only when size exceeds the current capacity in bits
        if (size > bits.length * 32) {
            // New capacity: size / 0.75 bits, rounded up to whole words
            size = ((int)Math.ceil(size / 0.75f) + 31) / 32;
            // For example, 33 bits needed: ceil(33 / 0.75) = 44, (44 + 31) / 32 = 2 words, or 64
            // bits.
            int[] newBits = new int[size];
            // Existing words are copied over; added words start at zero.
            System.arraycopy(this.bits, 0, newBits, 0, this.bits.length);
            this.bits = newBits;
        }
    }

    /**
     * Any index inside the word array is read, not only those below size.
     */
    public boolean getBit(int i) {
        // Return true if this.bits[i / 32] & (1 << (i & 0x1F))
        return (this.bits[i / 32] & 1 << (i & 0x1F)) != 0;
    }

    public int getSizeInBytes() {
        // Rounds up, so 9 bits take 2 bytes and 0 bits take 0.
        return (this.size + 7) / 8;
    }

    @Override
    public Object clone() {
        // Copy of the bits and size
        int[] bits = this.bits.clone();
        // The argument is ignored; the fields are assigned just below.
        BitArray clone = new BitArray(0);
        clone.bits = bits;
        clone.size = this.size;
        return clone;
    }

    @Override
    public String toString() {
        // One char per bit and one space per eight bits; 9 bits need 2 spaces, 11 chars in all.
        StringBuilder sb = new StringBuilder((this.size / 8) + this.size + 1);

        // From 0 <= i < this.size
        for (int i = 0; i < this.size; i++) {
            // A space before every group of eight bits
            if ((i & 0x07) == 0) {
                sb.append(' ');
            }
            sb.append(getBit(i) ? 'X' : '.');
        }
        return sb.toString();
    }

    /** Compares two objects */
    @Override
    public boolean equals(Object o) {
        // if not instanceof BitArray, return false
        if (!(o instanceof BitArray)) {
            return false;
        }
        // The whole word array is compared, so equal bits held in arrays of different capacity
        // compare unequal.
        BitArray other = (BitArray)o;
        // return equal size and the bits array
        return this.size == other.size && Arrays.equals(this.bits, other.bits);
    }

    @Override
    public int hashCode() {
        return 31 * this.size + Arrays.hashCode(this.bits);
    }
}
