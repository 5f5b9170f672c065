package app.ui.binding.device

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import app.ui.base3.AppContextHolder

/** What kind of device the app runs on, from the system's UI mode, screen size and features. */
object DeviceChecks {

    private fun uiModeType(): Int {
        val manager = AppContextHolder.getContext().getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return manager?.currentModeType ?: Configuration.UI_MODE_TYPE_NORMAL
    }

    @JvmStatic
    fun isTv(): Boolean = uiModeType() == Configuration.UI_MODE_TYPE_TELEVISION

    @JvmStatic
    fun isWatch(): Boolean = uiModeType() == Configuration.UI_MODE_TYPE_WATCH

    @JvmStatic
    fun isCar(): Boolean = uiModeType() == Configuration.UI_MODE_TYPE_CAR

    @JvmStatic
    fun isTablet(): Boolean = AppContextHolder.getContext().resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun isFoldable(): Boolean =
        AppContextHolder.getContext().packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE)
}
