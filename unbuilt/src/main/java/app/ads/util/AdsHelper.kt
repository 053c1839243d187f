/*
 * Groups top-level helpers for an ad-driven app. One part picks which preloaded ad to show before
 * running a navigation, and two entry points either show a waiting dialog and start a countdown or
 * finish at once. The rest are utilities for theme attributes, window flags, remote ad
 * configuration, component lookup and argument checks. createOptions sorts and prunes byte-string
 * options and hands them to the recursive buildTrie, which writes an int-encoded trie into a
 * ByteQueue that is then copied into an IntArray. The ad helpers share global state through
 * AdsLoader, AdConfig and the lazily created AdsTimer instance, so showNativeThenNavigate needs
 * getAdsLoader to find an initialized loader.
 */
package app.ads.util

import app.ads.fragment.ActivityCallbacks
import app.ads.fragment.AdCountDownTimer
import app.ads.fragment.AdLifecycleCallback
import app.ads.fragment.AdTimedNavigator
import app.ads.fragment.GsonParser
import ads.status.AdConfig
import ads.status.AdsTimer
import ads.status.LoadState
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.RemoteException
import android.util.Log
import android.util.TypedValue
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.Z_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import bytes.ByteQueue
import bytes.ByteStringOption
import bytes.ByteStringOptions
import app.ads.callback.AdCallback
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import compat.WindowFitsApi30
import components.ComponentHolder
import components.ComponentMarker
import ext.RemoteSettings
import ext.ViewChecks
import extras.NoCreationExtras
import gate.AdGate
import interstitial.InterstitialNavigator
import kotlin.jvm.internal.C_2
import kotlin.jvm.internal.G_2
import kotlin.math.min
import ads.loader.AdsLoader
import loaders.LoaderHolderViewModel
import pion.datlt.libads.model.ConfigResult
import tabservice.TabService
import viewmodel.ViewModelProviderCore

fun showAdWithFallback(
    isActionExecuted: C_2,
    primaryAdStatus: G_2,
    timeOutHandler: Handler,
    timeOutRunnable: Runnable,
    currentFragment: Fragment,
    configNameNativeHigh: String,
    spaceNameNativeHigh: String,
    timeDelayNative: Int?,
    navigateAction: () -> Unit,
    fallbackAdStatus: G_2,
    spaceNameNativeNormal: String,
    finalAdStatus: G_2,
    spaceNameInterNormal: String
) {
    // Nothing happens once the action flag is set; this function reads the flag but never sets it.
    if (!isActionExecuted.a) {
        when {
            // Marking the status HAS_BEEN_OPENED before showing keeps a repeated call from
            // matching SUCCESS again, and removing the timeout runnable keeps it from firing after
            // the ad has taken over navigation.
            primaryAdStatus.a == LoadState.SUCCESS -> {
                primaryAdStatus.a = LoadState.HAS_BEEN_OPENED
                timeOutHandler.removeCallbacks(timeOutRunnable)
                showNativeThenNavigate(
                    currentFragment,
                    configNameNativeHigh,
                    spaceNameNativeHigh,
                    7000L,
                    timeDelayNative = timeDelayNative,
                    navOrBack = navigateAction
                )
            }

            // The fallback native ad is tried only after the primary one has failed; it keeps the
            // high config name but uses the normal space name.
            primaryAdStatus.a == LoadState.LOAD_FAILED && fallbackAdStatus.a == LoadState.SUCCESS -> {
                fallbackAdStatus.a = LoadState.HAS_BEEN_OPENED
                timeOutHandler.removeCallbacks(timeOutRunnable)
                showNativeThenNavigate(
                    currentFragment,
                    configNameNativeHigh,
                    spaceNameNativeNormal,
                    7000L,
                    timeDelayNative = timeDelayNative,
                    navOrBack = navigateAction
                )
            }

            // Only when both native loads have failed does the chain move to an interstitial for
            // the normal interstitial space.
            primaryAdStatus.a == LoadState.LOAD_FAILED && fallbackAdStatus.a == LoadState.LOAD_FAILED && finalAdStatus.a == LoadState.SUCCESS -> {
                finalAdStatus.a = LoadState.HAS_BEEN_OPENED
                timeOutHandler.removeCallbacks(timeOutRunnable)
                InterstitialNavigator.showInterstitial(
                    currentFragment, configNameNativeHigh, spaceNameInterNormal,
                    timeDelayNative, navigateAction
                )
            }

            // When all three loads have failed, navigation runs at once with no ad. Any other mix
            // of states, such as a load still in progress, matches no branch and leaves the
            // timeout runnable posted.
            primaryAdStatus.a == LoadState.LOAD_FAILED && fallbackAdStatus.a == LoadState.LOAD_FAILED && finalAdStatus.a == LoadState.LOAD_FAILED -> {
                timeOutHandler.removeCallbacks(timeOutRunnable)
                navigateAction.invoke()
            }
        }
    }
}

