/*
 * Dialog that starts a live back-camera preview when the user taps a card, and closes from a done
 * button. The CameraView is created on the first tap and added to the card. It is tied to the view
 * lifecycle owner, and its open callback hides the placeholder icon and tutorial text. show and
 * dismiss do nothing when the dialog's visibility already matches the request, and they print
 * exceptions instead of throwing them. onDismiss runs the constructor callback before the base
 * handling.
 */
package pion.tech.translate.framework.presentation.onboard.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import co.valretra.alllanguages.databinding.DialogCheckCameraBinding
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.markers.DefaultAutoFocusMarker
import pion.tech.translate.util.setPreventDoubleClickScaleView

/**
 * The callback is held in a constructor argument, so a dialog recreated by the system without it
 * will not run it on dismiss.
 */
class CheckCameraDialog(private val onDismiss: () -> Unit) : DialogFragment() {
    /**
     * Gives the class the no-argument constructor that fragment recreation needs, passing a
     * callback that does nothing.
     */
    constructor() : this({})
    private lateinit var binding: DialogCheckCameraBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCheckCameraBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The width fills the screen and the height wraps the content; this is done here because
        // the dialog window exists by this point.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The transparent window background lets the layout's card show without the default dialog
        // background behind it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.cardView.setOnClickListener {
            // Later taps return here once any child of the card is a CameraView, so a second
            // preview is never stacked.
            if ((0 until binding.cardView.childCount).any { binding.cardView.getChildAt(it) is CameraView }) {
                return@setOnClickListener
            }
            val cameraView = CameraView(requireContext())
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            cameraView.apply {
                this.keepScreenOn = true
                this.audio = Audio.OFF//use in video
                this.autoFocusMarker = DefaultAutoFocusMarker()
                this.engine = Engine.CAMERA2
                this.experimental = true
                this.facing = Facing.BACK
                this.flash = Flash.OFF
                this.preview = Preview.GL_SURFACE
                this.layoutParams = layoutParams
            }
            // The camera view is added to the card only once.
            binding.cardView.addView(cameraView)
            cameraView.addCameraListener(object : CameraListener() {
                override fun onCameraOpened(options: CameraOptions) {
                    binding.ivCamera.visibility = View.GONE
                    binding.tvTutorial.visibility = View.GONE
                }

                // Errors are ignored, so the camera icon and tutorial text stay visible.
                override fun onCameraError(exception: CameraException) {

                }
            })
            // The CameraView opens and closes the camera following the fragment's view lifecycle.
            cameraView.setLifecycleOwner(viewLifecycleOwner)
        }

        binding.tvDone.setPreventDoubleClickScaleView {
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A dialog that is already visible is not shown again.
        if (isVisible) return
        try {
            // A transaction removing this fragment is committed before show adds it. Any exception
            // from either step is printed and dropped.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        // A dialog that is not visible is not dismissed. Exceptions, such as state-loss errors,
        // are printed instead of thrown.
        if (isVisible) {
            try {
                super.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the base class finishes dismissal, for the done button and
        // other dismissals alike.
        onDismiss.invoke()
        super.onDismiss(dialog)
    }
}
