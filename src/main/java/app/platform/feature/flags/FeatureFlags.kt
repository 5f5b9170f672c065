package app.platform.feature.flags

import android.content.pm.PackageManager
import app.ui.base3.AppContextHolder

/** Platform features the app relies on: whether the device supports live wallpapers. */
object FeatureFlags {
    @JvmStatic
    fun isSupported(): Boolean =
        AppContextHolder.getContext().packageManager
            .hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER)
}
