/*
 * Reads and writes whole text files and bundled assets as single strings, turning failures into
 * null or false after printing the stack trace. readText and readAsset open their own stream, hand
 * it to readStream, and close it in their finally blocks. Each file operation logs its path before
 * it starts.
 */
package app.crypto.aes

import app.codec.strings.decodeString
import app.http.log.LogManager
import com.natives.codec.strings.NativeStringDecoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Text file helper.
 */
object TextFiles {
    /**
     * JvmField exposes the decoded tag as a plain static field to Java callers.
     */
    @JvmField
    val TAG: String = NativeStringDecoder.decodeString(ByteArray(0), 88)

    fun readText(filePath: String): String? {
        LogManager.logWarning(decodeString(ByteArray(0), 200), decodeString(ByteArray(0), 200) + filePath)
        if (filePath.isEmpty()) {
            LogManager.logNotice(NativeStringDecoder.decodeString(ByteArray(0), 167), NativeStringDecoder.decodeString(ByteArray(0), 16))
            return null
        }

        val file = File(filePath)
        // This check can also pass through FileUtils' content-URI fallback, but the path is still
        // opened below as a plain file, and a failure there returns null.
        if (!FileUtils.existsFile(AppContext.getContext(), file)) {
            LogManager.logNotice(NativeStringDecoder.decodeString(ByteArray(0), 64), decodeString(ByteArray(0), 86))
            return null
        }

        var input: FileInputStream? = null
        return try {
            input = FileInputStream(file)
            readStream(input)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                input?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Throws(IOException::class)
    fun writeText(filePath: String, text: String): Boolean {
        LogManager.logWarning(decodeString(ByteArray(0), 12), NativeStringDecoder.decodeString(ByteArray(0), 96) + filePath)
        if (filePath.isEmpty()) {
            LogManager.logNotice(decodeString(ByteArray(0), 192), decodeString(ByteArray(0), 240))
            return false
        }

        val file = File(filePath)
        if (!file.exists()) {
            // The mkdirs result is ignored. createNewFile sits outside the try, so its IOException
            // reaches the caller, which is why the method declares it.
            file.parentFile?.mkdirs()
            file.createNewFile()
        }

        var output: FileOutputStream? = null
        return try {
            // Append is false, so existing content is replaced with the UTF-8 bytes of text.
            output = FileOutputStream(file, false)
            output.write(text.toByteArray(Charsets.UTF_8))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            try {
                output?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun readAsset(assetName: String): String? {
        var input: InputStream? = null
        return try {
            // The name is resolved inside the app's assets, and a missing asset yields null.
            input = AppContext.getContext().assets.open(assetName)
            readStream(input)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                input?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does not close source; the caller owns it. Bytes are copied in 1024-byte chunks until read
     * returns -1, and toString decodes them with the platform default charset.
     */
    fun readStream(source: InputStream): String? {
        var output: ByteArrayOutputStream? = null
        return try {
            val buffer = ByteArray(1024)
            output = ByteArrayOutputStream()
            while (true) {
                val count = source.read(buffer)
                if (count == -1) {
                    break
                }
                output.write(buffer, 0, count)
            }
            output.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                output?.close()
            } catch (ignored: Exception) {
            }
        }
    }
}
