/*
 * Holds a fixed, hand-ordered catalogue of 133 Language entries. Each entry pairs a display name
 * with a speech code, a shorter language code and a flag image URL, and every entry is created
 * unselected. Callers can read the list directly, look up a flag by language code through
 * thumbnailForCode, or use the english and vietnamese shortcuts, which pick entries by their
 * position in the list. The object is built on first access.
 */
package app.ui.items

/**
 * The list is not alphabetical: English sits at index 3 and Polish follows Azerbaijani, so
 * anything shown in list order keeps this order, and the two shortcuts below depend on it.
 * codeSpeech is usually codeLanguage plus a region, as in "de" and "de-DE", but Meiteilon and both
 * Chinese entries also carry a script part, as in "zh-Hans-CN". Flag URLs are shared: for example,
 * one India flag serves Hindi, Tamil, Marathi and more, so a thumbnail does not identify a single
 * language. Because Language is immutable, selecting an entry means creating a copy with
 * withSelected, and these shared entries stay unselected.
 */
object LanguageRegistry {
    // Supported languages with their flag thumbnails
    val languages = listOf(
        Language("Arabic", "ar-SA", "ar", "https://flagcdn.com/w320/sa.png", false),
        Language("Albanian", "sq-AL", "sq", "https://flagcdn.com/w320/al.png", false),
        Language("Amharic", "am-ET", "am", "https://flagcdn.com/w320/et.png", false),
        Language("English", "en-US", "en", "https://flagcdn.com/w320/us.png", false),
        Language("Armenian", "hy-AM", "hy", "https://flagcdn.com/w320/am.png", false),
        Language("Assamese", "as-IN", "as", "https://flagcdn.com/w320/in.png", false),
        Language("Aymara", "ay-BO", "ay", "https://flagcdn.com/w320/bo.png", false),
        Language("Azerbaijani", "az-AZ", "az", "https://flagcdn.com/w320/az.png", false),
        Language("Polish", "pl-PL", "pl", "https://flagcdn.com/w320/pl.png", false),
        Language("Persian", "fa-IR", "fa", "https://flagcdn.com/w320/ir.png", false),
        Language("Bambara", "bm-ML", "bm", "https://flagcdn.com/w320/ml.png", false),
        Language("Bantu", "bnt-ZA", "bnt", "https://flagcdn.com/w320/za.png", false),
        Language("Basque", "eu-ES", "eu", "https://flagcdn.com/w320/es.png", false),
        Language("Belarusian", "be-BY", "be", "https://flagcdn.com/w320/by.png", false),
        Language("Bengali", "bn-BD", "bn", "https://flagcdn.com/w320/bd.png", false),
        Language("Bhojpuri", "bho-IN", "bho", "https://flagcdn.com/w320/in.png", false),
        Language("Bosnian", "bs-BA", "bs", "https://flagcdn.com/w320/ba.png", false),
        Language("Portuguese", "pt-PT", "pt", "https://flagcdn.com/w320/pt.png", false),
        Language("Bulgarian", "bg-BG", "bg", "https://flagcdn.com/w320/bg.png", false),
        Language("Catalan", "ca-ES", "ca", "https://flagcdn.com/w320/es.png", false),
        Language("Cebuano", "ceb-PH", "ceb", "https://flagcdn.com/w320/ph.png", false),
        Language("Chichewa", "ny-MW", "ny", "https://flagcdn.com/w320/mw.png", false),
        Language("Corsican", "co-FR", "co", "https://flagcdn.com/w320/fr.png", false),
        Language("Haitian Creole", "ht-HT", "ht", "https://flagcdn.com/w320/ht.png", false),
        Language("Croatian", "hr-HR", "hr", "https://flagcdn.com/w320/hr.png", false),
        Language("Dhivehi", "dv-MV", "dv", "https://flagcdn.com/w320/mv.png", false),
        Language("Hebrew", "he-IL", "he", "https://flagcdn.com/w320/il.png", false),
        Language("Dogri", "doi-IN", "doi", "https://flagcdn.com/w320/in.png", false),
        Language("Danish", "da-DK", "da", "https://flagcdn.com/w320/dk.png", false),
        Language("German", "de-DE", "de", "https://flagcdn.com/w320/de.png", false),
        Language("Estonian", "et-EE", "et", "https://flagcdn.com/w320/ee.png", false),
        Language("Ewe", "ee-TG", "ee", "https://flagcdn.com/w320/tg.png", false),
        Language("Filipino", "fil-PH", "fil", "https://flagcdn.com/w320/ph.png", false),
        Language("Frisian", "fy-NL", "fy", "https://flagcdn.com/w320/nl.png", false),
        Language("Scottish Gaelic", "gd-GB", "gd", "https://flagcdn.com/w320/gb.png", false),
        Language("Galician", "gl-ES", "gl", "https://flagcdn.com/w320/es.png", false),
        Language("Georgian", "ka-GE", "ka", "https://flagcdn.com/w320/ge.png", false),
        Language("Guarani", "gn-PY", "gn", "https://flagcdn.com/w320/py.png", false),
        Language("Gujarati", "gu-IN", "gu", "https://flagcdn.com/w320/in.png", false),
        Language("Dutch", "nl-NL", "nl", "https://flagcdn.com/w320/nl.png", false),
        Language("Afrikaans", "af-ZA", "af", "https://flagcdn.com/w320/za.png", false),
        Language("Korean", "ko-KR", "ko", "https://flagcdn.com/w320/kr.png", false),
        Language("Hausa", "ha-NG", "ha", "https://flagcdn.com/w320/ng.png", false),
        Language("Hawaiian", "haw-US", "haw", "https://flagcdn.com/w320/us.png", false),
        Language("Hindi", "hi-IN", "hi", "https://flagcdn.com/w320/in.png", false),
        Language("Hmong", "hmn-US", "hmn", "https://flagcdn.com/w320/us.png", false),
        Language("Hungarian", "hu-HU", "hu", "https://flagcdn.com/w320/hu.png", false),
        Language("Greek", "el-GR", "el", "https://flagcdn.com/w320/gr.png", false),
        Language("Icelandic", "is-IS", "is", "https://flagcdn.com/w320/is.png", false),
        Language("Igbo", "ig-NG", "ig", "https://flagcdn.com/w320/ng.png", false),
        Language("Ilocano", "ilo-PH", "ilo", "https://flagcdn.com/w320/ph.png", false),
        Language("Indonesian", "id-ID", "id", "https://flagcdn.com/w320/id.png", false),
        Language("Irish", "ga-IE", "ga", "https://flagcdn.com/w320/ie.png", false),
        Language("Javanese", "jv-ID", "jv", "https://flagcdn.com/w320/id.png", false),
        Language("Kannada", "kn-IN", "kn", "https://flagcdn.com/w320/in.png", false),
        Language("Kazakh", "kk-KZ", "kk", "https://flagcdn.com/w320/kz.png", false),
        Language("Khmer", "km-KH", "km", "https://flagcdn.com/w320/kh.png", false),
        Language("Kinyarwanda", "rw-RW", "rw", "https://flagcdn.com/w320/rw.png", false),
        Language("Konkani", "kok-IN", "kok", "https://flagcdn.com/w320/in.png", false),
        Language("Krio", "kri-SL", "kri", "https://flagcdn.com/w320/sl.png", false),
        Language("Kurdish (Kurmanji)", "ku-TR", "ku", "https://flagcdn.com/w320/tr.png", false),
        Language("Kurdish (Sorani)", "ckb-IQ", "ckb", "https://flagcdn.com/w320/iq.png", false),
        Language("Kyrgyz", "ky-KG", "ky", "https://flagcdn.com/w320/kg.png", false),
        Language("Lao", "lo-LA", "lo", "https://flagcdn.com/w320/la.png", false),
        Language("Latin", "la-VA", "la", "https://flagcdn.com/w320/va.png", false),
        Language("Latvian", "lv-LV", "lv", "https://flagcdn.com/w320/lv.png", false),
        Language("Lingala", "ln-CD", "ln", "https://flagcdn.com/w320/cd.png", false),
        Language("Lithuanian", "lt-LT", "lt", "https://flagcdn.com/w320/lt.png", false),
        Language("Luganda", "lg-UG", "lg", "https://flagcdn.com/w320/ug.png", false),
        Language("Luxembourgish", "lb-LU", "lb", "https://flagcdn.com/w320/lu.png", false),
        Language("Malay", "ms-MY", "ms", "https://flagcdn.com/w320/my.png", false),
        Language("Macedonian", "mk-MK", "mk", "https://flagcdn.com/w320/mk.png", false),
        Language("Maithili", "mai-IN", "mai", "https://flagcdn.com/w320/in.png", false),
        Language("Malagasy", "mg-MG", "mg", "https://flagcdn.com/w320/mg.png", false),
        Language("Malayalam", "ml-IN", "ml", "https://flagcdn.com/w320/in.png", false),
        Language("Maltese", "mt-MT", "mt", "https://flagcdn.com/w320/mt.png", false),
        Language("Maori", "mi-NZ", "mi", "https://flagcdn.com/w320/nz.png", false),
        Language("Marathi", "mr-IN", "mr", "https://flagcdn.com/w320/in.png", false),
        Language("Meiteilon (Manipuri)", "mni-Mtei-IN", "mni", "https://flagcdn.com/w320/in.png", false),
        Language("Mizo", "lus-IN", "lus", "https://flagcdn.com/w320/in.png", false),
        Language("Mongolian", "mn-MN", "mn", "https://flagcdn.com/w320/mn.png", false),
        Language("Burmese", "my-MM", "my", "https://flagcdn.com/w320/mm.png", false),
        Language("Norwegian", "no-NO", "no", "https://flagcdn.com/w320/no.png", false),
        Language("Nepali", "ne-NP", "ne", "https://flagcdn.com/w320/np.png", false),
        Language("Russian", "ru-RU", "ru", "https://flagcdn.com/w320/ru.png", false),
        Language("Japanese", "ja-JP", "ja", "https://flagcdn.com/w320/jp.png", false),
        Language("Odia (Oriya)", "or-IN", "or", "https://flagcdn.com/w320/in.png", false),
        Language("Oromo", "om-ET", "om", "https://flagcdn.com/w320/et.png", false),
        Language("Pashto", "ps-AF", "ps", "https://flagcdn.com/w320/af.png", false),
        Language("Sanskrit", "sa-IN", "sa", "https://flagcdn.com/w320/in.png", false),
        Language("French", "fr-FR", "fr", "https://flagcdn.com/w320/fr.png", false),
        Language("Finnish", "fi-FI", "fi", "https://flagcdn.com/w320/fi.png", false),
        Language("Punjabi", "pa-IN", "pa", "https://flagcdn.com/w320/in.png", false),
        Language("Quechua", "qu-BO", "qu", "https://flagcdn.com/w320/bo.png", false),
        Language("Esperanto", "eo-QM", "eo", "https://flagcdn.com/w320/qm.png", false),
        Language("Romanian", "ro-RO", "ro", "https://flagcdn.com/w320/ro.png", false),
        Language("Samoan", "sm-WS", "sm", "https://flagcdn.com/w320/ws.png", false),
        Language("Czech", "cs-CZ", "cs", "https://flagcdn.com/w320/cz.png", false),
        Language("Sepedi", "nso-ZA", "nso", "https://flagcdn.com/w320/za.png", false),
        Language("Serbian", "sr-RS", "sr", "https://flagcdn.com/w320/rs.png", false),
        Language("Sesotho", "st-LS", "st", "https://flagcdn.com/w320/ls.png", false),
        Language("Shona", "sn-ZW", "sn", "https://flagcdn.com/w320/zw.png", false),
        Language("Sindhi", "sd-PK", "sd", "https://flagcdn.com/w320/pk.png", false),
        Language("Sinhala", "si-LK", "si", "https://flagcdn.com/w320/lk.png", false),
        Language("Slovak", "sk-SK", "sk", "https://flagcdn.com/w320/sk.png", false),
        Language("Slovenian", "sl-SI", "sl", "https://flagcdn.com/w320/si.png", false),
        Language("Somali", "so-SO", "so", "https://flagcdn.com/w320/so.png", false),
        Language("Sundanese", "su-ID", "su", "https://flagcdn.com/w320/id.png", false),
        Language("Swahili", "sw-TZ", "sw", "https://flagcdn.com/w320/tz.png", false),
        Language("Tajik", "tg-TJ", "tg", "https://flagcdn.com/w320/tj.png", false),
        Language("Tamil", "ta-IN", "ta", "https://flagcdn.com/w320/in.png", false),
        Language("Tatar", "tt-RU", "tt", "https://flagcdn.com/w320/ru.png", false),
        Language("Spanish", "es-ES", "es", "https://flagcdn.com/w320/es.png", false),
        Language("Telugu", "te-IN", "te", "https://flagcdn.com/w320/in.png", false),
        Language("Thai", "th-TH", "th", "https://flagcdn.com/w320/th.png", false),
        Language("Turkish", "tr-TR", "tr", "https://flagcdn.com/w320/tr.png", false),
        Language("Swedish", "sv-SE", "sv", "https://flagcdn.com/w320/se.png", false),
        Language("Tigrinya", "ti-ER", "ti", "https://flagcdn.com/w320/er.png", false),
        Language("Simplified Chinese", "zh-Hans-CN", "zh-Hans", "https://flagcdn.com/w320/cn.png", false),
        Language("Traditional Chinese", "zh-Hant-TW", "zh-Hant", "https://flagcdn.com/w320/tw.png", false),
        Language("Tsonga", "ts-ZA", "ts", "https://flagcdn.com/w320/za.png", false),
        Language("Turkmen", "tk-TM", "tk", "https://flagcdn.com/w320/tm.png", false),
        Language("Twi", "tw-GH", "tw", "https://flagcdn.com/w320/gh.png", false),
        Language("Ukrainian", "uk-UA", "uk", "https://flagcdn.com/w320/ua.png", false),
        Language("Urdu", "ur-PK", "ur", "https://flagcdn.com/w320/pk.png", false),
        Language("Uyghur", "ug-CN", "ug", "https://flagcdn.com/w320/cn.png", false),
        Language("Uzbek", "uz-UZ", "uz", "https://flagcdn.com/w320/uz.png", false),
        Language("Vietnamese", "vi-VN", "vi", "https://flagcdn.com/w320/vn.png", false),
        Language("Welsh", "cy-GB", "cy", "https://flagcdn.com/w320/gb.png", false),
        Language("Italian", "it-IT", "it", "https://flagcdn.com/w320/it.png", false),
        Language("Yiddish", "yi-IL", "yi", "https://flagcdn.com/w320/il.png", false),
        Language("Yoruba", "yo-NG", "yo", "https://flagcdn.com/w320/ng.png", false),
        Language("Zulu", "zu-ZA", "zu", "https://flagcdn.com/w320/za.png", false)
    )

