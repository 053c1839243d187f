/*
 * Groups unrelated top-level helpers: main-thread posting, media-type parsing, RSA public-key
 * handling, image upload requests, language choice, view lookup, tooltips, channel construction,
 * navigator names and reading a metadata block from a mapped buffer. fetchPublicKeyById hands a
 * KeyFetchTask a lock, condition and result holder, then waits up to five seconds for the task to
 * signal. parsePublicKey and verifySignature work together: the first turns PEM text into a
 * PublicKey, and the second checks a signature with that key.
 */
package app.util

import C8.h_2
import C8.p_2
import R7.i_2
import R7.l_2
import R7.t_2
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import com.facebook.C_2
import com.facebook.internal.J_2
import com.facebook.w_2
import com.facebook.y_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbabn
import e8.G_2
import e8.k0_2
import i8.A_2
import java.io.File
import java.io.IOException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.K_2
import compat.Z0_2
import compat.b1_2
import s0.S_2
import s0.U_2

// Log tag: the name of the class that holds this file's functions
internal val TAG: String = object {}.javaClass.enclosingClass.name

/**
 * Posts this runnable to the main thread without delay.
 */
fun Runnable.runOnMainThread() {
    // A zero delay still queues the runnable behind messages already on the main looper, so it
    // does not run inline even when called from the main thread.
    Handler(Looper.getMainLooper()).postDelayed(this, 0L)
}

/**
 * The key serializer is fixed to k0_2.a; only the value serializer is chosen by the caller.
 */
fun mapSerializer(valueSerializer: a8.b_2<Any?>) = G_2(k0_2.a, valueSerializer ,1)

/**
 * Type and subtype are lowercased, but parameter names and values are kept as written. Parameters
 * go into one flat list that alternates name and value.
 */
fun parseMediaType(source: String): A_2 {
    // Parse type
    val typeSubtypeMatcher = A_2.c.matcher(source)
    // lookingAt anchors the match at the start but allows trailing text, which the parameter loop
    // then consumes.
    if (!typeSubtypeMatcher.lookingAt()) {
        throw IllegalArgumentException("No subtype found for: \"$source\"")
    }
    val type = typeSubtypeMatcher.group(1)!!.lowercase(Locale.US)
    val subtype = typeSubtypeMatcher.group(2)!!.lowercase(Locale.US)

    // Parse parameters
    val parameterNamesAndValues = mutableListOf<String>()
    val parameterMatcher = A_2.d.matcher(source)
    // Parsing resumes right after the type/subtype match. Each parameter match must begin exactly
    // at s, because region plus lookingAt anchor it there; any gap makes require throw
    // IllegalArgumentException.
    var s = typeSubtypeMatcher.end()
    while (s < source.length) {
        parameterMatcher.region(s, source.length)
        require(parameterMatcher.lookingAt()) {
            "Parameter is not formatted correctly: \"${source.substring(s)}\" for: \"$source\""
        }

        val name = parameterMatcher.group(1)
        // A match without a name group is stepped over and records nothing.
        if (name == null) {
            s = parameterMatcher.end()
            continue
        }
        val token = parameterMatcher.group(2)
        val value: String
        if (token == null) {
            // Value is "double-quoted". That's valid and our regex group already strips the quotes.
            value = parameterMatcher.group(3)
        } else if (token.startsWith("'") && token.endsWith("'") && token.length > 2) {
            // Strip the quotes of a 'single-quoted' token.
            value = token.substring(1, token.length - 1)
        } else {
            // Value is a plain token.
            value = token
        }

        // Names and values are always added in pairs, so the array passed to A_2 has even length.
        parameterNamesAndValues.add(name)
        parameterNamesAndValues.add(value)

        s = parameterMatcher.end()
    }

    return A_2(source, parameterNamesAndValues.toTypedArray())
}

/**
 * require also throws IllegalArgumentException, so both the missing-subtype case and a malformed
 * parameter return null here.
 */
