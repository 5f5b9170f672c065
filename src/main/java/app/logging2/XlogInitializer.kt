/*
 * Installs an xlog-backed printer into the shared LoggerManager during onAttach, but only when
 * debugging, and closes the xlog appender in onTerminate. onAttach starts the printer before
 * registering it, so the appender is open before any message reaches it. The remaining lifecycle
 * hooks do nothing.
 */
package app.logging2

import android.app.Application
import android.content.Context
import app.crypto.aes.KeyHolder
import app.imageloader.log.LoggerManager
import app.plugin.loader.lifecycle.callback.LoaderPriority
import app.plugin.loader.AppLifecycleCallback
import com.natives.codec.strings.NativeStringDecoder
import com.tencent.mars.xlog.Log

class XlogInitializer : AppLifecycleCallback {
    companion object {
        @JvmField
        val logTag: String = NativeStringDecoder.decode(byteArrayOf(), 21)
    }

    override fun getPriority(): Int = LoaderPriority.Normal.priority()

    fun onCreate(application: Application) {
    }

    override fun onAttach(application: Application, context: Context, debugging: Boolean) {
        // Non-debugging attaches return here, so no printer is built, its native libraries are
        // never loaded and no log file is opened.
        if (!debugging) {
            return
        }

        // initialize xlog printer and register it
        XlogPrinter().apply {
            start()
            LoggerManager.instance.addPrinter(this)
        }
    }

    fun onForegroundChanged(application: Application, isForeground: Boolean) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onTerminate(application: Application) {
        KeyHolder.w(
            NativeStringDecoder.decode(byteArrayOf(), 152),
            NativeStringDecoder.decode(byteArrayOf(), 247)
        )
        Log.appenderClose()
    }

}
