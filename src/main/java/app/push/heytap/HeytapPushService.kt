/*
 * Wraps the Heytap push SDK behind the notification permission host interface. initSdk must run
 * first: it keeps the context and starts the SDK. requestNotificationPermission later uses that
 * context to check the runtime permission. It asks the SDK to prompt only when the permission is
 * missing and the device runs below API level S_V2.
 */
package app.push.heytap

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.codec.strings.decodeString
import app.http.log.LogManager
import app.ui.binding.NavTarget
import app.ui.binding.base.NotificationPermissionHost
import com.natives.codec.strings.NativeStringDecoder
import com.heytap.mcssdk.PushService
import com.heytap.msp.push.HeytapPushManager

class HeytapPushService : NotificationPermissionHost {
    /**
     * Null until initSdk runs; requestNotificationPermission depends on it.
     */
    private var context: Context? = null

    override fun getPermissionState(): NavTarget = NavTarget.HEYTAP

    override fun initSdk(context: Context, enableLog: Boolean) {
        this.context = context
        LogManager.logWarning(
            NativeStringDecoder.decodeString(byteArrayOf(), 191),
            NativeStringDecoder.decodeString(byteArrayOf(), 178)
        )

        // Any exception from SDK init is swallowed, so the context stays set even if the SDK
        // failed to start.
        try {
            HeytapPushManager.init(context, enableLog)
        } catch (e: Exception) {
            // Initialization failures are ignored
        }

    }

    override fun requestNotificationPermission() {
        // When called before initSdk, this logs and returns without asking for anything.
        val ctx = context ?: run {
            LogManager.logInfo(
                decodeString(byteArrayOf(), 55),
                decodeString(byteArrayOf(), 188)
            )
            return
        }

        // On S_V2 and newer the method logs and stops, never reaching the permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            LogManager.logWarning(
                NativeStringDecoder.decodeString(byteArrayOf(), 251),
                NativeStringDecoder.decodeString(byteArrayOf(), 75)
            )
            return
        }

        val hasPermission = ContextCompat.checkSelfPermission(
            ctx,
            decodeString(byteArrayOf(), 20)
        ) == PackageManager.PERMISSION_GRANTED

        // The SDK prompt is requested only when the permission is not already granted.
        if (!hasPermission) {
            PushService.getInstance().requestNotificationPermission()
        }
    }

    companion object {
        private val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 69)
    }
}
