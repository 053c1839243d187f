/*
 * Routes ad SDK events (click, close, load failure, load success) to one of four holder types,
 * picked by the integer kind. Each branch casts the shared holder to the matching class. On a load
 * result it updates the holder's state, timestamp and error or source fields. It then notifies the
 * per-request loadCallback and, when notifySecondary is set, the holder's own loadListener. Click
 * and load events also write a tagged log line with the placement name and id.
 */
package ads

import android.util.Log

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

import java.util.Date

import ads.status.LoadState

import pion.datlt.libads.model.AdsChild

/**
 * Log tag used by every event log line in this listener, so one logcat filter shows the whole
 * stream.
 */
private const val TESTER_ADS_EVENT = "TESTERADSEVENT"

/**
 * Ad listener shared by several ad types; [kind] selects the holder type:
 * 0 adaptive banner, 1 collapsible banner, 2 native, anything else full-screen native.
 */
class AdEventListener : AdListener {

    /**
     * Placement descriptor; only spaceName and adsId are read, and only to build log messages.
     */
    val child: AdsChild
    /**
     * The runtime class must match kind, because each handler casts it with as, which throws
     * ClassCastException on a mismatch.
     */
    val holder : AdHolder
    /**
     * When true, the holder's own loadListener is notified of load results in addition to
     * loadCallback.
     */
    val notifySecondary: Boolean
    /**
     * Nullable per-request callback; the ?. calls skip it when absent. Both native kinds pass
     * failures to it, but their success branches never call it.
     */
    val loadCallback: AdLoadListener?
    val kind: Int

    constructor(
        holder: AdHolder,
        child: AdsChild,
        loadCallback: AdLoadListener?,
        notifySecondary: Boolean,
        kind: Int
    ) {
        this.kind = kind
        this.holder = holder
        this.child = child
        this.loadCallback = loadCallback
        this.notifySecondary = notifySecondary
    }

    /**
     * Takes the same five values as the first constructor in another order. Overloads are told
     * apart by argument types (AdHolder vs AdsChild, Boolean vs AdLoadListener?), and both assign
     * every field the same way.
     */
    constructor(
        child: AdsChild,
        holder: AdHolder,
        notifySecondary: Boolean,
        loadCallback: AdLoadListener?,
        kind: Int
    ) {
        this.kind = kind
        this.child = child
        this.holder = holder
        this.notifySecondary = notifySecondary
        this.loadCallback = loadCallback
    }

    // ---------------------------------------------------------
    // AdListener overrides
    // ---------------------------------------------------------


    override fun onAdClicked() {
        // Every branch calls super first and then forwards to the holder's nullable callback, so a
        // click is dropped without error when no callback is set.
        when(kind){
            0 ->{
                super.onAdClicked()
                (holder as AdaptiveBannerHolder).callback?.onAdClick()
                Log.d(
                    TESTER_ADS_EVENT,
                    "click banner adaptive : ads name ${child.spaceName} id ${child.adsId}"
                )
            }
            1 ->{
                super.onAdClicked()
                (holder as BannerContainer).callback?.onAdClick()
                Log.d(
                    TESTER_ADS_EVENT,
                    "click banner collapsible : ads name ${child.spaceName} id ${child.adsId}"
                )
            }
            2 ->{
                super.onAdClicked()
                (holder as NativeAdHolder).callback?.onAdClick()
                Log.d(TESTER_ADS_EVENT, "click native : ads name ${child.spaceName} id ${child.adsId}")
            }
            else ->{
                super.onAdClicked()
                (holder as FullScreenNativeHolder).callback?.onAdClick()
                Log.d(TESTER_ADS_EVENT, "click native full screen  : ads name ${child.spaceName} id ${child.adsId}")
            }
        }

    }

