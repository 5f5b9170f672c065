package app.network.model

import com.natives.codec.strings.NativeStringDecoder
import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * 配置项：点击配置数据类
 */
data class ClickConfig(
    @field:ConfigKey("laun_extra") var launchExtra: Int = 0,
    @field:ConfigKey("hide_clicks") var hideClicks: Int = 5,
    @field:ConfigKey("click_beha") var clickBehavior: String = NativeStringDecoder.decodeString(byteArrayOf(), 117)
)
