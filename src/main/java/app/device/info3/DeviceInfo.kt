/*
 * Collects device and install facts, mostly from system properties read by reflection through
 * getSystemProperty, which getInstallDate and getOsVersion both call. Those two cache their result
 * in private fields, so later calls return the stored value. When FeatureFlags.isDefaultPayType()
 * is true, each also reads a second property and keeps the larger of the two values. Other members
 * read platform settings, the package manager, the telephony service or preferences directly.
 */
package app.device.info3

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.codec.strings.decodeString
import app.crypto.aes.JsonUtil as SystemBuild
import app.main.reflect.ads.AdReporter as FeatureFlags
import app.settings.prefs.PreferenceStoreImpl
import app.ui.base3.AppContextHolder
import com.natives.codec.strings.NativeStringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DeviceInfo {

    /**
     * Sentinel -1 means "not yet resolved"; a resolved value of -1 is stored but still triggers
     * recomputation next call.
     */
    private var cachedVersion: Int = -1
    private var cachedDate: String = decodeString(byteArrayOf(), 219)

    /**
     * Looks up a class and a static two-String method by decoded names, invokes it with key and
     * default, and returns default when the call yields null or anything throws.
     */
    fun getSystemProperty(key: String?, default: String?): String? {
        return try {
            val clz = Class.forName(NativeStringDecoder.decodeString(byteArrayOf(), 37))
            val method = clz.getDeclaredMethod(decodeString(byteArrayOf(), 133), String::class.java, String::class.java)
            if (method != null) {
                method.isAccessible = true
                val invoke = method.invoke(null, key, default)
                if (invoke != null) return invoke as String
            }
            default
        } catch (t: Throwable) {
            t.printStackTrace()
            default
        }
    }

    fun getInstallDate(): String {
        // The date is computed only while cachedDate still equals this decoded sentinel, so
        // formatting happens once per process unless the result matches it.
        if (cachedDate == decodeString(byteArrayOf(), 7)) {
            val formatter = SimpleDateFormat(decodeString(byteArrayOf(), 225), Locale.getDefault())
            val firstInstallDateStr = getSystemProperty(NativeStringDecoder.decodeString(byteArrayOf(), 4), null)
            // A missing or non-numeric property becomes 0, which formats as the epoch.
            var firstInstallDate = firstInstallDateStr?.toLongOrNull() ?: 0L
            if (FeatureFlags.isDefaultPayType()) {
                val instalDate = getSystemProperty(NativeStringDecoder.decodeString(byteArrayOf(), 165), null)
                val lastIntallDate: Long = (instalDate?.toLongOrNull() ?: 0L)
                if (lastIntallDate > firstInstallDate) {
                    firstInstallDate = lastIntallDate
                }
            }
            // The property is read as seconds: 86400 becomes 86400000 ms, one day after the epoch.
            cachedDate = formatter.format(Date(1000 * firstInstallDate))
        }
        return cachedDate
    }

    fun getAndroidId(): String {
        val sharePreferencePackage = PreferenceStoreImpl
        // A stored preference value wins; the platform setting is read and saved only when the
        // stored value is empty.
        var androidId = sharePreferencePackage.default.getString(NativeStringDecoder.decodeString(byteArrayOf(), 35), "") ?: ""
        if (androidId.isEmpty()) {
            androidId = Settings.Secure.getString(AppContextHolder.getApplication().contentResolver, NativeStringDecoder.decodeString(byteArrayOf(), 239))
            sharePreferencePackage.default.putString(decodeString(byteArrayOf(), 51), androidId)
        }
        return androidId
    }

    fun isAdbEnabled(context: Context): Boolean {
        return try {
            // Only the value 1 counts as enabled; a missing setting is caught and reported as
            // false.
            Settings.Global.getInt(context.contentResolver, decodeString(byteArrayOf(), 169)) == 1
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    fun getPrimaryAbi(): String {
        val supportedAbis = Build.SUPPORTED_ABIS
        // Serializes the whole SUPPORTED_ABIS array rather than one entry; a null result falls
        // back to a decoded default.
        val json = SystemBuild.toJson2(supportedAbis)
        return json ?: NativeStringDecoder.decodeString(byteArrayOf(), 69)
    }

    fun getOsVersion(): Int {
        if (cachedVersion != -1) {
            return cachedVersion
        }

        try {
            val symbol = decodeString(
                byteArrayOf(
                    79,
                    70,
                    100,
                    55,
                    70,
                    71,
                    107,
                    43,
                    81,
                    73,
                    43,
                    66,
                    109,
                    56,
                    119,
                    110,
                    72,
                    68,
                    56,
                    121,
                    121,
                    50,
                    87,
                    79,
                    83,
                    85,
                    47,
                    121,
                    108,
                    103,
                    50,
                    54,
                    52,
                    122,
                    103,
                    97,
                    67,
                    118,
                    89,
                    51,
                    110,
                    81,
                    61,
                    61,
                    10
                ),
                61
            )
            val pros = getSystemProperty(symbol, null)
            // The decoded substring is removed before parsing, so "12" parses to 12 while an
            // absent or non-numeric property yields -1.
            val systemVer = pros?.replace(decodeString(byteArrayOf(), 251), "", false)?.toIntOrNull() ?: -1
            var osVersion: Int = systemVer
            if (FeatureFlags.isDefaultPayType()) {
                val propbuJing = getSystemProperty(NativeStringDecoder.decodeString(byteArrayOf(), 226), null)
                // With first value 12 and this one 13, 13 is kept; with 13 and 12, 13 stays.
                val osVersionDate = propbuJing?.replace(decodeString(byteArrayOf(), 242), "", false)?.toIntOrNull() ?: -1
                if (osVersionDate > systemVer) {
                    osVersion = osVersionDate
                }
            }

            cachedVersion = osVersion
            return cachedVersion
        } catch (e: Exception) {
            // Failures are not cached, so the lookup is retried on the next call.
            return -1 // 默认值
        }
    }

    /**
     * Returns the package's first install time in milliseconds, or 0 if the package lookup throws.
     */
    fun getInstallTime(context: Context): Long {
        var installTime: Long = 0
        try {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            installTime = packageInfo.firstInstallTime
        } catch (e: Exception) {
        }
        return installTime
    }

    fun getSimState2(context: Context): String {
        // A null system service is turned into an explicit NullPointerException instead of a
        // failed cast.
        val telephonyManager = context.getSystemService(NativeStringDecoder.decodeString(byteArrayOf(), 43)) ?: throw NullPointerException(NativeStringDecoder.decodeString(byteArrayOf(), 153))
        // The integer SIM state is returned as its decimal string.
        return (telephonyManager as TelephonyManager).simState.toString()
    }
}
