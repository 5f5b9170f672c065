/*
 * Carries display switches that are read from the JSON keys named in the Gson annotations. Their
 * string defaults and the values they are compared with come from the string decoders rather than
 * literals. The is-methods test a field for equality with a decoded value, and toString joins five
 * of the fields with decoded separators.
 */
package app.analytics.event

import app.codec.strings.decodeString
import com.google.gson.annotations.SerializedName as ConfigKey
import com.natives.codec.strings.NativeStringDecoder

/**
 * Every parameter has a default, so a parameterless constructor exists on the JVM, and each
 * default decoder call runs again on every construction that omits that argument.
 */
data class DisplayConfig(
    @ConfigKey("showPrivacy") var showPrivacy: String? = NativeStringDecoder.decodeString(
        byteArrayOf(),
        199
    ),
    @ConfigKey("showWallpaper") var showWallpaper: String? = NativeStringDecoder.decodeString(
        byteArrayOf(),
        247
    ),
    @ConfigKey("showPermission") var showPermission: String? = NativeStringDecoder.decodeString(
        byteArrayOf(),
        156
    ),
    @ConfigKey("a") var optionA: String? = decodeString(
        byteArrayOf(),
        68
    ),
    @ConfigKey("b") var optionB: String? = decodeString(
        byteArrayOf(),
        134
    ),
    @ConfigKey("permissionCtr") var permissionCounter: String = decodeString(
        byteArrayOf(),
        91
    ),
    @ConfigKey("permissionTimeoutInit") var permissionTimeoutInit: String? = null,
    @ConfigKey("maxPerSdk") var maxPerSdk: Int = 28,
    @ConfigKey("showWidget") var showWidget: String? = NativeStringDecoder.decodeString(
        byteArrayOf(),
        181
    ),
    @ConfigKey("nqdt") var networkQualityDelay: String? = decodeString(
        byteArrayOf(),
        145
    )
) {

    /**
     * True only on an exact match with the decoded value, so a null field gives false.
     */
    fun isShowPermission(): Boolean =
        showPermission == NativeStringDecoder.decodeString(byteArrayOf(), 46)

    override fun toString(): String {
        val prefix: String = decodeString(
            byteArrayOf(),
            179
        )
        val sep1: String =
            NativeStringDecoder.decodeString(byteArrayOf(), 236)
        val sep2: String =
            NativeStringDecoder.decodeString(byteArrayOf(), 103)
        val sep3: String =
            NativeStringDecoder.decodeString(byteArrayOf(), 243)
        val sep4: String =
            NativeStringDecoder.decodeString(byteArrayOf(), 64)
        // Plain concatenation is used, so a null field appears as the text null.
        return prefix + showPrivacy + sep1 + showWallpaper + sep2 + showPermission + sep3 + optionA + sep4 +
                networkQualityDelay + ')'
    }

    /**
     * Uses the same decoded comparison value as isOptionA.
     */
    fun isShowWallpaper(): Boolean =
        showWallpaper == NativeStringDecoder.decodeString(byteArrayOf(), 232)

    fun isOptionA(): Boolean =
        optionA == NativeStringDecoder.decodeString(byteArrayOf(), 232)

    /**
     * Compares through the top-level decodeString rather than NativeStringDecoder.
     */
    fun isShowPrivacy(): Boolean =
        showPrivacy == decodeString(byteArrayOf(), 106)
}
