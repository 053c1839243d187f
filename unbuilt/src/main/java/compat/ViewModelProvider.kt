/*
 * Packs several unrelated roles into one class with four untyped slots, and the constructor picks
 * the role. The roles are: reading styled attributes from a Context and TypedArray, building a
 * BackendContext, finding or creating view models from a store, factory and extras, measuring
 * children of a WidgetContainer, holding mask animations, holding an EGL display and context, and
 * describing an Intent as a deep-link request. Most methods cast primary, secondary and extra back
 * to the types their own constructor stored, so they work only on instances built for that role.
 * kind is read only by toString and finalize. In the layout role, collectMatchConstraints gathers
 * children into primary, measure reuses the Measure held in secondary for each widget, and
 * measureChild lays out the container kept in extra.
 */
package compat

import analyzer.Measure
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.opengl.EGL14.eglDestroyContext
import android.opengl.EGL14.eglMakeCurrent
import android.opengl.EGL14.eglReleaseThread
import android.opengl.EGL14.eglTerminate
import android.util.AttributeSet
import android.util.TypedValue
import animation.ShapeKeyframeAnimation
import classmapping.ClassMapping
import constraints.Measurer
import content.ContextResources
import egl.EglConstants
import egl.EglContextHolder
import egl.EglDisplayHolder
import extras.Extras
import extras.MutableExtras
import fonts.FontLoader
import keys.ExtraKeys
import masks.Mask
import reflection.KotlinClass
import transport.EventPriority
import transportcontext.BackendContext
import widgets.Widget
import widgets.WidgetContainer

class ViewModelProvider {
    /**
     * Set by the constructor; toString prints the deep-link fields only for 4, and finalize
     * releases EGL only for 7.
     */
    var kind: Int = 0
    /**
     * The meaning of this slot and the next two depends on the constructor (for example Context,
     * ViewModelStore, display holder or Uri), and readers cast them back without any type check.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var extra: Any? = null

    /**
     * extra stays null here until getFont first needs a TypedValue.
     */
    constructor(context: Context, ta: TypedArray) {
        this.kind = 0
        this.primary = context
        this.secondary = ta
        this.extra = null
    }

    companion object {
        @JvmStatic
        fun fromStyledAttributes(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int
        ): ViewModelProvider {
            // The TypedArray is released only through recycle2, which must be called once all
            // attributes have been read.
            val a = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
            return ViewModelProvider(context, a)
        }
    }

    /**
     * A non-zero resource id is resolved through ContextResources first. The TypedArray's own
     * value is used when the attribute is absent, when it holds no resource reference (id 0), or
     * when that lookup returns null.
     */
    fun getColorStateList(i : Int): ColorStateList? {
        val ta = secondary as TypedArray
        if (ta.hasValue(i)) {
            val resourceId: Int = ta.getResourceId(i, 0)
            if (resourceId != 0) {
                val value: ColorStateList? =
                    ContextResources.getColorStateList(primary as Context, resourceId)
                if (value != null) {
                    return value
                }
            }
        }
        return ta.getColorStateList(i)
    }

    /**
     * A non-zero resource id goes to c_2.w, and its result is returned as is, including null. Only
     * an absent attribute or id 0 falls back to the TypedArray.
     */
    fun getDrawable(i : Int): Drawable? {
        val ta = secondary as TypedArray
        if (ta.hasValue(i)) {
            val resourceId: Int = ta.getResourceId(i, 0)
            if (resourceId != 0) {
                return com.bumptech.glide.c_2.w(primary as Context, resourceId)
            }
        }
        return ta.getDrawable(i)
    }

