/*
 * Loads, styles and shows native ads inside a fragment's layout, and also holds small static
 * helpers for colour blending, reading a stream into one array, parsing Cache-Control headers,
 * building a Graph API app indexing request, finding the WebView provider factory, caching a
 * database wrapper and finding the last destination of a navigation graph. In the ad path,
 * loadThreeNativeAds preloads three ad spaces for one config name and shares mutable Ref boxes
 * (three load states, one shown flag, the ad choice and the ad view) with a delayed main-thread
 * task and three result handlers. handleAdLoadState and showFirstLoadedAd read those same refs to
 * pick one space, and both end in loadNativeAd with mask 16. loadNativeAd checks the ad gate, can
 * restyle the ad view from the remote config, and hands the view to AdsLoader.showNative. The sRGB
 * conversion pair serves interpolateColor, and joinByteChunks serves readAllBytes.
 */
package app.data

import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ads.callback.AdCallback
import ads.display.AdDisplayController
import app.ads.fragment.AdsLoadTask
import app.ads.fragment.DelayedAdsLoadResultHandler
import ads.loader.AdsLoader
import ads.status.AdConfig
import ads.status.LoadState
import app.ads.util.AdsHelper
import app.codeless.DeviceSession
import app.common.AdGate
import app.common.GraphCallback
import app.db.DatabaseRefHolder
import app.db.DatabaseWrapper
import app.graph.GraphRequestFactory
import app.http.CacheDirectives
import app.http.HeaderList
import app.http.internal.HttpUtil
import app.imageselected.ImageSelectedClickListener
import app.math.MathHelper
import app.navigation.Destination
import app.navigation.DestinationGraph
import app.navigation.StartDestinationSelector
import app.sequences.SequenceFactory
import app.webkit.WebViewCompatHelper
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.google.firebase.messaging.d_2
import kotlin.jvm.internal.Ref
import pion.datlt.libads.model.ConfigAds
import pion.datlt.libads.model.ConfigNative
import pion.tech.translate.R
import pion.tech.translate.framework.presentation.image_selected.ImageSelectedFragment
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.Locale

abstract class NativeAdLoader {

    abstract fun applyFont(typeface: Typeface, isUpdateCTA: Boolean)

    abstract fun onSelectionChanged(selected: Int)

