/*
 * Inflates the detail conversation layout and builds its view binding. It looks up each required
 * child by ID in a fixed order and throws a NullPointerException naming the first one that is
 * missing. Because each check is nested in the success branch of the one before it, a lookup runs
 * only after all earlier ones succeeded. The error therefore always names the earliest absent view
 * in that order. Only when every lookup passes is the inflated view cast to ConstraintLayout and
 * handed, together with the found views, to the binding constructor.
 */
package conversation.tasks

import X2.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.ui.FragmentDetailConversationBinding
import com.makeramen.roundedimageview.RoundedImageView
import pion.tech.translate.R

/**
 * It is a stateless singleton, so the same instance can be passed wherever a (LayoutInflater,
 * ViewGroup?, Boolean) to binding function is expected.
 */
object FragmentDetailConversationBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentDetailConversationBinding> {
    /**
     * p1 performs the inflation, p2 is the optional parent, and p3 says whether the new view is
     * added to that parent. The returned binding holds the inflated view as its root.
     */
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): FragmentDetailConversationBinding {
        // Inflation always passes attachToRoot false, so p2 only supplies layout parameters and
        // the result is the layout's own top view, not the parent. Attaching is done by hand
        // below. The value named inflater is that inflated view, not a LayoutInflater.
        val inflater: View = p1.inflate(R.layout.fragment_detail_conversation, p2, false)
        // When p3 is true, p2 must be non-null; a null parent throws at the !! before any lookup
        // runs.
        if (p3) {
            p2!!.addView(inflater)
        }
        // Each lookup result is nullable, and any null result ends the build with an exception
        // instead of a binding with a missing field.
        val adContainer: FrameLayout? = b_2.c(R.id.ad_container, inflater)
        if (adContainer == null) {
            // The message embeds getResourceName for the ID, which gives the full
            // package:type/name form ending in id/ad_container.
            throw NullPointerException(
                "Missing required view with ID: ${inflater.resources.getResourceName(R.id.ad_container)}",
            )
        } else {
            // btn_back is checked only after ad_container was found. Reordering these blocks
            // changes which ID is reported when several are missing.
            val btnBack: ImageView? = b_2.c(R.id.btn_back, inflater)
            if (btnBack == null) {
                throw NullPointerException(
                    "Missing required view with ID: ${inflater.resources.getResourceName(R.id.btn_back)}",
                )
            } else {
                // btn_remove_ads becomes the third view argument of the binding, after the ad
                // container and the back button.
                val btnRemoveAds: ImageView? = b_2.c(R.id.btn_remove_ads, inflater)
                if (btnRemoveAds == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${inflater.resources.getResourceName(R.id.btn_remove_ads)}",
                    )
                } else {
                    // btn_reset is the fourth view argument. Like the others, its absence throws
                    // rather than leaving a null in the binding.
                    val btnReset: ImageView? = b_2.c(R.id.btn_reset, inflater)
                    if (btnReset == null) {
                        throw NullPointerException(
                            "Missing required view with ID: ${inflater.resources.getResourceName(R.id.btn_reset)}",
                        )
                    } else {
                        // layout_chat is read as a LinearLayout and becomes the fifth view
                        // argument.
                        val layoutChat: LinearLayout? = b_2.c(R.id.layout_chat, inflater)
                        if (layoutChat == null) {
                            throw NullPointerException(
                                "Missing required view with ID: ${inflater.resources.getResourceName(R.id.layout_chat)}",
                            )
                        } else {
                            // layout_choose_language is also a LinearLayout, and the binding
                            // receives it right after layout_chat.
                            val layoutChooseLanguage: LinearLayout? = b_2.c(R.id.layout_choose_language, inflater)
                            if (layoutChooseLanguage == null) {
                                throw NullPointerException(
                                    "Missing required view with ID: ${inflater.resources.getResourceName(R.id.layout_choose_language)}",
                                )
                            } else {
                                // left_flag and right_flag are looked up back to back and passed
                                // to the binding in that same order.
                                val leftFlag: ImageView? = b_2.c(R.id.left_flag, inflater)
                                if (leftFlag == null) {
                                    throw NullPointerException(
                                        "Missing required view with ID: ${inflater.resources.getResourceName(R.id.left_flag)}",
                                    )
                                } else {
                                    // A layout that has only one of the two flags fails either
                                    // here or at left_flag.
                                    val rightFlag: ImageView? = b_2.c(R.id.right_flag, inflater)
                                    if (rightFlag == null) {
                                        throw NullPointerException(
                                            "Missing required view with ID: ${inflater.resources.getResourceName(R.id.right_flag)}",
                                        )
                                    } else {
                                        // The view with ID root is checked as a LinearLayout. The
                                        // binding's root argument is instead the inflated view,
                                        // cast at the end.
                                        val root: LinearLayout? = b_2.c(R.id.root, inflater)
                                        if (root == null) {
                                            throw NullPointerException(
                                                "Missing required view with ID: ${inflater.resources.getResourceName(R.id.root)}",
                                            )
                                        } else {
                                            // root_native_large must resolve to a ConstraintLayout
                                            // for the build to continue.
                                            val rootNativeLarge: ConstraintLayout? = b_2.c(R.id.root_native_large, inflater)
                                            if (rootNativeLarge == null) {
                                                throw NullPointerException(
                                                    "Missing required view with ID: ${inflater.resources.getResourceName(R.id.root_native_large)}",
                                                )
                                            } else {
                                                // gr_tutorial is a ConstraintLayout Group.
                                                // LanguageAndTutorialCollector switches its
                                                // visibility through the binding's grTutorial field.
                                                val grTutorial: Group? = b_2.c(R.id.gr_tutorial, inflater)
                                                if (grTutorial == null) {
                                                    throw NullPointerException(
                                                        "Missing required view with ID: ${inflater.resources.getResourceName(R.id.gr_tutorial)}",
                                                    )
                                                } else {
                                                    // shimmer_native_large_signal has to resolve before
                                                    // the small title lookup runs.
                                                    val shimmerNativeLargeSignal: ImageView? =
                                                        b_2.c(R.id.shimmer_native_large_signal, inflater)
                                                    if (shimmerNativeLargeSignal == null) {
                                                        throw NullPointerException(
                                                            "Missing required view with ID: ${inflater.resources.getResourceName(R.id.shimmer_native_large_signal)}",
                                                        )
                                                    } else {
                                                        // The ID and the field both use the spelling
                                                        // shimmest_native_small_title. The binding receives
                                                        // this view right after grTutorial.
                                                        val shimmestNativeSmallTitle: ImageView? =
                                                            b_2.c(R.id.shimmest_native_small_title, inflater)
                                                        if (shimmestNativeSmallTitle == null) {
                                                            throw NullPointerException(
                                                                "Missing required view with ID: ${inflater.resources.getResourceName(
                                                                    R.id
                                                                            .shimmest_native_small_title,
                                                                )}",
                                                            )
                                                        } else {
                                                            // The two speaker images are RoundedImageViews. The
                                                            // collector pairs the left one with the input
                                                            // language and the right one with the output
                                                            // language.
                                                            val ivLeftPersonSpeak: RoundedImageView? = b_2.c(R.id.iv_left_person_speak, inflater)
                                                            if (ivLeftPersonSpeak == null) {
                                                                throw NullPointerException(
                                                                    "Missing required view with ID: ${inflater.resources.getResourceName(R.id.iv_left_person_speak)}",
                                                                )
                                                            } else {
                                                                // The right image is checked second, so a layout
                                                                // missing both images reports the left one.
                                                                val ivRightPersonSpeak: RoundedImageView? = b_2.c(R.id.iv_right_person_speak, inflater)
                                                                if (ivRightPersonSpeak == null) {
                                                                    throw NullPointerException(
                                                                        "Missing required view with ID: ${inflater.resources.getResourceName(R.id.iv_right_person_speak)}",
                                                                    )
                                                                } else {
                                                                    // layout_bottom_bar is a FrameLayout and is passed
                                                                    // just before the conversation list.
                                                                    val layoutBottomBar: FrameLayout? = b_2.c(R.id.layout_bottom_bar, inflater)
                                                                    if (layoutBottomBar == null) {
                                                                        throw NullPointerException(
                                                                            "Missing required view with ID: ${inflater.resources.getResourceName(R.id.layout_bottom_bar)}",
                                                                        )
                                                                    } else {
                                                                        // rcv_conversation is the RecyclerView to which the
                                                                        // collector posts a ViewActionRunnable after
                                                                        // updating the adapter.
                                                                        val rcvConversation: RecyclerView? = b_2.c(R.id.rcv_conversation, inflater)
                                                                        if (rcvConversation == null) {
                                                                            throw NullPointerException(
                                                                                "Missing required view with ID: ${inflater.resources.getResourceName(R.id.rcv_conversation)}",
                                                                            )
                                                                        } else {
                                                                            // tv_input_language and tv_output_language receive
                                                                            // the language names set by collector kinds 0 and 1.
                                                                            val tvInputLanguage: TextView? = b_2.c(R.id.tv_input_language, inflater)
                                                                            if (tvInputLanguage == null) {
                                                                                throw NullPointerException(
                                                                                    "Missing required view with ID: ${inflater.resources.getResourceName(R.id.tv_input_language)}",
                                                                                )
                                                                            } else {
                                                                                // tv_output_language is the last view argument,
                                                                                // matching the constructor's positional order.
                                                                                val tvOutputLanguage: TextView? = b_2.c(R.id.tv_output_language, inflater)
                                                                                if (tvOutputLanguage == null) {
                                                                                    throw NullPointerException(
                                                                                        "Missing required view with ID: ${inflater.resources.getResourceName(R.id.tv_output_language)}",
                                                                                    )
                                                                                } else {
                                                                                    // tv_talk_left is the final required view. Its test
                                                                                    // is written as != null so that the success branch
                                                                                    // returns the binding.
                                                                                    val tvTalkLeft: TextView? = b_2.c(R.id.tv_talk_left, inflater)
                                                                                    if (tvTalkLeft != null) {
                                                                                        // The inflated view must itself be a
                                                                                        // ConstraintLayout or this cast throws. Arguments
                                                                                        // are positional, so swapping two of the same type,
                                                                                        // such as the flags, silently mixes up the fields.
                                                                                        return FragmentDetailConversationBinding(
                                                                                            inflater as ConstraintLayout,
                                                                                            adContainer,
                                                                                            btnBack,
                                                                                            btnRemoveAds,
                                                                                            btnReset,
                                                                                            layoutChat,
                                                                                            layoutChooseLanguage,
                                                                                            leftFlag,
                                                                                            rightFlag,
                                                                                            grTutorial,
                                                                                            shimmestNativeSmallTitle,
                                                                                            ivLeftPersonSpeak,
                                                                                            ivRightPersonSpeak,
                                                                                            layoutBottomBar,
                                                                                            rcvConversation,
                                                                                            tvInputLanguage,
                                                                                            tvOutputLanguage,
                                                                                        )
                                                                                    } else {
                                                                                        // This branch is reached only when every other view
                                                                                        // was found, so the message here can only name
                                                                                        // tv_talk_left.
                                                                                        throw NullPointerException(
                                                                                            "Missing required view with ID: ${inflater.resources.getResourceName(R
                                                                                                    .id.tv_talk_left)}",
                                                                                        )
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
