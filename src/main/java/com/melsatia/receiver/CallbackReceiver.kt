package com.melsatia.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.binding.state.AnalyticsTracker
import app.codec.strings.decodeString
import app.http.log.LogManager
import com.natives.codec.strings.NativeStringDecoder

class CallbackReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val url = intent.getStringExtra(NativeStringDecoder.decodeString(byteArrayOf(), 53))
        if (url != null) {
            // The callback is delivered once and then cleared.
            callback?.invoke(url)
            callback = null
            AnalyticsTracker.logEvent(NativeStringDecoder.decodeString(byteArrayOf(), 201), mapOf(decodeString(byteArrayOf(), 155) to url, decodeString(byteArrayOf(), 213) to NativeStringDecoder.decodeString(byteArrayOf(), 233), decodeString(byteArrayOf(), 63) to decodeString(byteArrayOf(), 37)))
        }
    }

    private val helper get() = LogManager.getLogger(decodeString(byteArrayOf(), 227))

    companion object {
        @JvmField
        val ACTION_NAME = decodeString(byteArrayOf(), 191)

        @JvmField
        val EXTRA_NAME = NativeStringDecoder.decodeString(byteArrayOf(), 5)

        private var callback: ((String) -> Unit)? = null

        fun setCallback(callback: ((String) -> Unit)?) {
            this.callback = callback
        }

        fun getCallback(): ((String) -> Unit)? = callback
    }
}