    // Convenience helpers:

    fun thumbnailForCode(code: String): String? {
        // Scans the list in order and returns the thumbnail of the first entry whose codeLanguage
        // equals code exactly. The match is case-sensitive and never looks at codeSpeech. For
        // example, "fr" returns the French entry's flag URL, while "FR", "fr-FR" or "zh" match
        // nothing and return null; "zh-Hans" is needed for Simplified Chinese. Each call compares
        // against at most 133 entries. A match whose thumbnail is null would also return null, so
        // a null result alone does not prove the code is absent.
        return languages.firstOrNull { it.codeLanguage == code }?.thumbnail
    }

    /**
     * Index 3 is English only because Arabic, Albanian and Amharic come before it. Inserting,
     * removing or reordering any of the first four entries makes this point at another language
     * without raising an error. The property must stay below languages, because object properties
     * initialise in source order; placed above it, the list would not exist yet when indexed. It
     * holds the same instance as the list entry, with isSelected false.
     */
    val english: Language = languages[3]

    /**
     * Index 127 is Vietnamese only in the current order, between Uzbek at 126 and Welsh at 128.
     * Any insertion or removal ahead of it silently shifts this to a neighbour. A list shorter
     * than 128 entries would throw IndexOutOfBoundsException while the object initialises, which
     * would make every later access to LanguageRegistry fail.
     */
    val vietnamese: Language = languages[127]
}
