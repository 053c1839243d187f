/*
 * Turns text into a one-dimensional barcode image by scaling a module pattern, supplied by a
 * subclass, onto a fixed-size BitMatrix. A companion object also holds a set of unrelated helpers.
 * Subclasses implement encode(String) and may override the default margin. The public encode
 * checks the input, works out scale and padding, and paints each dark module as a full-height
 * stripe. The companion helpers cover JSON setup and validation, run filling, bounds and null
 * checks, model config parsing and file syncing, a persisted anonymous device id, class mapping,
 * HTTP cache eligibility, and actions for the conversation screen. The companion itself keeps no
 * fields.
 */
package app.barcode

import actions.ActionWrappers
import actions.NoArgActions
import ads.showNativeThenNavigate
import callbacks.ModelFileCallbacks
import conversation.tasks.DetailConversationActions
import conversation.PersonSide
import conversation.tasks.TranslateTextJob
import crash.CrashGuard
import download.FileDownloadTask
import encoding.BarcodeWriter
import encoding.EncodeHintType
import matrix.BitMatrix
import ml.ModelConfig
import ml.ModelFiles
import ml.ModelManager
import support.Outlines

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech

import androidx.lifecycle.lifecycleScope

import com.facebook.appevents.AppEventsLoggerImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonImpl
import kotlinx.serialization.json.internal.PolymorphismValidator
import kotlinx.serialization.modules.EmptySerializersModule

import okhttp3.Request
import okhttp3.Response

import java.io.File
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.EnumMap
import java.util.Locale
import java.util.UUID

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

import org.json.JSONException
import org.json.JSONObject

import pion.tech.translate.framework.presentation.detail_conversation.DetailConversationFragment

/**
 * Renders a one-dimensional barcode as a [BitMatrix].
 */
abstract class OneDimensionalCodeWriter : BarcodeWriter {
    /**
     * Entry point for rendering; the format argument is not read here. Empty contents are rejected
     * before any work is done. A MARGIN hint replaces the default margin. Its value goes through
     * toString and parseInt, so a non-numeric hint throws NumberFormatException, and a key mapped
     * to null fails at the non-null assertion.
     */
    override fun encode(contents: String, format: Int, hints: EnumMap<EncodeHintType, *>): BitMatrix {
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        val defaultMargin = getDefaultMargin()
        val marginKey: EncodeHintType = EncodeHintType.MARGIN
        val sidesMargin = if (hints.containsKey(marginKey)) {
            Integer.parseInt(hints[marginKey]!!.toString())
        } else {
            defaultMargin
        }
        // Delegates to the subclass, where each true element is one dark module and each false
        // element is one light module.
        val code: BooleanArray = encode(contents)
        val inputWidth: Int = code.size
        val fullWidth: Int = sidesMargin + inputWidth
        // The image is always at least 200 columns wide, and it grows only when the code plus
        // margin is wider than that; the height is always 200 rows.
        val outputWidth: Int = Math.max(200, fullWidth)
        val outputHeight: Int = Math.max(1, 200)
        // Integer scale per module, rounded down. Example: 50 modules with margin 10 give
        // fullWidth 60, outputWidth 200, multiple 200/60 = 3.
        val multiple: Int = outputWidth / fullWidth
        // Centres the scaled code, so the margin is split evenly between both sides. For the
        // 50-module example, (200 - 150) / 2 = 25, so stripes cover columns 25 through 174. For 95
        // modules with margin 10, multiple is 1 and the padding is 52.
        var leftPadding: Int = (outputWidth - inputWidth * multiple) / 2
        val output: BitMatrix = BitMatrix(outputWidth, outputHeight)
        var inputX = 0
        while (inputX < inputWidth) {
            if (code[inputX]) {
                // Each dark module fills a block that is multiple columns wide and spans the full
                // height. Light modules are skipped because a new BitMatrix starts cleared.
                // leftPadding still advances on every module, dark or light, which keeps positions
                // aligned.
                output.setRegion(leftPadding, 0, multiple, outputHeight)
            }
            inputX++
            leftPadding += multiple
        }
        return output
    }

