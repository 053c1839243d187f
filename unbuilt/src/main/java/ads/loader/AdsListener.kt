/*
 * Runs one of two no-argument actions, chosen by kind, through invoke. Kind 0 walks a list of ad
 * space names and asks AdsLoader to load them until it finds one that has loaded. If AdConfig
 * enables "afterinterstitial", it builds a full-screen, non-cancelable dialog that shows that ad,
 * styled from the config. It stores the dialog and request in the shared ContextUtils fields,
 * which ResumeAdsObserver later reads and clears. Kind 1 closes an edit-message dialog and passes
 * on the edited text.
 */
package ads.loader

import ads.databinding.OnboardItemBinding
import ads.provider.AdsLoaderProvider
import ads.request.AdDialogRequest
import ads.status.AdConfig
import ads.status.ClickHandler
import ads.status.ContextUtils
import ads.status.LoadState
import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.AgentConfig
import app.ui.DialogEditMessageBinding
import conversation.tasks.ChangeMessageTextAction
import pion.datlt.libads.R

/**
 * Constructor arguments are stored untyped, and the meaning of configName, data, owner and target
 * depends on kind, so invoke must cast them back in the matching branch.
 */
class AdsListener private constructor(
    private val kind: Int,
    private val configName: String,
    private val data: Any?,
    private val owner: Any?,
    private val target: Any?,
) : () -> Any? {

    /**
     * Kind 1: configName holds the text from before editing, so invoke can tell whether the user
     * changed it.
     */
    constructor(binding: DialogEditMessageBinding, dialog: Dialog, originalText: String, action: ChangeMessageTextAction) : this(
        kind = 1,
        configName = originalText,
        data = binding,
        owner = dialog,
        target = action,
    )
    /**
     * Kind 0: configName is fixed to "afterinterstitial", which is used both as the AdConfig
     * lookup key and as the name passed to loadSpaces.
     */
    constructor(spaces: List<String>, adManager: AdsLoader, justActivity: Activity) : this(
        kind = 0,
        configName = "afterinterstitial",
        data = spaces,
        owner = adManager,
        target = justActivity,
    )

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val spaces = data as List<String>
            val adManager = owner as AdsLoader
            val justActivity = target as Activity
            // The loop stops at the first space whose status is SUCCESS, whether or not the dialog
            // is shown. For example, with spaces [a, b], a LOADING and b SUCCESS, loadSpaces runs
            // once for a, then b is used for the dialog.
            for (it in spaces) {
                val status = adManager.getAdStatus(it)
                when {
                    status != LoadState.SUCCESS -> {
                        // The whole list is passed, not just this space, so loadSpaces can run
                        // once for each unloaded space that comes before a loaded one.
                        AdsLoader.loadSpaces(
                            configName = configName,
                            context = justActivity,
                            spaces = spaces
                        )
                        continue
                    }

                    AdConfig.configs[configName]?.isOn == true -> {
                        val request = AdDialogRequest(
                            context = justActivity,
                            spaces = spaces
                        )
                        // The request is stored even when a dialog is already showing, so the
                        // resume observer always reloads the most recent spaces.
                        ContextUtils.request = request
                        // A new dialog is built only when none is visible, which stops a second
                        // call from stacking dialogs.
                        if (ContextUtils.dialog?.isShowing != true) {
                            ContextUtils.dialog = Dialog(justActivity)
                            val v: View = LayoutInflater.from(justActivity).inflate(R.layout.dialog_edit_message, null)
                            ContextUtils.dialog?.setContentView(v)
                            ContextUtils.dialog?.setCancelable(false)
                            ContextUtils.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            ContextUtils.dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                            val binding = OnboardItemBinding.bind(v)
                            val root = LayoutInflater.from(justActivity).inflate(R.layout.layout_admod_view, null)
                            // Each styling step sits in its own runCatching, so a color string
                            // that fails to parse skips only that step and leaves the others
                            // applied.
                            AdConfig.configs[configName]?.let { config ->
                                runCatching {
                                    root.findViewById<ConstraintLayout>(R.id.adContainer).setBackgroundColor(Color.parseColor(config.backGroundColor))
                                }
                                runCatching {
                                    val titleView = root.findViewById<TextView>(R.id.loadingTextView)
                                    val titleView1 = root.findViewById<TextView>(R.id.contentTextView)

                                    titleView.setTextColor(Color.parseColor(config.textContentColor))
                                    titleView1.setTextColor(Color.parseColor(config.textContentColor))
                                }
                                runCatching {
                                    var gradientListColor: MutableList<Int> = mutableListOf()
                                    // Entries that fail to parse are dropped one by one, so
                                    // ["#FF0000", "bad"] gives a single red entry.
                                    config.ctaGradientListColor?.forEach { gradientList ->
                                        runCatching {
                                            gradientListColor.add(Color.parseColor(gradientList))
                                        }
                                    }
                                    // The gradient always ends up with at least two stops. An
                                    // empty list becomes two copies of the default green resource,
                                    // and a single color such as [red] becomes [red, red].
                                    if (gradientListColor.isEmpty()) {
                                        gradientListColor.add(
                                            justActivity.getColor(
                                                R.color.c_green_05966A
                                            )
                                        )
                                        gradientListColor.add(
                                            justActivity.getColor(
                                                R.color.c_green_05966A
                                            )
                                        )
                                    } else if (gradientListColor.size == 1) gradientListColor.add(gradientListColor[0])
                                    val gradientDrawable = GradientDrawable(
                                        GradientDrawable.Orientation.LEFT_RIGHT,
                                        gradientListColor.toIntArray()
                                    ).apply {
                                        shape = GradientDrawable.RECTANGLE
                                        // ctaConnerRadius is read as dp and converted to pixels
                                        // with the system display metrics.
                                        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, config.ctaConnerRadius, Resources.getSystem().displayMetrics)
                                    }
                                    root.findViewById<TextView>(R.id.btnLoadAds).let { btnLoad ->
                                        btnLoad.backgroundTintList = null
                                        btnLoad.background = gradientDrawable
                                        btnLoad.setTextColor(Color.parseColor(config.textCTAColor))
                                        // When ctaRatio is set, it becomes the button's
                                        // ConstraintLayout dimension ratio.
                                        config.ctaRatio?.let {
                                            val params = btnLoad.layoutParams as ConstraintLayout.LayoutParams?
                                            params?.dimensionRatio = it
                                            btnLoad.layoutParams = params
                                        }
                                    }
                                }
                            }

                            val adsLoader = AdsLoaderProvider.getInstance()
                            // The ad is placed in the dialog's adContainer, with the styled root
                            // passed in as its layout.
                            adsLoader.showAdInView(
                                adUnitName = it,
                                adContainerRes = binding.adContainer,
                                adConfigRes = root,
                                positionAdRes = 2,
                                onAdLoadCallback = AgentConfig(request)
                            )
                            binding.closeButton.setOnClickListener(ClickHandler())
                            // The dialog is shown only if it is not already visible.
                            ContextUtils.dialog?.takeIf { !it.isShowing }?.show()
                        }
                    }
                }
                break
            }
            Unit
        }

        else -> {
            // The dialog is dismissed whatever the result. The callback gets the text only when it
            // is non-empty and differs from the original, so unchanged or cleared input is
            // dropped.
            val editText = (data as DialogEditMessageBinding).editText.text.toString()
            (owner as Dialog).dismiss()

            // Only pass the text on if it has changed and is not empty
            if (editText != configName && editText.isNotEmpty()) {
                (target as (String) -> Any?)(editText)
            }
            Unit
        }
    }
}
