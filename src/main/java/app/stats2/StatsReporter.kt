/*
 * Sends level progress and named events from the ReportSink interface to the EventDispatcher
 * singleton, turning each level number into its decimal string. trackEvent merges the caller's
 * properties into freshly collected device info, logs the merged map, then dispatches it with the
 * application context; send is trackEvent with no extra properties.
 */
package app.stats2

import analytics.api.EventDispatcher
import app.common.codec.strings.decoder.decodeString
import app.network.ReportSink
import app.sdk.core.remote.network.params.DeviceInfo
import app.core.base.service.stats.log.LogUtils
import app.crypto.aes.AppContext
import com.natives.codec.strings.NativeStringDecoder

class StatsReporter : ReportSink {
    override fun finishLevel(level: Int) {
        EventDispatcher.getInstance().finishLevel(level.toString(), "")
    }

    override fun trackEvent(eventName: String, properties: Map<String, String>) {
        val deviceInfo = DeviceInfo.collectDeviceInfo(false)
        if (properties.isNotEmpty()) {
            // On a key clash the caller's value replaces the device value, so properties can
            // override collected fields.
            deviceInfo.putAll(properties)
        }
        LogUtils.loge(
            decodeString(byteArrayOf(), 77),
            "$eventName${NativeStringDecoder.decode(byteArrayOf(), 151)}$deviceInfo"
        )
        // The merged map is sent, so the event and the log line carry the same data.
        EventDispatcher.getInstance().event(AppContext.instance.getContext(), eventName, deviceInfo)
    }

    override fun failLevel(level: Int) {
        EventDispatcher.getInstance().failLevel(level.toString(), "")
    }

    override fun startLevel(level: Int) {
        EventDispatcher.getInstance().startLevel(level.toString())
    }

    override fun send(eventName: String) {
        trackEvent(eventName, HashMap())
    }

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 18)
    }
}
