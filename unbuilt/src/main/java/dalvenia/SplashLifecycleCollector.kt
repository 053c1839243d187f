/*
 * Runs collectSplashFlow inside W_2.k with owner and the STARTED state, and suspends until that
 * call returns.
 */
package dalvenia

import S7.t0_2
import androidx.lifecycle.W_2
import androidx.lifecycle.m_2
import androidx.lifecycle.u_2
import pion.tech.translate.framework.presentation.splash.SplashFragment

suspend fun collectSplashLifecycle(owner: u_2, flow: t0_2, fragment: SplashFragment) {
    W_2.k(owner, m_2.STARTED) {
        collectSplashFlow(flow, fragment)
    }
}
