/*
 * Runs a shell command built from decoded strings and returns its standard output, with a decoded
 * fallback when the output is empty or the command fails.
 */
package app.device.info3

import app.codec.strings.decodeString
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ShellReader {

    private fun runCommandOrDefault(command: String, fallback: String): String {
        // The command text is prefixed with a decoded string before execution.
        val output = execCommand(CommonUtils.appendDecodedStringTwo(byteArrayOf(), 123, StringBuilder(), command))
        // Empty output, which also covers a failed command, is replaced by the fallback.
        return if (output.isEmpty()) fallback else output
    }

    private fun readAbiCommand(): String {
        return runCommandOrDefault(NativeStringDecoder.decodeString(byteArrayOf(), 106), decodeString(byteArrayOf(), 191))
    }

    private fun execCommand(command: String): String {
        val stringBuffer = StringBuffer()
        try {
            val line: Process = Runtime.getRuntime().exec(command)
            val bufferedReader = BufferedReader(InputStreamReader(line.inputStream))

            // Lines are appended with no separator, so two-line output "a" and "b" returns "ab";
            // only standard output is read.
            while(true) {
                var line: String? = bufferedReader.readLine()
                if (line == null) {
                    return stringBuffer.toString()
                }
                stringBuffer.append(line)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when an exception occurs; the empty result makes callers use their
        // fallback.
        return ""
    }

    fun readShellOutput(): String {
        return readAbiCommand()
    }
}
