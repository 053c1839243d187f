/*
 * Parses ad JSON entries, keeps the accepted ad children grouped by lowercased space name, and
 * answers status, show and preload requests for a space by choosing the child with the highest
 * priority. loadAdsConfig must run first to fill childrenBySpace; the other methods read that map
 * and return NONE, null or an error when the space is missing. Only children whose network is
 * "google" lead to a load or show: their per-space config objects live in adFactory.stateMap, are
 * created on first show and reused afterwards, and their state() decides between reporting a ready
 * ad, waiting on a running load or starting a new one. The companion repeats this selection for
 * display inside a view and for loading several spaces in one pass.
 */
package ads.loader

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.D_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.n_2
import app.ads.fragment.GsonParser
import app.ads.fragment.WaterfallListener
import app.billing.sync.WaterfallCallback
import app.bridge.ProxyDelegate
import app.events.ads.AdEventDispatcher
import app.sdk.bridge.SdkCallbackBridge
import app.ads.util.AdsHelper
import gate.AdGate
import callbacks.AdCallback
import callbacks.AdLoadListener
import core.AdConfig
import core.LoadState
import core.NetworkObserver
import report.ResultKt
import show.LoadTimeoutRunnable
import show.PreloadShowListener
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzj
import kotlin.jvm.internal.C_2
import pion.datlt.libads.model.Ads
import pion.datlt.libads.model.AdsChild
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * AdsLoader — core ad loader.
 */
