package app.appout.service

import app.network.model.RemoteConfig

/**
 * Holds the launch config ([RemoteConfig]) of the current session: the launch screens read it
 * for their settings and take their defaults while there is none.
 */
class ServiceLauncher private constructor() {

    @Volatile
    private var session: RemoteConfig? = null

    /** The launch config of the current session, or null while none has come in. */
    fun getSession(): RemoteConfig? = session

    /** The name the ad-position lookup reads [getSession] under. */
    fun getRemoteConfig(): RemoteConfig? = session

    companion object WallpaperSource {
        private val holder: ServiceLauncher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceLauncher() }

        @JvmStatic
        fun getInstance(): ServiceLauncher = holder
    }
}
