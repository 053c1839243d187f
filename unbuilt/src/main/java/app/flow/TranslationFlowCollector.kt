/*
 * Routes each emitted value to one target, chosen by an integer kind fixed at construction. Kinds
 * 0 to 9 write into a state holder, view model, fragment or page binding. Any other kind treats
 * the value as a billing connection state for the splash screen. arg is cast to the kind's target
 * type on every emit.
 */
package app.flow

import android.support.v4.media.session.ImageLoading
import android.util.Log
import android.view.View
import ads.status.AdConfig
import app.billing.sync.BillingFlow
import app.onboard.pages.SubscriptionPageHolder
import app.onboard.pages.SubscriptionPlan
import billingstate.ConnectionState
import channel.StateProducer
import channel.StateValue
import chathistory.HistoryViewModel
import com.facebook.appevents.AppPreferences
import conversation.tasks.ConversationViewModel
import extensions.onSelectionModeChanged
import flowinternal.FlowSentinel
import zenvotec.coroutines.ZenvoTecViewModel
import app.ads.fragment.GsonParser
import app.ui2.LanguageViewModel
import ads.ObserverAdapter
import pion.tech.translate.R
import pion.tech.translate.framework.MainActivity
import pion.tech.translate.framework.database.entities.ChatRoomWithMessage
import pion.tech.translate.framework.presentation.iap.IapFragment
import pion.tech.translate.framework.presentation.library.LibraryFragment
import pion.tech.translate.framework.presentation.listConversation.ListConversationFragment
import pion.tech.translate.framework.presentation.splash.SplashFragment
import premium.AppFlags
import progress.AtomicStateHolder
import progress.ProgressState

// The kind selects which target receives the collected values.
class TranslationFlowCollector(private val arg: Any, private val kind: Int) : FlowCollector<Any?> {

