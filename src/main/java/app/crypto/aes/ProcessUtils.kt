/*
 * Finds the name of the current process by trying three sources in a fixed order. Each source
 * returns an empty string on failure, which triggers the next one, so the result is empty only
 * when all three fail. isMainProcess and getProcessSuffix both read meaning from that name.
 */
package app.crypto.aes

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import app.codec.strings.core.impl.StringDecoder
import com.natives.codec.strings.NativeStringDecoder
import java.io.FileInputStream
import kotlin.text.Charsets

object ProcessUtils {
    private val tag = NativeStringDecoder.decode(
        byteArrayOf(),
        235
    )

    fun getCurrentProcessName(): String {
        var processName = reflectCurrentProcessName()
        // Each fallback runs only while the name is still empty, so the reflective lookup wins
        // whenever it returns any text.
        if (processName.length <= 0) processName = readProcessNameFromFile()
        if (processName.length <= 0) processName = getRunningProcessName()
        return processName
    }

    fun isMainProcess(context: Context): Boolean {
        // An empty or unresolved name never matches a package name, so a failed lookup reports
        // false.
        return getCurrentProcessName() == context.packageName
    }

    fun getProcessSuffix(processName: String): String {
        if (processName.length == 0) return ""
        val idx = processName.indexOf(':')
        // For example, "com.app:push" has its colon at index 7 and yields "push". A name with no
        // colon, or one that starts with a colon, yields "".
        return if (idx > 0) processName.substring(idx + 1) else ""
    }

    private fun getRunningProcessName(): String {
        var processName = ""
        val pid = Process.myPid()
        val am = AppContext.getContext()
            .getSystemService(NativeStringDecoder.decode(byteArrayOf(), 225)) as? ActivityManager
        val processes = am?.runningAppProcesses
        if (processes != null) {
            var name: String? = null
            for (info in processes) {
                // The loop does not stop at the first match, so the last entry with this pid
                // decides the name.
                if (info.pid == pid) name = info.processName
            }
            if (name != null) processName = name
        }
        return processName
    }

    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun reflectCurrentProcessName(): String {
        try {
            // Passing false loads the class without running its static initializer.
            val targetClass = Class.forName(
                StringDecoder.decode(
                    byteArrayOf(),
                    45
                ), false, Application::class.java.classLoader
            )
            val method =
                targetClass.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 124))
            method.isAccessible = true
            // A null receiver invokes the no-argument method as a static method. A result that is
            // not a String falls through to "".
            val o = method.invoke(null)
            if (o is String) return o
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        return ""
    }

    private fun readProcessNameFromFile(): String {
        var inputStream: FileInputStream? = null
        var processName = ""
        try {
            inputStream = FileInputStream(NativeStringDecoder.decode(byteArrayOf(), 55))
            // More than 256 non-zero bytes overflow this buffer; the exception is caught below and
            // the method returns "".
            val buffer = ByteArray(256)
            var len = 0
            var b: Int
            // Reads until the first zero byte or the end of the stream
            while (inputStream.read().also { b = it } > 0) {
                buffer[len++] = b.toByte()
            }
            processName = String(buffer, 0, len, Charsets.UTF_8)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            // The stream is closed in finally whether or not the read succeeded, and a failure
            // while closing is only printed.
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return processName
    }
}