fun parseMediaTypeOrNull(source: String): A_2? {
    return try {
        parseMediaType(source)
    } catch (e: IllegalArgumentException) {
        null
    }
}

fun nullableSerializer(serializer: a8.b_2<Any?>): a8.b_2<Any?> {
    // The serializer is wrapped in e8.U_2 only when descriptor.b() is false; otherwise the same
    // instance is returned.
    return if (!serializer.descriptor.b()) e8.U_2(serializer) else serializer
}

/**
 * Removes the PEM header, footer and newlines, then decodes the rest as Base64 into an
 * X.509-encoded RSA key. Bad Base64 throws IllegalArgumentException, and bytes that are not a
 * valid RSA key throw InvalidKeySpecException.
 */
fun parsePublicKey(key: String): PublicKey {
    val base64Key = key
        .replace("\n", "")
        .replace("-----BEGIN PUBLIC KEY-----", "")
        .replace("-----END PUBLIC KEY-----", "")
    val keyBytes = Base64.decode(base64Key, Base64.DEFAULT)
    val spec = X509EncodedKeySpec(keyBytes)
    return KeyFactory.getInstance("RSA").generatePublic(spec)
}

/**
 * Fetches the public key for [kid] on a background executor, waiting at most five seconds.
 */
fun fetchPublicKeyById(kid: String): String? {
    val publicKeyURL = URL("https", "www." + com.facebook.q_2.q, "/.well-known/oauth/openid/keys/")
    val lock = ReentrantLock()
    val condition = lock.newCondition()
    // result is shared with the task, which writes the key string into its a field only on
    // success.
    val result = kotlin.jvm.internal.G_2(0)
    com.facebook.q_2.c().execute(
        KeyFetchTask(
            publicKeyURL,
            result,
            kid,
            lock,
            condition,
            0
        )
    )

    // await releases the lock while waiting and returns on the task's signal or after 5000 ms;
    // result.a is read in either case.
    lock.lock()
    try {
        condition.await(5000, TimeUnit.MILLISECONDS)
    } finally {
        lock.unlock()
    }
    return result.a as String?
}

fun copyMatrix(matrix: FloatArray): FloatArray {
    // clone returns a separate array, so writing to the copy leaves the input untouched.
    return matrix.clone()
}

fun createImageRequest(accessToken: com.facebook.a_2?, imageUri: Uri, callback: J_2?): y_2 {
    val parameters: Bundle
    val path = imageUri.path
    if ("file".equals(imageUri.scheme, ignoreCase = true) && path != null) {
        val file = File(path)
        // A missing file throws FileNotFoundException here, before any request is built.
        val openFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        parameters = Bundle(1)
        parameters.putParcelable("file", w_2(openFileDescriptor))
        return y_2(
            accessToken,
            "me/staging_resources",
            parameters,
            C_2.POST,
            callback
        )
    } else if ("content".equals(imageUri.scheme, ignoreCase = true)) {
        val parameters2 = Bundle(1)
        parameters2.putParcelable("file", w_2(imageUri))
        return y_2(
            accessToken,
            "me/staging_resources",
            parameters2,
            C_2.POST,
            callback
        )
    }
    throw com.facebook.l_2("The image Uri must be either a file:// or content:// Uri")
}

/**
 * Returns the tag of the label with the highest zbc() score, or "und" when the list is empty or no
 * score is above 0. Only a strictly higher score replaces the current best, so ties keep the
 * earlier label; for example, scores 0.4, 0.7 and 0.7 give the second label's tag.
 */
fun getBestLanguage(labels: List<zbabn>): String {
    var maxValue = 0.0f
    var maxLangTag = "und"
    for (i in labels.indices) {
        val label = labels[i]
        if (maxValue >= label.zbc()) continue
        maxValue = label.zbc()
        maxLangTag = label.zbf()
    }
    return maxLangTag
}

fun noOpExtension(receiver: K_2) {
    k0_2.a
}

