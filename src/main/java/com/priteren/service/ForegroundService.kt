package com.priteren.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import app.codec.strings.decodeString
import app.http.log.LogManager
import app.keepalive.notification.KeepAliveNotification
import com.natives.codec.strings.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class ForegroundService : Service() {

    private val notificationHelper = KeepAliveNotification()

    // Ensures the service is moved to the foreground only once.
    private val started = AtomicBoolean(false)

    override fun onCreate() {
        super.onCreate()
        helper.i(NativeStringDecoder.decodeString(byteArrayOf(), 229))
        if (started.compareAndSet(false, true)) {
            startForegroundNotification()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        helper.i(NativeStringDecoder.decodeString(byteArrayOf(), 51))
        if (started.compareAndSet(false, true)) {
            startForegroundNotification()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startForegroundNotification() {
        try {
            val notification = notificationHelper.showNotification()
            startForeground(33841, notification)
        } catch (e: Exception) {
            helper.e(NativeStringDecoder.decodeString(byteArrayOf(), 170))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @JvmStatic
        fun startService(context: Context) {
            try {
                val intent = Intent(context, ForegroundService::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            } catch (e: Exception) {
                helper.i(NativeStringDecoder.decodeString(byteArrayOf(), 43))
                helper.e(NativeStringDecoder.decodeString(byteArrayOf(), 45))
            }
        }

        private val helper get() = LogManager.getLogger(decodeString(byteArrayOf(), 254))
    }
}