    override fun onAdClosed() {
        // Close only forwards to the holder callback; it neither logs nor changes any holder
        // state.
        when(kind){
            0 ->{
                super.onAdClosed()
                (holder as AdaptiveBannerHolder).callback?.onAdClose()
            }
            1 ->{
                super.onAdClosed()
                (holder as BannerContainer).callback?.onAdClose()

            }
            2 ->{
                super.onAdClosed()
                (holder as NativeAdHolder).callback?.onAdClose()

            }
            else ->{
                super.onAdClosed()
                (holder as FullScreenNativeHolder).callback?.onAdClose()

            }
        }

    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        when(kind){
            // For banners the message is stored on the holder and the state set to LOAD_FAILED
            // before any listener runs, so listeners reading the holder see the failure. The
            // message passed on falls back to "" when errorMessage is null.
            0  ->{
                super.onAdFailedToLoad(adError)
                val placeName = child.spaceName
                val placeId = child.adsId


                val adaptiveHolder = holder as AdaptiveBannerHolder
                Log.d(TESTER_ADS_EVENT, "load failed banner adaptive : ads name $placeName id $placeId error : ${adError.message}")
                adaptiveHolder.errorMessage = adError.message
                adaptiveHolder.loadState = LoadState.LOAD_FAILED
                adaptiveHolder.callback?.onAdFailed(adError.message)
                loadCallback?.onLoadFailed(adaptiveHolder.errorMessage ?: "")
                if (notifySecondary) {
                    adaptiveHolder.loadListener?.onLoadFailed(adaptiveHolder.errorMessage ?: "")
                }
            }
            1 ->{
                super.onAdFailedToLoad(adError)
                val placeName = child.spaceName
                val placeId = child.adsId


                val bannerHolder = holder as BannerContainer
                Log.d(TESTER_ADS_EVENT, "load failed banner collapsible : ads name $placeName id $placeId error : ${adError.message}")
                bannerHolder.errorMessage = adError.message
                bannerHolder.loadState = LoadState.LOAD_FAILED
                bannerHolder.callback?.onAdFailed(adError.message)
                loadCallback?.onLoadFailed(bannerHolder.errorMessage ?: "")
                if (notifySecondary) {
                    bannerHolder.loadListener?.onLoadFailed(bannerHolder.errorMessage ?: "")
                }
            }
            // Unlike the banner branches, the native branches skip super.onAdFailedToLoad and
            // leave errorMessage unset; they pass adError.message straight to both listeners.
            2 ->{
                val placeName = child.spaceName
                val placeId = child.adsId
                Log.d(TESTER_ADS_EVENT, "load failed native : ads name $placeName id $placeId error : ${adError.message}")


                val adMsg = adError.message
                val nativeHolder = holder as NativeAdHolder
                nativeHolder.loadState = LoadState.LOAD_FAILED
                nativeHolder.callback?.onAdFailed(adError.message)
                loadCallback?.onLoadFailed(adMsg)
                if (notifySecondary) {
                    nativeHolder.loadListener?.onLoadFailed(adMsg)
                }
            }
            else ->{
                val placeName = child.spaceName
                val placeId = child.adsId
                Log.d(TESTER_ADS_EVENT, "load failed native full screen  : ads name $placeName id $placeId error : ${adError.message}")


                val adMsg = adError.message
                val nativeHolder = holder as FullScreenNativeHolder
                nativeHolder.loadState = LoadState.LOAD_FAILED
                nativeHolder.callback?.onAdFailed(adError.message)
                loadCallback?.onLoadFailed(adMsg)
                if (notifySecondary) {
                    nativeHolder.loadListener?.onLoadFailed(adMsg)
                }
            }
        }
    }

