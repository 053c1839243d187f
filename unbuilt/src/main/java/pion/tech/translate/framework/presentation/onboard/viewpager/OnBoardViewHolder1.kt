/*
 * Runs the first onboarding page as a chat-style sequence. Each step fades its views in over
 * timeShowChat, and the end action of that fade starts the next step. The steps run in a fixed
 * chain: greeting, then the camera request, then the microphone check. The camera step waits for a
 * tap, a CAMERA grant through PermissionX and the dialog's callback before the microphone step
 * appears. The continue button is wired in bind and does not depend on how far the chain has run.
 */
package pion.tech.translate.framework.presentation.onboard.viewpager

import android.Manifest
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import co.valretra.alllanguages.R
import co.valretra.alllanguages.databinding.PagerOnboardViewholder1Binding
import com.permissionx.guolindev.PermissionX
import pion.tech.translate.framework.presentation.onboard.OnboardFragment
import pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter
import pion.tech.translate.framework.presentation.onboard.dialog.CheckCameraDialog
import pion.tech.translate.framework.presentation.onboard.nextEvent
import pion.tech.translate.util.displayToast
import pion.tech.translate.util.setPreventDoubleClickScaleView
import java.util.Locale

class OnBoardViewHolder1(
    val binding: PagerOnboardViewholder1Binding,
    val context: Context,
    val fragment: OnboardFragment,
) : OnboardViewPagerAdapter.OnBoardViewHolder(binding.root) {


    /**
     * Fade duration in milliseconds used by every step; the greeting and the admin camera message
     * take 1000 ms each, so the OK reply starts fading in about 2000 ms after bind.
     */
    private val timeShowChat = 1000L

    /**
     * The button listener is set before the chain starts; a repeated bind reruns the chain from
     * the greeting because each step resets its own views' alpha to 0.
     */
    override fun bind() {
        nextEvent()
        setUpViewForHello()
    }

    private fun setUpViewForHello() {
        binding.ivAdminAvatar1.visibility = View.VISIBLE
        binding.clContent1.visibility = View.VISIBLE
        // Alpha is set to 0 after the views become visible, so they take their layout space at
        // once but stay transparent until the fade.
        binding.ivAdminAvatar1.alpha = 0f
        binding.clContent1.alpha = 0f

        binding.ivAdminAvatar1.animate()
            .alpha(1f)
            .setDuration(timeShowChat)
            .start()

        binding.clContent1.animate()
            .alpha(1f)
            .setDuration(timeShowChat)
            .withEndAction {
                setUpViewForAdminCheckCamera()
            }
            .start()

    }

    private fun setUpViewForAdminCheckCamera() {
        // Posted so the scroll runs after the newly visible views are laid out; scrolling at once
        // would use the old content height.
        binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }

        binding.ivAdminAvatar2.visibility = View.VISIBLE
        binding.clContent3.visibility = View.VISIBLE
        binding.ivAdminAvatar2.alpha = 0f
        binding.clContent3.alpha = 0f

        binding.ivAdminAvatar2.animate()
            .alpha(1f)
            .setDuration(timeShowChat)
            .start()

        binding.clContent3.animate()
            .alpha(1f)
            .setDuration(timeShowChat)
            .withEndAction {
                setUpViewForUserCheckCamera()
            }
            .start()
    }

    private fun setUpViewForUserCheckCamera() {
        binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }

        binding.tvOk.visibility = View.VISIBLE

        binding.tvOk.alpha = 0f
        binding.tvOk.animate()
            .alpha(1f)
            .setDuration(timeShowChat)

        // This tap is the only way forward; if CAMERA is not granted the callback does nothing,
        // the page stays on this step and the user can tap again.
        binding.tvOk.setPreventDoubleClickScaleView {
            PermissionX.init(fragment.requireActivity())
                .permissions(
                    Manifest.permission.CAMERA
                )
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // The microphone step starts only from the dialog's callback, not from the
                        // permission result itself.
                        CheckCameraDialog {
                            setUpViewForAdminCheckMic()
                        }.show(
                            fragment.childFragmentManager,
                            ""
                        )
                    }
                }
        }
    }

    private fun setUpViewForAdminCheckMic() {
        binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }

        binding.ivAdminAvatar3.visibility = View.VISIBLE
        binding.clContent4.visibility = View.VISIBLE
        binding.ivAdminAvatar3.alpha = 0f
        binding.clContent4.alpha = 0f

        binding.ivAdminAvatar3.animate()
            .alpha(1f)
            .setDuration(timeShowChat)
            .start()

        binding.clContent4.animate()
            .alpha(1f)
            .setDuration(timeShowChat)
            .withEndAction {
                setUpViewForUserCheckMic()
            }
            .start()
    }

    private fun setUpViewForUserCheckMic() {
        binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }

        binding.ivCheckMic.visibility = View.VISIBLE
        binding.ivCheckMic.alpha = 0f

        binding.ivCheckMic.animate()
            .alpha(1f)
            .setDuration(timeShowChat)
            .start()

        binding.ivCheckMic.setPreventDoubleClickScaleView {
            // Asks for free-form speech in the device's default locale, passed as a language tag
            // such as en-US.
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
            }
            // launch throws when no activity handles the speech intent, so a failure is shown as a
            // toast instead of ending the app.
            runCatching {
                fragment.speechResultLauncher.launch(intent)
            }.onFailure {
                displayToast(fragment, fragment.getString(R.string.something_error))
            }
        }
    }

    private fun nextEvent() {
        binding.btnOk.setPreventDoubleClickScaleView {
            // Calls the package-level nextEvent with the fragment; it differs from this private
            // member only by its parameter.
            nextEvent(fragment)
        }
    }
}
