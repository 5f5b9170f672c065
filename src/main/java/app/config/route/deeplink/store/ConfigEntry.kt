package app.config.route.deeplink.store

/**
 * A deep-link target that the link's first path segment names: a link
 * `/<key>/<value>?query` opens the page registered for [key].
 * Entries are registered by the features that accept deep links.
 */
class ConfigEntry(val key: String) {

    companion object {
        private val registered = java.util.concurrent.CopyOnWriteArrayList<ConfigEntry>()

        /** The registered entries, in registration order. */
        @JvmStatic
        val entries: List<ConfigEntry>
            get() = registered

        @JvmStatic
        fun register(key: String): ConfigEntry =
            registered.firstOrNull { it.key == key } ?: ConfigEntry(key).also { registered.add(it) }
    }
}
