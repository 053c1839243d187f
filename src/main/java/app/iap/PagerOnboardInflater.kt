/*
 * Adapts PagerOnboard5Binding.inflate to a three-argument function, so the inflater, optional
 * parent and attach flag can be passed in as one value.
 */
package app.iap

import android.view.LayoutInflater
import android.view.ViewGroup
import co.valretra.alllanguages.databinding.PagerOnboard5Binding

object PagerOnboardInflater :
  Function3<LayoutInflater, ViewGroup?, Boolean, PagerOnboard5Binding> {
  override fun invoke(
    p1: LayoutInflater, p2: ViewGroup?,
    p3: Boolean,
  ): PagerOnboard5Binding = PagerOnboard5Binding.inflate(p1, p2, p3)
}
