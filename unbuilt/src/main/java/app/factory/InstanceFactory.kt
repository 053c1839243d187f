/*
 * One class plays several callback roles, chosen by the integer type set at construction, and its
 * single object field holds the state that role needs. The no-arg, EditText and
 * WorkerThreadFactory constructors fix type to 8, 3 and 7 and build that state themselves, while
 * the two-argument constructor takes both from the caller. Each interface method casts object to
 * what its role expects, so calling a method that does not fit the role throws ClassCastException.
 * create() switches on type: 4 allocates an instance of a Class, 5 builds an empty EnumSet from a
 * parameterized type, and any other type calls a no-arg Constructor reflectively.
 */
package app.factory

import analytics.EventLogger
import android.os.Bundle
import android.widget.EditText
import animation.FrameAnimation
import animation.ListFrameAnimation
import animation.PathFrameAnimation
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import compat.IndexListener
import compat.OffsetListener
import creation.Allocator
import creation.ObjectCreator
import emoji.EditTextEmojiSupport
import events.BundleReceiver
import keyframe.Frame
import mediation.NativeAdAdapter
import model.KeyframeSource
import reflection.ReflectionText
import threads.WorkerThreadFactory
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.LinkedHashSet
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Shared implementation of several callbacks; [type] selects the role and [object] holds its state.
 */
open class InstanceFactory : IndexListener, PAGNativeAdInteractionListener, ObjectCreator, OffsetListener,
    KeyframeSource, BundleReceiver {
    constructor() {
        this.type = 8
        this.`object` = LinkedHashSet<Any?>()
    }

    constructor(text: EditText) {
        this.type = 3
        com.facebook.applinks.b_2.e(text, "editText cannot be null")
        this.`object` = EditTextEmojiSupport(text)
    }

    constructor(threadFactory: WorkerThreadFactory) {
        this.type = 7
        // No core threads and no practical cap: a SynchronousQueue holds no tasks, so each
        // submitted task reuses an idle thread or starts a new one, and idle threads end after 60
        // seconds.
        this.`object` = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    }

    /**
     * Nothing checks that type fits the kind of t; a mismatch only appears as a ClassCastException
     * when a role method runs.
     */
    constructor(t: Any?, type: Int) {
        this.`object` = t
        this.type = type
    }

    @JvmField
    val `object`: Any?

    @JvmField
    val type: Int

    override fun onReceive(bundle: Bundle?) {
        (`object` as EventLogger).logEvent("clx", "_ae", bundle)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(): Any? {
        val target = `object`
        when (type) {
            4 -> {
                val cls = target as Class<*>
                try {
                    return Allocator.INSTANCE.allocate(cls)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + cls
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }

            5 -> {
                val enumSetType = target as Type
                // A raw EnumSet type carries no element class, so only parameterized ones pass;
                // EnumSet<TimeUnit> yields TimeUnit as the element type.
                if (enumSetType !is ParameterizedType) {
                    throw com.google.gson.n_2("Invalid EnumSet type: " + enumSetType.toString())
                }
                val elementType = enumSetType.actualTypeArguments[0]
                // An element type that is a wildcard, type variable or generic type is rejected.
                if (elementType !is Class<*>) {
                    throw com.google.gson.n_2("Invalid EnumSet type: " + enumSetType.toString())
                }
                // The element class is only known at runtime; the cast is erased
                return EnumSet.noneOf(elementType as Class<TimeUnit>)
            }

            else -> {
                val constructor = target as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionText.describe(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // Passes on the exception thrown inside the constructor rather than the
                    // reflection wrapper around it.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionText.describe(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    val accessHelper = ReflectionText.accessHelper
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    override fun createAnimation(): FrameAnimation {
        val keyframes = `object` as List<*>
        // Only the first keyframe decides the animation kind; an empty list throws
        // IndexOutOfBoundsException here.
        if ((keyframes[0] as Frame).isStatic()) {
            return ListFrameAnimation(keyframes, 1)
        }
        return PathFrameAnimation(keyframes)
    }

    override fun getKeyframes(): List<*> {
        return `object` as List<*>
    }

    override fun isStatic(): Boolean {
        val keyframes = `object` as List<*>
        // The size check runs first, so an empty list returns false instead of throwing.
        return keyframes.size == 1 && (keyframes[0] as Frame).isStatic()
    }

    override fun onAdClicked() {
        // With no callback on the adapter the event is dropped silently.
        val adCallback = (`object` as NativeAdAdapter).adCallback
        if (adCallback != null) {
            adCallback.reportAdClicked()
        }
    }

    override fun onAdDismissed() {
    }

    override fun onAdShowed() {
        val adCallback = (`object` as NativeAdAdapter).adCallback
        if (adCallback != null) {
            adCallback.reportAdImpression()
        }
    }

    override fun onOffsetChanged(index: Int, offset: Float) {
    }

    override fun onIndexChanged(index: Int) {
    }

    override fun onIndexSelected(index: Int) {
    }

}
