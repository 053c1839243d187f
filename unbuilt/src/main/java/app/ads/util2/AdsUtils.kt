/*
 * Top-level helpers for an ad-enabled Android app: reading a nullable parcelable, suspending on a
 * Task, building mediation AdError values, ordering components by their dependencies, parsing
 * protocol names, finding cursor columns, checking child-user tags, showing a confirm dialog,
 * tracking layout listeners, forwarding volume changes and wrapping image bytes. Most functions
 * are independent and keep no state. attachLayoutListener and detachLayoutListener share the map
 * e_2.d, keyed by activity.hashCode(). An attach for an activity should come before its detach,
 * because detach only acts on an entry that attach created.
 */
@file:JvmName("AdsUtils")

package app.ads.util2

import O2.e_2

import P7.I_2

import R7.o_2
import R7.r_2
import R7.z_2

import base.ComponentContextWrapper
import dialogs.DialogDismissObserver
import app.ui.DialogEditMessageBinding

import com.facebook.appevents.m_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbcr
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbnz
import com.google.android.gms.tasks.Task
import com.unity3d.ads.core.data.datasource.VolumeSettingsChange

import i8.D_2

import t4.b_2
import t4.g_2
import t4.h_2
import t4.j

import android.app.Activity
import android.app.Dialog
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.n_2

import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads an int marker before the payload, so the writer must have written 0 for null and a nonzero
 * value before a present object.
 */
fun Parcel.readNullableParcelable(creator: Parcelable.Creator<*>): Any? {
    if (readInt() != 0) {
        return creator.createFromParcel(this)
    }
    return null
}

/**
 * Returns at once when the task is already complete, and otherwise suspends until its completion
 * listener fires.
 */
suspend fun <T> Task<T>.awaitTask(): T {
    return if (isComplete) {
        // The exception is checked before isCanceled, so a task that failed and was cancelled
        // throws its own exception.
        val e = exception
        if (e == null) {
            @Suppress("UNCHECKED_CAST")
            if (isCanceled) throw CancellationException(
                "Task $this was cancelled normally."
            ) else result as T
        } else {
            throw e
        }
    } else {
        // If the task is cancelled, cancelling the continuation makes the suspended caller throw
        // CancellationException, the same as the fast path.
        suspendCancellableCoroutine { cont ->
            addOnCompleteListener(Z7.a_2.a) { task ->
                val error = task.exception
                if (error == null) {
                    @Suppress("UNCHECKED_CAST")
                    if (task.isCanceled) cont.cancel() else cont.resume(task.result as T)
                } else {
                    cont.resumeWithException(error)
                }
            }
        }
    }
}

/**
 * Each factory passes its fixed domain string as the third AdError argument, so callers can tell
 * which adapter raised the error.
 */
fun createMintegralError(errorCode: Int, errorMessage: String): AdError {
    return AdError(errorCode, errorMessage, "com.google.ads.mediation.mintegral")
}

fun createPangleError(errorCode: Int, errorMessage: String): AdError {
    return AdError(errorCode, errorMessage, "com.google.ads.mediation.pangle")
}

/**
 * Builds a Pangle error with code 103 for requests that must be refused when isChildUserOrUnderAge
 * is true.
 */
fun createChildUserPangleError(): AdError {
    return createPangleError(
        103,
        "MobileAds.getRequestConfiguration() " +
                "indicates the user is a child. Pangle SDK V71 or higher does not " +
                "support child users."
    )
}

fun createMbridgeError(errorCode: Int, errorMessage: String): AdError {
    return AdError(errorCode, errorMessage, "com.mbridge.msdk")
}

fun createPangleAdsError(errorCode: Int, errorMessage: String): AdError {
    return AdError(errorCode, errorMessage, "com.pangle.ads")
}

/**
 * Throws if two non-multibinding components provide the same interface or if the dependency graph
 * has a cycle; otherwise it returns without reordering the list.
 */
