/*
 * Keeps process-wide shared values in one singleton: mutable flags any caller can overwrite,
 * product ids, an observable config-loading state and an image folder path.
 */
package pion.tech.translate.util

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import java.io.File
import pion.datlt.libads.model.ConfigAds

object Constant {
    /**
     * LinkedHashMap keeps insertion order when iterated.
     */
    val listConfigAds: MutableMap<String, ConfigAds> = LinkedHashMap()
    /**
     * Starts at NONE, so observers get a value immediately.
     */
    val remoteConfigState: MutableLiveData<RemoteConfigState> = MutableLiveData(RemoteConfigState.NONE)

    val LANGUAGE_FROM_SETTING = "LANGUAGE_FROM_SETTING"

    var isPremium = false
    const val iapId = "removeads"

    const val idIap = "iapremove"
    const val idIapWeekly = "iapweekly"
    const val idIapYearly = "iapyearly"
    const val idIapMonthly = "iapmonthly"
    const val iapGiaGach = "iapgiagach"
    const val idIapGiaGach = "iapgiagach"
    /**
     * Equals 4000, stored as a Long.
     */
    var timeShowDialogChangeLanguage = 4 * 1000L

    enum class RemoteConfigState {
        NONE,
        LOADING,
        DONE,
    }
    /**
     * Only builds the path DCIM/Translate; nothing here creates the directory.
     */
    val folderApp = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
        "Translate"
    )
    var lastTimeShowAdsInter = 0L

    var isBlockNativeLanguage = false
    var isNavigateToConver1Time = false
    var isSkipLanguageAfterSplash = false
    var isSkipLanguageAfterChange = false
    var isPreloadOnBoardAtLanguage = false
}
