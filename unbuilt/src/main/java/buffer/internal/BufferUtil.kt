/*
 * Holds buffer helpers for reading a line and for matching the buffer's leading bytes against an
 * option trie without consuming them.
 */
package buffer.internal

import w8.Buffer
import w8.Options
import w8.Segment

object BufferUtil {

    /**
     * Lowercase hex digits as ASCII bytes, indexed by nibble value 0 to 15.
     */
    @JvmField
    val HEX_DIGITS_BYTES = "0123456789abcdef".encodeToByteArray()

    /**
     * byteCount is the index of the '\n' terminator. A preceding '\r' is dropped as well: for
     * "ab\r\n" with byteCount 3, it reads "ab" and skips 2 bytes.
     */
    @JvmStatic
    fun Buffer.readUtf8Line(
        byteCount: Long
    ): String {
        return if (byteCount > 0L && getByte(byteCount - 1) == '\r'.code.toByte()) {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = readString(byteCount - 1L, Charsets.UTF_8)
            skip(2L)
            result
        } else {
            // Read everything until '\n', then skip the '\n'.
            val result = readString(byteCount, Charsets.UTF_8)
            skip(1L)
            result
        }
    }

    @JvmStatic
    fun Buffer.select(
        options: Options,
        selectTruncated: Boolean
    ): Int {
        // An empty buffer has no head and counts as truncated input.
        var s: Segment? = head ?: return if (selectTruncated) -2 else -1
        var segment = s.data
        var pos = s.pos
        var limit = s.limit

        val trie = options.trie
        var triePos = 0
        var result = -1

        findPrefix@ while (true) {
            val trieLimit = trie[triePos++]
            val prefixIndex = trie[triePos++]
            val push = trieLimit < 0
            // An option ends at this node, so it becomes the fallback answer if later bytes
            // mismatch.
            if (prefixIndex != -1) {
                result = prefixIndex
            }

            // s is null once the circular segment list has wrapped to head, meaning every buffered
            // byte was consumed.
            if (s == null) {
                break@findPrefix
            }

            // A negative limit marks a scan node, whose -limit bytes must all match in order.
            if (push) {
                val count = -1 * trieLimit
                val stop = triePos + count

                scanBytes@ while (true) {
                    val byteValue = segment[pos++].toInt() and 0xFF

                    if (byteValue != trie[triePos++]) return result

                    val reachedStop = triePos == stop

                    // The segment list is circular, so returning to head means the buffer ran out;
                    // if the scan was unfinished, this is a truncated match.
                    if (pos == limit) {
                        val newS = s!!.next!!
                        s = newS
                        segment = newS.data
                        pos = newS.pos
                        limit = newS.limit
                        if (newS == head) {
                            if (!reachedStop) break@findPrefix
                            s = null
                        }
                    }

                    // A next step of zero or more is the selected option index, and a negative one
                    // is the trie position to continue from, negated.
                    if (reachedStop) {
                        val nextStep = trie[triePos]
                        if (nextStep >= 0) {
                            return nextStep
                        }
                        triePos = -nextStep
                        continue@findPrefix
                    }
                }
            } else {
                // A select node compares one byte against count candidates; each candidate's next
                // step lies count entries later, e.g. for count 2, candidate triePos+1 maps to
                // triePos+3.
                val byteValue = segment[pos++].toInt() and 0xFF

                val count = trieLimit
                val end = triePos + count

                for (i in triePos until end) {
                    if (byteValue == trie[i]) {
                        val nextStep = trie[i + count]
                        if (pos == limit) {
                            val newS = s!!.next!!
                            s = newS
                            segment = newS.data
                            pos = newS.pos
                            limit = newS.limit
                            if (newS == head) {
                                s = null
                            }
                        }

                        if (nextStep >= 0) {
                            return nextStep
                        }
                        triePos = -nextStep
                        continue@findPrefix
                    }
                }

                return result
            }
        }

        // The loop only breaks when input ran out mid-match, so -2 is returned even if a shorter
        // option matched.
        if (selectTruncated) return -2
        return result
    }
}
