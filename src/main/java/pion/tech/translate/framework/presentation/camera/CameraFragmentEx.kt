/*
 * Builds and drives the camera screen of CameraFragment as extension functions. setUpCameraView
 * creates a CameraView with a full-size GraphicOverlay child and adds it to the container on a
 * posted pass. setUpCameraProcessor feeds NV21 preview frames, at most one per 500 ms, to
 * imageProcessor, which draws its results on that overlay. The remaining functions bind buttons
 * and system back to capture, flash, lens, image import, language choice and navigation.
 * cameraView, graphicOverlay and frameProcessor are shared fragment fields, so setUpCameraView
 * must assign them before the other functions use them; every cameraView call is null-safe.
 */
package pion.tech.translate.framework.presentation.camera

import android.graphics.ImageFormat
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import co.valretra.alllanguages.R
import com.google.mlkit.vision.common.InputImage
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.frame.FrameProcessor
import com.otaliastudios.cameraview.markers.DefaultAutoFocusMarker
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerAdaptive
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerCollapsible
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.showLoadedInter
import pion.tech.translate.framework.presentation.chooseLanguageTranslate.ChooseLanguageBottomSheet
import pion.tech.translate.framework.presentation.mlkit_processor.util.GraphicOverlay
import pion.tech.translate.util.setPreventDoubleClickScaleView

fun CameraFragment.setUpCameraView() {
    graphicOverlay = GraphicOverlay(requireContext(), null)

    cameraView = CameraView(requireContext())
    // The overlay is a child of the camera view, so anything drawn on it sits above the preview.
    cameraView?.addView(graphicOverlay, FrameLayout.LayoutParams(-1, -1))
    // Configuration and attaching run later on the UI thread, but cameraView is assigned at once,
    // so setUpCameraProcessor can already configure it.
    binding.cameraContainer.post {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )
        cameraView?.keepScreenOn = true
        cameraView?.audio = Audio.OFF
        cameraView?.setAutoFocusMarker(DefaultAutoFocusMarker())
        cameraView?.engine = Engine.CAMERA2
        cameraView?.setExperimental(true)
        cameraView?.facing = Facing.BACK
        cameraView?.flash = Flash.OFF
        cameraView?.preview = Preview.GL_SURFACE
        cameraView?.layoutParams = params
        cameraView?.mode = Mode.PICTURE
        graphicOverlay?.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        binding.cameraContainer.addView(cameraView)
        // Binding to viewLifecycleOwner lets the view open and close the camera along with the
        // fragment's view.
        cameraView?.setLifecycleOwner(viewLifecycleOwner)
        cameraView?.addCameraListener(Listener())
    }
}

fun CameraFragment.captureEvent() {
    binding.btnCapture.setOnClickListener {
        // The snapshot is delivered through the Listener registered in setUpCameraView.
        cameraView?.takePictureSnapshot()
    }
}

fun CameraFragment.preloadAds() {
    safePreloadAds("camera_take", "Am_Camera1ID_interstitial")
    safePreloadAds("camera_back", "Am_Camera1ID_interstitial")
}

fun CameraFragment.setUpCameraProcessor() {
    // Clearing first keeps repeated calls from stacking processors that would each run
    // recognition.
    cameraView?.clearFrameProcessors()
    cameraView?.frameProcessingFormat = ImageFormat.NV21

    // Biến theo dõi thời gian
    var lastProcessedTime = System.currentTimeMillis()

    // lastProcessedTime is captured by this lambda and shared across frames; it starts at setup
    // time, so the first frame is handled 500 ms after setup at the earliest.
    frameProcessor = FrameProcessor { frame ->
        runCatching {
            // Only byte-array frames are read; other data classes are skipped.
            if (frame.dataClass == ByteArray::class.java) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastProcessedTime >= 500) { // Kiểm tra nếu đã qua 500ms
                    val data = frame.getData<ByteArray>()
                    // The overlay gets height before width while InputImage gets the raw size plus
                    // rotationToUser; a 1280x720 frame sets the overlay with 720, 1280.
                    graphicOverlay?.setImageSourceInfo(frame.size.height, frame.size.width, false)
                    val image = InputImage.fromByteArray(
                        data, frame.size.width, frame.size.height, frame.rotationToUser, ImageFormat.NV21
                    )
                    // If imageProcessor is null or processing throws, runCatching swallows it and
                    // the frame is dropped.
                    imageProcessor!!.processInputImage(image, graphicOverlay)

                    // The timestamp moves only after processing succeeds, so a failed frame lets
                    // the very next one be tried.
                    lastProcessedTime = currentTime // Cập nhật thời gian xử lý cuối cùng
                }
            }
        }
    }
    cameraView?.useDeviceOrientation = false
    cameraView?.addFrameProcessor(frameProcessor)
}

