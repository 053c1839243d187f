/*
 * Collects unrelated top-level helpers: byte and text conversion, argument checks, polymorphic
 * serializer lookup, a cost-based look-ahead that picks one of six character types, animation
 * value parsing, theme attribute resolution, and view and fragment conveniences. Most helpers are
 * independent and share no state. The look-ahead works in two steps: findBreakPoint builds six
 * running costs, and findMinCost rounds them and marks the cheapest. resolveMotionEasing relies on
 * isFunctionSyntax and parseControlPoint to tell apart and read the bezier and path forms of an
 * easing string.
 */
package com.facebook.appevents

import android.animation.TimeInterpolator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Path
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.fragment.app.Fragment
import animatable.AnimatableScaledValue
import animatable.AnimatableValue
import com.bumptech.glide.c_2
import compat.ViewTintHelper
import composition.AnimationComposition
import display.DisplayMetricsUtils
import easing.InterpolatorFactory
import encoding.ValueEncoder
import failures.SerializationFailures
import helpers.AppHelpers
import java.io.BufferedReader
import java.io.Reader
import java.io.Serializable
import java.io.StringWriter
import java.util.regex.Pattern
import json.JsonInput
import json.JsonSource
import kotlin.math.ceil
import listeners.DebouncedClickListener
import listeners.DebouncedTouchListener
import parsing.KeyframeListParser
import parsing.ValueParsers
import pathdata.PathNode
import pion.tech.translate.R
import pion.tech.translate.framework.presentation.home.HomeFragment
import serialization.PolymorphicBaseSerializer
import serialization.ValueSerializer

/**
 * Base whose hashCode and toString are derived from the simple class name when [kind] is 6.
 */
abstract class AppUtils(@JvmField val kind: Int) {

    /**
     * For kind 6 the hash comes from the simple class name, so every instance of one subclass gets
     * the same hash; other kinds keep the inherited identity hash.
     */
    override fun hashCode(): Int {
        return when (kind) {
            6 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            // The !! throws when the runtime class has no simple name, as with an anonymous
            // subclass.
            6 -> this::class.simpleName!!
            else -> super.toString()
        }
    }
}

/**
 * Each byte becomes two lowercase hex digits, so the result is twice the array length; a negative
 * byte such as -1 is formatted as its unsigned value, "ff".
 */
fun ByteArray.bytesToHex(): String {
    val sb = StringBuilder(this.size * 2)
    for (element in this) {
        sb.append(String.format("%02x", element))
    }
    return sb.toString()
}

