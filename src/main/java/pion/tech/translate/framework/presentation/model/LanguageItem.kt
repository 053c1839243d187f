package pion.tech.translate.framework.presentation.model

/** One entry of the app-language list: its name, its locale code and whether it is ticked. */
data class LanguageItem(
    val languageName: String,
    val languageCode: String,
    val isSelected: Boolean = false
)

/** The languages the app can be shown in; the language screen ticks one entry at a time. */
val listLanguage: MutableList<LanguageItem> = mutableListOf(
    LanguageItem("English", "en"),
    LanguageItem("Español", "es"),
    LanguageItem("Français", "fr"),
    LanguageItem("Deutsch", "de"),
    LanguageItem("Português", "pt"),
    LanguageItem("Italiano", "it"),
    LanguageItem("Русский", "ru"),
    LanguageItem("Türkçe", "tr"),
    LanguageItem("हिन्दी", "hi"),
    LanguageItem("Bahasa Indonesia", "id"),
    LanguageItem("Tiếng Việt", "vi"),
    LanguageItem("한국어", "ko"),
    LanguageItem("日本語", "ja"),
    LanguageItem("العربية", "ar")
)
