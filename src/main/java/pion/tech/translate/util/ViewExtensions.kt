package pion.tech.translate.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

private const val DOUBLE_CLICK_INTERVAL = 500L

/** Runs the action on a click, ignoring clicks that follow the last one within 500 ms. */
fun View.setPreventDoubleClick(action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= DOUBLE_CLICK_INTERVAL) {
            lastClick = now
            action()
        }
    }
}

/** As setPreventDoubleClick, with a short press-down scale of the view. */
fun View.setPreventDoubleClickScaleView(action: () -> Unit) {
    setPreventDoubleClick {
        animate().scaleX(0.95f).scaleY(0.95f).setDuration(80).withEndAction {
            animate().scaleX(1f).scaleY(1f).setDuration(80).start()
        }.start()
        action()
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/** Loads a url, file, drawable id or bitmap into the view. */
fun ImageView.loadImage(source: Any?) {
    Glide.with(this).load(source).into(this)
}

/** Runs the action on the main thread after the delay. */
fun safeDelay(delayMillis: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
}

fun Fragment.displayToast(message: String) {
    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}

fun Fragment.displayToast(messageId: Int) {
    context?.let { displayToast(it.getString(messageId)) }
}
