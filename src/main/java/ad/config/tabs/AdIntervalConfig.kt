/*
 * Holds interval and style settings that Gson fills from the JSON keys named in each ConfigKey
 * annotation, while absent keys keep their initial values.
 */
package ad.config.tabs

import adstyle.AdStyle
import app.codec.strings.decodeString
import com.google.gson.annotations.SerializedName as ConfigKey

class AdIntervalConfig {
    @ConfigKey("highAdStyle")
    var highAdStyle: List<AdStyle>? = null

    @ConfigKey("minInterval")
    var minInterval: String? = decodeString(byteArrayOf(), 89)

    @ConfigKey("maxInterval")
    var maxInterval: String? = ""

    @ConfigKey("highAdFas")
    var highAdFas: String = decodeString(byteArrayOf(), 105)
}