/**
 * Writes the trie node for `options[fromIndex until toIndex]`, matching from byte `depth`,
 * into `buffer`. `fromBuffer` is the position of `buffer` in the whole trie, counted in ints.
 */
fun buildTrie(
    fromBuffer: Long,
    buffer: ByteQueue,
    depth: Int,
    options: List<ByteStringOption>,
    fromIndex: Int,
    toIndex: Int,
    indexes: List<Int>
) {
    // An empty range is rejected, and every option must be at least depth bytes long; only an
    // option of exactly depth bytes may end at this node.
    require(fromIndex < toIndex)

    for (i in fromIndex until toIndex) {
        val length = options.get(i).size()
        require(length >= depth)
    }

    // The range is sorted, so an option that ends at this depth comes first; scoreIndex then skips
    // past it for the rest of the node.
    var scoreIndex = fromIndex
    var first = options.get(scoreIndex)
    val last = options.get(toIndex - 1)
    var score = -1
    // An option ending exactly at this depth becomes the node's score.
    if (depth == first.size()) {
        score = indexes.get(scoreIndex)
        scoreIndex++
        first = options.get(scoreIndex)
    }

    // If the first and last options differ at depth, sorting guarantees at least two distinct
    // bytes, and a branch node is written with a positive child count. Otherwise all options share
    // at least one more byte, and a prefix node stores its negated prefix length. The sign of a
    // node's first int therefore tells its kind, and a score of -1 means no option ends at the
    // node.
    if (first.getByte(depth) != last.getByte(depth)) {
        // Compute the number of node's children. Each child is a range of one byte.
        var childCount = 1
        for (i in scoreIndex + 1 until toIndex) {
            if (options.get(i - 1).getByte(depth) != options.get(i).getByte(depth)) {
                childCount++
            }
        }

        // This is the absolute int position where this node's children start: the ints already in
        // buffer plus fromBuffer, then 2 header ints, childCount range bytes and childCount child
        // entries. For example, a first node with 3 children puts its children at 0 + 0 + 2 + 6 =
        // 8.
        val childrenLength = buffer.size / 4 + fromBuffer + 2 + childCount * 2

        // Write the branch node header: child count and score.
        buffer.writeInt(childCount)
        buffer.writeInt(score)

        // Write the branch node's range bytes.
        for (i in scoreIndex until toIndex) {
            val rangeByte = options.get(i).getByte(depth)
            if (i == scoreIndex || rangeByte != options.get(i - 1).getByte(depth)) {
                buffer.writeInt(rangeByte.toInt() and 0xff)
            }
        }

        // Build each child node and write its offset or, for a leaf, its index.
        val childNodes = ByteQueue()
        // Consecutive options with the same byte at depth form one child, visited in the same
        // order as the range bytes written above.
        var rangeStart = scoreIndex
        while (rangeStart < toIndex) {
            val rangeByte = options[rangeStart].getByte(depth)
            var rangeEnd = toIndex
            for (i in rangeStart + 1 until toIndex) {
                if (rangeByte != options.get(i).getByte(depth)) {
                    rangeEnd = i
                    break
                }
            }

            // A single option that ends right after this byte is stored directly as its index.
            if (rangeStart + 1 == rangeEnd && depth + 1 == options.get(rangeStart).size()) {
                // Leaf indexes are non-negative while child offsets are negated, so a reader can
                // tell a result from a jump.
                buffer.writeInt(indexes.get(rangeStart))
            } else {
                // The child's absolute position is its start within childNodes plus
                // childrenLength, and that value becomes the child's fromBuffer, so its own
                // offsets also come out absolute.
                buffer.writeInt((childNodes.size / 4 + childrenLength).toInt() * -1)
                buildTrie(childrenLength, childNodes, depth + 1, options, rangeStart, rangeEnd, indexes)
            }
            rangeStart = rangeEnd
        }

        // Append the child nodes after this node.
        buffer.writeAll(childNodes)
    } else {
        // Compute the prefix of bytes that all options in the range have in common.
        var prefix = 0
        val scanLimit = min(first.size(), last.size())
        for (i in depth until scanLimit) {
            if (first.getByte(i) != last.getByte(i)) {
                break
            }
            prefix++
        }

        // A prefix node is laid out as -prefix, score, the prefix bytes, then one int for a result
        // or child offset, hence 2 + prefix + 1. For options ab and ac at depth 0, prefix is 1 and
        // this writes -1, -1, 97, -4. The branch child at int 4 then writes 2, -1, 98, 99, 0, 1.
        val childrenLength = buffer.size / 4 + fromBuffer + 2 + prefix + 1L
        buffer.writeInt(-prefix)
        buffer.writeInt(score)
        val scoreLimit = depth + prefix
        for (i in depth until scoreLimit) {
            buffer.writeInt(first.getByte(i).toInt() and 0xff)
        }

        // With one option left, it must end exactly after the prefix, and its index is stored
        // directly; the check throws otherwise.
        if (scoreIndex + 1 == toIndex) {
            check(scoreLimit == options.get(scoreIndex).size())
            buffer.writeInt(indexes[scoreIndex])
        } else {
            val childNodes = ByteQueue()
            // childNodes is still empty here, so the offset is just the negated childrenLength.
            buffer.writeInt((childNodes.size / 4 + childrenLength).toInt() * -1)
            buildTrie(childrenLength, childNodes, scoreLimit, options, scoreIndex, toIndex, indexes)
            buffer.writeAll(childNodes)
        }
    }
}

