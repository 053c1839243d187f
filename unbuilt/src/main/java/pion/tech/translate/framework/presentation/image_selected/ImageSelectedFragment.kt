/*
 * Shows a picked image, asks the view model for an image-to-image translation of it, and opens the
 * result screen once a bitmap comes back. setupViews reads the image path from the arguments,
 * wires the generate, back and language buttons, preloads interstitials, and loads either a native
 * ad or a banner depending on config. observeData follows imageState. Loading shows an animated
 * indicator and disables the generate button, Success stores the bitmap and its saved path in
 * TranslateRepository before navigating, and Error re-enables the button and shows the message.
 * The path captured in setupViews is reused both for the request and for the result screen's
 * arguments.
 */
package pion.tech.translate.framework.presentation.image_selected

import android.graphics.Bitmap
import android.support.v4.media.session.b_2
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import adconfig.AdConfig
import adpreload.AdGate
import app.core.AdaptiveBannerHelper
import app.ui2.BaseFragment
import app.ui.ImageSelectedBinding
import com.bumptech.glide.Glide
import com.facebook.appevents.m_2
import dagger.hilt.android.AndroidEntryPoint
import imageselected.ImageSelectedViewModel
import kotlinx.coroutines.launch
import nativead.NativeAdLoader
import pion.tech.translate.R

@AndroidEntryPoint
class ImageSelectedFragment :
    BaseFragment<ImageSelectedBinding, ImageSelectedViewModel>(
        ImageSelectedBinding::inflate,
        ImageSelectedViewModel::class.java,
    ) {

    /**
     * Kept as a field so that the click handler and the success branch can still read it after
     * setupViews returns; it is null when there are no arguments or the key is absent.
     */
    private var imagePath: String? = null

    override fun setupViews(view: View) = with(binding) {
        logScreen("photo_trans_detail_show")
        logEvent("photo_trans_detail_view")

        imagePath = arguments?.getString("KEY_IMAGE_LIBRARY_TO_IMAGE_SELECTED")

        b_2.k(imagePath, ivMain)

        m_2.x(tvTranslate) {
            logEvent("photo_trans_detail_generate_click")
            // A null path is sent as an empty string, so a request still goes out even when no
            // path arrived in the arguments.
            viewModel.generateImageTranslate(
                context = requireContext(),
                localInput = imagePath ?: "",
                prompt = TranslateRepository.ImageToImage.prompt
            )
        }
        m_2.x(ivBack) {
            findNavController().popBackStack()
        }
        addBackPressCallback {
            findNavController().popBackStack()
        }
        m_2.y(btnInputLanguage) {
            // An empty imagePathTranslate leads to the camera screen; any other value leads to the
            // image translate screen, with this fragment's id given as the origin in both cases.
            if (TranslateRepository.imagePathTranslate == "") {
                replaceNavigate(R.id.imageSelectedFragment, R.id.imageCameraTranslateFragment)
            } else {
                replaceNavigate(R.id.imageSelectedFragment, R.id.imageTranslateFragment)
            }
        }
        m_2.y(btnOutputLanguage) {
            // Passes from=result as an argument to the language screen.
            replaceNavigate(R.id.imageSelectedFragment, R.id.languageFragment, bundleOf("from" to "result"))
        }
        // Preloads interstitials under both keys, so the later showInterstitialIfReady for
        // "image-translate" can find one ready.
        AdGate.preloadInterstitial(
            this@ImageSelectedFragment,
            listOf("image-back", "image-translate"),
            "image-1ID_interstitial"
        )

        // Only a config entry whose type is exactly "native" loads a native ad; a missing entry or
        // any other type falls through to the adaptive banner, and both target the same
        // containers.
        if(AdConfig.adConfigs["image"]?.type == "native"){
            NativeAdLoader.loadNativeAd(
                this@ImageSelectedFragment,
                "image",
                "image_native",
                viewGroup = adViewGroup,
                layoutAds = adContainer
            )
        } else {
            AdaptiveBannerHelper.loadAdaptiveBanner(
                this@ImageSelectedFragment,
                "image",
                "image_adaptive",
                adViewGroup,
                adContainer
            )
        }
    }

    override fun observeData(view: View) = with(binding) {
        observeState(viewModel.imageState) { state ->
            when (state) {
                is Resource.Loading -> {
                    // Unhides the indicator and plays the raw animation through Glide; the button
                    // stays disabled until Success or Error re-enables it, which blocks repeat
                    // requests.
                    ivLoadStatus.isGone = false
                    Glide.with(this@ImageSelectedFragment)
                        .load(R.raw.loading_uncensor_image)
                        .into(ivLoadStatus)
                    tvTranslate.isEnabled = false
                }

                is Resource.Success -> {
                    ivLoadStatus.isGone = true
                    tvTranslate.isEnabled = true

                    // The save and navigation run in a coroutine bound to the fragment's
                    // lifecycleScope, so they are cancelled if the fragment is destroyed first.
                    lifecycleScope.launch {
                        // A null or non-Bitmap payload makes the safe cast yield null, and the
                        // whole block is skipped: nothing is saved and no navigation happens,
                        // though the button is already enabled again.
                        val bitmap = state.data as? Bitmap
                        bitmap?.let {
                            // The bitmap is set before saveUncensorImage is called, since that
                            // call takes no bitmap argument.
                            TranslateRepository.ImageToImage.bitmap = bitmap
                            viewModel.saveUncensorImage(requireContext(), IMAGE_TYPE.UNCENSOR)
                                .apply {
                                    // Whatever saveUncensorImage returns becomes the shared
                                    // imageToImagePath.
                                    TranslateRepository.ImageToImage.imageToImagePath =
                                        this
                                }

                            // When the config's show flag is true, navigation waits for the lambda
                            // passed to showInterstitialIfReady; otherwise it happens at once, and
                            // both paths pass the original imagePath under
                            // KEY_IMAGE_TRANSLATED_PATH.
                            if(AdConfig.adConfigs[Constant.ADS_IMAGE_2_IMAGE_SUCCESS]?.show == true){
                                AdGate.showInterstitialIfReady(
                                    context = requireContext(),
                                    activity = requireActivity(),
                                    adKeys = listOf("image-translate"),
                                    config = AdConfig.adConfigs[Constant.ADS_IMAGE_2_IMAGE_SUCCESS],
                                ){
                                    replaceNavigate(
                                        R.id.imageSelectedFragment,
                                        R.id.imageTranslatedFragment,
                                        bundleOf("KEY_IMAGE_TRANSLATED_PATH" to imagePath)
                                    )
                                }
                            } else{
                                replaceNavigate(
                                    R.id.imageSelectedFragment,
                                    R.id.imageTranslatedFragment,
                                    bundleOf("KEY_IMAGE_TRANSLATED_PATH" to imagePath)
                                )
                            }
                        }
                    }

                }

                is Resource.Error -> {
                    // Hides the indicator and re-enables the button so the user can retry, then
                    // shows the error message against the fragment's root view.
                    ivLoadStatus.isGone = true
                    tvTranslate.isEnabled = true
                    showError(requireView(), state.message)
                }
            }
        }

        observeState(viewModel.translateState) { state ->
            when (state) {
                is Resource.Loading -> {}
                is Resource.Success -> {}
                is Resource.Error -> {}
            }
        }
    }
}