    /**
     * Must return a non-empty pattern in practice. A zero-length result with a zero margin would
     * make fullWidth zero and the division above would throw.
     */
    abstract fun encode(contents: String): BooleanArray
    /**
     * Quiet-zone width in modules, added once to the code width when the scale is computed;
     * subclasses may override it.
     */
    open fun getDefaultMargin(): Int {
        return 10
    }

    companion object {
        /**
         * Builds a JSON instance from the default configuration and validates the
         * polymorphic serializers of its module.
         */
        fun createJson(builderAction: Function1<JsonBuilder, Unit>): JsonImpl {
            // Every builder field is first seeded from Json.Default, so the action only needs to
            // change what it wants to differ.
            val json = Json.Default
            val builder = JsonBuilder()
            val defaults = json.configuration
            builder.encodeDefaults = defaults.encodeDefaults
            builder.explicitNulls = defaults.explicitNulls
            builder.ignoreUnknownKeys = defaults.ignoreUnknownKeys
            builder.isLenient = defaults.isLenient
            builder.allowStructuredMapKeys = defaults.allowStructuredMapKeys
            builder.prettyPrint = defaults.prettyPrint
            // These values are captured from the defaults before the action runs; the checks
            // after builderAction read the builder's settings as the action left them.
            val defaultPrettyPrint = builder.prettyPrint
            val defaultIndent = defaults.prettyPrintIndent
            builder.prettyPrintIndent = defaultIndent
            builder.coerceInputValues = defaults.coerceInputValues
            builder.useArrayPolymorphism = defaults.useArrayPolymorphism
            val defaultArrayPolymorphism = builder.useArrayPolymorphism
            builder.classDiscriminator = defaults.classDiscriminator
            val defaultClassDiscriminator = builder.classDiscriminator
            builder.allowSpecialFloatingPointValues = defaults.allowSpecialFloatingPointValues
            builder.useAlternativeNames = defaults.useAlternativeNames
            builder.serializersModule = json.serializersModule
            // The caller's action runs here, and all the checks below read the builder as the
            // action left it.
            builderAction.invoke(builder)
            // A custom discriminator is only meaningful for object-style polymorphism. Setting one
            // together with array polymorphism is rejected unless it is still "type".
            if (builder.useArrayPolymorphism && builder.classDiscriminator != "type") {
                throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
            }
            // Without pretty printing, the indent must remain four spaces. With pretty printing, a
            // custom indent may contain only space, tab, carriage return and newline characters;
            // for example, "\t" passes and "--" throws.
            if (!builder.prettyPrint) {
                if (builder.prettyPrintIndent != "    ") {
                    throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
                }
            } else if (builder.prettyPrintIndent != "    ") {
                for (c in builder.prettyPrintIndent) {
                    if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                        throw IllegalArgumentException("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ${builder.prettyPrintIndent}")
                    }
                }
            }
            val encodeDefaults = builder.encodeDefaults
            val ignoreUnknownKeys = builder.ignoreUnknownKeys
            val allowStructuredMapKeys = builder.allowStructuredMapKeys
            val explicitNulls = builder.explicitNulls
            val allowSpecialFloatingPointValues = builder.allowSpecialFloatingPointValues
            val useAlternativeNames = builder.useAlternativeNames
            val isLenient = builder.isLenient
            val prettyPrint = builder.prettyPrint
            val prettyPrintIndent = builder.prettyPrintIndent
            val coerceInputValues = builder.coerceInputValues
            val useArrayPolymorphism = builder.useArrayPolymorphism
            val classDiscriminator = builder.classDiscriminator
            // The configuration is assembled purely from the validated builder values, so settings
            // captured earlier from the defaults do not affect it.
            val configuration = JsonConfiguration(
                encodeDefaults,
                ignoreUnknownKeys,
                isLenient,
                allowStructuredMapKeys,
                prettyPrint,
                explicitNulls,
                prettyPrintIndent,
                coerceInputValues,
                useArrayPolymorphism,
                classDiscriminator,
                allowSpecialFloatingPointValues,
                useAlternativeNames
            )
            val module = builder.serializersModule
            // The Json instance is created before module validation, so a failing check below
            // throws and the instance is never returned.
            val jsonImpl = JsonImpl(configuration, module)
            // Module checks run only for a non-empty module. Each contextual provider is handed to
            // Outlines.checkContextualProvider, and each registered polymorphic subclass
            // serializer is inspected by its descriptor kind.
            if (module != EmptySerializersModule) {
                val validator = PolymorphismValidator(useArrayPolymorphism, classDiscriminator)
                for (entry in module.class2ContextualFactory.entries) {
                    val baseClass = entry.key as KClass<*>
                    Outlines.checkContextualProvider(entry.value)
                }
                for (entry in module.polyBase2Serializers.entries) {
                    val baseClass = entry.key as KClass<*>
                    for (subclassEntry in (entry.value as Map<*, *>).entries) {
                        val actualClass = subclassEntry.key as KClass<*>
                        val actualSerializer = subclassEntry.value as KSerializer<Any>
                        val descriptor = actualSerializer.descriptor
                        val kind = descriptor.kind
                        // Subclasses must be concrete. A serializer whose kind is polymorphic or
                        // contextual cannot stand in as a subclass and is rejected with advice to
                        // register it as a base instead.
                        if ((kind is PolymorphicKind) || kind == SerialKind.CONTEXTUAL) {
                            throw java.lang.IllegalArgumentException("Serializer for ${actualClass.simpleName} can't be registered as a subclass for polymorphic serialization because " + "its kind $kind is not concrete. To work with multiple hierarchies, register it as a base class.")
                        } else {
                            val arrayPolymorphism = validator.useArrayPolymorphism
                            // With a class discriminator, the discriminator has to be written as a
                            // property of an object. Lists, maps, primitives and enums have no
                            // such object and are rejected; array polymorphism lifts this
                            // restriction.
                            if (!arrayPolymorphism && (kind == StructureKind.LIST || kind == StructureKind.MAP || kind is PrimitiveKind || kind is SerialKind.ENUM)) {
                                throw java.lang.IllegalArgumentException("Serializer for ${actualClass.simpleName} of kind $kind cannot be serialized polymorphically with class discriminator.")
                            }
                            // A subclass property with the same name as the discriminator would
                            // collide in the output. With the default "type" discriminator, a
                            // subclass that declares a property named "type" throws here.
                            if (!arrayPolymorphism) {
                                val elementCount = descriptor.elementsCount
                                for (index in 0 until elementCount) {
                                    val elementName = descriptor.getElementName(index)
                                    if (elementName == validator.discriminator) {
                                        throw IllegalArgumentException("Polymorphic serializer for $actualClass has property '$elementName' that conflicts with JSON class discriminator. You can either change class discriminator in JsonConfiguration, " + "rename property with @SerialName annotation or fall back to array polymorphism")
                                    }
                                }
                            }
                        }
                    }
                }
                for (entry in module.polyBase2DefaultSerializerProvider.entries) {
                    val baseClass = entry.key as KClass<*>
                    val defaultSerializerProvider = entry.value as Function1<Any, SerializationStrategy<Any>?>
                }
                for (entry in module.polyBase2DefaultDeserializerProvider.entries) {
                    val baseClass = entry.key as KClass<*>
                    val defaultDeserializerProvider = entry.value as Function1<String?, DeserializationStrategy<out Any>?>
                }
            }
            return jsonImpl
        }

