/*
 * Shows the languages list in a bottom sheet with a search box and reports the tapped language to
 * a callback before closing. newInstance stores the current language code in the arguments,
 * onViewCreated reads it back for the adapter, and the adapter calls onSelectLanguage through the
 * listener set there. In onStart the sheet is stretched to 90% of screen height and opened
 * expanded. All keystrokes share one main-looper Handler and one pending Runnable, so only the
 * query typed last within 200 ms is applied.
 */
package pion.tech.translate.framework.presentation.chooseLanguageTranslate

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import co.valretra.alllanguages.databinding.BottomSheetChooseLanguageBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pion.tech.translate.framework.presentation.model.Language
import pion.tech.translate.framework.presentation.model.languages

class ChooseLanguageBottomSheet : BottomSheetDialogFragment(),
    LanguageTranslateAdapter.Listener {

    lateinit var binding: BottomSheetChooseLanguageBinding

    /**
     * newInstance sets this callback. It runs once per selection, before the sheet dismisses
     * itself; when it is null, a selection only closes the sheet.
     */
    var onSelectedLanguage: ((Language) -> Unit)? = null

    /**
     * Holds the pending filter task so that the next keystroke can cancel it before scheduling its
     * own.
     */
    private var runnable: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())

    val adapter = LanguageTranslateAdapter()


    override fun onStart() {
        super.onStart()
        dialog?.let {
            val bottomSheet =
                it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val params = bottomSheet?.layoutParams
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // The height is 90% of the full display height; for example, 2000 px gives 1800 px.
            // STATE_EXPANDED then opens the sheet at that height, and the !! throws if the dialog
            // has no design_bottom_sheet view.
            params?.height = (screenHeight * 0.9).toInt()
            bottomSheet?.layoutParams = params
            BottomSheetBehavior.from(bottomSheet!!).state =
                BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that the dialog is built with this
        // rounded-corner theme.
        setStyle(
            STYLE_NORMAL,
            co.valretra.alllanguages.R.style.BottomSheetDialogCornerStyle
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetChooseLanguageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var languageCode = arguments?.getString(
            "KEY_INPUT_LANGUAGE_TO_BOTTOM_SHEET"
        )
        binding.rvMain.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvMain.adapter = adapter
        // A missing argument reaches the adapter as an empty code.
        adapter.setCurrentLanguageCode(languageCode ?: "")
        adapter.submitList(
            languages
        )
        adapter.setListener(this)

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Cancel any previous callback
                runnable?.let { handler.removeCallbacks(it) }

                // Create a new callback
                runnable = Runnable {
                    // Matching is a case-insensitive substring test on the name, so typing "ENG"
                    // keeps a name such as "English". The hint is hidden while there is text and
                    // shown again, with the full list, once the box is cleared.
                    val result = if (text.toString().isNotEmpty()) {
                        languages.filter {
                            it.name.lowercase()
                                .contains(text.toString().lowercase())
                        }.also { binding.llSearchHint.visibility = View.GONE }
                    } else {
                        binding.llSearchHint.visibility = View.VISIBLE
                        languages
                    }
                    adapter.submitList(result)
                }

                // Schedule the callback to run after a delay (200ms)
                handler.postDelayed(runnable!!, 200)
            }

            override fun afterTextChanged(s: Editable?) {}
        })


    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A sheet that is already on screen is not shown a second time.
        if (isVisible) {
            return
        }
        try {
            // Any transaction still holding this fragment is removed first so that super.show can
            // add it again. Exceptions are printed, not rethrown.
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        // Dismissing a sheet that is not visible does nothing, and exceptions from super.dismiss
        // are printed, not rethrown.
        if (isVisible) {
            try {
                super.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

    /**
     * The adapter calls this through the listener set in onViewCreated; the callback runs before
     * the sheet closes.
     */
    override fun onSelectLanguage(language: Language) {
        onSelectedLanguage?.invoke(language)
        dismiss()
    }

    companion object {
        /**
         * The code is stored under the same key that onViewCreated reads. The callback is kept
         * only as a field, not in the bundle.
         */
        fun newInstance(
            languageCode: String,
            onSelectedLanguage: (Language) -> Unit
        ): ChooseLanguageBottomSheet {
            val bundle = Bundle()
            bundle.putString("KEY_INPUT_LANGUAGE_TO_BOTTOM_SHEET", languageCode)
            return ChooseLanguageBottomSheet().apply {
                arguments = bundle
                this.onSelectedLanguage = onSelectedLanguage
            }
        }
    }
}
