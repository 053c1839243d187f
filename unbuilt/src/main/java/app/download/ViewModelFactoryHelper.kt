/*
 * Static helpers sit in the companion of an abstract callback class whose subclasses receive
 * either an error or a CardLanguageModel result. They cover crash and ANR report entries, turning
 * an SSLSession into a SessionHandshake, parsing event-mapping JSON, building options, and driving
 * the text-translation screen. The report helpers share a naming rule: createCrashReport and
 * createAnrReport put a type-specific prefix on the file name, and createReportFromFile reads that
 * prefix back into a ReportType. The translation-screen helpers share no state of their own; they
 * work on the fragment passed in, through its binding, view model, history list and text watchers,
 * and undoLastTranslation restores text through setInputText and setOutputText.
 */
package app.download

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.view.View

import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.lifecycle.g0_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.facebook.q_2
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.o_2

import java.io.File
import java.io.IOException
import java.security.cert.Certificate
import java.util.Locale

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import pion.tech.translate.R
import pion.tech.translate.framework.presentation.textTranslate.TextTranslateFragment

import app.ads.util.AdsHelper
import app.ads.util2.CrashGuard
import cards.CardLanguageModel
import eventmapping.EventMapping
import eventmapping.MappingMethod
import eventmapping.MappingType
import eventmapping.ParameterElement
import eventmapping.PathElement
import listeners.TagListenerCalls
import options.BuiltOptions
import options.OptionsBuilder
import reports.CrashReportEntry
import reports.ReportType
import storage.StorageUtils
import tls.CipherSuiteInfo
import tls.SessionHandshake
import tlsutil.ListUtils
import viewmodels.FactoryEntryPoint
import viewmodels.ScopedViewModelFactory
import viewtags.ViewTagHolder
import wiring.ComponentImpl

/**
 * Subclasses supply onError and onResult; none of the companion helpers below calls either of
 * them.
 */
