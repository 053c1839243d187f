/*
 * Reacts to ad callbacks for one ad unit by reading its ConfigAds entry from AdConfig.configs
 * under adUnits, hiding the container and close button when that config asks, and preloading again
 * after a show. Each of the two constructors fills a separate set of fields. The first sets the
 * executor, listener, profile file and SDK-dependent bytes used by openAssetStream and post. The
 * second sets the fragment, container and close callback used by the ad callbacks. Fields the
 * chosen constructor leaves unset stay null, so members that use !! need the matching constructor.
 */
package ads.display

import B0.a_2
import B0.d_2
import B0.e_2
import ads.loader.AdsLoader
import ads.status.AdConfig
import android.content.res.AssetManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import callback.AdCallback
import ads.NativeAdHolder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import pion.datlt.libads.model.ConfigAds
import preload.AdGate

class AdDisplayController : AdCallback {

    /**
     * Only the first constructor sets this, and post requires it.
     */
    val executor: Executor?
    var adContainer: ViewGroup? = null
    var onClose: (() -> Unit)? = null
    val listener: d_2?
    val position: Int?
    val adUnits: String
    /**
     * Passed unchanged to AdGate.preload after a show.
     */
    var isCollapsible = false
    val closeBtn: ViewGroup?
    val fragment: Fragment?
    val adTag: String?
    val profileFile: File?
    val versionBytes: ByteArray?

    constructor(
        assetManager: AssetManager,
        executor: Executor,
        listener: d_2,
        adUnits: String,
        profileFile: File
    ) {
        this.isCollapsible = false
        this.executor = executor
        this.listener = listener
        this.adUnits = adUnits
        this.profileFile = profileFile
        this.fragment = null
        this.adTag = null
        this.position = null
        this.closeBtn = null

        // Picks the byte set matching the running SDK level; null when none matches.
        this.versionBytes = when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.S, Build.VERSION_CODES.S_V2, Build.VERSION_CODES.TIRAMISU, 34 -> e_2.d
            Build.VERSION_CODES.P, Build.VERSION_CODES.Q, Build.VERSION_CODES.R -> e_2.e
            Build.VERSION_CODES.O -> e_2.g
            Build.VERSION_CODES.N_MR1, Build.VERSION_CODES.N -> e_2.h
            // O_MR1 has its own set, separate from O.
            Build.VERSION_CODES.O_MR1 -> e_2.f_3
            else -> null
        }
    }

    /**
     * Leaves executor, listener, profileFile and versionBytes null, so post and the
     * compressed-asset branch of openAssetStream cannot be used on an instance built this way.
     */
    constructor(
        adUnits: String,
        fragment: Fragment?,
        adTag: String?,
        collapsible: Boolean,
        position: Int?,
        container: ViewGroup?,
        closeBtn: ViewGroup?,
        onClose: (() -> Unit)?
    ) {
        this.adUnits = adUnits
        this.fragment = fragment
        this.adTag = adTag
        this.isCollapsible = collapsible
        this.position = position
        this.adContainer = container
        this.closeBtn = closeBtn
        this.onClose = onClose
        this.executor = null
        this.listener = null
        this.profileFile = null
        this.versionBytes = null
    }

    /**
     * Opens the asset through a file descriptor. A FileNotFoundException gives null, and if its
     * message mentions "compressed" the listener is told first, since openFd cannot open
     * compressed assets. Other IOExceptions reach the caller.
     */
    @Throws(IOException::class)
    fun openAssetStream(assetManager: AssetManager, assetName: String): FileInputStream? = try {
        assetManager.openFd(assetName).createInputStream()
    } catch (e: FileNotFoundException) {
        e.message?.let {
            if (it.contains("compressed")) {
                listener!!.i()
            }
        }
        null
    }

    fun post(i: Int, serializable: Serializable) {
        // The work runs on the executor's thread, not the caller's.
        executor!!.execute(a_2(this, i, serializable, 0))
    }

    override fun saveState(savedInstanceState: Bundle) {
        android.support.v4.media.session.b_2.n(savedInstanceState)
    }

    /**
     * Acts only when a config exists for adUnits and its isCloseWhenClickCollapsible flag is set,
     * and in that case the container must be non-null.
     */
    override fun onAdCollapsed() {
        (AdConfig.configs.get(adUnits) as ConfigAds?)?.let {
            if (it.isCloseWhenClickCollapsible) {
                adContainer!!.visibility = View.GONE
                closeBtn?.visibility = View.GONE
            }
        }
    }

    override fun onAdClicked() {
        // Set on every click, before the config is checked.
        AdsLoader.canLoadAd = true
        (AdConfig.configs.get(adUnits) as ConfigAds?)?.let {
            if (it.isCloseWhenClick) {
                // The flag is set before the container is emptied and hidden.
                NativeAdHolder.closedByClick = true
                adContainer!!.apply{
                    removeAllViews()
                    visibility = View.GONE
                }
                closeBtn?.visibility = View.GONE
            }
        }
        // Runs on every click, whether or not the container was closed.
        onClose?.invoke()
    }

    override fun onAdFailed(error: String) {
    }

    override fun onAdShow() {
        // A missing config counts as false, so no preload happens.
        val ads = AdConfig.configs.get(adUnits) as ConfigAds?
        if (ads?.isPreloadAfterShow ?: false) {
            AdGate.preload(fragment, adUnits, adTag, isCollapsible, position, null, null, 232)
        }
    }

    override fun onAdClose() {
    }

    override fun onAdLoaded() {
    }
}
