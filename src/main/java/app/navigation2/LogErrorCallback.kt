/*
 * Logs each finished request's message at debug level, with a decoded string as its prefix.
 */
package app.navigation2

import app.activityresult.ActionTarget
import app.activityresult.RequestListener
import app.core.fragment.Logger2
import com.natives.codec.strings.NativeStringDecoder

/**
 * 输出请求结果日志
 */
internal object LogErrorCallback : RequestListener {
    /**
     * The object holds no state, so one instance serves every request it is passed to.
     */
    override fun onRequestFinished(target: ActionTarget) {
        Logger2.debug(NativeStringDecoder.decode(byteArrayOf(), 220) + target.message)
    }

}