abstract class ViewModelFactoryHelper {
    abstract fun onError(throwable: Throwable?)
    abstract fun onResult(value: CardLanguageModel?)
    companion object {
        // Logs the back-tap event, then passes the back flow to AdsHelper. The back-stack pop is
        // wired only to onClose, and the onFailed callback is empty.
        @JvmStatic
        fun handleBackTap(fragment: TextTranslateFragment) {
            fragment.logEvent("home_simple_trans_back_tap")
            AdsHelper.showNativeThenNavigate(
                fragment,
                "texttranslate-back",
                "texttranslate-1ID_interstitial",
                destinationId = 2131297304,
                showLoading = true,
                onClose = { fragment.findNavController().popBackStack() },
                onFailed = {},
            )
        }

        // Builds an AnrReport entry from a message and a retraced stack. If the package lookup
        // throws NameNotFoundException, appVersion stays null. The time is stored in whole
        // seconds, so 1234567 ms gives a timestamp of 1234 and the file name anr_log_1234.json.
        // createReportFromFile maps that prefix back to AnrReport.
        @JvmStatic
        fun createAnrReport(
            logMessage: String?, retrace: String?,
        ): CrashReportEntry {
            val crashReportEntry = CrashReportEntry()
            crashReportEntry.type = ReportType.AnrReport

            val context = q_2.a()
            val packageName = context.packageName

            var versionName: String? = null
            try {
                val pInfo = context.packageManager.getPackageInfo(packageName, 0)
                versionName = pInfo?.versionName
            } catch (ignored: PackageManager.NameNotFoundException) {
            }

            crashReportEntry.appVersion = versionName
            crashReportEntry.reason = logMessage
            crashReportEntry.callstack = retrace
            // Integer division drops the milliseconds, and the same seconds value is used in both
            // the timestamp and the file name.
            val currentTime = System.currentTimeMillis() / 1000
            crashReportEntry.timestamp = currentTime
            crashReportEntry.fileName = StringBuffer("anr_log_").append(currentTime.toString())
                .append(".json").toString()
            return crashReportEntry
        }

        // Builds a report entry of any type from a throwable, which may be null. A null throwable
        // leaves reason and callstack null; the version name and the time-based file name are
        // still filled in.
        @JvmStatic
        fun createCrashReport(
            e: Throwable?, type: ReportType,
        ): CrashReportEntry {
            val crashReportEntry = CrashReportEntry()
            crashReportEntry.type = type

            val context = q_2.a()
            val packageName = context.packageName

            val versionName: String? =
                try {
                    val pInfo = context.packageManager.getPackageInfo(packageName, 0)
                    pInfo?.versionName
                } catch (e1: PackageManager.NameNotFoundException) {
                    null
                }

            crashReportEntry.appVersion = versionName
            // The reason prefers the direct cause's toString over the throwable's own. For an
            // IOException wrapped in a RuntimeException, only the IOException text is kept.
            crashReportEntry.reason = if (e == null) null else if (e.cause == null) e.toString() else e.cause.toString()

            var callstack: String? = null
            if (e != null) {
                val arrayElements = JSONArray()
                var ex: Throwable? = e
                var previousTrace: Throwable? = null
                // Walks the cause chain and puts every frame of each throwable, outermost first,
                // into one flat JSON array of strings. The identity check stops the loop when a
                // throwable reports itself as its own cause.
                while (ex != null && ex !== previousTrace) {
                    for (s in ex.stackTrace) {
                        arrayElements.put(s.toString())
                    }
                    previousTrace = ex
                    ex = ex.cause
                }
                callstack = arrayElements.toString()
            }
            crashReportEntry.callstack = callstack

            val currentTime = System.currentTimeMillis() / 1000
            crashReportEntry.timestamp = currentTime

            val fileName = StringBuffer()
            // A type not listed here gets "Unknown" with no trailing underscore, giving names like
            // Unknown1234.json. That name matches no prefix in createReportFromFile, so it is read
            // back as ReportType.Unknown.
            val nameSuffix = when (type) {
                ReportType.Analysis -> "analysis_log_"
                ReportType.AnrReport -> "anr_log_"
                ReportType.CrashReport -> "crash_log_"
                ReportType.CrashShield -> "shield_log_"
                ReportType.ThreadCheck -> "thread_check_log_"
                else -> "Unknown"
            }
            fileName.append(nameSuffix).append(currentTime.toString()).append(".json")
            crashReportEntry.fileName = fileName.toString()

            return crashReportEntry
        }

        // Walks the view and all of its descendants. Each view lacking a ViewTagHolder under the
        // sentinel tag id gets an empty holder attached, so later lookups always find one. The
        // holder's items are then released in reverse order.
        @JvmStatic
        fun updateViewTags(view: View) {
            for (child in view.allViews) {
                val wrapper =
                    (child.getTag(R.id.translationUiTagSentinel) as ViewTagHolder?)
                        ?: ViewTagHolder().also {
                            child.setTag(R.id.translationUiTagSentinel, it)
                        }
                val frames = wrapper.items
                val lastIndex = frames.lastIndex
                for (i in lastIndex downTo 0) {
                    // Every registered listener is released, newest first
                    TagListenerCalls.release(frames[i])
                }
            }
        }

        // Limits the first argument to the range minValue..maxValue. For example, clamp(15, 0, 10)
        // gives 10 and clamp(-3, 0, 10) gives 0. The lower bound is tested first, so with reversed
        // bounds clamp(5, 8, 2) gives 8.
        @JvmStatic
        fun clamp(min: Int, minValue: Int, maxValue: Int): Int =
            if (min < minValue) {
                minValue
            } else {
                if (min > maxValue) maxValue else min
            }

        // Copies the negotiated cipher suite, protocol and certificates out of an SSLSession. A
        // missing cipher suite or protocol throws IllegalStateException. Placeholder values that
        // mean nothing was negotiated throw IOException instead.
        @JvmStatic
        @Throws(IOException::class)
        fun parseSslSession(sslSession: SSLSession): SessionHandshake {
            val cipherSuiteString = sslSession.cipherSuite
                ?: throw IllegalStateException("cipherSuite == null".toString())
            // These null suites are what a session reports before any handshake has chosen real
            // encryption, so they are rejected rather than looked up.
            if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteString == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuiteString")
            }
            val extractedCipherSuite = CipherSuiteInfo.forName(cipherSuiteString)

            val protocolValue = sslSession.protocol
                ?: throw IllegalStateException("tlsVersion == null".toString())
            // "NONE" is likewise the protocol value of a session with no negotiated version.
            if ("NONE" == protocolValue) {
                throw IOException("tlsVersion == NONE")
            }
            val extractedProtocol = android.support.v4.media.session.b_2.g(protocolValue)

            // An unverified peer yields an empty certificate list instead of an exception, so
            // anonymous sessions still produce a handshake object.
            val extractedPeerCertificates: List<Certificate> = try {
                val peerCertificatesArray = sslSession.peerCertificates
                if (peerCertificatesArray != null) {
                    ListUtils.immutableListOf(*peerCertificatesArray)
                } else {
                    emptyList()
                }
            } catch (e: SSLPeerUnverifiedException) {
                emptyList()
            }

            val extractedLocalCertificates: List<Certificate> =
                sslSession.localCertificates.let {
                    if (it != null) {
                        ListUtils.immutableListOf(*it)
                    } else {
                        emptyList()
                    }
                }

            // The peer list is already computed above; the lambda only returns that same list
            // whenever SessionHandshake invokes it.
            val certChainWrapper = { extractedPeerCertificates }

            return SessionHandshake(
                extractedProtocol,
                extractedCipherSuite,
                extractedLocalCertificates,
                certChainWrapper
            )
        }

