package device.identity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.ui.base3.AppContextHolder

/** The device's IMEI where the app may read it (phone-state permission, a phone); "" otherwise. */
object DeviceImeiProvider {
    @JvmStatic
    fun getImei(): String {
        val context = AppContextHolder.getContext()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ""
        }
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
        return try {
            @Suppress("DEPRECATION")
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) telephony.imei else telephony.deviceId) ?: ""
        } catch (e: SecurityException) {
            ""
        }
    }
}
