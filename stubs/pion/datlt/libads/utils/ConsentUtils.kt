// Stand-in for the ad library's consent helpers (pion.datlt.libads, outside code that is not
// served here). No consent service is reached: consent is reported as not required, no form
// exists to show, and each call ends through the callback that lets the caller go on.
package pion.datlt.libads.utils

import pion.datlt.libads.AdsController

/** Answers at once, through [onSuccess]: consent is not required. [onFailed] is never called. */
fun AdsController.requestConsentInfoUpdate(
    onSuccess: (isConsentRequired: Boolean, isPrivacyOptionsRequired: Boolean) -> Unit,
    onFailed: () -> Unit
) {
    onSuccess(false, false)
}

/** No form is required, so nothing is shown and [onDone] runs at once. */
fun AdsController.loadAndShowConsentFormIfRequire(onDone: () -> Unit, onFailed: () -> Unit) {
    onDone()
}

/** Consent is never required here. */
fun isNeedToShowConsent(adsController: AdsController): Boolean = false

/** There is no privacy-options form to show: [onFailed] runs at once. */
fun showPolicyForm(adsController: AdsController, onShow: () -> Unit, onFailed: () -> Unit) {
    onFailed()
}
