/*
 * Holds the fixed catalogue of languages the translator offers, each pairing a display name with a
 * language code and a flag image URL, plus the two default picks and a code-to-flag lookup. The
 * list is built once as a top-level value. The defaults are taken from it by position and the
 * lookup scans it by code, so all three depend on its contents and order. Language is Parcelable,
 * so an entry can be carried between Android components in a Bundle or Intent.
 */
package pion.tech.translate.framework.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The order here is what the positional indexes below refer to. It is neither alphabetical by name
 * nor by code, so English sits at index 3 and Vietnamese at index 127 among the 133 entries. Codes
 * are plain strings compared exactly, so zh and zh-TW are distinct keys, and three-letter codes
 * such as bnt or ceb sit beside two-letter ones. Flag URLs are remote images shared by many
 * entries, in.png for instance, so a flag does not identify a single language.
 */
val languages = listOf(
    Language("Arabic", "ar", "https://flagcdn.com/w320/sa.png"),

    Language("Albanian", "sq", "https://flagcdn.com/w320/al.png"),
    Language("Amharic", "am", "https://flagcdn.com/w320/et.png"),

    Language("English", "en", "https://flagcdn.com/w320/us.png"),
    Language("Armenian", "hy", "https://flagcdn.com/w320/am.png"),
    Language("Assamese", "as", "https://flagcdn.com/w320/in.png"),
    Language("Aymara", "ay", "https://flagcdn.com/w320/bo.png"),
    Language("Azerbaijani", "az", "https://flagcdn.com/w320/az.png"),

    Language("Polish", "pl", "https://flagcdn.com/w320/pl.png"),

    Language("Persian", "fa", "https://flagcdn.com/w320/ir.png"),

    Language("Bambara", "bm", "https://flagcdn.com/w320/ml.png"),
    Language("Bantu", "bnt", "https://flagcdn.com/w320/za.png"),
    Language("Basque", "eu", "https://flagcdn.com/w320/es.png"),
    Language("Belarusian", "be", "https://flagcdn.com/w320/by.png"),
    Language("Bengali", "bn", "https://flagcdn.com/w320/bd.png"),
    Language("Bhojpuri", "bho", "https://flagcdn.com/w320/in.png"),
    Language("Bosnian", "bs", "https://flagcdn.com/w320/ba.png"),
    Language("Portuguese", "pt", "https://flagcdn.com/w320/pt.png"),
    Language("Bulgarian", "bg", "https://flagcdn.com/w320/bg.png"),
    Language("Catalan", "ca", "https://flagcdn.com/w320/es.png"),
    Language("Cebuano", "ceb", "https://flagcdn.com/w320/ph.png"),
    Language("Chichewa", "ny", "https://flagcdn.com/w320/mw.png"),
    Language("Corsican", "co", "https://flagcdn.com/w320/fr.png"),
    Language("Haitian Creole", "ht", "https://flagcdn.com/w320/ht.png"),
    Language("Croatian", "hr", "https://flagcdn.com/w320/hr.png"),
    Language("Dhivehi", "dv", "https://flagcdn.com/w320/mv.png"),
    Language("Hebrew", "he", "https://flagcdn.com/w320/il.png"),
    Language("Dogri", "doi", "https://flagcdn.com/w320/in.png"),
    Language("Danish", "da", "https://flagcdn.com/w320/dk.png"),

    Language("German", "de", "https://flagcdn.com/w320/de.png"),

    Language("Estonian", "et", "https://flagcdn.com/w320/ee.png"),
    Language("Ewe", "ee", "https://flagcdn.com/w320/tg.png"),

    Language("Filipino", "tl", "https://flagcdn.com/w320/ph.png"),
    Language("Frisian", "fy", "https://flagcdn.com/w320/nl.png"),

    Language("Scottish Gaelic", "gd", "https://flagcdn.com/w320/gb.png"),
    Language("Galician", "gl", "https://flagcdn.com/w320/es.png"),
    Language("Georgian", "ka", "https://flagcdn.com/w320/ge.png"),
    Language("Guarani", "gn", "https://flagcdn.com/w320/py.png"),
    Language("Gujarati", "gu", "https://flagcdn.com/w320/in.png"),

    Language("Dutch", "nl", "https://flagcdn.com/w320/nl.png"),

    Language("Afrikaans", "af", "https://flagcdn.com/w320/za.png"),

    Language("Korean", "ko", "https://flagcdn.com/w320/kr.png"),

    Language("Hausa", "ha", "https://flagcdn.com/w320/ng.png"),
    Language("Hawaiian", "haw", "https://flagcdn.com/w320/us.png"),
    Language("Hindi", "hi", "https://flagcdn.com/w320/in.png"),
    Language("Hmong", "hmn", "https://flagcdn.com/w320/us.png"),
    Language("Hungarian", "hu", "https://flagcdn.com/w320/hu.png"),

    Language("Greek", "el", "https://flagcdn.com/w320/gr.png"),

    Language("Icelandic", "is", "https://flagcdn.com/w320/is.png"),
    Language("Igbo", "ig", "https://flagcdn.com/w320/ng.png"),
    Language("Ilocano", "ilo", "https://flagcdn.com/w320/ph.png"),
    Language("Indonesian", "id", "https://flagcdn.com/w320/id.png"),
    Language("Irish", "ga", "https://flagcdn.com/w320/ie.png"),

    Language("Javanese", "jv", "https://flagcdn.com/w320/id.png"),

    Language("Kannada", "kn", "https://flagcdn.com/w320/in.png"),
    Language("Kazakh", "kk", "https://flagcdn.com/w320/kz.png"),
    Language("Khmer", "km", "https://flagcdn.com/w320/kh.png"),
    Language("Kinyarwanda", "rw", "https://flagcdn.com/w320/rw.png"),
    Language("Konkani", "kok", "https://flagcdn.com/w320/in.png"),
    Language("Krio", "kri", "https://flagcdn.com/w320/sl.png"),
    Language("Kurdish (Kurmanji)", "ku", "https://flagcdn.com/w320/tr.png"),
    Language("Kurdish (Sorani)", "ckb", "https://flagcdn.com/w320/iq.png"),
    Language("Kyrgyz", "ky", "https://flagcdn.com/w320/kg.png"),

    Language("Lao", "lo", "https://flagcdn.com/w320/la.png"),
    Language("Latin", "la", "https://flagcdn.com/w320/va.png"),
    Language("Latvian", "lv", "https://flagcdn.com/w320/lv.png"),
    Language("Lingala", "ln", "https://flagcdn.com/w320/cd.png"),
    Language("Lithuanian", "lt", "https://flagcdn.com/w320/lt.png"),
    Language("Luganda", "lg", "https://flagcdn.com/w320/ug.png"),
    Language("Luxembourgish", "lb", "https://flagcdn.com/w320/lu.png"),

    Language("Malay", "ms", "https://flagcdn.com/w320/my.png"),
    Language("Macedonian", "mk", "https://flagcdn.com/w320/mk.png"),
    Language("Maithili", "mai", "https://flagcdn.com/w320/in.png"),
    Language("Malagasy", "mg", "https://flagcdn.com/w320/mg.png"),
    Language("Malayalam", "ml", "https://flagcdn.com/w320/in.png"),
    Language("Maltese", "mt", "https://flagcdn.com/w320/mt.png"),
    Language("Maori", "mi", "https://flagcdn.com/w320/nz.png"),
    Language("Marathi", "mr", "https://flagcdn.com/w320/in.png"),
    Language("Meiteilon (Manipuri)", "mni-Mtei", "https://flagcdn.com/w320/in.png"),
    Language("Mizo", "lus", "https://flagcdn.com/w320/in.png"),
    Language("Mongolian", "mn", "https://flagcdn.com/w320/mn.png"),
    Language("Burmese", "my", "https://flagcdn.com/w320/mm.png"),

    Language("Norwegian", "no", "https://flagcdn.com/w320/no.png"),

    Language("Nepali", "ne", "https://flagcdn.com/w320/np.png"),

    Language("Russian", "ru", "https://flagcdn.com/w320/ru.png"),

    Language("Japanese", "ja", "https://flagcdn.com/w320/jp.png"),

    Language("Odia (Oriya)", "or", "https://flagcdn.com/w320/in.png"),
    Language("Oromo", "om", "https://flagcdn.com/w320/et.png"),

    Language("Pashto", "ps", "https://flagcdn.com/w320/af.png"),

    Language("Sanskrit", "sa", "https://flagcdn.com/w320/in.png"),

    Language("French", "fr", "https://flagcdn.com/w320/fr.png"),

    Language("Finnish", "fi", "https://flagcdn.com/w320/fi.png"),

    Language("Punjabi", "pa", "https://flagcdn.com/w320/in.png"),

    Language("Quechua", "qu", "https://flagcdn.com/w320/bo.png"),

    Language("Esperanto", "eo", "https://flagcdn.com/w320/qm.png"),

    Language("Romanian", "ro", "https://flagcdn.com/w320/ro.png"),

    Language("Samoan", "sm", "https://flagcdn.com/w320/ws.png"),
    Language("Czech", "cs", "https://flagcdn.com/w320/cz.png"),
    Language("Sepedi", "nso", "https://flagcdn.com/w320/za.png"),
    Language("Serbian", "sr", "https://flagcdn.com/w320/rs.png"),
    Language("Sesotho", "st", "https://flagcdn.com/w320/ls.png"),
    Language("Shona", "sn", "https://flagcdn.com/w320/zw.png"),
    Language("Sindhi", "sd", "https://flagcdn.com/w320/pk.png"),
    Language("Sinhala", "si", "https://flagcdn.com/w320/lk.png"),
    Language("Slovak", "sk", "https://flagcdn.com/w320/sk.png"),
    Language("Slovenian", "sl", "https://flagcdn.com/w320/si.png"),
    Language("Somali", "so", "https://flagcdn.com/w320/so.png"),
    Language("Sundanese", "su", "https://flagcdn.com/w320/id.png"),
    Language("Swahili", "sw", "https://flagcdn.com/w320/tz.png"),

    Language("Tajik", "tg", "https://flagcdn.com/w320/tj.png"),
    Language("Tamil", "ta", "https://flagcdn.com/w320/in.png"),
    Language("Tatar", "tt", "https://flagcdn.com/w320/ru.png"),

    Language("Spanish", "es", "https://flagcdn.com/w320/es.png"),

    Language("Telugu", "te", "https://flagcdn.com/w320/in.png"),
    Language("Thai", "th", "https://flagcdn.com/w320/th.png"),
    Language("Turkish", "tr", "https://flagcdn.com/w320/tr.png"),

    Language("Swedish", "sv", "https://flagcdn.com/w320/se.png"),

    Language("Tigrinya", "ti", "https://flagcdn.com/w320/er.png"),
    Language("Simplified Chinese", "zh", "https://flagcdn.com/w320/cn.png"),
    Language("Traditional Chinese", "zh-TW", "https://flagcdn.com/w320/tw.png"),
    Language("Tsonga", "ts", "https://flagcdn.com/w320/za.png"),
    Language("Turkmen", "tk", "https://flagcdn.com/w320/tm.png"),
    Language("Twi", "tw", "https://flagcdn.com/w320/gh.png"),

    Language("Ukrainian", "uk", "https://flagcdn.com/w320/ua.png"),
    Language("Urdu", "ur", "https://flagcdn.com/w320/pk.png"),
    Language("Uyghur", "ug", "https://flagcdn.com/w320/cn.png"),
    Language("Uzbek", "uz", "https://flagcdn.com/w320/uz.png"),

    Language("Vietnamese", "vi", "https://flagcdn.com/w320/vn.png"),

    Language("Welsh", "cy", "https://flagcdn.com/w320/gb.png"),

    Language("Italian", "it", "https://flagcdn.com/w320/it.png"),

    Language("Yiddish", "yi", "https://flagcdn.com/w320/il.png"),
    Language("Yoruba", "yo", "https://flagcdn.com/w320/ng.png"),

    Language("Zulu", "zu", "https://flagcdn.com/w320/za.png")
)