/**
 * Searches only the children of view, not view itself; a null or non-ViewGroup view gives null.
 * Each child's findViewById checks that child and its descendants, and the first child with a
 * match wins.
 */
fun findViewByIdRecursive(id: Int, view: View?): View? {
    if (view !is ViewGroup) {
        return null
    }
    val viewGroup = view
    for (i in 0 until viewGroup.childCount) {
        val result = viewGroup.getChildAt(i).findViewById<View?>(id)
        if (result != null) {
            return result
        }
    }
    return null
}

fun setTooltip(view: View, tooltipText: CharSequence?) {
    // From API 26 the tooltip is set through Z0_2.a; below that, the b1_2 helper is used.
    if (Build.VERSION.SDK_INT >= 26) {
        Z0_2.a(view, tooltipText)
    } else {
        // State held in b1_2.k is cleared first if it refers to this view.
        if (b1_2.k != null && b1_2.k.a === view) {
            b1_2.b(null)
        }
        // Null or empty text removes the tooltip: b1_2.l.a() is called if that state belongs to
        // this view, and the long-click and hover listeners are removed.
        if (TextUtils.isEmpty(tooltipText)) {
            if (b1_2.l != null && b1_2.l.a === view) {
                b1_2.l.a()
            }
            view.setOnLongClickListener(null)
            view.isLongClickable = false
            view.setOnHoverListener(null)
        } else {
            b1_2(view, tooltipText)
        }
    }
}

/**
 * With SUSPEND the capacity goes to i_2; any other policy goes to t_2 along with the capacity.
 * Some values are special: -2 passes l_2.b under SUSPEND and otherwise 1, and 0 with a non-SUSPEND
 * policy becomes capacity 1. For example, createChannel(5, DROP_OLDEST) gives t_2(5, DROP_OLDEST,
 * null).
 */
fun createChannel(capacity: Int = 0, onBufferOverflow: R7.a_2 = R7.a_2.SUSPEND): i_2 =
    when (capacity) {
        -2 -> if (onBufferOverflow == R7.a_2.SUSPEND) i_2(l_2.b, null) else t_2(
            1,
            onBufferOverflow,
            null
        )

        -1 -> {
            // -1 accepts only the default policy, throws IllegalArgumentException for any other,
            // and always builds t_2 with capacity 1 and DROP_OLDEST.
            require(onBufferOverflow == R7.a_2.SUSPEND) { "CONFLATED capacity cannot be used with non-default onBufferOverflow" }
            t_2(1, R7.a_2.DROP_OLDEST, null)
        }

        0 -> if (onBufferOverflow == R7.a_2.SUSPEND) i_2(0, null) else t_2(
            1,
            onBufferOverflow,
            null
        )

        // The overflow policy is not consulted for this capacity.
        Int.MAX_VALUE -> i_2(Int.MAX_VALUE, null)
        else -> if (onBufferOverflow == R7.a_2.SUSPEND) i_2(capacity, null) else t_2(
            capacity,
            onBufferOverflow,
            null
        )
    }

/**
 * A name cached in U_2.b is returned directly. On a miss, the name is read from the S_2 annotation
 * and cached, so later calls for the same class skip reflection. A missing or empty name throws
 * and caches nothing.
 */
fun getNavigatorName(navigatorClass: Class<*>): String {
    val namesByClass = U_2.b
    var name = namesByClass[navigatorClass] as String?

    if (name == null) {
        val namedAnnotation = navigatorClass.getAnnotation(S_2::class.java)
        name = namedAnnotation?.value

        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException("No @Navigator.Name annotation found for " + navigatorClass.simpleName)
        }

        namesByClass[navigatorClass] = name
    }

    return name
}

/**
 * Works on a duplicate, so the caller's buffer keeps its position and byte order. From the current
 * position it skips 4 bytes and reads the record count, skips 6 more, then scans 16-byte records
 * (tag, 4 skipped bytes, offset, 4 skipped bytes) for the meta tag.
 */