    /**
     * Unlike getDrawable, this never falls back to the TypedArray: a missing attribute or id 0
     * gives null.
     */
    fun getCachedDrawable(i : Int): Drawable? {
        if ((secondary as TypedArray).hasValue(i)) {
            val resourceId: Int = (secondary as TypedArray).getResourceId(i, 0)
            if (resourceId != 0) {
                val manager: LanguageViewModel = LanguageViewModel.get()
                val context: Context = primary as Context
                // The lookup holds the lock of the shared LanguageViewModel manager, so it runs
                // one at a time with any other code locking that manager.
                synchronized(manager) { return manager.resourceManager.getDrawable(context, resourceId, true) }
            }
        }
        return null
    }

    /**
     * After this the TypedArray must not be read again, so no attribute getter may be called on
     * this instance.
     */
    fun recycle2() {
        (secondary as TypedArray).recycle()
    }

    /**
     * Returns null when the attribute has no font resource or the context is restricted; otherwise
     * FontLoader loads the font.
     */
    fun getFont(i : Int, style: Int, callback: FontCallback?): Typeface? {
        val fontId = (secondary as TypedArray).getResourceId(i, 0)
        if (fontId == 0) {
            return null
        }
        // The TypedValue is created once and reused as scratch space by every later font load on
        // this instance.
        if (extra == null) {
            extra = TypedValue()
        }
        val context = primary as Context
        return if (!context.isRestricted) {
            FontLoader.loadFont(context, fontId, extra as TypedValue, style, callback, true, false)
        } else {
            null
        }
    }

    /**
     * Rejecting null here lets build rely on primary being a String whenever it is non-null.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        this.primary = backendName
    }

    /**
     * Collects every missing required field before throwing, so one exception names them all. For
     * example, with neither field set the message is "Missing required properties: backendName
     * priority". secondary may be null and is passed on as a nullable ByteArray.
     */
    fun build(): BackendContext {
        var str: String = ""
        if (primary == null) {
            str += " backendName"
        }
        if (extra == null) {
            str += " priority"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        } else {
            return BackendContext(primary as String, secondary as ByteArray?, extra as EventPriority)
        }
    }

    fun getViewModel(key: String, modelClass: KotlinClass): androidx.lifecycle.ViewModel {

        val viewModelStore = primary as androidx.lifecycle.ViewModelStore

        // A missing entry gives null. Class.isInstance(null) is false, so on that path a new model
        // is created.
        var viewModel: androidx.lifecycle.ViewModel? = viewModelStore.a[key] as androidx.lifecycle.ViewModel?
        // Instance check of the class reference; function classes are checked by arity
        val classReference = modelClass as kotlin.jvm.internal.ClassReference
        var jClass: Class<*> = classReference.a
        val arity = (kotlin.jvm.internal.ClassReference.c as Map<Class<*>, Int>)[jClass]
        var isInstance = when (arity) {
            null -> {
                // Class.isInstance is always false for a primitive Class, so the boxed object type
                // is checked instead.
                if (jClass.isPrimitive) {
                    jClass = ClassMapping.toJavaObjectType(kotlin.jvm.internal.H_2.a(jClass))
                }
                jClass.isInstance(viewModel)
            }

            else -> {
                kotlin.jvm.internal.L_2.d(arity, viewModel)
            }
        }

        if (isInstance) {
            // A cached model of the right class is passed to onRequery before it is returned, but
            // only when the factory implements that interface.
            if (secondary is androidx.lifecycle.ViewModelProvider.OnRequeryFactory) {
                val recreatable = secondary as androidx.lifecycle.ViewModelProvider.OnRequeryFactory
                recreatable.onRequery(viewModel!!)
            }
            return viewModel!!
        }

        val factory = secondary as androidx.lifecycle.ViewModelProvider.Factory
        // The creation extras handed to the factory carry the requested key under
        // ExtraKeys.viewModelKey.
        val mutableCreationExtras = MutableExtras(extra as Extras)
        mutableCreationExtras.put(ExtraKeys.viewModelKey, key)
        // Tries c with the Kotlin class first, then b with the Java class and extras, then a with
        // the Java class alone. It moves to the next call only on AbstractMethodError; any other
        // exception propagates.
        viewModel = try {
            factory.c(modelClass, mutableCreationExtras)
        } catch (e: AbstractMethodError) {
            // Older factories may not implement every create overload
            try {
                factory.b(
                    ClassMapping.toJavaClass(modelClass),
                    mutableCreationExtras
                )
            } catch (e2: AbstractMethodError) {
                factory.a(ClassMapping.toJavaClass(modelClass))
            }
        }
        // Store the new view model and clear the one it replaces
        val oldViewModel = viewModelStore.a[key].also {
            viewModelStore.a[key] = viewModel
        } as androidx.lifecycle.ViewModel?
        oldViewModel?.b()
        return viewModel!!
    }

