/*
 * Pairs one untyped target with one boolean flag and reuses them in several unrelated roles, each
 * method casting target to the type it needs. As a writer over a TypedBuffer char array it emits
 * numbers as decimal text, raw strings and quoted, escaped strings, growing the array through
 * ensureCapacity and advancing position. visit writes comma-separated ints into a StringBuilder.
 * The flag means something different per role: the fallback answer of acceptChar, the
 * no-separator-yet marker of visit, the post-or-recycle switch of dispatchResult, the skip switch
 * of logEvent and the thick or thin choice of zza.
 */
package app.core

import android.os.Handler

import bidi.DirectionAlgorithm
import callbacks.SelectorCallback
import event.EventPriority
import event.LogEvent
import json.EscapeTables
import listing.IntDescriptor
import listing.IntSink
import resource.PooledResource
import transport.EventTransport

import com.google.android.gms.internal.mlkit_vision_text_common.zzmu
import com.google.android.gms.internal.mlkit_vision_text_common.zzmv
import com.google.android.gms.internal.mlkit_vision_text_common.zzmx
import com.google.android.gms.internal.mlkit_vision_text_common.zzpb
import com.google.android.gms.internal.mlkit_vision_text_common.zzqs
import com.google.android.gms.internal.mlkit_vision_text_common.zzrc
import com.google.android.gms.internal.mlkit_vision_text_common.zzrg
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzhe

open class JsonValueSink : IntSink, zzrc {
    /**
     * Holds whichever object the constructor received; a method whose cast does not match it
     * throws ClassCastException.
     */
    var target: Any? = null
    var first: Boolean = false

    constructor()

    /**
     * first becomes the answer acceptChar gives when the algorithm's check returns neither 0 nor
     * 1.
     */
    constructor(target: DirectionAlgorithm?, isFirst: Boolean) {
        this.target = target
        this.first = isFirst
    }

    constructor(isFirst: Boolean, target: zzmv) {
        this.first = isFirst
        this.target = target
    }

    constructor(target: TypedBuffer) {
        this.target = target
        this.first = true
    }

    public fun isFirst(): Boolean = first

    /**
     * Puts the flag back to its starting value, so the next visit writes no leading separator.
     */
    public fun reset() {
        this.first = true
    }

    public fun acceptChar(value: CharSequence?, offset: Int): Boolean {
        // Accepts offsets from 0 up to value.length inclusive; a null value or any other offset
        // throws IllegalArgumentException.
        if (value != null && offset >= 0 && value.length - offset >= 0) {
            // A null target makes the answer fall back to the flag.
            val target: DirectionAlgorithm = this.target as DirectionAlgorithm? ?: return this.isFirst()
            // A check result of 0 means accept, 1 means reject, and any other code defers to the
            // flag.
            when (target.check(value, offset)) {
                0 -> return true
                1 -> return false
                else -> return this.isFirst()
            }
        } else {
            throw IllegalArgumentException()
        }
    }

    public fun markNotFirst() {
        this.first = false
    }

    public fun writeByte(value: Byte) {
        val target: TypedBuffer = this.target as TypedBuffer
        target.appendText(value.toLong().toString())
    }

    public fun writeChar(value: Char) {
        val target: TypedBuffer = this.target as TypedBuffer
        // Reserves room first; growth replaces the array, so data is read again after the call.
        target.ensureCapacity(target.position, 1)
        (target.data as CharArray)[target.position++] = value
    }

    public fun writeInt(value: Int) {
        val target: TypedBuffer = this.target as TypedBuffer
        target.appendText(value.toLong().toString())
    }

    public fun writeLong(value: Long) {
        val target: TypedBuffer = this.target as TypedBuffer
        target.appendText(value.toString())
    }

    public fun writeRaw(value: String) {
        val target: TypedBuffer = this.target as TypedBuffer
        target.appendText(value)
    }

    public fun writeShort(value: Short) {
        val target: TypedBuffer = this.target as TypedBuffer
        target.appendText(value.toLong().toString())
    }

