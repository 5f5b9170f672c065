package app.main.core.config.loader

/**
 * The key under which the merged config ([app.config.loader.ConfigCollector]) holds the switch
 * "use the system's font size" that the binding activities read. The module that adds that entry
 * (an [app.config.loader.AppOutManager]) and the key's name are not in the tree, so the key names
 * none: "", as the app's hidden keys read here. The activities then keep the system's font size.
 */
object ConfigKeys {
    @JvmField
    val key: String = ""
}
