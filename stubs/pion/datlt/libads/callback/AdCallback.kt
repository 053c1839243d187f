// Stand-in for the ad library's AdCallback (pion.datlt.libads, outside code that is not served
// here): the events of one shown ad. In this build only onAdFailToLoad is ever called.
package pion.datlt.libads.callback

interface AdCallback {
    fun onAdClick()

    fun onAdClose()

    fun onAdFailToLoad(messageError: String?)

    fun onAdShow()
}