    /**
     * Writes [chars] as a quoted string. The text is copied as is first; from the first
     * character that needs escaping on, the rest is rewritten with escapes.
     */
    public fun writeEscapedString(chars: String) {
        val target: TypedBuffer = this.target as TypedBuffer
        // Reserves space for the whole unescaped text plus both quotes, so the fast path needs no
        // further checks.
        target.ensureCapacity(target.position, chars.length + 2)
        val buffer: CharArray = target.data as CharArray
        val position: Int = target.position
        var cursor: Int = position + 1
        buffer[position] = '"'
        val size: Int = chars.length
        // Copies the text in right after the opening quote; the scan below then only reads it.
        chars.toCharArray(buffer, cursor, 0, size)
        val limit: Int = cursor + size
        while (cursor < limit) {
            // A char needs escaping when its code lies inside the marker table and its marker is
            // nonzero; chars beyond the table are kept as is.
            if (EscapeTables.escapeMarkers.size > buffer[cursor].code && EscapeTables.escapeMarkers[buffer[cursor].code].toInt() != 0) {
                val length: Int = chars.length
                // cursor - (limit - size) equals cursor - position - 1, the index in chars of the
                // first flagged char; with position 10 and a flagged char at cursor 13, rewriting
                // restarts at chars[2] and overwrites the copy from cursor on.
                for (index in cursor - (limit - size) until length) {
                    // Escapes make the output longer than the space reserved above, so capacity is
                    // checked per char, and target.data is read each time because growth replaces
                    // the array that buffer still points at.
                    target.ensureCapacity(cursor, 2)
                    if (
                        EscapeTables.escapeMarkers.size > chars[index].code &&
                        EscapeTables.escapeMarkers[chars[index].code].toInt() != 0
                    ) {
                        val mapped: Byte = EscapeTables.escapeMarkers[chars[index].code]
                        // Marker 1 selects a full replacement string from escapeStrings; any other
                        // nonzero marker is itself the char written after a backslash.
                        if (mapped.toInt() == 1) {
                            val escaped: String = EscapeTables.escapeStrings[chars[index].code]!!
                            target.ensureCapacity(cursor, escaped.length)
                            escaped.toCharArray(target.data as CharArray, cursor, 0, escaped.length)
                            cursor += escaped.length
                            target.position = cursor
                        } else {
                            (target.data as CharArray)[cursor] = '\\'
                            (target.data as CharArray)[cursor + 1] = mapped.toInt().toChar()
                            cursor += 2
                            target.position = cursor
                        }
                    } else {
                        val nextPosition: Int = cursor
                        cursor = nextPosition + 1
                        (target.data as CharArray)[nextPosition] = chars[index]
                    }
                }
                // The closing quote goes at cursor and position ends just past it.
                target.ensureCapacity(cursor, 1)
                (target.data as CharArray)[cursor + 1 - 1] = '"'
                target.position = cursor + 1
                return
            }
            ++cursor
        }
        // Fast path: nothing was flagged, cursor equals limit, and the closing quote fits in the
        // space reserved above.
        buffer[cursor] = '"'
        target.position = cursor + 1
    }

    override fun visit(source: IntDescriptor, value: Int) {
        val target: StringBuilder = this.target as StringBuilder
        // The flag suppresses the separator before the first value, so 3 then 5 give "3, 5".
        if (this.first) {
            this.first = false
        } else {
            target.append(", ")
        }
        target.append(value)
    }

    @Synchronized
    public fun dispatchResult(result: PooledResource, isPersistent: Boolean) {
        // A persistent result, or any result while the flag is set, is posted to the handler as
        // message 1 instead of being recycled.
        if (this.first || isPersistent) {
            val handler: Handler = this.target as Handler
            handler.obtainMessage(1, result).sendToTarget()
        } else {
            // The flag is raised around recycle; the monitor is reentrant, so a nested
            // dispatchResult from this thread during recycle sees it set and posts rather than
            // recycling.
            this.first = true
            result.recycle()
            this.first = false
        }
    }

    public fun onStart() {
    }

    public fun onEnd() {
    }

    public fun logEvent(event: zzhe) {
        // Here the flag marks a failed initialization, so nothing is sent.
        if (this.first) {
            zzb.zzk("BillingLogger", "Skipping logging since initialization failed.")
        } else {
            // Any Throwable from building or sending the event is caught and reported through
            // zzb.zzk, so a logging failure never reaches the caller.
            try {
                val client: EventTransport = this.target as EventTransport
                val result = LogEvent(
                    event,
                    EventPriority.DEFAULT,
                    null
                )
                val callback = SelectorCallback(8)
                client.send(result, callback)
            } catch (e: Throwable) {
                zzb.zzk("BillingLogger", "logging failed.")
            }
        }
    }

    public override fun zza(): zzqs {
        val snapshot = zzmx()
        // The flag picks the thick or thin type; target has to be the zzmv given to the (isFirst,
        // target) constructor.
        val state = if (this.first) {
            zzmu.TYPE_THICK
        } else {
            zzmu.TYPE_THIN
        }
        snapshot.zze(state)
        val builder = zzpb()
        builder.zzb(this.target as zzmv)
        snapshot.zzg(builder.zzc())
        return zzrg.zzf(snapshot)
    }
}
