package app.keepalive.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.ui.base3.AppContextHolder
import com.qhx.ssewm.R

/** Builds the notification that keeps the foreground service running. */
class KeepAliveNotification {

    fun showNotification(): Notification {
        val context = AppContextHolder.appContext
        val channelId = context.packageName
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(channelId, context.getString(R.string.screens2_keep_alive_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ssn)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.screens2_keep_alive_text))
            .setOngoing(true)
            .build()
    }
}