fun sortByDependencies(components: ArrayList<b_2<*>>) {
    val numComponents = components.size

    // Maps each provided interface to the nodes of the components that provide it.
    val interfaceToProviderMap = HashMap<h_2, MutableSet<g_2>>(numComponents)
    for (component in components) {
        val node = g_2(component)
        for (providedInterface in component.b) {
            val isMultibinding = component.e != 0
            // The key includes the multibinding flag, so a multibinding and a single binding of
            // the same interface go into different sets.
            val nodeKey = h_2(providedInterface, isMultibinding)
            if (!interfaceToProviderMap.containsKey(nodeKey)) {
                interfaceToProviderMap[nodeKey] = HashSet()
            }
            val providers = interfaceToProviderMap[nodeKey]!!
            if (providers.isNotEmpty() && !isMultibinding) {
                throw IllegalArgumentException("Multiple components provide $providedInterface.")
            }
            providers.add(node)
        }
    }

    // Links every node with the providers of its direct dependencies, in both directions.
    for (nodes in interfaceToProviderMap.values) {
        for (node in nodes) {
            // Only dependencies with c == 0 become edges, and a dependency with b == 2 is looked
            // up under the multibinding key; a dependency with no provider is skipped.
            for (dependency in node.a.c) {
                if (dependency.c == 0) {
                    val nodeKey = h_2(dependency.a, dependency.b == 2)
                    val dependencyNodes = interfaceToProviderMap[nodeKey] ?: continue
                    for (providerNode in dependencyNodes) {
                        // node.b holds the providers this node needs, and providerNode.c holds the
                        // nodes that need that provider.
                        node.b.add(providerNode)
                        providerNode.c.add(node)
                    }
                }
            }
        }
    }

    // A component that provides several interfaces sits in several sets, and the HashSet counts it
    // once.
    val allNodes = HashSet<g_2>()
    for (set in interfaceToProviderMap.values) {
        allNodes.addAll(set)
    }

    val nodesWithNoIncomingEdges = HashSet<g_2>()
    // The walk starts from nodes that nothing depends on and moves toward their providers.
    for (node in allNodes) {
        if (node.c.isEmpty()) {
            nodesWithNoIncomingEdges.add(node)
        }
    }

    var topoSortIndex = 0
    while (nodesWithNoIncomingEdges.isNotEmpty()) {
        val node: g_2 = nodesWithNoIncomingEdges.iterator().next()
        nodesWithNoIncomingEdges.remove(node)
        // Counts the node as resolved.
        topoSortIndex += 1
        // Despite its name, dependentNode comes from node.b, so each entry is a provider of the
        // current node. A provider is ready once every node that needs it has been counted.
        for (dependentNode in node.b) {
            // Removes the edge between the current node and dependentNode.
            dependentNode.c.remove(node)
            if (dependentNode.c
                    .isEmpty()
            ) { // add the node whose incoming edges are resolved to the set.
                nodesWithNoIncomingEdges.add(dependentNode)
            }
        }
    }

    // For example, if A depends on B and B depends on A, both keep entries in c, no node is ever
    // ready, the count stays 0 against a size of 2, and j is thrown with both components.
    if (topoSortIndex != components.size) { // topoSortIndex should be same as number of components.
        val cyclicComponents = mutableListOf<b_2<*>>()
        for (node in allNodes) {
            // A node left with entries in both b and c is still waiting on others and is still
            // needed by others, so it is reported as part of a cycle.
            if (node.c.isNotEmpty() && node.b.isNotEmpty()) {
                cyclicComponents.add(node.a)
            }
        }
        throw j(cyclicComponents)
    }
}

/**
 * Matching is exact and case-sensitive, so "HTTP/1.1" throws IOException.
 */
@Throws(IOException::class)
fun parseProtocol(protocol: String): D_2 = when (protocol) {
    "http/1.0" -> D_2.HTTP_1_0
    "http/1.1" -> D_2.HTTP_1_1
    "h2_prior_knowledge" -> D_2.H2_PRIOR_KNOWLEDGE
    "h2" -> D_2.HTTP_2
    "spdy/3.1" -> D_2.SPDY_3
    "quic" -> D_2.QUIC
    else -> throw IOException("Unexpected protocol: $protocol")
}

fun findColumnIndex(c: Cursor, name: String): Int {
    var index = c.getColumnIndex(name)
    if (index >= 0) {
        return index
    }
    // The second lookup tries the name wrapped in backticks, for cursors that report quoted column
    // names.
    index = c.getColumnIndex("`$name`")
    if (index >= 0) {
        return index
    }
    // On API 25 and below a column may be reported as "table.name" or "`table.name`". The suffix
    // match catches those forms. The length check of name + 2 requires at least one character
    // before the dot.
    if (Build.VERSION.SDK_INT <= 25 && name.isNotEmpty()) {
        val columnNames = c.columnNames
        val endsWithPattern = ".$name"
        val endsWithPatternWithBackTick = ".$name`"
        columnNames.forEachIndexed { i, current ->
            if (current.length >= name.length + 2 && (current.endsWith(endsWithPattern) || current[0] == '`' && current.endsWith(endsWithPatternWithBackTick))) {
                return i
            }
        }
    }
    return -1
}

fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
    val index = findColumnIndex(c, name)
    if (index >= 0) {
        return index
    } else {
        // Reading the column names for the message is wrapped in try, so a failure there logs and
        // falls back to "unknown" instead of hiding the missing-column error.
        val columnNamesString = try {
            c.columnNames.joinToString()
        } catch (e: Exception) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
            "unknown"
        }
        throw IllegalArgumentException(
            "column '$name' does not exist. Available columns: $columnNamesString"
        )
    }
}

fun isChildUserOrUnderAge(): Boolean {
    val requestConfiguration = MobileAds.getRequestConfiguration()
    // True if either tag is explicitly set to true; an unspecified or false tag on both gives
    // false.
    return requestConfiguration.tagForChildDirectedTreatment == RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
            || requestConfiguration.tagForUnderAgeOfConsent == RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE
}

/**
 * The comparison is case-sensitive, so "get" counts as having a body.
 */
