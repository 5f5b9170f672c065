/*
 * Gives a partial AppInfo implementation: subclasses supply identity, state, permission and UI
 * hooks, while the concrete methods here read values from the application held by
 * AppContextHolder. App id, channel, version name and session id each come from a MetaDataReader
 * lookup with two decoded arguments, and each falls back to a decoded default when the lookup
 * yields null. App name and version come from PackageUtils, and the network type and config keys
 * draw on StringTable.ExtraStrings.
 */
package app.device.info2

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.event.DisplayConfig
import app.codec.builder.DecodedStringBuilder
import app.codec.strings.decodeString
import app.databinding.util.MetaDataReader
import app.databinding.util.PackageUtils
import app.info.AppInfo
import app.info.AppInfo.AppInfoHelper
import app.net.model.ApiResponse
import app.resources.strings.StringTable
import app.ui.base3.AppContextHolder
import com.natives.codec.strings.NativeStringDecoder

abstract class BaseDeviceInfo : AppInfo {

    abstract override fun getUserId(): String?

    abstract override fun getDeviceId(): String?

    abstract override fun getOaid(): String?

    abstract override fun getLoadingState(): MutableLiveData<Boolean>

    abstract override fun init(context: Context?)

    abstract override fun getVersionCode(): Int

    abstract override fun getDeviceModel(): String

    abstract override fun setThemeMode(mode: Int)

    abstract override fun getSecret(): String?

    abstract override fun getToken(): String?

    abstract override fun clearCache()

    abstract override fun requestPermission(activity: Activity?)

    abstract override fun getStringPref(key: String?): String

    abstract override fun recordEvent(event: String?)

    abstract override fun checkUpdate(activity: Activity)

    /**
     * Declared here rather than overridden, so it belongs to this class and not to AppInfo; both
     * the response and its display-config payload may be null.
     */
    abstract fun observeUpdates(): LiveData<ApiResponse<DisplayConfig?>?>

    abstract override fun showSplash(activity: Activity?)

    abstract override fun reset()

    abstract override fun getNetworkState(): LiveData<Boolean>

    override fun getAppId(): String? {
        return MetaDataReader.getMetaData(
            AppContextHolder.getApplication(),
            NativeStringDecoder.decodeString(byteArrayOf(), 21),
            NativeStringDecoder.decodeString(byteArrayOf(), 183)
        )
            ?: NativeStringDecoder.decodeString(byteArrayOf(), 81)
    }

    override fun getAppName(): String {
        return PackageUtils.getCurrentAppLabel(AppContextHolder.getApplication()).toString()
    }

    override fun getAppVersion(): String {
        return PackageUtils.getCurrentVersionName(AppContextHolder.getApplication())
    }

    override fun getChannel(): String {
        return MetaDataReader.getMetaData(
            AppContextHolder.getApplication(),
            NativeStringDecoder.decodeString(byteArrayOf(), 9),
            NativeStringDecoder.decodeString(byteArrayOf(), 101)
        )
            ?: NativeStringDecoder.decodeString(byteArrayOf(), 96)
    }

    override fun getPackageName(): String {
        return AppContextHolder.getApplication().packageName
    }

    /**
     * Unlike the sibling lookups, this fallback goes through the plain decodeString rather than
     * NativeStringDecoder.
     */
    override fun getVersionName(): String {
        return MetaDataReader.getMetaData(
            AppContextHolder.getApplication(),
            NativeStringDecoder.decodeString(byteArrayOf(), 169),
            NativeStringDecoder.decodeString(byteArrayOf(), 204)
        )
            ?: decodeString(byteArrayOf(), 183)
    }

    /**
     * A value that does not parse as an Int yields 0, so "3" gives 3 and "abc" gives 0.
     */
    override fun getNetworkType(): Int {
        return StringTable.ExtraStrings.networkType.toIntOrNull() ?: 0
    }

    override fun getSessionId(): String {
        return MetaDataReader.getMetaData(
            AppContextHolder.getApplication(),
            NativeStringDecoder.decodeString(byteArrayOf(), 34),
            NativeStringDecoder.decodeString(byteArrayOf(), 66)
        )
            ?: NativeStringDecoder.decodeString(byteArrayOf(), 181)
    }

    /**
     * Token retrieval is handed to AppInfoHelper, which receives this instance.
     */
    override fun getAccessToken(): String {
        return AppInfoHelper.fetchToken(this)
    }

    /**
     * The key is formed in one of two ways, depending on whether ExtraStrings supplies a config
     * prefix.
     */
    override fun getConfig(key: String): String {
        val prefix: String? = StringTable.ExtraStrings.configPrefix
        // Null and empty prefixes are treated alike, so the key is built through
        // DecodedStringBuilder from two decoded fragments around it.
        if (prefix.isNullOrEmpty()) {
            val builder = StringBuilder()
            DecodedStringBuilder.appendDecoded(byteArrayOf(), 179, builder, key)
            return DecodedStringBuilder.finishDecoded(byteArrayOf(), 64, builder)
        }
        // With a prefix the result is a decoded head, then the key, a dot and the prefix; key "a"
        // with prefix "b" gives head + "a.b".
        return decodeString(byteArrayOf(), 181) + key + "." + prefix
    }
}
