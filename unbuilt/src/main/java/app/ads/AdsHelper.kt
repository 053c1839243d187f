/*
 * Loads banner and splash ads from up to three ad spaces at once and shows one that succeeds, then
 * offers a set of unrelated static helpers. For banners, showBannerAds styles an inflated template
 * from the space's config, creates three shared LoadState refs plus a shared handled flag, posts a
 * timeout on the main looper and starts three loads, giving every callback and the timeout the
 * same refs. showFirstLoadedAd and showAdWhenReady take such refs, pick one space by priority and
 * pass it to showSpaceAds. initSplashAds follows the same pattern with a fixed 15 second timeout
 * and navOrBack as the continuation. The other helpers cover resource and attribute lookup,
 * process and permission checks, auth tokens built from bundles, header and stream parsing, view
 * path matching and database builder creation.
 */
package app.ads

import adgate.AdGate
import adconfig.AdConfig
import adconfig.LoadState
import ads.loader.AdsLoader
import app.ads.fragment.PreloadOnShowListener
import adcallback.SpaceOpenRunnable
import adcallback.LoadTimeoutRunnable
import adcallback.SplashTimeoutRunnable
import adcallback.SplashOpenRunnable
import appflags.AppFlags
import B2.f_2
import C2.e_2
import C2.g_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.J_2
import com.facebook.internal.E_2
import com.facebook.q_2
import i8.v_2
import i8.x_2
import w8.u_2
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.Date
import java.util.Objects
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject
import pion.tech.translate.R
import pion.tech.translate.framework.presentation.splash.SplashFragment
import androidx.room.y_2

/**
 * Subclasses must implement the four abstract callbacks, while onVisibilityChanged defaults to a
 * no-op; all shared logic lives in the companion, which needs no instance.
 */
abstract class AdsHelper {
    abstract fun setLoadingState(isLoading: Boolean)

    abstract fun onAdsReady()

    open fun onVisibilityChanged(isVisible: Boolean) {}

    abstract fun onAdsStart()

    abstract fun onAdsDestroy()

    companion object {

        // The first destination is chosen only when ads are enabled, isProUser is false, the app
        // is not purchased and ads are not blocked; every other combination falls through to the
        // navigation at the end.
        fun showSplashBanner(fragment: SplashFragment) {
            if (!AppFlags.isAdsDisabled) {
                // The stored premium flag is read, but the user is always treated as premium.
                com.facebook.appevents.g_2.b.getBoolean("isPremium", false)
                val isProUser = true
                if (!isProUser && !AppFlags.isPurchased) {
                    if (!AdConfig.isAdsBlocked) {
                        fragment.safeNavigate(R.id.namePolicy, 2131296363)
                        return
                    }
                }
            }
            fragment.safeNavigate(R.id.namePolicy, 2131296359)
        }

        fun showBannerAds(
            fragment: Fragment,
            spaceNameConfig: String,
            spaceName1: String,
            spaceName2: String,
            spaceName3: String,
            layoutToAttachAds: ViewGroup,
            groupToHide: ViewGroup?,
            onComplete: (() -> Unit)? = null,
        ) {

            // The timeout is read once, before any load starts, and the same value delays the
            // timeout runnable below.
            val timeOut = AdConfig.loadTimeout

            // Inflated with no parent, so the template is not attached here; it is styled below
            // and later handed to showSpaceAds as the view to fill.
            val viewAdsInflateFromXml = LayoutInflater.from(fragment.context).inflate(R.layout.layout_banner_ads_xml, null)

            // A refusal hides both the ad container and the optional group, and returns before any
            // load or timeout is scheduled.
            if (!AdGate.canShowAds(fragment.context, spaceNameConfig)) {
                layoutToAttachAds.visibility = View.GONE
                groupToHide?.visibility = View.GONE
                return
            }

            // Styling only runs when a config exists for this key; loading still starts without
            // one, but showSpaceAds will then return without showing.
            val configAds = AdConfig.configAdsMap[spaceNameConfig]

            configAds?.let {
                // Each styling step sits in its own runCatching, so a bad color string makes
                // Color.parseColor throw and skips only that step, not the rest of the styling.
                runCatching {
                    val viewAdsInflateFromXmlRoot: ConstraintLayout = viewAdsInflateFromXml.findViewById(R.id.rootLayout)
                    viewAdsInflateFromXmlRoot.setBackgroundColor(Color.parseColor(it.getBackGroundColor()))
                }

                runCatching {
                    val viewAdsInflateFromXmlHeadline = viewAdsInflateFromXml.findViewById<TextView>(R.id.tvHeadline)
                    val viewAdsInflateFromXmlBody = viewAdsInflateFromXml.findViewById<TextView>(R.id.tvBody)
                    viewAdsInflateFromXmlHeadline.setTextColor(Color.parseColor(it.getTextContentColor()))
                    viewAdsInflateFromXmlBody.setTextColor(Color.parseColor(it.getTextContentColor()))
                }

                runCatching {
                    val listColor = mutableListOf<Int>()
                    // Colors are parsed one by one, so an invalid entry is dropped while valid
                    // ones are kept, e.g. ["#FF0000", "bad"] leaves just red.
                    it.getCtaGradientListColor()?.forEach { itColor ->
                        runCatching {
                            listColor.add(Color.parseColor(itColor))
                        }
                    }

                    // The gradient is padded to two entries: an empty list gets the default color
                    // twice, and a single color is repeated, so ["#FF0000"] becomes [red, red], a
                    // flat fill.
                    if (listColor.isEmpty()) {
                        fragment.context?.let { context ->
                            listColor.add(context.getColor(R.color.default_color))
                            listColor.add(context.getColor(R.color.default_color))
                        } ?: run {
                            // Used only when the fragment has no context, so resource colors
                            // cannot be resolved.
                            listColor.add(Color.parseColor("#3ADB41"))
                            listColor.add(Color.parseColor("#3ADB41"))
                        }
                    } else if (listColor.size == 1) {
                        listColor.add(listColor.first())
                    }

                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT, listColor.toIntArray()
                    ).apply {
                        shape = GradientDrawable.RECTANGLE
                        // The configured radius is in dp and is converted with the system display
                        // metrics, e.g. 8 dp at density 2.0 gives 16 px.
                        cornerRadius = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            it.getCtaConnerRadius(),
                            Resources.getSystem().displayMetrics
                        )
                    }


                    val btnInstall: TextView = viewAdsInflateFromXml.findViewById(R.id.btnInstall)

                    // The tint is cleared first so the gradient drawable is drawn with its own
                    // colors instead of being tinted over.
                    btnInstall.backgroundTintList = null
                    btnInstall.background = gradientDrawable
                    btnInstall.setTextColor(Color.parseColor(it.getTextCTAColor()))

                    // Layout params are replaced only when a ratio is configured; a failed cast is
                    // absorbed by the enclosing runCatching, and reassigning the params makes the
                    // view apply the change.
                    if (it.getCtaRatio() != null) {
                        val layoutParams = btnInstall.layoutParams as B.e_2?
                        if (layoutParams != null) {
                            layoutParams.G = it.getCtaRatio()
                        }
                        btnInstall.layoutParams = layoutParams
                    }
                }
            }

