package pion.tech.translate.framework.presentation.onboardnew

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import pion.tech.translate.framework.presentation.common.BaseFragment

/** Written by hand in place of Hilt's generated base: the screen's view model comes through BaseFragment. */
abstract class Hilt_OnboardNewFragment<VB : ViewBinding, VM : ViewModel>(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    viewModelClass: Class<VM>
) : BaseFragment<VB, VM>(bindingInflater, viewModelClass)
