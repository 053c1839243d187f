/*
 * Receives an ad load result and writes it into the holder view model. Each branch sets the
 * holder's state before calling listener, so the listener sees LOAD_FAILED or SUCCESS. Each branch
 * then cancels the holder's pending timeoutRunnable. secondaryListener is told only when
 * notifyExtra is true, which the loaders set when they skipped arming the timeout.
 */
package ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import listener.AdLoadListener
import common.LoadState
import pion.datlt.libads.model.AdsChild

class RewardedLoadListener(
    val adsChild: AdsChild,
    val holder: DetailConversationViewModel,
    val listener: AdLoadListener?,
    val notifyExtra: Boolean,
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(loadError: LoadAdError) {
        super.onAdFailedToLoad(loadError)
        Log.d("TESTERADSEVENT", "load failed reward video : ads name ${adsChild.spaceName} id ${adsChild.adsId} error : ${loadError.message}")
        holder.errorMessage = loadError.message
        holder.state = LoadState.LOAD_FAILED
        listener?.onFailed(loadError.message)

        // Cancel any pending timeout callback
        holder.handler.removeCallbacks(holder.timeoutRunnable)

        if (notifyExtra) {
            holder.secondaryListener?.onFailed(loadError.message)
        }
    }

    override fun onAdLoaded(ads: RewardedAd) {
        super.onAdLoaded(ads)
        Log.d("TESTERADSEVENT", "load success reward video : ads name ${adsChild.spaceName} id ${adsChild.adsId}")
        holder.rewardedAd = ads
        holder.loadTime = TimeProvider.now()
        holder.state = LoadState.SUCCESS
        listener?.onLoaded()

        // Cancel any pending timeout callback
        holder.handler.removeCallbacks(holder.timeoutRunnable)

        if (notifyExtra) {
            holder.secondaryListener?.onLoaded()
        }

        // Every adapter response is visited, and a non-empty id or name overwrites the previous
        // one. The final non-empty value wins, and an empty value never clears an earlier one.
        holder.rewardedAd?.responseInfo.adapterResponses.forEach {
            if(it.adSourceId.isNotEmpty()) {
                holder.adSourceId = it.adSourceId
            }
            if(it.adSourceName.isNotEmpty()) {
                holder.adSourceName = it.adSourceName
            }
        }

        // adUnitId is copied only when rewardedAd is non-null.
        holder.rewardedAd?.let {
            holder.adUnitId = it.adUnitId
        }
    }
}
