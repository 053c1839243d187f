package pion.tech.translate.framework.presentation.common

/**
 * type values run 0 to 4 in declaration order.
 */
enum class HomeBottomSheetScreen(val type: Int) {
    HomeScreen(0),
    ConversationScreen(1),
    CameraScreen(2),
    TranslateScreen(3),
    NoteScreen(4)
}