    override fun onAdLoaded() {
        when(kind){
            // loadTime is Date().time, milliseconds since the epoch at the moment the SDK reports
            // the load.
            0 ->{
                super.onAdLoaded()
                val placeName = child.spaceName
                val placeId = child.adsId
                Log.d(TESTER_ADS_EVENT, "load success banner adaptive : ads name $placeName id $placeId")


                (holder as AdaptiveBannerHolder).loadTime = Date().time
                // After the cast above, holder is a val and is smart-cast for the rest of the
                // branch, so baseAdView, adSourceId and loadListener resolve on the concrete
                // holder type. These locals only mirror what is written to the holder.
                var adSourceId = ""
                var adSourceName = ""
                holder.baseAdView?.apply {
                    // Each adapter response with a non-empty source id or name overwrites the
                    // previous one, so the holder keeps the last non-empty values. For example,
                    // ids [A, "", C] leave adSourceId as C. If baseAdView or responseInfo is null,
                    // the source fields and adUnitId keep their earlier values.
                    responseInfo?.adapterResponses?.forEach { adapterResponseInfo ->
                        if (adapterResponseInfo.adSourceId.isNotEmpty()) {
                            adSourceId = adapterResponseInfo.adSourceId
                            holder.adSourceId = adSourceId
                        }
                        if (adapterResponseInfo.adSourceName.isNotEmpty()) {
                            adSourceName = adapterResponseInfo.adSourceName
                            holder.adSourceName = adSourceName
                        }
                    }
                    // adUnitId here resolves to the apply receiver, the loaded ad view, and is
                    // copied onto the holder.
                    holder.adUnitId = adUnitId
                }
                // SUCCESS is set after the source fields are filled, so listeners notified next
                // see a complete holder.
                holder.loadState = LoadState.SUCCESS
                loadCallback?.onLoadSuccess()
                if (notifySecondary) {
                    holder.loadListener?.onLoadSuccess()
                }
            }
            1 ->{
                super.onAdLoaded()
                val placeName = child.spaceName
                val placeId = child.adsId
                Log.d(TESTER_ADS_EVENT, "load success banner collapsible : ads name $placeName id $placeId")


                (holder as BannerContainer).loadTime = Date().time
                var adSourceId = ""
                var adSourceName = ""
                // Same source extraction as the adaptive branch: the last non-empty id and name
                // win, and a null view or response leaves the fields unchanged.
                holder.baseAdView?.apply {
                    responseInfo?.adapterResponses?.forEach { adapterResponseInfo ->
                        if (adapterResponseInfo.adSourceId.isNotEmpty()) {
                            adSourceId = adapterResponseInfo.adSourceId
                            holder.adSourceId = adSourceId
                        }
                        if (adapterResponseInfo.adSourceName.isNotEmpty()) {
                            adSourceName = adapterResponseInfo.adSourceName
                            holder.adSourceName = adSourceName
                        }
                    }
                    holder.adUnitId = adUnitId
                }
                // As in the adaptive branch, the state is set before loadCallback and the
                // secondary listener run.
                holder.loadState = LoadState.SUCCESS
                loadCallback?.onLoadSuccess()
                if (notifySecondary) {
                    holder.loadListener?.onLoadSuccess()
                }
            }
            // The native success path only stamps loadTime and, when notifySecondary is set, calls
            // the holder's listener. It leaves loadState unchanged and does not call loadCallback.
            2 ->{
                super.onAdLoaded()
                val placeName = child.spaceName
                val placeId = child.adsId
                Log.d(TESTER_ADS_EVENT, "load success native : ads name $placeName id $placeId")
                (holder as NativeAdHolder).loadTime = Date().time
                if (notifySecondary) {
                    holder.loadListener?.onLoadSuccess()
                }
            }
            else ->{
                // Full-screen native success mirrors kind 2: a timestamp plus the optional
                // secondary notification, with no state change or loadCallback call.
                super.onAdLoaded()
                val placeName = child.spaceName
                val placeId = child.adsId
                Log.d(TESTER_ADS_EVENT, "load success native full screen : ads name $placeName id $placeId")
                (holder as FullScreenNativeHolder).loadTime = Date().time
                if (notifySecondary) {
                    holder.loadListener?.onLoadSuccess()
                }
            }
        }
    }


}