fun hasRequestBody(method: String): Boolean = method != "GET" && method != "HEAD"

fun ComponentContextWrapper.showConfirmDialog(
    lifecycle: n_2,
    onCancel: () -> Unit,
    onConfirm: (Any?) -> Unit
) {
    // The dialog is not cancelable, so only the two buttons close it.
    val dialog = Dialog(this)
    val binding = DialogEditMessageBinding.inflate(LayoutInflater.from(this), null, false)
    dialog.setContentView(binding.root)
    dialog.setCancelable(false)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.setGravity(Gravity.BOTTOM)
    dialog.window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )


    // Registers an observer built around the dialog on the given lifecycle.
    lifecycle.a(DialogDismissObserver(dialog, 1))

    m_2.y(binding.btnCancel) {
        dialog.dismiss()
        onCancel()
    }

    m_2.y(binding.btnConfirm) {
        // onConfirm receives the binding before dismiss, so it can still read the dialog's views
        // while the dialog is showing.
        onConfirm(binding)
        dialog.dismiss()
    }

    if (!dialog.isShowing) {
        dialog.show()
    }

}

fun attachLayoutListener(activity: Activity) {
    // The map is keyed by hashCode, so detach must be called with the same activity object for the
    // key to match.
    val key = activity.hashCode()
    // Each step is skipped while the crash shield has flagged the observer.
    var observers: HashMap<Int, e_2>? = null
    if (!U2.a_2.b(e_2::class.java)) {
        try {
            observers = e_2.d
        } catch (e: Throwable) {
            U2.a_2.a(e_2::class.java, e)
        }
    }
    // getOrPut keeps one observer per key, so repeated attaches reuse it.
    val observer = observers!!.getOrPut(key) { e_2(activity) }
    if (!U2.a_2.b(e_2::class.java)) {
        try {
            if (!U2.a_2.b(observer)) {
                try {
                    // The atomic flag makes registration happen once: a second attach sees true
                    // and adds nothing.
                    if (!observer.c.getAndSet(true)) {
                        val rootView = K2.e_2.i(observer.a.get())
                        if (rootView != null) {
                            val viewTreeObserver = rootView.viewTreeObserver
                            if (viewTreeObserver.isAlive) {
                                viewTreeObserver.addOnGlobalLayoutListener(observer)
                                // Called once right after registration, without waiting for the
                                // first layout pass.
                                observer.a()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    U2.a_2.a(observer, e)
                }
            }
        } catch (e: Throwable) {
            U2.a_2.a(e_2::class.java, e)
        }
    }
}

fun detachLayoutListener(activity: Activity) {
    val key = activity.hashCode()
    var observers: HashMap<Int, e_2>? = null
    if (!U2.a_2.b(e_2::class.java)) {
        try {
            observers = e_2.d
        } catch (e: Throwable) {
            U2.a_2.a(e_2::class.java, e)
        }
    }
    // The entry is removed from the map before the listener is unregistered.
    val observer = observers!!.remove(key)
    if (observer != null && !U2.a_2.b(e_2::class.java)) {
        try {
            if (!U2.a_2.b(observer)) {
                try {
                    // getAndSet(false) only unregisters if the flag was set, so a second detach
                    // does nothing.
                    if (observer.c.getAndSet(false)) {
                        val rootView = K2.e_2.i(observer.a.get())
                        if (rootView != null) {
                            val viewTreeObserver = rootView.viewTreeObserver
                            if (viewTreeObserver.isAlive) {
                                viewTreeObserver.removeOnGlobalLayoutListener(observer)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    U2.a_2.a(observer, e)
                }
            }
        } catch (e: Throwable) {
            U2.a_2.a(e_2::class.java, e)
        }
    }
}

fun handleVolumeChange(
    channel: z_2,
    change: VolumeSettingsChange
) {
    // The result of g decides whether the change needs the extra send step.
    val result = channel.g(change)

    when (result) {
        is o_2 -> {
            // Runs the send block on a blocking coroutine.
            val sendBlock = r_2(channel, change, null)
            // I_2.B receives the send block with an empty coroutine context; any result other than
            // o_2 leads to no further action.
            I_2.B(EmptyCoroutineContext, sendBlock)
        }
        else -> {}
    }
}

fun createVisionImage(
    buffer: ByteBuffer,
    imageData: zbnz,
): E3.n_2 {
    // ByteBuffer.array() throws UnsupportedOperationException for a buffer without an accessible
    // backing array, and it returns the whole array regardless of position and limit.
    val bytes = buffer.array()
    // Translates the rotation code: 2 gives 3, 3 gives 2, 1 gives 4, and any other value gives 1.
    val rotation = when (imageData.zbc()) {
        2 -> 3
        3 -> 2
        1 -> 4
        else -> 1
    }
    val size = zbcr(imageData.zbd(), imageData.zba())
    // The value from zbe is multiplied by 1000 as a Long, so 5 becomes 5000.
    val timestamp = imageData.zbe() * 1000L
    return E3.n_2(bytes, timestamp, size, rotation)
}
