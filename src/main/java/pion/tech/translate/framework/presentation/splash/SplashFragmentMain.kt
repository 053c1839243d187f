package pion.tech.translate.framework.presentation.splash

import android.view.View
import co.valretra.alllanguages.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.translate.framework.presentation.common.BaseFragment

@AndroidEntryPoint
class SplashFragment : BaseFragment<FragmentSplashBinding, SplashViewModel>(
    FragmentSplashBinding::inflate,
    SplashViewModel::class.java
) {
    // The store check leads to consent and the splash ad, which then open the next screen.
    override fun init(view: View) {
        backEvent()
        initView()
        startAnimation()
        checkIap()
    }

    override fun subscribeObserver(view: View) {
    }
}
