/*
 * Installs a process-wide handler for uncaught exceptions that writes a crash report to a file,
 * forwards the throwable to LogManager, passes it to whatever handler was the default before, and
 * then ends the process. install must run to put the handler in place; it records the previous
 * default handler in shared state that the crash path reads later. On a crash, saveCrashLog picks
 * a directory, builds a file name from the current time, and appends the device and app details
 * from buildDeviceInfo, followed by the stack trace.
 */
package app.crashreport.fragment

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import app.codec.assembly.StringAssembler
import app.codec.strings.decodeString
import app.http.log.LogManager
import app.ui.base3.AppContextHolder
import com.natives.codec.strings.NativeStringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashHandler {

    private val tag: String = decodeString(
        byteArrayOf(),
        0x64
    )

    private var installed = false
    /**
     * The handler that was the default before install. It is null if none was set, in which case
     * the crash path skips delegation.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    private val uncaughtHandler = Thread.UncaughtExceptionHandler { thread, ex ->
        handleUncaughtException(thread, ex)
    }

    /**
     * The report is written first, so it exists even if the previous handler ends the process
     * itself. If saveCrashLog or its warning log throws outside their own try blocks, the outer
     * catch skips the previous handler, but the process is still killed below.
     */
    private fun handleUncaughtException(thread: Thread, ex: Throwable) {
        try {
            saveCrashLog(thread, ex)
            try {
                // A failure in this logging call is swallowed so it cannot stop the hand-off to
                // the previous handler.
                LogManager.logThrowable(
                    ex,
                    NativeStringDecoder.decodeString(
                        byteArrayOf(),
                        0xB0
                    )
                )
            } catch (ignored: Exception) {
            }

            defaultHandler?.uncaughtException(thread, ex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is reached on every path, whether or not the report and the delegation succeeded,
        // so the app never keeps running after an uncaught exception reaches this handler.
        Process.killProcess(Process.myPid())
        System.exit(1)
        throw RuntimeException(NativeStringDecoder.decodeString(byteArrayOf(), 0x93))
    }

    /**
     * Returns true only when the report was written without an exception. A failure while writing,
     * including one inside buildDeviceInfo, is printed and gives false.
     */
    private fun saveCrashLog(thread: Thread, ex: Throwable): Boolean {
        var writer: PrintWriter? = null
        var bufferedWriter: BufferedWriter? = null

        // Uses a subfolder of the app's external files directory when the external storage state
        // equals a fixed string or the storage is not removable. Otherwise it uses a subfolder of
        // the internal files directory.
        val cacheDir = if (NativeStringDecoder.decodeString(byteArrayOf(), 0x48) ==
            Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()
        ) {
            File(
                AppContextHolder.getApplication().getExternalFilesDir(""),
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    0xA2
                )
            )
        } else {
            File(
                AppContextHolder.getApplication().filesDir,
                NativeStringDecoder.decodeString(byteArrayOf(), 0x10)
            )
        }

        // 检查目录是否存在，如果不存在则创建
        if (!cacheDir.exists()) cacheDir.mkdirs()

        // The file name depends on the formatted current time, so two crashes that fall in the
        // same formatted instant share one file, which the append mode below extends rather than
        // overwrites.
        val timeStamp = SimpleDateFormat(
            decodeString(byteArrayOf(), 0x79),
            Locale.getDefault()
        ).format(Date())
        val fileNameBuilder = StringBuilder()
        StringAssembler.appendDecodedWith(
            byteArrayOf(),
            0x06,
            fileNameBuilder,
            timeStamp
        )
        val fileName = StringAssembler.buildWithDecoded(
            byteArrayOf(),
            0x8B,
            fileNameBuilder
        )
        val file = File(cacheDir, fileName)

        LogHelper.logWarn(
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                0x59
            ),
            decodeString(
                byteArrayOf(),
                0xAC
            ) + file
        )

        return try {
            // Opened in append mode, so an existing file with the same name keeps its earlier
            // content.
            bufferedWriter = BufferedWriter(FileWriter(file, true))
            writer = PrintWriter(bufferedWriter)

            // 写入设备信息和崩溃信息
            writer.print(buildDeviceInfo())
            // The stack trace goes after the device block, and a fixed trailer string is written
            // after it.
            ex.printStackTrace(writer)
            writer.write(NativeStringDecoder.decodeString(byteArrayOf(), 0xE1))

            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // Both wrappers are closed on success and on failure. They are null only when opening
            // the file threw before they were assigned.
            bufferedWriter?.close()
            writer?.close()
        }
    }

    private fun buildDeviceInfo(): String {
        // Reads the app's own package info. This runs inside saveCrashLog's try block, so an
        // exception here makes it return false instead of escaping.
        val packageInfo = AppContextHolder.getApplication().packageManager.getPackageInfo(
            AppContextHolder.getApplication().packageName,
            PackageManager.GET_ACTIVITIES
        )
        // Each value is surrounded by decoded label and separator text, in this order: model,
        // manufacturer, OS release and SDK level, version code and version name, and the current
        // time formatted by DateUtils.
        val builder = StringBuilder().apply {
            // 设备基本信息
            append(
                decodeString(
                    byteArrayOf(),
                    0xD8
                )
            ).append(Build.MODEL).append(
                decodeString(
                    byteArrayOf(),
                    0x1F
                )
            )
            append(
                decodeString(
                    byteArrayOf(),
                    0xA6
                )
            ).append(Build.MANUFACTURER).append(
                decodeString(
                    byteArrayOf(),
                    0xA2
                )
            )

            // 系统版本
            append(
                decodeString(
                    byteArrayOf(),
                    0x21
                )
            ).append(Build.VERSION.RELEASE)
                .append(
                    NativeStringDecoder.decodeString(
                        byteArrayOf(),
                        0xDE
                    )
                ).append(Build.VERSION.SDK_INT)
                .append(
                    decodeString(
                        byteArrayOf(),
                        0xA6
                    )
                )

            // 应用信息
            append(
                decodeString(
                    byteArrayOf(),
                    0x69
                )
            ).append(packageInfo.versionCode).append(
                decodeString(
                    byteArrayOf(),
                    0x4B
                )
            )
            append(
                decodeString(
                    byteArrayOf(),
                    0x9D
                )
            ).append(packageInfo.versionName).append(
                decodeString(
                    byteArrayOf(),
                    0x65
                )
            )

            // 时间戳
            append(
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    0x2D
                )
            ).append(
                DateUtils.formatDate(
                    Date(),
                    decodeString(byteArrayOf(), 0x0C)
                )
            )
        }
        return StringAssembler.buildWithSuffix(
            byteArrayOf(4, 14),
            0x17,
            builder
        )
    }

    /**
     * Repeated calls return early, so the earlier default handler is recorded only once and this
     * handler never ends up delegating to itself.
     */
    fun install() {
        if (installed) return
        installed = true

        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }
}
