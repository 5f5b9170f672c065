package ad.config.tabs

import com.google.gson.annotations.SerializedName

/** The platform part of the SDK config (SdkConfig.platformConfig). */
class AccountSettings {
    @SerializedName("number1")
    var number1: Int = 0
}
