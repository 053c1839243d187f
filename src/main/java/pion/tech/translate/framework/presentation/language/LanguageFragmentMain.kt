package pion.tech.translate.framework.presentation.language

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import co.valretra.alllanguages.databinding.FragmentLanguageBinding
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.translate.framework.presentation.common.BaseFragment

@AndroidEntryPoint
class LanguageFragment : BaseFragment<FragmentLanguageBinding, LanguageViewModel>(
    FragmentLanguageBinding::inflate,
    LanguageViewModel::class.java
) {
    /** Set from the LANGUAGE_FROM_SETTING argument. */
    var fromSetting = false

    /** The ticked language, and the one the app had when the screen opened. */
    var currentLanguage = "en"
    var inputLanguage = "en"

    var clickAds = false
    var isReloadAds = false

    val navController: NavController get() = findNavController()

    val adapter = LanguageAdapter { onSelectLanguage(it) }

    override fun init(view: View) {
        initData()
        backEvent()
        intiView()
        getCurrentLanguage()
        setUpRecycleViewLanguage()
        chooseLanguageEvent()
        showNativeAds()
        preloadOnBoardAds()
    }

    override fun subscribeObserver(view: View) {
    }

    // After a tap on the first ad, the second language ad is shown on return.
    override fun onResume() {
        super.onResume()
        if (clickAds) {
            showNativeReload()
        }
    }
}
