package model.applink

class AppLinkClassification constructor(
    val discriminator: String?,
    val applink: Boolean,
    val kind: Int
) {
    /**
     * Always sets kind 2, so these objects use the default toString.
     */
    constructor(withApplink: Boolean, discriminator: String) : this(
        discriminator,
        withApplink,
        2
    )

    override fun toString(): String {
        // Only kind 1 has its own text; every other kind uses the default.
        when (kind) {
            1 -> {
                val base = if (applink) "Applink" else "Unclassified"
                // e.g. applink true and discriminator "x" give "Applink(x)".
                return if (discriminator != null) "$base($discriminator)" else base
            }
        }

        return super.toString()
    }

}
