/*
 * Holds one text recognition session: a recognizer obtained from AdGate with the given options, a
 * ConversationStateHolder for translation, language settings and memory counters, all as public
 * properties. Construction starts a Timer that passes this session to SessionTimerTask every
 * second, and a fragment lifecycle observer cancels that timer on ON_DESTROY.
 */
package textoverlay

import ads.AdGate
import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ads.SessionTimerTask
import com.google.android.gms.tasks.TaskExecutors
import executors.WrappedExecutor
import java.util.Timer
import textrecognition.RecognizerOptions
import translation.ConversationStateHolder

class TextRecognitionSession(
    val context: Context,
    val fragment: Fragment,
    textRecognizerOptions: RecognizerOptions,
) {

    /**
     * The as cast throws if the system service lookup returns null.
     */
    val activityManager =
        context.getSystemService("activity") as ActivityManager
    val mainExecutor = WrappedExecutor(TaskExecutors.MAIN_THREAD)
    val recognizer = AdGate.getClient(textRecognizerOptions)

    val translator = ConversationStateHolder()
    /**
     * translateText reads these languages at call time, so changes apply to the next translation.
     */
    var sourceLang = "en"
    var targetLang = "vi"
    var level = 0
    var elapsedMs = 0L
    var lastTime : Long = 0
    var totalMem : Long = 0
    var freeMem : Long = 0
    /**
     * Starting at Long.MAX_VALUE lets any first reading count as the minimum.
     */
    var minAvailMem : Long = Long.MAX_VALUE
    var maxAvailMem : Long = Long.MAX_VALUE
    var lowMemCount : Int = 0

    /**
     * SessionTimerTask runs every 1000 ms, starting immediately. The Timer is cancelled when
     * the fragment is destroyed.
     */
    init {
        // A java.util.Timer runs its tasks on its own background thread, not on the main thread.
        val timer = Timer()
        timer.scheduleAtFixedRate(
            SessionTimerTask(this, 1), 0,
            1000 // 1 second
        )
        // Without this observer the timer would keep running after the fragment is destroyed.
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) timer.cancel()
        })
    }
}
