/*
 * Tracks connectivity from a broadcast. register() subscribes the receiver with a single-action
 * IntentFilter. onReceive reads integer extras from each delivered Intent, logs them, and writes
 * the result into a volatile flag through setConnected. isConnected() returns that flag to any
 * thread. The flag starts false and changes only through setConnected, either from onReceive or
 * from an outside caller.
 */
package app.databinding.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.codec.builder.StringAppender
import app.codec.strings.StringCodec
import app.databinding.mapper2.Logger2.LogManager
import com.natives.codec.strings.NativeStringDecoder

object ConnectivityReceiver {

    // Simple state for quick checks
    @Volatile
    private var connected = false

    @JvmStatic
    val logger: LogManager.TaggedLogger =
        LogManager.getLogger(StringCodec.decodeString(byteArrayOf(), 163))

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.getIntExtra(StringCodec.decodeString(byteArrayOf(), 31), -1)
            // Only extra values 2 and 5 count as connected. A missing extra gives the default -1,
            // so it is treated as disconnected, and so is any other value, such as 3.
            val isConn = action == 2 || action == 5
            if (!isConn) {
                logger.log(StringCodec.decodeString(byteArrayOf(), 208), NativeStringDecoder.decode(
                    byteArrayOf(),
                    85
                ))
                setConnected(false)
                return
            }

            // The type extra is read only on the connected path. A value of 2 marks mobile and 1
            // marks wifi. Any other value, including a missing -1, leaves both false, yet the flag
            // is still set true below.
            val type = intent.getIntExtra(NativeStringDecoder.decode(byteArrayOf(), 22), -1)
            val mobile = type == 2
            val wifi = type == 1

            // Log minimal, low-overhead info
            val tag = StringCodec.decodeString(byteArrayOf(), 228)
            val builder = StringBuilder()
            // StringAppender writes a decoded prefix and the mobile flag into builder, and the
            // wifi flag is appended after it, giving one log line per connected broadcast.
            StringAppender.appendDecoded(byteArrayOf(), 128, builder, mobile)
            logger.log(
                tag,
                builder.append(NativeStringDecoder.decode(byteArrayOf(), 177)).append(wifi).toString()
            )

            // Update simple in-memory state for fast checks
            setConnected(true)
        }
    }

    @JvmStatic
    fun setConnected(value: Boolean) {
        connected = value
    }

    /** Registers the receiver. */
    fun register(ctx: Context) {
        val filter = IntentFilter(StringCodec.decodeString(byteArrayOf(), 251))
        try {
            // A failure to register is swallowed, so the flag keeps its last value and the caller
            // is not told.
            ctx.registerReceiver(receiver, filter)
        } catch (_: Throwable) {
        }
    }

    /** Optional quick check for callers */
    fun isConnected(): Boolean = connected
}
