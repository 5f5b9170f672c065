package app.config

/** The open types of the route splash (its openType extra), each read from its key in [app.config.keys.ConfigKeys]. */
enum class ConfigKeys(private val key: String?) {
    TYPE_ONE(app.config.keys.ConfigKeys.keyOne),
    TYPE_TWO(app.config.keys.ConfigKeys.keyTwo);

    fun value(): String? = key
}