        /**
         * Writes alternating runs of [start] and its inverse into [array] from [offset]
         * and returns the total number of cells written.
         */
        fun fillRuns(array: BooleanArray, offset: Int, runs: IntArray, start: Boolean): Int {
            // Precondition: the array must have room for the sum of all runs from offset, or an
            // ArrayIndexOutOfBoundsException is thrown part-way through writing. Example: runs
            // [2,1,3], start true, offset 0 write T,T,F,T,T,T and return 6.
            var total = 0
            var position = offset
            var value = start
            for (run in runs) {
                var count = 0
                while (count < run) {
                    // The colour flips after each run, so consecutive runs alternate between start
                    // and its inverse.
                    array[position] = value
                    count++
                    position++
                }
                total += run
                value = !value
            }
            return total
        }

        /**
         * Compares [length] bytes of [a] starting at [aOffset] with [b] starting at [bOffset].
         */
        fun regionMatches(a: ByteArray, aOffset: Int, bOffset: Int, b: ByteArray, length: Int): Boolean {
            // A length of zero returns true without touching either array. Indexes past either
            // array's end throw rather than return false.
            for (i in 0 until length) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        /**
         * Logs the back-tap event first, then shows a native ad before navigating. The back stack
         * is popped as part of that navigation, and follow-up actions are wrapped in
         * DetailConversationActions and NoArgActions.
         */
        fun showBackAd(fragment: DetailConversationFragment) {
            fragment.logEvent("conver_back_tap")

            fragment.showNativeThenNavigate(
                "cvt-translate-back",
                "conversation-1ID_interstitial",
                destinationId = 2131296593,
                actionPopBackStack = true,
                actionNext = DetailConversationActions(fragment, 5),
                actionAfterAd = NoArgActions(9)
            )
        }

        /**
         * Returns null for a null object and for any Exception raised while reading it. For
         * example, a missing use_case, asset_uri, version_id or thresholds key discards the whole
         * config.
         */
        fun parseModelConfig(json: JSONObject?): ModelConfig? {
            if (json == null) return null
            return try {
                val useCase = json.getString("use_case")
                val assetUri = json.getString("asset_uri")
                // rules_uri is optional, and null is passed as the fallback when the key is
                // absent.
                val rulesUri = json.optString("rules_uri", null)
                val versionId = json.getInt("version_id")
                val modelManager = ModelManager
                val thresholdsArray = json.getJSONArray("thresholds")

                // Thresholds are parsed under the crash guard; any failure there yields null.
                val thresholds: FloatArray? = if (!CrashGuard.isCrashing(ModelManager::class.java)) {
                    try {
                        if (!CrashGuard.isCrashing(modelManager) && thresholdsArray != null) {
                            try {
                                val values = FloatArray(thresholdsArray.length())
                                val length = thresholdsArray.length()
                                for (i in 0 until length) {
                                    try {
                                        // Each threshold is read as a string and converted to a
                                        // float. A JSONException on one element leaves that slot
                                        // at 0.0 while the rest are still read. A non-numeric
                                        // string throws NumberFormatException instead, which the
                                        // outer crash-guard catch turns into a null thresholds
                                        // array.
                                        values[i] = thresholdsArray.getString(i).toFloat()
                                    } catch (e: JSONException) {
                                    }
                                }
                                values
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(modelManager, e)
                                null
                            }
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ModelManager::class.java, e)
                        null
                    }
                } else {
                    null
                }

                // thresholds can be null here even when the JSON array was present, namely when
                // the crash guard is already active for ModelManager or parsing failed.
                ModelConfig(
                    useCase,
                    assetUri,
                    rulesUri,
                    versionId,
                    thresholds
                )
            } catch (e: Exception) {
                // Errors outside the guarded threshold block, including the required-key reads,
                // end here and yield null.
                null
            }
        }

        /**
         * Throws a [NullPointerException] if any of the first [count] elements of [objects] is null.
         */
        fun checkElementsNotNull(count: Int, objects: Array<Any?>) {
            // Only indexes below count are inspected; a count larger than the array throws
            // ArrayIndexOutOfBoundsException.
            for (i in 0 until count) {
                if (objects[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
        }

        /**
         * Throws a [NullPointerException] if a non-nullable provider returned null.
         */
        fun requireNonNullProvide(o: Any?) {
            if (o == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /**
         * Checks that a window of byteCount bytes starting at offset fits inside size.
         */
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // OR-ing the two values sets the sign bit if either one is negative, so a single
            // comparison catches both. Example: size 10, offset 4, byteCount 7 fails because 10 -
            // 4 = 6 < 7; offset 4 with byteCount 6 passes.
            if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount)
            }
        }

        /**
         * Deletes stale files of the master model, then downloads the current one
         * if it is missing or hands the existing file to the callback.
         */
        fun syncModelFiles(master: ModelConfig, slaves: ArrayList<ModelConfig?>) {
            val useCase = master.useCase
            val directory = ModelFiles.getModelDirectory()
            val versionId = master.versionId

            // Cleanup is skipped when the model directory is null or empty.
            if (directory != null) {
                val files = directory.listFiles()
                if (files != null && files.isNotEmpty()) {
                    val currentModelBaseName = "${useCase}_${versionId}"
                    files.forEach { file ->
                        val name = file.name
                        // A file is deleted when its name starts with the use case but not with
                        // "<useCase>_<versionId>". For use case "ocr" at version 3, "ocr_2" is
                        // deleted and "ocr_3" is kept.
                        if (name.startsWith(useCase) && !name.startsWith(currentModelBaseName)) {
                            file.delete()
                        }
                    }
                }
            }

            val currentFileName = master.useCase + "_" + versionId
            // The same callback serves both paths, so the slave configs receive the model file
            // whether it was downloaded or already present.
            val callback = ModelFileCallbacks(slaves, 6)

            val assetUri = master.assetUri
            val modelFile = File(ModelFiles.getModelDirectory(), currentFileName)
            // A download runs only when an asset URI exists and the file is absent. Otherwise the
            // callback is invoked immediately with the expected file, even if that file does not
            // exist.
            if (assetUri != null && !modelFile.exists()) {
                FileDownloadTask(assetUri, modelFile, callback).execute()
            } else {
                callback.onComplete(modelFile)
            }
        }

        /**
         * Returns the stored anonymous device id, creating and persisting one if none exists yet.
         */
        fun getAnonymousDeviceId(context: Context): String {
            val tag = AppEventsLoggerImpl.TAG
            // Double-checked locking: the unsynchronized check skips the lock once an id is set,
            // and the check repeated inside the lock stops two threads from both generating an id.
            if (AppEventsLoggerImpl.getAnonymousAppDeviceGuid() == null) {
                synchronized(AppEventsLoggerImpl.getStaticLock()) {
                    if (AppEventsLoggerImpl.getAnonymousAppDeviceGuid() == null) {
                        // The private preferences file is consulted first, so an id persisted by
                        // an earlier run is reused.
                        val string = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).getString("anonymousAppDeviceGUID", null as String?)

                        if (!CrashGuard.isCrashing(AppEventsLoggerImpl::class.java)) {
                            try {
                                AppEventsLoggerImpl.anonymousAppDeviceGuid = string
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(AppEventsLoggerImpl::class.java, e)
                            }
                        }

                        // A new id is generated only when nothing was stored; it is the "XZ"
                        // prefix followed by a random UUID string.
                        if (AppEventsLoggerImpl.getAnonymousAppDeviceGuid() == null) {
                            val uuid: String = "XZ" + UUID.randomUUID().toString()

                            if (!CrashGuard.isCrashing(AppEventsLoggerImpl::class.java)) {
                                try {
                                    AppEventsLoggerImpl.anonymousAppDeviceGuid = uuid
                                } catch (e: Throwable) {
                                    CrashGuard.handleThrowable(AppEventsLoggerImpl::class.java, e)
                                }
                            }
                            val edit = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                            // apply writes the preference asynchronously, while the in-memory
                            // value is already set for later calls.
                            edit.putString("anonymousAppDeviceGUID", AppEventsLoggerImpl.getAnonymousAppDeviceGuid()).apply()
                        }
                    }
                }
            }
            // Throws IllegalStateException when the id is still unset. This happens if the crash
            // guard skipped both assignments.
            val deviceId = AppEventsLoggerImpl.getAnonymousAppDeviceGuid() ?: throw IllegalStateException("Required value was null.".toString())
            return deviceId
        }

        /**
         * Reverses the byte order of [value].
         */
        fun reverseBytes(value: Int): Int {
            // Each byte moves to the mirrored position. Example: 0x12345678 becomes 0x78563412;
            // the top byte is shifted with ushr so that sign extension does not spread into the
            // result.
            return ((value and 0xff) shl 24) or ((value and -0x1000000) ushr 24) or ((value and 0xff0000) ushr 8) or ((value and 0xff00) shl 8)
        }

        fun getJavaClass(kClass: KClass<*>): Class<*> {
            // Works only for KClass instances backed by ClassBasedDeclarationContainer; any other
            // implementation throws ClassCastException.
            return (kClass as ClassBasedDeclarationContainer).jClass
        }

        /**
         * Returns the Java class of [kClass], with primitive types mapped to their wrapper classes.
         */
        fun getWrapperJavaClass(kClass: KClass<*>): Class<*> {
            // Non-primitive classes are returned unchanged. For example, String::class maps to
            // java.lang.String and Int::class maps to java.lang.Integer.
            var c1 = (kClass as ClassBasedDeclarationContainer).jClass

            if (!c1.isPrimitive) {
                return c1
            }

            // Dispatch is by the primitive's Java name, and void maps to java.lang.Void.
            when (c1.name) {
                "boolean" -> c1 = Boolean::class.javaObjectType
                "int" -> c1 = Int::class.javaObjectType
                "char" -> c1 = Char::class.javaObjectType
                "byte" -> c1 = Byte::class.javaObjectType
                "short" -> c1 = Short::class.javaObjectType
                "void" -> c1 = Void::class.java
                "float" -> c1 = Float::class.javaObjectType
                "long" -> c1 = Long::class.javaObjectType
                "double" -> c1 = Double::class.javaObjectType
                else -> {}
            }

            return c1
        }

        /**
         * Delegates to the Kotlin runtime's reflection factory.
         */
        fun getKotlinClass(clazz: Class<*>): KClass<*> {
            return Reflection.getOrCreateKotlinClass(clazz)
        }

        /**
         * Returns true only when the status code is one of the listed cacheable codes and neither
         * the request nor the response carries a no-store directive.
         */
        fun isCacheable(response: Response, request: Request): Boolean {
            // Only these response codes can be cached.
            when (response.code) {
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_GONE,
                HttpURLConnection.HTTP_REQ_TOO_LONG,
                HttpURLConnection.HTTP_NOT_IMPLEMENTED,
                HttpURLConnection.HTTP_NOT_AUTHORITATIVE,
                HttpURLConnection.HTTP_NO_CONTENT,
                308,
                HttpURLConnection.HTTP_NOT_FOUND,
                HttpURLConnection.HTTP_BAD_METHOD,
                HttpURLConnection.HTTP_MULT_CHOICE,
                HttpURLConnection.HTTP_MOVED_PERM -> {}
                307,
                HttpURLConnection.HTTP_MOVED_TEMP -> {
                    // These codes can only be cached with the right response headers.
                    if (response.header("Expires") == null
                        && response.cacheControl.maxAgeSeconds == -1
                        && !response.cacheControl.isPublic && !response.cacheControl.isPrivate
                    ) {
                        return false
                    }
                }
                else ->                     // All other codes cannot be cached.
                    return false
            }

            // A 'no-store' directive on request or response prevents the response from being cached.
            return !response.cacheControl.noStore && !request.cacheControl.noStore
        }

        fun updateBubbleColors(
            fragment: DetailConversationFragment,
            userInSession: PersonSide,
        ) {
            // Both sides are reset to the inactive style first, so only the chosen side keeps the
            // active style afterwards.
            fragment.binding.tvLeftPerson.setTextColor(Color.BLACK)
            fragment.binding.tvRightPerson.setTextColor(Color.BLACK)
            fragment.binding.layoutLeftPerson.setBackgroundResource(2131165367)
            fragment.binding.layoutRightPerson.setBackgroundResource(2131165367)

            // Only LeftPerson highlights the left side; every other PersonSide value highlights
            // the right side.
            when (userInSession) {
                PersonSide.LeftPerson -> {
                    fragment.binding.tvLeftPerson.setTextColor(Color.WHITE)
                    fragment.binding.layoutLeftPerson.setBackgroundResource(2131165366)
                }
                else -> {
                    fragment.binding.tvRightPerson.setTextColor(Color.WHITE)
                    fragment.binding.layoutRightPerson.setBackgroundResource(2131165366)
                }
            }
        }

        /**
         * Shows a native ad before navigating, with the same ad identifiers, destination and
         * back-stack pop as the back action. The caller's action is wrapped in ActionWrappers to
         * run as the next step.
         */
        fun showChooseLanguageAd(fragment: DetailConversationFragment, action: () -> Unit) {
            fragment.showNativeThenNavigate(
                "cvt-translate-chooselanguage",
                "conversation-1ID_interstitial",
                destinationId = 2131296593,
                actionPopBackStack = true,
                actionNext = ActionWrappers(action, 1),
                actionAfterAd = NoArgActions(10)
            )
        }

        fun speakText(fragment: DetailConversationFragment, languageCode: String, text: String) {
            val locale = Locale.forLanguageTag(languageCode)
            // When the fragment has no TextToSpeech engine, both the language change and the speak
            // call are silently skipped.
            fragment.textToSpeech?.setLanguage(locale)
            // QUEUE_FLUSH drops any utterance still queued or playing, so the new text starts at
            // once.
            fragment.textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
        }

        fun startSpeechRecognition(fragment: DetailConversationFragment, typePerson: PersonSide) {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            }
            // The recognition language is taken from the left or right language by enum ordinal.
            // Any other ordinal returns before anything is launched or recorded.
            val language = when (typePerson.ordinal) {
                1 -> fragment.viewModel.leftLanguage.value.codeSpeech
                2 -> fragment.viewModel.rightLanguage.value.codeSpeech
                else -> return
            }
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
            // The speaking side is stored before launch, and the failure handler resets it to 0 if
            // launching throws, for example when no activity can handle the recognition intent.
            fragment.viewModel.currentTypePerson = typePerson.value
            runCatching {
                fragment.resultLauncher.launch(intent)
            }.onFailure {
                fragment.viewModel.currentTypePerson = 0
            }
        }

        fun getThemeResourceId(attr: Int, context: Context): Int {
            // Resolves a single attribute against a fixed platform style rather than the context's
            // theme.
            return context.obtainStyledAttributes(
                android.R.style.Animation_Activity,
                intArrayOf(attr)
            ).run {
                // -1 is returned when the attribute has no resource. The TypedArray is recycled
                // only after the id has been read.
                getResourceId(0, -1).also {
                    recycle()
                }
            }
        }

        fun translateText(
            fragment: DetailConversationFragment,
            textRaw: String,
            inputLanguageCode: String,
            outputLanguageCode: String,
            position: Int,
        ) {
            // The translation runs on the IO dispatcher inside the fragment's lifecycle scope, so
            // it is cancelled when that lifecycle is destroyed. The work itself is done by
            // TranslateTextJob.run.
            fragment.lifecycleScope.launch(
                Dispatchers.IO,
                block = TranslateTextJob(
                    fragment,
                    textRaw,
                    inputLanguageCode,
                    outputLanguageCode,
                    position)::run
            )
        }
    }
}
