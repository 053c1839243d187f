/*
 * Represents a byte string stored across several arrays without joining them, and uses directory
 * to map a logical index to a segment and a position in it. Reads at an index (g, h, i) start from
 * the segment that x8.b_2.b returns and walk forward. Digesting, hashing and m() walk every
 * segment in order. d, j, toString and serialization first flatten the bytes into one array with
 * m() and hand that array to a w8.j.
 */
package w8

import java.security.MessageDigest

/**
 * A byte string held as a list of segments. The first half of [directory] holds the cumulative
 * byte count up to and including each segment; the second half holds the position at which each
 * segment's bytes start within its array.
 */
class x_2(
  @Transient val segments: Array<ByteArray>,
  @Transient val directory: IntArray
) : j(j.d.a) {

  override fun a(): String = throw NullPointerException()

  /**
   * Feeds each segment's live range to the digest in order. Each length is the segment's
   * cumulative end minus the previous one. For example, with two segments and directory [3, 7, 0,
   * 5], it reads 3 bytes from position 0, then 4 bytes from position 5.
   */
  override fun b(algorithm: String): j {
    val digest = MessageDigest.getInstance(algorithm)
    var segmentOffset = 0
    segments.forEachIndexed { s, data ->
      val segmentPos = directory[segments.size + s]
      val segmentEnd = directory[s]
      digest.update(data, segmentPos, segmentEnd - segmentOffset)
      segmentOffset = segmentEnd
    }
    return w8.j(digest.digest())
  }

  /**
   * The size is the last cumulative count; for [3, 7, 0, 5] it is 7.
   */
  override fun c(): Int = directory[segments.size - 1]

  override fun d(): String = w8.j(m()).d()

  /**
   * Equal to any j of the same size whose bytes match, with the match checked byte by byte through
   * i.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    return other is j && (
      other.c() == c()
        && i(other, c())
      )
  }

  override fun f(): ByteArray = m()

  /**
   * Passes the size, the index and 1 to z5.c_2.h before reading. With [3, 7, 0, 5], index 4 falls
   * in segment 1, whose offset is 3, so the result is segments[1][4 - 3 + 5], which is
   * segments[1][6].
   */
  override fun g(index: Int): Byte {
    z5.c_2.h((directory[segments.size - 1]).toLong(), index.toLong(), 1L)
    val segment = x8.b_2.b(this, index)
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]
    return segments[segment][index - segmentOffset + segmentPos]
  }

  /**
   * Out-of-range offsets or counts return false instead of throwing. Otherwise each chunk runs to
   * the end of the current segment or of the range, whichever comes first, and z5.c_2.c compares
   * it.
   */
  override fun h(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
    if (offset < 0 || offset > c() - byteCount ||
      otherOffset < 0 || otherOffset > other.size - byteCount
    ) {
      return false
    }
    var segment = x8.b_2.b(this, offset)
    val end = offset + byteCount
    var index = offset
    var off = otherOffset
    while (index < end) {
      val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
      val segmentSize = directory[segment] - segmentOffset
      val pos = directory[segments.size + segment]
      val limit = minOf(end, segmentOffset + segmentSize)
      val count = limit - index
      val segmentStart = pos + (index - segmentOffset)
      if (!z5.c_2.c(segments[segment], segmentStart, off, other, count)) {
        return false
      }
      off += count
      index += count
      segment++
    }
    return true
  }

  /** Compares the first [byteCount] bytes of this string with the start of [other]. */
  override fun i(other: j, byteCount: Int): Boolean {
    if (c() - byteCount < 0) {
      return false
    }
    var segment = x8.b_2.b(this, 0)
    var index = 0
    var otherOffset = 0
    while (index < byteCount) {
      val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
      val segmentSize = directory[segment] - segmentOffset
      val pos = directory[segments.size + segment]
      val count = minOf(byteCount, segmentOffset + segmentSize) - index
      // Delegates the comparison to other.h, passing this segment's array, so other checks the
      // chunk against its own bytes.
      if (!other.h(otherOffset, segments[segment], index - segmentOffset + pos, count)) {
        return false
      }
      otherOffset += count
      index += count
      segment++
    }
    return true
  }

  override fun j(): j = w8.j(m()).j()

  /** Appends the first [byteCount] bytes to [buffer] as segments sharing this string's arrays. */
  override fun l(buffer: g_2, byteCount: Int) {
    var segment = x8.b_2.b(this, 0)
    var index = 0
    while (index < byteCount) {
      val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
      val segmentSize = directory[segment] - segmentOffset
      val pos = directory[segments.size + segment]
      val count = minOf(byteCount, segmentOffset + segmentSize) - index
      val start = pos + (index - segmentOffset)
      val segmentCopy = v_2(segments[segment], start, start + count, true)
      val head = buffer.a
      // An empty buffer gets a circular list of one segment that points to itself. Later segments
      // go to b on the head's g link.
      if (head == null) {
        segmentCopy.g = segmentCopy
        segmentCopy.f = segmentCopy
        buffer.a = segmentCopy
      } else {
        head.g!!.b(segmentCopy)
      }

      index += count
      segment++
    }
    // The buffer's byte count grows once, by byteCount, after all the segments are linked.
    buffer.b += byteCount.toLong()
  }

  /**
   * Copies each segment's live range, in order, into one array of size c(). Here segmentEnd holds
   * the start position taken from the second half of directory.
   */
  fun m(): ByteArray {
    val result = ByteArray(c())
    var segmentOffset = 0
    var destOffset = 0
    segments.forEachIndexed { s, segmentData ->
      val segmentEnd = directory[segments.size + s]
      val segmentSize = directory[s] - segmentOffset
      segmentData.copyInto(result, destOffset, segmentEnd, segmentEnd + segmentSize)
      destOffset += segmentSize
      segmentOffset += segmentSize
    }
    return result
  }

  override fun toString(): String {
    return w8.j(m()).toString()
  }

  /**
   * The hash is cached in b, and 0 means it has not been computed yet. It starts at 1 and applies
   * 31 * h + byte to each byte across the segments in order.
   */
  override fun hashCode(): Int {
    var result = b
    if (result != 0) return result
    var offset = 0
    result = 1
    segments.forEachIndexed { s, data ->
      val segmentEnd = directory[segments.size + s]
      val segmentSize = directory[s] - offset
      for (i in segmentEnd until (segmentEnd + segmentSize)) {
        result = 31 * result + data[i]
      }
      offset += segmentSize
    }
    b = result
    return result
  }

  private fun writeReplace(): Any {
    return w8.j(m())
  }
}
