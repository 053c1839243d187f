/*
 * Runs one of four language sheet actions chosen by kind. Kind 0 logs a back event and dismisses.
 * Kind 1 flags an ad for resume and shows a native ad. Kind 2 shows an interstitial whose
 * follow-up logic is a kind 3 instance, so applying the selection runs through the ad flow.
 */
package app.translate.language

import app.ads.util.AdsHelper
import ads.AdGate
import com.bumptech.glide.Constants
import com.facebook.appevents.AppPreferences
import translate.TranslateActions

internal class LanguageDialogActions(
    private val owner: LanguageBottomSheet,
    private val kind: Int
) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // languageType 0 selects the source-language event name; any other value logs the
                // second event.
                if (owner.languageType == 0) {
                    owner.logEvent("trans_lamguage_src_back_tap")
                } else {
                    owner.logEvent("trans_language_back_tap")
                }
                owner.dismiss()
                return kotlin.Unit
            }
            1 -> {
                owner.showAdOnResume = true
                AdGate.showNativeAd(
                    owner,
                    "trans-language2",
                    "trans-language2_native"
                )
                return kotlin.Unit
            }
            2 -> {
                AdsHelper.showInterstitial(
                    owner,
                    adId = "trans-language-apply",
                    adPlacement = "trans-language-apply_interstitial",
                    enabledActionAds = true,
                    logic = LanguageDialogActions(owner, 3),
                    callback = TranslateActions(6)
                )
                return kotlin.Unit
            }
            else -> {
                // With no selected language or code, nothing is saved and the sheet stays open.
                val selectedCode = owner.selectedLanguage
                    ?.codeLanguage
                    ?: return kotlin.Unit

                val maxSize = 5

                // The selection moves to the front with no duplicate and the list is capped at
                // five: with [fr,en,de,es,it], picking de gives [de,fr,en,es,it], and picking ja
                // trims it.
                val list = ArrayList(Constants.getRecentLanguages())

                list.remove(selectedCode)
                list.add(0, selectedCode)

                if (list.size > maxSize) {
                    list.subList(maxSize, list.size).clear()
                }

                // commit writes synchronously, before the callback and dismiss run.
                AppPreferences.editor
                    .putString(
                        "listRecentLanguage",
                        list.joinToString(",")
                    )
                    .commit()

                owner.callback?.invoke(owner.selectedLanguage!!)
                owner.dismiss()
                return kotlin.Unit
            }
        }
    }
}
