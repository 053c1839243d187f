/*
 * Applies each value from a flow to a PredictionFragment, and the mode fixed at construction
 * decides how the value is read. Mode 0 treats the value as the input Language, updates its name
 * and flag, and replaces the fragment's OCR recognizer according to the language code. Mode 1
 * treats it as the output Language. Any other mode treats it as an AdHolder tab choice that
 * restyles both tabs and swaps the visible scroll view. The collector writes straight into the
 * fragment's binding and fields, so the binding must still exist when values arrive.
 */
package app.prediction.handlers

import android.graphics.Color
import android.support.v4.media.session.b_2
import android.view.View
import app.ui.items.Language
import app.ui.items.thumbnailForLanguage
import chinese.ChineseOcrOptions
import com.bumptech.glide.c_2
import com.facebook.appevents.m_2
import devanagari.DevanagariOcrOptions
import japanese.JapaneseOcrOptions
import korean.KoreanOcrOptions
import kotlinx.coroutines.flow.FlowCollector
import latin.LatinOcrOptions
import ocr.OcrClients
import pion.tech.translate.framework.presentation.prediction.PredictionFragment

class PredictionStateCollector(
    private val fragment: PredictionFragment,
    private val mode: Int
) : FlowCollector<Any?> {
    /**
     * Any mode other than 0 or 1 falls to the tab branch, and a value of the wrong type fails its
     * cast with ClassCastException.
     */
    override suspend fun emit(value: Any?) = when (mode) {
        0 -> with(fragment) {
            val item = value as Language
            binding.tvInputLanguage.text = item.name
            b_2.k(item.codeLanguage.thumbnailForLanguage(), binding.ivFlagInput)

            // The recognizer depends on the script of the input language
            when (item.codeLanguage) {
                "zh-CN", "zh-TW" -> {
                    // Each branch replaces adConfigHolder with a new recognizer, sets the same
                    // label and makes the same c_2.z call; only the recognizer options differ.
                    adConfigHolder = OcrClients.create(ChineseOcrOptions())
                    binding.tvInputLanguageLabel.text = item.name
                    // The output side comes from the current value of viewModel.outputLanguage,
                    // which must be a non-null Language or the cast throws.
                    c_2.z(fragment, item, viewModel.outputLanguage.value as Language)
                }

                "ko" -> {
                    adConfigHolder = OcrClients.create(KoreanOcrOptions())
                    binding.tvInputLanguageLabel.text = item.name
                    c_2.z(fragment, item, viewModel.outputLanguage.value as Language)
                }

                "ja" -> {
                    adConfigHolder = OcrClients.create(JapaneseOcrOptions())
                    binding.tvInputLanguageLabel.text = item.name
                    c_2.z(fragment, item, viewModel.outputLanguage.value as Language)
                }

                "hi", "mr", "ne" -> {
                    adConfigHolder = OcrClients.create(DevanagariOcrOptions())
                    binding.tvInputLanguageLabel.text = item.name
                    c_2.z(fragment, item, viewModel.outputLanguage.value as Language)
                }

                else -> {
                    // Any code not listed above, such as "fr" or "en", gets the Latin recognizer.
                    adConfigHolder = OcrClients.create(LatinOcrOptions.DEFAULT)
                    binding.tvInputLanguageLabel.text = item.name
                    c_2.z(fragment, item, viewModel.outputLanguage.value as Language)
                }
            }
        }
        1 -> with(fragment) {
            val item = value as Language
            binding.tvOutputLanguage.text = item.name
            b_2.k(item.codeLanguage.thumbnailForLanguage(), binding.ivFlagOutput)
            if (translateText != null) {
                c_2.R(fragment)
            } else {
                c_2.M(fragment)
                c_2.R(fragment)
            }
            binding.tvOutputLanguageLabel.text = item.name
            // Passes the stored input language first and the new item second, in the same argument
            // order as the mode 0 call.
            c_2.z(fragment, viewModel.inputLanguage.value as Language, item)
        }
        else -> with(fragment) {
            val item = value as AdHolder
            // Both tabs are reset to grey first so that only the selected tab ends up highlighted;
            // otherwise the previous selection would stay white on blue.
            binding.tvTabText.setTextColor(Color.parseColor("#787878"))
            binding.tvTabPhoto.setTextColor(Color.parseColor("#787878"))
            m_2.w(Color.parseColor("#E5E4E4"), binding.tvTabText)
            m_2.w(Color.parseColor("#E5E4E4"), binding.tvTabPhoto)
            // A value matching neither case leaves both tabs grey and the scroll view visibility
            // unchanged.
            when (item) {
                AdHolder.TEXT -> {
                    // Only selecting the text tab logs an event.
                    logEvent("result_text_show")
                    binding.tvTabText.setTextColor(Color.parseColor("#FFFFFF"))
                    m_2.w(Color.parseColor("#28ABF5"), binding.tvTabText)
                    binding.svText.visibility = View.VISIBLE
                    binding.svImage.visibility = View.GONE
                }
                AdHolder.IMAGE -> {
                    binding.tvTabPhoto.setTextColor(Color.parseColor("#FFFFFF"))
                    m_2.w(Color.parseColor("#28ABF5"), binding.tvTabPhoto)
                    binding.svText.visibility = View.GONE
                    binding.svImage.visibility = View.VISIBLE
                }
            }
        }
    }
}
