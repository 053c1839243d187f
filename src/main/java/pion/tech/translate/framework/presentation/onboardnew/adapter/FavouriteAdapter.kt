/*
 * Shows feature entries as rows and reports taps through an optional listener. Items come in
 * through `ListAdapter.submitList`, and `DiffCallback` decides which rows change. Each bound row
 * shows the entry's icon, name and description. Its background marks whether the entry is chosen.
 */
package pion.tech.translate.framework.presentation.onboardnew.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.valretra.alllanguages.R
import co.valretra.alllanguages.databinding.ViewItemFunctionBinding
import pion.tech.translate.framework.presentation.model.FunctionModel
import pion.tech.translate.util.setPreventDoubleClick

class FavouriteAdapter : ListAdapter<FunctionModel, FavouriteAdapter.MyViewHolder>(DiffCallback()) {

    interface Listener {
        fun onItemClick(item: FunctionModel)
    }

    /**
     * Stays null until `setListener` is called, so taps made before then are ignored.
     */
    private var listener: Listener? = null
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    inner class MyViewHolder(val binding: ViewItemFunctionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Called on every rebind, so the click handler and background are reset for the new item.
         * A recycled row never keeps the previous item's highlight.
         */
        fun bind(item: FunctionModel) {
            binding.apply {
                ivMain.setImageResource(item.image)
                tvName.text = root.context.getString(item.name)
                tvDes.text = root.context.getString(item.des)
                // Captures this row's item at bind time. The tap reports that entry, not whatever
                // the position holds later.
                root.setPreventDoubleClick {
                    listener?.onItemClick(item)
                }
                // `isChoose` true gives the stroked background, false the plain one.
                if (item.isChoose) {
                    root.setBackgroundResource(R.drawable.bg_radius_8_blue_stroke)
                } else {
                    root.setBackgroundResource(R.drawable.bg_radius_8_blue)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            ViewItemFunctionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    /**
     * Reads from `currentList`, the list last applied by `submitList`.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = currentList[position]
        holder.bind(model)
    }

    class DiffCallback : DiffUtil.ItemCallback<FunctionModel>() {
        /**
         * Rows match by id alone, so two entries with the same id count as one item and animate as
         * a change rather than a move.
         */
        override fun areItemsTheSame(oldItem: FunctionModel, newItem: FunctionModel): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Relies on `FunctionModel` equality; toggling `isChoose` makes contents differ and
         * triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: FunctionModel, newItem: FunctionModel): Boolean {
            return oldItem == newItem
        }
    }
}
