/*
 * Answers connectivity questions from Android system services: ConnectivityManager for whether and
 * how the device is online, WifiManager for the SSID, and TelephonyManager for the mobile
 * generation. Most checks branch on SDK level, reading NetworkCapabilities transports on Android Q
 * and later and NetworkInfo below it. They catch exceptions and report false or an empty string.
 * getNetworkType combines them in order: availability, then Wi-Fi, then the telephony network type
 * mapped to the TYPE_ constants.
 */
package app.databinding.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.codec.strings.StringCodec
import com.natives.codec.strings.NativeStringDecoder
import kotlin.jvm.JvmStatic

object NetworkUtils {

    /**
     * The TYPE_ codes run from 1 to 7, and getNetworkType returns only these when it returns
     * normally.
     */
    const val TYPE_NONE = 1
    const val TYPE_2G = 2
    const val TYPE_3G = 3
    const val TYPE_4G = 4
    const val TYPE_5G = 5
    const val TYPE_WIFI = 6
    const val TYPE_OTHER = 7

    /**
     * Returns true if there is an active network connection.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        // Unlike getConnectivityManager, a missing service here gives false instead of a
        // NullPointerException. This check uses NetworkInfo on every SDK level.
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            ?: return false

        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo?.isConnected == true
    }

    /**
     * Checks if the device has any active internet connection.
     * Supports both old and new Android APIs.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        try {
            val connectivityManager = getConnectivityManager(context)

            // On Q and later, a Wi-Fi, cellular or Ethernet transport counts as available and any
            // other transport gives false. If capabilities are null, control falls past this block
            // to the final false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities = connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
                )
                if (capabilities != null) {
                    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                return networkInfo != null && networkInfo.isConnected
            }
        } catch (e: Exception) {
            // This also catches the NullPointerException that getConnectivityManager throws when
            // the service is missing.
            e.printStackTrace()
        }

        return false
    }


    fun getActiveNetworkInfo(context: Context): NetworkInfo? =
        getConnectivityManager(context).activeNetworkInfo

    /**
     * Gets the SSID of the connected Wi-Fi network from the configured networks.
     */
    fun getWifiSsid(context: Context): String {
        // Check connection first
        if (!isWifiConnected(context)) return ""

        // The service is looked up through the application context, and a null result skips
        // straight to the empty string.
        val wifiManager = context.applicationContext
            .getSystemService(NativeStringDecoder.decode(byteArrayOf(), 233)) as WifiManager?
        if (wifiManager != null) {
            try {
                val current = wifiManager.connectionInfo
                if (current != null) {
                    // The SSID comes from the saved configuration whose networkId matches the
                    // current connection. If no entry matches, the loop ends and the method
                    // returns an empty string. Any Throwable raised while reading these is
                    // swallowed by the catch below.
                    val configuredNetworks: List<WifiConfiguration>? = wifiManager.configuredNetworks
                    if (configuredNetworks != null) {
                        for (config in configuredNetworks) {
                            if (config != null && config.networkId == current.networkId) {
                                val ssid = config.SSID
                                if (ssid != null) {
                                    // Every occurrence of the decoded text is removed from the
                                    // stored SSID before it is returned.
                                    return ssid.replace(NativeStringDecoder.decode(byteArrayOf(), 58), "")
                                }
                            }
                        }
                    }
                }
            } catch (ex: Throwable) {
            }
        }
        return ""
    }

