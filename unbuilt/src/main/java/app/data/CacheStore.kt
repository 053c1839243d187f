/*
 * Holds five untyped fields whose meaning depends on the constructor used, recorded in kind, and
 * adds a video cache manager on top of them. The directory getters fill key-based paths into the
 * fields on first call. collectVideoFiles pairs four of those directories with their size limits.
 * trimVideoCache then deletes surplus files, keeping any path that collectCachePaths reports as
 * used by a live loader or preload task. The other methods are fromPreferences (restores a queue),
 * build (turns fields into a StackFrame) and toString (kind 1 formatting).
 */
package app.data

import android.graphics.drawable.Drawable
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import app.cache.CacheFileGroup
import app.cache.VideoCache
import app.common.Utils
import app.effect.ColorProperty
import app.effect.FloatProperty
import app.logging.LogHelper
import app.pairs.ValuePair
import app.preload.PreloadRegistry
import app.preload.PreloadTask
import app.reflect.ClassKey
import app.sort.KindComparator
import app.video.VideoLoader
import app.videocache.CacheFileUtils
import app.videocache.CacheLimits
import java.io.File
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ScheduledThreadPoolExecutor

class CacheStore : VideoCache {

    /**
     * Sets only kind; every field stays null, so the directory getters will compute and create
     * their paths from key on first use.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Kind 3 keeps five C_2 values in the shared fields, in the same slot order as the kind 6
     * constructor.
     */
    constructor(class2ContextualFactory : C_2, polyBase2Serializers : C_2, polyBase2DefaultSerializerProvider : C_2, polyBase2NamedSerializers : C_2, polyBase2DefaultDeserializerProvider : C_2){
        this.kind = 3
        store = class2ContextualFactory
        items = polyBase2Serializers
        key = polyBase2DefaultSerializerProvider
        separator = polyBase2NamedSerializers
        path = polyBase2DefaultDeserializerProvider
    }

    constructor(contextualFactory : ColorProperty, serializers : FloatProperty, defaultSerializerProvider : FloatProperty, namedSerializers : FloatProperty, defaultDeserializerProvider : FloatProperty){
        this.kind = 6
        store = contextualFactory
        items = serializers
        key = defaultSerializerProvider
        separator = namedSerializers
        path = defaultDeserializerProvider
    }


    /**
     * Slot reused per kind, for example preferences for kind 2, a query string for kind 1, or the
     * lazily built brand directory path for the cache methods.
     */
    @JvmField
    var store : Any?=null
    @JvmField
    var key : Any?=null
    @JvmField
    var separator: Any? = null
    @JvmField
    var items : Any?=null
    @JvmField
    var path : Any?=null
    /**
     * Fixed at construction and read by toString to decide how the other fields are interpreted.
     */
    @JvmField
    val kind: Int