/**
 * Unwraps holders recursively through provideComponent until a ComponentMarker is reached, then
 * casts it with Class.cast, which throws ClassCastException if it is not an instance of
 * entryPoint.
 */
fun <T> getEntryPoint(component: Any, entryPoint: Class<T>): T {
    if (component is ComponentMarker) {
        return entryPoint.cast(component)
    }
    if (component !is ComponentHolder) {
        throw IllegalStateException(
            "Given component holder ${component.javaClass} does not implement " +
                "${ComponentMarker::class.java} or ${ComponentHolder::class.java}"
        )
    }
    return getEntryPoint(component.provideComponent(), entryPoint)
}

fun getRemoteSettings(): RemoteSettings = RemoteSettings.getInstance()

fun getAdsLoader(): AdsLoader {
    // When the loader has not been initialized, this throws a plain Throwable rather than an
    // Exception subtype.
    return AdsLoader.instance ?: throw Throwable("you must call init before get instance")
}

fun getLoaderViewModel(viewModelStore: ViewModelStore): LoaderHolderViewModel {
    val extras = NoCreationExtras.instance
    val factory: Z_2 = LoaderHolderViewModel.factory
    val provider = ViewModelProviderCore(viewModelStore, factory, extras)
    val modelClass = LoaderHolderViewModel::class
    // The key has the same form as ViewModelProvider's default key, so lookups for this class in
    // the same store use one key. Local and anonymous classes have no qualified name and are
    // rejected.
    val name = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    return provider.getViewModel(
        "androidx.lifecycle.ViewModelProvider.DefaultKey:$name",
        modelClass
    ) as LoaderHolderViewModel
}