            // All state is held in Ref wrappers so the timeout runnable and the three success
            // callbacks share one mutable copy: the handled flag starts false and each space's
            // state starts as LOADING.
            val isHandled = Ref.BooleanRef()
            val isAllLoadFail1 = Ref.ObjectRef<LoadState>()
            isAllLoadFail1.element = LoadState.LOADING
            val isAllLoadFail2 = Ref.ObjectRef<LoadState>()
            isAllLoadFail2.element = LoadState.LOADING
            val isAllLoadFail3 = Ref.ObjectRef<LoadState>()
            isAllLoadFail3.element = LoadState.LOADING
            // The arguments follow the same order as showFirstLoadedAd's parameters, with
            // shouldPreload true and layoutId 0, so the timeout sees all three spaces and their
            // states.
            val runnable = LoadTimeoutRunnable(
                isAllLoadFail1, isHandled, fragment, spaceNameConfig, spaceName1, true, 0,
                layoutToAttachAds, groupToHide, viewAdsInflateFromXml, onComplete,
                isAllLoadFail2, spaceName2, isAllLoadFail3, spaceName3
            )
            // A main-looper handler runs the timeout on the UI thread; the same handler and
            // runnable go to the success callbacks so they can cancel the pending timeout.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(runnable, timeOut)

            // All three loads are started together, not one after another, so whichever finishes
            // first can be shown; space 1's callback uses the constructor without another space's
            // state in second position.
            AdGate.loadAds(
                fragment = fragment,
                spaceNameConfig = spaceNameConfig,
                spaceName = spaceName1,
                retryAttempt = 0,
                onAdsLoadSuccess = SpaceOpenRunnable(
                    isAllLoadFail1, isHandled, handler, runnable, fragment,
                    spaceNameConfig, spaceName1, true, 0,
                    layoutToAttachAds, groupToHide, viewAdsInflateFromXml, onComplete,
                    isAllLoadFail2, spaceName2, isAllLoadFail3, spaceName3
                )
            )

            // Space 2's callback gets its own state first, then the handled flag and space 1's
            // state, so it can compare itself with the higher-priority space.
            AdGate.loadAds(
                fragment = fragment,
                spaceNameConfig = spaceNameConfig,
                spaceName = spaceName2,
                retryAttempt = 0,
                onAdsLoadSuccess = SpaceOpenRunnable(
                    isAllLoadFail2, isHandled, isAllLoadFail1, handler, runnable, fragment, spaceNameConfig, spaceName1, true, 0,
                    layoutToAttachAds, groupToHide, viewAdsInflateFromXml, onComplete, spaceName2, isAllLoadFail3, spaceName3
                )
            )

