/*
 * Displays a list of FunctionModel entries in a RecyclerView and reports taps on a row through the
 * callback given to the constructor. Each row shows an image, a name and a description, all looked
 * up by resource id. setData replaces the whole backing list and redraws every row, so callers
 * pass the complete list each time. onBindViewHolder reads from that list by position, and each
 * bound row's click handler captures the item bound to it.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerHome.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valretra.alllanguages.R
import co.valretra.alllanguages.databinding.ViewItemFunctionBinding
import pion.tech.translate.framework.presentation.model.FunctionModel
import pion.tech.translate.util.setPreventDoubleClick

class FunctionAdapter(private val onItemClick: (FunctionModel) -> Unit) :
    RecyclerView.Adapter<FunctionAdapter.MyViewHolder>() {
    private val listFunction = mutableListOf<FunctionModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<FunctionModel>){
        // Clearing before adding means that passing an empty list leaves the adapter with no rows.
        listFunction.clear()
        listFunction.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ViewItemFunctionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return listFunction.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(listFunction[position])
    }

    inner class MyViewHolder(val binding: ViewItemFunctionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FunctionModel) {
            binding.root.setBackgroundResource(R.drawable.bg_radius_8_blue)
            binding.ivMain.setImageResource(item.image)
            // The name and des fields hold string resource ids, which are resolved here through
            // the row's own context.
            binding.tvName.text = binding.root.context.getString(item.name)
            binding.tvDes.text = binding.root.context.getString(item.des)
            binding.root.setPreventDoubleClick {
                onItemClick.invoke(item)
            }
        }
    }
}
