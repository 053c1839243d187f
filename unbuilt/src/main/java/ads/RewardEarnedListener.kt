/*
 * Passes a reward earned in a rewarded ad on to the optional AdCallback, and logs it with a
 * message chosen by rewardType.
 */
package ads

import android.util.Log
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import pion.datlt.libads.model.AdsChild

// rewardType 0 logs a rewarded interstitial reward, any other value a rewarded video reward
internal class RewardEarnedListener(private val callback: AdCallback?, private val adsChild: AdsChild, private val rewardType : Int) :
    OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Both branches call onRewarded, so rewardType only picks the log text. A null callback
        // still logs.
        when(rewardType){
            0 -> {
                callback?.onRewarded()
                Log.d("TESTERADSEVENT", "got reward interstitial : ads name ${adsChild.spaceName} id ${adsChild.adsId}")
            }
            else ->{
                callback?.onRewarded()
                Log.d("TESTERADSEVENT", "got reward video : ads name ${adsChild.spaceName} id ${adsChild.adsId}")
            }
        }

    }
}
