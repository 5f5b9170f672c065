/*
 * Carries one piece of app data as the key that the icon module maps to a Drawable through
 * AppIconLoader. Each factory sets exactly one field and leaves the others at null or empty.
 * Equality and hashing cover all three fields.
 */
package app.icon.loader

import android.content.pm.ApplicationInfo
import app.codec.builder.text.BuilderStringDecoder
import app.codec.strings.keyed.decoder.KeyedStringDecoder
import com.natives.codec.strings.NativeStringDecoder

/**
 * Private, so instances come only from the factories below.
 */
class AppInfoModel private constructor() {
    /**
     * The backing field is JVM transient, so Java serialization skips it, as with label and
     * version.
     */
    @Transient
    var applicationInfo: ApplicationInfo? = null

    @Transient
    var label: String = ""

    @Transient
    var version: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other class before the cast below.
        if (AppInfoModel::class.java != other?.javaClass) {
            return false
        }
        other as AppInfoModel

        if (label != other.label) return false
        if (applicationInfo != other.applicationInfo) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        // For ofLabel("a") the result is 961 * 97 = 93217, since the missing info and the empty
        // version both add 0.
        result = 31 * result + (applicationInfo?.hashCode() ?: 0)
        result = 31 * result + version.hashCode()
        return result
    }

    /**
     * The package part prints null when no info is set.
     */
    override fun toString(): String =
        BuilderStringDecoder.appendDecoded(
            byteArrayOf(),
            146,
            StringBuilder()
                .append(KeyedStringDecoder.buildDecodedString(byteArrayOf(), 39)).append(label)
                .append(KeyedStringDecoder.buildDecodedString(byteArrayOf(), 141))
                .append(applicationInfo?.packageName)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 91)).append(version),
        )

    companion object {
        @JvmStatic
        fun of(applicationInfo: ApplicationInfo): AppInfoModel = AppInfoModel().also { it.applicationInfo = applicationInfo }

        @JvmStatic
        fun ofLabel(label: String): AppInfoModel = AppInfoModel().also { it.label = label }

        @JvmStatic
        fun ofVersion(version: String): AppInfoModel = AppInfoModel().also { it.version = version }
    }
}