fun Fragment.showToastMessage(msg: String){
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

fun checkState(expression: Boolean, errorMessageTemplate: String, vararg errorMessageArgs: Any?){
    if (!expression) {
        // The message is formatted only on failure, so building the arguments costs nothing extra
        // when the check passes.
        throw IllegalStateException(String.format(errorMessageTemplate, *errorMessageArgs))
    }
}

fun Serializable.toLongArray(): LongArray? {
    when (this) {
        is IntArray -> {
            // IntArray input is widened into a new array one element at a time, so the result has
            // the same length and values.
            val longArray = LongArray(this.size)
            for (i in this.indices) {
                longArray[i] = this[i].toLong()
            }
            return longArray
        }

        is LongArray -> {
            // A LongArray is returned as the same instance, so writes through the result reach the
            // caller's array.
            return this
        }

        else -> {
            // Any other Serializable yields null rather than an exception.
            return null
        }
    }
}

fun Fragment.showToast() {
    Toast.makeText(this.context, getString(R.string.feature_not_availble), Toast.LENGTH_SHORT).show()
}

/**
 * Rounds every cost up into [ceilingCosts], marks in [counts] which entries share the lowest
 * rounded cost and returns that lowest cost.
 */
fun findMinCost(costs: FloatArray, ceilingCosts: IntArray, counts: ByteArray): Int {
    var minCost = Int.MAX_VALUE
    // Counts start cleared so that stale marks from an earlier call cannot survive. All three
    // arrays must hold at least six entries.
    counts.fill(0)
    for (i in 0 until _COST_COUNT) {
        // Costs are rounded up before comparing, so 2.2 and 3.0 both count as 3 and tie.
        ceilingCosts[i] = ceil(costs[i].toDouble()).toInt()
        if (minCost > ceilingCosts[i]) {
            // A new, strictly lower minimum discards the earlier marks. For ceilings [3, 2, 2, 4,
            // 5, 6] the counts end as [0, 1, 1, 0, 0, 0] and the method returns 2.
            counts.fill(0)
            minCost = ceilingCosts[i]
        }
        if (minCost == ceilingCosts[i]) {
            counts[i]++
        }
    }
    return minCost
}

private const val _COST_COUNT = 6

/**
 * Looks up the serializer registered for the runtime class of [value] under this serializer's
 * base class, falling back to the base class's default provider.
 */
fun PolymorphicBaseSerializer.findSerializerFor(encoder: ValueEncoder, value: Any): ValueSerializer {
    val registry = encoder.serializerRegistry()
    val baseClass = this.baseClass
    var serializer: ValueSerializer? = null
    if (baseClass.javaObjectType.isInstance(value)) {
        // Only the exact runtime class is looked up in the base class's map. When that fails, the
        // default provider registered for the base class gets the value.
        serializer = registry.polymorphicSerializers[baseClass]?.get(value::class) as? ValueSerializer
        if (serializer == null) {
            @Suppress("UNCHECKED_CAST")
            val provider = registry.defaultProviders[baseClass] as? (Any) -> Any?
            serializer = provider?.invoke(value) as ValueSerializer?
        }
    }
    // This is also reached when the value is not an instance of the base class. The failure call
    // does not return here, which lets the final return see a non-null serializer.
    if (serializer == null) {
        val subClass = value::class
        SerializationFailures.subtypeNotRegistered(subClass.simpleName ?: subClass.toString(), baseClass)
    }
    return serializer
}

fun BufferedReader.forEachLine(action: (String) -> Unit) {
    // use closes the reader after the last line, including when action throws.
    use { reader ->
        reader.lineSequence().forEach(action)
    }
}

fun Array<String>.parseControlPoint(index: Int): Float
{
    val point=get(index).toFloat()
    // Both ends are allowed, so "0" and "1" pass while "1.5" throws IllegalArgumentException. Text
    // that is not a number fails earlier, inside toFloat.
    require(point >= 0.0F && point <= 1.0F)
    { ("Motion easing control point value must be between 0 and 1; instead got: " + point) }
    return ((point))
}

fun throwIllegalCharacter(c: Char) {
    val hex = Integer.toHexString(c.code)
    // Pads the hex code to four digits; for example 'é' (0xe9) becomes "00e9". A Char is 16 bits,
    // so the hex string is never longer than four digits.
    val padded = "0000".substring(0, 4 - hex.length) + hex
    throw IllegalArgumentException("Illegal character: $c (0x$padded)")
}

val Char.isAsciiDigit: Boolean
    get() = this in '0'..'9'

val Char.isExtendedLatin: Boolean
    get() = this in '\u0080'..'\u00FF'

fun String.isFunctionSyntax(s: String): Boolean
{
    // The receiver must begin with the name followed by "(" and end with ")". For example
    // "path(M0,0)" matches "path" but not "cubic-bezier".
    return ((startsWith(s + '(') && endsWith(')')))
}

val Char.isBreakableChar: Boolean
    get() = when (this) {
        '\r' -> true
        '*' -> true
        '>' -> true
        ' ' -> true
        in '0'..'9' -> true
        in 'A'..'Z' -> true
        else -> false
    }

/**
 * Accumulates per-type costs for the characters from [textStart] on and returns the index of the
 * type that the look-ahead settles on.
 */
fun CharSequence.findBreakPoint(textStart: Int, startType: Int): Int {
    // Past the end there is nothing to measure, so the caller's current type is kept. startType
    // must lie in 0..5 to index the cost array.
    if (textStart >= length) return startType
    val lineCosts =
        if (startType == 0)
            // Type 0 starts free and the rest start one unit dearer. For another start type, that
            // type's slot is zeroed and the others start two units higher.
            floatArrayOf(0f, 1f, 1f, 1f, 1f, 1.25f)
        else
            floatArrayOf(1f, 2f, 2f, 2f, 2f, 2.25f).apply { this[startType] = 0f }

    var charsProcessed = 0
    while (true) {
        val e = textStart + charsProcessed
        // When the text runs out, type 0 wins any tie for the minimum. Otherwise a single minimum
        // at slot 5, 4, 2 or 3 is chosen in that order, and any other outcome falls back to 1.
        if (e == length) {
            val ceilingCosts = IntArray(_COST_COUNT)
            val counts = ByteArray(_COST_COUNT)
            val minCost = findMinCost(lineCosts, ceilingCosts, counts)
            val sum = counts.sum()
            return when {
                ceilingCosts[0] == minCost -> 0
                sum == 1 && counts[_COST_COUNT-1] > 0 -> 5
                sum == 1 && counts[_COST_COUNT-2] > 0 -> 4
                sum == 1 && counts[_COST_COUNT-4] > 0 -> 2
                sum == 1 && counts[_COST_COUNT-3] > 0 -> 3
                else -> 1
            }
        }
        val c = get(e)
        charsProcessed++

        if (c.isAsciiDigit) {
            // Digits cost half a unit in slot 0. Any other character first rounds slot 0 up, so an
            // odd digit left pending is paid for in full.
            lineCosts[0] += 0.5f
        } else if (c.isExtendedLatin) {
            lineCosts[0] = ceil(lineCosts[0]) + 2f
        } else {
            lineCosts[0] = ceil(lineCosts[0]) + 1
        }

        lineCosts[1] += if (c == ' ' || c in '0'..'9' || c in 'A'..'Z') {
            2f / 3
        } else if (c.isExtendedLatin) {
            8f / 3
        } else {
            4f / 3
        }

        lineCosts[2] += if (c == ' ' || c in '0'..'9' || c in 'a'..'z') {
            2f / 3
        } else if (c.isExtendedLatin) {
            8f / 3
        } else {
            4f / 3
        }

        lineCosts[3] += when {
            c.isBreakableChar -> 2f / 3
            c.isExtendedLatin -> 13f / 3
            else -> 10f / 3
        }

        // The range ' '..'^' covers 0x20 to 0x5E, which includes digits, uppercase letters and
        // common punctuation but not lowercase.
        lineCosts[4] += when (c) {
            in ' '..'^' -> 3f / 4
            else -> if (c.isExtendedLatin) 17f / 4 else 13f / 4
        }
        lineCosts[5] += 1f

        // Decisions wait for four characters. For "1234" with start type 0, slot 0 reaches 2 while
        // the others round to 4, 4, 4, 4 and 6, so 0 is returned.
        if (charsProcessed >= 4) {
            val ceilingCosts = IntArray(_COST_COUNT)
            val counts = ByteArray(_COST_COUNT)
            findMinCost(lineCosts, ceilingCosts, counts)
            val sum = counts.sum()
            if (ceilingCosts[0] < ceilingCosts[5] &&
                ceilingCosts[0] < ceilingCosts[1] &&
                ceilingCosts[0] < ceilingCosts[2] &&
                ceilingCosts[0] < ceilingCosts[3] &&
                ceilingCosts[0] < ceilingCosts[4]
            ) {
                return 0
            } else if (ceilingCosts[5] < ceilingCosts[0]) {
                return _COST_COUNT-1
            } else if (counts[1] + counts[2] + counts[3] + counts[4] == 0) {
                return _COST_COUNT-1
            }
            when {
                sum == 1 && counts[_COST_COUNT-2] > 0 -> return 4
                sum == 1 && counts[2] > 0 -> return 2
                sum == 1 && counts[3] > 0 -> return 3
                ceilingCosts[1] + 1 < ceilingCosts[0] &&
                        ceilingCosts[1] + 1 < ceilingCosts[5] &&
                        ceilingCosts[1] + 1 < ceilingCosts[4] &&
                        ceilingCosts[1] + 1 < ceilingCosts[2] -> {
                    if (ceilingCosts[1] < ceilingCosts[3]) return 1
                    // On a tie with slot 3, the scan starts at textStart + charsProcessed + 1 and
                    // runs over breakable characters. A '\r', '*' or '>' found before any other
                    // character selects 3; otherwise the result is 1.
                    if (ceilingCosts[1] == ceilingCosts[3]) {
                        var breakCounter = textStart + charsProcessed + 1
                        while (breakCounter < length) {
                            val next = get(breakCounter)
                            if (next == '\r' || next == '*' || next == '>') return 3
                            if (!next.isBreakableChar) break
                            breakCounter++
                        }
                        return 1
                    }
                }
            }
        }
    }
}

fun parsePlainValue(reader: JsonInput, composition: AnimationComposition): AnimatableValue {
    // The scale is 1.0 and the plain parser is used. The final integer goes to the value's
    // constructor unchanged.
    return AnimatableValue(KeyframeListParser.parse(reader, composition, 1.0f, ValueParsers.plainParser, false), 0)
}

fun parseScalableValue(reader: JsonSource, composition: AnimationComposition, scaleToDp: Boolean): AnimatableScaledValue {
    return AnimatableScaledValue(
        KeyframeListParser.parse(
            reader,
            composition,
            if (scaleToDp) DisplayMetricsUtils.dpScale() else 1.0f,
            ValueParsers.scalableParser,
            false
        ),
        3
    )
}

fun parseAlternateValue(reader: JsonInput, composition: AnimationComposition): AnimatableValue {
    return AnimatableValue(KeyframeListParser.parse(reader, composition, 1.0f, ValueParsers.alternateParser, false), 2)
}

fun parseDpValue(reader: JsonInput, composition: AnimationComposition): AnimatableValue {
    // Always scales by the display's dp factor and passes true, unlike the other parsers here.
    return AnimatableValue(
        KeyframeListParser.parse(reader, composition, DisplayMetricsUtils.dpScale(), ValueParsers.dpParser, true),
        3
    )
}

fun Reader.readText(): String
{
    val writer= StringWriter()
    val buffer= CharArray(DEFAULT_BUFFER_SIZE)
    var readCount: Int
    readCount= read(buffer)
    // read returns -1 only at end of input, so the loop copies every chunk. The reader is left
    // open for the caller.
    while (readCount >= 0) {
        writer.write(buffer, 0, readCount)
        readCount= read(buffer)
    }
    return (writer.toString())
}

fun Context.resolveIntAttr(@AttrRes attrRes: Int, defaultIntegerRes: Int): Int
{
    val typedValue= AppHelpers.resolveAttribute(attrRes, this)
    // Only a decimal integer attribute is used; a missing attribute or any other type yields the
    // default value itself.
    return ((if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_DEC) typedValue.data
    else defaultIntegerRes))
}

