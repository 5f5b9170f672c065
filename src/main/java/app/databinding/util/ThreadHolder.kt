package app.databinding.util

import android.os.HandlerThread

/** One background HandlerThread for the app's handlers, started on first use. */
class ThreadHolder private constructor() {

    val handlerThread: HandlerThread by lazy {
        HandlerThread("app-worker").apply { start() }
    }

    fun handlerThread(): HandlerThread = handlerThread

    companion object {
        @JvmStatic
        val instance: ThreadHolder by lazy { ThreadHolder() }

        @JvmStatic
        val channelPayTypes: ThreadHolder
            get() = instance
    }
}
