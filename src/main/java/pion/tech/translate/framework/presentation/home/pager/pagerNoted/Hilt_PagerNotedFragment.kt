package pion.tech.translate.framework.presentation.home.pager.pagerNoted

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import pion.tech.translate.framework.presentation.common.BaseFragment

/** Written by hand in place of Hilt's generated base: the screen's view model comes through BaseFragment. */
abstract class Hilt_PagerNotedFragment<VB : ViewBinding, VM : ViewModel>(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    viewModelClass: Class<VM>
) : BaseFragment<VB, VM>(bindingInflater, viewModelClass)
