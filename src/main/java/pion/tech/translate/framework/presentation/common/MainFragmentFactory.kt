/*
 * Creates SplashFragment directly, with a one-entry argument bundle set on each creation. Every
 * other class name goes to the default FragmentFactory, which instantiates the class through its
 * no-argument constructor.
 */
package pion.tech.translate.framework.presentation.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import pion.tech.translate.framework.presentation.splash.SplashFragment

class MainFragmentFactory : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {

        val fragment = when (className) {
            SplashFragment::class.java.name -> {
                val frm = SplashFragment()
                frm.arguments =
                    Bundle().apply {
                        putString("key", "value")
                    }
                frm
            }
            else -> super.instantiate(classLoader, className)
        }

        return fragment
    }
}
