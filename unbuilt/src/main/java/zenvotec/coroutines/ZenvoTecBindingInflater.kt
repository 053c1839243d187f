/*
 * Inflates the history layout and builds a `FragmentZenvoTecBinding` from the views it finds in
 * it. Lookups run in a fixed order, and `missingId` records the ID being looked up at each step.
 * The first null result stops the lookups. A `NullPointerException` naming that resource is then
 * thrown. The class is a three-argument function, so the shared `instance` can be passed wherever
 * an inflate function is expected.
 */
package zenvotec.coroutines

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.ui.FragmentZenvoTecBinding

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.o_2

import pion.tech.translate.R

class ZenvoTecBindingInflater(arity: Int,owner: Class<*>,name: String,signature: String,flags: Int) : o_2(arity,owner,name,signature,flags), Function3<LayoutInflater,ViewGroup?,Boolean,FragmentZenvoTecBinding>  {


    companion object {
        /**
         * The arity of 3 matches the three parameters of `invoke`.
         */
        val instance = ZenvoTecBindingInflater(3, FragmentZenvoTecBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lpion/tech/translate/databinding/FragmentZenvoTecBinding;", 0)
    }

    override fun invoke(
        p1: android.view.LayoutInflater,
        p2: android.view.ViewGroup?,
        p3: Boolean,
    ): FragmentZenvoTecBinding {
        // Inflation never attaches the view itself. When `p3` is true, the view is added to `p2`
        // by hand. In that case `p2` must not be null, or `!!` throws.
        val root = p1.inflate(R.layout.fragment_history_conversation, p2, false)
        if (p3) {
            p2!!.addView(root)
        }
        // id of the first required view that could not be found
        var missingId = 2131296366
        // `return@apply` leaves only this block and falls through to the error path with
        // `missingId` still set. The `return` at the end exits `invoke` directly, because `apply`
        // is inlined.
        root.apply {
            missingId = 2131296366
            val container = X2.b_2.c(missingId, this) as android.widget.FrameLayout? ?: return@apply
            missingId = R.id.clShareBar
            val cl_share_bar = X2.b_2.c(missingId, this) as androidx.constraintlayout.widget.ConstraintLayout? ?: return@apply
            missingId = R.id.constUnFind
            // This view is only checked for presence; it is not passed to the binding.
            X2.b_2.c(missingId, this) as androidx.constraintlayout.widget.ConstraintLayout? ?: return@apply
            missingId = R.id.etSearch
            val et_search = X2.b_2.c(missingId, this) as android.widget.EditText? ?: return@apply
            missingId = R.id.icSearch
            val ic_search = X2.b_2.c(missingId, this) as android.widget.ImageView? ?: return@apply
            missingId = R.id.imgUnFind
            // This view is likewise only checked and is not kept.
            X2.b_2.c(missingId, this) as android.widget.ImageView? ?: return@apply
            missingId = R.id.llToolBar
            val ll_tool_bar = X2.b_2.c(missingId, this) as android.widget.FrameLayout? ?: return@apply
            missingId = R.id.lllnavigationMessage
            val lllnavigation_message = X2.b_2.c(missingId, this) as android.widget.LinearLayout? ?: return@apply
            missingId = R.id.rcvMessage
            val rcv_message = X2.b_2.c(missingId, this) as androidx.recyclerview.widget.RecyclerView? ?: return@apply
            missingId = R.id.tvCancel
            val tv_cancel = X2.b_2.c(missingId, this) as android.widget.TextView? ?: return@apply
            missingId = 2131297349
            val text_view = X2.b_2.c(missingId, this) as android.widget.TextView? ?: return@apply
            missingId = R.id.tvSelect
            val tv_select = X2.b_2.c(missingId, this) as android.widget.TextView? ?: return@apply
            // The root itself must be a `ConstraintLayout`, or this cast throws
            // `ClassCastException`.
            return FragmentZenvoTecBinding(this as androidx.constraintlayout.widget.ConstraintLayout, container, cl_share_bar, et_search, ic_search, ll_tool_bar,
                lllnavigation_message, rcv_message, tv_cancel, text_view, tv_select)
        }

        // `getResourceName` turns the failing ID into its `package:type/entry` name for the
        // message, and it throws `Resources.NotFoundException` if the ID is unknown.
        val name = root.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + name)
    }
}
