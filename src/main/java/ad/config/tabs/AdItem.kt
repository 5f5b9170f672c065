/*
 * Gson model for one ad entry; each property binds to the JSON key named in its annotation, and a
 * key absent from the JSON leaves the empty-string default.
 */
package ad.config.tabs

import com.google.gson.annotations.SerializedName as ConfigKey

class AdItem {
    @ConfigKey("interstitialCodeId")
    var interstitialCodeId: String = ""

    @ConfigKey("preAdCodeId")
    var preAdCodeId: String = ""

    @ConfigKey("excitingAdCodeId")
    var excitingAdCodeId: String = ""

    @ConfigKey("bannerCodeId")
    var bannerCodeId: String = ""

    @ConfigKey("minAdCodeId")
    var minAdCodeId: String = ""

    @ConfigKey("sdkAppid")
    var sdkAppid: String = ""
}