    fun getNetworkType(context: Context): Int {
        // Order matters. Availability is checked first, so an offline device gets TYPE_NONE, and
        // Wi-Fi then wins over cellular. On Q and later an Ethernet-only link passes the first
        // check and fails the second, so its result comes from the telephony type below.
        if (!isNetworkAvailable(context)) return TYPE_NONE
        if (isWifiConnected(context)) return TYPE_WIFI

        // Unlike the checks above, a missing telephony service throws to the caller here rather
        // than being caught.
        val tm = context.getSystemService(NativeStringDecoder.decode(byteArrayOf(), 115))
            ?: throw NullPointerException(NativeStringDecoder.decode(byteArrayOf(), 234))

        // Each listed telephony constant maps to one TYPE_ code. For example, NETWORK_TYPE_LTE
        // (13) gives TYPE_4G (4), and an unlisted value such as NETWORK_TYPE_UNKNOWN gives
        // TYPE_OTHER.
        return when ((tm as TelephonyManager).networkType) {
            // 2G
            TelephonyManager.NETWORK_TYPE_GPRS,          // 1
            TelephonyManager.NETWORK_TYPE_EDGE,          // 2
            TelephonyManager.NETWORK_TYPE_CDMA,          // 4
            TelephonyManager.NETWORK_TYPE_1xRTT,         // 7
            TelephonyManager.NETWORK_TYPE_IDEN -> {      // 11
                TYPE_2G
            }

            // 3G (UMTS/HSPA/HSPAP/CDMA EHRPD, etc.)
            TelephonyManager.NETWORK_TYPE_UMTS,          // 3
            TelephonyManager.NETWORK_TYPE_EVDO_0,        // 5
            TelephonyManager.NETWORK_TYPE_EVDO_A,        // 6
            TelephonyManager.NETWORK_TYPE_HSDPA,         // 8
            TelephonyManager.NETWORK_TYPE_HSUPA,         // 9
            TelephonyManager.NETWORK_TYPE_HSPA,          // 10
            TelephonyManager.NETWORK_TYPE_EVDO_B,        // 12
            TelephonyManager.NETWORK_TYPE_EHRPD,         // 14
            TelephonyManager.NETWORK_TYPE_HSPAP -> {     // 15
                TYPE_3G
            }

            // 4G (LTE)
            TelephonyManager.NETWORK_TYPE_LTE -> {       // 13
                TYPE_4G
            }

            // 5G (NR)
            TelephonyManager.NETWORK_TYPE_NR -> {        // 20
                TYPE_5G
            }

            else -> {
                TYPE_OTHER
            }
        }
    }

    /**
     * Checks if the device is connected via Wi-Fi.
     * Supports both old and new Android APIs.
     */
    fun isWifiConnected(context: Context): Boolean {
        try {
            val connectivityManager = getConnectivityManager(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities = connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
                )
                if (capabilities != null) {
                    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                }
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                return networkInfo != null && networkInfo.isConnected &&
                        networkInfo.type == ConnectivityManager.TYPE_WIFI
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    // Formats an IPv4 address stored as a little-endian int in dotted notation.
    fun intToIp(i: Int): String = "${i and 0xFF}.${(i shr 8) and 0xFF}.${(i shr 16) and 0xFF}.${(i shr 24) and 0xFF}"

    /**
     * Checks whether the first part of the active network's capabilities text
     * contains the expected marker.
     */
    fun activeNetworkMatches(context: Context): Boolean {
        try {
            val systemService = context.getSystemService(NativeStringDecoder.decode(byteArrayOf(), 127))
                ?: throw NullPointerException(StringCodec.decodeString(byteArrayOf(), 24))
            val connectivityManager = systemService as ConnectivityManager

            // With no active network the method returns false before capabilities are read.
            val activeNetwork = connectivityManager.activeNetwork
                ?: return false

            val capabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(activeNetwork)
            // A null capabilities object becomes the literal text null here rather than throwing,
            // so the checks below see that string.
            val info = capabilities.toString()

            val parts = info.split(*arrayOf<String>())
            if (parts.size > 1) {
                val transportPart = parts[0].lowercase()
                // Only the first part is searched, and it is lowercased first, so the match
                // ignores case within that part.
                if (transportPart.contains(NativeStringDecoder.decode(byteArrayOf(), 45))) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Gets the ConnectivityManager system service.
     */
    fun getConnectivityManager(context: Context): ConnectivityManager {
        // The try/catch wrappers in the callers turn this NullPointerException into false.
        // getActiveNetworkInfo has no such wrapper and lets it propagate.
        val systemService = context.getSystemService(NativeStringDecoder.decode(byteArrayOf(), 114))
            ?: throw NullPointerException(NativeStringDecoder.decode(byteArrayOf(), 196))
        return systemService as ConnectivityManager
    }

    /**
     * Checks if the device is connected via mobile data.
     */
    fun isMobileConnected(context: Context): Boolean {
        try {
            val connectivityManager = getConnectivityManager(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities = connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
                )
                // On Q and later only a cellular transport counts, and null capabilities fall
                // through to false. Below Q the legacy type must be TYPE_MOBILE and the network
                // must be connected.
                if (capabilities != null) {
                    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                }
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                return networkInfo != null && networkInfo.isConnected &&
                        networkInfo.type == ConnectivityManager.TYPE_MOBILE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
