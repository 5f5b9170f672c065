/*
 * Routed event handler that turns on the analytics or push setting when an incoming string
 * contains a matching marker. It never turns either setting off.
 */
package app.device.info

import android.content.Context
import app.codec.strings.decodeString
import com.alibaba.android.arouter.facade.annotation.Route
import com.natives.codec.strings.NativeStringDecoder
import service.EventHandler

@Route(path = "/proxy/web/scroll/callback")
class WebScrollCallback : EventHandler {

    /**
     * 处理回调输入：按内容开启分析开关或推送开关。
     */
    override fun handle(event: Any) {
        // Non-string and empty events are ignored.
        val raw = event as? String ?: return
        if (raw.length == 0) return

        // Branches are tried in order, so text that holds both markers enables only analytics.
        when {
            raw.contains(NativeStringDecoder.decode(byteArrayOf(), 117)) -> {
                app.http.log.LogManager.logTrace(byteArrayOf().decodeString(95))
                AppSettings.INSTANCE.setAnalyticsEnabled(true)
            }

            raw.contains(byteArrayOf().decodeString(182)) -> {
                app.http.log.LogManager.logTrace(NativeStringDecoder.decode(byteArrayOf(), 230))
                AppSettings.INSTANCE.setPushEnabled(true)
            }
        }
    }

    override fun init(context: Context?) {
    }
}
