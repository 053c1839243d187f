/*
 * Gives one class many unrelated jobs, chosen by the constructor: a growable char array written at
 * position, a bitmap compressor, a bounded entry list, a dialog builder, a wrapper around another
 * flow, a bottom-sheet command and a task-completion check. Each method casts data to the type its
 * job needs, so calling one that does not match the constructor throws ClassCastException. Char
 * writers such as JsonValueSink call ensureCapacity before storing at position and advance
 * position afterwards; toString for kind 11 and recycle then read that array. advance, snapshot
 * and replaceEntries lock the object's own monitor; hasMore does not.
 */
package app.core

import accessibility.ViewCommand
import bytes.ByteArrayResource
import cancellation.AbortException
import dialog.AppAlertDialog
import dialog.ChoiceListAdapter
import dialog.DialogController
import dialog.DialogParams
import dialog.ItemClickHandler
import flow.SourceFlow
import flow.TakeCollector
import flow.ValueCollector
import flow.ValueFlow
import json.CharBufferPool
import options.ConvertOptions
import resource.PooledResource
import sync.FetchTracker
import transcode.ResourceConverter

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertController.RecycleListView

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.io.ByteArrayOutputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap

/**
 * Multi-purpose holder: [kind] selects how [data] and [position] are used
 * (char buffer, entry list, dialog parameters, wrapped flow and so on).
 */
class TypedBuffer : ViewCommand, ValueFlow, ResourceConverter, OnCompleteListener<Any?> {
    /**
     * Fixed at construction; only toString branches on it, the other methods rely on data having
     * the type they cast to.
     */
    val kind: Int