        // Finds the FactoryEntryPoint component for the fragment and casts it to ComponentImpl,
        // which throws ClassCastException for any other type. It then combines the parent's
        // view-model keys and component builder with the caller's delegate factory into a
        // ScopedViewModelFactory.
        @JvmStatic
        fun buildMapperProvider(fragment: Fragment, delegateFactory: g0_2): ScopedViewModelFactory {
            val moduleInfo = AdsHelper.findComponent(
                fragment,
                FactoryEntryPoint::class.java
            ) as ComponentImpl
            val bindings = moduleInfo.parent.factoryBindings()
            return ScopedViewModelFactory(
                bindings.viewModelKeys,
                delegateFactory,
                bindings.componentBuilder
            )
        }

        // The keys event_name, method, event_type, app_version and path are required: getString
        // and getJSONArray throw JSONException when one is missing. The method and type strings
        // are upper-cased and matched with valueOf, which throws IllegalArgumentException for
        // unknown names. path_type defaults to "absolute", and a missing parameters array gives an
        // empty list. component_id and activity_name default to empty strings.
        @JvmStatic
        @Throws(JSONException::class)
        fun parseEventMapping(mapping: JSONObject): EventMapping {
            val eventName = mapping.getString("event_name")
            // Locale.ENGLISH keeps the upper-casing independent of the device locale, where rules
            // such as Turkish dotted i would change the letters.
            val methodTypeString = mapping.getString("method").uppercase(Locale.ENGLISH)
            val method = MappingMethod.valueOf(methodTypeString)

            val typeStr = mapping.getString("event_type").uppercase(Locale.ENGLISH)
            val type = MappingType.valueOf(typeStr)

            val appVersion = mapping.getString("app_version")
            val pathArray = mapping.getJSONArray("path")
            val pathElements = ArrayList<PathElement>()
            val pathSize = pathArray.length()

            // Each path entry must be a JSON object; getJSONObject throws for any other element,
            // and the whole parse fails with it.
            for (i in 0 until pathSize) {
                val jsonPath = pathArray.getJSONObject(i)
                pathElements.add(PathElement(jsonPath))
            }

            val pathType = mapping.optString("path_type", "absolute")
            val parametersArray = mapping.optJSONArray("parameters")
            val parameterElements = ArrayList<ParameterElement>()

            if (parametersArray != null) {
                val paramSize = parametersArray.length()
                for (index in 0 until paramSize) {
                    val jsonParameter = parametersArray.getJSONObject(index)
                    parameterElements.add(ParameterElement(jsonParameter))
                }
            }

            val componentId = mapping.optString("component_id")
            val activityName = mapping.optString("activity_name")

            return EventMapping(
                eventName,
                method,
                type,
                appVersion,
                pathElements,
                parameterElements,
                componentId,
                pathType,
                activityName,
            )
        }

        // Returns the root of the activity window's decor view, or null when CrashGuard has
        // disabled this class, when activity or window is null, or when the lookup fails.
        @JvmStatic
        fun getActivityRootView(activity: Activity?): View? {
            // The CrashGuard check comes first, so a disabled class does no work even for a valid
            // activity.
            if (CrashGuard.isDisabled(ViewModelFactoryHelper::class.java)) return null
            if (activity == null) return null
            return try {
                val rootWindow = activity.window ?: return null
                return rootWindow.decorView.rootView
            } catch (ignored: Exception) {
                // Ordinary exceptions are swallowed silently. Any other Throwable, such as an
                // Error, is passed to CrashGuard.handle before null is returned.
                null
            } catch (ex: Throwable) {
                CrashGuard.handle(ViewModelFactoryHelper::class.java, ex)
                null
            }
        }