    /**
     * Use fromPreferences rather than this directly, because this leaves the deque empty until the
     * stored queue is loaded.
     */
    constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        this.kind = 2
        items = ArrayDeque<String>()
        store = preferences
        key = "topic_operation_queue"
        separator = ","
        path = executor
    }

    /**
     * The path is built from the three strings; key "a", separator "b" and a null store give
     * "a-b-null".
     */
    constructor(key: String, list: List<*>, separator: String, store: String?) {
        this.kind = 1
        this.key = key
        this.separator = separator
        this.store = store
        this.items = list
        this.path = key + "-" + separator + "-" + store
    }

    constructor(callback: Drawable.Callback) {
        this.kind = 5
        store = ValuePair(3)
        items = HashMap<Any?, Any?>()
        separator = HashMap<Any?, Any?>()
        key = ".ttf"
        // The assets manager is only reachable through a View's context, so any other callback
        // leaves path null.
        if (callback is View) {
            path = (callback as View).context.assets
        } else {
            LogHelper.warning("LottieDrawable must be inside of a view for images to work.")
            path = null
        }
    }

    companion object {
        @JvmStatic
        fun fromPreferences(
            preferences: SharedPreferences,
            executor: ScheduledThreadPoolExecutor
        ): CacheStore {
            // Loading happens under the deque's own lock, so other code that synchronizes on it
            // sees either nothing or the whole restored queue.
            val instance = CacheStore(preferences, executor)
            (instance.items as ArrayDeque<String>).apply {
                synchronized(this) {
                    (instance.items as ArrayDeque<String>).clear()
                    val string = (instance.store as SharedPreferences).getString(
                        instance.key as String,
                        ""
                    )
                    // The stored value is split on the separator as a regex and blank pieces are
                    // dropped, so "a,,b," restores a then b in that order.
                    if (!TextUtils.isEmpty(string) && string!!.contains(instance.separator as String)) {
                        val queues = string.split((instance.separator as String).toRegex())
                        if (queues.size == 0){
                            Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided")
                        }
                        for (queue in queues) {
                            if (!TextUtils.isEmpty(queue)) {
                                (instance.items as ArrayDeque<String>).add(queue)
                            }
                        }
                    }
                }
            }
            return instance
        }


        /**
         * Gathers both the cache file and the temp file path for every model held by a running
         * loader or a preload task; the set collapses duplicates when both refer to the same
         * model.
         */
        @JvmStatic
        fun collectCachePaths(): HashSet<String> {
            var hashSet = HashSet<String>()
            var values = VideoLoader.loaders.values
            values.forEach { loader: VideoLoader? ->
                if (loader != null) {
                    loader.model?.let { model ->
                        hashSet.add(
                            CacheFileUtils.cacheFile(
                                model.Cc(),
                                model.cl()
                            ).absolutePath
                        )
                        hashSet.add(
                            CacheFileUtils.tempFile(
                                model.Cc(),
                                model.cl()
                            ).absolutePath
                        )
                    }
                }
            }

            var values2 = PreloadRegistry.tasks.values
            values2.forEach { task: PreloadTask? ->
                if (task != null) {
                    task.model?.let { model ->
                        hashSet.add(
                            CacheFileUtils.cacheFile(
                                model.Cc(),
                                model.cl()
                            ).absolutePath
                        )
                        hashSet.add(
                            CacheFileUtils.tempFile(
                                model.Cc(),
                                model.cl()
                            ).absolutePath
                        )
                    }
                }
            }
            return hashSet
        }

    }

    /**
     * When path is already non-null its value is returned unchanged, so the directory is computed
     * and created at most once per instance.
     */
    override fun getVideoDefaultDir(): String {
        if (this.path == null) {
            this.path = "${this.key as String?}${File.separator}${"video_default"}"
            val file = File(path as String)
            if (file.exists() == false) {
                file.mkdirs()
            }
        }
        return this.path as String
    }


    /**
     * Same lazy pattern as getVideoDefaultDir, but it stores the result in separator.
     */
    override fun getVideoRewardFullDir(): String {
        if (this.separator == null) {
            this.separator = "${this.key as String?}${File.separator}${"video_reward_full"}"
            val file = File(this.separator as String)
            if (file.exists() == false) {
                file.mkdirs()
            }
        }
        return this.separator as String
    }

    /**
     * Same lazy pattern, storing the splash directory path in items.
     */
    override fun getVideoSplashDir(): String {
        if (this.items == null) {
            this.items = "${this.key as String?}${File.separator}${"video_splash"}"
            val file = File(this.items as String)
            if (file.exists() == false) {
                file.mkdirs()
            }
        }
        return this.items as String
    }


    /**
     * Each missing required field appends its name, so null store and path give "Missing required
     * properties: pc importance". Separator alone may stay null.
     */
    public fun build(): StackFrame {
        var str: String = if (this.store == null) " pc" else ""
        if (this.key == null) {
            str = str.plus(" symbol")
        }
        if (this.items == null) {
            str = Utils.concat(str, " offset")
        }
        if (this.path == null) {
            str = Utils.concat(str, " importance")
        }
        if (!str.isEmpty()) {
            throw IllegalStateException("Missing required properties:".plus(str))
        }
        return StackFrame(
            this.store as Long?,
            this.key as String?,
            this.separator as String?,
            this.items as Long?,
            this.path as Int?
        )
    }

    /**
     * Looks up the value stored under kClass, treating store as a map, and passes it to
     * Utils.inspect; typeArgumentsSerializers is not read.
     */
    public fun registerContextual(kClass : ClassKey, typeArgumentsSerializers : List<*>) {
        Utils.inspect((this.store as Map<Any?, *>)[kClass])
    }

    /**
     * Synchronized so two trims on the same instance cannot sort and delete in the same
     * directories at once.
     */
    @Synchronized
    override fun trimVideoCache() {
        val cacheFiles = collectVideoFiles()
        // The in-use set is built only when at least one group reaches its limit, and then only
        // once per trim.
        var defaultImages : HashSet<String>? = null
        cacheFiles.forEach {
            var files = it.files
            // Groups whose directory listing was null, or which are still under their limit, are
            // left untouched.
            if (files != null && files.size >= it.limit) {
                if (defaultImages == null) {
                    defaultImages = collectCachePaths()
                }
                try {
                    // Keeps limit - 2 files, clamped at zero. With a limit of 5 and 5 files, the
                    // first 3 after sorting survive and sorted indices 3 and 4 are candidates for
                    // deletion. A limit of 1 makes every file a candidate.
                    var size = it.limit - 2
                    if (size < 0) {
                        size = 0
                    }
                    it.files?.let {each ->
                        if (each != null){
                            if (each.size <= size) {
                                // Returns from the forEach lambda, so only this group is skipped
                                // and the next one is still checked.
                                return@forEach // 无需删除
                            }
                            // The sorted list is backed by the files array, so the sort also
                            // reorders that array.
                            var sortedFiles = Arrays.asList(*each) 
                            Collections.sort(sortedFiles, KindComparator(10))
                            for (index in size until sortedFiles.size) {
                                var file = sortedFiles[index]
                                // A file is deleted only when it is absent from the in-use set
                                // built by collectCachePaths.
                                if (defaultImages?.contains(file.absolutePath) == false) {
                                    file.delete()
                                }
                            }
                        }
                        
                    }

                } catch (th: Throwable) {
                }
            }
        }
    }


    /**
     * The groups are always built in the order reward-full, splash, brand, default, each with its
     * limit from CacheLimits. listFiles may return null for a missing or unreadable directory, and
     * that null is carried into the group.
     */
    fun collectVideoFiles(): ArrayList<CacheFileGroup>  {
        var fileGroup = ArrayList<CacheFileGroup>()
        val path = getVideoRewardFullDir()
        val videoRewardFullBaseDir = File(path)

        val rewardFullFiles = videoRewardFullBaseDir.listFiles()
        fileGroup.add(CacheFileGroup(rewardFullFiles, CacheLimits.rewardFullLimit))

        val videoSplashBaseDir = File(getVideoSplashDir())

        val splashFiles = videoSplashBaseDir.listFiles()
        fileGroup.add(CacheFileGroup(splashFiles, CacheLimits.splashLimit))

        // The brand directory has no getter, so its path is computed lazily here and kept in
        // store.
        if (this.store == null) {
            this.store = "${this.key as String?}${File.separator}${"video_brand"}"
            val file = File(this.store as String)
            if (file.exists() == false) {
                file.mkdirs()
            }
        }


        val videoBrandBaseDir = File(this.store as String)

        val brandFiles = videoBrandBaseDir.listFiles()
        fileGroup.add((CacheFileGroup(brandFiles, CacheLimits.brandLimit)))

        val videoDefaultBaseDir = File(this.getVideoDefaultDir())
        fileGroup.add(
            (CacheFileGroup(
                videoDefaultBaseDir.listFiles(),
                CacheLimits.defaultLimit
            ))
        )
        return fileGroup
    }


    /**
     * Only kind 1 has its own format; every other kind falls back to the default Object string.
     */
    override fun toString(): String {
        when (this.kind){
            1 -> {
                val sb = java.lang.StringBuilder()
                sb.append("FontRequest {mProviderAuthority: " + this.key as String? + ", mProviderPackage: " + this.separator as String? + ", mQuery: " + this.store as String? + ", mCertificates:")
                var i = 0
                while (true) {
                    // Each entry of items must be a list of byte arrays. Each array is
                    // Base64-encoded with flag 0 and quoted, and each entry is wrapped in
                    // brackets, for example " [ \"AQ==\n\" ]".
                    var list = this.items as List<*>
                    if (i >= list.size) {
                        // Reached once every entry has been written, so the closing text is always
                        // appended after the last certificate group.
                        sb.append("}")
                        sb.append("mCertificatesArray: 0")
                        return sb.toString()
                    }
                    sb.append(" [")
                    var list2 = list[i] as List<*>
                    for (i2 in list2.indices) {
                        sb.append(" \"")
                        sb.append(Base64.encodeToString(list2[i2] as ByteArray, 0))
                        sb.append("\"")
                    }
                    sb.append(" ]")
                    i++
                }
            }


        }
        return super.toString()
    }
}
