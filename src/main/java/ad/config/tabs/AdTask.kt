/*
 * Holds one ad task that Gson parses from JSON, with taskId read from the lowercase key taskid,
 * while JvmField exposes the companion's decoded constants to Java as static fields.
 */
package ad.config.tabs

import app.codec.strings.decodeString
import com.google.gson.annotations.SerializedName as ConfigKey
import com.natives.codec.strings.NativeStringDecoder

class AdTask {
    @ConfigKey("dpId")
    var dpId = ""

    @ConfigKey("url")
    var url = ""

    @ConfigKey("taskid")
    var taskId = ""

    @ConfigKey("model")
    var model: String = NativeStringDecoder.decode(byteArrayOf(), 208)


    companion object {

        @JvmField
        val ENCODED_VALUE = decodeString(byteArrayOf(), 32)

        @JvmField
        val NATIVE_ENCODED_VALUE = NativeStringDecoder.decode(byteArrayOf(), 220)

        @JvmField
        val EXTRA_ENCODED_VALUE = decodeString(byteArrayOf(), 2)

    }
}