    /**
     * Rebuilds the primary list from scratch on each call. A child is kept if either behavior
     * equals 3: [1,3] is kept and [1,1] is skipped. The graph's dirty flag is then set.
     */
    fun collectMatchConstraints(container: WidgetContainer) {
        (primary as ArrayList<Any>).clear()
        val n1 = container.children.size
        for (i2 in 0 until n1) {
            val widget2 = container.children[i2] as Widget
            if (widget2.dimensionBehaviors[0] != 3) {
                if (widget2.dimensionBehaviors[1] != 3) continue
            }
            (primary as ArrayList<Any>).add(widget2)
        }
        container.dependencyGraph.dirty = true
    }

    /**
     * Minimums are zeroed while the width and height specs are applied, then restored, with
     * negative old values clamped to 0 (an old minWidth of -5 comes back as 0). The container
     * actually laid out is the one stored in extra by the constructor, not necessarily this
     * argument.
     */
    fun measureChild(container: WidgetContainer, pass: Int, widthSpec: Int, heightSpec: Int) {
        val oldH0 = container.minWidth
        val oldH1 = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(widthSpec)
        container.setHeight(heightSpec)
        if (oldH0 < 0) container.minWidth = 0
        else container.minWidth = oldH0
        if (oldH1 < 0) container.minHeight = 0
        else container.minHeight = oldH1
        val d = extra as WidgetContainer
        d.pass = pass
        d.layout()
    }

    /**
     * Only kind is set; the slots stay null until setters such as setBackendName fill them.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Loads the widget's behaviors and size into the shared Measure, asks the measurer, copies the
     * measured size and baseline back to the widget, and returns whether the measurer requested a
     * solver pass.
     */
    fun measure(pass: Int, measurer: Measurer, widget: Widget): Boolean {
        val params = secondary as Measure
        params.horizontalBehavior = widget.dimensionBehaviors[0]
        params.verticalBehavior = widget.dimensionBehaviors[1]
        params.horizontalDimension = widget.getWidth()
        params.verticalDimension = widget.getHeight()
        params.measuredNeedsSolverPass = false
        params.measureStrategy = pass
        val horizontalMatchParent: Boolean =
            params.horizontalBehavior == 3
        val verticalMatchParent: Boolean =
            params.verticalBehavior == 3
        // A behavior of 3 with a positive dimensionRatio and a match default of 4 is sent to the
        // measurer as 1. For example, behaviors [3,2], ratio 1.5 and defaults [4,0] send
        // horizontal 1 and vertical 2. The widget's own behaviors are left unchanged.
        val horizontalUseRatio = horizontalMatchParent && widget.dimensionRatio > 0.0f
        val verticalUseRatio = verticalMatchParent && widget.dimensionRatio > 0.0f
        if (horizontalUseRatio && widget.matchConstraintDefaults[0] == 4) {
            params.horizontalBehavior = 1
        }
        if (verticalUseRatio && widget.matchConstraintDefaults[1] == 4) {
            params.verticalBehavior = 1
        }
        measurer.measure(widget, params)
        widget.setWidth(params.measuredWidth)
        widget.setHeight(params.measuredHeight)
        widget.hasBaseline = params.measuredHasBaseline
        widget.setBaselineDistance(params.measuredBaseline)
        // The Measure is shared across calls, so each call leaves its strategy at 0.
        params.measureStrategy = 0
        return params.measuredNeedsSolverPass
    }

