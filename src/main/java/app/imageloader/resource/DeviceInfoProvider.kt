package app.imageloader.resource

/** The app's and device's ids that the start registers for the rest of the program (see DeviceInfoImpl). */
interface DeviceInfoProvider {
    fun getAppId(): String
    fun getChannel(): String
    fun getOaid(): String
    fun getVersion(): String
    fun getDeviceId(): String
    fun getDeviceChannel(): String
    fun getRegion(): String
    fun getCachedDeviceId(): String
    fun getSdkVersion(): String
    fun getDeviceType(): String
    fun getCarrierName(): String
}
