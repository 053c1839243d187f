/*
 * Adapts several lifecycle reactions to one LifecycleEventObserver and picks the behavior in
 * onStateChanged from kind. Each constructor fixes kind, target and delegate, and the casts in
 * onStateChanged rely on that pairing. Kind 2 expects a Lifecycle and a StateRegistry, kind 1 a
 * DelayedLoadObserver and an optional next observer, kind 0 a function and a Fragment, and any
 * other kind a CallbackInfo.
 */
package app.ui2

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ClassesInfoCache
import androidx.lifecycle.ClassesInfoCache.CallbackInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import startup.AsyncHandlerFactory
import startup.DelayedLoadObserver
import startup.DelayedLoadTask
import state.StateRegistry

class LifecycleObserverAdapter : LifecycleEventObserver {
    private val kind: Int
    private val target: Any
    private val delegate: Any?

    constructor(kind: Int, target: Any, delegate: Any?) {
        this.kind = kind
        this.target = target
        this.delegate = delegate
    }

    /**
     * Sets kind 3 and takes the CallbackInfo for the wrapped object's class from cache.a, falling
     * back to cache.a(type, null) when none is stored.
     */
    constructor(wrapped: Any) {
        kind = 3
        target = wrapped
        val cache = ClassesInfoCache.c
        val type = wrapped.javaClass
        val info = cache.a.get(type) as CallbackInfo?
        delegate = info ?: cache.a(type, null)
    }

    constructor(observer: DelayedLoadObserver, next: LifecycleEventObserver?) {
        kind = 1
        target = observer
        delegate = next
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            2 -> {
                // Acts only on ON_START, passing itself to b before notifying the registry; other
                // events are ignored.
                if (event == Lifecycle.Event.ON_START) {
                    (target as Lifecycle).b(this)
                    (delegate as StateRegistry).onLifecycleStart()
                }
                return
            }
            1 -> {
                // Ordinals follow the Lifecycle.Event declaration order, so 6 is ON_ANY, which
                // this branch rejects with an exception.
                val i = event.ordinal
                val observer = target as DelayedLoadObserver
                when (i) {
                    // ON_RESUME
                    2 -> {
                        (if (Build.VERSION.SDK_INT >= 28) AsyncHandlerFactory.create(Looper.getMainLooper())
                        else Handler(Looper.getMainLooper())).postDelayed(DelayedLoadTask(), 500L)
                        observer.lifecycle.b(observer)
                    }
                    6 -> throw IllegalArgumentException("ON_ANY must not been send by anybody")
                }
                // Every event that does not throw, including ON_RESUME, is forwarded to next when
                // one is set.
                val next = delegate as LifecycleEventObserver?
                next?.onStateChanged(source, event)
                return
            }
            0 -> {
                // On ON_RESUME the function runs before b(this) is called on the fragment's
                // lifecycle.
                if (event == Lifecycle.Event.ON_RESUME) {
                    (target as kotlin.jvm.functions.Function0<kotlin.Unit>).invoke()
                    (delegate as androidx.fragment.app.Fragment).getLifecycle().b(this)
                }
                return
            }
            else -> {
                // Runs the callbacks registered for this event and for ON_ANY
                val cppa = delegate as CallbackInfo
                val receiver = target
                val map = cppa.a
                val classToCallbacks = map.get(event) as List<*>?
                CallbackInfo.a(classToCallbacks, source, event, receiver)
                val anyCallbacks = map.get(Lifecycle.Event.ON_ANY) as List<*>?
                CallbackInfo.a(anyCallbacks, source, event, receiver)
                return
            }
        }
    }
}
