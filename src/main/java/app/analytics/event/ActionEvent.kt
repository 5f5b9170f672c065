/*
 * Holds one action record that Gson serializes under the annotated keys, with decoded strings as
 * defaults; getActionType reads the type as a number, and two flags compare counters to decoded
 * reference values.
 */
package app.analytics.event

import app.codec.strings.decode.impl.decodeString
import com.google.gson.annotations.SerializedName as ConfigKey
import com.natives.codec.strings.NativeStringDecoder

data class ActionEvent(

    @ConfigKey("atCtr")
    var atCounter: String? = null,

    @ConfigKey("atTime")
    var atTime: Long = 0,

    @ConfigKey("reportCtr")
    var reportCounter: String? = NativeStringDecoder.decode(byteArrayOf(), 114),

    @ConfigKey("actType")
    var actionType: String = NativeStringDecoder.decode(byteArrayOf(), 4),

    @ConfigKey("sfCtr")
    var sfCounter: String? = decodeString(byteArrayOf(), 13),

    @ConfigKey("scit")
    var scitData: String? = decodeString(byteArrayOf(), 60)
) {
    // Parses the action type, falling back to 0 if it is not a number.
    fun getActionType(): Int {
        return try {
            // Text outside the Int range, such as "3000000000", also throws here and yields 0.
            actionType.toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Compares by content with ==, so a null counter is never equal to a non-null reference value.
     */
    val isReportCounterDefault: Boolean
        get() = reportCounter == NativeStringDecoder.decode(byteArrayOf(), 157)

    val isAtCounterDefault: Boolean
        get() = atCounter == decodeString(byteArrayOf(), 90)
}