    companion object {
        @JvmField
        var thread: Thread? = null

        // Finds the node for the graph's start destination (searching with the flag set to true),
        // builds a sequence from it with the shared StartDestinationSelector, and returns the
        // sequence's final element; the cast throws ClassCastException if that element is not a
        // Destination.
        @JvmStatic
        fun getLastSequenceItem(graph: DestinationGraph): Destination {
            return SequenceFactory.generate(
                graph.findNode(graph.startDestinationId, true),
                StartDestinationSelector.instance
            ).last() as Destination
        }

        // Caches one wrapper per holder: the stored wrapper is reused only while its delegate
        // equals the given database, otherwise a new DatabaseWrapper replaces it in the holder, so
        // repeated calls with the same database get the same wrapper back.
        @JvmStatic
        fun getOrCreateDatabaseHelper(
            refHolder: DatabaseRefHolder,
            sqLiteDatabase: SQLiteDatabase
        ): DatabaseWrapper {
            val existing = refHolder.database
            if (existing != null && existing.delegate == sqLiteDatabase) return existing
            val created = DatabaseWrapper(sqLiteDatabase)
            refHolder.database = created
            return created
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        // Returns the factory object exposed by the WebView provider's support glue. The glue
        // class has to be loaded through the provider's class loader rather than the app's. From
        // API 28 a helper supplies that loader; earlier versions reach it through the hidden
        // static WebView.getFactory() method. Reflection errors in that older branch are rethrown
        // as RuntimeException, so the checked exceptions in @Throws can only come from the final
        // lookup and invoke.
        fun getWebViewProviderFactory(): InvocationHandler {
            val loader: ClassLoader?
            if (Build.VERSION.SDK_INT >= 28) {
                loader = WebViewCompatHelper.getWebViewClassLoader()
            } else {
                val factory: Any?
                try {
                    val method = WebView::class.java.getDeclaredMethod("getFactory")
                    // getFactory is not public, so access checks must be lifted before calling it;
                    // invoke(null) works because the method is static.
                    method.isAccessible = true
                    factory = method.invoke(null)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException(e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                }
                // The class loader of the returned provider factory is the one that can see the
                // provider's own classes, which the lookup below needs.
                loader = factory!!.javaClass.classLoader
            }

            // Passing false loads the class without running its static initialiser; the class is
            // initialised when its static method is invoked below.
            val cls = Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                false,
                loader
            )
            // The method is static, hence the null receiver; the cast throws ClassCastException if
            // the returned object does not implement InvocationHandler.
            return cls.getDeclaredMethod("createWebViewProviderFactory").invoke(null)
                    as InvocationHandler
        }

        // Walks the three slots strictly in order and moves to the next slot only when the
        // previous one is LOAD_FAILED. The first SUCCESS found this way cancels the delayed task,
        // is marked HAS_BEEN_OPENED and is shown. If an earlier slot is still LOADING, nothing
        // happens; for example, slot 1 LOAD_FAILED and slot 2 LOADING does nothing even when slot
        // 3 is SUCCESS. Mask 16 (0x10) matches none of the bits loadNativeAd checks, so every
        // argument passes through and no config styling is applied.
        @JvmStatic
        fun handleAdLoadState(
            flag: Ref.BooleanRef,
            statusRef1: Ref.ObjectRef<Any?>,
            handler: Handler,
            adsLoadTask: Runnable,
            fragment: Fragment,
            spaceNameConfig: String,
            spaceName1: String,
            isLayoutVisible: Boolean,
            adRef: Ref.ObjectRef<Any?>,
            remoteViewsRef: Ref.ObjectRef<Any?>,
            layoutToAttachAds: ViewGroup,
            placeholderView: ViewGroup?,
            onAdsFailed: (() -> Unit)?,
            statusRef2: Ref.ObjectRef<Any?>,
            spaceName2: String,
            statusRef3: Ref.ObjectRef<Any?>,
            spaceName3: String
        ) {
            // This function only reads the flag and never sets it; once showFirstLoadedAd has set
            // it, every call here returns at once.
            if (flag.element) return

            if (statusRef1.element == LoadState.SUCCESS) {
                // removeCallbacks drops the pending post of adsLoadTask on this handler, so that
                // task will not run after an ad from this slot has been handed to loadNativeAd.
                handler.removeCallbacks(adsLoadTask)
                // Changing the state away from SUCCESS means a repeated call no longer matches
                // this branch, so the same slot is not shown twice through this path.
                statusRef1.element = LoadState.HAS_BEEN_OPENED
                loadNativeAd(
                    fragment,
                    spaceNameConfig,
                    spaceName1,
                    isLayoutVisible,
                    adRef.element as Int?,
                    remoteViewsRef.element as View?,
                    layoutToAttachAds,
                    placeholderView,
                    onAdsFailed,
                    16
                )
            } else if (statusRef1.element == LoadState.LOAD_FAILED) {
                (statusRef2.element).takeIf { it == LoadState.SUCCESS }
                    ?.let {
                        // Reached only when slot 1 is LOAD_FAILED and slot 2 is SUCCESS;
                        // loadNativeAd returns Unit, which is non-null, so the elvis branch below
                        // runs only when this takeIf gave null.
                        handler.removeCallbacks(adsLoadTask)
                        statusRef2.element = LoadState.HAS_BEEN_OPENED
                        loadNativeAd(
                            fragment,
                            spaceNameConfig,
                            spaceName2,
                            isLayoutVisible,
                            adRef.element as Int?,
                            remoteViewsRef.element as View?,
                            layoutToAttachAds,
                            placeholderView,
                            onAdsFailed,
                            16
                        )
                    } ?: (statusRef2.element).takeIf { statusRef2.element == LoadState.LOAD_FAILED }
                    ?.let {
                        (statusRef3.element).takeIf { it == LoadState.SUCCESS }
                            ?.let {
                                // Reached only when slots 1 and 2 are both LOAD_FAILED and slot 3
                                // is SUCCESS.
                                handler.removeCallbacks(adsLoadTask)
                                statusRef3.element = LoadState.HAS_BEEN_OPENED
                                loadNativeAd(
                                    fragment,
                                    spaceNameConfig,
                                    spaceName3,
                                    isLayoutVisible,
                                    adRef.element as Int?,
                                    remoteViewsRef.element as View?,
                                    layoutToAttachAds,
                                    placeholderView,
                                    onAdsFailed,
                                    16
                                )
                            } ?: (statusRef3.element).takeIf { it == LoadState.LOAD_FAILED }
                            ?.let {
                                // When all three slots are LOAD_FAILED, the delayed task is
                                // cancelled and nothing is shown; onAdsFailed is not called from
                                // here.
                                handler.removeCallbacks(adsLoadTask)
                            }
                    }
            }
        }

        // Returns null without building anything when tree is null. Otherwise it builds a POST
        // request to graphPath followed by "/app_indexing"; for example, graphPath "123" gives
        // "123/app_indexing". Locale.US keeps that formatting independent of the device locale.
        @JvmStatic
        fun newAppIndexingRequest(tree: String?, accessToken: AccessToken?, graphPath: String?): GraphRequest? {
            if (tree == null) return null

            val appIndexingRequest = GraphRequestFactory.newPostRequest(
                accessToken,
                String.format(Locale.US, "%s/app_indexing", graphPath),
                null,
                null
            )
            // Parameters the factory already set are kept and extended; a fresh Bundle is used
            // only when the request has none.
            val bundle = appIndexingRequest.parameters ?: Bundle()
            bundle.putString("tree", tree)
            val context = FacebookSdk.getApplicationContext()
            val str: String = try {
                // The version name is read from the host app's own package; if the lookup throws
                // NameNotFoundException, the empty fallback is sent instead of failing the
                // request.
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }

            bundle.putString("app_version", str)
            bundle.putString("platform", "android")
            bundle.putString("request_type", "app_indexing")
            if ("app_indexing" == "app_indexing") {
                bundle.putString("device_session_id", DeviceSession.currentId())
            }

            // The bundle is assigned back so that a newly created Bundle reaches the request; a
            // reused one is the same object.
            appIndexingRequest.parameters = bundle
            appIndexingRequest.callback = GraphCallback(1)
            return appIndexingRequest
        }

        // Blends the colour channels in linear light, alpha directly.
        @JvmStatic
        fun interpolateColor(t: Float, startColor: Int, endColor: Int): Int {
            if (startColor == endColor) return startColor
            // Shifting by 24, 16, 8 or 0 and masking with 255 isolates one byte of the ARGB int;
            // for example, 0x80FF0000 gives 128/255 ≈ 0.502 for the top byte and 1.0 for the next.
            val startA = (startColor ushr 24 and 255) / 255.0f
            val startB = ((startColor ushr 16) and 255) / 255.0f
            val startC = ((startColor ushr 8) and 255) / 255.0f
            val startD = (startColor and 255) / 255.0f
            val startLinearR = srgbToLinear(startB)
            val startLinearG = srgbToLinear(startC)
            val startLinearB = srgbToLinear(startD)
            val endE = ((endColor ushr 16) and 255) / 255.0f
            val endF = ((endColor ushr 8) and 255) / 255.0f
            val endG = (endColor and 255) / 255.0f
            val endLinearR = srgbToLinear(endE)
            val endLinearG = srgbToLinear(endF)
            val endLinearB = srgbToLinear(endG)
            val endH = ((endColor ushr 24) and 255) / 255.0f
            val interpolatedA_ = MathHelper.lerp(endH, startA, t, startA)
            val interpolatedR_ = MathHelper.lerp(endLinearR, startLinearR, t, startLinearR)
            val interpolatedG_ = MathHelper.lerp(endLinearG, startLinearG, t, startLinearG)
            val interpolatedB_ = MathHelper.lerp(endLinearB, startLinearB, t, startLinearB)
            val srgbR = linearToSrgb(interpolatedR_) * 255.0f
            val srgbG = linearToSrgb(interpolatedG_) * 255.0f
            val srgbB = linearToSrgb(interpolatedB_) * 255.0f
            // Each rounded channel must lie in 0..255 so that the shifts below do not overlap;
            // this holds when the blended values stay within 0..1.
            val a2 = Math.round(interpolatedA_ * 255.0f)
            val r2 = Math.round(srgbR)
            val g2 = Math.round(srgbG)
            val b2 = Math.round(srgbB)
            return 0 or (a2 shl 24) or (r2 shl 16) or (g2 shl 8) or b2
        }

        // Joins queued chunks into one array of exactly sizeBytes, consuming chunks from the head
        // of the deque. An empty deque gives an empty array whatever sizeBytes is. readAllBytes
        // calls this with its running byte count, so the last chunk may be only partly used.
        @JvmStatic
        fun joinByteChunks(deque: ArrayDeque<ByteArray>, sizeBytes: Int): ByteArray {
            if (deque.isEmpty()) return ByteArray(0)
            val first = deque.remove()
            // Fast path: when the first chunk already holds exactly sizeBytes, it is returned as
            // it is, with no copy.
            if (first.size == sizeBytes) return first
            // Counts the bytes still missing after the first chunk; for example, sizeBytes 300
            // with a 128-byte first chunk leaves 172.
            var numBytesToCopyFromFirst = sizeBytes - first.size
            // copyOf pads with zeros up to sizeBytes, or truncates when the first chunk is longer;
            // in the longer case the count above is negative and the loop is skipped.
            val sizeBytes2 = first.copyOf(sizeBytes)
            while (numBytesToCopyFromFirst > 0) {
                // The remaining chunks must hold at least the missing bytes in total, or remove()
                // on the emptied ArrayDeque throws NoSuchElementException.
                val removeFirst = deque.remove()
                val numBytesToCopyFromNext = Math.min(numBytesToCopyFromFirst, removeFirst.size)
                // The target offset is the end of the part already filled: 300 − 172 = 128 in the
                // example, and min(172, next chunk size) bytes are copied there.
                System.arraycopy(removeFirst, 0, sizeBytes2, sizeBytes - numBytesToCopyFromFirst, numBytesToCopyFromNext)
                numBytesToCopyFromFirst -= numBytesToCopyFromNext
            }
            return sizeBytes2
        }

        // This is the sRGB encoding curve: a linear segment up to 0.0031308, then 1.055 ·
        // f^(1/2.4) − 0.055, where 0.41666… is 1/2.4 held as a float. For example, 0.5 maps to
        // about 0.735, which becomes 188 after the caller scales by 255 and rounds. Negative input
        // takes the linear branch.
        @JvmStatic
        fun linearToSrgb(f: Float): Float {
            return if (f <= 0.0031308f) f * 12.92f
            else (Math.pow(f.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        // Set bits of defaultMask replace the matching arguments with their defaults;
        // bit 0x40 also applies the remote config styling to the ad view.
        @JvmStatic
        fun loadNativeAd(
            fragment: Fragment,
            spaceNameConfig: String,
            spaceName: String,
            isLayoutVisible: Boolean,
            adChoiceIcon: Int?,
            remoteViews: View?,
            layoutToAttachAds: ViewGroup,
            placeholderView: ViewGroup?,
            onAdsFailed: (() -> Unit)?,
            defaultMask: Int
        ) {
            // Bits read from the mask: 4 forces the layout to not visible, 8 drops adChoiceIcon,
            // 0x20 drops remoteViews and 0x200 drops onAdsFailed, while 0x40 is the only bit that
            // turns something on. For example, mask 16 matches none of these, so the arguments are
            // used as passed and no styling happens; mask 0x44 would hide the layout and apply the
            // config styling.
            val layoutVisible = if ((defaultMask and 4) != 0) false else isLayoutVisible
            val adChoice = if ((defaultMask and 8) != 0) null else adChoiceIcon
            var newRemoteViews: View? = if ((defaultMask and 0x20) != 0) null else remoteViews
            val applyConfigStyle = (defaultMask and 0x40) != 0
            val onFailed = if ((defaultMask and 0x200) != 0) null else onAdsFailed

            // When the gate refuses this config name, both containers collapse to GONE and no ad
            // is requested.
            if (AdGate.isAdEnabled(fragment.context, spaceNameConfig)) {
                // The lookup may find nothing; config styling needs both a config and bit 0x40,
                // and without them the caller's ad choice and view go to showNative unchanged.
                val configViewAds = AdConfig.configs[spaceNameConfig] as ConfigAds?
                var newAdChoiceIcon: Int? = adChoice
                if (configViewAds != null && applyConfigStyle) {
                    // A freshly inflated native_custom_ad_layout, with no parent, is passed as the
                    // default ConfigNative; the adChoice, viewAds and ratio read below come from
                    // the result.
                    val configNative = configViewAds.getConfigNative(
                        fragment.context,
                        ConfigNative(
                            0,
                            LayoutInflater.from(fragment.context).inflate(R.layout.native_custom_ad_layout, null)
                        )
                    )

                    // An ad choice icon from the caller wins; the config's icon is used only when
                    // none was given or bit 8 removed it.
                    if (newAdChoiceIcon == null) {
                        newAdChoiceIcon = configNative.adChoice
                    }

                    // The same precedence applies to the ad view: the caller's remoteViews first,
                    // then the config's view.
                    val viewAds: View? = newRemoteViews ?: configNative.viewAds
                    val ratio = configNative.ratio

                    // Each styling step runs inside its own runCatching, so a missing view id, a
                    // layout-params cast or an unparsable colour stops only that step; the other
                    // steps still run and the failure is dropped silently.
                    runCatching {
                        if (viewAds != null) {
                            val list: MutableList<Int> = ArrayList<Int>()
                            configViewAds.ctaGradientListColor?.let { gradientColors ->
                                for (color in gradientColors) {
                                    // Entries that Color.parseColor rejects are skipped one at a
                                    // time instead of discarding the whole list.
                                    runCatching {
                                        list.add(Color.parseColor(color))
                                    }
                                }
                            }

                            // The gradient is always given at least two colours. An empty list
                            // becomes two copies of the button_ad_bg resource colour, or two
                            // copies of a fixed hex colour when the fragment has no context. A
                            // single parsed colour is duplicated, so ["#112233"] yields a flat
                            // fill of that colour.
                            if (list.isEmpty()) {
                                if (fragment.context != null) {
                                    list.add(fragment.context!!.getColor(R.color.button_ad_bg))
                                    list.add(fragment.context!!.getColor(R.color.button_ad_bg))
                                } else {
                                    list.add(Color.parseColor("#3ADB41"))
                                    list.add(Color.parseColor("#3ADB41"))
                                }
                            } else if (list.size == 1) {
                                val firstColor = list[0]
                                list.add(firstColor)
                            }

                            val gradientDrawable = GradientDrawable(
                                GradientDrawable.Orientation.LEFT_RIGHT,
                                list.toIntArray()
                            ).apply {
                                setShape(GradientDrawable.RECTANGLE)
                                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so ctaConnerRadius is
                                // read in dp and converted with the system display metrics; for
                                // example, 8 at density 2.75 gives a 22 px radius.
                                cornerRadius = TypedValue.applyDimension(
                                    1,
                                    configViewAds.ctaConnerRadius,
                                    Resources.getSystem().displayMetrics
                                )
                            }

                            val btnAds = viewAds.findViewById<TextView>(R.id.btn_ads)
                            // The tint list is cleared before the gradient is set, so that no tint
                            // is drawn over the new background.
                            btnAds.backgroundTintList = null
                            btnAds.background = gradientDrawable
                            btnAds.setTextColor(Color.parseColor(configViewAds.textCTAColor))

                            // At this point newRemoteViews still holds the caller's view, because
                            // it is only overwritten further down; the CTA ratio is therefore
                            // applied only when the view came from the config.
                            if (configViewAds.ctaRatio != null && newRemoteViews == null) {
                                val layoutParams = btnAds.layoutParams as ConstraintLayout.LayoutParams?
                                layoutParams?.dimensionRatio = configViewAds.ctaRatio
                                btnAds.layoutParams = layoutParams
                            }
                        }
                    }

                    runCatching {
                        if (viewAds != null) {
                            // The background colour is set on both the inner root_ad_view and the
                            // outer ad view.
                            viewAds.findViewById<ConstraintLayout>(R.id.root_ad_view)
                                .setBackgroundColor(Color.parseColor(configViewAds.backGroundColor))
                            viewAds.setBackgroundColor(Color.parseColor(configViewAds.backGroundColor))
                        }
                    }

                    runCatching {
                        if (viewAds != null) {
                            // Headline and body share the content colour; if either id is missing,
                            // the step fails inside its runCatching and the other styling steps
                            // are unaffected.
                            val headlineView = viewAds.findViewById<TextView>(R.id.ad_headline)
                            val bodyView = viewAds.findViewById<TextView>(R.id.ad_body)
                            headlineView.setTextColor(Color.parseColor(configViewAds.textContentColor))
                            bodyView.setTextColor(Color.parseColor(configViewAds.textContentColor))
                        }
                    }

                    // This cast is not inside runCatching, so a placeholder given here must use
                    // ConstraintLayout.LayoutParams when the config supplies a ratio.
                    if (ratio != null) {
                        val layoutParams = placeholderView?.layoutParams as ConstraintLayout.LayoutParams?
                        layoutParams?.dimensionRatio = ratio
                        placeholderView?.layoutParams = layoutParams
                    }

                    // From here on, the styled view (which may be null) replaces whatever
                    // remoteViews was, and it is the view passed to showNative.
                    newRemoteViews = viewAds
                }

                // showNative receives the resolved view and icon, while AdDisplayController
                // receives the caller-level adChoice (after the mask), the fragment, the container
                // views and the failure callback. The close-delay value comes from the same config
                // and is null when there is no config.
                val adsLoader = AdsHelper.getAdsLoader()
                val timeShowAfterClose =
                    (AdConfig.configs[spaceNameConfig] as ConfigAds?)?.timeShowNativeCollapsibleAfterClose
                AdsLoader.showNative(
                    adsLoader,
                    spaceName,
                    layoutVisible,
                    null,
                    null,
                    null,
                    layoutToAttachAds,
                    newRemoteViews,
                    newAdChoiceIcon,
                    AdDisplayController(
                        spaceNameConfig,
                        fragment,
                        spaceName,
                        layoutVisible,
                        adChoice,
                        layoutToAttachAds,
                        placeholderView,
                        onFailed
                    ),
                    null,
                    timeShowAfterClose,
                    2844
                )
            } else {
                // When the gate refuses, the layout and the placeholder (if there is one) are both
                // hidden.
                layoutToAttachAds.visibility = View.GONE
                placeholderView?.visibility = View.GONE
            }
        }

        // Set bits of defaultMask replace the matching arguments with their defaults.
        @JvmStatic
        fun loadThreeNativeAds(
            fragment: Fragment,
            spaceNameConfig: String,
            spaceName1: String,
            spaceName2: String,
            spaceName3: String,
            isLayoutVisible: Boolean,
            layoutToAttachAds: ViewGroup,
            placeholderView: ViewGroup?,
            onAdsFailed: (() -> Unit)?,
            defaultMask: Int
        ) {
            // Preloads three ad spaces for one config name and shows at most one of them in the
            // layout. All coordination goes through Ref boxes shared by the timeout task and the
            // three result handlers, so a change made by one is seen by all. Bit 0x20 forces the
            // layout to not visible and bit 0x1000 drops the failure callback. The timeout is read
            // before the gate check even though it is used only when ads are enabled.
            val preloadTimeout = AdConfig.loadTimeout
            val layoutVisible = if ((defaultMask and 0x20) != 0) false else isLayoutVisible
            val onFailed = if ((defaultMask and 0x1000) != 0) null else onAdsFailed

            if (AdGate.isAdEnabled(fragment.context, spaceNameConfig)) {
                // These refs are shared mutable boxes passed by reference to the task and the
                // handlers; both start empty.
                val remoteViewsRef = Ref.ObjectRef<Any?>()
                remoteViewsRef.element = null

                val adChoiceRef = Ref.ObjectRef<Any?>()
                adChoiceRef.element = null

                val configViewAds = AdConfig.configs[spaceNameConfig] as ConfigAds?

                if (configViewAds != null) {
                    val configNative = configViewAds.getConfigNative(
                        fragment.context,
                        ConfigNative(
                            0,
                            LayoutInflater.from(fragment.context).inflate(R.layout.native_custom_ad_layout, null)
                        )
                    )

                    // Both refs were just set to null, so these checks always take the config's
                    // values.
                    if (adChoiceRef.element == null) {
                        adChoiceRef.element = configNative.adChoice
                    }

                    if (remoteViewsRef.element == null) {
                        remoteViewsRef.element = configNative.viewAds
                    }

                    val ratio = configNative.ratio

                    // The styling matches loadNativeAd's, with two differences: it runs whenever a
                    // config exists, with no mask bit needed, and the CTA ratio is applied without
                    // checking where the view came from.
                    runCatching {
                        remoteViewsRef.element?.let {
                            val list: MutableList<Int> = ArrayList<Int>()
                            configViewAds.ctaGradientListColor?.let { gradientColors ->
                                for (color in gradientColors) {
                                    runCatching {
                                        list.add(Color.parseColor(color))
                                    }
                                }
                            }

                            if (list.isEmpty()) {
                                if (fragment.context != null) {
                                    list.add(fragment.context!!.getColor(R.color.button_ad_bg))
                                    list.add(fragment.context!!.getColor(R.color.button_ad_bg))
                                } else {
                                    list.add(Color.parseColor("#3ADB41"))
                                    list.add(Color.parseColor("#3ADB41"))
                                }
                            } else if (list.size == 1) {
                                val firstColor = list[0]
                                list.add(firstColor)
                            }

                            val gradientDrawable = GradientDrawable(
                                GradientDrawable.Orientation.LEFT_RIGHT,
                                list.toIntArray()
                            ).apply {
                                setShape(GradientDrawable.RECTANGLE)
                                cornerRadius = TypedValue.applyDimension(
                                    1,
                                    configViewAds.ctaConnerRadius,
                                    Resources.getSystem().displayMetrics
                                )
                            }

                            val btnAds = (remoteViewsRef.element as View).findViewById<TextView>(R.id.btn_ads)
                            btnAds.backgroundTintList = null
                            btnAds.background = gradientDrawable
                            btnAds.setTextColor(Color.parseColor(configViewAds.textCTAColor))

                            if (configViewAds.ctaRatio != null) {
                                val layoutParams = btnAds.layoutParams as ConstraintLayout.LayoutParams?
                                layoutParams?.dimensionRatio = configViewAds.ctaRatio
                                btnAds.layoutParams = layoutParams
                            }
                        }
                    }

                    runCatching {
                        if (remoteViewsRef.element != null) {
                            (remoteViewsRef.element as View).findViewById<ConstraintLayout>(R.id.root_ad_view)
                                .setBackgroundColor(Color.parseColor(configViewAds.backGroundColor))

                            (remoteViewsRef.element as View).setBackgroundColor(Color.parseColor(configViewAds.backGroundColor))
                        }
                    }

                    runCatching {
                        remoteViewsRef.element?.let {
                            val headlineView = (remoteViewsRef.element as View).findViewById<TextView>(R.id.ad_headline)
                            val bodyView = (remoteViewsRef.element as View).findViewById<TextView>(R.id.ad_body)
                            headlineView.setTextColor(Color.parseColor(configViewAds.textContentColor))
                            bodyView.setTextColor(Color.parseColor(configViewAds.textContentColor))
                        }
                    }

                    // As in loadNativeAd, this cast is unguarded, so a placeholder must use
                    // ConstraintLayout.LayoutParams when the config gives a ratio.
                    if (ratio != null) {
                        val layoutParams = placeholderView?.layoutParams as ConstraintLayout.LayoutParams?
                        layoutParams?.dimensionRatio = ratio
                        placeholderView?.layoutParams = layoutParams
                    }
                }

                // Every slot starts as LOADING; handleAdLoadState and showFirstLoadedAd compare
                // these states with SUCCESS and LOAD_FAILED to choose a slot.
                val statusRef1 = Ref.ObjectRef<Any?>()
                statusRef1.element = LoadState.LOADING

                val statusRef2 = Ref.ObjectRef<Any?>()
                statusRef2.element = LoadState.LOADING

                val statusRef3 = Ref.ObjectRef<Any?>()
                statusRef3.element = LoadState.LOADING

                // A new BooleanRef starts false; showFirstLoadedAd sets it when it shows an ad,
                // and after that both it and handleAdLoadState return without acting.
                val flagRef = Ref.BooleanRef()

                // The task captures every shared ref and all three space names; it is posted below
                // and cancelled through the same handler and the same instance.
                val adsLoadTask = AdsLoadTask(
                    statusRef1,
                    flagRef,
                    fragment,
                    spaceNameConfig,
                    spaceName1,
                    layoutVisible,
                    statusRef2,
                    statusRef3,
                    layoutToAttachAds,
                    placeholderView,
                    onFailed,
                    adChoiceRef,
                    spaceName2,
                    remoteViewsRef,
                    spaceName3
                )

                // A main-looper handler runs the task on the UI thread after preloadTimeout;
                // removeCallbacks in handleAdLoadState works only with this same handler and this
                // same Runnable, which is why both are passed to the result handlers.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(adsLoadTask, preloadTimeout)

                // Each result handler gets its own slot's status ref as its first argument,
                // followed by the shared flag.
                val delayedHandler1 = DelayedAdsLoadResultHandler(
                    statusRef1,
                    flagRef,
                    handler,
                    adsLoadTask,
                    fragment,
                    spaceNameConfig,
                    spaceName1,
                    layoutVisible,
                    adChoiceRef,
                    remoteViewsRef,
                    layoutToAttachAds,
                    placeholderView,
                    onFailed,
                    statusRef2,
                    spaceName2,
                    statusRef3,
                    spaceName3
                )

                // The adChoiceRef value is read at call time, so each preload gets whatever the
                // config step placed there.
                AdGate.preloadNativeAd(
                    fragment,
                    spaceNameConfig,
                    spaceName1,
                    layoutVisible,
                    adChoiceRef.element as Int?,
                    delayedHandler1,
                    null,
                    168
                )

                // The handler for slot 2 takes slot 1's state as well, in a different argument
                // order from the first handler's.
                val delayedHandler2 = DelayedAdsLoadResultHandler(
                    statusRef2,
                    flagRef,
                    statusRef1,
                    handler,
                    adsLoadTask,
                    fragment,
                    spaceNameConfig,
                    spaceName1,
                    layoutVisible,
                    adChoiceRef,
                    remoteViewsRef,
                    layoutToAttachAds,
                    placeholderView,
                    onFailed,
                    spaceName2,
                    statusRef3,
                    spaceName3
                )

                AdGate.preloadNativeAd(
                    fragment,
                    spaceNameConfig,
                    spaceName2,
                    layoutVisible,
                    adChoiceRef.element as Int?,
                    delayedHandler2,
                    null,
                    168
                )

                // The handler for slot 3 is built the same way, with its own state first.
                val delayedHandler3 = DelayedAdsLoadResultHandler(
                    statusRef3,
                    flagRef,
                    statusRef1,
                    handler,
                    adsLoadTask,
                    fragment,
                    spaceNameConfig,
                    spaceName1,
                    layoutVisible,
                    adChoiceRef,
                    remoteViewsRef,
                    layoutToAttachAds,
                    placeholderView,
                    onFailed,
                    statusRef2,
                    spaceName2,
                    spaceName3
                )

                // The three preloads are started one after another on the calling thread; their
                // results come back through the handlers in any order.
                AdGate.preloadNativeAd(
                    fragment,
                    spaceNameConfig,
                    spaceName3,
                    layoutVisible,
                    adChoiceRef.element as Int?,
                    delayedHandler3,
                    null,
                    168
                )
            } else {
                // When the gate refuses, both containers are hidden and nothing is preloaded or
                // posted.
                layoutToAttachAds.visibility = View.GONE
                placeholderView?.visibility = View.GONE
            }
        }

        // Reads the whole stream in growing chunks: 4x while below 4096 bytes, 2x after that.
        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(input: d_2): ByteArray {
            // Chunks are kept in read order so that joinByteChunks can join them front to back; 20
            // is only the initial capacity.
            val chunks = ArrayDeque<ByteArray>(20)
            // The cap is Int.MAX_VALUE − 8, which bounds the total and therefore the joined array.
            val maxArraySize = 2147483639
            // highestOneBit(0) is 0, so the max gives 128 and the first chunk is 128 bytes; chunk
            // sizes then run 128, 512, 2048, 8192, 16384 and so on.
            var chunkSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var size = 0
            while (size < maxArraySize) {
                // The last chunk is trimmed so that the total read never goes past the cap.
                val min = Math.min(chunkSize, maxArraySize - size)
                val bArr = ByteArray(min)
                chunks.add(bArr)
                var offset = 0
                // Each chunk is filled completely before the next is allocated; a short read just
                // repeats with the remaining room.
                while (offset < min) {
                    val read = input.read(bArr, offset, min - offset)
                    // At end of stream, size counts only the bytes really read; for example, 700
                    // bytes fill the 128- and 512-byte chunks and put 60 into the 2048-byte chunk,
                    // and joinByteChunks(chunks, 700) drops the unused tail.
                    if (read == -1) {
                        return joinByteChunks(chunks, size)
                    }
                    offset += read
                    size += read
                }
                // The growth is computed as a Long and clamped to the Int range, so a large chunk
                // size cannot wrap when it is doubled.
                val grown = chunkSize.toLong() * (if (chunkSize < 4096) 4 else 2)
                chunkSize = if (grown > 2147483647L) {
                    Int.MAX_VALUE
                } else if (grown < -2147483648L) {
                    Int.MIN_VALUE
                } else {
                    grown.toInt()
                }
            }

            // This is reached only after exactly maxArraySize bytes; one more single-byte read
            // decides whether the stream ended there or is too large.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return joinByteChunks(chunks, maxArraySize)
        }

        @JvmStatic
        fun parseCacheControl(headers: HeaderList): CacheDirectives {
            var noCache = false
            var noStore = false
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false
            // The raw value is only kept when it came from a single Cache-Control header and no Pragma.
            var canUseHeaderValue = true
            var headerValue: String? = null

            var i = 0
            val headercount = headers.size()

            while (i < headercount) {
                val name = headers.name(i)
                val value = headers.value(i)

                if (name.equals("Cache-Control", ignoreCase = true)) {
                    // A second Cache-Control header keeps the first header's text but marks it
                    // unusable; its directives are still parsed and merged.
                    if (headerValue != null) {
                        canUseHeaderValue = false
                    } else {
                        headerValue = value
                    }
                } else if (name.equals("Pragma", ignoreCase = true)) {
                    canUseHeaderValue = false
                } else {
                    // Headers with any other name are skipped without touching any state.
                    i++
                    continue
                }

                var pos = 0
                while (pos < value.length) {
                    var tokenStart = pos
                    // A directive name runs up to the next '=', ',' or ';', or to the end of the
                    // value.
                    while (pos < value.length && "=,;".indexOf(value.get(pos)) == -1) {
                        pos++
                    }
                    val directive = value.substring(tokenStart, pos).trim()

                    var parameter: String?
                    if (pos == value.length || value.get(pos) == ',' || value.get(pos) == ';') {
                        pos++
                        parameter = null
                    } else {
                        pos++

                        while (pos < value.length && (value.get(pos) == ' ' || value.get(pos) == '\t')) {
                            pos++
                        }
                        if (pos < value.length && value.get(pos) == '\"') {
                            pos++
                            tokenStart = pos
                            // A quoted parameter runs to the closing quote, or to the end when the
                            // quote is unclosed; pos++ then skips that quote. The comma after it
                            // produces an empty directive on the next pass, which matches nothing.
                            pos = value.indexOf('\"', pos).let { if (it == -1) value.length else it }
                            parameter = value.substring(tokenStart, pos)
                            pos++
                        } else {
                            tokenStart = pos
                            // An unquoted parameter runs to ',' or ';' and is then trimmed; for
                            // example, "max-age = 60 ;private" yields directive "max-age" with
                            // parameter "60", then "private".
                            while (pos < value.length && ",;".indexOf(value.get(pos)) == -1) {
                                pos++
                            }
                            parameter = value.substring(tokenStart, pos).trim()
                        }
                    }

                    if (directive.equals("no-cache", ignoreCase = true)) {
                        noCache = true
                    } else if (directive.equals("no-store", ignoreCase = true)) {
                        noStore = true
                    } else if (directive.equals("max-age", ignoreCase = true)) {
                        // The parameter, which may be null, is handed to HttpUtil.toNonNegativeInt
                        // with −1 as the fallback argument.
                        maxAgeSeconds = HttpUtil.toNonNegativeInt(-1, parameter)
                    } else if (directive.equals("s-maxage", ignoreCase = true)) {
                        sMaxAgeSeconds = HttpUtil.toNonNegativeInt(-1, parameter)
                    } else if (directive.equals("private", ignoreCase = true)) {
                        isPrivate = true
                    } else if (directive.equals("public", ignoreCase = true)) {
                        isPublic = true
                    } else if (directive.equals("must-revalidate", ignoreCase = true)) {
                        mustRevalidate = true
                    } else if (directive.equals("max-stale", ignoreCase = true)) {
                        // max-stale passes Integer.MAX_VALUE as its fallback argument instead of
                        // −1, unlike the other numeric directives.
                        maxStaleSeconds = HttpUtil.toNonNegativeInt(Integer.MAX_VALUE, parameter)
                    } else if (directive.equals("min-fresh", ignoreCase = true)) {
                        minFreshSeconds = HttpUtil.toNonNegativeInt(-1, parameter)
                    } else if (directive.equals("only-if-cached", ignoreCase = true)) {
                        onlyIfCached = true
                    } else if (directive.equals("no-transform", ignoreCase = true)) {
                        noTransform = true
                    } else if (directive.equals("immutable", ignoreCase = true)) {
                        immutable = true
                    }
                }

                i++
            }

            if (!canUseHeaderValue) {
                headerValue = null
            }

            return CacheDirectives(
                noCache,
                noStore,
                maxAgeSeconds,
                sMaxAgeSeconds,
                isPrivate,
                isPublic,
                mustRevalidate,
                maxStaleSeconds,
                minFreshSeconds,
                onlyIfCached,
                noTransform,
                immutable,
                headerValue
            )
        }

        // Logs the back-tap event first and then delegates to AdsHelper.showNativeThenNavigate
        // with the "image-back" config and the interstitial space name, which leads to the
        // navigation action from the image-selected screen to home; the click listener is built
        // around this fragment.
        @JvmStatic
        fun showBackInterstitial(fragment: ImageSelectedFragment) {
            fragment.logEvent("photo_trans_detail_back_tap")
            AdsHelper.showNativeThenNavigate(
                fragment,
                "image-back",
                "image-1ID_interstitial",
                0L,
                false,
                R.id.action_imageSelectedFragment_to_homeFragment,
                true,
                false,
                ImageSelectedClickListener(fragment, 7),
                AdCallback(24),
                76
            )
        }

        // Shows the first slot that is SUCCESS, checked in order 1, 2, 3. Unlike
        // handleAdLoadState, earlier slots that are still LOADING or have failed do not block a
        // later one. Setting the flag means at most one ad is shown through it, and later
        // handleAdLoadState calls return early. It neither cancels the delayed task nor marks a
        // slot HAS_BEEN_OPENED, and it does nothing when no slot has succeeded.
        @JvmStatic
        fun showFirstLoadedAd(
            statusRef1: Ref.ObjectRef<Any?>,
            flag: Ref.BooleanRef,
            fragment: Fragment,
            spaceNameConfig: String,
            spaceName1: String,
            isLayoutVisible: Boolean,
            adRef: Ref.ObjectRef<Any?>,
            remoteViewsRef: Ref.ObjectRef<Any?>,
            layoutToAttachAds: ViewGroup,
            placeholderView: ViewGroup?,
            onAdsFailed: (() -> Unit)?,
            statusRef2: Ref.ObjectRef<Any?>,
            spaceName2: String,
            statusRef3: Ref.ObjectRef<Any?>,
            spaceName3: String
        ) {
            if (!flag.element) {
                if (statusRef1.element == LoadState.SUCCESS) {
                    // The flag is set before loadNativeAd runs, so a call that re-enters during
                    // the load already sees it set.
                    flag.element = true
                    loadNativeAd(
                        fragment,
                        spaceNameConfig,
                        spaceName1,
                        isLayoutVisible,
                        adRef.element as Int?,
                        remoteViewsRef.element as View?,
                        layoutToAttachAds,
                        placeholderView,
                        onAdsFailed,
                        16
                    )
                } else if (statusRef2.element == LoadState.SUCCESS) {
                    flag.element = true
                    loadNativeAd(
                        fragment,
                        spaceNameConfig,
                        spaceName2,
                        isLayoutVisible,
                        adRef.element as Int?,
                        remoteViewsRef.element as View?,
                        layoutToAttachAds,
                        placeholderView,
                        onAdsFailed,
                        16
                    )
                } else if (statusRef3.element == LoadState.SUCCESS) {
                    flag.element = true
                    loadNativeAd(
                        fragment,
                        spaceNameConfig,
                        spaceName3,
                        isLayoutVisible,
                        adRef.element as Int?,
                        remoteViewsRef.element as View?,
                        layoutToAttachAds,
                        placeholderView,
                        onAdsFailed,
                        16
                    )
                }
            }
        }

        // This is the inverse of linearToSrgb: a linear segment up to 0.04045, which maps to about
        // 0.00313 and so meets the other function's threshold, then ((f + 0.055) / 1.055)^2.4. For
        // example, 0.5 maps to about 0.214.
        @JvmStatic
        fun srgbToLinear(f: Float): Float {
            return if (f <= 0.04045f) f / 12.92f
            else Math.pow(((f + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }
    }
}
