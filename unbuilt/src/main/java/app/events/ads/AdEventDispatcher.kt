/*
 * Turns ad-type strings into ad controller objects and keeps a map of event accumulators that
 * incoming event batches are merged into. createAdConfig keeps no state. The instance methods
 * share stateMap and are all synchronized on the dispatcher, so flushEvents can call
 * getOrCreateAccumulator while it already holds the lock. flushEvents reads a t_2 batch whose
 * entries map b_2 keys to lists of e_2, finds or builds the u_2 accumulator for each key and hands
 * it every event; getEventCount later sums the sizes those accumulators hold. The Int constructor
 * creates the map, and the no-argument one leaves it null.
 */
package app.events.ads

import H8.AdaptiveBannerController
import H8.AdsController
import H8.BannerController
import H8.CollapsibleBannerController
import H8.FullScreenAdController
import H8.NativeController
import H8.NativeFullScreenController

import K8.LoadState

import U2.CrashGuard

import com.facebook.FacebookSdk
import com.facebook.appevents.b_2
import com.facebook.appevents.e_2
import com.facebook.appevents.t_2
import com.facebook.appevents.u_2

import java.util.HashMap
import java.util.Locale

import pion.datlt.libads.model.AdsChild

import app.barcode.DeviceIdProvider

class AdEventDispatcher {

    /**
     * Keys are b_2 and values u_2, as the casts in the methods below require; a value of any other
     * type makes getEventCount throw a ClassCastException.
     */
    @JvmField
    var stateMap: HashMap<Any, Any>? = null

    /**
     * Every variant, 3 or any other, starts with an empty map.
     */
    constructor(variant: Int) {
        when (variant) {
            3 -> stateMap = HashMap()
            else -> stateMap = HashMap()
        }
    }

    /**
     * Leaves stateMap null, so getEventCount, getOrCreateAccumulator and getStateKeys throw a
     * NullPointerException through !! unless the map is assigned first.
     */
    constructor()

    companion object {
        // Matches the type, lowercased with the default locale, against fixed names and returns
        // null for anything else. For example "Banner_Large" becomes "banner_large" and yields
        // BannerController(1), while the four full-screen types select FullScreenAdController
        // indices 0 to 3.
        @JvmStatic
        fun createAdConfig(adsChild: AdsChild): AdsController? {
            val adsType = adsChild.adsType.lowercase(Locale.getDefault())

            return when (adsType) {
                "interstitial" -> FullScreenAdController(0)
                "open_app" -> FullScreenAdController(1)
                "reward_interstitial" -> FullScreenAdController(2)
                "reward_video" -> FullScreenAdController(3)
                "native_full_screen" -> NativeFullScreenController().apply {
                    // The native, banner, adaptive and large banner branches all start with no
                    // load state and empty identifiers; the collapsible banner and full-screen
                    // controllers are returned as their constructors leave them.
                    this.loadState = LoadState.NONE
                    this.adUnitId = ""
                    this.placement = ""
                    this.extraInfo = ""
                }
                "native" -> NativeController().apply {
                    this.loadState = LoadState.NONE
                    this.adUnitId = ""
                    this.placement = ""
                    this.extraInfo = ""
                }
                "banner" -> BannerController(0).apply {
                    this.loadState = LoadState.NONE
                    this.adUnitId = ""
                    this.placement = ""
                    this.extraInfo = ""
                }
                "banner_collapsible" -> CollapsibleBannerController()
                "banner_adaptive" -> AdaptiveBannerController().apply {
                    this.label = ""
                    this.loadState = LoadState.NONE
                    this.adUnitId = ""
                    this.placement = ""
                    this.extraInfo = ""
                }
                "banner_large" -> BannerController(1).apply {
                    this.loadState = LoadState.NONE
                    this.adUnitId = ""
                    this.placement = ""
                    this.extraInfo = ""
                }
                else -> null
            }
        }
    }

    @Synchronized
    fun flushEvents(events: t_2) {
        // A crashing object or a failed read leaves entries null, and the method then returns
        // without flushing.
        val crashing = CrashGuard.isObjectCrashing(events)
        var entries: Set<*>? = null
        if (!crashing) {
            try {
                entries = events.a.entries
            } catch (th: Throwable) {
                CrashGuard.handleThrowable(events, th)
            }
        }

        if (entries == null) return

        for (entry in entries) {
            val (key, value) = entry as Map.Entry<*, *>
            // A key whose accumulator cannot be built gets null back, and its events are skipped
            // rather than stored.
            val accumulator = getOrCreateAccumulator(key as b_2)
            if (accumulator != null) {
                for (event in value as List<e_2>) {
                    accumulator.a(event)
                }
            }
        }
    }

    /**
     * Each accumulator is locked on its own while its c collection is read. One that CrashGuard
     * marks as crashing, or whose read throws, counts as 0, so accumulators holding 3 and 5 items
     * plus a crashing one give 8.
     */
    @Synchronized
    fun getEventCount(): Int {
        var count = 0
        for (value in stateMap!!.values) {
            val localObj = value as u_2
            val localCount = synchronized(localObj) {
                if (CrashGuard.isObjectCrashing(localObj)) {
                    0
                } else try {
                    localObj.c.size
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(localObj, th)
                    0
                }
            }
            count += localCount
        }
        return count
    }

    @Synchronized
    fun getOrCreateAccumulator(key: b_2): u_2? {
        // Reuses the cached accumulator for the key; only a miss builds one from the config that
        // com.facebook.internal.g_2.b returns for the application context.
        var accumulator = stateMap!![key] as u_2?
        if (accumulator == null) {
            val ctx = FacebookSdk.getApplicationContext()
            val config = com.facebook.internal.g_2.b(ctx)
            if (config != null) {
                accumulator = u_2(config, DeviceIdProvider.getAnonymousDeviceId(ctx))
            }
        }
        // A null config leaves the map untouched, so the next call for that key tries again.
        if (accumulator == null) return null

        // Storing a newly built accumulator means later flushes for the same key feed that same
        // accumulator.
        stateMap!![key] = accumulator
        return accumulator
    }

    /**
     * Returns the map's live key view rather than a copy, so keys added later show up in it.
     */
    @Synchronized
    fun getStateKeys(): Set<Any> = stateMap!!.keys
}