fun readMetadata(buffer: MappedByteBuffer): i0.b_2 {
    val duplicate = buffer.duplicate()
    duplicate.order(ByteOrder.BIG_ENDIAN)
    duplicate.position(duplicate.position() + 4)
    // Masking with 0xffff reads the short as unsigned, so the bytes FF FF give 65535 rather than
    // -1.
    val recordsCount = duplicate.short.toInt() and '\uffff'.code

    // A count above 100 is rejected before any record is read.
    if (recordsCount > 100) {
        throw IOException("Cannot read metadata.")
    }

    duplicate.position(duplicate.position() + 6)
    var metaTableStart: Long = -1

    for (i in 0..<recordsCount) {
        val tag = duplicate.int
        duplicate.position(duplicate.position() + 4)
        val offset = duplicate.int.toLong() and 0xffffffffL
        duplicate.position(duplicate.position() + 4)

        // 'meta' table
        if (1835365473 == tag) {
            metaTableStart = offset
            break
        }
    }

    if (metaTableStart != -1L) {
        // Moves to the meta table's absolute offset, which was read as unsigned and is narrowed
        // here by toInt.
        duplicate.position(duplicate.position() + (metaTableStart - duplicate.position()).toInt())
        // Skips 12 bytes to the data-map count. Each 12-byte entry holds a tag, an offset relative
        // to the meta table and a third int that is read and discarded.
        duplicate.position(duplicate.position() + 12)
        val dataMapCount = duplicate.int.toLong() and 0xffffffffL
        for (i in 0L..<dataMapCount) {
            val tag = duplicate.int
            val dataOffset = duplicate.int.toLong() and 0xffffffffL
            duplicate.int
            // 'Emji' or 'emji' data
            if (1164798569 == tag || 1701669481 == tag) {
                // Data offsets are relative to the meta table, so the table start is added to
                // them.
                duplicate.position((dataOffset + metaTableStart).toInt())
                val result = i0.b_2()
                // Offsets inside the payload are little-endian, unlike the big-endian directory
                // read above.
                duplicate.order(ByteOrder.LITTLE_ENDIAN)
                val offset = duplicate.getInt(duplicate.position())

                // The first int is an offset from its own position; for example, position 1000
                // holding 16 gives a root position a of 1016.
                val pos = duplicate.position() + offset

                result.d = duplicate
                result.a = pos
                // b is a minus the signed int stored at a, so 8 at 1016 gives 1008. c is the
                // 16-bit size read at b.
                result.b = result.a - duplicate.getInt(result.a)

                val vtableSize = (result.d as ByteBuffer).getShort(result.b).toInt()
                result.c = vtableSize

                return result
            }
        }
    }

    // Reached when there is no meta record or no matching data-map entry.
    throw IOException("Cannot read metadata.")
}

/**
 * Checks a SHA256withRSA signature over the UTF-8 bytes of data, with the signature decoded as
 * URL-safe Base64. Any exception, such as bad Base64 or an unusable key, returns false, so false
 * does not tell a wrong signature apart from malformed input.
 */
fun verifySignature(publicKey: PublicKey, data: String, signature: String): Boolean {
    return try {
        val sig = Signature.getInstance("SHA256withRSA")
        sig.initVerify(publicKey)
        sig.update(data.toByteArray(Charsets.UTF_8))
        sig.verify(Base64.decode(signature, Base64.URL_SAFE))
    } catch (e: Exception) {
        false
    }
}

/**
 * Returns k from the receiver's y() result when that result is an h_2 with non-null k. Otherwise
 * it returns a new D4.a_2 around a fresh D8.b_2, which is not stored, so each such call gets a
 * separate instance.
 */
fun getOrCreateCache(receiver: p_2): D4.a_2 {
    var container = receiver.y() as? h_2
    return container?.k ?: D4.a_2(D8.b_2())
}
