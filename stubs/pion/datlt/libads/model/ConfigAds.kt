// Stand-in for the ad library's ConfigAds (pion.datlt.libads, outside code that is not served
// here): one ad space's switch and format, as read from the config_show_ads JSON
// (see app.ads.AdsHelper.applyConfigJson). It only holds the values; it loads nothing.
package pion.datlt.libads.model

class ConfigAds(
    // Callers read both `config.isOn` and `config.isOn()`; @JvmField keeps the field and the
    // function apart on the JVM.
    @JvmField val isOn: Boolean = false,
    val type: String = ""
) {
    fun isOn(): Boolean = isOn
}