fun getTriggerName(tableName: String, triggerType: String): String {
    // The name is backtick-quoted for SQL; table user with type INSERT gives
    // `room_table_modification_trigger_user_INSERT`.
    return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
}

fun requireTrue(value: Boolean) {
    require(value) { "Must be true" }
}

fun handleLoginUrl(url: Uri) {
    val lock = com.facebook.login.b_2.b
    lock.lock()
    lock.unlock()
    // The session is read while holding the lock from b_2.b, and the finally block releases it
    // even if building extras throws. A RemoteException from the tab service is swallowed.
    lock.lock()
    try {
        val session = com.facebook.login.b_2.a
        if (session != null) {
            session.buildExtras(null)
            try {
                (session.service as TabService).mayLaunchUrl()
            } catch (e: RemoteException) {
            }
        }
    } finally {
        com.facebook.login.b_2.b.unlock()
    }
}

fun requireNotEmpty(string: String?) {
    require(!string.isNullOrEmpty()) { "String must not be empty" }
}

/**
 * Unlike the one-argument form, the caller's message is passed through as given and may be null.
 */
fun requireNotEmpty(string: String?, message: String?) {
    if (string.isNullOrEmpty()) {
        throw IllegalArgumentException(message)
    }
}

fun requireNotNull(`object`: Any?) {
    require(`object` != null) { "Object must not be null" }
}

fun requireNotNull(`object`: Any?, message: String?) {
    if (`object` == null) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Builds ByteStringOptions for `byteStrings`, encoding them as a trie.
 */
fun createOptions(vararg byteStrings: ByteStringOption): ByteStringOptions {
    // With no options, the trie is a single branch node with zero children and score -1.
    if (byteStrings.isEmpty()) {
        return ByteStringOptions(arrayOf(), intArrayOf(0, -1))
    }

    // Sort a copy of the options and map each sorted position back to its original index.
    val list = byteStrings.toMutableList()
    if (list.size > 1) list.sort()
    // ext ends up mapping each sorted position to that option's position in byteStrings; every
    // slot starts at -1 and is filled through binarySearch.
    val indexes = ArrayList<Int>(byteStrings.size).apply {
        for (i in byteStrings) {
            add(-1)
        }
    }.toTypedArray()
    val ext = mutableListOf(*indexes)
    byteStrings.forEachIndexed { index, byteString ->
        val i = list.binarySearch(byteString)
        ext[i] = index
    }
    // Sorting puts an empty option first, so checking list[0] covers every option.
    require(list[0].size() > 0) { "the empty byte string is not a supported option" }

    // Drop options that start with an earlier-listed prefix, in both lists together.
    var a = 0
    // A longer option that shares a prefix is removed only if it was listed after that prefix.
    // Inputs ab, abc give ext 0, 1, so abc is dropped; inputs abc, ab give ext 1, 0, so both stay.
    // Equal lengths mean a duplicate and throw.
    while (a < list.size) {
        val prefix = list[a++]
        var b = a
        while (b < list.size) {
            val byteString = list[b]
            if (!byteString.startsWith(prefix, prefix.size())) break
            require(byteString.size() != prefix.size()) {
                "duplicate option: $byteString"
            }
            if (ext[b] > ext[a - 1]) {
                list.removeAt(b)
                ext.removeAt(b)
            } else {
                b++
            }
        }
    }

    // Walk the list and construct a trie starting at node 0.
    val trieBytes = ByteQueue().apply {
        // The trie is built from sorted position 0 with ext supplying the original indexes, so
        // results stored in the trie refer to the caller's order.
        buildTrie(0L, this, 0, list, 0, list.size, ext)
    }
    val trieArray = IntArray((trieBytes.size / 4).toInt())
    var i = 0
    while (!trieBytes.exhausted()) {
        trieArray[i] = trieBytes.readInt()
        i++
    }
    // A copy of the unsorted input is stored, which matches the original indexes written into the
    // trie.
    return ByteStringOptions(byteStrings.copyOf(), trieArray)
}

fun resolveThemeAttribute(attribute: Int, context: Context): TypedValue? {
    val typedValue = TypedValue()
    // With resolveRefs set to true, references are followed to the final value; a theme without
    // the attribute yields null.
    val resolved = context.theme.resolveAttribute(attribute, typedValue, /*resolveRefs=*/true)
    return if (resolved) typedValue else null
}

fun getBooleanThemeAttribute(context: Context, attribute: Int, defaultValue: Boolean): Boolean {
    val color = resolveThemeAttribute(attribute, context)
    // Only a value of type TYPE_INT_BOOLEAN counts, with nonzero data meaning true; a missing
    // attribute or one of another type yields defaultValue.
    return color?.takeIf { it.type == TypedValue.TYPE_INT_BOOLEAN }?.let { it.data != 0 } ?: defaultValue
}

/**
 * Resolves a theme attribute; throws `IllegalArgumentException` if the theme doesn't define it.
 */
fun requireThemeAttribute(
    context: Context,
    attribute: Int,
    name: String
): TypedValue {
    val outValue = resolveThemeAttribute(attribute, context)
        ?: throw IllegalArgumentException(
            String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                name,
                context.resources.getResourceName(attribute)
            )
        )
    return outValue
}

