/*
 * Routes log calls through one process-wide LoggerManager, which prepends its prefix to each tag
 * before handing the line to its printer. Loggers from getLogger call back into this manager, and
 * AndroidLogger reads isEnabled from the same instance, so setPrefix and isEnabled affect every
 * caller.
 */
package app.imageloader.log

import app.activity.tracker.base.BaseImageLoader
import app.codec.strings.decodeString
import app.crypto.aes.ProcessUtils
import app.util.helpers.appendDecodedStringResult
import app.util.helpers.appendDecodedStringTwo
import app.util.helpers.newBuilderFrom
import com.natives.codec.strings.NativeStringDecoder
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * 日志管理类
 *
 */
class LoggerManager : BaseImageLoader<LogPrinter>(), LogPrinter {

    /**
     * Off by default, so AndroidLogger drops every line until this is set to true.
     */
    var isEnabled: Boolean = false
    private var prefix: String = decodeString(byteArrayOf(), 153)

    fun setPrefix(prefix: String) {
        var p = prefix
        val pm = ProcessUtils
        val processName = pm.getCurrentProcessName()
        val suffix = pm.getProcessSuffix(processName)
        // With a null or empty suffix, the prefix is stored exactly as passed.
        if (suffix != null && suffix.isNotEmpty()) {
            // Append the current process suffix to the prefix
            p = appendDecodedStringResult(byteArrayOf(-124, -66), 159, newBuilderFrom(p), suffix)
        }
        this.prefix = p
    }

    fun getPrefix(): String = prefix

    fun createTaggedLogger(tag: String): TaggedLogger = object : TaggedLogger() {
        override var tag: String = tag
    }

    /**
     * Same as createTaggedLogger, so each call returns a new object.
     */
    fun tagHolderFor(tag: String): TaggedLogger = createTaggedLogger(tag)

    /** A [Logger] that prints through this manager under the given tag. */
    fun getLogger(tag: String): Logger = object : Logger {
        // An empty tag falls back to the getLogger tag: getLogger("Net").d("", m, null) prints
        // under "Net", and println then adds the prefix.
        private fun out(level: Int, t: String, msg: String, tr: Throwable?) = println(level, if (t.isEmpty()) tag else t, msg, tr)
        override fun e(tag: String, msg: String, tr: Throwable?) = out(android.util.Log.ERROR, tag, msg, tr)
        override fun w(tag: String, msg: String, tr: Throwable?) = out(android.util.Log.WARN, tag, msg, tr)
        override fun i(tag: String, msg: String, tr: Throwable?) = out(android.util.Log.INFO, tag, msg, tr)
        override fun d(tag: String, msg: String, tr: Throwable?) = out(android.util.Log.DEBUG, tag, msg, tr)
        override fun v(tag: String, msg: String, tr: Throwable?) = out(android.util.Log.VERBOSE, tag, msg, tr)
    }

    private fun withPrefix(tag: String) = appendDecodedStringTwo(byteArrayOf(), 159, StringBuilder().append(prefix), tag)

    override fun createLogger(): LogPrinter = AndroidLogger()

    /**
     * The tag that reaches the printer is the prefix, a decoded string, and then the given tag.
     */
    override fun println(level: Int, tag: String, msg: String, throwable: Throwable?) {
        logger().println(level, withPrefix(tag), msg, throwable)
    }

    companion object{
        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 126)
        @JvmStatic
        val instance: LoggerManager
            get() = instanceLazy.value

        /**
         * lazy defaults to synchronized, so only one LoggerManager is built, on first access to
         * instance.
         */
        private val instanceLazy = lazy { LoggerManager() }
    }
}
