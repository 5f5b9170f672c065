package app.resources.strings

/**
 * Build-time text settings of the app (what a build script would fill in). The tree gives no
 * values for them, so they are empty: the callers then take their own defaults
 * (network type 0, config keys without a prefix).
 */
object StringTable {
    object ExtraStrings {
        @JvmField
        var networkType: String = ""

        @JvmField
        var configPrefix: String? = ""
    }

    object TertiaryStrings {
        @JvmField
        var appIdValue: String = ""

        @JvmField
        var linkUrl: String = ""
    }
}
