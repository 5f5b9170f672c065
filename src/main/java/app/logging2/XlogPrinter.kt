/*
 * Routes LoggerManager messages into Mars xlog, which writes zlib-compressed files under the app's
 * cache directory. Construction loads two native libraries, start() opens an asynchronous appender
 * and watches foreground changes to flush output, and println folds any throwable into the message
 * before picking the xlog level.
 */
package app.logging2

import app.activity.tracker.ActivityTracker
import app.codec.strings.decodeString
import app.crypto.aes.AppContext
import app.imageloader.log.LogPrinter
import app.imageloader.log.LoggerManager
import app.imageloader.resource.OnceObserver
import app.support.errors.stackTraceText
import app.text.builders.newBuilder
import com.natives.codec.strings.NativeStringDecoder
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import java.io.File

class XlogPrinter : LogPrinter {

    init {
        // Loading happens in init so the native code exists before start() calls configureXlog.
        System.loadLibrary(NativeStringDecoder.decode(byteArrayOf(), 18))
        System.loadLibrary(NativeStringDecoder.decode(byteArrayOf(), 162))
    }

    companion object {
        @JvmField
        val logTag: String = NativeStringDecoder.decode(byteArrayOf(), 78)

        // Flushes buffered log output synchronously once the observed flag turns false.
        private fun flushOnDisable(enabled: Boolean) {
            if (!enabled) {
                Log.appenderFlushSync(false)
            }
        }
    }

    private fun configureXlog() {
        val xLogConfig = Xlog.XLogConfig()
        val xLogImpl: Xlog

        val context = AppContext.getContext()
        // The external cache directory can be null, for example when shared storage is
        // unavailable, so internal cacheDir is the fallback.
        var locationDir: File? = context.externalCacheDir
        if (locationDir == null) {
            locationDir = context.cacheDir
        }

        val logDir = File(locationDir, decodeString(byteArrayOf(), 55))
        val isDebug = LoggerManager.instance.isEnabled
        val nameprefix = LoggerManager.instance.getPrefix()

        xLogConfig.mode = Xlog.AppednerModeAsync
        xLogConfig.logdir = logDir.absolutePath
        xLogConfig.nameprefix = nameprefix
        xLogConfig.compressmode = Xlog.ZLIB_MODE
        xLogConfig.compresslevel = 0
        xLogConfig.cachedir = ""
        xLogConfig.cachedays = 0
        xLogConfig.level = Xlog.LEVEL_VERBOSE

        xLogImpl = Xlog()

        val day = 7
        // Only the last factor is Long: 7*24*60 = 10080 as Int, then times 60L gives 604800
        // seconds.
        val maxAliveTime = day * 24 * 60 * 60.toLong()
        xLogImpl.setMaxAliveTime(0, maxAliveTime)
        Log.setLogImp(xLogImpl)
        Log.setConsoleLogOpen(isDebug)

        Log.appenderOpen(
            xLogConfig.level, xLogConfig.mode, xLogConfig.cachedir, xLogConfig.logdir,
            xLogConfig.nameprefix, xLogConfig.cachedays
        )
    }

    fun start() {
        configureXlog()

        // observeForever has no lifecycle owner, so this subscription is not removed here.
        ActivityTracker.getInstance().foregroundData.observeForever(OnceObserver<Boolean> {
            flushOnDisable(it)
        })
    }

    override fun println(priority: Int, tag: String, msg: String, tr: Throwable?) {
        // With a throwable, a decoded string and the stack trace text are appended; without one
        // the message is unchanged.
        val msg = when(tr) {
            null -> msg
            else -> msg.newBuilder()
                .append(decodeString(byteArrayOf(), 90))
                .append(tr.stackTraceText())
                .toString()
        }

        // INFO and any other priority, such as ASSERT (7), fall through to Log.i.
        when (priority) {
            android.util.Log.VERBOSE -> Log.v(tag, msg)    // 2
            android.util.Log.DEBUG -> Log.d(tag, msg)   // 3
            android.util.Log.WARN -> Log.w(tag, msg)   // 5
            android.util.Log.ERROR -> Log.e(tag, msg)   // 6
            else -> Log.i(tag, msg)
        }
    }
}
