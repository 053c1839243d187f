package pion.tech.translate.util

import android.content.SharedPreferences

/**
 * The app's one preference store; MyApplication binds it once at start (also reached under the
 * name AppPreferences). The keys are shared with MainActivity's language-change flags.
 */
object PrefUtil {
    lateinit var sharedPreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    fun init(sharedPreferences: SharedPreferences, editor: SharedPreferences.Editor) {
        this.sharedPreferences = sharedPreferences
        this.editor = editor
    }

    var isPremium: Boolean
        get() = sharedPreferences.getBoolean("isPremium", false)
        set(value) { editor.putBoolean("isPremium", value).commit() }

    var justChangeLanguageFromSplash: Boolean
        get() = sharedPreferences.getBoolean("isJustChangeLanguageFromSplash", false)
        set(value) { editor.putBoolean("isJustChangeLanguageFromSplash", value).commit() }

    var justChangeLanguageFromSetting: Boolean
        get() = sharedPreferences.getBoolean("isJustChangeLanguageFromSetting", false)
        set(value) { editor.putBoolean("isJustChangeLanguageFromSetting", value).commit() }

    /** Ids of the favourite functions in the order chosen at onboarding, or null before that. */
    val orderFunction: String?
        get() = sharedPreferences.getString("orderFunction", null)

    fun setOrderFunction(order: String) {
        editor.putString("orderFunction", order).commit()
    }

    fun isFirstTimeOpenApp(): Boolean = sharedPreferences.getBoolean("isFirstTimeOpenApp", true)

    fun setFirstTimeOpenApp(value: Boolean) {
        editor.putBoolean("isFirstTimeOpenApp", value).commit()
    }
}
