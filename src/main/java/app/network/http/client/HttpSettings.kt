package app.network.http.client

/** HTTP client settings; the application copies the stored value in at start. */
object HttpSettings {
    object Defaults {
        @JvmStatic
        var storedValue: String? = null
    }
}
