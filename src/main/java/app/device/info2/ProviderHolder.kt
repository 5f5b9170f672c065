/*
 * Holds one process-wide AppInfo provider, reached through getInstance. A lazily built
 * StubDeviceIds serves as the provider until setProvider installs another.
 */
package app.device.info2

import app.codec.strings.decodeString
import app.device.stub.StubDeviceIds
import app.info.AppInfo

class ProviderHolder {

    private val defaultProvider: AppInfo by lazy { StubDeviceIds() }
    /**
     * Null until setProvider is called; after that it can be replaced but never cleared.
     */
    private var explicitProvider: AppInfo? = null

    // Falls back to the stub provider until one has been set.
    fun getProvider(): AppInfo = explicitProvider ?: defaultProvider

    fun setProvider(provider: AppInfo) { explicitProvider = provider }

    companion object {
        @JvmField
        val KEY: String = decodeString(byteArrayOf(), 76)

        private val holder by lazy { ProviderHolder() }

        @JvmStatic
        fun getInstance(): ProviderHolder = holder
    }
}