fun applyConfigJson(dataJson: String) {
    // An empty string leaves AdConfig untouched. Otherwise every flag is overwritten from the
    // parsed result, and each listed config is put under its name and logged.
    if (dataJson.length > 0) {
        val adResult =
            GsonParser().parse(ConfigResult::class.java, dataJson) as ConfigResult
        val configs = AdConfig.configs
        AdConfig.timeDelayNative = adResult.getTimeDelayNative()
        AdConfig.disableAllConfig = adResult.getDisableAllConfig()
        AdConfig.openAppOn = adResult.isOpenAppOn()
        AdConfig.interstitialOn = adResult.isInterstitialOn()
        AdConfig.nativeOn = adResult.isNativeOn()
        AdConfig.nativeFullScreenOn = adResult.isNativeFullScreenOn()
        AdConfig.bannerOn = adResult.isBannerOn()
        AdConfig.bannerAdaptiveOn = adResult.isBannerAdaptiveOn()
        AdConfig.bannerLargeOn = adResult.isBannerLargeOn()
        AdConfig.bannerInlineOn = adResult.isBannerInlineOn()
        AdConfig.bannerCollapsibleOn = adResult.isBannerCollapsibleOn()
        AdConfig.rewardVideoOn = adResult.isRewardVideoOn()
        AdConfig.rewardInter = adResult.isRewardInter()
        for (ad in adResult.getListConfig()) {
            AdConfig.configs.put(ad.getNameConfig(), ad)
            Log.d(
                "CHECKADSCONFIG",
                "setConfigAds: " + ad.getNameConfig() + " " + ad.isOn()
            )
        }
    }
}

fun setLightStatusBar(wd: Window, isMaterial3Theme: Boolean) {
    // From API 30 the choice is handed to WindowFitsApi30; earlier releases edit the decor view's
    // systemUiVisibility bits directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowFitsApi30.setDecorFitsSystemWindows(wd, isMaterial3Theme)
    } else {
        val decorView = wd.decorView
        val systemUiVisibilityFlags = decorView.systemUiVisibility
        // 0x700: the layout-stable, layout-hide-navigation and layout-fullscreen flags.
        decorView.systemUiVisibility = if (isMaterial3Theme) {
            systemUiVisibilityFlags and 0x700.inv()
        } else {
            systemUiVisibilityFlags or 0x700
        }
    }
}

fun hasVisibleButtons(layout: DialogActionButtonLayout?): Boolean {
    if (layout == null) {
        return false
    }
    // A layout counts as having buttons if any button is visible or if its checkbox prompt is
    // visible.
    return layout.visibleButtons.isNotEmpty() || ViewChecks.isVisible(layout.checkBoxPrompt)
}