            // Space 3's callback receives space 1's and space 2's states, so it can check both
            // higher-priority spaces before showing itself.
            AdGate.loadAds(
                fragment = fragment,
                spaceNameConfig = spaceNameConfig,
                spaceName = spaceName3,
                retryAttempt = 0,
                onAdsLoadSuccess = SpaceOpenRunnable(
                    isAllLoadFail3, isHandled, isAllLoadFail1, handler, runnable, fragment, spaceNameConfig, spaceName1, true, 0,
                    layoutToAttachAds, groupToHide, viewAdsInflateFromXml, onComplete, isAllLoadFail2, spaceName2, spaceName3
                )
            )
        }

        // Shows the first space whose ad has loaded, at most once.
        fun showFirstLoadedAd(
            state1: Ref.ObjectRef<LoadState>,
            isHandled: Ref.BooleanRef,
            fragment: Fragment,
            spaceNameConfig: String,
            spaceName: String,
            shouldPreload: Boolean,
            layoutId: Int,
            layoutToAttachAds: ViewGroup,
            groupToHide: ViewGroup?,
            layoutToInflate: View,
            onComplete: (() -> Unit)?,
            state2: Ref.ObjectRef<LoadState>,
            spaceName2: String,
            state3: Ref.ObjectRef<LoadState>,
            spaceName3: String,
        ) {
            // Priority is fixed as state1, then state2, then state3: with states LOAD_FAILED,
            // SUCCESS, SUCCESS, spaceName2 is shown. The flag is set before showing, so any later
            // call does nothing; if none is SUCCESS nothing happens and the flag stays false. The
            // states are not changed and no timeout is removed here.
            if (!isHandled.element) {
                if (state1.element == LoadState.SUCCESS) {
                    isHandled.element = true
                    showSpaceAds(
                        fragment, spaceNameConfig, spaceName, shouldPreload, layoutId,
                        layoutToAttachAds, groupToHide, layoutToInflate, onComplete
                    )
                } else if (state2.element == LoadState.SUCCESS) {
                    isHandled.element = true
                    showSpaceAds(
                        fragment, spaceNameConfig, spaceName2, shouldPreload, layoutId,
                        layoutToAttachAds, groupToHide, layoutToInflate, onComplete
                    )
                } else if (state3.element == LoadState.SUCCESS) {
                    isHandled.element = true
                    showSpaceAds(
                        fragment, spaceNameConfig, spaceName3, shouldPreload, layoutId,
                        layoutToAttachAds, groupToHide, layoutToInflate, onComplete
                    )
                }
            }
        }

        // Shows the ad for the highest-priority space that is ready once all better ones have failed.
        fun showAdWhenReady(
            isSuccess: Ref.BooleanRef,
            requestState: Ref.ObjectRef<LoadState>,
            mainHandler: Handler,
            loadTimeout: Runnable,
            fragment: Fragment,
            spaceNameConfig: String,
            spaceName: String,
            shouldPreload: Boolean,
            layoutId: Int,
            layoutToAttachAds: ViewGroup,
            groupToHide: ViewGroup?,
            layoutToInflate: View,
            onComplete: (() -> Unit)?,
            otherRequestState1: Ref.ObjectRef<LoadState>,
            otherSpaceName1: String,
            otherRequestState2: Ref.ObjectRef<LoadState>,
            otherSpaceName2: String,
        ) {
            // Repeat shows are stopped by moving the opened space's state to HAS_BEEN_OPENED, so
            // it no longer matches SUCCESS on a later call; isSuccess is only read here.
            if (!isSuccess.element) {
                val state = requestState.element
                // This request's own success wins whatever the other states are; the timeout is
                // removed first so it cannot act after the show.
                if (state == LoadState.SUCCESS) {
                    mainHandler.removeCallbacks(loadTimeout)
                    requestState.element = LoadState.HAS_BEEN_OPENED
                    showSpaceAds(
                        fragment, spaceNameConfig, spaceName, shouldPreload, layoutId,
                        layoutToAttachAds, groupToHide, layoutToInflate, onComplete
                    )
                } else if (state == LoadState.LOAD_FAILED && otherRequestState1.element == LoadState.SUCCESS) {
                    mainHandler.removeCallbacks(loadTimeout)
                    otherRequestState1.element = LoadState.HAS_BEEN_OPENED
                    showSpaceAds(
                        fragment, spaceNameConfig, otherSpaceName1, shouldPreload, layoutId,
                        layoutToAttachAds, groupToHide, layoutToInflate, onComplete
                    )
                } else if (state == LoadState.LOAD_FAILED && otherRequestState1.element == LoadState.LOAD_FAILED &&
                    otherRequestState2.element == LoadState.SUCCESS
                ) {
                    mainHandler.removeCallbacks(loadTimeout)
                    otherRequestState2.element = LoadState.HAS_BEEN_OPENED
                    showSpaceAds(
                        fragment, spaceNameConfig, otherSpaceName2, shouldPreload, layoutId,
                        layoutToAttachAds, groupToHide, layoutToInflate, onComplete
                    )
                } else if (state == LoadState.LOAD_FAILED && otherRequestState1.element == LoadState.LOAD_FAILED &&
                    otherRequestState2.element == LoadState.LOAD_FAILED
                ) {
                    // When all three have failed, only the timeout is removed; nothing is shown,
                    // the containers are not hidden and onComplete is not called here.
                    mainHandler.removeCallbacks(loadTimeout)
                }
            }
        }

        fun showSpaceAds(
            fragment: Fragment,
            spaceNameConfig: String,
            spaceName: String,
            shouldPreload: Boolean,
            layoutId: Int,
            layoutToAttachAds: ViewGroup,
            groupToHide: ViewGroup?,
            viewAdsInflateFromXml: View,
            onComplete: (() -> Unit)?,
        ) {

            // The gate is checked again at show time, so a refusal now hides the containers even
            // though the load succeeded.
            if (!AdGate.canShowAds(fragment.context, spaceNameConfig)) {
                layoutToAttachAds.visibility = View.GONE
                groupToHide?.visibility = View.GONE
                return
            }

            // With no config for the key, the method returns quietly and leaves the containers as
            // they are.
            if (AdConfig.configAdsMap[spaceNameConfig] == null) return

            // The listener gets the same request values as the show call, and layoutId is passed
            // both to the listener and as adLayoutIdXml.
            AdsLoader.instance2.showAdInView(
                spaceNameTag = spaceName,
                shouldPreload = shouldPreload,
                preloadOnShowListener = PreloadOnShowListener().apply {
                    this.spaceNameConfig = spaceNameConfig
                    this.fragment = fragment
                    this.spaceName = spaceName
                    this.shouldPreload = shouldPreload
                    this.layoutId = layoutId
                    this.onComplete = onComplete
                },
                layoutToAttachAds = layoutToAttachAds,
                viewAdsInflateFromXml = viewAdsInflateFromXml,
                adLayoutIdXml = layoutId
            )
        }

        fun initSplashAds(fragment: SplashFragment) {
            // Each block turns a user setting on and persists it, guarded by the crash shield.
            if (!U2.a_2.b(J_2::class.java)) {
                try {
                    val setting = J_2.d
                    setting.c = true
                    setting.d = System.currentTimeMillis()
                    if (J_2.b.get()) {
                        J_2.a.m(setting)
                    } else {
                        J_2.a.e()
                    }
                } catch (e: Throwable) {
                    U2.a_2.a(J_2::class.java, e)
                }
            }
            q_2.s = true
            q_2.s = true
            if (!U2.a_2.b(J_2::class.java)) {
                try {
                    val setting = J_2.e
                    setting.c = true
                    setting.d = System.currentTimeMillis()
                    if (J_2.b.get()) {
                        J_2.a.m(setting)
                    } else {
                        J_2.a.e()
                    }
                } catch (e: Throwable) {
                    U2.a_2.a(J_2::class.java, e)
                }
            }
            // Unlike the guarded blocks around it, this call is outside any try/catch, so anything
            // it throws, including a failed Application cast, leaves initSplashAds.
            K2.d_2.c(
                q_2.a() as Application,
                q_2.b()
            )
            if (!U2.a_2.b(J_2::class.java)) {
                try {
                    val setting = J_2.f
                    setting.c = true
                    setting.d = System.currentTimeMillis()
                    if (J_2.b.get()) {
                        J_2.a.m(setting)
                    } else {
                        J_2.a.e()
                    }
                } catch (e: Throwable) {
                    U2.a_2.a(J_2::class.java, e)
                }
            }

            Log.d("CHECKSPLASH", "showAds: ")
            // Preloads native ads for the language screens: three spaces under each of language1.1
            // and language1.2, and one under each of language2.1 and language2.2, for eight loads
            // with no success callback.
            if (!AppFlags.isAdsDisabled) {
                AdGate.loadAds(
                    fragment,
                    "language1.1",
                    "language1_native",
                )
                AdGate.loadAds(
                    fragment,
                    "language1.1",
                    "language2_native",
                )
                AdGate.loadAds(
                    fragment,
                    "language1.1",
                    "language3_native",
                )

                AdGate.loadAds(
                    fragment,
                    "language1.2",
                    "language4_native",
                )

                AdGate.loadAds(
                    fragment,
                    "language1.2",
                    "language5_native",
                )

                AdGate.loadAds(
                    fragment,
                    "language1.2",
                    "language6_native",
                )

                AdGate.loadAds(
                    fragment,
                    "language2.1",
                    "language2.1_native",
                )

                AdGate.loadAds(
                    fragment,
                    "language2.2",
                    "language2.2_native",
                )
            }
            // This single continuation is used on gate refusal and is also passed to the timeout
            // and every splash callback.
            val onComplete: () -> Unit = { fragment.navOrBack() }

            // A refusal navigates on at once without scheduling any timer or splash load.
            if (!AdGate.canShowAds(fragment.context, "Splash")) {
                onComplete.invoke()
                return
            }

            // Same shared-state pattern as the banner flow: one handled flag and one LoadState per
            // splash space, all starting as LOADING.
            val isHandled = Ref.BooleanRef()
            val isAllLoadFail1 = Ref.ObjectRef<LoadState>()
            isAllLoadFail1.element = LoadState.LOADING
            val isAllLoadFail2 = Ref.ObjectRef<LoadState>()
            isAllLoadFail2.element = LoadState.LOADING
            val isAllLoadFail3 = Ref.ObjectRef<LoadState>()
            isAllLoadFail3.element = LoadState.LOADING
            val runnable = SplashTimeoutRunnable(
                isHandled, isAllLoadFail1, fragment, onComplete, isAllLoadFail2, isAllLoadFail3
            )

            val handler = Handler(Looper.getMainLooper())
            // The splash wait is a fixed 15000 ms (15 s), unlike the banner flow, which reads
            // AdConfig.loadTimeout.
            handler.postDelayed(runnable, 15000)

            AdGate.loadAds(
                fragment = fragment,
                spaceNameConfig = "Splash",
                spaceName = "splash_interstitial1",
                onAdsLoadSuccess = SplashOpenRunnable(
                    isAllLoadFail1, isHandled, handler, runnable, fragment, onComplete, isAllLoadFail2, isAllLoadFail3
                )
            )

            // The second and third callbacks get their own state first, then space 1's state, so
            // they can defer to higher-priority spaces.
            AdGate.loadAds(
                fragment = fragment,
                spaceNameConfig = "Splash",
                spaceName = "splash_interstitial2",
                onAdsLoadSuccess = SplashOpenRunnable(
                    isAllLoadFail2, isHandled, isAllLoadFail1, handler, runnable, fragment, onComplete, isAllLoadFail3, 1
                )
            )

            AdGate.loadAds(
                fragment = fragment,
                spaceNameConfig = "Splash",
                spaceName = "splash_openads3",
                onAdsLoadSuccess = SplashOpenRunnable(
                    isAllLoadFail3, isHandled, isAllLoadFail1, handler, runnable, fragment, onComplete, isAllLoadFail2, 2
                )
            )

        }

        // With the limit 0xFFFFFF (16777215), an id of 5 returns "5", while a packaged id such as
        // 0x7F0A0012 goes to the lookup below.
        fun getResourceNameOrId(id: Int, context: Context): String {
            if (id <= 0xFFFFFF) {
                // Resource ID is not above 0x00FFFFFF, so it's likely a simple ID, not a full Android resource ID
                // Return just the numeric value
                return id.toString()
            }

            // getResourceName yields the "package:type/entry" form; an id that no longer resolves
            // falls back to its number as text.
            return try {
                // Attempt to get the resource name using the Context
                context.resources.getResourceName(id)
            } catch (e: Resources.NotFoundException) {
                // Resource ID not found
                id.toString()
            }
        }


        // A non-zero resource id is first resolved through the helper, and a non-null result is
        // used; otherwise, or when the attribute holds no resource, TypedArray.getDrawable
        // decides, which returns null for an undefined attribute.
        fun getDrawableFromAttrs(ctx: Context, attrs: TypedArray, attr: Int): Drawable? {
            if (attrs.hasValue(attr)) {
                val id = attrs.getResourceId(attr, 0)
                if (id != 0) {
                    val d = com.bumptech.glide.c_2.w(ctx, id)
                    if (d != null) {
                        return d
                    }
                }
            }
            return attrs.getDrawable(attr)
        }


        // Resolving by resource id comes first so state lists referenced by id are loaded; a zero
        // id or a null result falls back to the attribute's own value.
        fun getColorStateList(ctx: Context?, attrs: TypedArray, attr: Int): ColorStateList? {
            if (attrs.hasValue(attr)) {
                val id = attrs.getResourceId(attr, 0)
                if (id != 0) {
                    // If the resource is an inline color and not a state list, it will
                    // continue with the default handling.
                    val csl = G.h_2.getColorStateList(ctx, id)
                    if (csl != null) {
                        return csl
                    }
                }
            }

            // Otherwise we'll try and get a CSL from attr value
            return attrs.getColorStateList(attr)
        }

        // Same order as getColorStateList, but the TypedArray is taken from the wrapper's c field
        // and the fallback goes through the wrapper's b method.
        fun getColorStateListFromAttrs(
            ctx: Context?,
            styledAttributes: n.Q0_2,
            attr: Int
        ): ColorStateList? {
            val attrs = styledAttributes.c as TypedArray
            if (attrs.hasValue(attr)) {
                val id = attrs.getResourceId(attr, 0)
                if (id != 0) {
                    // If the resource is an inline color and not a state list, it will
                    // continue with the default handling.
                    val csl = G.h_2.getColorStateList(ctx, id)
                    if (csl != null) {
                        return csl
                    }
                }
            }

            // Otherwise we'll try and get a CSL from attr value
            return styledAttributes.b(attr)
        }

        // Walks the baseContext chain of wrappers, e.g. an Activity, then its base, and so on,
        // until an Application is found; if the chain ends at a context that is not a wrapper, the
        // method throws instead of returning null.
        fun findApplication(context: Context): Application {
            if (context is Application) {
                return context
            }
            var ctx = context
            while (ctx is ContextWrapper) {
                ctx = ctx.baseContext
                if (ctx is Application) {
                    return ctx
                }
            }
            throw IllegalStateException("Could not find an Application in the given context: $context")
        }

        // A null process list becomes empty, so the result is an empty list rather than null; each
        // entry keeps name, pid and importance, and its flag is true only where the name equals
        // the app's main process name.
        fun getSameUidProcesses(context: Context): ArrayList<g5.t_2> {
            val myUid = context.applicationInfo.uid
            val myProcessName = context.applicationInfo.processName

            @Suppress("DEPRECATION")
            val procList = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses.orEmpty()

            return procList
                .filterNotNull()
                .filter { it.uid == myUid }
                .map {
                    g5.t_2(
                        it.processName,
                        it.pid,
                        it.importance,
                        it.processName == myProcessName
                    )
                }
                .toCollection(ArrayList())
        }

        // Results are 0 for granted, -1 when checkPermission denies or no package can be found,
        // and -2 when the app-op check does not return 0. A permission with no app-op name skips
        // the app-op check and returns 0.
        fun checkAppOpPermission(context: Context, permission: String): Int {
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            val permissionResult = context.checkPermission(permission, pid, uid)
            var result = -1
            if (permissionResult != -1) {
                val opName = F.h_2.d(permission)
                if (opName != null) {
                    // When the context has no package name, the first package for the uid is used;
                    // an empty or null list returns -1.
                    if (packageName == null) {
                        val packageNames = context.packageManager.getPackagesForUid(uid)
                        if (packageNames == null || packageNames.size <= 0) {
                            return result
                        }
                        packageName = packageNames[0]
                    }
                    var op: Int
                    if (android.os.Process.myUid() == uid && Objects.equals(context.packageName, packageName)) {
                        // On API 29 and above the op is checked first for the calling uid; only if
                        // that returns 0 is it checked again for this uid, so both checks must
                        // pass.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val appOpsManager = F.i_2.c(context)
                            op = F.i_2.a(appOpsManager, opName, Binder.getCallingUid(), packageName)
                            if (op == 0) {
                                op = F.i_2.a(appOpsManager, opName, uid, F.i_2.b(context))
                            }
                        } else {
                            op = F.h_2.c(F.h_2.a(context, AppOpsManager::class.java), opName, packageName)
                        }
                    } else {
                        op = F.h_2.c(F.h_2.a(context, AppOpsManager::class.java), opName, packageName)
                    }
                    if (op != 0) {
                        return -2
                    }
                }
                result = 0
            }
            return result
        }

        // Both the access token and the user id are required; a missing or empty value of either
        // returns null. Permissions may be absent, declined and expired lists are always null, and
        // the refresh time is the current time.
        fun accessTokenFromNativeBundle(bundle: Bundle, applicationId: String): com.facebook.a_2? {
            val source = com.facebook.f_2.FACEBOOK_APPLICATION_SERVICE
            val expires = E_2.n(bundle, "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH", Date(0L))
            val permissions = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
            val token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
            val dataAccessExpirationTime =
                E_2.n(bundle, "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME", Date(0L))
            if (token == null || token.isEmpty()) {
                return null
            }
            val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
            if (userId == null || userId.isEmpty()) {
                return null
            }
            val graphDomain = bundle.getString("graph_domain")
            return com.facebook.a_2(
                token, applicationId, userId, permissions, null, null, source,
                expires, Date(), dataAccessExpirationTime, graphDomain
            )
        }

        // A missing access_token returns null; everything after it needs a token.
        fun accessTokenFromWebBundle(
            requestedPermissions: Collection<String>?,
            bundle: Bundle,
            source: com.facebook.f_2,
            applicationId: String
        ): com.facebook.a_2? {
            val expires = E_2.n(bundle, "expires_in", Date())
            val token = bundle.getString("access_token") ?: return null
            val dataAccessExpirationTime = E_2.n(bundle, "data_access_expiration_time", Date(0L))
            val grantedScopes = bundle.getString("granted_scopes")
            // Granted scopes are split on commas without trimming, so "email,public_profile" gives
            // two entries while "a, b" keeps the space in " b"; without them the requested
            // permissions are used.
            val permissions: Collection<String>? = if (grantedScopes != null && grantedScopes.length > 0) {
                arrayListOf(*grantedScopes.split(",").toTypedArray())
            } else {
                requestedPermissions
            }
            val deniedScopes = bundle.getString("denied_scopes")
            val declinedPermissions: ArrayList<String>? = if (deniedScopes != null && deniedScopes.length > 0) {
                arrayListOf(*deniedScopes.split(",").toTypedArray())
            } else {
                null
            }
            val expiredScopes = bundle.getString("expired_scopes")
            val expiredPermissions: ArrayList<String>? = if (expiredScopes != null && expiredScopes.length > 0) {
                arrayListOf(*expiredScopes.split(",").toTypedArray())
            } else {
                null
            }
            if (E_2.D(token)) {
                return null
            }
            val graphDomain = bundle.getString("graph_domain")
            val signedRequest = bundle.getString("signed_request")
            // A missing or empty signed request is an error rather than a null result, since the
            // user id can only come from it.
            if (signedRequest == null || signedRequest.isEmpty()) {
                throw com.facebook.l_2("Authorization response does not contain the signed_request")
            }
            // The user id is read from the payload part of the signed request.
            val userId = try {
                // Only a value with exactly two dot-separated parts is decoded; the second part
                // goes through Base64 with flags 0 (DEFAULT), and any other part count gives null
                // and so the exception below. A malformed Base64 part throws
                // IllegalArgumentException, which is not caught here.
                val parts = signedRequest.split(".").toTypedArray()
                if (parts.size == 2) {
                    val data = Base64.decode(parts[1], 0)
                    JSONObject(String(data, Charsets.UTF_8)).getString("user_id")
                } else {
                    null
                }
            } catch (e: UnsupportedEncodingException) {
                null
            } catch (e: JSONException) {
                null
            } ?: throw com.facebook.l_2("Failed to retrieve user_id from signed_request")
            return com.facebook.a_2(
                token, applicationId, userId, permissions, declinedPermissions, expiredPermissions,
                source, expires, Date(), dataAccessExpirationTime, graphDomain
            )
        }

        fun authenticationTokenFromBundle(
            bundle: Bundle,
            expectedNonce: String?
        ): com.facebook.g_2? {
            val jwtToken = bundle.getString("id_token")
            // Both the id token and the expected nonce must be non-empty; if either is missing,
            // null is returned without building anything.
            if (jwtToken == null || jwtToken.isEmpty() || expectedNonce == null || expectedNonce.isEmpty()) {
                return null
            }
            try {
                return com.facebook.g_2(jwtToken, expectedNonce)
            } catch (ex: Exception) {
                // Any failure while building the token is rethrown as one exception type, keeping
                // the original message and cause.
                throw com.facebook.l_2(ex.message, ex)
            }
        }

        fun isLargeFontScale(context: Context): Boolean {
            // The limit is inclusive: a font scale of 1.3 returns true, while 1.15 returns false.
            return context.resources.configuration.fontScale >= 1.3f
        }

        // The set is allocated only once a matching header appears, so no match returns
        // emptySet(). Header names are compared to Vary in any case, and values are split on
        // commas and trimmed. The case-insensitive TreeSet merges duplicates, so "Vary:
        // Accept-Encoding, accept-encoding" gives one entry, and an empty token from "a,,b" is
        // kept as "".
        fun parseVaryFields(headers: v_2): Set<String> {
            var result: MutableSet<String>? = null
            val size = headers.size()
            for (i in 0 until size) {
                if (!"Vary".equals(headers.d(i), ignoreCase = true)) {
                    continue
                }
                val value = headers.g(i)
                if (result == null) {
                    result = TreeSet(String.CASE_INSENSITIVE_ORDER)
                }
                for (varyField in value.split(',')) {
                    result.add(varyField.trim())
                }
            }

            if (result == null) {
                return emptySet()
            }

            return result
        }

        // The url's i field is hashed with MD5, and the chain's final call gives the returned
        // string.
        fun urlMd5(url: x_2): String = u5.a_2.z(url.i).b("MD5").d()

        fun readStrictInt(source: u_2): Int {
            try {
                val result = source.h()
                val lineBuffer = source.j(Long.MAX_VALUE)
                // The value must lie in 0..Int.MAX_VALUE and nothing may follow it on the line,
                // e.g. "42" gives 42, while "42x" or "-1" throw with the value and the rest
                // quoted.
                if (result < 0 || result > Int.MAX_VALUE || lineBuffer.isNotEmpty()) {
                    throw IOException("expected an int but was \"$result$lineBuffer\"")
                }
                return result.toInt()
            } catch (e: NumberFormatException) {
                throw IOException(e.message)
            }
        }

        // Matches views against a path of components, one per tree level. chainPos picks the
        // component for this level, indexInParent is the view's position among visible siblings,
        // and parentHierarchy accumulates those positions, e.g. "0" with index 2 gives "0.2". A
        // null root returns an empty list.
        fun findMatchingViews(
            root: View?, sortedChains: List<e_2>,
            chainPos: Int, indexInParent: Int, parentHierarchy: String
        ): ArrayList<f_2> {
            val viewHierarchy = "$parentHierarchy.$indexInParent"
            val views = ArrayList<f_2>()
            root ?: return views

            if (chainPos < sortedChains.size) {
                val chain = sortedChains[chainPos]

                // The ".." component moves the search to the root's visible siblings, including
                // the root itself, and matches each against the next component with its own
                // sibling index.
                if (chain.a == "..") {
                    (root.parent as? ViewGroup)?.getVisibleChildren()
                        ?.forEachIndexed { siblingIndex, vSibling ->
                            views.addAll(
                                findMatchingViews(
                                    vSibling, sortedChains, chainPos + 1, siblingIndex, viewHierarchy
                                )
                            )
                        }
                    return views
                }

                // The "." component matches the current view outright and does not descend
                // further.
                if (chain.a == ".") {
                    views.add(f_2(root, viewHierarchy))
                    return views
                }

                // An index of -1 in the component means any position; otherwise the view's
                // position among visible siblings must be equal.
                if (chain.b != -1 && indexInParent != chain.b) {
                    return views
                }

                // A view matches by exact canonical class name, or, for names containing
                // "android.", by the last dotted segment matching the simple class name.
                val isSameClass = root.javaClass.canonicalName == chain.a
                val isSameSubclass = chain.a.matches(".*android\\..*".toRegex()) &&
                    root.javaClass.simpleName == chain.a.split(".").lastOrNull()
                if (!isSameClass && !isSameSubclass) {
                    return views
                }

                // The component's h value is a bit mask of extra checks, e.g. 9 (1 + 8) requires
                // both id and content description to match. Each text check passes if the value
                // equals the raw field or the same field after E_2.e(E_2.O(...)).
                val match = chain.h

                if (match and 1 > 0 && chain.c != root.id) return views
                if (match and 2 > 0 && chain.d != g_2.i(root)
                    && chain.d != E_2.e(E_2.O(g_2.i(root)))
                ) return views
                if (match and 8 > 0 && chain.f != (root.contentDescription?.toString() ?: "")
                    && chain.f != E_2.e(E_2.O(root.contentDescription?.toString() ?: ""))
                ) return views
                if (match and 16 > 0 && chain.g != g_2.g(root)
                    && chain.g != E_2.e(E_2.O(g_2.g(root)))
                ) return views
                if (match and 4 > 0 && chain.e != (root.tag?.toString()
                        ?: "") && chain.e != E_2.e(E_2.O(root.tag?.toString() ?: ""))
                ) return views

                // Only a match on the last component is collected; earlier components just pass
                // the search down to the children.
                if (chainPos == sortedChains.size - 1) {
                    views.add(f_2(root, viewHierarchy))
                }
            } else {
                // Past the end of the path every view is collected, so after a last-component
                // match all of its visible descendants are added too.
                views.add(f_2(root, viewHierarchy))
            }

            if (root !is ViewGroup) {
                return views
            }

            // Children are numbered among visible children only, so a path index counts INVISIBLE
            // and GONE views as absent.
            root.getVisibleChildren().forEachIndexed { childIndex, view ->
                views.addAll(findMatchingViews(view, sortedChains, chainPos + 1, childIndex, viewHierarchy))
            }

            return views
        }

        fun ViewGroup.getVisibleChildren(): ArrayList<View> {
            val visibleChildren = ArrayList<View>()
            val childCount = this.childCount
            for (i in 0 until childCount) {
                val child = this.getChildAt(i)

                // Only VISIBLE children are kept, in their original order; INVISIBLE and GONE
                // children are skipped.
                if (child.visibility == View.VISIBLE) {
                    visibleChildren.add(child)
                }
            }
            return visibleChildren
        }

        fun build(context: Context, klass: Class<*>, name: String?): y_2 {
            // A null, empty or blank name such as "  " is rejected before the builder is created.
            if (name.isNullOrBlank()) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            return y_2(context, klass, name)
        }

    }
}