fun CameraFragment.onSelectInputLanguageEvent() {
    binding.tvInputLanguage.setPreventDoubleClickScaleView {
        val dialog = ChooseLanguageBottomSheet.newInstance(
            languageCode = commonViewModel.inputLanguage.value.code,
            onSelectedLanguage = { language -> commonViewModel.setInputLanguage(language) }
        )
        // The sheet opens with the current code preselected, and a pick goes straight to
        // commonViewModel.
        dialog.show(childFragmentManager, "")
    }
}

fun CameraFragment.onSelectOutputLanguageEvent() {
    binding.tvOutputLanguage.setPreventDoubleClickScaleView {
        val dialog = ChooseLanguageBottomSheet.newInstance(
            languageCode = commonViewModel.outputLanguage.value.code,
            onSelectedLanguage = { language -> commonViewModel.setOutputLanguage(language) }
        )
        dialog.show(childFragmentManager, "")
    }
}

fun CameraFragment.onRotateEvent() {
    binding.ivRorate.setPreventDoubleClickScaleView {
        // Anything other than BACK switches to BACK.
        if (cameraView?.get(Facing::class.java) == Facing.BACK) {
            cameraView?.set(Facing.FRONT)
        } else {
            cameraView?.set(Facing.BACK)
        }
    }
}

fun CameraFragment.onFlashEvent() {
    binding.ivFlash.setPreventDoubleClickScaleView {
        // Any mode other than TORCH, including the initial OFF, switches to TORCH.
        if (cameraView?.get(Flash::class.java) == Flash.TORCH) {
            cameraView?.set(Flash.OFF)
        } else {
            cameraView?.set(Flash.TORCH)
        }
    }
}

fun CameraFragment.onImportImageEvent() {
    binding.btnImport.setPreventDoubleClickScaleView {
        pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}

fun CameraFragment.backEvent() {
    // These keys match the ones preloaded in preloadAds; navigation happens only in action, and
    // cancelling stays on the screen.
    showLoadedInter(
        "camera_back", "Am_Camera1ID_interstitial",
        destinationToShowAds = R.id.cameraFragment,
        isShowLoadingView = true,
        isScreenType = true,
        action = {
            findNavController().navigateUp()
        }, actionCancel = {})
}

fun CameraFragment.showAdsNative() {
    // A missing config gives an empty type, so no banner loads.
    val type = AdsConstant.listConfigAds["Camera"]?.type ?: ""
    if (type == "banner_collapsible") {
        loadAndShowBannerCollapsible(
            "Camera",
            "Am_Camera_collapsible",
            "bottom",
            true,
            "360:70",
            viewGroup = binding.adViewGroup,
            layoutAds = binding.layoutAds
        )
    }
    // Elvis binds tighter than equality, so this compares the defaulted type; as the type holds
    // one string, at most one banner loads.
    if (AdsConstant.listConfigAds["Camera"]?.type ?: "" == "banner_adaptive") {
        loadAndShowBannerAdaptive(
            "Camera",
            "Am_Camera_adaptive",
            "360:70",
            viewGroup = binding.adViewGroup,
            layoutAds = binding.layoutAds
        )
    }
}

fun CameraFragment.onBackEvent() {
    binding.ivBack.setPreventDoubleClickScaleView {
        backEvent()
    }
    // Registered with the fragment as owner, so system back also goes through the interstitial
    // only while this fragment is active.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        backEvent()
    }
}

fun CameraFragment.onLibraryEvent() {
    binding.btnLibrary.setPreventDoubleClickScaleView {
        safeNav(
            R.id.cameraFragment, R.id.action_cameraFragment_to_libraryFragment
        )
    }
}

fun CameraFragment.switchLanguageEvent() {
    binding.ivSwitch.setPreventDoubleClickScaleView {
        commonViewModel.switchLanguage()
    }
}