fun showInterstitialThenNavigate(
    currentFragment: Fragment,
    spaceNameConfig: String,
    spaceName1: String,
    spaceName2: String,
    spaceName3: String,
    timeOutFull: Long = 7000,
    timeDelayNative: Int?,
    isMaterial3Theme: Boolean = false,

    navOrBack: () -> Unit,
    onFinishCallback: AdCallback? = null
) {
    // When AdGate reports the space off, navigation runs first and then the optional callback,
    // with no timer.
    if (AdGate.isAdOn(currentFragment.context, spaceNameConfig)) {
        // isLoading is raised before any dialog or timer is created; this function never clears
        // it.
        AdsLoader.isLoading = true
        val countDownTimer = AdCountDownTimer(1000L, timeOutFull, currentFragment, spaceNameConfig, spaceName1, spaceName2,
            spaceName3,
            false,
            timeDelayNative,
            navOrBack,
            onFinishCallback
        )
        // With the flag set, the shared AdsTimer is created on first use and shown with false
        // before the countdown starts. Without the flag, onFinish is called directly, so the
        // countdown is skipped.
        if (isMaterial3Theme) {

            if (AdsTimer.instance == null) {
                AdsTimer.instance = AdsTimer()
            }
            AdsTimer.instance!!.show(
                currentFragment.activity,
                false
            )
            countDownTimer.start()
        }
        else {
            countDownTimer.onFinish()
        }
    } else { // case ads off config
        navOrBack.invoke()
        onFinishCallback?.invoke()
    }
}

fun showNativeThenNavigate(
    currentFragment: Fragment,
    spaceNameConfig: String,
    spaceName: String,
    timeOutFull: Long = 7000,
    hasCancelled: Boolean = false,
    timeDelayNative: Int? = null,
    isMaterial3Theme: Boolean = false,
    isCancelable: Boolean = true,

    navOrBack: () -> Unit,
    onFinishCallback: (() -> Unit)? = null
) {
    if (AdGate.isAdOn(currentFragment.context, spaceNameConfig)) {
        AdsLoader.isLoading = true

        // One holder, seeded with ON_ANY, is handed to the activity callbacks, the ad lifecycle
        // callback and the navigator, so all three share its value.
        val lifecycleOwnerLiveData = G_2(0)
        lifecycleOwnerLiveData.a = Lifecycle.Event.ON_ANY
        val activityCallbacks = ActivityCallbacks(lifecycleOwnerLiveData, 0)
        // getAdsLoader throws if the loader is not initialized. The callbacks are registered on
        // its activity's application before the navigator is built, and the navigator receives the
        // same callbacks object.
        getAdsLoader().activity.application.registerActivityLifecycleCallbacks(
            activityCallbacks
        )
        val mAdLifecycleCallback =
            AdLifecycleCallback(
                lifecycleOwnerLiveData,
                0
            )
        val countDownTimer = AdTimedNavigator(
            1000L,
            spaceName,
            timeDelayNative,
            currentFragment,
            timeOutFull,
            spaceNameConfig,
            navOrBack,
            lifecycleOwnerLiveData,
            activityCallbacks,
            mAdLifecycleCallback,
            hasCancelled,
            onFinishCallback
        )
        // This follows the same flow as showInterstitialThenNavigate, except that isCancelable is
        // passed to AdsTimer.show instead of a fixed false.
        if (isMaterial3Theme) {

            if (AdsTimer.instance == null) {
                AdsTimer.instance = AdsTimer()
            }
            AdsTimer.instance!!.show(
                currentFragment.activity,
                isCancelable
            )
            countDownTimer.start()
        }
        else {
            countDownTimer.onFinish()
        }
    } else { // case ads off config
        // With ads off for this config, navigation runs at once and then the optional callback.
        navOrBack.invoke()
        onFinishCallback?.invoke()
    }
}
