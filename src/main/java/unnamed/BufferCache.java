/*
 * Hands out byte and char arrays from four indexed slots, each with a fixed size from the tables
 * below, reusing a cached array when the slot holds one at least that large. An index outside 0..3
 * throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

public class BufferCache {
    public static final int[] BYTE_BUFFER_SIZES = new int[]{8000, 8000, 2000, 2000};
    public static final int[] CHAR_BUFFER_SIZES = new int[]{4000, 4000, 200, 200};
    public final byte[][] byteBuffers = new byte[4][];
    public final char[][] charBuffers = new char[4][];

    public final byte[] allocByteBuffer(int index) {
        int size = BYTE_BUFFER_SIZES[index];
        // The clamp keeps new byte[size] from throwing on a negative table entry.
        if (size <= 0) {
            size = 0;
        }
        byte[] buffer = this.byteBuffers[index];
        // A reused array is taken out of its slot, so the same cached array is not handed to two
        // callers.
        if (buffer != null && buffer.length >= size) {
            this.byteBuffers[index] = null;
        } else {
            buffer = new byte[size];
        }
        return buffer;
    }

    public final char[] allocCharBuffer(int index) {
        int size = CHAR_BUFFER_SIZES[index];
        if (size <= 0) {
            size = 0;
        }
        char[] buffer = this.charBuffers[index];
        if (buffer != null && buffer.length >= size) {
            this.charBuffers[index] = null;
        } else {
            buffer = new char[size];
        }
        return buffer;
    }
}
