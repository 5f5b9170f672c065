package app.activity.tracker

import androidx.lifecycle.MutableLiveData

/**
 * Holds the wallpaper-side state that the start-up sets and the rest of the program reads:
 * the current setting, the device-info provider registered at start and whether the SDKs are ready.
 */
object WallpaperStateHolder {

    @get:JvmName("currentWallpaperValue")
    val currentWallpaper: WallpaperState = WallpaperState()

    private val sdkReady = MutableLiveData<Boolean>()

    @Volatile
    var provider: Any? = null
        private set

    @JvmStatic
    fun getInstance(): WallpaperStateHolder = this

    @JvmStatic
    fun getCurrentWallpaper(): WallpaperState = currentWallpaper

    fun registerProvider(provider: Any) {
        this.provider = provider
    }

    fun sdkReadyState(): MutableLiveData<Boolean> = sdkReady
}
