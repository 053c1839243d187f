package buffer.internal

import w8.SegmentedByteString

internal object HexUtil {

    @JvmField
    val EMPTY_CHARS = CharArray(0)

    /** Returns the numeric value of [this] as a hexadecimal digit. */
    @JvmStatic
    fun Char.hexDigitToInt(): Int {
        return when (this) {
            in '0'..'9' -> this - '0'
            in 'a'..'f' -> this - 'a' + 10
            in 'A'..'F' -> this - 'A' + 10
            else -> throw IllegalArgumentException("Unexpected hex digit: $this")
        }
    }

    /**
     * Given a segmentedByteString and an offset, this returns the index into
     * segments that contains the requested data.
     */
    @JvmStatic
    fun segmentForOffset(
        segmentedByteString: SegmentedByteString,
        offset: Int
    ): Int {
        val directory = segmentedByteString.directory

        val target = offset + 1
        var low = 0
        var high = segmentedByteString.segments.size - 1

        while (low <= high) {
            val mid = (low + high).ushr(1) // mid = (low + high) / 2
            val guess = directory[mid]

            when {
                guess < target -> low = mid + 1
                guess > target -> high = mid - 1
                else -> return if (mid >= 0) mid else mid.inv()
            }
        }
        return if (low >= 0) low else low.inv()
    }
}
