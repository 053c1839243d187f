package pion.tech.translate.util

/** Process-wide flags that MainActivity sets from the remote config and at each start. */
object AppFlags {
    var numberFreeBetweenRewardConversation = 3
    var numberFreeStartConversation = 2
    var showFavoriteOnboard = false
    var appLaunchCount = 0
    var isChangingLanguage = false
    var justChangedLanguage = false
}
