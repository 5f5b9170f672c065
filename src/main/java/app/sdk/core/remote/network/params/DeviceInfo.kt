package app.sdk.core.remote.network.params

/**
 * The device facts sent as the parameters of a report: the ones app.device.info.DeviceInfo gathers at start
 * (brand, model, OS, channel). They hold no device ids, so [withIds] adds nothing here.
 */
object DeviceInfo {

    /** A fresh map of the device facts (the caller may add its own properties to it). */
    @JvmStatic
    fun collectDeviceInfo(@Suppress("UNUSED_PARAMETER") withIds: Boolean): HashMap<String, String> =
        HashMap(app.device.info.DeviceInfo.collect())
}
