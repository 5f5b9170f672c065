package ad.config.tabs

import com.google.gson.annotations.SerializedName

/** The tracking part of the SDK config (SdkConfig.trackConfig): ad code, sizes, scenes, animation style. */
class AdConfig {
    @SerializedName("adCode")
    var adCode: String? = null

    @SerializedName("adSizeLabel")
    var adSizeLabel: List<String>? = null

    @SerializedName("adSceneList")
    var adSceneList: List<String>? = null

    @SerializedName("adUnusedAA")
    var adUnusedAA: Int = 0

    @SerializedName("animStyleCtr")
    var animStyleCtr: Int = 0
}