    /**
     * Each branch casts arg and value to the types its kind expects. A kind paired with the wrong
     * arg or value throws ClassCastException at the first emission, not at construction.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 stores a null value as FlowSentinel.NULL_VALUE, so the state never holds
            // null; StateFlowForwarder maps that same sentinel back to null.
            0 -> ((arg as StateValue) as StateProducer).state.setValue(value ?: FlowSentinel.NULL_VALUE)
            // Kind 1 skips a null list through the safe call and leaves the translations state
            // untouched; any non-null list, even an empty one, reaches updateState.
            1 -> (value as List<*>?)?.let {
                val model = (arg as LanguageViewModel)
                model.translationsMutable.updateState(null, it)
            }

            // Kind 2 uses a non-null cast, so a null value throws here instead of clearing the
            // selected message.
            2 -> (arg as ConversationViewModel)
                .selectedMessage.setValue(value as ChatRoomWithMessage)

            3 -> {
                // Kind 3 does not check element types; after the debug log, the list goes to
                // chatRoomList unchanged.
                val chatRooms = value as List<ChatRoomWithMessage>
                Log.d("asgawggaawg", "chay vao da 3")
                (arg as ZenvoTecViewModel).chatRoomList.setValue(chatRooms)
            }

            4 -> {
                val subPlan = value as SubscriptionPlan
                val fragment = arg as IapFragment
                // Kind 4 first resets all three sections and check icons to the unselected look.
                // That way only the new plan's section ends up highlighted, even if another plan
                // was chosen before.
                with(fragment.binding) {

                    sectionTwo.setBackgroundResource(R.drawable.bg_section_purchase)
                    sectionOne.setBackgroundResource(R.drawable.bg_section_purchase)
                    sectionThree.setBackgroundResource(R.drawable.bg_section_purchase)
                    ImageLoading.setImageSource(R.drawable.ic_unselected, ivCheckWeekly)
                    ImageLoading.setImageSource(R.drawable.ic_unselected, ivCheckYearly)
                    ImageLoading.setImageSource(R.drawable.ic_unselected, ivCheckMonthly)
                    tvWhenYouChoose.visibility = View.VISIBLE

                    // Each plan case overrides one background, one check icon and the caption; for
                    // example, THREE_MONTHS borders sectionOne, selects ivCheckMonthly and shows
                    // each_three_months.
                    when (subPlan) {
                        SubscriptionPlan.ONE_MONTH -> {
                            sectionTwo.setBackgroundResource(R.drawable.bg_border_purchase)
                            ImageLoading.setImageSource(R.drawable.ic_selected, ivCheckWeekly)
                            tvWhenYouChoose.text = fragment.getString(R.string.each_month)
                        }

                        SubscriptionPlan.THREE_MONTHS -> {
                            sectionOne.setBackgroundResource(R.drawable.bg_border_purchase)
                            ImageLoading.setImageSource(R.drawable.ic_selected, ivCheckMonthly)
                            tvWhenYouChoose.text = fragment.getString(R.string.each_three_months)
                        }

                        SubscriptionPlan.TWELVE_MONTHS -> {
                            sectionThree.setBackgroundResource(R.drawable.bg_border_purchase)
                            ImageLoading.setImageSource(R.drawable.ic_selected, ivCheckYearly)
                            tvWhenYouChoose.text = fragment.getString(R.string.each_12_months)
                        }
                    }
                }
            }

            // Kind 5 casts the value to ProgressState and stores it through stateRef.set.
            5 -> (arg as AtomicStateHolder).stateRef.set(value as ProgressState)
            6 -> {
                val visibility = value as Boolean
                val fragment = arg as LibraryFragment

                with(fragment.binding) {
                    // true enters selection mode: select is hidden, and cancel and the share bar
                    // are shown; false restores the opposite.
                    if (visibility) {
                        tvSelect.visibility = View.GONE
                        tvCancel.visibility = View.VISIBLE
                        clShareBar.visibility = View.VISIBLE
                    } else {
                        tvSelect.visibility = View.VISIBLE
                        tvCancel.visibility = View.GONE
                        clShareBar.visibility = View.GONE
                    }
                    // Every item is deselected both when entering and when leaving selection mode.
                    // notifyDataSetChanged redraws all rows because the flags change in place,
                    // with no new list. With no adapter this step is skipped, but
                    // onSelectionModeChanged still runs.
                    fragment.adapter?.let { adapter ->
                        adapter.currentList?.forEach { it.isSelected = false }
                        adapter.selectionMode = visibility
                        adapter.notifyDataSetChanged()
                    }
                    fragment.onSelectionModeChanged()
                }
            }

            7 -> {
                val chatRooms = value as List<ChatRoomWithMessage>
                // Kind 7 keeps a room only if at least one of its messages has non-blank
                // contentTranslate; for example, a room whose messages hold "" and " " is dropped,
                // and a room with one translated message is kept.
                val filteredChatRooms = chatRooms.filter { chatRoom ->
                    chatRoom.listMessage.any { message ->
                        message.contentTranslate.isNotBlank()
                    }
                }.toMutableList()

                val fragment = arg as ListConversationFragment
                with(fragment.binding) {
                    // The empty image follows the filtered list, so it shows even when rooms
                    // arrived but none had a translation.
                    ivEmptyCons.visibility =
                        if (filteredChatRooms.isNotEmpty()) View.GONE
                        else View.VISIBLE
                    fragment.adapter.submitList(filteredChatRooms)
                }
            }

            // Kind 8 hands the list to chatRooms as it is, without the filter kind 7 applies.
            8 -> (arg as HistoryViewModel)
                .chatRooms.setValue(value as List<ChatRoomWithMessage>)

            // Kind 9 repeats the kind 4 reset and highlight on a SubscriptionPageHolder binding,
            // taking its strings from holder.fragment.
            9 -> {
                val plan = value as SubscriptionPlan
                val holder = arg as SubscriptionPageHolder
                with(holder.binding) {
                    sectionTwo.setBackgroundResource(R.drawable.bg_section_purchase)
                    sectionOne.setBackgroundResource(R.drawable.bg_section_purchase)
                    sectionThree.setBackgroundResource(R.drawable.bg_section_purchase)
                    ImageLoading.setImageSource(R.drawable.ic_unselected, ivCheckWeekly)
                    ImageLoading.setImageSource(R.drawable.ic_unselected, ivCheckYearly)
                    ImageLoading.setImageSource(R.drawable.ic_unselected, ivCheckMonthly)
                    tvWhenYouChoose.visibility = View.VISIBLE

                    when (plan) {
                        SubscriptionPlan.ONE_MONTH -> {
                            sectionTwo.setBackgroundResource(R.drawable.bg_border_purchase)
                            ImageLoading.setImageSource(R.drawable.ic_selected, ivCheckWeekly)
                            tvWhenYouChoose.text = holder.fragment.getString(R.string.each_month)
                        }

                        SubscriptionPlan.THREE_MONTHS -> {
                            sectionOne.setBackgroundResource(R.drawable.bg_border_purchase)
                            ImageLoading.setImageSource(R.drawable.ic_selected, ivCheckMonthly)
                            tvWhenYouChoose.text = holder.fragment.getString(R.string.each_three_months)
                        }

                        SubscriptionPlan.TWELVE_MONTHS -> {
                            sectionThree.setBackgroundResource(R.drawable.bg_border_purchase)
                            ImageLoading.setImageSource(R.drawable.ic_selected, ivCheckYearly)
                            tvWhenYouChoose.text = holder.fragment.getString(R.string.each_12_months)
                        }
                    }
                }
            }

            else -> {
                // Any kind outside 0 to 9 lands here with a SplashFragment. Connection states
                // other than DONE and FAILED hit the empty branch, which changes no flags and
                // registers no observer.
                val connectionState = value as ConnectionState
                val fragment = arg as SplashFragment

                when (connectionState) {
                    ConnectionState.DONE -> {
                        val gson = GsonParser()
                        val products = BillingFlow.productModels
                        Log.d("CHECKPRODUCT", "checkIap: ${gson.toJson(products)}")

                        // find returns the first product whose isPurchase() is true, so when one
                        // is found the three flags below all become true; otherwise all three
                        // become false.
                        val premiumProduct = products.find { it.isPurchase() }
                        if (premiumProduct != null) {
                            AppFlags.isPremium = premiumProduct.isPurchase()
                            // commit() writes synchronously, so the stored isPremium already
                            // matches AppFlags before the observer is registered.
                            AppPreferences.editor.putBoolean(
                                "isPremium",
                                premiumProduct.isPurchase()
                            ).commit()
                            AdConfig.isPremium = premiumProduct.isPurchase()
                        } else {
                            AppFlags.isPremium = false
                            AppPreferences.editor.putBoolean("isPremium", false).commit()
                            AdConfig.isPremium = false
                        }

                        Log.d("CHECKSPLASH", "checkGDPR: ")
                        // Observing with viewLifecycleOwner ties the loadState observer to the
                        // splash view's lifecycle, so it is removed when that view is destroyed.
                        MainActivity.loadState.observe(fragment.viewLifecycleOwner, ObserverAdapter(fragment, 1))
                    }

                    // A failed connection logs the current product models and treats the user as
                    // not premium, then continues to the same loadState observation as DONE.
                    ConnectionState.FAILED -> {
                        Log.d("CHECKPRODUCT", "checkIap: ${GsonParser().toJson(BillingFlow.productModels)}")
                        AppFlags.isPremium = false
                        AppPreferences.editor.putBoolean("isPremium", false).commit()
                        AdConfig.isPremium = false

                        Log.d("CHECKSPLASH", "checkGDPR: ")
                        MainActivity.loadState.observe(fragment.viewLifecycleOwner, ObserverAdapter(fragment, 1))
                    }

                    else -> {}
                }
            }
        }
    }
}
