/*
 * Backs three kinds of RecyclerView list. The constructor used fixes a single mode for the whole
 * adapter, and both view creation and binding switch on that stored value, ignoring the viewType
 * argument RecyclerView passes. Each mode casts its rows to its own item class: LanguageItem,
 * Language or ListItemPlain. Language rows and list rows send clicks through ActionDispatcher,
 * with tags 0 and 12, which read languageCallback back from this adapter. Translate-language rows
 * use LanguageClickAction instead.
 */
package app.ui.adapters

import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.LanguageItemBinding
import app.language.LanguageClickListener
import app.onboard.pages.ListItemHolder
import app.translate.language.LanguageClickAction
import app.translate.language.TranslateLanguageViewHolder
import app.ui.IncludedLayoutBinding
import app.ui.ListRowBinding
import app.ui.items.Language
import app.ui.items.LanguageItem
import app.ui.items.ListItemPlain
import app.view.ViewLookup
import com.facebook.appevents.m_2
import com.makeramen.roundedimageview.RoundedImageView

// viewType: 0 = language items, 1 = translate languages, 2 = list rows.
class ItemAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
    /**
     * Set once by the constructor. Any value other than 0 or 1 takes the list-row path in both
     * create and bind.
     */
    val viewType: Int

    /**
     * ActionDispatcher reads this field: mode 0 invokes it as a (LanguageItem) -> Unit, and
     * list-row mode casts it to FavouriteActionHandler. Only the listener constructor sets it;
     * otherwise it stays null until assigned from outside.
     */
    var languageCallback: Any? = null

    /**
     * The no-argument constructor selects mode 1 with the mode-1 diff callback.
     */
    constructor() : super(MultiItemDiffCallback(1)) {
        this.viewType = 1
    }

    /**
     * Selects list-row mode and uses the differ config the caller supplies.
     */
    constructor(diffCallback: AsyncDifferConfig<Any>) : super(diffCallback) {
        this.viewType = 2
    }

    /**
     * Selects mode 0 and stores the listener that tag 0 clicks later invoke.
     */
    constructor(onSelectLanguage: LanguageClickListener) : super(MultiItemDiffCallback(0)) {
        this.viewType = 0
        this.languageCallback = onSelectLanguage
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Branches on the adapter's mode rather than the holder's class, so a holder always comes
        // from onCreateViewHolder in the same mode.
        when (this.viewType) {
            0 -> {
                val langHolder = holder as LanguageViewHolder
                val item = currentList[position] as LanguageItem
                val binding = langHolder.binding
                if (item.isChecked) {
                    val imageView = binding.imvSelect as ImageView
                    b_2.k(2131165537, imageView)
                } else {
                    val imageView2 = binding.imvSelect as ImageView
                    b_2.k(2131165538, imageView2)
                }

                (binding.tvName as TextView).text = item.languageName

                val root = binding.root as LinearLayout
                // The whole row dispatches tag 0 with the owning adapter as first and the item as
                // second, matching the casts in ActionDispatcher's tag 0.
                m_2.y(root, ActionDispatcher(0, langHolder.adapter, item))
                val roundedImageView = binding.ivLogo as RoundedImageView
                b_2.k(item.logoRes, roundedImageView)
            }
            1 -> {
                val langHolder2 = holder as TranslateLanguageViewHolder
                val item2 = getItem(position) as Language
                val binding3 = langHolder2.binding
                (binding3.tvLanguage as TextView).text = item2.name

                val imageView3 = binding3.ivFlag as RoundedImageView
                b_2.k(item2.flagRes, imageView3)

                val imageView4 = binding3.ivSelectLanguage
                if (item2.isSelected) {
                    b_2.k(2131165490, imageView4)
                } else {
                    b_2.k(2131165601, imageView4)
                }
                val adapter = langHolder2.adapter
                // The select icon and the row body get separate LanguageClickAction instances that
                // differ only in their last argument.
                imageView4.setOnClickListener(LanguageClickAction(adapter, item2, 0))
                binding3.root.setOnClickListener(LanguageClickAction(adapter, item2, 1))
            }
            else -> {
                val holder2 = holder as ListItemHolder
                val item3 = currentList[position] as ListItemPlain
                val binding5 = holder2.binding
                binding5.iconView.setImageResource(item3.iconRes)
                val root = binding5.root
                binding5.titleView.text = root.context.getString(item3.titleRes)
                binding5.subtitleView.text = root.context.getString(item3.descRes)
                // Tag 12 has no case of its own in ActionDispatcher, so it lands in the fallback
                // branch that toggles this row's selection.
                m_2.x(root, ActionDispatcher(12, holder2.adapter, item3))
                // The background is set on both paths on every bind, so a recycled view never
                // keeps the previous row's selected look.
                if (item3.isSelected) {
                    root.setBackgroundResource(2131165390)
                } else {
                    root.setBackgroundResource(2131165389)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The viewType parameter is not used, so every row in one adapter gets the same layout.
        return when (this.viewType) {
            0 -> {
                val inflatedView: View = LayoutInflater.from(parent.context).inflate(2131492969, parent, false)
                val layout = inflatedView as LinearLayout
                // identity always holds the id currently being looked up, so the exception names
                // the first child that is missing. Example: if the logo view is absent, the
                // message names the ivLogo id.
                var identity = 2131296707
                val imvSelect = ViewLookup.findChild(2131296707, inflatedView) as ImageView?
                if (imvSelect != null) {
                    identity = 2131296753
                    val ivLogo = ViewLookup.findChild(2131296753, inflatedView) as RoundedImageView?
                    if (ivLogo != null) {
                        identity = 2131297405
                        val tvName = ViewLookup.findChild(2131297405, inflatedView) as TextView?
                        if (tvName != null) {
                            return LanguageViewHolder(this, LanguageItemBinding(layout, imvSelect, ivLogo, tvName))
                        }
                    }
                }
                // Reached only when one of the three lookups returns null.
                throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(identity))
            }
            1 -> {
                // Unlike the other two modes, this one leaves child lookup to
                // IncludedLayoutBinding.bind.
                val includedLayoutBinding = IncludedLayoutBinding.bind(
                    LayoutInflater.from(parent.context).inflate(2131492970, parent, false)
                )
                TranslateLanguageViewHolder(this, includedLayoutBinding)
            }
            else -> {
                val inflatedView: View = LayoutInflater.from(parent.context).inflate(2131493149, parent, false)

                // Lookups run in the order icon, subtitle, title, and identity follows along for
                // the error message.
                var identity = 2131296720
                val iconView = ViewLookup.findChild(2131296720, inflatedView) as ImageView?

                if (iconView != null) {
                    identity = 2131297340
                    val subtitleView = ViewLookup.findChild(2131297340, inflatedView) as TextView?

                    if (subtitleView != null) {
                        identity = 2131297342
                        val titleView = ViewLookup.findChild(2131297342, inflatedView) as TextView?

                        if (titleView != null) {
                            // The root is cast to LinearLayout only after all three children are
                            // found. A different root type would throw ClassCastException here.
                            val layout = inflatedView as LinearLayout
                            return ListItemHolder(this, ListRowBinding(layout, iconView, subtitleView, titleView, 1))
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(identity))
            }
        }
    }
}
