package app.settings.remote.store.values

/**
 * Remote settings as last stored on the device: the application copies the stored value in here at
 * start, before the remote config is fetched again.
 */
object RemoteSettings {
    @JvmStatic
    var cachedValue: String? = null
}
