// Stand-in for the ad library's PreloadCallback (pion.datlt.libads, outside code that is not
// served here). No ad is ever loaded here, so nothing calls onLoadDone.
package pion.datlt.libads.callback

interface PreloadCallback {
    fun onLoadDone()
}