class AdsLoader(
    var activity: Activity,
    var appIds: ArrayList<String>,
    var packageName: String
) {

    /* =========================
     *  CONFIG & STATE
     * ========================= */
    val jsonParser: GsonParser<Ads> = GsonParser()

    val adsCache: AdsCache = AdsCache()
    /**
     * Keys are space names lowercased with Locale.ROOT, and each list keeps every accepted child
     * for that space in JSON order. loadAdsConfig only appends to this map, so running it twice
     * with the same data adds each child a second time.
     */
    val childrenBySpace = HashMap<String, ArrayList<AdsChild>>()
    /**
     * Its stateMap holds one config per space name lowercased with the default locale; showAd,
     * showAdInView, preloadAd and getAdStatus all read and write this same map.
     */
    val adFactory: AdEventDispatcher = AdEventDispatcher()
    val consentInfo: zzj = zza.zza(activity).zzb()

    var listener: AdsListener? = null

    init {
        // Observes network state for as long as the activity's lifecycle runs.
        val context: Context = activity
        val networkObserver = NetworkObserver()
        networkObserver.context = context
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        Log.d("CHECTHREAD", "init: by default")
        val owner = activity as LifecycleOwner
        // The activity is cast to LifecycleOwner, so constructing this class with an activity that
        // does not implement it throws ClassCastException.
        networkObserver.observe(owner, NetworkStateObserver(NetworkChangeHandler(0)))
    }

    /* =========================
     *  AD STATUS RESOLVERS
     * ========================= */

    fun getAdStatus(spaceName: String): LoadState {
        // Premium mode is checked before any lookup, so the result is NONE even when a loaded
        // config exists for the space.
        if (AdConfig.isPremium) {
            return LoadState.NONE
        }

        val key = spaceName.lowercase(Locale.ROOT)
        val children = childrenBySpace[key]

        if (children.isNullOrEmpty()) {
            return LoadState.NONE
        }

        // findHighestPriority returns null for an empty list, which the check above already
        // excludes, or when every child has priority Int.MIN_VALUE.
        val highest = findHighestPriority(children) ?: return LoadState.NONE

        // Only "google" children have tracked state. A google space with no entry in stateMap yet
        // yields NULL, which differs from NONE (premium mode, no data, or another network).
        return when (highest.network.lowercase(Locale.getDefault())) {
            "google" -> {
                val config = adFactory.stateMap[highest.spaceName.lowercase(Locale.getDefault())]
                config?.state() ?: LoadState.NULL
            }
            "pangle", "mintegral" -> LoadState.NONE
            else -> LoadState.NONE
        }
    }

    /**
     * Performs the same lookup as getAdStatus but returns the chosen child itself; loadSpaces uses
     * it to log the ad id.
     */
    fun getFirstAdsChild(spaceName: String): AdsChild? {
        if (AdConfig.isPremium) {
            return null
        }
        val key = spaceName.lowercase(Locale.ROOT)
        val children = childrenBySpace[key]
        if (children.isNullOrEmpty()) {
            return null
        }
        return findHighestPriority(children)
    }

    /* ================= SHOW ================= */

    fun showAd(
        spaceName: String,
        isIgnoreShow: Boolean? = null,
        adsId: String? = null,
        showOnNumber: Int? = null,
        pauseTime: Boolean? = null,
        callback: AdLoadListener? = null,
        appOpenTime: Int? = null
    ) {
        // The gates run in order and the first failure wins, so a premium user who is also offline
        // gets "error_premium".
        when {
            AdConfig.isPremium -> {
                callback?.onError("error_premium"); return
            }
            !AdConfig.isOnline -> {
                callback?.onError("error_no_internet"); return
            }
            !AdGate.isTypeOn(spaceName) -> {
                callback?.onError("error_off_by_type"); return
            }
        }

        val key = spaceName.lowercase(Locale.ROOT)
        val children = childrenBySpace[key]

        // An absent or empty list means loadAdsConfig has not run or the JSON has no child for
        // this space; the callback receives the same text that debug and test builds show in the
        // toast.
        if (children.isNullOrEmpty()) {
            if (AdConfig.isDebug || AdConfig.isTest) {
                Toast.makeText(activity, "no data check spaceName or file json", Toast.LENGTH_LONG).show()
            }
            callback?.onError("no data check spaceName or file json")
            return
        }

        val bestChild = findHighestPriority(children)

        if (bestChild == null) {
            if (AdConfig.isDebug || AdConfig.isTest) {
                Toast.makeText(activity, "no data check priority file json", Toast.LENGTH_LONG).show()
            }
            // In this case the callback receives an empty error message.
            callback?.onError("")
            return
        }

        // For any network other than "google" nothing is loaded and the callback is never invoked.
        when (bestChild.network.lowercase()) {

            "google" -> {
                // A config already stored for the space is reused; a new one is created and stored
                // only when none exists. State checks therefore read the stored
                // instance.
                val config = adFactory.stateMap[bestChild.spaceName.lowercase(Locale.getDefault())]
                    ?: AdEventDispatcher.createAdConfig(bestChild)

                // Null here means stateMap had no entry and createAdConfig returned null for this
                // child's adsType. The toast text ends in " 3", but the callback text does not.
                if (config == null) {
                    val message = "not support adType ${bestChild.adsType} check file json 3"
                    if (AdConfig.isDebug || AdConfig.isTest) Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    callback?.onError("not support adType ${bestChild.adsType} check file json")
                    return
                }

                // Writing the config back also stores a newly created one, so later calls for this
                // space find it instead of creating another.
                adFactory.stateMap[bestChild.spaceName.lowercase(Locale.getDefault())] = config

                // SUCCESS reports loaded at once with no new request. HAS_BEEN_OPENED counts as
                // loaded only when isIgnoreShow is true. LOADING attaches the callback to the
                // running request. Any other state, including HAS_BEEN_OPENED when isIgnoreShow is
                // null or false, starts a load.
                when {
                    config.state() == LoadState.SUCCESS -> callback?.onLoaded()
                    isIgnoreShow == true && config.state() == LoadState.HAS_BEEN_OPENED -> {
                        callback?.onLoaded()
                    }
                    config.state() == LoadState.LOADING -> {
                        config.preload(callback)
                    }
                    else -> {
                        // load runs before preload so that the callback is attached to the request
                        // just started.
                        config.load(activity, bestChild, adsId, showOnNumber, pauseTime, appOpenTime)
                        config.preload(callback)
                    }
                }
            }
            "pangle", "mintegral" -> Unit
            else -> Unit
        }
    }

    /**
     * Parses the ad network JSON entries and groups the valid children by space name.
     */
    fun loadAdsConfig(listJsonData: ArrayList<String>) {
        // Nothing is parsed while the companion instance is null, and this class does not assign
        // it, so instance must be set before this call.
        if (instance == null) return

        val ads: ArrayList<Ads> = ArrayList()
        // Each string is parsed on its own. A malformed entry is dropped, with a toast in debug or
        // test builds, and the remaining entries are still parsed.
        for (js in listJsonData) {
            try {
                val data: Ads = jsonParser.fromJson(Ads::class.java, js)
                ads.add(data)
                // MobileAds.initialize runs once for each parsed "google" entry, so two google
                // entries initialize it twice.
                when (data.network) {
                    "google" -> MobileAds.initialize(activity, MobileAdsInitListener())
                    "pangle", "mintegral" -> { /* no-op */ }
                }
            } catch (e: Exception) {
                if (AdConfig.isDebug || AdConfig.isTest) {
                    Toast.makeText(activity, "no load data json ads file", Toast.LENGTH_LONG).show()
                }
            }
        }

        for (data in ads) {
            for (child in data.listAdsChild) {
                // The entry's appId must equal one of appIds exactly. This depends only on the
                // parent entry but is rechecked, and its toast shown again, for each child.
                var checkAppId = false
                for (id in appIds) {
                    if (data.appId == id) { checkAppId = true; break }
                }
                if (!checkAppId) {
                    if (AdConfig.isDebug || AdConfig.isTest) {
                        Toast.makeText(activity, "wrong appId network ${data.network}", Toast.LENGTH_LONG).show()
                    }
                }

                var checkPkgName = true
                if (data.packageName != packageName) {
                    if (AdConfig.isDebug || AdConfig.isTest) {
                        Toast.makeText(activity, "wrong packetName", Toast.LENGTH_LONG).show()
                    }
                    checkPkgName = false
                }

                // A child is grouped only when both the appId and the package name match;
                // otherwise it is dropped without an error.
                if (checkAppId && checkPkgName) {
                    // The child takes the parent's network name and overwrites its own, which is
                    // what the network switches in showAd and the status methods compare against.
                    child.network = data.network
                    child.adsId   = child.adsId.trim()
                    // A priority of -1 means the child inherits the parent's priority. For
                    // example, parent priority 5 gives a -1 child priority 5, while a child with
                    // priority 3 keeps 3.
                    if (child.priority == -1) child.priority = data.priority

                    val key = child.spaceName.lowercase(Locale.ROOT)
                    var list = childrenBySpace[key]
                    if (list == null) {
                        list = ArrayList()
                        childrenBySpace[child.spaceName.lowercase(Locale.ROOT)] = list
                    }
                    list.add(child)
                }
            }
        }
    }

    /* ═══════════════════════════════════════════
     *  PRELOAD
     * ═══════════════════════════════════════════ */

    fun preloadAd(spaceName: String, adLoadListener: AdLoadListener) {
        // Unlike showAd, this returns silently on premium, offline or unknown space, does not
        // check AdGate, and never calls the listener in those cases.
        if (AdConfig.isPremium || !AdConfig.isOnline) return

        val children = childrenBySpace[spaceName.lowercase(Locale.ROOT)]
        if (children.isNullOrEmpty()) return

        val data = findHighestPriority(children) ?: return

        if (data.network.lowercase(Locale.getDefault()) == "google") {
            // The listener is attached only to an existing config. If no show has created one for
            // this space yet, nothing happens and the listener is never called.
            adFactory.stateMap[data.spaceName.lowercase(Locale.getDefault())]?.preload(adLoadListener)
        }
    }

    /* ═══════════════════════════════════════════════════════════════
     *  COMPANION OBJECT
     * ═══════════════════════════════════════════════════════════════ */
    companion object {
        var canLoad: Boolean        = true
        var lastRequestTime: Long   = 0L
        var isLoading: Boolean      = false
        var retryCount: Int         = -1
        var isInitialized: Boolean  = false
        /**
         * loadAdsConfig returns early while this is null.
         */
        var instance: AdsLoader?    = null
        val liveData: D_2           = D_2(null)

        /**
         * A linear scan with a strict greater-than comparison, so the first child in list order
         * wins ties. For priorities [2, 5, 5] the child at index 1 is returned; an empty list, or
         * a list where every priority is Int.MIN_VALUE, gives null.
         */
        fun findHighestPriority(data: ArrayList<AdsChild>): AdsChild? {
            var maxPriority  = Int.MIN_VALUE
            var result: AdsChild? = null
            for (adsChild in data) {
                if (adsChild.priority > maxPriority) {
                    maxPriority = adsChild.priority
                    result = adsChild
                }
            }
            return result
        }

        /**
         * it is a key into AdConfig.configs. When that config is not on, no space is touched;
         * otherwise each name in spaces is handled in turn through AdsHelper.getInstance2().
         */
        fun loadSpaces(
            it: String,
            activity: Activity,
            spaces: List<String>
        ) {
            if (AdConfig.configs[it]?.isOn() != true) return

            spaces.forEach { adsName ->
                val isIgnoreShow = false
                // The value 3 goes both into WaterfallCallback and into showAd as showOnNumber.
                val level = 3
                val callbackWaterfall = WaterfallCallback(level)

                val configOn  = AdConfig.configs[it]?.isOn() == true
                val typeOn    = AdGate.isTypeOn(adsName)

                // Branches are tried in order: an already loaded space is skipped, a loading space
                // gets the waterfall callback attached, and a space with both gates on goes
                // through showAd, which starts a load. Each status branch calls getAdStatus again.
                when {
                    AdsHelper.getInstance2().getAdStatus(adsName) == LoadState.SUCCESS -> Unit

                    AdsHelper.getInstance2().getAdStatus(adsName) == LoadState.LOADING ->
                        AdsHelper.getInstance2().preloadAd(adsName, ProxyDelegate(callbackWaterfall, 13))

                    isIgnoreShow && (AdsHelper.getInstance2().getAdStatus(adsName) == LoadState.HAS_BEEN_OPENED) -> Unit

                    typeOn && configOn ->
                        AdsHelper.getInstance2().showAd(
                            adsName,
                            isIgnoreShow = isIgnoreShow,
                            showOnNumber = level,
                            callback = WaterfallListener(callbackWaterfall, 1)
                        )

                    // When the type gate is on but the config is off, the failure is logged with
                    // the first child's ad id ("null" if there is none) and reported as "remote
                    // off". When the type gate is off, it is reported as "remote type off".
                    typeOn && !configOn -> {
                        Log.d(
                            "TESTERADSEVENT",
                            "load failed ads : ads name $adsName \n config name $it \\n id ${
                                AdsHelper.getInstance2().getFirstAdsChild(adsName)?.adsId ?: "null"
                            }\n error : off by config"
                        )
                        ResultKt.reportError("remote off")
                    }

                    else -> ResultKt.reportError("remote type off")
                }
            }
        }

        /**
         * Only the callback is forwarded; showAd's other options keep their null defaults, so a
         * load triggered from here uses no adsId, showOnNumber, pauseTime or appOpenTime.
         */
        fun showAdDefault(
            adsLoader: AdsLoader,
            spaceName: String,
            adLoadListener: SdkCallbackBridge? = null
        ) {
            adsLoader.showAd(spaceName, callback = adLoadListener)
        }

        fun showAdInView(
            adsLoader: AdsLoader,
            spaceName: String,
            isIgnoreShow: Boolean? = null,
            showOnNumber: Int? = null,
            pauseTime: n_2? = null,
            appOpenTime: Long? = null,
            shimmer: ViewGroup? = null,
            shimmerChild: View? = null,
            mobFocusWorkaround: Int? = null,
            adLoadListener: AdCallback,
            nativeOnNumber: Int? = null,
            nativeOnNumberPause: Int? = null
        ) {
            when {
                // Only the premium path hides the shimmer; the offline and type-off paths report
                // an error and leave it as it is.
                AdConfig.isPremium -> {
                    shimmer?.visibility = View.GONE
                    adLoadListener.onError("error_premium"); return
                }
                !AdConfig.isOnline -> {
                    adLoadListener.onError("error_no_internet"); return
                }
                !AdGate.isTypeOn(spaceName) -> {
                    adLoadListener.onError("error_off_by_type"); return
                }
            }

            val key = spaceName.lowercase(Locale.ROOT)
            val children = adsLoader.childrenBySpace[key]

            if (children.isNullOrEmpty()) {
                if (AdConfig.isDebug || AdConfig.isTest) {
                    Toast.makeText(adsLoader.activity, "no data check spaceName or file json", Toast.LENGTH_LONG).show()
                }
                adLoadListener.onError("no data check spaceName or file json")
                return
            }

            val bestChild = findHighestPriority(children)

            if (bestChild == null) {
                if (AdConfig.isDebug || AdConfig.isTest) {
                    Toast.makeText(adsLoader.activity, "no data check spaceName or file json", Toast.LENGTH_LONG).show()
                }
                adLoadListener.onError("no data check spaceName or file json")
                return
            }

            when {
                bestChild.network.lowercase() == "google" -> {
                    val room = adsLoader.activity
                    val config = adsLoader.adFactory.stateMap[
                        bestChild.spaceName.lowercase(Locale.getDefault())
                    ]
                    // With no stored config, a new one is created, stored and asked to show in a
                    // single step. Its state is never consulted, and preAd and preload are passed
                    // as null.
                    if (config == null) {
                        val spaceKey = bestChild.spaceName.lowercase(Locale.getDefault())
                        val newConfig = AdEventDispatcher.createAdConfig(bestChild)
                        if (newConfig == null) {
                            val message = "not support ${bestChild.adsType} ${bestChild.spaceName} check file json"
                            if (AdConfig.isDebug || AdConfig.isTest) Toast.makeText(room, message, Toast.LENGTH_LONG).show()
                            adLoadListener.onError("not support adType ${bestChild.adsType} check file json")
                        } else {
                            adsLoader.adFactory.stateMap[spaceKey] = newConfig
                            newConfig.show(
                                room, bestChild, showOnNumber, adLoadListener,
                                pauseTime, shimmer, shimmerChild,
                                mobFocusWorkaround, preAd = null, preload = null,
                                shimmerSize = nativeOnNumber, nativeOnNumberSmall = nativeOnNumberPause
                            )
                        }
                    } else {
                        val spaceKey = bestChild.spaceName.lowercase(Locale.getDefault())
                        adsLoader.adFactory.stateMap[spaceKey] = config

                        when {
                            // A ready ad, or an opened one when isIgnoreShow is true, is shown
                            // through showLoaded, which receives no mobFocusWorkaround or native
                            // size arguments.
                            config.state() == LoadState.SUCCESS ||
                                    (isIgnoreShow == true && config.state() == LoadState.HAS_BEEN_OPENED) -> {
                                config.showLoaded(
                                    room, bestChild, showOnNumber, adLoadListener,
                                    pauseTime, shimmer, shimmerChild
                                )
                            }
                            config.state() == LoadState.LOADING -> {
                                // Shared between the timeout runnable and the preload callback.
                                val timeoutState = C_2(0)
                                val handler = Handler(Looper.getMainLooper())
                                val runnable = LoadTimeoutRunnable(timeoutState, config, adLoadListener, 0)
                                // The timeout fires after appOpenTime milliseconds, or 7000 ms
                                // when it is null. For example, appOpenTime 3000 runs the runnable
                                // on the main looper about 3 seconds later.
                                handler.postDelayed(runnable, appOpenTime ?: 7_000L)
                                // The listener receives the same timeoutState, handler and
                                // runnable as the timeout, which links the timeout to the load
                                // result, and nativeOnNumberPause is the only size value passed.
                                val preloadCb = PreloadShowListener(
                                    timeoutState, handler, runnable, config, room, bestChild,
                                    showOnNumber, adLoadListener, pauseTime, shimmer, shimmerChild,
                                    nativeOnNumberPause
                                )
                                config.preload(preloadCb)
                            }
                            else -> {
                                // For any other state the stored config loads and shows.
                                // nativeOnNumber is passed as shimmerSize and nativeOnNumberPause
                                // as nativeOnNumberSmall.
                                config.show(
                                    room, bestChild, showOnNumber, adLoadListener,
                                    pauseTime, shimmer, shimmerChild,
                                    mobFocusWorkaround, preAd = null, preload = null,
                                    shimmerSize = nativeOnNumber, nativeOnNumberSmall = nativeOnNumberPause
                                )
                            }
                        }
                    }
                }
                // These network names are matched without regard to case and do nothing, so
                // adLoadListener receives neither a result nor an error.
                bestChild.network.equals("pangle", ignoreCase = true) -> Unit
                bestChild.network.equals("mintegral", ignoreCase = true) -> Unit
                else -> Unit
            }
        }
    }
}
