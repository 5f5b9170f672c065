/*
 * Stores the NavConfig passed to init and picks the single item whose permissionState matches the
 * detected device type. It then logs that item's class name and calls its initSdk with the
 * config's enabled flag. Until init runs, currentItem is null and requestPermissions does nothing.
 */
package app.ui.binding.base

import android.content.Context
import app.codec.strings.decodeString
import app.http.log.LogManager
import com.natives.codec.strings.NativeStringDecoder
import app.ui.binding.NavTarget
import app.ui.binding.device.DeviceChecks

object NavManager {

    private lateinit var config: NavConfig
    private var currentItem: NotificationPermissionHost? = null

    // Picks the configured item matching the detected device type
    private fun findCurrentItem(): NotificationPermissionHost? {
        // The checks run in this order, so a device that reports both TV and tablet resolves to
        // TV. DEFAULT is used only when none match.
        val target = when {
            DeviceChecks.isTv() -> NavTarget.TV
            DeviceChecks.isTablet() -> NavTarget.TABLET
            DeviceChecks.isWatch() -> NavTarget.WATCH
            DeviceChecks.isCar() -> NavTarget.CAR
            DeviceChecks.isFoldable() -> NavTarget.FOLDABLE
            else -> NavTarget.DEFAULT
        }

        // Returns null when no item was added for the target. init then skips both logging and SDK
        // setup.
        return config.items.firstOrNull { it.permissionState == target }
    }

    fun init(navConfig: NavConfig, context: Context) {
        config = navConfig
        currentItem = findCurrentItem()
        currentItem?.apply {
            LogManager.logWarning(
                decodeString(byteArrayOf(),31),
                NativeStringDecoder.decodeString(byteArrayOf(),111) + javaClass.simpleName
            )
            initSdk(context, navConfig.enabled)
        }
    }

    fun requestPermissions() {
        currentItem?.requestNotificationPermission()
    }
}
