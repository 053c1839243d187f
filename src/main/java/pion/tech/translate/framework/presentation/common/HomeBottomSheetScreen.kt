package pion.tech.translate.framework.presentation.common

/**
 * type values run 0 to 4 in declaration order; 0 to 3 are the home pager's pages.
 */
enum class HomeBottomSheetScreen(val type: Int) {
    HomeScreen(0),
    ConversationScreen(1),
    TranslateScreen(2),
    NoteScreen(3),
    CameraScreen(4)
}