        // Hides the save button when either text box is empty, or when the current pair is already
        // in the saved list. Otherwise it shows the button.
        @JvmStatic
        fun updateSaveButtonVisibility(fragment: TextTranslateFragment) {
            // Any failure while reading binding or view-model state leaves the button's visibility
            // unchanged.
            try {
                val sourceText = fragment.binding().etInput.text.toString()
                val targetText = fragment.binding().etOutput.text.toString()
                val sourceLangCode = fragment.viewModel().inputLanguage.value.codeLanguage
                val targetLangCode = fragment.viewModel().outputLanguage.value.codeLanguage

                if (sourceText.isEmpty() || targetText.isEmpty()) {
                    fragment.binding().btnSave.visibility = View.GONE
                    return
                }

                // Check if exact match exists in saved items
                val exactMatch = fragment.viewModel().savedTranslates.value.any { savedItem ->
                    savedItem.contentRaw.trim().lowercase() == sourceText.trim()
                        .lowercase() &&
                            savedItem.contentTranslate.trim().lowercase() == targetText.trim()
                        .lowercase() &&
                            savedItem.inputLanguageCode == sourceLangCode &&
                            savedItem.outputLanguageCode == targetLangCode
                }

                // The match ignores case and surrounding spaces in both texts but needs identical
                // language codes. So "Hello " saved as "hello" hides the button, while the same
                // text under another output language shows it.
                if (exactMatch) {
                    // Hide icon, this matches the Saved List state
                    fragment.binding().btnSave.visibility = View.GONE
                } else {
                    // Show icon, these are different (new) words
                    fragment.binding().btnSave.visibility = View.VISIBLE
                }
            } catch (e: Throwable) {
                // Failures are ignored
            }
        }

        // Returns at once when the stored preference flag is already true. Otherwise it reads the
        // delegation flag from manifest meta-data. The flag defaults to true when the key, the
        // meta-data or the package lookup is missing.
        @JvmStatic
        fun initNotificationDelegation(context: Context) {
            if (StorageUtils.getPreferences(context).getBoolean("proxy_notification_initialized", false)) {
                return
            }
            var enabled = true
            try {
                val appContext = context.applicationContext
                val pm = appContext.packageManager
                if (pm != null) {
                    val ai: ApplicationInfo? =
                        pm.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                    if (ai != null && ai.metaData != null && ai.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        enabled =
                            ai.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                    }
                }
            } catch (ignored: PackageManager.NameNotFoundException) {
            }

            // Below Android Q only an already-completed task is created. From Q on, o_2 is built
            // with the context, a fresh TaskCompletionSource and the flag, and its run() is called
            // directly on this thread.
            if (!PlatformVersion.isAtLeastQ()) {
                Tasks.forResult<Void?>(null)
            } else {
                val tcs = TaskCompletionSource<Void?>()
                o_2(0, context, tcs, enabled)
                    .run()
                tcs.task
            }
        }

