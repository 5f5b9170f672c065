/*
 * Holds ad settings that Gson fills from the keys named by SerializedName (imported as ConfigKey)
 * or JsonKey, and keeps most numeric settings as strings. The getter methods parse those strings
 * on read and fall back to fixed defaults when parsing fails. The isSdkType properties compare
 * sdkType with decoded constants.
 */
package ad.config.tabs

import app.codec.strings.StringDecodeKt
import com.google.gson.annotations.SerializedName as ConfigKey
import app.payload.model.AppId
import app.payload.model.Credentials
import com.natives.codec.strings.NativeStringDecoder

class AdConfig2 {

    companion object {
        @JvmField
        val DEFAULT_TEXT_1: String = StringDecodeKt.decode(byteArrayOf(), 51)

        @JvmField
        val DEFAULT_TEXT_3: String = StringDecodeKt.decode(byteArrayOf(), 38)

        @JvmField
        val DEFAULT_TEXT_2: String = StringDecodeKt.decode(byteArrayOf(), 204)
    }

    /**
     * A private setter stops Kotlin callers from assigning the field, but Gson still writes it
     * through reflection.
     */
    @Deprecated("no use")
    @ConfigKey("tt")
    var ttConfig: AppId? = null
        private set

    @Deprecated("no use")
    @ConfigKey("baidu")
    var baiduConfig: Credentials? = null
        private set

    @ConfigKey("sdkType")
    var sdkType: String = ""

    /**
     * 是否使用 1:使用 0:不使用
     */
    @ConfigKey("useNewsAd")
    var useNewsAd: String = StringDecodeKt.decode(byteArrayOf(), 214)

    @ConfigKey("newsFirstAd")
    var newsFirstAd: String = StringDecodeKt.decode(byteArrayOf(), 135)

    /**
     * 每N个新闻走一次广告
     */
    @ConfigKey("newsAdInterval")
    var newsAdInterval: String = NativeStringDecoder.decode(byteArrayOf(), 27)

    @ConfigKey("newsFont")
    var newsFont: String = NativeStringDecoder.decode(byteArrayOf(), 42)

    @Deprecated("no use")
    @ConfigKey("appid")
    var appId: String = ""

    @Deprecated("no use")
    @ConfigKey("code")
    var code: String = ""

    @Deprecated("no use")
    @ConfigKey("appkey")
    var appKey: String = ""

    @Deprecated("no use")
    @ConfigKey("list_msg")
    var listMsg: String = ""

    /**
     * Gson does not read JsonKey by itself, so unless a naming strategy such as
     * AnnotatedFieldNamingStrategy resolves the name, the key is the field name.
     */
    @JsonKey("s1")
    var slotOne: String = ""

    @JsonKey("t1")
    var slotTwo: String = ""

    @Deprecated("no use")
    @ConfigKey("video_back")
    var videoBack: String = ""

    @Deprecated("no use")
    @ConfigKey("video_base")
    var videoBase: String = ""

    @Deprecated("no use")
    @ConfigKey("related_msg")
    var relatedMsg: String = ""

    /**
     * Each check is an exact, case-sensitive match, so the empty default sdkType matches only a
     * constant that decodes to empty.
     */
    val isSdkTypeOne: Boolean
        get() = sdkType == StringDecodeKt.decode(byteArrayOf(), 110)

    val isSdkTypeTwo: Boolean
        get() = sdkType == StringDecodeKt.decode(byteArrayOf(), 21)

    val isSdkTypeThree: Boolean
        get() = sdkType == StringDecodeKt.decode(byteArrayOf(), 116)

    /**
     * toIntOrNull does not trim, so "01" gives true but " 1" gives false.
     */
    fun getIsUseNewsAd(): Boolean {
        return useNewsAd.toIntOrNull() == 1
    }

    /**
     * For example, "5" gives 5 while "" or "abc" gives 3; "0" and negative values pass through
     * unchecked.
     */
    fun getNewsAdIntervalOrDefault(): Int {
        return newsAdInterval.toIntOrNull() ?: 3
    }

    fun getNewsFontOrDefault(): Int {
        return newsFont.toIntOrNull() ?: 1
    }

    fun getNewsFirstAdOrDefault(): Int {
        return newsFirstAd.toIntOrNull() ?: 1
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecodeKt.decode(byteArrayOf(), 254)).append(sdkType)
            .append(NativeStringDecoder.decode(byteArrayOf(), 188)).append(appId)
            .append(NativeStringDecoder.decode(byteArrayOf(), 11)).append(useNewsAd)
            .append(NativeStringDecoder.decode(byteArrayOf(), 90)).append(newsFirstAd)
            .append(NativeStringDecoder.decode(byteArrayOf(), 58)).append(newsAdInterval)
            .append(NativeStringDecoder.decode(byteArrayOf(), 87))
        return sb.append(newsFont).append(']').toString()
    }
}
