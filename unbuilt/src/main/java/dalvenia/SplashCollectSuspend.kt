/*
 * Suspends while flow is collected into a q_2 built from the fragment and 10.
 */
package dalvenia

import S7.q_2
import S7.t0_2
import pion.tech.translate.framework.presentation.splash.SplashFragment

suspend fun collectSplashFlow(flow: t0_2, fragment: SplashFragment) {
    flow.collect(q_2(fragment, 10))
}
