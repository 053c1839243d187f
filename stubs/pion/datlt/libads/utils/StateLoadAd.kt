// Stand-in for the ad library's StateLoadAd (pion.datlt.libads, outside code that is not served
// here): the load state the built native-ad callbacks write; only the value they use.
package pion.datlt.libads.utils

enum class StateLoadAd {
    SUCCESS
}
