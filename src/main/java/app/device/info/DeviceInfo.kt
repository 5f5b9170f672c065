package app.device.info

import android.os.Build
import android.provider.Settings
import app.assets.config.ChannelUtils
import app.binding.state.CacheMarker
import app.ui.base3.AppContextHolder

/**
 * Device and build facts the start-up, splash and ad code read: the channel the app was shipped under
 * (its variant), the debug flag, the USB-debugging setting, and the facts gathered once at start.
 */
object DeviceInfo {

    private val facts = LinkedHashMap<String, String>()

    /** Gathers the device facts once (brand, model, OS, channel) and keeps them. */
    @JvmStatic
    @Synchronized
    fun collect(): Map<String, String> {
        if (facts.isEmpty()) {
            facts["brand"] = Build.BRAND ?: ""
            facts["model"] = Build.MODEL ?: ""
            facts["sdk"] = Build.VERSION.SDK_INT.toString()
            facts["release"] = Build.VERSION.RELEASE ?: ""
            facts["channel"] = getVariant()
        }
        return HashMap(facts)
    }

    /** The channel the app was shipped under (its manifest metadata). */
    @JvmStatic
    fun getVariant(): String = ChannelUtils.getChannel(AppContextHolder.getContext()) ?: ""

    /** 1 in a debug run, else 0. */
    @JvmStatic
    fun getIntValue(): Int = if (CacheMarker.isCacheActive()) 1 else 0

    /** The device's USB-debugging setting (1 on, 0 off or unknown). */
    @JvmStatic
    fun readIntProperty(): Int =
        Settings.Global.getInt(AppContextHolder.getContext().contentResolver, Settings.Global.ADB_ENABLED, 0)
}
