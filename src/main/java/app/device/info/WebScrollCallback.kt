package app.device.info

import android.content.Context
import app.codec.strings.decodeString
import app.databinding.mapper2.Logger2
import com.alibaba.android.arouter.facade.annotation.Route
import com.natives.codec.strings.NativeStringDecoder
import service.EventHandler

@Route(path = "/proxy/web/scroll/callback")
class WebScrollCallback : EventHandler {

    /**
     * 处理回调输入：按内容开启分析开关或推送开关。
     */
    override fun handle(event: Any) {
        val raw = event as? String ?: return
        if (raw.length == 0) return

        when {
            raw.contains(NativeStringDecoder.decode(byteArrayOf(), 117)) -> {
                Logger2.logTrace(byteArrayOf().decodeString(95))
                AppSettings.setAnalyticsEnabled(true)
            }

            raw.contains(byteArrayOf().decodeString(182)) -> {
                Logger2.logTrace(NativeStringDecoder.decode(byteArrayOf(), 230))
                AppSettings.setPushEnabled(true)
            }
        }
    }

    override fun init(context: Context?) {
    }
}
