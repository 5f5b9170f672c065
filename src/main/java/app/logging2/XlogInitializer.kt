package app.logging2

import android.app.Application
import android.content.Context
import app.crypto.aes.KeyHolder
import app.imageloader.log.LoggerManager
import app.imageloader.log.w
import app.plugin.loader.AdListener
import app.plugin.loader.AppLifecycleCallback
import com.natives.codec.strings.NativeStringDecoder
import com.tencent.mars.xlog.Log

class XlogInitializer : AppLifecycleCallback {
    companion object {
        @JvmField
        val logTag: String = NativeStringDecoder.decode(byteArrayOf(), 21)
    }

    override val priority: Int
        get() = AdListener.instance.priority

    override fun onCreate(application: Application) {
    }

    override fun initialize(application: Application, context: Context, debugging: Boolean) {
        if (!debugging) {
            return
        }

        // initialize xlog printer and register it
        XlogPrinter().apply {
            start()
            LoggerManager.instance.addPrinter(this)
        }
    }

    override fun onForegroundChanged(application: Application, isForeground: Boolean) {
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
