/*
 * Supplies the six onboarding pages to a pager. Each position has its own view type, so every page
 * gets its own layout and holder class, and a holder is only reused for the same page. Each holder
 * gets the fragment and fills its page in `bind`, which receives no position or data. The fragment
 * later finds the holder of the visible page by its class.
 */
package pion.tech.translate.framework.presentation.onboardnew.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valretra.alllanguages.databinding.PagerOnboard1Binding
import co.valretra.alllanguages.databinding.PagerOnboard2Binding
import co.valretra.alllanguages.databinding.PagerOnboard3Binding
import co.valretra.alllanguages.databinding.PagerOnboard4Binding
import co.valretra.alllanguages.databinding.PagerOnboard5Binding
import co.valretra.alllanguages.databinding.PagerOnboard6Binding
import pion.tech.translate.framework.presentation.onboardnew.OnboardNewFragment
import pion.tech.translate.framework.presentation.onboardnew.viewpaper.OnboardNewViewHolder1
import pion.tech.translate.framework.presentation.onboardnew.viewpaper.OnboardNewViewHolder2
import pion.tech.translate.framework.presentation.onboardnew.viewpaper.OnboardNewViewHolder3
import pion.tech.translate.framework.presentation.onboardnew.viewpaper.OnboardNewViewHolder4
import pion.tech.translate.framework.presentation.onboardnew.viewpaper.OnboardNewViewHolder5
import pion.tech.translate.framework.presentation.onboardnew.viewpaper.OnboardNewViewHolder6

class ViewPagerOnboardNewAdapter(
    val fragment: OnboardNewFragment
) : RecyclerView.Adapter<ViewPagerOnboardNewAdapter.OnboardViewHolder>() {

    /**
     * A holder receives no item or position, so each subclass must fill its page on its own.
     */
    abstract class OnboardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The type equals the position, so position 0 gives `PagerOnboard1Binding` with
        // `OnboardNewViewHolder1`. Position 2 gives `PagerOnboard3Binding` with
        // `OnboardNewViewHolder3`, one of the two classes the fragment checks in `onResume`.
        return when (viewType) {
            0 -> {
                val binding = PagerOnboard1Binding.inflate(inflater, parent, false)
                OnboardNewViewHolder1(binding, fragment)
            }

            1 -> {
                val binding = PagerOnboard2Binding.inflate(inflater, parent, false)
                OnboardNewViewHolder2(binding, fragment)
            }

            2 -> {
                val binding = PagerOnboard3Binding.inflate(inflater, parent, false)
                OnboardNewViewHolder3(binding, fragment)
            }

            3 -> {
                val binding = PagerOnboard4Binding.inflate(inflater, parent, false)
                OnboardNewViewHolder4(binding, fragment)
            }

            4 -> {
                val binding = PagerOnboard5Binding.inflate(inflater, parent, false)
                OnboardNewViewHolder5(binding, fragment)
            }

            else -> {
                // Reached for type 5, the last page. Any other value would also land here.
                val binding = PagerOnboard6Binding.inflate(inflater, parent, false)
                OnboardNewViewHolder6(binding, fragment)
            }
        }
    }

    override fun onBindViewHolder(holder: OnboardViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        // Must stay in step with the branches above: six pages need types 0 to 5.
        return 6
    }

    /**
     * Ties the view type to the page index, which is why `onCreateViewHolder` can choose the
     * layout from `viewType` alone.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    enum class SubscriptionType {
        WEEKLY, MONTHLY, YEARLY
    }
}
