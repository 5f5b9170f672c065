/*
 * Writes messages to LogManager as notices, but only when AppHolder reports a debug build.
 */
package app.core.fragment

import app.http.log.LogManager
import com.natives.codec.strings.NativeStringDecoder

object Logger2 {
    init {
        NativeStringDecoder.decode(byteArrayOf(), 226)
    }

    fun debug(message: String) {
        if(AppHolder.isDebug)
            LogManager.logNotice(NativeStringDecoder.decode(byteArrayOf(), 119), message)
    }
}