/**
 * Picks English by position, not by code: index 3 is the fourth entry, after Arabic, Albanian and
 * Amharic. Adding or removing any entry above it silently changes the default input language. This
 * line and the next must stay below the list, because Kotlin initializes a file's top-level
 * properties in textual order, and reading languages before it is assigned would fail.
 */
val defaultInputLanguage = languages[3]
/**
 * Picks Vietnamese at index 127, with five entries after it ending at Zulu (132). The same
 * positional rule applies, and an index past 132 would throw when this file's properties are first
 * initialized.
 */
val defaultOutputLanguage = languages[127]

/**
 * Returns the flag URL of the first entry whose code equals the argument, or null when none
 * matches, so callers must handle a missing image. Matching is exact and case-sensitive: vi gives
 * vn.png, zh gives cn.png and zh-TW gives tw.png, while ZH or zh-tw give null.
 */
fun getThumbnailUrlByLanguageCode(code: String): String? {
    // find walks the list from the start, so the cost grows with the list's length. If a code were
    // ever listed twice, the earlier entry would win.
    return languages.find {
        // ?. passes a failed search through as null rather than throwing, as first() would.
        it.code == code
    }?.thumbnail
}

/** A translation language: its name, its code in the translation service and its flag image. */
@Parcelize
data class Language(val name: String, val code: String, val thumbnail: String) : Parcelable