    /**
     * Fields are appended only when non-null. For example, an Intent with only action VIEW gives
     * "NavDeepLinkRequest{ action=VIEW }"; any other kind uses Any.toString.
     */
    override fun toString(): String {
        return when (kind) {
            4 -> {
                val sb = StringBuilder("NavDeepLinkRequest{")
                if (primary != null) {
                    sb.append(" uri=")
                    sb.append((primary as Uri?).toString())
                }
                if (secondary != null) {
                    sb.append(" action=")
                    sb.append(secondary as String)
                }
                if (extra != null) {
                    sb.append(" mimetype=")
                    sb.append(extra as String)
                }
                sb.append(" }")
                sb.toString()
            }
            else -> {
                super.toString()
            }
        }
    }

    /**
     * Builds two lists parallel to items: index i holds the path keyframe animation and the
     * opacity animation of items[i]. extra keeps the original mask list.
     */
    constructor(items: List<Mask>) {
        this.kind = 1
        this.extra = items
        this.primary = ArrayList<Any?>(items.size)
        this.secondary = ArrayList<Any?>(items.size)
        for (i in 0 until items.size) {
            (primary as ArrayList<Any?>).add(ShapeKeyframeAnimation((items[i].maskPath.keyframes as List<Any?>)))
            (secondary as ArrayList<Any?>).add(items[i].opacity.createAnimation())
        }
    }

    /**
     * primary starts as the empty list that collectMatchConstraints fills, secondary is the
     * Measure reused by measure, and extra is the container that measureChild lays out.
     */
    constructor(container: WidgetContainer) {
        val this1 = this
        this1.kind = 8
        primary = ArrayList<Any>()
        secondary = Measure()
        extra = container
    }

    @Throws(Throwable::class)
    fun finalize() {
        // A kind of 7 comes only from the constructors that take kind as an argument.
        if (kind == 7) releaseEgl()
    }

    /**
     * Resetting the slots to the "no" constants makes a second call, for example from finalize
     * after an explicit release, skip every EGL call.
     */
    fun releaseEgl() {
        // Handle the display
        if (primary as EglDisplayHolder !== EglConstants.noDisplay) {
            // Unbind the surface and context from the display
            eglMakeCurrent(
                (primary as EglDisplayHolder?)!!.handle, EglConstants.noSurface.handle, EglConstants.noSurface.handle,
                EglConstants.noContext.handle
            )
            // Destroy the context, release the thread and terminate the display
            eglDestroyContext((primary as EglDisplayHolder?)!!.handle, (secondary as EglContextHolder?)!!.handle)
            eglReleaseThread()
            eglTerminate((primary as EglDisplayHolder?)!!.handle)
        }
        //  Set the state and references to null/ initial value
        primary = EglConstants.noDisplay
        secondary = EglConstants.noContext
        extra = null
    }

    /**
     * Captures the intent's data Uri, action and MIME type for toString; any of them may be null.
     */
    constructor(intent: Intent) {
        this.kind = 4
        this.primary = intent.data
        this.secondary = intent.action
        this.extra = intent.type
    }

    /**
     * Supplies the store, factory and default creation extras that getViewModel reads.
     */
    constructor(
        store: androidx.lifecycle.ViewModelStore,
        factory: androidx.lifecycle.ViewModelProvider.Factory,
        extras: Extras
    ) {
        kind = 2
        primary = store
        secondary = factory
        extra = extras
    }

    /**
     * Fills all four slots as given; unlike the other constructors, extra is limited to String?
     * here.
     */
    constructor(primary: Any?, secondary: Any?, extra: String?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
    }
}
