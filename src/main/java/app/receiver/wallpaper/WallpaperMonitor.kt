package app.receiver.wallpaper

import app.window.floating.WallpaperRenderer

/** Follows changes of the system wallpaper. */
object WallpaperMonitor {

    /** The wallpaper changed: the popups drawn on it are due to be drawn again. */
    @JvmStatic
    fun refreshWallpaper() {
        WallpaperRenderer.getInstance().requestReload()
    }
}
