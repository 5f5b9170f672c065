/*
 * Describes one ad message that Gson fills from JSON and that can pass through Java serialization;
 * the nullable text fields are read through accessors that replace null with an empty string or,
 * for the loading and finish messages, a decoded default.
 */
package ad.config.tabs

import app.codec.strings.decodeString
import app.core.storage.prefs.keys.PrefKeys
import com.google.gson.annotations.SerializedName as ConfigKey
import com.natives.codec.strings.NativeStringDecoder
import java.io.Serializable

class AdMessage : Serializable{
    @ConfigKey("msgId")
    var msgId = ""

    @ConfigKey("msgType")
    var msgType = ""

    @ConfigKey("icon1")
    var icon1: String? = ""

    @ConfigKey("text1")
    var text1: String? = ""

    @ConfigKey("icon2")
    var icon2: String? = ""

    @ConfigKey("text2")
    var text2: String? = ""

    @ConfigKey("btnText")
    var btnText: String? = ""

    @ConfigKey("loadingMsg")
    var loadingMsg: String? = null

    /**
     * The JSON key finshMsg differs from the property name, and only the annotation value decides
     * which key is read.
     */
    @ConfigKey("finshMsg")
    var finishMsg: String? = null

    @ConfigKey("per")
    var per: String = NativeStringDecoder.decode(byteArrayOf(), 135)

    fun getIcon1OrEmpty(): String {
        return icon1 ?: ""
    }
    fun getText1OrEmpty(): String {
        return text1 ?: ""
    }
    fun getIcon2OrEmpty(): String {
        return icon2 ?: ""
    }
    fun getText2OrEmpty(): String {
        return text2 ?: ""
    }
    fun getBtnTextOrEmpty(): String {
        return btnText ?: ""
    }
    /**
     * The decoded fallback is computed again on every call where loadingMsg is null.
     */
    fun getLoadingMsgOrDefault() : String {
        return loadingMsg ?: NativeStringDecoder.decode(byteArrayOf(), 126)
    }
    fun getFinishMsgOrDefault() : String {
        return finishMsg ?: NativeStringDecoder.decode(byteArrayOf(), 122)
    }


    companion object {

        /**
         * Set once when the companion object initializes and then returned unchanged by getTag.
         */
        private val TAG = PrefKeys.messageTag()

        @JvmField
        val ENCODED_VALUE = decodeString(byteArrayOf(), 57)

        fun getTag(): String {
            return TAG
        }


    }
}