        // Returns true as soon as any single build-property check matches. The brand and device
        // checks count only together: both must start with "generic".
        @JvmStatic
        fun isEmulator(): Boolean {
            return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") ||
                    Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains(
                "Genymotion"
            ) || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) || "google_sdk" == Build.PRODUCT
        }

        // Rebuilds an entry from a stored file. The type is chosen from the name prefix, and the
        // JSON is read through StorageUtils by name only. When readJson returns null, only
        // fileName and type are set. A missing timestamp becomes 0, and missing text fields become
        // null because of the explicit null defaults.
        @JvmStatic
        fun createReportFromFile(file: File): CrashReportEntry {
            val crashReportEntry = CrashReportEntry()
            val fileName = file.name
            crashReportEntry.fileName = fileName

            val type = when {
                fileName.startsWith("crash_log_") -> ReportType.CrashReport
                fileName.startsWith("shield_log_") -> ReportType.CrashShield
                fileName.startsWith("thread_check_log_") -> ReportType.ThreadCheck
                fileName.startsWith("analysis_log_") -> ReportType.Analysis
                fileName.startsWith("anr_log_") -> ReportType.AnrReport
                else -> ReportType.Unknown
            }
            crashReportEntry.type = type

            val jsonObj = StorageUtils.readJson(fileName)
            if (jsonObj != null) {
                crashReportEntry.timestamp = jsonObj.optLong("timestamp", 0L)
                crashReportEntry.appVersion = jsonObj.optString("app_version", null)
                crashReportEntry.reason = jsonObj.optString("reason", null)
                crashReportEntry.callstack = jsonObj.optString("callstack", null)
                crashReportEntry.featureNames = jsonObj.optJSONArray("feature_names")
            }
            return crashReportEntry
        }

        // Applies the caller's block to a fresh OptionsBuilder, then copies its values into
        // BuiltOptions. The four backoff values come from requestTimeout. The fourth constructor
        // argument is always false, whatever the block sets.
        @JvmStatic
        fun buildOptions(optionsBuilder: OptionsBuilder.() -> Unit): BuiltOptions {
            val builder = OptionsBuilder()
            builder.optionsBuilder()
            val connectTimeout = builder.connectTimeout
            val requestTimeout = builder.requestTimeout
            val intervalMs = requestTimeout.intervalMs
            val randomizationFactor = requestTimeout.randomizationFactor
            val maxIntervalMs = requestTimeout.maxIntervalMs
            val multiplier = requestTimeout.multiplier

            return BuiltOptions(
                connectTimeout,
                builder.retryEnabled,
                builder.retryCount,
                false,
                builder.cacheEnabled,
                intervalMs,
                randomizationFactor,
                maxIntervalMs,
                multiplier
            )
        }

        // Detaching outputTextWatcher around setText means this programmatic change is not seen by
        // that watcher. Re-adding it afterwards restores normal editing behaviour.
        @JvmStatic
        fun setOutputText(fragment: TextTranslateFragment, textNeedToSet: String) {
            fragment.binding().etOutput.removeTextChangedListener(fragment.outputTextWatcher)
            fragment.binding().etOutput.setText(textNeedToSet)
            fragment.binding().etOutput.addTextChangedListener(fragment.outputTextWatcher)
        }

        // Same detach, set and reattach pattern as setOutputText, for the input box and
        // inputTextWatcher.
        @JvmStatic
        fun setInputText(fragment: TextTranslateFragment, textNeedToSet: String) {
            fragment.binding().etInput.removeTextChangedListener(fragment.inputTextWatcher)
            fragment.binding().etInput.setText(textNeedToSet)
            fragment.binding().etInput.addTextChangedListener(fragment.inputTextWatcher)
        }

        // Runs the same ad-then-continue flow as handleBackTap, under the choose-language
        // placement. The caller's action runs only from onClose.
        @JvmStatic
        fun showChooseLanguageAd(fragment: TextTranslateFragment, action: () -> Unit) {
            AdsHelper.showNativeThenNavigate(
                fragment,
                "texttranslate-chooselanguage",
                "texttranslate-1ID_interstitial",
                destinationId = 2131297304,
                showLoading = true,
                onClose = { action() },
                onFailed = {},
            )
        }

        // With three history entries, the last one is dropped and both boxes show the new last
        // entry. With one entry, it is dropped and the boxes keep their text. With none, nothing
        // happens.
        @JvmStatic
        fun undoLastTranslation(fragment: TextTranslateFragment) {
            val size = fragment.historyItems.size
            val historyItems = fragment.historyItems
            if (size > 1) {
                // Remove the last step
                historyItems.removeAt(historyItems.lastIndex)

                // Restoring through the set helpers keeps the text watchers from reacting to the
                // restored text.
                val previousItem = historyItems[historyItems.lastIndex]
                setInputText(fragment, previousItem.topText)
                setOutputText(fragment, previousItem.bottomText)
            } else if (historyItems.size == 1) {
                // With a single entry left, undo only drops that entry
                historyItems.removeAt(historyItems.lastIndex)
            }
        }

        // Reads the output text on the calling thread, then translates it on the IO dispatcher in
        // the fragment's lifecycleScope. That work is cancelled when the fragment's lifecycle is
        // destroyed. Blank text, including spaces only, is skipped.
        @JvmStatic
        fun translateOutputText(fragment: TextTranslateFragment) {
            val text = fragment.binding().etOutput.text.toString()
            if (text.isNotBlank()) {
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.translateFromOutput(text)
                }
            }
        }

        // Works like translateOutputText for the input box, with one difference: only truly empty
        // input clears the output. So input of "  " neither translates nor clears it.
        @JvmStatic
        fun translateInputText(fragment: TextTranslateFragment) {
            val text = fragment.binding().etInput.text.toString()
            if (text.isNotBlank()) {
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.translateFromInput(text)
                }
            }
            if (text.isEmpty()) {
                fragment.binding().etOutput.text.clear()
            }
        }
    }
}
