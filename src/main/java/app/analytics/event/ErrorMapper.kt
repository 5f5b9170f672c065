/*
 * Builds one-entry string maps that describe a message, a throwable or a numeric code. errorToMap
 * picks both the key and the value from the throwable's type, and the key constants and functions
 * are exposed to Java as static members.
 */
package app.analytics.event

import android.net.ParseException
import androidx.collection.arrayMapOf
import app.codec.strings.decode.impl.decodeString
import com.google.gson.JsonParseException
import com.natives.codec.strings.NativeStringDecoder
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.json.JSONException
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * As an object, its properties and their decode calls are set up once, when ErrorMapper is first
 * used.
 */
object ErrorMapper {
    @JvmField
    val messageKey = NativeStringDecoder.decode(byteArrayOf(), 208)
    @JvmField
    val typeKey = decodeString(byteArrayOf(), 247)
    @JvmField
    val codeKey = decodeString(byteArrayOf(), 204)
    @JvmField
    val detailKey = NativeStringDecoder.decode(byteArrayOf(), 188)
    private val statusKey = decodeString(byteArrayOf(), 193)
    private val causeKey = decodeString(byteArrayOf(), 170)
    private val valueKey = NativeStringDecoder.decode(byteArrayOf(), 138)

    @JvmStatic
    fun mapOfMessage(message: String): Map<String, String> {
        return arrayMapOf(NativeStringDecoder.decode(byteArrayOf(), 162) to message)
    }

    @JvmStatic
    fun errorToMap(e: Throwable): Map<String, String> {
        // Branches are tested top to bottom, so a throwable that matches several types gets the
        // first matching branch's entry.
        return when (e) {
            is ApiErrors.ApiException -> {
                // Only the status is kept, as text.
                arrayMapOf(NativeStringDecoder.decode(byteArrayOf(), 147) to e.status.toString())
            }

            is JsonParseException -> {
                arrayMapOf(NativeStringDecoder.decode(byteArrayOf(), 134) to decodeString(byteArrayOf(), 210))
            }

            is JSONException -> {
                arrayMapOf(decodeString(byteArrayOf(), 173) to NativeStringDecoder.decode(byteArrayOf(), 97))
            }

            is ParseException -> {
                arrayMapOf(decodeString(byteArrayOf(), 105) to NativeStringDecoder.decode(byteArrayOf(), 59))
            }

            is ConnectException -> {
                arrayMapOf(decodeString(byteArrayOf(), 252) to NativeStringDecoder.decode(byteArrayOf(), 153))
            }

            is UnknownHostException -> {
                arrayMapOf(NativeStringDecoder.decode(byteArrayOf(), 45) to decodeString(byteArrayOf(), 35))
            }

            is SettingsException -> {
                // Infix to binds more loosely than +, so the code is appended to the decoded
                // value; code 42, for example, ends the value with 42.
                arrayMapOf(decodeString(byteArrayOf(), 79) to NativeStringDecoder.decode(byteArrayOf(), 167) + e.code)
            }

            else -> {
                // Any other throwable gets one fixed entry, with nothing taken from its message.
                arrayMapOf(NativeStringDecoder.decode(byteArrayOf(), 11) to NativeStringDecoder.decode(byteArrayOf(), 20))
            }
        }
    }

    @JvmStatic
    fun codeToMap(code: Int): Map<String, String> {
        // The code is written in decimal, so -1 becomes "-1".
        return arrayMapOf(decodeString(byteArrayOf(), 182) to code.toString())
    }
}
