/*
 * Routes a view click to one of several actions chosen by the integer type, casting data to the
 * object that action needs. Type 0 closes the shared ad dialog and resumes any pending ad load,
 * and 1 schedules a camera picture snapshot. Types 2 to 4 forward the click to other objects, and
 * 5 to 7 clear, refresh or toggle input fields. Any other value navigates from the language
 * screen. If data has the wrong type for the given type, the cast throws ClassCastException.
 */
package ads.status

import ads.loader.AdsLoader
import adstate.AdDialogState
import android.app.Activity
import android.text.method.PasswordTransformationMethod
import android.view.View
import cameraengine.SnapshotTask
import cameraresult.PictureStub
import camerastate.ThreadMode
import com.bumptech.glide.d_2
import com.facebook.internal.N_2
import com.facebook.login.i_2
import com.google.android.material.datepicker.l_2
import gate.AdGate
import inputfield.InputHolder
import inputfield.ListHolder
import inputfield.PasswordHolder
import pion.tech.translate.R
import pion.tech.translate.framework.presentation.camera.CameraFragment
import pion.tech.translate.framework.presentation.language.LanguageFragment

class ClickHandler(val data: Any?, val type: Int) : View.OnClickListener {

    /**
     * The no-argument constructor gives type 0 with the string "afterinterstitial", which
     * AdGate.record receives on click.
     */
    constructor() : this("afterinterstitial", 0)

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Records first and then clears the shared dialog reference before reloading, so
                // AdDialogState.dialog is null while AdsLoader.load runs with the pending key,
                // activity and items.
                AdGate.record(data as String)
                AdDialogState.dialog?.dismiss()
                AdDialogState.dialog = null
                val pending = AdDialogState.pendingRequest
                if (pending != null) {
                    val activity = pending.activity as Activity
                    AdsLoader.load(pending.key as String, activity, pending.items as List<*>)
                }
            }

            1 -> {
                val fragment = data as CameraFragment
                fragment.logEvent("camera_trans_photo_tap")
                val camera = fragment.cameraView
                if (camera != null) {
                    val stub = PictureStub()
                    val engine = camera.engine
                    val meteringEnabled = engine.meteringEnabled
                    val state = ThreadMode.BIND
                    // Builds the snapshot task from the engine's current metering flag and the
                    // fixed value 1, then schedules it in ThreadMode.BIND under the "take picture
                    // snapshot" label; nothing happens when cameraView is null.
                    val task = SnapshotTask(engine, stub, meteringEnabled, 1)
                    engine.scheduler.schedule("take picture snapshot", state, task)
                }
            }

            2 -> {
                val loginFr = data as N_2
                loginFr.cancel()
            }

            3 -> {
                val login = data as i_2
                login.i()
            }

            4 -> {
                val datePicker = data as l_2
                datePicker.g()
            }

            5 -> {
                val inputHolder = data as InputHolder
                // Clear and reset run only when the holder has an input view.
                inputHolder.input?.let {
                    it.text?.clear()
                    inputHolder.reset()
                }
            }

            6 -> {
                val listHolder = data as ListHolder
                listHolder.refresh()
            }

            7 -> {
                val passwordHolder = data as PasswordHolder
                passwordHolder.secondaryText?.let {
                    // Reads the selection end before the transformation method is swapped and
                    // restores it afterwards, so the cursor stays in place; a negative value means
                    // there is no selection and is skipped.
                    val selection = it.selectionEnd
                    if (it.transformationMethod is PasswordTransformationMethod) {
                        it.transformationMethod = null
                    } else {
                        it.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selection >= 0) {
                        it.setSelection(selection)
                    }
                    passwordHolder.reset()
                }
            }

            else -> {
                val languageFragment = data as LanguageFragment
                val navController = languageFragment.navController()
                val currentBackStackEntry = navController.currentBackStackEntry
                val currentDestination = currentBackStackEntry?.destination
                // True only when the current back stack entry is the language fragment; in that
                // case it pops back to that entry, and otherwise openScreen is called.
                val onlyPopBack =
                    (currentBackStackEntry != null) && (currentDestination?.id == R.id.languageFragment)
                // runCatching catches any exception from these navigation calls, so a failure does
                // not reach the click dispatcher.
                runCatching {
                    com.facebook.appevents.i_2.s(languageFragment.targetView)
                    if (onlyPopBack) {
                        d_2.N(languageFragment).popBackStack(R.id.languageFragment, false)
                    } else {
                        languageFragment.openScreen(2131296778, 2131296344, null)
                    }
                }
            }
        }
    }
}
