/*
 * Supplies device and app identifiers to DeviceInfoProvider consumers, mostly by delegating to
 * AppBootstrap, PackageUtils, SystemPropertyReader and the application in AppContextHolder. Its
 * only local state is a TimedCache for the cached device id. That cache is refilled with a decoded
 * value whenever peek comes back null or empty, and ServiceFacade.isDebug() chooses which decoded
 * value is used.
 */
package app.device.info2

import app.binding.state.AppBootstrap
import app.core.ServiceFacade
import app.databinding.util.PackageUtils
import app.databinding.util.TimedCache
import app.imageloader.resource.DeviceInfoProvider
import app.codec.strings.decodeString
import app.ui.base3.AppContextHolder
import app.ui.util.SystemPropertyReader
import com.natives.codec.strings.NativeStringDecoder

class DeviceInfoImpl : DeviceInfoProvider {

    /**
     * Constructed with 30 * 1000L = 30000; loadDeviceId treats a null or empty peek as a miss.
     */
    private val deviceId = TimedCache<String>(30 * 1000L)

    private fun loadDeviceId(): String {
        var id = deviceId.peek()
        // On a miss the new value is put back into the cache, so later calls reuse it until the
        // cache empties again.
        if (id.isNullOrEmpty()) {
            id = if (ServiceFacade.isDebug()) {
                decodeString(byteArrayOf(), 123)
            } else {
                NativeStringDecoder.decodeString(byteArrayOf(), 154)
            }
            deviceId.put(id)
        }
        return id
    }

    override fun getAppId(): String {
        return AppBootstrap.appId
    }

    override fun getChannel(): String {
        return AppBootstrap.getChannel()
    }

    override fun getOaid(): String {
        return AppBootstrap.getOaid()
    }

    override fun getVersion(): String {
        return PackageUtils.getCurrentVersionCode(AppContextHolder.getApplication()).toString()
    }

    /**
     * This reads AppBootstrap directly, while getCachedDeviceId goes through the local cache, so
     * the two results can differ.
     */
    override fun getDeviceId(): String {
        return AppBootstrap.getDeviceId()
    }

    override fun getDeviceChannel(): String {
        return SystemPropertyReader().getDeviceChannel()
    }

    override fun getRegion(): String {
        return AppBootstrap.region
    }

    override fun getCachedDeviceId(): String {
        return loadDeviceId()
    }

    override fun getSdkVersion(): String {
        return AppBootstrap.getSdkVersion()
    }

    override fun getDeviceType(): String {
        return app.assets.config.DeviceInfo.getDeviceType(AppContextHolder.getApplication())
    }

    override fun getCarrierName(): String {
        return AppBootstrap.getCarrierName()
    }

}