    var data: Any? = null
    /**
     * Means write offset, compress quality, maximum entry count, dialog theme, list index or
     * expected generation, depending on the job.
     */
    var position: Int = 0

    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            // Settings read by transform: JPEG at quality 100.
            7 -> {
                data = Bitmap.CompressFormat.JPEG
                position = 100
            }
            10 -> position = 0
            else -> {
                // position 128 caps how many entries replaceEntries keeps.
                data = ArrayList<Any?>()
                position = 128
            }
        }
    }

    constructor(capacity: Int) {
        kind = 2
        position = capacity
        data = HashMap<Any?, Any?>()
    }

    /**
     * Leaves data null and position 0, so data has to be set before any method that casts it.
     */
    constructor(kind: Int, marker: Char) {
        this.kind = kind
    }

    constructor(position: Int, kind: Int, data: Any?) {
        this.kind = kind
        this.data = data
        this.position = position
    }

    constructor(source: SourceFlow) {
        kind = 6
        data = source
        // position 1 is passed to the TakeCollector in collect.
        position = 1
    }

    constructor(context: Context) {
        kind = 12
        // The theme is resolved twice: once from 0 to get resId, kept in position for buildDialog,
        // and again from resId for the context wrapper.
        val resId: Int = AppAlertDialog.resolveTheme(0, context)
        this.data = DialogParams(
            ContextThemeWrapper(
                context,
                AppAlertDialog.resolveTheme(
                    resId,
                    context
                )
            )
        )
        position = resId
    }

    constructor(routes: ArrayList<*>) {
        kind = 14
        data = routes
    }

    constructor(entries: Array<Any?>, position: Int, kind: Int) {
        this.kind = kind
        this.position = position
        data = entries
    }

    override fun toString(): String {
        val text: String
        when (kind) {
            // Only kind 11 prints buffer contents, the first position chars of the array; other
            // kinds use the default object text.
            11 -> text = String(data as CharArray, 0, position)
            else -> text = super.toString()
        }
        return text
    }

    override suspend fun collect(collector: ValueCollector) {
        // Marks aborts thrown by this collection so foreign aborts are rethrown.
        val owner = Any()
        val counter = kotlin.jvm.internal.E_2(0)
        try {
            val source = data as ValueFlow
            source.collect(TakeCollector(counter, position, collector, owner))
        } catch (e: AbortException) {
            // An abort carrying a different owner object is rethrown; only one carrying this
            // call's owner is swallowed, ending collection normally.
            if (e.owner !== owner) {
                throw e
            }
        }
    }

    /** Grows the char buffer so that [count] more chars fit after [offset]. */
    fun ensureCapacity(offset: Int, count: Int) {
        // Grows when size <= offset + count, so afterwards at least one slot is spare beyond the
        // request.
        val required = count + offset
        val buffer = data as CharArray
        if (buffer.size <= required) {
            // Doubles from offset when that is larger: size 16, offset 10 and count 8 give
            // required 18 and a new size of 20. Callers must read data again afterwards because
            // the array may be replaced.
            data = Arrays.copyOf(
                buffer,
                Math.max(offset * 2, required)
            )
        }
    }

    override fun transform(resource: PooledResource, options: ConvertOptions): PooledResource {
        val byteArrayOutputStream = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(
            data as Bitmap.CompressFormat,
            position,
            byteArrayOutputStream
        )
        // The input resource is recycled once its bitmap is compressed; only the returned byte
        // resource stays usable.
        resource.recycle()
        return ByteArrayResource(
            byteArrayOutputStream.toByteArray()
        )
    }

    override fun perform(view: View?): Boolean {
        (data as BottomSheetBehavior<*>).B(position)
        return true
    }

    fun buildDialog(): AppAlertDialog {
        val params = data as DialogParams
        val themeWrapper: ContextThemeWrapper =
            params.context as ContextThemeWrapper
        val dialog = AppAlertDialog(themeWrapper, position)
        val customTitle: View? = params.customTitleView
        val dialogParams: DialogController = dialog.controller
        // A custom title view takes precedence, and then the title text and icon are not applied.
        if (customTitle != null) {
            dialogParams.customTitleView = customTitle
        } else {
            val title: CharSequence? = params.title
            if (title != null) {
                dialogParams.title = title
                val titleView: TextView? = dialogParams.titleView
                if (titleView != null) {
                    titleView.setText(title)
                }
            }
            val icon: Drawable? = params.icon
            if (icon != null) {
                dialogParams.icon = icon
                dialogParams.iconId = 0
                val iconView: ImageView? = dialogParams.iconView
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE)
                    iconView.setImageDrawable(icon)
                }
            }
        }
        // List setup runs only when an adapter was supplied; the list view is inflated from the
        // controller's list layout.
        if (params.adapter != null) {
            val listRes: Int = dialogParams.listLayout
            val lv: RecycleListView =
                params.inflater.inflate(listRes, null) as RecycleListView
            var itemLayout: Int = dialogParams.listItemLayout
            // Single-choice lists use the single-choice item layout and, below,
            // CHOICE_MODE_SINGLE.
            if (params.isSingleChoice) {
                itemLayout = dialogParams.singleChoiceItemLayout
            }
            var listAdapter: ListAdapter? = params.adapter
            if (listAdapter == null) {
                listAdapter = ChoiceListAdapter(params.context, itemLayout, 16908308, null)
            }
            dialogParams.adapter = listAdapter
            dialogParams.checkedItem = params.checkedItem
            if (params.onClickListener != null) {
                // Item clicks are wired only when a click listener is set.
                lv.onItemClickListener = ItemClickHandler(params, dialogParams)
            }
            if (params.isSingleChoice) {
                lv.choiceMode = ListView.CHOICE_MODE_SINGLE
            }
            dialogParams.listView = lv
        }
        // Every dialog built here is cancelable, also by a touch outside, and has its cancel and
        // dismiss listeners cleared; only a key listener is carried over from the parameters.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        val keyListener: DialogInterface.OnKeyListener? = params.onKeyListener
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener)
        }
        return dialog
    }

    override fun onComplete(task: Task<Any?>) {
        val tracker = data as FetchTracker
        // position holds a generation number; latest is promoted to current only while it still
        // equals the tracker's generation, so completions from a stale generation change nothing.
        if (position == tracker.generation) {
            tracker.current =
                tracker.latest
        }
    }

    @Synchronized
    fun advance() {
        position = position + 1
    }

    @Synchronized
    fun snapshot(): MutableList<Any?> {
        return Collections.unmodifiableList(
            ArrayList<Any?>(data as ArrayList<Any?>)
        )
    }

    fun hasMore(): Boolean {
        // Unlike advance, this check takes no lock; position is compared with the list's current
        // size.
        return position < (data as kotlin.collections.List<*>).size
    }

    /** Hands the char buffer back to the shared pool if the pool still has room. */
    fun recycle() {
        val pool = CharBufferPool.instance
        val buffer = data as CharArray
        synchronized(pool) {
            val total = CharBufferPool.charsTotal
            // The buffer joins the pool only while the pool total stays below maxChars; otherwise
            // it is dropped. data keeps pointing at the array in both cases.
            if (buffer.size + total < CharBufferPool.maxChars) {
                CharBufferPool.charsTotal = total + buffer.size
                CharBufferPool.buffers.addLast(buffer)
            }
        }
    }

    @Synchronized
    fun replaceEntries(entries: MutableList<Any?>): Boolean {
        (data as ArrayList<Any?>).clear()
        // Entries beyond position are discarded: with a cap of 128 and 130 entries, the first 128
        // are kept. The result is addAll's, which is false when nothing was added, such as for an
        // empty list.
        if (entries.size > position) {
            Log.w(
                "FirebaseCrashlytics",
                "Ignored " + 0 + " entries when adding rollout assignments. Maximum allowable: " + position,
                null
            )
            val entriesToKeep: MutableList<Any?> = entries.subList(0, position)
            return (data as ArrayList<Any?>).addAll(entriesToKeep)
        } else {
            return (data as ArrayList<Any?>).addAll(entries)
        }
    }

    fun appendText(text: String) {
        val length: Int = text.length
        // Empty text returns before data is touched, so it succeeds even when no array is set.
        if (length == 0) {
            return
        }
        // Reserves room so the copy below cannot overrun; position then moves past the copied
        // chars.
        this.ensureCapacity(position, length)
        text.toCharArray(data as CharArray, position, 0, text.length)
        this.position = this.position + length
    }
}