fun Context.resolveMotionEasing(@AttrRes attrRes: Int, defaultInterpolator: Interpolator)
: TimeInterpolator
{
    val easingTypedValue= TypedValue()
    // An attribute the theme does not resolve is not an error; the caller's interpolator is used
    // instead.
    if (!theme.resolveAttribute(attrRes, easingTypedValue, true)) return defaultInterpolator
    require(easingTypedValue.type == TypedValue.TYPE_STRING)
    { ("Motion easing theme attribute must be an @interpolator resource for " + "?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.") }
    val easingString="${easingTypedValue.string}"
    if (!easingString.isFunctionSyntax("cubic-bezier") && !easingString.isFunctionSyntax("path"))
        // A string that is neither function form is treated as an interpolator resource and loaded
        // by its resource id.
        return (AnimationUtils.loadInterpolator(this, easingTypedValue.resourceId))
    if (easingString.isFunctionSyntax("cubic-bezier"))
    {
        // Strips the prefix and the closing parenthesis and splits on commas. For example
        // "cubic-bezier(0.4,0,0.2,1)" gives four points, each of which must lie in [0, 1].
        val points:
        Array<String> = Pattern.compile(",").split(easingString.substring("cubic-bezier(".length, easingString.length - 1))
        require(points.size == 4)
        { ("Motion easing theme attribute must have 4 control points if using bezier curve format; " + "instead got: " + points.size) }
        return InterpolatorFactory.fromControlPoints(points.parseControlPoint(0), points.parseControlPoint(1), points.parseControlPoint(2),
                       points.parseControlPoint(3))
    }
    if (easingString.isFunctionSyntax("path"))
    {
        val pathString:
        String=easingString.substring("path(".length, easingString.length - 1)
        val path:
        Path=Path()
        val nodes = c_2.n(pathString)
        try
        {
            PathNode.applyToPath(nodes, path)
        } catch (e: RuntimeException)
        { throw (RuntimeException("Error in parsing $pathString", e)) }
        return InterpolatorFactory.fromPath(path)
    }
    throw IllegalArgumentException("Invalid motion easing type: $easingString")
}

fun View.setBackgroundTint(backgroundColor: Int) {
    // A single-color state list applies the same tint in every view state.
    val colorStateList = ColorStateList.valueOf(backgroundColor)
    ViewTintHelper.setBackgroundTintList(this, colorStateList)
}

fun View.setOnDebouncedClick(doSomethingAfterDebounce: () -> Unit) {
    // Installs a new click listener in place of any earlier one, with a 500 ms debounce window.
    setOnClickListener(DebouncedClickListener(500L, doSomethingAfterDebounce))
}

fun View.setOnDebouncedTouch(doSomethingAfterDebounce: () -> Unit) {
    // Replaces any earlier touch listener and uses the same 500 ms window as the click helper.
    setOnTouchListener(DebouncedTouchListener(500L, doSomethingAfterDebounce))
}

fun HomeFragment.showChooseFunctionAd(block: () -> Unit) {
    // block is passed as the first of two callbacks, and the second callback does nothing.
    AppHelpers.showInterAd2(
        this,
        "home-choosefunction",
        "home-choosefunction_interstitial1",
        "home-choosefunction_interstitial2",
        "home-choosefunction_interstitial3",
        0L,
        2131296690,
        true,
        { block() },
        {},
        304
    )
}
