/*
 * The camera screen. It ties a text-recognition processor to the camera, keeps the chosen input
 * and output languages in step with CommonViewModel, and sends a captured or picked picture on to
 * the prediction screen. init builds the processor before any other setup call, and the language
 * collectors forward codes into it. Both routes to prediction carry the two languages. Only a
 * picked picture carries a file path; a capture is passed through CommonViewModel's pictureResult.
 * onDestroyView stops the processor and drops the view references.
 */
package pion.tech.translate.framework.presentation.camera

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.valretra.alllanguages.R
import co.valretra.alllanguages.databinding.FragmentCameraBinding
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.frame.FrameProcessor
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch
import pion.datlt.libads.utils.adsuntils.showLoadedInter
import pion.tech.translate.framework.presentation.common.BaseFragment
import pion.tech.translate.framework.presentation.mlkit_processor.text_processor.TextRecognitionProcessor
import pion.tech.translate.framework.presentation.mlkit_processor.util.GraphicOverlay
import pion.tech.translate.util.BundleKey

/** Camera translate: text in the preview frames is translated and drawn over the preview. */
@AndroidEntryPoint
class CameraFragment : BaseFragment<FragmentCameraBinding, CameraViewModel>(
    FragmentCameraBinding::inflate,
    CameraViewModel::class.java
) {
    /**
     * These fields hold view-bound objects; onDestroyView clears cameraView and graphicOverlay so
     * the fragment keeps no views after its view is gone.
     */
    var cameraView: CameraView? = null
    var graphicOverlay: GraphicOverlay? = null
    var frameProcessor: FrameProcessor? = null
    var imageProcessor: TextRecognitionProcessor? = null

    // The photo result reads a file path, so a picked picture is copied into the cache first.
    val pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            // The file name is fixed, so each pick overwrites the previous import in the cache.
            val file = File(requireContext().cacheDir, "import.jpg")
            // use closes the input stream, and the inner use closes the file stream, even if the
            // copy throws.
            requireContext().contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            // safeNav navigates only while cameraFragment is the current destination, so a result
            // that arrives after the user has left does nothing.
            safeNav(R.id.cameraFragment, R.id.predictionFragment, predictionBundle(file.path))
        }
    }

    /** A snapshot goes to the photo result, after the capture interstitial. */
    inner class Listener : CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            // The result is stored in the activity-wide view model before the ad, because the
            // navigation below passes a null path and the next screen has only this stored result.
            commonViewModel.pictureResult = result
            showLoadedInter(
                "camera_take", "Am_Camera1ID_interstitial",
                destinationToShowAds = R.id.cameraFragment,
                isShowLoadingView = true,
                isScreenType = true,
                action = { safeNav(R.id.cameraFragment, R.id.predictionFragment, predictionBundle(null)) },
                actionCancel = {}
            )
        }
    }

    /**
     * The language values are read when the bundle is built. For a capture that is when the ad's
     * action runs, not when the shutter fired.
     */
    private fun predictionBundle(path: String?) = bundleOf(
        BundleKey.KEY_CAMERA_INPUT_LANGUAGE to commonViewModel.inputLanguage.value,
        BundleKey.KEY_CAMERA_OUTPUT_LANGUAGE to commonViewModel.outputLanguage.value,
        BundleKey.KEY_IMAGE_LIBRARY_TO_PREDICTION to path
    )

    override fun init(view: View) {
        // onViewCreated calls init before subscribeObserver, so the processor already exists when
        // the collectors first forward language codes to it.
        imageProcessor = TextRecognitionProcessor(requireContext(), this, TextRecognizerOptions.Builder().build())
        setUpCameraView()
        setUpCameraProcessor()
        captureEvent()
        preloadAds()
        onSelectInputLanguageEvent()
        onSelectOutputLanguageEvent()
        switchLanguageEvent()
        onRotateEvent()
        onFlashEvent()
        onImportImageEvent()
        onLibraryEvent()
        onBackEvent()
        showAdsNative()
    }

    override fun subscribeObserver(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED; they are cancelled when
            // it stops and relaunched when it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    commonViewModel.inputLanguage.collect {
                        binding.tvInputLanguage.text = it.name
                        // The label and the processor are updated from the same emission, so the
                        // shown name and the processor's input code change together.
                        imageProcessor?.setInputLanguageCode(it.code)
                    }
                }
                launch {
                    commonViewModel.outputLanguage.collect {
                        binding.tvOutputLanguage.text = it.name
                        imageProcessor?.setOutputLanguageCode(it.code)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The processor is stopped before super.onDestroyView, which in BaseFragment is followed
        // by clearing the binding.
        imageProcessor?.stop()
        cameraView = null
        graphicOverlay = null
        super.onDestroyView()
    }
}
